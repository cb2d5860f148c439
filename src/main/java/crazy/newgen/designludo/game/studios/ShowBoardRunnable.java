/*
 * When run, makes the game activity's rootLayout visible and changes no other state, so running it
 * twice has the same effect as running it once.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;

class ShowBoardRunnable implements Runnable {
    final Activity_Game activity;

    ShowBoardRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
