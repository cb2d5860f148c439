/*
 * Launches Activity_Game from the player chooser when at least one of the four slots is human;
 * otherwise only a toast appears.
 */
package crazy.newgen.designludo.game.studios;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import crazy.newgen.designludo.game.studios.core.PlayerType;

///////////// Button onClick Listeners
class StartGameListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    StartGameListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View view) {
        // The loop only ever sets sessionStarted to true, never false, so a value that is already
        // true lets the game start even with no human slot.
        for (int pCount = 0; pCount < 4; pCount++) {
            if (activity.gameState.players[pCount].type == PlayerType.human) {
                activity.sessionStarted = true;
            }
        }
        if (activity.sessionStarted) {
            // resumeGame is set false before the launch, the opposite of what ResumeGameListener
            // does; finish() then closes the chooser.
            activity.gameState.resumeGame = false;
            activity.startActivity(new Intent(activity, Activity_Game.class));
            activity.finish();
            return;
        }
        Toast.makeText(activity, "You must choose at least one Human player!", Toast.LENGTH_SHORT).show();
    }
}
