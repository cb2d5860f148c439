/*
 * Resumes a saved game from the main screen: a click reads one key from the MyPrefs preferences
 * and, if it holds text, sets gameState.resumeGame and starts Activity_Game; otherwise it shows a
 * toast.
 */
package crazy.newgen.designludo.game.studios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class ResumeGameListener implements View.OnClickListener {
    final Activity_Main activity;

    ResumeGameListener(Activity_Main main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        // A missing key and an empty value both read as "" and count as no saved game.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Only this key is tested, so any non-empty string stored under it counts as a saved game.
        String saver = sharedPreferences.contains("GameState_greens_place_0") ? sharedPreferences.getString("GameState_greens_place_0", "") : "";
        if (saver.equals("")) {
            Toast.makeText(activity, "You must play at least once to resume a game!", Toast.LENGTH_LONG).show();
            return;
        }
        activity.gameState.resumeGame = true;
        activity.startActivity(new Intent(activity, Activity_Game.class));
    }
}
