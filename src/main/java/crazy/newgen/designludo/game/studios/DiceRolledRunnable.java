package crazy.newgen.designludo.game.studios;

class DiceRolledRunnable implements Runnable {
    final Activity_Game activity;
    private final int value;
    /**
     * One-element array shared with the creator. Only index 0 is written.
     */
    private final boolean[] glowTest;

    DiceRolledRunnable(Activity_Game game, int value, boolean[] glowTest) {
        this.activity = game;
        this.value = value;
        this.glowTest = glowTest;
    }

    @Override
    public void run() {
        int i;
        // The roll is stored before showDiceFace() and markCellGlows() run.
        activity.diceValue = this.value;
        activity.diceAnimation.stop();
        activity.showDiceFace();
        activity.markCellGlows();
        // Reset here, then set if any of the first cellCount glowCells is true.
        this.glowTest[0] = false;
        for (i = 0; i < activity.cellCount; i++) {
            if (activity.glowCells[i]) {
                this.glowTest[0] = true;
            }
        }
        // No piece can move: pause; otherwise a computer player moves on its own
        if (!this.glowTest[0]) {
            activity.scheduleNextTurn();
        } else if (!activity.isHumanTurn(activity.turnColor)) {
            activity.playNextMove();
        }
    }
}
