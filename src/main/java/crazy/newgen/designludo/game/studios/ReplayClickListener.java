package crazy.newgen.designludo.game.studios;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final Activity_Game activity;

    ReplayClickListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // Restarts first, then dismisses winDialog; both run on every click.
        activity.restartGame();
        activity.winDialog.dismiss();
    }
}
