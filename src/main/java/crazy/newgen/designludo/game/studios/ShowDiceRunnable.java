package crazy.newgen.designludo.game.studios;

class ShowDiceRunnable implements Runnable {
    final Activity_Game activity;

    ShowDiceRunnable(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void run() {
        // Only calls switchToNextPlayer(); no dice state is read or shown here.
        activity.switchToNextPlayer();
    }
}
