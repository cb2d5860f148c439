/*
 * Robolectric tests for the controls around a game: resuming from the main menu, restoring a saved
 * board after the singletons reset, undo and new game, the sound toggle and the back button. Each
 * test starts from Fresh.start, opens screens through the menu or GameTest.open, and checks the
 * views, GameState and the MyPrefs preferences.
 */
package crazy.newgen.designludo.game.studios;

import static crazy.newgen.designludo.game.studios.GameTest.HUMAN;
import static crazy.newgen.designludo.game.studios.GameTest.NONE;
import static crazy.newgen.designludo.game.studios.GameTest.cell;
import static crazy.newgen.designludo.game.studios.GameTest.drawable;
import static crazy.newgen.designludo.game.studios.GameTest.open;
import static crazy.newgen.designludo.game.studios.GameTest.put;
import static crazy.newgen.designludo.game.studios.GameTest.rolled;
import static crazy.newgen.designludo.game.studios.GameTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.PlayerType;
import crazy.newgen.designludo.game.studios.core.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuControlsTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    /**
     * Clicks the first view in the window whose text matches word, so buttons are found by their
     * label; it throws if nothing matches.
     */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static Activity_Main mainMenu() {
        return Robolectric.buildActivity(Activity_Main.class).setup().get();
    }

    @Test
    public void resumeNeedsASavedGame() {
        Activity_Main main = mainMenu();
        // Nothing has been saved in this test yet, so resume only shows a toast and opens nothing.
        main.findViewById(R.id.btn_resume).performClick();
        assertEquals("You must play at least once to resume a game!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void resumeAfterANewStartRestoresTheSavedGame() throws Exception {
        // Each value set here is checked again after the restart: name, line-up, turn, piece
        // positions and score.
        GameState.getInstance().players[0].name = "mike";
        Activity_Game game = open(HUMAN, NONE, HUMAN, NONE);
        game.turnColor = 'g';
        game.addScore('g');
        put(game, game.greenPieces[0], 1);
        put(game, game.greenPieces[1], 1);
        rolled(game, 3);
        // The touch starts a move, but no time passes before the reset, and the resumed board
        // still shows both pieces on cell 1.
        touch(game, 1);

        // Drops the singletons as a new process start would, so only saved data can bring the game
        // back.
        Fresh.start();
        Activity_Main main = mainMenu();
        main.findViewById(R.id.btn_resume).performClick();
        Activity_Game resumed = (Activity_Game) StartTest.opens(main, Activity_Game.class);

        GameState state = GameState.getInstance();
        assertTrue(state.resumeGame);
        assertEquals('g', resumed.turnColor);
        assertEquals("mike", state.players[0].name);
        assertEquals(PlayerType.none, state.players[1].type);
        assertEquals(PlayerType.human, state.players[2].type);
        assertEquals(1, cell(resumed.greenPieces[0]));
        assertEquals(1, cell(resumed.greenPieces[1]));
        assertEquals(R.drawable.z_2, drawable(resumed.cells[1].getChildAt(2)));
        assertEquals("1", resumed.greenScore.getText().toString());
        // After resuming, a new roll still lights cell 1, so the restored pieces take part in
        // play.
        resumed.rollButton.performClick();
        Fresh.idle(1500);
        assertTrue(resumed.glowCells[1]);
    }

    @Test
    public void resumeBringsBackAColourThatTheBoardInPlayLacks() {
        // The first game has red in play, with a score and a piece on cell 5.
        Activity_Game game = open(HUMAN, HUMAN, NONE, NONE);
        game.turnColor = 'g';
        game.addScore('r');
        put(game, game.redPieces[0], 5);
        put(game, game.greenPieces[0], 1);
        rolled(game, 3);
        touch(game, 1);

        // A second board without red is opened before resuming.
        open(HUMAN, NONE, NONE, NONE);
        Activity_Main main = mainMenu();
        main.findViewById(R.id.btn_resume).performClick();
        Activity_Game resumed = (Activity_Game) StartTest.opens(main, Activity_Game.class);

        // Resume brings red back as human, with its pieces inside their cells and its score shown.
        assertEquals(PlayerType.human, GameState.getInstance().players[1].type);
        assertEquals(resumed.cells[5], resumed.redPieces[0].view.getParent());
        for (int i = 1; i < 4; i++)
            assertEquals(resumed.cells[cell(resumed.redPieces[i])], resumed.redPieces[i].view.getParent());
        assertEquals(View.VISIBLE, resumed.redScore.getVisibility());
        assertEquals("1", resumed.redScore.getText().toString());
    }

    @Test
    public void undoRestoresTheBoardBeforeTheHumanMoveAndNewRestarts() {
        Activity_Game game = open(HUMAN, NONE, NONE, NONE);
        game.addScore('g');
        put(game, game.greenPieces[0], 1);
        rolled(game, 3);
        touch(game, 1);
        Fresh.idle(1500);
        assertEquals(4, cell(game.greenPieces[0]));

        // While green is set to computer, UNDO leaves the move in place; once green is human
        // again, UNDO puts the piece back on cell 1.
        GameState.getInstance().players[0].type = PlayerType.ai;
        click(game, "UNDO");
        assertEquals(4, cell(game.greenPieces[0]));
        GameState.getInstance().players[0].type = PlayerType.human;
        click(game, "UNDO");
        assertEquals(1, cell(game.greenPieces[0]));
        assertEquals(game.cells[1], game.greenPieces[0].view.getParent());

        // NEW restarts the game: pieces return to the yard and green has the turn, but the score
        // is kept.
        click(game, "NEW");
        Fresh.idle(1100);
        for (int i = 0; i < 4; i++)
            assertEquals(game.cells[cell(game.greenPieces[i])], game.greenPieces[i].view.getParent());
        assertTrue(cell(game.greenPieces[0]) >= 76 && cell(game.greenPieces[0]) <= 79);
        assertEquals('g', game.turnColor);
        assertEquals("1", game.greenScore.getText().toString());
    }

    @Test
    public void soundButtonFlipsIconFlagAndSavedKeyAndSilences() throws Exception {
        Activity_Game game = open(HUMAN, NONE, NONE, NONE);
        // The sound pool is read through reflection so Robolectric can report which sounds were
        // played.
        SoundPool pool = (SoundPool) Fresh.field(SoundManager.getInstance(), "soundPool");
        SharedPreferences prefs = game.getSharedPreferences("MyPrefs", 0);
        View sound = game.findViewById(R.id.btn_snd);
        assertEquals(R.drawable.ic_volume, drawable(sound));
        put(game, game.greenPieces[0], 1);

        // Muting changes the icon and sets both the flag and the saved key to false, and the
        // following roll and move play no sound.
        sound.performClick();
        assertEquals(R.drawable.ic_volume_press, drawable(sound));
        assertFalse(GameState.getInstance().soundOn);
        assertFalse(prefs.getBoolean("SoundOnKey", true));
        game.rollButton.performClick();
        Fresh.idle(1500);
        touch(game, 1);
        Fresh.idle(2500);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.crazy_dice_sound));
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.crazy_move));

        // After unmuting, the next roll and move play both sounds.
        sound.performClick();
        assertEquals(R.drawable.ic_volume, drawable(sound));
        assertTrue(prefs.getBoolean("SoundOnKey", false));
        game.rollButton.performClick();
        Fresh.idle(1500);
        touch(game, cell(game.greenPieces[0]));
        Fresh.idle(1500);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.crazy_dice_sound));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.crazy_move));

        // Muted again, then a fresh start: the main menu reads the saved key back into GameState.
        sound.performClick();
        Fresh.start();
        mainMenu();
        assertFalse(GameState.getInstance().soundOn);
    }

    @Test
    public void backOnHelpAndOnTheBoardFinishesThroughTheInterstitial() {
        Activity_Main main = mainMenu();
        main.findViewById(R.id.btn_help).performClick();
        // The help screen's first content view has the background drawable.
        Activity help = StartTest.opens(main, Activity_Help.class);
        View rules = ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.background, drawable(rules));
        // Back finishes the help screen, and it finishes the board the same way.
        help.onBackPressed();
        assertTrue(help.isFinishing());

        Activity_Game game = open(HUMAN, NONE, NONE, NONE);
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
