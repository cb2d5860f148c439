/*
 * Steps players[1] of the chooser's gameState to its next type on each click, ai → human → none →
 * ai, and updates redButton's text.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;
import android.widget.Button;

import crazy.newgen.designludo.game.studios.core.PlayerType;

class PlayerSlot1ToggleListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    PlayerSlot1ToggleListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        Button button = activity.redButton;
        // A type outside ai, human and none, or null, matches none of the three branches, so the
        // slot and label stay unchanged.
        if (activity.gameState.players[1].type == PlayerType.ai) {
            activity.gameState.players[1].type = PlayerType.human;
            button.setText("PLAYER");
        } else if (activity.gameState.players[1].type == PlayerType.human) {
            activity.gameState.players[1].type = PlayerType.none;
            button.setText("NONE");
            // Going to none also empties the name and shows the transparent glow; coming back to
            // ai then calls reassignPlayer('r').
            activity.gameState.players[1].name = "";
            activity.redPlayerImage.setBackgroundResource(R.drawable.playerglow_transparent);
        } else if (activity.gameState.players[1].type == PlayerType.none) {
            activity.gameState.players[1].type = PlayerType.ai;
            button.setText("COMPUTER");
            activity.reassignPlayer('r');
        }
    }
}
