package crazy.newgen.designludo.game.studios.core;

import android.content.Context;

/**
 * The state the screens share. Slot 0 is green, 1 red, 2 blue and 3 yellow; it starts with the
 * selection screen's default line-up, so a resume from a fresh start finds every colour active.
 */
public class GameState {
    private static GameState instance;

    public PlayerSlot[] players = new PlayerSlot[4];
    public boolean resumeGame = false;
    public boolean soundOn = true;
    public Context context;
    public int screenWidth;
    public int screenHeight;

    private GameState() {
        for (int i = 0; i < 4; i++) {
            players[i] = new PlayerSlot();
            players[i].type = i == 0 ? PlayerType.human : PlayerType.ai;
        }
    }

    public static GameState getInstance() {
        if (instance == null)
            instance = new GameState();
        return instance;
    }
}
