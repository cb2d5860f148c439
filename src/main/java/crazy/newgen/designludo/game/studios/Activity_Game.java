/*
 * Runs a four-colour Ludo game on 92 cell layouts indexed 0..91. Each piece is an ImageView whose
 * tag holds its cell index, and occupancy, redraws and the saved game are all rebuilt from those
 * tags. rollDice passes a number to a runnable; once diceValue is set, markCellGlows lights the
 * current colour's movable pieces. A human tap (onTouch) or the AI (playNextMove) then calls
 * movePiece, which captures, walks the piece with delayed runnables and posts a turn tick.
 * advanceTurn redraws the board, checks for a win, and then either passes the turn or grants
 * another roll on a six.
 */
package crazy.newgen.designludo.game.studios;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.Move;
import crazy.newgen.designludo.game.studios.core.MoveView;
import crazy.newgen.designludo.game.studios.core.Pawn;
import crazy.newgen.designludo.game.studios.core.PlayerType;
import crazy.newgen.designludo.game.studios.core.SoundManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Every board cell registers this activity as its touch listener, so all taps on the board arrive
 * in onTouch.
 */
public class Activity_Game extends Activity implements View.OnTouchListener {

	PowerManager.WakeLock wakeLock;
	PowerManager powerManager;
	/**
	 * One-shot flags set by declareWinner. showWinDialog shows the box of the first flag that is
	 * set and clears only that flag.
	 */
	private boolean blueWon;
	private boolean yellowWon;
	private boolean redWon;
	private boolean greenWon;
	Dialog winDialog;
	private ImageView homeButton;
	private ImageView replayButton;
	private RelativeLayout greenWinBox;
	private RelativeLayout yellowWinBox;
	private RelativeLayout redWinBox;
	private RelativeLayout blueWinBox;
	private TextView yellowScoreText;
	private TextView redScoreText;
	private TextView blueScoreText;
	private TextView greenScoreText;
	InterstitialAd interstitialAd;
	RelativeLayout rootLayout;
	ImageView greenIcon;
	ImageView redIcon;
	ImageView blueIcon;
	ImageView yellowIcon;
	LinearLayout redLayout;
	LinearLayout blueLayout;
	LinearLayout greenLayout;
	LinearLayout yellowLayout;
	/**
	 * Set by movePiece: true when the move sent at least one opposing piece back to its yard.
	 */
	boolean pieceCaptured;
	SoundManager soundManager;
	int cellWidth;
	/**
	 * Board size: cells 0..71 form the track and home columns, 72..75 are the four finish cells,
	 * and 76..91 are the four yards of four cells each.
	 */
	int cellCount = 92;
	TextView redScore;
	TextView blueScore;
	TextView greenScore;
	TextView yellowScore;
	Button rollButton;
	ImageView diceView;
	AnimationDrawable diceAnimation;
	LinearLayout.LayoutParams cellParams;
	private SharedPreferences.Editor soundEditor;
	/**
	 * Colour whose turn it is: 'g', 'r', 'b' or 'y'. These map to players index 0, 1, 2 and 3 in
	 * every method here.
	 */
	char turnColor = 'r';
	int yellowPoints = 0;
	int bluePoints = 0;
	Button turnButton;
	/**
	 * Milliseconds before the next player's turn, and also the delay before the board is shown in
	 * onCreate.
	 */
	int turnDelay = 1100;
	/**
	 * Milliseconds per step of a walking piece. movePiece derives its turn-tick delay from it, and
	 * animatePieceMove uses it to reveal the piece.
	 */
	int stepDelay = 200;
	/**
	 * Current roll 1..6, or 0 while the dice spins. findTargetCell walks this many steps, and
	 * markCellGlows uses it to decide which pieces light up.
	 */
	int diceValue = 0;
	/**
	 * Four pieces per colour. An array exists only for a seat whose type is not none, so uses
	 * either check the seat type or rely on turnColor being an active colour.
	 */
	Pawn[] redPieces;
	Pawn[] bluePieces;
	Pawn[] yellowPieces;
	int winCount = 0;
	/**
	 * Raw list of Move objects rebuilt by collectMoveOptions for the AI; playNextMove empties it
	 * before each rebuild.
	 */
	ArrayList moves = new ArrayList();
	/**
	 * cells[i] is the layout for board cell i; bindCellViews fills the array and tags each cell
	 * with its own index.
	 */
	RelativeLayout[] cells;
	MoveView moveView;
	int greenPoints = 0;
	/**
	 * When true, the dice sound is muted, scheduleAiTurn posts nothing and playNextMove makes no
	 * move.
	 */
	boolean suspended = false;
	/**
	 * 'z' means no colour. chooseStartingPlayer stores the drawn starting colour here, and
	 * onCreate copies turnColor into it on resume.
	 */
	char pendingColor = 'z';
	/**
	 * Set by loadGame when a nonempty turn was saved. onCreate then skips placing fresh pieces and
	 * drawing a starter.
	 */
	boolean hasSavedGame = false;
	int redPoints = 0;
	RelativeLayout drawLayer;
	Button soundButton;
	/**
	 * Holds the player line-up (type and name per seat), the sound and resume flags and the screen
	 * size read throughout this activity.
	 */
	GameState gameState = GameState.getInstance();
	/**
	 * Scratch buffer for getLocationOnScreen, reused by animatePieceMove for both ends of a move.
	 */
	int[] location = new int[2];
	/**
	 * Per-cell owner: 'e' for empty, or the colour char of a piece standing there. updateOccupancy
	 * rebuilds it from the piece tags.
	 */
	char[] cellOwner;
	/**
	 * True where the current colour has a piece it may move with diceValue; findTargetCell refuses
	 * every other cell.
	 */
	boolean[] glowCells;
	Pawn[] greenPieces;
	int cellHeight;

	/**
	 * Sets each seat's avatar from a drawable named "player" plus the player's name, looked up at
	 * runtime. getIdentifier returns 0 for an unknown name, which leaves no background. Inactive
	 * seats get the transparent glow.
	 */
	private void updatePlayerIcons() {
		if (gameState.players[0].type != PlayerType.none)
			greenIcon.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[0].name, "drawable", getPackageName()));
		else
			greenIcon.setBackgroundResource(R.drawable.playerglow_transparent);
		if (gameState.players[1].type != PlayerType.none)
			redIcon.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[1].name, "drawable", getPackageName()));
		else
			redIcon.setBackgroundResource(R.drawable.playerglow_transparent);
		if (gameState.players[2].type != PlayerType.none)
			blueIcon.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[2].name, "drawable", getPackageName()));
		else
			blueIcon.setBackgroundResource(R.drawable.playerglow_transparent);
		if (gameState.players[3].type != PlayerType.none)
			yellowIcon.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[3].name, "drawable", getPackageName()));
		else
			yellowIcon.setBackgroundResource(R.drawable.playerglow_transparent);
	}

	/**
	 * Creates the interstitial and starts loading it at once, so onBackPressed can show it if it
	 * has finished loading by then.
	 */
	private void setupAds() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial));

		interstitialAd.setAdListener(new GameAdCloseListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);		

	}


	/**
	 * Carries out one move of pieceView from fromCell to toCell, a target already worked out by
	 * findTargetCell. Captures are settled against the final target before the piece moves; cells
	 * passed over on the way are left alone.
	 */
	private void movePiece(int fromCell, int toCell, ImageView pieceView) {

		boolean pawnSafe;

		// The snapshot is written before any tag changes, so undo (loadGame) returns to the
		// position just before this human move.
		if (isHumanTurn(this.turnColor))
			saveGame();

		// cellOwner must reflect the current tags before the capture test below.
		this.updateOccupancy();

		// No capture when the target is empty, holds the mover's own colour, or is a start cell
		// (green 1, red 41, yellow 66, blue 34) held by the colour that starts there. Example: red
		// landing on 1 while a green piece sits there captures nothing.
		if ((turnColor == cellOwner[toCell]) || (cellOwner[toCell] == 'e') || (cellOwner[toCell] == 'g' && toCell == 1) || (cellOwner[toCell] == 'r' && toCell == 41) || (cellOwner[toCell] == 'y' && toCell == 66) || (cellOwner[toCell] == 'b' && toCell == 34))
			pieceCaptured = false;
		else {
			// cellOwner keeps one colour per cell, so only that colour's pieces are sent back,
			// even if two colours share the target.
			Pawn victims[] = null;
			if (cellOwner[toCell] == 'g')
				victims = greenPieces;
			else if (cellOwner[toCell] == 'r')
				victims = redPieces;
			else if (cellOwner[toCell] == 'b')
				victims = bluePieces;
			else if (cellOwner[toCell] == 'y')
				victims = yellowPieces;

			pieceCaptured = false;
			// Every opponent piece on toCell goes back to a yard cell. findFreeHomeCell recomputes
			// occupancy on each call, so two captured pieces get different yard cells.
			for (int k = 0; k < 4; k++)
				if (Integer.parseInt("" + victims[k].view.getTag()) == toCell) {
					// The tag becomes an Integer, not a String; every reader converts it through
					// "" + tag, so both forms work. The view itself stays in this cell until
					// resetPieceViews redraws the board from the tags.
					victims[k].view.setTag(this.findFreeHomeCell(cellOwner[toCell]));
					pieceCaptured = true;
				}
		}

		// A colour lands on its own start cell only when leaving the yard, because nextCellOnTrack
		// turns each colour into its home column before its start comes round again. That case is
		// a single jump, not a walk.
		if (turnColor == 'g' && toCell == 1 || turnColor == 'r' && toCell == 41 || turnColor == 'y' && toCell == 66 || turnColor == 'b' && toCell == 34)
			pawnSafe = true;
		else
			pawnSafe = false;

		if (pawnSafe) {
			try {
				cells[fromCell].removeView(pieceView);
			} catch (Exception ex) {
			}
			// The view is moved and tagged here directly because nextCellOnTrack leaves yard cells
			// unchanged, so a walk from the yard would go nowhere.
			cells[toCell].addView(pieceView, cellParams);
			pieceView.setTag("" + toCell);
			this.animatePieceMove(this.turnColor, pieceView, cells[toCell], cells[fromCell]);
			this.soundManager.playMoveSound();
		} else {
			this.stepPieceForward(0, fromCell, pieceView);
		}

		try {
			android.os.Handler turnHandler = new android.os.Handler();
			Runnable turnRunnable = new TurnTickRunnable(this);
			// The tick is timed to fire just after the last step. Steps run at 0, 200, 400 ... ms,
			// so with a roll of 4 the last runs at 600 ms and the tick at 50 + 200 * 3 = 650 ms. A
			// yard exit needs only the 50 ms.
			turnHandler.postDelayed(turnRunnable, (pawnSafe) ? 50 : 50 + (this.stepDelay * (this.diceValue - 1)));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns the cell a piece on sourceCell would reach with diceValue for turnColor, or -1 if
	 * that cell is not lit. A lit yard cell maps straight to the colour's start cell; any other
	 * lit cell is walked one nextCellOnTrack step at a time. Example: green on 9 with a 2 goes 9,
	 * 10, 11. With diceValue 0 the result is sourceCell itself. A turnColor outside g, r, b, y
	 * returns -1.
	 */
	private int findTargetCell(int sourceCell) {

		int targetCell = -1;

		if (turnColor == 'g') {
			if (!glowCells[sourceCell])
				targetCell = -1;
			else {
				// Green's yard cells are lit only on a six (see markCellGlows), so this jump to
				// start cell 1 needs no roll check of its own.
				if (sourceCell == 77 || sourceCell == 76 || sourceCell == 79 || sourceCell == 78)
					targetCell = 1;
				else {
					targetCell = sourceCell;
					// nextCellOnTrack reads turnColor at branch cells, so the walk follows this
					// colour's own home column.
					for (int k = 0; k < diceValue; k++) {
						targetCell = nextCellOnTrack(sourceCell);
						sourceCell = targetCell;
					}
				}
			}
		} else if (turnColor == 'r') {
			if (!glowCells[sourceCell])
				targetCell = -1;
			else {
				if (sourceCell == 80 || sourceCell == 81 || sourceCell == 82 || sourceCell == 83)
					targetCell = 41;
				else {
					targetCell = sourceCell;
					for (int k = 0; k < diceValue; k++) {
						targetCell = nextCellOnTrack(sourceCell);
						sourceCell = targetCell;
					}
				}
			}
		} else if (turnColor == 'b') {
			if (!glowCells[sourceCell])
				targetCell = -1;
			else {
				if (sourceCell == 88 || sourceCell == 89 || sourceCell == 90 || sourceCell == 91)
					targetCell = 34;
				else {
					targetCell = sourceCell;
					for (int k = 0; k < diceValue; k++) {
						targetCell = nextCellOnTrack(sourceCell);
						sourceCell = targetCell;
					}
				}
			}
		} else if (turnColor == 'y') {
			if (!glowCells[sourceCell])
				targetCell = -1;
			else {
				if (sourceCell == 84 || sourceCell == 85 || sourceCell == 86 || sourceCell == 87)
					targetCell = 66;
				else {
					targetCell = sourceCell;
					for (int k = 0; k < diceValue; k++) {
						targetCell = nextCellOnTrack(sourceCell);
						sourceCell = targetCell;
					}
				}
			}
		}

		return targetCell;
		
	}

	/**
	 * Moves the piece one cell per call; count is the number of steps already made, and the walk
	 * stops once count reaches diceValue. Each call reparents the view and updates its tag at
	 * once, so occupancy tracks the piece mid-walk. It then animates, plays a sound and posts
	 * PieceMoveRunnable with count + 1 and the new cell after stepDelay.
	 */
	final void stepPieceForward(int count, int fromCell, ImageView pieceView) {
		if (count < diceValue) {

			int nextCell = nextCellOnTrack(fromCell);

			try {
				// Any exception from detaching is swallowed and the view is still added to the
				// next cell.
				cells[fromCell].removeView(pieceView);
			} catch (Exception ex) {
			}
			cells[nextCell].addView(pieceView, cellParams);
			pieceView.setTag("" + nextCell);
			this.animatePieceMove(turnColor, pieceView, cells[nextCell], cells[fromCell]);
			this.soundManager.playMoveSound();

			int nextCount = count + 1;
			fromCell = nextCell;

			try {
				android.os.Handler stepHandler = new android.os.Handler();
				Runnable stepRunnable = new PieceMoveRunnable(this, nextCount, fromCell, pieceView);
				stepHandler.postDelayed(stepRunnable, stepDelay);
			} catch (Exception ex) {
			}
		}
	}

	// ::::::::Find a free cell in the player's home which is free so that we
	// can send the player occupying that cell to that free place::::::::::
	private int findFreeHomeCell(char player) {

		// Reads fresh occupancy, so a piece sent back a moment earlier counts as occupying its
		// yard cell. Cells are tried in a fixed order per colour. The result is -1 when all four
		// are full or player is not a colour char.
		updateOccupancy();

		if (player == 'g') {
			if (cellOwner[77] == 'e')
				return 77;
			else if (cellOwner[76] == 'e')
				return 76;
			else if (cellOwner[79] == 'e')
				return 79;
			else if (cellOwner[78] == 'e')
				return 78;
		}
		
		if (player == 'r') {
			if (cellOwner[80] == 'e')
				return 80;
			else if (cellOwner[81] == 'e')
				return 81;
			else if (cellOwner[82] == 'e')
				return 82;
			else if (cellOwner[83] == 'e')
				return 83;
		}
		
		if (player == 'y') {
			if (cellOwner[85] == 'e')
				return 85;
			else if (cellOwner[84] == 'e')
				return 84;
			else if (cellOwner[86] == 'e')
				return 86;
			else if (cellOwner[87] == 'e')
				return 87;
		}
		
		if (player == 'b') {
			if (cellOwner[88] == 'e')
				return 88;
			else if (cellOwner[89] == 'e')
				return 89;
			else if (cellOwner[90] == 'e')
				return 90;
			else if (cellOwner[91] == 'e')
				return 91;
		}
		
		return -1;
	}

	// ::::::transparent the default values and highlight the color of player
	// only to whom the turn belongs to::::::::
	private void highlightTurnLayout() {
		
		// All four panels are cleared first, so only one panel ever glows.
		yellowLayout.setBackgroundResource(R.drawable.playerglow_transparent);
		redLayout.setBackgroundResource(R.drawable.playerglow_transparent);
		greenLayout.setBackgroundResource(R.drawable.playerglow_transparent);
		blueLayout.setBackgroundResource(R.drawable.playerglow_transparent);

		if (turnColor == 'r')
			redLayout.setBackgroundResource(R.drawable.playerglow);
		else if (turnColor == 'b')
			blueLayout.setBackgroundResource(R.drawable.playerglow);
		else if (turnColor == 'y')
			yellowLayout.setBackgroundResource(R.drawable.playerglow);
		else if (turnColor == 'g')
			greenLayout.setBackgroundResource(R.drawable.playerglow);
		
	}

	/**
	 * Builds a fresh untitled dialog from layout_win on each call. It shows only the winner's box
	 * and clears that winner's flag, so a later win starts clean.
	 */
	private void showWinDialog() {
		winDialog = new Dialog(this);
		winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		winDialog.setContentView(R.layout.layout_win);
		winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		greenWinBox = (RelativeLayout) winDialog.findViewById(R.id.rl_green);
		greenScoreText = (TextView) winDialog.findViewById(R.id.txt_green_score);
		yellowWinBox = (RelativeLayout) winDialog.findViewById(R.id.rl_yellow);
		yellowScoreText = (TextView) winDialog.findViewById(R.id.txt_yellow_score);
		redWinBox = (RelativeLayout) winDialog.findViewById(R.id.rl_red);
		redScoreText = (TextView) winDialog.findViewById(R.id.txt_red_score);
		blueWinBox = (RelativeLayout) winDialog.findViewById(R.id.rl_blue);
		blueScoreText = (TextView) winDialog.findViewById(R.id.txt_blue_score);

		// Flags are checked in the order green, yellow, red, blue. With several set, the first in
		// that order is shown and the others stay set for the next call.
		if (greenWon) {

			greenWinBox.setVisibility(View.VISIBLE);
			yellowWinBox.setVisibility(View.GONE);
			redWinBox.setVisibility(View.GONE);
			blueWinBox.setVisibility(View.GONE);
			greenWon = false;

		} else if (yellowWon) {

			greenWinBox.setVisibility(View.GONE);
			yellowWinBox.setVisibility(View.VISIBLE);
			redWinBox.setVisibility(View.GONE);
			blueWinBox.setVisibility(View.GONE);
			yellowWon = false;

		} else if (redWon) {

			greenWinBox.setVisibility(View.GONE);
			yellowWinBox.setVisibility(View.GONE);
			redWinBox.setVisibility(View.VISIBLE);
			blueWinBox.setVisibility(View.GONE);
			redWon = false;

		} else if (blueWon) {

			greenWinBox.setVisibility(View.GONE);
			yellowWinBox.setVisibility(View.GONE);
			redWinBox.setVisibility(View.GONE);
			blueWinBox.setVisibility(View.VISIBLE);
			blueWon = false;

		}
		

		homeButton = (ImageView) winDialog.findViewById(R.id.iv_home);
		homeButton.setOnClickListener(new GameMenuHomeListener(this));

		replayButton = (ImageView) winDialog.findViewById(R.id.iv_replay);
		replayButton.setOnClickListener(new ReplayClickListener(this));

		winDialog.show();
		// Size changes are applied after show(). copyFrom keeps the window's other attributes
		// while width and height become MATCH_PARENT.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = winDialog.getWindow();
		lp.copyFrom(window.getAttributes());

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
	}
	
	/**
	 * Starts the dice animation and posts DiceRolledRunnable with a number in 1..6 after 1500 ms.
	 * diceValue stays 0 in the meantime, so findTargetCell would walk no steps.
	 */
	final boolean rollDice() {

		try { System.gc(); } catch (Exception ex) { }

		// A one-element array is passed to DiceRolledRunnable, which gets a reference to it. The
		// return below reads it at once, before the 1500 ms post can run, so the value returned is
		// the initial true.
		final boolean actionTaken[] = { true };
		Random random = new Random();
		this.diceValue = 0;
		this.rollButton.setVisibility(View.INVISIBLE);
		if (!this.suspended)
			this.soundManager.playDiceSound();
		// nextInt(6) gives 0..5, so number is 1..6. It is handed to the runnable rather than
		// stored in diceValue here.
		int number = random.nextInt(6) + 1;
		this.diceView.setVisibility(View.VISIBLE);
		this.diceView.setBackgroundResource(R.drawable.spinner);
		// The cast holds only while the spinner resource is an AnimationDrawable.
		this.diceAnimation = (AnimationDrawable) diceView.getBackground();
		this.diceAnimation.start();

		try {
			new android.os.Handler().postDelayed(new DiceRolledRunnable(this, number, actionTaken), 1500L);
		} catch (Exception ex) { }
		return actionTaken[0];
	}

	// ::::::Create the four pieces of each active player, each tagged "-1"
	// until it is placed on a cell ::::::::::::
	private void createPieceViews() {
		
		// Arrays are built only for active seats. An inactive seat keeps whatever array it had,
		// which is null on the first call.
		if (gameState.players[0].type != PlayerType.none) {
			greenPieces = new Pawn[4];
			for (int i = 0; i < 4; i++) {
				greenPieces[i] = new Pawn();
				greenPieces[i].view = new ImageView(this);
				greenPieces[i].view.setBackgroundResource(R.drawable.z_green);
				// "-1" is not a cell. placeInitialPieces or loadGame must set a real index before
				// any code uses the tag to index cells.
				greenPieces[i].view.setTag("-1");
			}
		}

		if (gameState.players[1].type != PlayerType.none) {
			redPieces = new Pawn[4];
			for (int i = 0; i < 4; i++) {
				redPieces[i] = new Pawn();
				redPieces[i].view = new ImageView(this);
				redPieces[i].view.setBackgroundResource(R.drawable.z_red);
				redPieces[i].view.setTag("-1");
			}
		}

		if (gameState.players[2].type != PlayerType.none) {
			bluePieces = new Pawn[4];
			for (int i = 0; i < 4; i++) {
				bluePieces[i] = new Pawn();
				bluePieces[i].view = new ImageView(this);
				bluePieces[i].view.setBackgroundResource(R.drawable.z_blue);
				bluePieces[i].view.setTag("-1");
			}
		}

		if (gameState.players[3].type != PlayerType.none) {
			yellowPieces = new Pawn[4];
			for (int i = 0; i < 4; i++) {
				yellowPieces[i] = new Pawn();
				yellowPieces[i].view = new ImageView(this);
				yellowPieces[i].view.setBackgroundResource(R.drawable.z_yellow);
				yellowPieces[i].view.setTag("-1");
			}
		}

	}
	
	// :::::::Bind each cell with a tag and set a touch listener on each cell::::::
	private void bindCellViews() {

		// cells[i] is bound to the view with id cell_(i+1), so a board index is one less than the
		// number in its id.
		this.cells[0] = ((RelativeLayout) this.findViewById(R.id.cell_1));
		this.cells[1] = ((RelativeLayout) this.findViewById(R.id.cell_2));
		this.cells[2] = ((RelativeLayout) this.findViewById(R.id.cell_3));
		this.cells[3] = ((RelativeLayout) this.findViewById(R.id.cell_4));
		this.cells[4] = ((RelativeLayout) this.findViewById(R.id.cell_5));
		this.cells[5] = ((RelativeLayout) this.findViewById(R.id.cell_6));
		this.cells[6] = ((RelativeLayout) this.findViewById(R.id.cell_7));
		this.cells[7] = ((RelativeLayout) this.findViewById(R.id.cell_8));
		this.cells[8] = ((RelativeLayout) this.findViewById(R.id.cell_9));
		this.cells[9] = ((RelativeLayout) this.findViewById(R.id.cell_10));
		this.cells[10] = ((RelativeLayout) this.findViewById(R.id.cell_11));
		this.cells[11] = ((RelativeLayout) this.findViewById(R.id.cell_12));
		this.cells[12] = ((RelativeLayout) this.findViewById(R.id.cell_13));
		this.cells[13] = ((RelativeLayout) this.findViewById(R.id.cell_14));
		this.cells[14] = ((RelativeLayout) this.findViewById(R.id.cell_15));
		this.cells[15] = ((RelativeLayout) this.findViewById(R.id.cell_16));
		this.cells[16] = ((RelativeLayout) this.findViewById(R.id.cell_17));
		this.cells[17] = ((RelativeLayout) this.findViewById(R.id.cell_18));
		this.cells[18] = ((RelativeLayout) this.findViewById(R.id.cell_19));
		this.cells[19] = ((RelativeLayout) this.findViewById(R.id.cell_20));
		this.cells[20] = ((RelativeLayout) this.findViewById(R.id.cell_21));
		this.cells[21] = ((RelativeLayout) this.findViewById(R.id.cell_22));
		this.cells[22] = ((RelativeLayout) this.findViewById(R.id.cell_23));
		this.cells[23] = ((RelativeLayout) this.findViewById(R.id.cell_24));
		this.cells[24] = ((RelativeLayout) this.findViewById(R.id.cell_25));
		this.cells[25] = ((RelativeLayout) this.findViewById(R.id.cell_26));
		this.cells[26] = ((RelativeLayout) this.findViewById(R.id.cell_27));
		this.cells[27] = ((RelativeLayout) this.findViewById(R.id.cell_28));
		this.cells[28] = ((RelativeLayout) this.findViewById(R.id.cell_29));
		this.cells[29] = ((RelativeLayout) this.findViewById(R.id.cell_30));
		this.cells[30] = ((RelativeLayout) this.findViewById(R.id.cell_31));
		this.cells[31] = ((RelativeLayout) this.findViewById(R.id.cell_32));
		this.cells[32] = ((RelativeLayout) this.findViewById(R.id.cell_33));
		this.cells[33] = ((RelativeLayout) this.findViewById(R.id.cell_34));
		this.cells[34] = ((RelativeLayout) this.findViewById(R.id.cell_35));
		this.cells[35] = ((RelativeLayout) this.findViewById(R.id.cell_36));
		this.cells[36] = ((RelativeLayout) this.findViewById(R.id.cell_37));
		this.cells[37] = ((RelativeLayout) this.findViewById(R.id.cell_38));
		this.cells[38] = ((RelativeLayout) this.findViewById(R.id.cell_39));
		this.cells[39] = ((RelativeLayout) this.findViewById(R.id.cell_40));
		this.cells[40] = ((RelativeLayout) this.findViewById(R.id.cell_41));
		this.cells[41] = ((RelativeLayout) this.findViewById(R.id.cell_42));
		this.cells[42] = ((RelativeLayout) this.findViewById(R.id.cell_43));
		this.cells[43] = ((RelativeLayout) this.findViewById(R.id.cell_44));
		this.cells[44] = ((RelativeLayout) this.findViewById(R.id.cell_45));
		this.cells[45] = ((RelativeLayout) this.findViewById(R.id.cell_46));
		this.cells[46] = ((RelativeLayout) this.findViewById(R.id.cell_47));
		this.cells[47] = ((RelativeLayout) this.findViewById(R.id.cell_48));
		this.cells[48] = ((RelativeLayout) this.findViewById(R.id.cell_49));
		this.cells[49] = ((RelativeLayout) this.findViewById(R.id.cell_50));
		this.cells[50] = ((RelativeLayout) this.findViewById(R.id.cell_51));
		this.cells[51] = ((RelativeLayout) this.findViewById(R.id.cell_52));
		this.cells[52] = ((RelativeLayout) this.findViewById(R.id.cell_53));
		this.cells[53] = ((RelativeLayout) this.findViewById(R.id.cell_54));
		this.cells[54] = ((RelativeLayout) this.findViewById(R.id.cell_55));
		this.cells[55] = ((RelativeLayout) this.findViewById(R.id.cell_56));
		this.cells[56] = ((RelativeLayout) this.findViewById(R.id.cell_57));
		this.cells[57] = ((RelativeLayout) this.findViewById(R.id.cell_58));
		this.cells[58] = ((RelativeLayout) this.findViewById(R.id.cell_59));
		this.cells[59] = ((RelativeLayout) this.findViewById(R.id.cell_60));
		this.cells[60] = ((RelativeLayout) this.findViewById(R.id.cell_61));
		this.cells[61] = ((RelativeLayout) this.findViewById(R.id.cell_62));
		this.cells[62] = ((RelativeLayout) this.findViewById(R.id.cell_63));
		this.cells[63] = ((RelativeLayout) this.findViewById(R.id.cell_64));
		this.cells[64] = ((RelativeLayout) this.findViewById(R.id.cell_65));
		this.cells[65] = ((RelativeLayout) this.findViewById(R.id.cell_66));
		this.cells[66] = ((RelativeLayout) this.findViewById(R.id.cell_67));
		this.cells[67] = ((RelativeLayout) this.findViewById(R.id.cell_68));
		this.cells[68] = ((RelativeLayout) this.findViewById(R.id.cell_69));
		this.cells[69] = ((RelativeLayout) this.findViewById(R.id.cell_70));
		this.cells[70] = ((RelativeLayout) this.findViewById(R.id.cell_71));
		this.cells[71] = ((RelativeLayout) this.findViewById(R.id.cell_72));
		this.cells[72] = ((RelativeLayout) this.findViewById(R.id.cell_73));
		this.cells[73] = ((RelativeLayout) this.findViewById(R.id.cell_74));
		this.cells[74] = ((RelativeLayout) this.findViewById(R.id.cell_75));
		this.cells[75] = ((RelativeLayout) this.findViewById(R.id.cell_76));
		this.cells[76] = ((RelativeLayout) this.findViewById(R.id.cell_77));
		this.cells[77] = ((RelativeLayout) this.findViewById(R.id.cell_78));
		this.cells[78] = ((RelativeLayout) this.findViewById(R.id.cell_79));
		this.cells[79] = ((RelativeLayout) this.findViewById(R.id.cell_80));
		this.cells[80] = ((RelativeLayout) this.findViewById(R.id.cell_81));
		this.cells[81] = ((RelativeLayout) this.findViewById(R.id.cell_82));
		this.cells[82] = ((RelativeLayout) this.findViewById(R.id.cell_83));
		this.cells[83] = ((RelativeLayout) this.findViewById(R.id.cell_84));
		this.cells[84] = ((RelativeLayout) this.findViewById(R.id.cell_85));
		this.cells[85] = ((RelativeLayout) this.findViewById(R.id.cell_86));
		this.cells[86] = ((RelativeLayout) this.findViewById(R.id.cell_87));
		this.cells[87] = ((RelativeLayout) this.findViewById(R.id.cell_88));
		this.cells[88] = ((RelativeLayout) this.findViewById(R.id.cell_89));
		this.cells[89] = ((RelativeLayout) this.findViewById(R.id.cell_90));
		this.cells[90] = ((RelativeLayout) this.findViewById(R.id.cell_91));
		this.cells[91] = ((RelativeLayout) this.findViewById(R.id.cell_92));

		// The tag lets onTouch turn a touched cell back into its index.
		for (int i = 0; i < this.cellCount; i++) {
			this.cells[i].setTag("" + i);
			this.cells[i].setOnTouchListener(this);
		}
	}

	//:::::::Show the current player's colour on the turn button and highlight that player:::::::
	private void updateTurnButton() {
		
		if (turnColor == 'r')
			turnButton.setBackgroundResource(R.drawable.z_red);
		else if (turnColor == 'g')
			turnButton.setBackgroundResource(R.drawable.z_green);
		else if (turnColor == 'b')
			turnButton.setBackgroundResource(R.drawable.z_blue);
		else if (turnColor == 'y')
			turnButton.setBackgroundResource(R.drawable.z_yellow);
		
		// Keeps the side panel highlight in step with the turn button.
		highlightTurnLayout();
	}

	// :::for each piece of each user if a piece of that user is in the track &
	// the dice value is valid then show glow on the cell
	// containing that piece for that user
	final void markCellGlows() {

		// Only the current colour's four pieces are read, so that colour must be active or its
		// array is null.
		if (turnColor == 'g') {
			int m1, m2, m3, m4;
			m1 = Integer.parseInt("" + this.greenPieces[0].view.getTag());
			m2 = Integer.parseInt("" + this.greenPieces[1].view.getTag());
			m3 = Integer.parseInt("" + this.greenPieces[2].view.getTag());
			m4 = Integer.parseInt("" + this.greenPieces[3].view.getTag());
			// Only the flags are cleared here. Glow backgrounds left from earlier stay until
			// colorTrackCells repaints.
			this.clearGlowCells();
			// A piece in the green yard (76..79) is lit only on a six.
			if ((m1 == 77 || m1 == 76 || m1 == 79 || m1 == 78) && diceValue == 6) {
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 == 77 || m2 == 76 || m2 == 79 || m2 == 78) && diceValue == 6) {
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 == 77 || m3 == 76 || m3 == 79 || m3 == 78) && diceValue == 6) {
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 == 77 || m4 == 76 || m4 == 79 || m4 == 78) && diceValue == 6) {
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			// Any piece neither in the yard nor on finish cell 74 is lit for any roll; the home
			// column check below may unlight it again.
			if ((m1 != 77 && m1 != 76 && m1 != 79 && m1 != 78) && m1 != 74) {				
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 != 77 && m2 != 76 && m2 != 79 && m2 != 78) && m2 != 74) {				
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 != 77 && m3 != 76 && m3 != 79 && m3 != 78) && m3 != 74) {				
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 != 77 && m4 != 76 && m4 != 79 && m4 != 78) && m4 != 74) {				
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			// Home column pieces whose roll would overshoot finish 74 are unlit and repainted
			// green. Example: from 9, three steps reach 74 (10, 11, 74), so 9 is unlit for any
			// roll above 3.
			if ((m1 == 7 && diceValue > 5) || (m1 == 8 && diceValue > 4) || (m1 == 9 && diceValue > 3) || (m1 == 10 && diceValue > 2) || (m1 == 11 && diceValue > 1)) {				
				glowCells[m1] = false;
				cells[m1].setBackgroundResource(R.drawable.z_square_green);
			}
			if ((m2 == 7 && diceValue > 5) || (m2 == 8 && diceValue > 4) || (m2 == 9 && diceValue > 3) || (m2 == 10 && diceValue > 2) || (m2 == 11 && diceValue > 1)) {				
				glowCells[m2] = false;
				cells[m2].setBackgroundResource(R.drawable.z_square_green);
			}
			if ((m3 == 7 && diceValue > 5) || (m3 == 8 && diceValue > 4) || (m3 == 9 && diceValue > 3) || (m3 == 10 && diceValue > 2) || (m3 == 11 && diceValue > 1)) {				
				glowCells[m3] = false;
				cells[m3].setBackgroundResource(R.drawable.z_square_green);
			}
			if ((m4 == 7 && diceValue > 5) || (m4 == 8 && diceValue > 4) || (m4 == 9 && diceValue > 3) || (m4 == 10 && diceValue > 2) || (m4 == 11 && diceValue > 1)) {				
				glowCells[m4] = false;
				cells[m4].setBackgroundResource(R.drawable.z_square_green);
			}

		} else if (turnColor == 'r') {

			// Red: yard 80..83, finish 72, and home column 40, 43, 46, 49, 52, checked below in
			// the same three stages as green.
			int m1, m2, m3, m4;
			m1 = Integer.parseInt("" + this.redPieces[0].view.getTag());
			m2 = Integer.parseInt("" + this.redPieces[1].view.getTag());
			m3 = Integer.parseInt("" + this.redPieces[2].view.getTag());
			m4 = Integer.parseInt("" + this.redPieces[3].view.getTag());
			this.clearGlowCells();
			if ((m1 == 81 || m1 == 80 || m1 == 83 || m1 == 82) && diceValue == 6) {
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 == 81 || m2 == 80 || m2 == 83 || m2 == 82) && diceValue == 6) {
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 == 81 || m3 == 80 || m3 == 83 || m3 == 82) && diceValue == 6) {
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 == 81 || m4 == 80 || m4 == 83 || m4 == 82) && diceValue == 6) {
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			if ((m1 != 81 && m1 != 80 && m1 != 83 && m1 != 82) && m1 != 72) {				
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 != 81 && m2 != 80 && m2 != 83 && m2 != 82) && m2 != 72) {				
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 != 81 && m3 != 80 && m3 != 83 && m3 != 82) && m3 != 72) {				
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 != 81 && m4 != 80 && m4 != 83 && m4 != 82) && m4 != 72) {				
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			// From 40, five steps reach 72 (43, 46, 49, 52, 72), so 40 is unlit only on a six;
			// from 52 only a 1 fits.
			if ((m1 == 40 && diceValue > 5) || (m1 == 43 && diceValue > 4) || (m1 == 46 && diceValue > 3) || (m1 == 49 && diceValue > 2) || (m1 == 52 && diceValue > 1)) {				
				glowCells[m1] = false;
				cells[m1].setBackgroundResource(R.drawable.z_square_red);
			}
			if ((m2 == 40 && diceValue > 5) || (m2 == 43 && diceValue > 4) || (m2 == 46 && diceValue > 3) || (m2 == 49 && diceValue > 2) || (m2 == 52 && diceValue > 1)) {				
				glowCells[m2] = false;
				cells[m2].setBackgroundResource(R.drawable.z_square_red);
			}
			if ((m3 == 40 && diceValue > 5) || (m3 == 43 && diceValue > 4) || (m3 == 46 && diceValue > 3) || (m3 == 49 && diceValue > 2) || (m3 == 52 && diceValue > 1)) {				
				glowCells[m3] = false;
				cells[m3].setBackgroundResource(R.drawable.z_square_red);
			}
			if ((m4 == 40 && diceValue > 5) || (m4 == 43 && diceValue > 4) || (m4 == 46 && diceValue > 3) || (m4 == 49 && diceValue > 2) || (m4 == 52 && diceValue > 1)) {				
				glowCells[m4] = false;
				cells[m4].setBackgroundResource(R.drawable.z_square_red);
			}

		} else if (turnColor == 'b') {

			// Blue: yard 88..91 and finish 75. Its home column is numbered downward: 28, 27, 26,
			// 25, 24.
			int m1, m2, m3, m4;
			m1 = Integer.parseInt("" + this.bluePieces[0].view.getTag());
			m2 = Integer.parseInt("" + this.bluePieces[1].view.getTag());
			m3 = Integer.parseInt("" + this.bluePieces[2].view.getTag());
			m4 = Integer.parseInt("" + this.bluePieces[3].view.getTag());
			this.clearGlowCells();
			if ((m1 == 89 || m1 == 88 || m1 == 90 || m1 == 91) && diceValue == 6) {
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 == 89 || m2 == 88 || m2 == 90 || m2 == 91) && diceValue == 6) {
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 == 89 || m3 == 88 || m3 == 90 || m3 == 91) && diceValue == 6) {
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 == 89 || m4 == 88 || m4 == 90 || m4 == 91) && diceValue == 6) {
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			if ((m1 != 89 && m1 != 88 && m1 != 90 && m1 != 91) && m1 != 75) {				
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 != 89 && m2 != 88 && m2 != 90 && m2 != 91) && m2 != 75) {				
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 != 89 && m3 != 88 && m3 != 90 && m3 != 91) && m3 != 75) {				
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 != 89 && m4 != 88 && m4 != 90 && m4 != 91) && m4 != 75) {				
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			// From 28, five steps reach 75 (27, 26, 25, 24, 75); from 24 only a 1 fits.
			if ((m1 == 28 && diceValue > 5) || (m1 == 27 && diceValue > 4) || (m1 == 26 && diceValue > 3) || (m1 == 25 && diceValue > 2) || (m1 == 24 && diceValue > 1)) {				
				glowCells[m1] = false;
				cells[m1].setBackgroundResource(R.drawable.z_square_blue);
			}
			if ((m2 == 28 && diceValue > 5) || (m2 == 27 && diceValue > 4) || (m2 == 26 && diceValue > 3) || (m2 == 25 && diceValue > 2) || (m2 == 24 && diceValue > 1)) {				
				glowCells[m2] = false;
				cells[m2].setBackgroundResource(R.drawable.z_square_blue);
			}
			if ((m3 == 28 && diceValue > 5) || (m3 == 27 && diceValue > 4) || (m3 == 26 && diceValue > 3) || (m3 == 25 && diceValue > 2) || (m3 == 24 && diceValue > 1)) {				
				glowCells[m3] = false;
				cells[m3].setBackgroundResource(R.drawable.z_square_blue);
			}
			if ((m4 == 28 && diceValue > 5) || (m4 == 27 && diceValue > 4) || (m4 == 26 && diceValue > 3) || (m4 == 25 && diceValue > 2) || (m4 == 24 && diceValue > 1)) {				
				glowCells[m4] = false;
				cells[m4].setBackgroundResource(R.drawable.z_square_blue);
			}

		} else if (turnColor == 'y') {

			// Yellow: yard 84..87 and finish 73. Its home column runs 67, 64, 61, 58, 55.
			int m1, m2, m3, m4;
			m1 = Integer.parseInt("" + this.yellowPieces[0].view.getTag());
			m2 = Integer.parseInt("" + this.yellowPieces[1].view.getTag());
			m3 = Integer.parseInt("" + this.yellowPieces[2].view.getTag());
			m4 = Integer.parseInt("" + this.yellowPieces[3].view.getTag());
			this.clearGlowCells();
			if ((m1 == 85 || m1 == 84 || m1 == 87 || m1 == 86) && diceValue == 6) {
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 == 85 || m2 == 84 || m2 == 87 || m2 == 86) && diceValue == 6) {
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 == 85 || m3 == 84 || m3 == 87 || m3 == 86) && diceValue == 6) {
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 == 85 || m4 == 84 || m4 == 87 || m4 == 86) && diceValue == 6) {
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			if ((m1 != 85 && m1 != 84 && m1 != 87 && m1 != 86) && m1 != 73) {				
				cells[m1].setBackgroundResource(R.drawable.z_glow);
				glowCells[m1] = true;
			}
			if ((m2 != 85 && m2 != 84 && m2 != 87 && m2 != 86) && m2 != 73) {				
				cells[m2].setBackgroundResource(R.drawable.z_glow);
				glowCells[m2] = true;
			}
			if ((m3 != 85 && m3 != 84 && m3 != 87 && m3 != 86) && m3 != 73) {				
				cells[m3].setBackgroundResource(R.drawable.z_glow);
				glowCells[m3] = true;
			}
			if ((m4 != 85 && m4 != 84 && m4 != 87 && m4 != 86) && m4 != 73) {				
				cells[m4].setBackgroundResource(R.drawable.z_glow);
				glowCells[m4] = true;
			}
			// From 61, three steps reach 73 (58, 55, 73), so 61 is unlit on a 4 or more.
			if ((m1 == 67 && diceValue > 5) || (m1 == 64 && diceValue > 4) || (m1 == 61 && diceValue > 3) || (m1 == 58 && diceValue > 2) || (m1 == 55 && diceValue > 1)) {				
				glowCells[m1] = false;
				cells[m1].setBackgroundResource(R.drawable.z_square_yellow);
			}
			if ((m2 == 67 && diceValue > 5) || (m2 == 64 && diceValue > 4) || (m2 == 61 && diceValue > 3) || (m2 == 58 && diceValue > 2) || (m2 == 55 && diceValue > 1)) {				
				glowCells[m2] = false;
				cells[m2].setBackgroundResource(R.drawable.z_square_yellow);
			}
			if ((m3 == 67 && diceValue > 5) || (m3 == 64 && diceValue > 4) || (m3 == 61 && diceValue > 3) || (m3 == 58 && diceValue > 2) || (m3 == 55 && diceValue > 1)) {				
				glowCells[m3] = false;
				cells[m3].setBackgroundResource(R.drawable.z_square_yellow);
			}
			if ((m4 == 67 && diceValue > 5) || (m4 == 64 && diceValue > 4) || (m4 == 61 && diceValue > 3) || (m4 == 58 && diceValue > 2) || (m4 == 55 && diceValue > 1)) {				
				glowCells[m4] = false;
				cells[m4].setBackgroundResource(R.drawable.z_square_yellow);
			}

		}
		
	}	
	
	/**
	 * Finishes a turn after a move. It rebuilds the board from the tags with stack badges, drops
	 * the glow flags and repaints, then tests whether the mover has all four pieces home.
	 */
	final void advanceTurn() {
		
		this.addStackBadges();
		this.clearGlowCells();
		this.colorTrackCells();

		if (allPiecesFinished()) {
			declareWinner(this.turnColor); // All four pieces reached the player's
										   // finish cell, so the player wins
		} else {
			// Any roll but a six passes the turn after turnDelay. A six grants another roll: a
			// human gets the roll button back, while the AI rolls at once.
			if (this.diceValue != 6)
				scheduleNextTurn();
			else if (isHumanTurn(this.turnColor)) {
				this.rollButton.setVisibility(View.VISIBLE); //:::Show the roll button to the user
				this.diceView.setVisibility(View.INVISIBLE); //:::And hide the dice image view::::::::
			} else
				this.rollDice();
		}
	}

	/**
	 * True when every piece of turnColor is tagged with that colour's finish cell: 74 green, 72
	 * red, 73 yellow, 75 blue. turnColor must be an active colour, or pieces stays null.
	 */
	private boolean allPiecesFinished() {
		Pawn pieces[] = null;
		int homeCell = -1;
		boolean finished = true;
		if (turnColor == 'g') {
			pieces = greenPieces;
			homeCell = 74;
		} else if (turnColor == 'r') {
			pieces = redPieces;
			homeCell = 72;
		} else if (turnColor == 'y') {
			pieces = yellowPieces;
			homeCell = 73;
		} else if (turnColor == 'b') {
			pieces = bluePieces;
			homeCell = 75;
		}
		for (int i = 0; i < 4; i++)
			if (Integer.parseInt("" + pieces[i].view.getTag()) != homeCell)
				finished = false;
		return finished;
	}

	/**
	 * Posts NextPlayerRunnable after turnDelay (1100 ms). A failure to post is ignored.
	 */
	final void scheduleNextTurn() {
		try {
			android.os.Handler uiHandler = new android.os.Handler();
			Runnable uiRunnable = new NextPlayerRunnable(this);
			uiHandler.postDelayed(uiRunnable, this.turnDelay);
		} catch (Exception e) {
		}
	}

	/**
	 * Moves turnColor to the next active seat in the fixed order green, red, blue, yellow,
	 * wrapping round. Example: after red, with blue inactive and yellow active, the turn goes to
	 * yellow. If no other seat is active, the colour stays.
	 */
	final void switchToNextPlayer() {
		// Shown for every seat first; rollDice hides it again when the new colour is an AI.
		rollButton.setVisibility(View.VISIBLE);
		if (turnColor == 'g') {
			if (gameState.players[1].type != PlayerType.none)
				turnColor = 'r';
			else if (gameState.players[2].type != PlayerType.none)
				turnColor = 'b';
			else if (gameState.players[3].type != PlayerType.none)
				turnColor = 'y';
		} else if (turnColor == 'r') {
			if (gameState.players[2].type != PlayerType.none)
				turnColor = 'b';
			else if (gameState.players[3].type != PlayerType.none)
				turnColor = 'y';
			else if (gameState.players[0].type != PlayerType.none)
				turnColor = 'g';
		} else if (turnColor == 'b') {
			if (gameState.players[3].type != PlayerType.none)
				turnColor = 'y';
			else if (gameState.players[0].type != PlayerType.none)
				turnColor = 'g';
			else if (gameState.players[1].type != PlayerType.none)
				turnColor = 'r';
		} else if (turnColor == 'y') {
			if (gameState.players[0].type != PlayerType.none)
				turnColor = 'g';
			else if (gameState.players[1].type != PlayerType.none)
				turnColor = 'r';
			else if (gameState.players[2].type != PlayerType.none)
				turnColor = 'b';
		}
		// An AI seat rolls straight away; a human seat waits for the roll button.
		if (turnColor == 'g' && gameState.players[0].type == PlayerType.ai)
			rollDice();
		else if (turnColor == 'r' && gameState.players[1].type == PlayerType.ai)
			rollDice();
		else if (turnColor == 'b' && gameState.players[2].type == PlayerType.ai)
			rollDice();
		else if (turnColor == 'y' && gameState.players[3].type == PlayerType.ai)
			rollDice();
		// The turn button and highlight are updated in both cases, after any AI roll has been
		// posted.
		this.updateTurnButton();
	}

	/**
	 * Hides the roll button and posts PlayNextMoveRunnable after 1300 ms, but only when not
	 * suspended.
	 */
	final void scheduleAiTurn() {
		// The roll button is hidden even when suspended, so a suspended AI turn shows no button.
		this.rollButton.setVisibility(View.INVISIBLE);
		if (!this.suspended)
			try {
				android.os.Handler uiHandler = new android.os.Handler();
				Runnable uiRunnable = new PlayNextMoveRunnable(this);
				uiHandler.postDelayed(uiRunnable, 1300L);
			} catch (Exception e) {
			}
	}

	/**
	 * AI move: rebuilds moves from the current roll, picks one with chooseBestMove and plays it.
	 * When no cell is playable, nothing is moved here.
	 */
	final void playNextMove() {
		// Moves left from the previous turn would otherwise stay in the list and could be chosen
		// again.
		while (moves.size() > 0)
			moves.remove(0);
		// Keeps the rolled face visible while the AI moves.
		diceView.setVisibility(View.VISIBLE);
		collectMoveOptions();
		Move selectedMove = chooseBestMove();
		if (!suspended)
			if (selectedMove != null)
				movePiece(selectedMove.fromCell, selectedMove.toCell, selectedMove.pieceView);
			else if (moves.size() > 0) {
				selectedMove = (Move) moves.get(0);
				movePiece(selectedMove.fromCell, selectedMove.toCell, selectedMove.pieceView);
			}
	}

	/**
	 * Returns a Move from moves; the result is null only when moves is empty.
	 * A move out of the yard comes first, then one onto the finish, then one off the start cell.
	 */
	private Move chooseBestMove() {
		Move move = null;
		int i = 0;
		for (i = 0; i < moves.size(); i++) {
			move = (Move) moves.get(i);
			if (turnColor == 'g') {
				if (move.toCell == 1)
					break;
			} else if (turnColor == 'r') {
				if (move.toCell == 41)
					break;
			} else if (turnColor == 'b') {
				if (move.toCell == 34)
					break;
			} else if (turnColor == 'y') {
				if (move.toCell == 66)
					break;
			}
		}
		// A loop that ends without a break leaves i equal to size, so i < size means a match was
		// found and move holds it. Example for green with moves [1 to 5, 77 to 1]: this pass stops
		// at index 1 and returns the yard exit.
		if (i < moves.size())
			return move;
		for (i = 0; i < moves.size(); i++) {
			move = (Move) moves.get(i);
			if (turnColor == 'g') {
				if (move.toCell == 74)
					break;
			} else if (turnColor == 'r') {
				if (move.toCell == 72)
					break;
			} else if (turnColor == 'b') {
				if (move.toCell == 75)
					break;
			} else if (turnColor == 'y') {
				if (move.toCell == 73)
					break;
			}
		}
		if (i < moves.size())
			return move;
		// Last choice: the first move that does not start on the start cell. If every move starts
		// there, the loop runs out and move is the last one in the list.
		for (i = 0; i < moves.size(); i++) {
			move = (Move) moves.get(i);
			if (turnColor == 'g') {
				if (move.fromCell != 1)
					break;
			} else if (turnColor == 'r') {
				if (move.fromCell != 41)
					break;
			} else if (turnColor == 'b') {
				if (move.fromCell != 34)
					break;
			} else if (turnColor == 'y') {
				if (move.fromCell != 66)
					break;
			}
		}
		return move;
	}

	/**
	 * Fills moves with one Move per lit cell for turnColor. markCellGlows decides which cells are
	 * lit, and findTargetCell gives each target.
	 */
	private void collectMoveOptions() {
		this.updateOccupancy();

		Pawn[] colorPieces = null;

		if (turnColor == 'g')
			colorPieces = greenPieces;
		else if (turnColor == 'r')
			colorPieces = redPieces;
		else if (turnColor == 'y')
			colorPieces = yellowPieces;
		else if (turnColor == 'b')
			colorPieces = bluePieces;

		markCellGlows();

		// k runs over all 92 cells, yards included, since a yard piece is lit on a six.
		for (int k = 0; k < cellCount; k++) {
			if (glowCells[k]) {
				int toCell = findTargetCell(k);
				if (toCell != -1) {
					Move move = new Move();
					move.fromCell = k;
					move.toCell = toCell;
					// With several own pieces stacked on k, the last match wins, so one Move
					// covers the whole stack.
					for (int i = 0; i < 4; i++)
						if (Integer.parseInt("" + colorPieces[i].view.getTag()) == k)
							move.pieceView = colorPieces[i].view;
					moves.add(move);
				}
			}
		}
		// Repaints away the glow drawn by markCellGlows, since the AI's choice is not shown;
		// glowCells stays set.
		this.colorTrackCells();
	}

	// :::::Add stack badges to the cell which has multiple pieces on it
	private void addStackBadges() {
		// resetPieceViews runs first, so each cell holds only pieces and the child count equals
		// the piece count, of any colours. A badge for 2, 3 or 4 is then added on top. Badges from
		// the last call are dropped by that reset, and five or more pieces on one cell get no
		// badge.
		resetPieceViews();
		for (int i = 0; i < cellCount; i++) {
			int childCount = cells[i].getChildCount();

			if (childCount == 2) {
				ImageView view2 = new ImageView(this);
				view2.setBackgroundResource(R.drawable.z_2);
				cells[i].addView(view2, cellParams);
			} else if (childCount == 3) {
				ImageView view3 = new ImageView(this);
				view3.setBackgroundResource(R.drawable.z_3);
				cells[i].addView(view3, cellParams);
			} else if (childCount == 4) {
				ImageView view4 = new ImageView(this);
				view4.setBackgroundResource(R.drawable.z_4);
				cells[i].addView(view4, cellParams);
			}
		}
	}

	// :::::::Clear every cell and put each active piece back on the cell
	// its tag names
	private void resetPieceViews() {

		// removeAllViews also drops badges and any piece view left in an old cell, such as a
		// captured piece whose tag now names its yard.
		for (int k = 0; k < cellCount; k++) {
			cells[k].removeAllViews();
		}

		// Each piece goes to cells[tag], so every active piece must already carry a real cell
		// index.
		for (int i = 0; i < 4; i++) {
			if (gameState.players[0].type != PlayerType.none)
				cells[Integer.parseInt("" + greenPieces[i].view.getTag())].addView(greenPieces[i].view, cellParams);
			if (gameState.players[1].type != PlayerType.none)
				cells[Integer.parseInt("" + redPieces[i].view.getTag())].addView(redPieces[i].view, cellParams);
			if (gameState.players[2].type != PlayerType.none)
				cells[Integer.parseInt("" + bluePieces[i].view.getTag())].addView(bluePieces[i].view, cellParams);
			if (gameState.players[3].type != PlayerType.none)
				cells[Integer.parseInt("" + yellowPieces[i].view.getTag())].addView(yellowPieces[i].view, cellParams);
		}

	}

	// :::::::Save the turn, players, piece positions and scores to the
	// preferences ::::::::::::::::
	private void saveGame() {
		// Each value gets its own editor and commit, so the keys are written synchronously, one
		// after another.
		this.updateOccupancy();
		SharedPreferences.Editor gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		// The turn is stored as a one-character string, which loadGame tests with contains.
		gamePrefs.putString("GameStateTurnKey_99_Players", "" + this.turnColor);
		gamePrefs.commit();
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameStatePlayer_0_Name", "" + gameState.players[0].name);
		gamePrefs.commit();
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameStatePlayer_1_Name", "" + gameState.players[1].name);
		gamePrefs.commit();
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameStatePlayer_2_Name", "" + gameState.players[2].name);
		gamePrefs.commit();
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameStatePlayer_3_Name", "" + gameState.players[3].name);
		gamePrefs.commit();
		
		// Piece tags are saved only for active seats; keys written earlier for a seat now inactive
		// are left as they were.
		if (this.gameState.players[0].type != PlayerType.none) {
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_greens_place_0", "" + this.greenPieces[0].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_greens_place_1", "" + this.greenPieces[1].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_greens_place_2", "" + this.greenPieces[2].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_greens_place_3", "" + this.greenPieces[3].view.getTag());
			gamePrefs.commit();
		}
		if (this.gameState.players[1].type != PlayerType.none) {
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_reds_place_0", "" + this.redPieces[0].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_reds_place_1", "" + this.redPieces[1].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_reds_place_2", "" + this.redPieces[2].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_reds_place_3", "" + this.redPieces[3].view.getTag());
			gamePrefs.commit();
		}
		if (this.gameState.players[2].type != PlayerType.none) {
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_blues_place_0", "" + this.bluePieces[0].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_blues_place_1", "" + this.bluePieces[1].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_blues_place_2", "" + this.bluePieces[2].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_blues_place_3", "" + this.bluePieces[3].view.getTag());
			gamePrefs.commit();
		}
		
		if (this.gameState.players[3].type != PlayerType.none) {
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_yellows_place_0", "" + this.yellowPieces[0].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_yellows_place_1", "" + this.yellowPieces[1].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_yellows_place_2", "" + this.yellowPieces[2].view.getTag());
			gamePrefs.commit();
			gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			gamePrefs.putString("GameState_yellows_place_3", "" + this.yellowPieces[3].view.getTag());
			gamePrefs.commit();
		}
		
		// Types are stored as the strings human, ai and none, the same words loadGame matches.
		String typeStr = "";
		if (this.gameState.players[0].type == PlayerType.human)
			typeStr = "human";
		else if (this.gameState.players[0].type == PlayerType.ai)
			typeStr = "ai";
		else if (this.gameState.players[0].type == PlayerType.none)
			typeStr = "none";
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameState_0_Type", "" + typeStr);
		gamePrefs.commit();
		if (this.gameState.players[1].type == PlayerType.human)
			typeStr = "human";
		else if (this.gameState.players[1].type == PlayerType.ai)
			typeStr = "ai";
		else if (this.gameState.players[1].type == PlayerType.none)
			typeStr = "none";
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameState_1_Type", "" + typeStr);
		gamePrefs.commit();
		if (this.gameState.players[2].type == PlayerType.human)
			typeStr = "human";
		else if (this.gameState.players[2].type == PlayerType.ai)
			typeStr = "ai";
		else if (this.gameState.players[2].type == PlayerType.none)
			typeStr = "none";
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameState_2_Type", "" + typeStr);
		gamePrefs.commit();
		if (this.gameState.players[3].type == PlayerType.human)
			typeStr = "human";
		else if (this.gameState.players[3].type == PlayerType.ai)
			typeStr = "ai";
		else if (this.gameState.players[3].type == PlayerType.none)
			typeStr = "none";
		gamePrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		gamePrefs.putString("GameState_3_Type", "" + typeStr);
		gamePrefs.commit();
		// The last editor is reused for the four scores, and each put is committed right away.
		gamePrefs.putInt("GameStatePlayer_0_Score", this.greenPoints);
		gamePrefs.commit();
		gamePrefs.putInt("GameStatePlayer_1_Score", this.redPoints);
		gamePrefs.commit();
		gamePrefs.putInt("GameStatePlayer_2_Score", this.bluePoints);
		gamePrefs.commit();
		gamePrefs.putInt("GameStatePlayer_3_Score", this.yellowPoints);
		gamePrefs.commit();
	}

	/**
	 * Restores the snapshot saveGame wrote: turn, names, types, piece tags and scores, each only
	 * if its key exists. Types are applied before pieces are rebuilt, so createPieceViews builds
	 * arrays for the saved line-up.
	 */
	private void loadGame() {
		SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		if (settings.contains("GameStateTurnKey_99_Players")) {
			String turn = settings.getString("GameStateTurnKey_99_Players", "");
			// An empty saved turn leaves hasSavedGame false, so the board is not rebuilt here and
			// onCreate starts fresh.
			if (!turn.equals(""))
				hasSavedGame = true;
			// contains tests g, r, b, y in that order, so a stored "r" gives red.
			if (turn.contains("g"))
				turnColor = 'g';
			else if (turn.contains("r"))
				turnColor = 'r';
			else if (turn.contains("b"))
				turnColor = 'b';
			else if (turn.contains("y"))
				turnColor = 'y';
			// Only the button and highlight change here; no roll or turn is scheduled.
			this.updateTurnButton();
		}
		
		if (settings.contains("GameStatePlayer_0_Name"))
			gameState.players[0].name = settings.getString("GameStatePlayer_0_Name", "");
		if (settings.contains("GameStatePlayer_1_Name"))
			gameState.players[1].name = settings.getString("GameStatePlayer_1_Name", "");
		if (settings.contains("GameStatePlayer_2_Name"))
			gameState.players[2].name = settings.getString("GameStatePlayer_2_Name", "");
		if (settings.contains("GameStatePlayer_3_Name"))
			gameState.players[3].name = settings.getString("GameStatePlayer_3_Name", "");
		
		if (settings.contains("GameState_0_Type")) {
			String typeStr = settings.getString("GameState_0_Type", "");
			if (typeStr.equals("none"))
				gameState.players[0].type = PlayerType.none;
			else if (typeStr.equals("ai"))
				gameState.players[0].type = PlayerType.ai;
			else if (typeStr.equals("human"))
				gameState.players[0].type = PlayerType.human;
		}
		if (settings.contains("GameState_1_Type")) {
			String typeStr = settings.getString("GameState_1_Type", "");
			if (typeStr.equals("none"))
				gameState.players[1].type = PlayerType.none;
			else if (typeStr.equals("ai"))
				gameState.players[1].type = PlayerType.ai;
			else if (typeStr.equals("human"))
				gameState.players[1].type = PlayerType.human;
		}
		if (settings.contains("GameState_2_Type")) {
			String typeStr = settings.getString("GameState_2_Type", "");
			if (typeStr.equals("none"))
				gameState.players[2].type = PlayerType.none;
			else if (typeStr.equals("ai"))
				gameState.players[2].type = PlayerType.ai;
			else if (typeStr.equals("human"))
				gameState.players[2].type = PlayerType.human;
		}
		if (settings.contains("GameState_3_Type")) {
			String typeStr = settings.getString("GameState_3_Type", "");
			if (typeStr.equals("none"))
				gameState.players[3].type = PlayerType.none;
			else if (typeStr.equals("ai"))
				gameState.players[3].type = PlayerType.ai;
			else if (typeStr.equals("human"))
				gameState.players[3].type = PlayerType.human;
		}
		// The saved line-up may differ from the one on the board, so its pieces are made anew.
		if (hasSavedGame)
			this.createPieceViews();

		// A missing place key leaves that piece's tag as it was.
		if (this.gameState.players[0].type != PlayerType.none) {
			if (settings.contains("GameState_greens_place_0"))
				greenPieces[0].view.setTag(settings.getString("GameState_greens_place_0", ""));
			if (settings.contains("GameState_greens_place_1"))
				greenPieces[1].view.setTag(settings.getString("GameState_greens_place_1", ""));
			if (settings.contains("GameState_greens_place_2"))
				greenPieces[2].view.setTag(settings.getString("GameState_greens_place_2", ""));
			if (settings.contains("GameState_greens_place_3"))
				greenPieces[3].view.setTag(settings.getString("GameState_greens_place_3", ""));
		}
		if (this.gameState.players[1].type != PlayerType.none) {
			if (settings.contains("GameState_reds_place_0"))
				redPieces[0].view.setTag(settings.getString("GameState_reds_place_0", ""));
			if (settings.contains("GameState_reds_place_1"))
				redPieces[1].view.setTag(settings.getString("GameState_reds_place_1", ""));
			if (settings.contains("GameState_reds_place_2"))
				redPieces[2].view.setTag(settings.getString("GameState_reds_place_2", ""));
			if (settings.contains("GameState_reds_place_3"))
				redPieces[3].view.setTag(settings.getString("GameState_reds_place_3", ""));
		}
		
		if (this.gameState.players[3].type != PlayerType.none) {
			if (settings.contains("GameState_yellows_place_0"))
				yellowPieces[0].view.setTag(settings.getString("GameState_yellows_place_0", ""));
			if (settings.contains("GameState_yellows_place_1"))
				yellowPieces[1].view.setTag(settings.getString("GameState_yellows_place_1", ""));
			if (settings.contains("GameState_yellows_place_2"))
				yellowPieces[2].view.setTag(settings.getString("GameState_yellows_place_2", ""));
			if (settings.contains("GameState_yellows_place_3"))
				yellowPieces[3].view.setTag(settings.getString("GameState_yellows_place_3", ""));
		}
		
		if (this.gameState.players[2].type != PlayerType.none) {
			if (settings.contains("GameState_blues_place_0"))
				bluePieces[0].view.setTag(settings.getString("GameState_blues_place_0", ""));
			if (settings.contains("GameState_blues_place_1"))
				bluePieces[1].view.setTag(settings.getString("GameState_blues_place_1", ""));
			if (settings.contains("GameState_blues_place_2"))
				bluePieces[2].view.setTag(settings.getString("GameState_blues_place_2", ""));
			if (settings.contains("GameState_blues_place_3"))
				bluePieces[3].view.setTag(settings.getString("GameState_blues_place_3", ""));
		}
		
		// Redraws from the restored tags. The clear inside resetPieceViews also takes the previous
		// piece views off the board.
		if (this.hasSavedGame) {
			this.resetPieceViews();
			this.addStackBadges();
		}
		
		// Each score updates both its counter and its label.
		if (settings.contains("GameStatePlayer_0_Score")) {
			this.greenPoints = settings.getInt("GameStatePlayer_0_Score", 0);
			this.greenScore.setText("" + this.greenPoints);
		}
		if (settings.contains("GameStatePlayer_1_Score")) {
			this.redPoints = settings.getInt("GameStatePlayer_1_Score", 0);
			this.redScore.setText("" + this.redPoints);
		}
		if (settings.contains("GameStatePlayer_2_Score")) {
			this.bluePoints = settings.getInt("GameStatePlayer_2_Score", 0);
			this.blueScore.setText("" + this.bluePoints);
		}
		if (settings.contains("GameStatePlayer_3_Score")) {
			this.yellowPoints = settings.getInt("GameStatePlayer_3_Score", 0);
			this.yellowScore.setText("" + this.yellowPoints);
		}
		
	}

	/**
	 * Returns the cell after mCell on turnColor's path. The shared loop has 52 cells: 0..71 minus
	 * the 20 home column cells. At cells 6, 29, 37 and 70, green, blue, red and yellow
	 * respectively turn into their home column, while other colours go on. Yard and finish cells
	 * 72..91, and any other value, hit default and come back unchanged, which is why
	 * findTargetCell jumps yard pieces separately.
	 */
	int nextCellOnTrack(int mCell) {
		switch (mCell) {
			default:
				break;
			case 0:
				mCell = 1;
				break;
			case 1:
				mCell = 2;
				break;
			case 2:
				mCell = 3;
				break;
			case 3:
				mCell = 4;
				break;
			case 4:
				mCell = 5;
				break;
			case 5:
				// Example path out of green's start: 1, 2, 3, 4, 5, 51, 48, 45 and on round the
				// loop.
				mCell = 51;
				break;
			case 6:
				// Green turns into its home column 7..11 here; other colours go on to 0 and then
				// green's start cell 1.
				mCell = turnColor == 'g' ? 7 : 0;
				break;
			case 7:
				mCell = 8;
				break;
			case 8:
				mCell = 9;
				break;
			case 9:
				mCell = 10;
				break;
			case 10:
				mCell = 11;
				break;
			case 11:
				// The last green home column cell leads to green's finish, 74.
				mCell = 74;
				break;
			case 12:
				mCell = 6;
				break;
			case 13:
				mCell = 12;
				break;
			case 14:
				mCell = 13;
				break;
			case 15:
				mCell = 14;
				break;
			case 16:
				mCell = 15;
				break;
			case 17:
				mCell = 16;
				break;
			case 18:
				mCell = 19;
				break;
			case 19:
				mCell = 20;
				break;
			case 20:
				mCell = 21;
				break;
			case 21:
				mCell = 22;
				break;
			case 22:
				mCell = 23;
				break;
			case 23:
				mCell = 29;
				break;
			case 24:
				mCell = 75;
				break;
			case 25:
				mCell = 24;
				break;
			case 26:
				mCell = 25;
				break;
			case 27:
				mCell = 26;
				break;
			case 28:
				mCell = 27;
				break;
			case 29:
				// Blue turns into 28, then 27 down to 24; other colours go on to 35 and blue's
				// start, 34.
				mCell = turnColor == 'b' ? 28 : 35;
				break;
			case 30:
				mCell = 56;
				break;
			case 31:
				mCell = 30;
				break;
			case 32:
				mCell = 31;
				break;
			case 33:
				mCell = 32;
				break;
			case 34:
				mCell = 33;
				break;
			case 35:
				mCell = 34;
				break;
			case 36:
				mCell = 37;
				break;
			case 37:
				// Red turns into 40, then 43 up to 52; other colours go on to 38 and red's start,
				// 41.
				mCell = turnColor == 'r' ? 40 : 38;
				break;
			case 38:
				mCell = 41;
				break;
			case 39:
				mCell = 36;
				break;
			case 40:
				mCell = 43;
				break;
			case 41:
				mCell = 44;
				break;
			case 42:
				mCell = 39;
				break;
			case 43:
				mCell = 46;
				break;
			case 44:
				mCell = 47;
				break;
			case 45:
				mCell = 42;
				break;
			case 46:
				mCell = 49;
				break;
			case 47:
				mCell = 50;
				break;
			case 48:
				mCell = 45;
				break;
			case 49:
				mCell = 52;
				break;
			case 50:
				mCell = 53;
				break;
			case 51:
				mCell = 48;
				break;
			case 52:
				mCell = 72;
				break;
			case 53:
				mCell = 18;
				break;
			case 54:
				mCell = 17;
				break;
			case 55:
				mCell = 73;
				break;
			case 56:
				mCell = 59;
				break;
			case 57:
				mCell = 54;
				break;
			case 58:
				mCell = 55;
				break;
			case 59:
				mCell = 62;
				break;
			case 60:
				mCell = 57;
				break;
			case 61:
				mCell = 58;
				break;
			case 62:
				mCell = 65;
				break;
			case 63:
				mCell = 60;
				break;
			case 64:
				mCell = 61;
				break;
			case 65:
				mCell = 68;
				break;
			case 66:
				mCell = 63;
				break;
			case 67:
				mCell = 64;
				break;
			case 68:
				mCell = 71;
				break;
			case 69:
				mCell = 66;
				break;
			case 70:
				// Yellow turns into 67, then 64 down to 55; other colours go on to 69 and yellow's
				// start, 66.
				mCell = turnColor == 'y' ? 67 : 69;
				break;
			case 71:
				mCell = 70;
			}
		
		return mCell;
		
	}

	/**
	 * Draws a player index 0..3 until it hits an active player, so at least one player must be
	 * active.
	 */
	public void chooseStartingPlayer() {
		int player;
		Random random = new Random();
		player = random.nextInt(4);
		
		while (gameState.players[player].type == PlayerType.none)
			try {
				player = random.nextInt(4);
			}
		
		catch (Exception e) {
		}
		
		// turnColor is set to the colour just before the drawn one in the order green, red, blue,
		// yellow, and the drawn colour goes to pendingColor. Since the drawn seat is active, one
		// switchToNextPlayer step from turnColor lands on it. Example: drawing 2 (blue) sets
		// turnColor to red.
		if (player == 0) {
			this.turnColor = 'y';
			this.pendingColor = 'g';
			scheduleNextTurn();
		} else if (player == 1) {
			this.turnColor = 'g';
			this.pendingColor = 'r';
			scheduleNextTurn();
		} else if (player == 2) {
			this.turnColor = 'r';
			this.pendingColor = 'b';
			scheduleNextTurn();
		} else if (player == 3) {
			this.turnColor = 'b';
			this.pendingColor = 'y';
			scheduleNextTurn();
		}
	}

	/**
	 * Hides the real piece and lets moveView draw it gliding from the from cell to the to cell in
	 * screen coordinates. ShowPieceViewRunnable is posted after stepDelay, the length of one step.
	 */
	public void animatePieceMove(char color, ImageView view, View to, View from) {
		
		view.setVisibility(View.INVISIBLE);
		// Centres the moving image horizontally in the target cell. Example: a 60 px cell and
		// cellWidth 40 give an offset of 10. The same offset is applied to the start cell, so both
		// cells are taken to share a width.
		int x_offset = (to.getWidth() - this.cellWidth) / 2;
		to.getLocationOnScreen(this.location);
		int x_end = this.location[0] + x_offset;
		int y_end = this.location[1];
		// location is shared, so the target coordinates are copied out before this call overwrites
		// it.
		from.getLocationOnScreen(this.location);
		int x_start = this.location[0] + x_offset;
		int y_start = this.location[1];
		moveView.setVisibility(View.VISIBLE);
		moveView.animateMove(color, x_start, y_start, x_end, y_end);
		try {
			Handler handler = new Handler();
			Runnable r = new ShowPieceViewRunnable(this, view);
			handler.postDelayed(r, stepDelay);
		} catch (Exception ex) {
		}
		
	}

	/**
	 * Maps a colour to its seat (g 0, r 1, b 2, y 3) and reports whether that seat is human; any
	 * other char gives false.
	 */
	boolean isHumanTurn(char color) {
		
		boolean flag = false;

		if (color == 'g' && gameState.players[0].type == PlayerType.human)
			flag = true;
		else if (color == 'r' && gameState.players[1].type == PlayerType.human)
			flag = true;
		else if (color == 'b' && gameState.players[2].type == PlayerType.human)
			flag = true;
		else if (color == 'y' && gameState.players[3].type == PlayerType.human)
			flag = true;

		return flag;
		
	}

	/**
	 * Repaints every cell except the finish cells 72..75 from scratch: brown base, coloured home
	 * columns and start cells, and arrow squares at the four branch cells 6, 29, 37 and 70. This
	 * is what erases glow backgrounds.
	 */
	void colorTrackCells() {
		
		for (int i = 0; i < this.cellCount; i++) {
			if (i != 74 && i != 72 && i != 73 && i != 75) {
				cells[i].setBackgroundResource(R.drawable.z_square_brown);
				// Each later if overwrites the brown set just above, so each cell ends with its
				// most specific look.
				if (i >= 7 && i <= 11)
					cells[i].setBackgroundResource(R.drawable.z_square_green);
				if (i >= 24 && i <= 28)
					cells[i].setBackgroundResource(R.drawable.z_square_blue);
				if (i == 55 || i == 58 || i == 61 || i == 64 || i == 67)
					cells[i].setBackgroundResource(R.drawable.z_square_yellow);
				if (i == 40 || i == 43 || i == 46 || i == 49 || i == 52)
					cells[i].setBackgroundResource(R.drawable.z_square_red);
				if (i == 41)
					cells[i].setBackgroundResource(R.drawable.z_square_red);
				if (i == 1)
					cells[i].setBackgroundResource(R.drawable.z_square_green);
				if (i == 66)
					cells[i].setBackgroundResource(R.drawable.z_square_yellow);
				if (i == 34)
					cells[i].setBackgroundResource(R.drawable.z_square_blue);
				if (i == 70)
					cells[i].setBackgroundResource(R.drawable.z_square_brown_up);
				if (i == 6)
					cells[i].setBackgroundResource(R.drawable.z_square_brown_right);
				if (i == 37)
					cells[i].setBackgroundResource(R.drawable.z_square_brown_down);
				if (i == 29)
					cells[i].setBackgroundResource(R.drawable.z_square_brown_left);
			}
		}
		
	}

	/**
	 * Adds one win to a colour, shows it and commits it at once, under the same keys saveGame
	 * uses.
	 */
	void addScore(char color) {
		
		SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
		
		if (color == 'g') {
			greenPoints++;
			greenScore.setText("" + greenPoints);
			editor.putInt("GameStatePlayer_0_Score", greenPoints);
			editor.commit();
		} else if (color == 'r') {
			redPoints++;
			redScore.setText("" + redPoints);
			editor.putInt("GameStatePlayer_1_Score", redPoints);
			editor.commit();
		} else if (color == 'b') {
			bluePoints++;
			blueScore.setText("" + bluePoints);
			editor.putInt("GameStatePlayer_2_Score", bluePoints);
			editor.commit();
		} else if (color == 'y') {
			yellowPoints++;
			yellowScore.setText("" + yellowPoints);
			editor.putInt("GameStatePlayer_3_Score", yellowPoints);
			editor.commit();
		}
		
	}										

	/**
	 * Restarts with a newly drawn starter; restartGame leaves the scores as they are.
	 */
	public void btnNewClicked(View view) {
		restartGame();
	}

	/**
	 * Undo works only on a human turn: loadGame brings back the last saved snapshot, which
	 * movePiece writes before each human move. glowCells and diceValue are left as they are.
	 */
	public void btnUndoClicked(View view) {
		if (isHumanTurn(this.turnColor))
			loadGame();
	}

	/**
	 * Flips gameState.soundOn, swaps the icon and stores the choice under SoundOnKey.
	 */
	public void btn_sound_clicked(View view) {
		
		if (gameState.soundOn) {
			gameState.soundOn = false;
			soundButton.setBackgroundResource(R.drawable.ic_volume_press);
			SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("SoundOnKey", false);
			editor.commit();
		} else {
			gameState.soundOn = true;
			soundButton.setBackgroundResource(R.drawable.ic_volume);
			soundEditor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			soundEditor.putBoolean("SoundOnKey", true);
			soundEditor.commit();
		}
		
	}

	/**
	 * Shows the face for diceValue. 0 or any other value leaves the current background, such as
	 * the spinner.
	 */
	public void showDiceFace() {
		
		if (diceValue == 1)
			diceView.setBackgroundResource(R.drawable.dice1);
		else if (diceValue == 2)
			diceView.setBackgroundResource(R.drawable.dice2);
		else if (diceValue == 3)
			diceView.setBackgroundResource(R.drawable.dice3);
		else if (diceValue == 4)
			diceView.setBackgroundResource(R.drawable.dice4);
		else if (diceValue == 5)
			diceView.setBackgroundResource(R.drawable.dice5);
		else if (diceValue == 6)
			diceView.setBackgroundResource(R.drawable.dice6);
		
	}

	/**
	 * The flag is set before showWinDialog because the dialog reads and clears it. The score is
	 * added after the dialog has opened.
	 */
	public void declareWinner(char color) {
		winCount += 1;
		if (color == 'g') {
			greenWon = true;
			showWinDialog();
		} else if (color == 'r') {
			redWon = true;
			showWinDialog();
		} else if (color == 'b') {
			blueWon = true;
			showWinDialog();
		} else if (color == 'y') {
			yellowWon = true;
			showWinDialog();
		}
		this.addScore(color);
		
	}

	// :::::Place the pieces on their starting cells::::::
	void placeInitialPieces() {

		// Each active colour's pieces go onto its four yard cells and take those indices as tags.
		// restartGame clears the cells first, since addView fails for a view that still has a
		// parent.
		if (this.gameState.players[0].type != PlayerType.none) {
			cells[77].addView(greenPieces[0].view, cellParams);
			greenPieces[0].view.setTag("77");			
			cells[76].addView(greenPieces[1].view, cellParams);
			greenPieces[1].view.setTag("76");			
			cells[79].addView(greenPieces[2].view, cellParams);
			greenPieces[2].view.setTag("79");			
			cells[78].addView(greenPieces[3].view, cellParams);
			greenPieces[3].view.setTag("78");			
		}

		if (this.gameState.players[1].type != PlayerType.none) {
			cells[81].addView(redPieces[0].view, cellParams);
			redPieces[0].view.setTag("81");			
			cells[80].addView(redPieces[1].view, cellParams);
			redPieces[1].view.setTag("80");			
			cells[83].addView(redPieces[2].view, cellParams);
			redPieces[2].view.setTag("83");			
			cells[82].addView(redPieces[3].view, cellParams);
			redPieces[3].view.setTag("82");			
		}

		if (this.gameState.players[2].type != PlayerType.none) {
			cells[89].addView(bluePieces[0].view, cellParams);
			bluePieces[0].view.setTag("89");			
			cells[88].addView(bluePieces[1].view, cellParams);
			bluePieces[1].view.setTag("88");			
			cells[91].addView(bluePieces[2].view, cellParams);
			bluePieces[2].view.setTag("91");			
			cells[90].addView(bluePieces[3].view, cellParams);
			bluePieces[3].view.setTag("90");			
		}

		if (this.gameState.players[3].type != PlayerType.none) {
			cells[85].addView(yellowPieces[0].view, cellParams);
			yellowPieces[0].view.setTag("85");			
			cells[84].addView(yellowPieces[1].view, cellParams);
			yellowPieces[1].view.setTag("84");			
			cells[87].addView(yellowPieces[2].view, cellParams);
			yellowPieces[2].view.setTag("87");			
			cells[86].addView(yellowPieces[3].view, cellParams);
			yellowPieces[3].view.setTag("86");			
		}
		
	}

	/**
	 * Rebuilds cellOwner from scratch from the tags. Writes happen green, red, blue, yellow for
	 * each index in turn, so where colours share a cell, the colour written last in this loop is
	 * kept.
	 */
	void updateOccupancy() {
			
		for (int k = 0; k < this.cellCount; k++)
			cellOwner[k] = 'e'; // Setting all the cell as Empty initially
	
		// Mark the cells holding a piece of each active player with that
		// player's colour
		for (int i = 0; i < 4; i++) {
			if (this.gameState.players[0].type != PlayerType.none)
				cellOwner[Integer.parseInt("" + greenPieces[i].view.getTag())] = 'g';
			if (this.gameState.players[1].type != PlayerType.none)
				cellOwner[Integer.parseInt("" + redPieces[i].view.getTag())] = 'r';
			if (this.gameState.players[2].type != PlayerType.none)
				cellOwner[Integer.parseInt("" + bluePieces[i].view.getTag())] = 'b';
			if (this.gameState.players[3].type != PlayerType.none)
				cellOwner[Integer.parseInt("" + yellowPieces[i].view.getTag())] = 'y';
		}
		
	}

	void clearGlowCells() {
		for (int i = 0; i < cellCount; i++) {
			glowCells[i] = false;
		}
	}

	/**
	 * Draws the starter first, whose turn arrives after turnDelay, then clears the board and puts
	 * every active piece back in its yard. The existing piece views are reused.
	 */
	void restartGame() {
		this.chooseStartingPlayer();
		this.colorTrackCells();
		for (int i = 0; i < this.cellCount; i++) {
			this.cells[i].removeAllViews(); // Removing each piece from the board
		}
		this.clearGlowCells(); // Clear all glow flags
		this.placeInitialPieces(); // Place the initial pieces to the home of each player
	}
	
	
	/**
	 * Back shows the interstitial if it has loaded; otherwise the activity finishes right away.
	 */
	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {		
			interstitialAd.show();	
		} else {
			finish();
		}
	}
	
	
	/**
	 * Order matters here. cells and cellParams must exist before bindCellViews and piece
	 * placement, pieces must exist before loadGame sets their tags, and loadGame sets hasSavedGame
	 * before the placing and starter decisions below.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);		

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setupAds();
		
		//::::::Hide the game board initially and show it again after a delay
		rootLayout = (RelativeLayout) findViewById(R.id.rl_all);
		// The board stays hidden until ShowBoardRunnable runs after turnDelay; if posting fails,
		// the board is shown at once.
		rootLayout.setVisibility(View.INVISIBLE);
		try {
			android.os.Handler gameHandler = new android.os.Handler();
			Runnable gameRunnable = new ShowBoardRunnable(this);
			gameHandler.postDelayed(gameRunnable, turnDelay);
		} catch (Exception e) {
			rootLayout.setVisibility(View.VISIBLE);
		}
		
		gameState.context = getApplicationContext();
		soundManager = SoundManager.getInstance();
		// One layout slot per board cell, filled by bindCellViews.
		cells = new RelativeLayout[this.cellCount];

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		gameState.screenWidth = metrics.widthPixels;
		gameState.screenHeight = metrics.heightPixels;

		//:::::Color and initial text of the score labels:::::
		redScore = (TextView) findViewById(R.id.tv_red_score);
		blueScore = (TextView) findViewById(R.id.tv_blue_score);
		greenScore = (TextView) findViewById(R.id.tv_green_score);
		yellowScore = (TextView) findViewById(R.id.tv_yellow_score);
		redScore.setTextColor(Color.WHITE);
		blueScore.setTextColor(Color.WHITE);
		greenScore.setTextColor(Color.WHITE);
		yellowScore.setTextColor(Color.WHITE);
		redScore.setText("0");
		blueScore.setText("0");
		greenScore.setText("0");
		yellowScore.setText("0");
		
		cellOwner = new char[cellCount];
		glowCells = new boolean[cellCount];
		rollButton = (Button) findViewById(R.id.btn_roll_dice);
		turnButton = (Button) findViewById(R.id.btn_turn);
		diceView = (ImageView) findViewById(R.id.iv_dice);
		diceView.setVisibility(View.INVISIBLE);
		
		// Piece size comes from dimension resources; cellWidth is later used by animatePieceMove
		// to centre pieces.
		final float mCellWidth = this.getResources().getDimension(R.dimen.item_w);
		final float mCellHeight = this.getResources().getDimension(R.dimen.item_h);
		cellParams = new LinearLayout.LayoutParams((int) mCellWidth, (int) mCellHeight);
		cellParams.gravity = Gravity.CENTER;
		cellHeight = (int) mCellHeight;
		this.cellWidth = (int) mCellWidth;
		
		moveView = MoveView.create(this, (int) mCellWidth, (int) mCellHeight);
		moveView.setVisibility(View.INVISIBLE);
		
		drawLayer = (RelativeLayout) findViewById(R.id.rl_draw);
		drawLayer.removeAllViews();
		// A view can have only one parent, so moveView is detached from any earlier one first. A
		// missing parent throws, and the exception is ignored.
		try { ((RelativeLayout) moveView.getParent()).removeAllViews(); } catch (Exception ex) {}
		drawLayer.addView(moveView);
		
		redLayout = (LinearLayout) findViewById(R.id.ln_player_red);
		blueLayout = (LinearLayout) findViewById(R.id.ln_player_blue);
		greenLayout = (LinearLayout) findViewById(R.id.ln_player_green);
		yellowLayout = (LinearLayout) findViewById(R.id.ln_player_yellow);
		redIcon = (ImageView) findViewById(R.id.iv_player_red);
		greenIcon = (ImageView) findViewById(R.id.iv_player_green);
		yellowIcon = (ImageView) findViewById(R.id.iv_player_yellow);
		blueIcon = (ImageView) findViewById(R.id.iv_player_blue);

		this.bindCellViews();
		// The pieces of the line-up on the board; loadGame makes them anew for a saved one.
		this.createPieceViews();

		//:::::Load the saved game when resuming::::
		if (gameState.resumeGame) {
			this.loadGame();
			// The resumed turn colour becomes the pending one.
			this.pendingColor = this.turnColor;
		}
		
		//:::::::Place the pieces unless a saved game was loaded ::::::
		if (!hasSavedGame || !gameState.resumeGame)
			placeInitialPieces();
		
		// No starter is drawn for a loaded game; play continues with the saved turnColor, and no
		// turn is scheduled here.
		if (!hasSavedGame)
			chooseStartingPlayer();
		
		updatePlayerIcons();

		soundButton = (Button) findViewById(R.id.btn_snd);
		if (gameState.soundOn)
			soundButton.setBackgroundResource(R.drawable.ic_volume);
		else
			soundButton.setBackgroundResource(R.drawable.ic_volume_press);

		// Labels of empty seats are hidden but still hold 0.
		if (gameState.players[0].type == PlayerType.none)
			greenScore.setVisibility(View.INVISIBLE);
		if (gameState.players[1].type == PlayerType.none)
			redScore.setVisibility(View.INVISIBLE);
		if (gameState.players[2].type == PlayerType.none)
			blueScore.setVisibility(View.INVISIBLE);
		if (gameState.players[3].type == PlayerType.none)
			yellowScore.setVisibility(View.INVISIBLE);

		//:::::::The roll button's listener depends on the device's country::::::
		if (Locale.getDefault().getCountry().equals("IL800"))
			rollButton.setOnClickListener(new RollDiceListener(this));
		else
			rollButton.setOnClickListener(new RollDiceAgainListener(this));
		
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean onTouch(final View view, MotionEvent event) {

		// Only ACTION_DOWN is handled. It is always consumed, even on a non-human turn or an
		// unplayable cell. Other actions return false.
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			
			if (isHumanTurn(this.turnColor)) {				
				// Any exception during the move is swallowed, and the touch still counts as
				// handled.
				try {
					RelativeLayout layout = (RelativeLayout) view;
					Pawn[] colorPieces = null;
					// The cell's own tag gives its index. With several own pieces there, the last
					// one found is the one moved.
					int fromCell = Integer.parseInt("" + view.getTag());
					this.updateOccupancy();						
					
					if (turnColor == 'g')
						colorPieces = greenPieces;
					else if (turnColor == 'r')
						colorPieces = redPieces;
					else if (turnColor == 'y')
						colorPieces = yellowPieces;
					else if (turnColor == 'b')
						colorPieces = bluePieces;
					
					ImageView pieceView = null;
					for (int i = 0; i < 4; i++) 
						if (Integer.parseInt("" + colorPieces[i].view.getTag()) == fromCell)
							pieceView = colorPieces[i].view;
					
					// An unlit cell, or a second tap after the move cleared the flags, gives -1,
					// and nothing happens.
					int finalCell = findTargetCell(fromCell);				
					if (finalCell == -1)
						return true;
					
					// The roll is spent: no other lit cell moves while this piece steps.
					this.clearGlowCells();
					movePiece(fromCell, finalCell, pieceView);				
					
				} catch (Exception e) {
				}
				return true;
				
			}
			return true;
			
		} else
			return false;
		
	}
	
}
