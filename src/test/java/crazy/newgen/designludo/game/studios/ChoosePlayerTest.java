/*
 * Robolectric tests for the player selection screen, reached from a fresh main menu by clicking
 * play. They check that each colour button cycles its slot through computer, player and none while
 * the four names stay distinct and come from a fixed list. They also check that tapping a picture
 * swaps in the unused name, that starting requires a human, and that the play button alternates
 * its two zoom animations.
 */
package crazy.newgen.designludo.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.Animation;
import android.widget.Button;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.PlayerSlot;
import crazy.newgen.designludo.game.studios.core.PlayerType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlayerTest {
    /**
     * The five names the slots are expected to draw from; four slots use four of them, leaving one
     * spare.
     */
    static final List<String> NAMES = Arrays.asList("july", "petra", "mike", "sam", "raul");

    Activity_ChoosePlayear choose;
    PlayerSlot[] players;

    @Before
    public void setUp() throws Exception {
        // The singletons are reset first, so each test sees GameState's default line-up: green
        // human, the rest computer.
        Fresh.start();
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.findViewById(R.id.btn_play).performClick();
        choose = (Activity_ChoosePlayear) StartTest.opens(main, Activity_ChoosePlayear.class);
        players = GameState.getInstance().players;
    }

    /**
     * The names are collected as a set, so two slots sharing a name would show up as a size below
     * four.
     */
    Set<String> names() {
        Set<String> names = new HashSet<>();
        for (PlayerSlot slot : players)
            names.add(slot.name);
        return names;
    }

    @Test
    public void eachColourButtonCyclesComputerPlayerNone() {
        int[] buttons = {R.id.btn_green, R.id.btn_red, R.id.btn_blue, R.id.btn_yellow};
        assertEquals(4, names().size());
        assertTrue(NAMES.containsAll(names()));
        for (int slot = 0; slot < 4; slot++) {
            Button button = choose.findViewById(buttons[slot]);
            // Green starts as PLAYER, so two clicks (player to none, none to computer) bring it to
            // the same COMPUTER starting point as the others.
            if (slot == 0) {
                assertEquals("PLAYER", button.getText().toString());
                button.performClick();
                button.performClick();
            }
            assertEquals("COMPUTER", button.getText().toString());
            assertEquals(PlayerType.ai, players[slot].type);
            button.performClick();
            assertEquals("PLAYER", button.getText().toString());
            assertEquals(PlayerType.human, players[slot].type);
            button.performClick();
            assertEquals("NONE", button.getText().toString());
            assertEquals(PlayerType.none, players[slot].type);
            assertEquals("", players[slot].name);
            button.performClick();
            assertEquals("COMPUTER", button.getText().toString());
            assertEquals(PlayerType.ai, players[slot].type);
            // Returning to computer hands out a name again, and it must not duplicate another
            // slot's name.
            assertTrue(NAMES.contains(players[slot].name));
            assertEquals(4, names().size());
        }
    }

    @Test
    public void tappingAPictureGivesTheSpareName() {
        // With four distinct names in use, exactly one of the five is spare.
        Set<String> spare = new HashSet<>(NAMES);
        spare.removeAll(names());
        String old = players[2].name;

        choose.findViewById(R.id.iv_player_blue_choose).performClick();

        assertEquals(spare.iterator().next(), players[2].name);
        assertFalse(names().contains(old));
    }

    @Test
    public void startNeedsAHumanPlayer() {
        Button green = choose.findViewById(R.id.btn_green);
        green.performClick();
        // Set to true here to check that a successful start clears it.
        GameState.getInstance().resumeGame = true;

        choose.findViewById(R.id.btn_play).performClick();
        assertEquals("You must choose at least one Human player!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        assertFalse(choose.isFinishing());

        // Red switches from computer to player, which gives a human, so play can go ahead.
        choose.findViewById(R.id.btn_red).performClick();
        choose.findViewById(R.id.btn_play).performClick();
        StartTest.opens(choose, Activity_Game.class);
        assertFalse(GameState.getInstance().resumeGame);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void playButtonPulses() {
        Button play = choose.findViewById(R.id.btn_play);
        // Expects zoom in, then zoom out, then zoom in, polling in 50 ms steps for up to 3 s for
        // each.
        for (Animation next : new Animation[] {choose.zoomInAnimation, choose.zoomOutAnimation, choose.zoomInAnimation}) {
            for (int waited = 0; play.getAnimation() != next && waited < 3000; waited += 50)
                Fresh.idle(50);
            assertSame(next, play.getAnimation());
            Fresh.idle(50);
        }
    }
}
