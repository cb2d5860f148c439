package crazy.newgen.designludo.game.studios;

import android.view.View;

class RollDiceListener implements View.OnClickListener {
    final Activity_Game activity;

    RollDiceListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // rollDice() runs before the root layout appears, the same order as
        // RollDiceAgainListener.
        activity.rollDice();
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
