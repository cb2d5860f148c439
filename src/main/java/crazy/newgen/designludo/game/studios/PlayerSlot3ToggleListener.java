/*
 * Rotates players[3] in the chooser's gameState from ai to human to none and back to ai, one step
 * per click, with yellowButton's label following.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;
import android.widget.Button;

import crazy.newgen.designludo.game.studios.core.PlayerType;

class PlayerSlot3ToggleListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    PlayerSlot3ToggleListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        Button button = activity.yellowButton;
        // The else-if chain lets one click take only one step; an unlisted or null type matches no
        // branch and changes nothing.
        if (activity.gameState.players[3].type == PlayerType.ai) {
            activity.gameState.players[3].type = PlayerType.human;
            button.setText("PLAYER");
        } else if (activity.gameState.players[3].type == PlayerType.human) {
            activity.gameState.players[3].type = PlayerType.none;
            button.setText("NONE");
            // The none step also blanks the name and sets the transparent glow;
            // reassignPlayer('y') runs only on the step to ai.
            activity.gameState.players[3].name = "";
            activity.yellowPlayerImage.setBackgroundResource(R.drawable.playerglow_transparent);
        } else if (activity.gameState.players[3].type == PlayerType.none) {
            activity.gameState.players[3].type = PlayerType.ai;
            button.setText("COMPUTER");
            activity.reassignPlayer('y');
        }
    }
}
