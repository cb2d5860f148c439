package crazy.newgen.designludo.game.studios;

import android.view.View;

class ShowPauseMenuAgainListener implements View.OnClickListener {
    final Activity_Game activity;

    ShowPauseMenuAgainListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // Same two calls, in the same order, as ShowPauseMenuListener.
        activity.rollDice();
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
