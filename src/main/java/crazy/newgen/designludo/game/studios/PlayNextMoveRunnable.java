package crazy.newgen.designludo.game.studios;

class PlayNextMoveRunnable implements Runnable {
    final Activity_Game activity;

    PlayNextMoveRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        // Only calls playNextMove(); no dice value is read or set here.
        activity.playNextMove();
    }
}
