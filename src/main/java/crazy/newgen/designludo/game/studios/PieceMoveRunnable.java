package crazy.newgen.designludo.game.studios;

import android.widget.ImageView;

class PieceMoveRunnable implements Runnable {
    final Activity_Game activity;
    /**
     * Final fields, so a queued step keeps the step count, cell and view it was built with.
     */
    private final int count;
    private final int fromCell;
    private final ImageView pieceView;

    PieceMoveRunnable(Activity_Game game, int count, int fromCell, ImageView pieceView) {
        this.activity = game;
        this.count = count;
        this.fromCell = fromCell;
        this.pieceView = pieceView;
    }

    @Override
    public void run() {
        activity.stepPieceForward(this.count, this.fromCell, this.pieceView);
    }
}
