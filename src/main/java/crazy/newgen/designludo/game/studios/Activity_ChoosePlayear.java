/*
 * Sets up the pre-game screen where four colored seats each get a player type and a random name,
 * all written into the shared GameState singleton that later screens read. onCreate inflates the
 * layout, loads the banner, resets gameState.players to four fresh slots (0 green, 1 red, 2 blue,
 * 3 yellow), makes slot 0 human and the rest AI, then draws names and portraits. Button and
 * portrait taps go to separate listener classes that receive this activity. reassignPlayer,
 * reachable from the same package, swaps one seat's name for the single name left over. Portraits
 * are drawables looked up by the name "player" plus the seat's name.
 */
package crazy.newgen.designludo.game.studios;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.PlayerSlot;
import crazy.newgen.designludo.game.studios.core.PlayerType;

import java.util.ArrayList;
import java.util.Random;

public class Activity_ChoosePlayear extends Activity {

    Button          playButton;

    Button          redButton,
            greenButton,
            yellowButton,
            blueButton;
    ImageView 		redPlayerImage,
            greenPlayerImage,
            yellowPlayerImage,
            bluePlayerImage;


    Animation       zoomInAnimation,
            zoomOutAnimation;

    /**
     * Pool of five candidate names, held as Strings. Both initPlayerNames and reassignPlayer
     * shuffle it in place, so its order means nothing between calls.
     */
    ArrayList 		playerNames;

    boolean 		sessionStarted = false;
    /**
     * Shared singleton, so the slots filled here outlive this activity and are what later screens
     * see.
     */
    GameState       gameState =  GameState.getInstance();

    /**
     * Needs gameState.players and the four player ImageViews to exist already, so onCreate calls it
     * only after both are set up.
     */
    private void initPlayerNames() {
        playerNames = new ArrayList();

        playerNames.add("july");
        playerNames.add("petra");
        playerNames.add("mike");
        playerNames.add("sam");
        playerNames.add("raul");

        // After the shuffle the first four names go to the four slots and the fifth stays free for
        // reassignPlayer. For example, [sam, july, raul, mike, petra] gives green sam, red july,
        // blue raul, yellow mike, with petra spare.
        shuffle(playerNames);
        gameState.players[0].name = (String)playerNames.get(0);
        gameState.players[1].name = (String)playerNames.get(1);
        gameState.players[2].name = (String)playerNames.get(2);
        gameState.players[3].name = (String)playerNames.get(3);
        updatePlayerImages();
    }

    /**
     * Fisher–Yates shuffle in place: walking i down from the last index, it swaps element i with a
     * random index j in 0..i, so every order is equally likely. Lists of size 0 or 1 are left
     * unchanged, and elements must be Strings because of the cast.
     */
    private void shuffle(ArrayList list) {
        Random       rdn = new java.util.Random();

        for(int i=list.size()-1; i > 0; i--) {
            int j = rdn.nextInt(i+1);
            String temp = (String)list.get(j);
            list.set(j, list.get(i));
            list.set(i, temp);
        }
    }

    /**
     * Slot indexes map to colors as 0 green, 1 red, 2 blue, 3 yellow, matching the buttons wired
     * in onCreate. A seat in use shows the drawable named "player" plus its name, e.g.
     * "playersam", and getIdentifier yields 0 if no drawable has that name. A seat set to none
     * shows zbtn180 instead.
     */
    private void updatePlayerImages() {
        if (gameState.players[0].type != PlayerType.none) {
            greenPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[0].name, "drawable", getPackageName()));
        } else {
            greenPlayerImage.setBackgroundResource(R.drawable.zbtn180);
        }
        if (gameState.players[1].type != PlayerType.none) {
            redPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[1].name, "drawable", getPackageName()));
        } else {
            redPlayerImage.setBackgroundResource(R.drawable.zbtn180);
        }
        if (gameState.players[2].type != PlayerType.none) {
            bluePlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[2].name, "drawable", getPackageName()));
        } else {
            bluePlayerImage.setBackgroundResource(R.drawable.zbtn180);
        }
        if (gameState.players[3].type != PlayerType.none) {
            yellowPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[3].name, "drawable", getPackageName()));
        } else {
            yellowPlayerImage.setBackgroundResource(R.drawable.zbtn180);
        }
    }

    /**
     * Must run after setContentView, since the AdView is looked up in the inflated layout.
     */
    private void loadAdBanner()
    {
        // Load the adView with an ad request
        AdView           adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        loadAdBanner();

        playButton = (Button)findViewById(R.id.btn_play);
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        playButton.startAnimation(zoomInAnimation);
        zoomInAnimation.setAnimationListener(new ZoomInAnimationListener(this));
        zoomOutAnimation.setAnimationListener(new ZoomOutAnimationListener(this));


        redButton = (Button)findViewById(R.id.btn_red);
        greenButton = (Button)findViewById(R.id.btn_green);
        yellowButton = (Button)findViewById(R.id.btn_yellow);
        blueButton = (Button)findViewById(R.id.btn_blue);
        redPlayerImage = (ImageView)findViewById(R.id.iv_player_red_choose);
        greenPlayerImage = (ImageView)findViewById(R.id.iv_player_green_choose);
        yellowPlayerImage = (ImageView)findViewById(R.id.iv_player_yellow_choose);
        bluePlayerImage = (ImageView)findViewById(R.id.iv_player_blue_choose);

        // Replaces any earlier slots, so each time this screen is created the seats start over
        // from the defaults below rather than keeping previous choices.
        gameState.players = new PlayerSlot[4];
        for (int i = 0; i < 4; i++) {
            gameState.players[i]  = new PlayerSlot();
        }

        // Default lineup: green is the human and the other three are computer players, with each
        // button label mirroring its slot's type.
        gameState.players[0].type = PlayerType.human;
        greenButton.setText("PLAYER");
        gameState.players[1].type = PlayerType.ai;
        redButton.setText("COMPUTER");
        gameState.players[2].type = PlayerType.ai;
        blueButton.setText("COMPUTER");
        gameState.players[3].type = PlayerType.ai;
        yellowButton.setText("COMPUTER");

        initPlayerNames();

        // Portrait taps and button taps get separate listener objects that hold this activity;
        // what each tap changes is decided in those classes.
        greenPlayerImage.setOnClickListener(new GreenPickListener(this));
        yellowPlayerImage.setOnClickListener(new YellowPickListener(this));
        redPlayerImage.setOnClickListener(new RedPickListener(this));
        bluePlayerImage.setOnClickListener(new BluePickListener(this));



        playButton.setOnClickListener(new StartGameListener(this));
        greenButton.setOnClickListener(new PlayerSlot0ToggleListener(this));
        redButton.setOnClickListener(new PlayerSlot1ToggleListener(this));
        blueButton.setOnClickListener(new PlayerSlot2ToggleListener(this));
        yellowButton.setOnClickListener(new PlayerSlot3ToggleListener(this));


    }

    // Gives the player of the given color ('g', 'r', 'b' or 'y') a name not used by any slot
    void reassignPlayer(char color) {
        // The four seats always hold four distinct names out of five, so exactly one name is free
        // and the loop finds it whatever the shuffle order. The seat takes that name and its old
        // name becomes the free one. Tracing the example above, reassigning 'g' gives green petra
        // and frees sam.
        shuffle(playerNames);
        // Only 'g', 'r', 'b' and 'y' are handled; any other char leaves every slot as it is.
        if (color == 'g') {
            for(int i = 0; i < playerNames.size(); i++) {
                // In the green branch, any exception thrown inside ends the search at that point.
                try {
                    if (!((String)playerNames.get(i)).equals(gameState.players[0].name)) {
                        if (!((String)playerNames.get(i)).equals(gameState.players[1].name)) {
                            if (!((String)playerNames.get(i)).equals(gameState.players[2].name)) {
                                if (!((String)playerNames.get(i)).equals(gameState.players[3].name)) {
                                    gameState.players[0].name = (String)playerNames.get(i);
                                    // A seat set to none still takes the new name, but its
                                    // portrait is left unchanged here.
                                    if (gameState.players[0].type != PlayerType.none) {
                                        greenPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[0].name, "drawable", getPackageName()));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    break;
                }
            }
        } else if (color == 'r') {
            // The red, blue and yellow branches repeat the green search for slots 1, 2 and 3,
            // without the try/catch.
            for(int i = 0; i < playerNames.size(); i++) {
                if (!((String)playerNames.get(i)).equals(gameState.players[0].name)) {
                    if (!((String)playerNames.get(i)).equals(gameState.players[1].name)) {
                        if (!((String)playerNames.get(i)).equals(gameState.players[2].name)) {
                            if (!((String)playerNames.get(i)).equals(gameState.players[3].name)) {
                                gameState.players[1].name = (String)playerNames.get(i);
                                if (gameState.players[1].type != PlayerType.none) {
                                    redPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[1].name, "drawable", getPackageName()));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } else if (color == 'b') {
            for(int i = 0; i < playerNames.size(); i++) {
                if (!((String)playerNames.get(i)).equals(gameState.players[0].name)) {
                    if (!((String)playerNames.get(i)).equals(gameState.players[1].name)) {
                        if (!((String)playerNames.get(i)).equals(gameState.players[2].name)) {
                            if (!((String)playerNames.get(i)).equals(gameState.players[3].name)) {
                                gameState.players[2].name = (String)playerNames.get(i);
                                if (gameState.players[2].type != PlayerType.none) {
                                    bluePlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[2].name, "drawable", getPackageName()));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } else if (color == 'y') {
            for(int i = 0; i < playerNames.size(); i++) {
                if (!((String)playerNames.get(i)).equals(gameState.players[0].name)) {
                    if (!((String)playerNames.get(i)).equals(gameState.players[1].name)) {
                        if (!((String)playerNames.get(i)).equals(gameState.players[2].name)) {
                            if (!((String)playerNames.get(i)).equals(gameState.players[3].name)) {
                                gameState.players[3].name = (String)playerNames.get(i);
                                if (gameState.players[3].type != PlayerType.none) {
                                    yellowPlayerImage.setBackgroundResource(getResources().getIdentifier("player" + gameState.players[3].name, "drawable", getPackageName()));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
