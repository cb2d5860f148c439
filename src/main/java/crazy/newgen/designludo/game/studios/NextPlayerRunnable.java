package crazy.newgen.designludo.game.studios;

class NextPlayerRunnable implements Runnable {
    final Activity_Game activity;

    NextPlayerRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        // Only calls switchToNextPlayer(); no dice state is read or shown here.
        activity.switchToNextPlayer();
    }
}
