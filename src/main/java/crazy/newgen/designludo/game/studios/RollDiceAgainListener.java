package crazy.newgen.designludo.game.studios;

import android.view.View;

class RollDiceAgainListener implements View.OnClickListener {
    final Activity_Game activity;

    RollDiceAgainListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // Same two calls, in the same order, as RollDiceListener.
        activity.rollDice();
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
