/*
 * Cycles players[0] in the chooser's gameState through ai, human and none, one step per click, and
 * relabels greenButton to match.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;
import android.widget.Button;

import crazy.newgen.designludo.game.studios.core.PlayerType;

////////////////////Toggle 1 Button Functions

class PlayerSlot0ToggleListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    PlayerSlot0ToggleListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        Button button = activity.greenButton;
        // Example: ai becomes human ("PLAYER"), human becomes none ("NONE"), and none becomes ai
        // ("COMPUTER"); a null or unlisted type changes nothing.
        if (activity.gameState.players[0].type == PlayerType.ai) {
            activity.gameState.players[0].type = PlayerType.human;
            button.setText("PLAYER");
        } else if (activity.gameState.players[0].type == PlayerType.human) {
            activity.gameState.players[0].type = PlayerType.none;
            button.setText("NONE");
            // Dropping to none also clears the name and shows the transparent glow; only the
            // return to ai calls reassignPlayer('g').
            activity.gameState.players[0].name = "";
            activity.greenPlayerImage.setBackgroundResource(R.drawable.playerglow_transparent);
        } else if (activity.gameState.players[0].type == PlayerType.none) {
            activity.gameState.players[0].type = PlayerType.ai;
            button.setText("COMPUTER");
            activity.reassignPlayer('g');
        }
    }
}
