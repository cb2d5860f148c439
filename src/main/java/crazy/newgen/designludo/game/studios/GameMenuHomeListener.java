/*
 * On a click, leaves the game for Activity_Main in a fresh task, then dismisses the activity's
 * winDialog.
 */
package crazy.newgen.designludo.game.studios;

import android.content.Intent;
import android.view.View;

class GameMenuHomeListener implements View.OnClickListener {
    final Activity_Game activity;

    GameMenuHomeListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // Clearing the task means back cannot return to the game.
        Intent intent = new Intent(this.activity, Activity_Main.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both flags are set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.winDialog.dismiss();
    }
}
