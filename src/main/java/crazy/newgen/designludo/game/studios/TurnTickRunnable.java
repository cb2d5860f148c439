package crazy.newgen.designludo.game.studios;

class TurnTickRunnable implements Runnable {
    final Activity_Game activity;

    TurnTickRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        // The move sound plays only when pieceMoved is set; the turn advances either way.
        if (activity.pieceMoved) {
            activity.soundManager.playMoveSound();
        }
        activity.advanceTurn();
    }
}
