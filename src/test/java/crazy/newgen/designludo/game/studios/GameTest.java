/*
 * Robolectric tests that drive the game board directly. They set the line-up in GameState, build
 * the activity, then place pieces, fake rolls and send touches to cells, letting simulated time
 * pass with Fresh.idle so that posted turn and move steps run. They cover a full human turn,
 * computers playing to a win, leaving the yard, exact finishing, capture, the colour forks, turn
 * order and the win dialog.
 */
package crazy.newgen.designludo.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.Pawn;
import crazy.newgen.designludo.game.studios.core.PlayerType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    static final PlayerType HUMAN = PlayerType.human, AI = PlayerType.ai, NONE = PlayerType.none;

    Activity_Game game;

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    /** Opens the board for the given line-up (green, red, blue, yellow), before any time passes. */
    static Activity_Game build(PlayerType... types) {
        for (int i = 0; i < 4; i++)
            GameState.getInstance().players[i].type = types[i];
        return Robolectric.buildActivity(Activity_Game.class, new Intent()).setup().get();
    }

    /** Opens the board and waits for the first turn. */
    static Activity_Game open(PlayerType... types) {
        Activity_Game game = build(types);
        // 1100 ms is enough for the first turn to be set up; humanTurnFromRollToAMovedPiece shows
        // the board invisible before this wait and visible after it.
        Fresh.idle(1100);
        return game;
    }

    /** Moves a piece to a cell as the board holds it: the view in the cell, the tag naming it. */
    static void put(Activity_Game game, Pawn pawn, int cell) {
        ((ViewGroup) pawn.view.getParent()).removeView(pawn.view);
        // Both the view's parent and its tag change, matching how the board records a piece's
        // cell.
        game.cells[cell].addView(pawn.view);
        pawn.view.setTag("" + cell);
    }

    static void touch(Activity_Game game, int cell) {
        // A touch sends only a bare ACTION_DOWN at (0, 0); no UP follows.
        game.cells[cell].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** The roll as DiceRolledRunnable leaves it, with the given value. */
    static void rolled(Activity_Game game, int value) {
        // Hiding the roll button and setting diceValue before markCellGlows mirrors a finished
        // roll without waiting for the dice animation.
        game.rollButton.setVisibility(View.INVISIBLE);
        game.diceValue = value;
        game.markCellGlows();
    }

    static int cell(Pawn pawn) {
        return Integer.parseInt("" + pawn.view.getTag());
    }

    static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void humanTurnFromRollToAMovedPiece() {
        GameState.getInstance().players[0].name = "sam";
        game = build(HUMAN, NONE, NONE, NONE);
        assertEquals(View.INVISIBLE, game.rootLayout.getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.tv_red_score).getVisibility());
        assertEquals(R.drawable.playersam, drawable(game.greenIcon));
        for (int i = 0; i < 4; i++)
            assertTrue(cell(game.greenPieces[i]) >= 76 && cell(game.greenPieces[i]) <= 79);
        Fresh.idle(1100);
        assertEquals(View.VISIBLE, game.rootLayout.getVisibility());
        assertEquals('g', game.turnColor);
        assertEquals(R.drawable.z_green, drawable(game.turnButton));
        assertEquals(R.drawable.playerglow, drawable(game.greenLayout));

        put(game, game.greenPieces[0], 1);
        put(game, game.greenPieces[1], 3);
        game.rollButton.performClick();
        Fresh.idle(1500);
        int value = game.diceValue;
        // The dice faces are taken as consecutive resources from dice1, so a roll of 4 expects
        // dice1 + 3.
        assertEquals(R.drawable.dice1 + value - 1, drawable(game.diceView));
        assertEquals(R.drawable.z_glow, drawable(game.cells[1]));
        // Walks the track value steps from cell 1 to work out where the piece should end.
        int target = 1;
        for (int i = 0; i < value; i++)
            target = game.nextCellOnTrack(target);

        touch(game, 1);
        touch(game, 3); // a second lit piece while the first steps: the roll is spent
        // Allows 200 ms for each step of the move, for example 800 ms for a roll of 4.
        Fresh.idle(200 * value);
        assertEquals(target, cell(game.greenPieces[0]));
        assertEquals(3, cell(game.greenPieces[1]));
        assertEquals(game.cells[target], game.greenPieces[0].view.getParent());
    }

    @Test
    public void computersPlayToAWin() {
        game = open(AI, AI, AI, AI);
        Pawn[][] pieces = {game.greenPieces, game.redPieces, game.bluePieces, game.yellowPieces};
        // For each colour: its finish cell, and the fork cell where its path turns home, matching
        // the forks listed in forksTurnOnlyTheirOwnColourHome.
        int[] finish = {74, 72, 75, 73}, fork = {6, 37, 29, 70};
        for (int p = 0; p < 4; p++)
            for (int i = 0; i < 4; i++)
                put(game, pieces[p][i], i == 0 ? fork[p] : finish[p]);

        // Polls once per simulated second, for up to ten minutes, until some colour has won.
        for (int waited = 0; game.winDialog == null && waited < 600_000; waited += 1000)
            Fresh.idle(1000);

        assertTrue(game.winDialog.isShowing());
        int[] boxes = {R.id.rl_green, R.id.rl_red, R.id.rl_blue, R.id.rl_yellow};
        int shown = 0;
        for (int p = 0; p < 4; p++)
            if (game.winDialog.findViewById(boxes[p]).getVisibility() == View.VISIBLE) {
                shown++;
                for (int i = 0; i < 4; i++)
                    assertEquals(finish[p], cell(pieces[p][i]));
            }
        // Exactly one colour box is shown, and that colour has all four pieces home.
        assertEquals(1, shown);
    }

    @Test
    public void aYardPieceLeavesOnlyOnASixToItsStartCell() {
        game = open(HUMAN, NONE, NONE, NONE);
        // A 5 lights no yard cell, and touching a yard cell then moves nothing.
        rolled(game, 5);
        for (int yard = 76; yard <= 79; yard++)
            assertFalse(game.glowCells[yard]);
        touch(game, 77);
        Fresh.idle(1000);
        assertEquals(77, cell(game.greenPieces[0]));

        // A 6 takes the touched yard piece to cell 1, green's start, within 100 ms, as one jump
        // rather than step by step.
        rolled(game, 6);
        touch(game, 77);
        Fresh.idle(100);
        assertEquals(1, cell(game.greenPieces[0]));
        assertEquals(game.cells[1], game.greenPieces[0].view.getParent());
    }

    @Test
    public void noOvershootAndAFinishedPieceNeverMoves() {
        game = open(HUMAN, NONE, NONE, NONE);
        put(game, game.greenPieces[0], 10);
        // From 10, a roll of 3 would pass green's finish at 74, so the cell stays unlit; a 2 lands
        // exactly, going through 11 as the corner pairs show.
        rolled(game, 3);
        assertFalse(game.glowCells[10]);
        touch(game, 10);
        Fresh.idle(1000);
        assertEquals(10, cell(game.greenPieces[0]));

        rolled(game, 2);
        touch(game, 10);
        Fresh.idle(400);
        assertEquals(74, cell(game.greenPieces[0]));
        rolled(game, 1);
        // A piece on the finish cell is not lit, even for a 1.
        assertFalse(game.glowCells[74]);
    }

    @Test
    public void captureSendsToAFreeYardCellButNotOnItsOwnStartCell() {
        game = open(HUMAN, HUMAN, NONE, NONE);
        // Forced to green so that the roll and the touch act as green's.
        game.turnColor = 'g';
        put(game, game.greenPieces[0], 2);
        put(game, game.redPieces[0], 4);
        rolled(game, 2);
        touch(game, 2);
        Fresh.idle(400);
        assertEquals(4, cell(game.greenPieces[0]));
        // The captured red piece goes back to cell 81, a free cell of red's yard.
        assertEquals(81, cell(game.redPieces[0]));
        assertEquals(game.cells[81], game.redPieces[0].view.getParent());

        // Landing on 41, red's start cell, captures nothing: both pieces stay there and the cell
        // shows a z_2 stack badge as its third child.
        put(game, game.redPieces[1], 41);
        put(game, game.greenPieces[1], 38);
        rolled(game, 1);
        touch(game, 38);
        Fresh.idle(200);
        assertEquals(41, cell(game.greenPieces[1]));
        assertEquals(41, cell(game.redPieces[1]));
        assertEquals(R.drawable.z_2, drawable(game.cells[41].getChildAt(2)));
    }

    @Test
    public void forksTurnOnlyTheirOwnColourHome() {
        game = open(HUMAN, NONE, NONE, NONE);
        // Each row holds a fork cell, the next cell for its own colour, and the next cell for
        // every other colour; rows follow the order g, r, b, y.
        int[][] forks = {{6, 7, 0}, {37, 40, 38}, {29, 28, 35}, {70, 67, 69}};
        String colours = "grby";
        for (int c = 0; c < 4; c++) {
            game.turnColor = colours.charAt(c);
            for (int f = 0; f < 4; f++)
                assertEquals(forks[f][c == f ? 1 : 2], game.nextCellOnTrack(forks[f][0]));
        }
        // Pairs of a cell and the next cell the track gives from it, checked while yellow's turn
        // is still set.
        int[][] corners = {{5, 51}, {53, 18}, {30, 56}, {54, 17}, {11, 74}, {52, 72}, {24, 75}, {55, 73}};
        for (int[] step : corners)
            assertEquals(step[1], game.nextCellOnTrack(step[0]));
    }

    @Test
    public void turnPassesInOrderSkippingNoneAndASixKeepsIt() {
        game = open(HUMAN, NONE, HUMAN, NONE);
        game.turnColor = 'g';
        // Red and yellow are NONE, so from green the turn skips red and lands on blue.
        game.scheduleNextTurn();
        Fresh.idle(1100);
        assertEquals('b', game.turnColor);
        assertEquals(R.drawable.z_blue, drawable(game.turnButton));
        assertEquals(R.drawable.playerglow, drawable(game.blueLayout));
        assertEquals(R.drawable.playerglow_transparent, drawable(game.greenLayout));
        game.scheduleNextTurn();
        Fresh.idle(1100);
        assertEquals('g', game.turnColor);

        put(game, game.greenPieces[0], 1);
        // A 6 keeps the turn with green and shows the roll button again; the 5 that follows passes
        // the turn on.
        rolled(game, 6);
        touch(game, 1);
        Fresh.idle(3000);
        assertEquals('g', game.turnColor);
        assertEquals(View.VISIBLE, game.rollButton.getVisibility());
        rolled(game, 5);
        touch(game, cell(game.greenPieces[0]));
        // 1000 ms covers the five-step move and 1100 ms the turn change.
        Fresh.idle(1000 + 1100);
        assertEquals('b', game.turnColor);

        // A roll that no piece can use passes the turn as well.
        game.rollButton.performClick();
        // Blue has only yard pieces, so a 5 lights nothing and the runnable passes the turn back
        // to green.
        new DiceRolledRunnable(game, 5, new boolean[1]).run();
        Fresh.idle(1100);
        assertEquals('g', game.turnColor);
    }

    @Test
    public void aWinShowsTheBoxAddsTheScoreAndReplaysOrGoesHome() {
        game = open(HUMAN, NONE, NONE, NONE);
        // Three pieces are home and one is a single step away on 11, so a roll of 1 wins.
        put(game, game.greenPieces[0], 11);
        for (int i = 1; i < 4; i++)
            put(game, game.greenPieces[i], 74);
        rolled(game, 1);
        touch(game, 11);
        Fresh.idle(300);

        assertTrue(game.winDialog.isShowing());
        assertEquals(View.VISIBLE, game.winDialog.findViewById(R.id.rl_green).getVisibility());
        assertEquals(View.GONE, game.winDialog.findViewById(R.id.rl_red).getVisibility());
        assertEquals("1", game.greenScore.getText().toString());
        assertEquals(1, game.getSharedPreferences("MyPrefs", 0).getInt("GameStatePlayer_0_Score", 0));

        game.winDialog.findViewById(R.id.iv_replay).performClick();
        assertFalse(game.winDialog.isShowing());
        for (int i = 0; i < 4; i++)
            assertTrue(cell(game.greenPieces[i]) >= 76 && cell(game.greenPieces[i]) <= 79);
        assertEquals("1", game.greenScore.getText().toString());

        game.declareWinner('g');
        game.winDialog.findViewById(R.id.iv_home).performClick();
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), home.getComponent().getClassName());
        // Home starts the main menu as a new task and clears the task stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
