package crazy.newgen.designludo.game.studios;

import android.view.View;
import android.widget.ImageView;

class ShowPieceViewRunnable implements Runnable {
    final Activity_Game activity;
    private final ImageView view;

    ShowPieceViewRunnable(Activity_Game game, ImageView imageView) {
        this.activity = game;
        this.view = imageView;
    }

    @Override
    public void run() {
        // Swaps visibility in one run: the given view appears and moveView is hidden.
        this.view.setVisibility(View.VISIBLE);
        activity.moveView.setVisibility(View.INVISIBLE);
    }
}
