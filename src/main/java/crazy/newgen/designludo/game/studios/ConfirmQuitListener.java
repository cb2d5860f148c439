package crazy.newgen.designludo.game.studios;

import android.view.View;

class ConfirmQuitListener implements View.OnClickListener {
    final Activity_Game activity;

    ConfirmQuitListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // Restarts first, then dismisses winDialog; both run on every click.
        activity.restartGame();
        activity.winDialog.dismiss();
    }
}
