package crazy.newgen.designludo.game.studios;

import android.view.View;
import android.widget.Button;

import crazy.newgen.designludo.game.studios.core.PlayerType;

class PlayerSlot2ToggleListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    PlayerSlot2ToggleListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    /**
     * Each click moves slot 2 one step: computer → player → none → computer, with blueButton's
     * label following.
     */
    @Override
    public void onClick(View v) {
        Button button = activity.blueButton;
        // As in slot 0, else-if limits each click to one step. Slot 2 pairs with 'b'.
        if (activity.gameState.players[2].type == PlayerType.ai) {
            activity.gameState.players[2].type = PlayerType.human;
            button.setText("PLAYER");
        } else if (activity.gameState.players[2].type == PlayerType.human) {
            activity.gameState.players[2].type = PlayerType.none;
            button.setText("NONE");
            activity.gameState.players[2].name = "";
            activity.bluePlayerImage.setBackgroundResource(R.drawable.playerglow_transparent);
        } else if (activity.gameState.players[2].type == PlayerType.none) {
            activity.gameState.players[2].type = PlayerType.ai;
            button.setText("COMPUTER");
            activity.reassignPlayer('b');
        }
    }
}
