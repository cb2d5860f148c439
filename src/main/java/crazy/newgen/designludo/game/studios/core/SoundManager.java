/*
 * A lazily built singleton that loads the dice and move sounds once into a two-stream SoundPool
 * and plays either on request. The shared sound flag is checked at each play, so a toggle takes
 * effect on the next sound.
 */
package crazy.newgen.designludo.game.studios.core;

import android.media.SoundPool;

import crazy.newgen.designludo.game.studios.R;

/**
 * Plays the dice and move sounds through GameState.context, only while GameState.soundOn.
 */
public class SoundManager {
    private static SoundManager instance;
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).build();
    private final int diceSound;
    private final int moveSound;

    /**
     * Both loads read GameState.context, so it has to be set before the first getInstance call.
     */
    private SoundManager() {
        diceSound = soundPool.load(GameState.getInstance().context, R.raw.crazy_dice_sound, 1);
        moveSound = soundPool.load(GameState.getInstance().context, R.raw.crazy_move, 1);
    }

    public static SoundManager getInstance() {
        if (instance == null)
            instance = new SoundManager();
        return instance;
    }

    public void playDiceSound() {
        play(diceSound);
    }

    public void playMoveSound() {
        play(moveSound);
    }

    private void play(int sound) {
        if (GameState.getInstance().soundOn)
            soundPool.play(sound, 1f, 1f, 1, 0, 1f);
    }
}
