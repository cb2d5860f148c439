package crazy.newgen.designludo.game.studios;

import android.widget.ImageView;

class PieceMoveRunnable implements Runnable {
    final Activity_Game activity;
    /**
     * Final fields, so a queued step keeps the row, column and view it was built with.
     */
    private final int row;
    private final int col;
    private final ImageView image;

    PieceMoveRunnable(Activity_Game game, int row, int col, ImageView image) {
        this.activity = game;
        this.row = row;
        this.col = col;
        this.image = image;
    }

    @Override
    public void run() {
        activity.stepPieceForward(this.row, this.col, this.image);
    }
}
