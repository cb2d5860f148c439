package crazy.newgen.designludo.game.studios;

class TurnTickRunnable implements Runnable {
    final Activity_Game activity;

    TurnTickRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        // A capture plays the move sound once more; the turn advances either way.
        if (activity.pieceCaptured) {
            activity.soundManager.playMoveSound();
        }
        activity.advanceTurn();
    }
}
