package crazy.newgen.designludo.game.studios;

import android.app.Activity;
import android.os.Bundle;

import crazy.newgen.designludo.game.studios.core.GameState;

/**
 * The start: the main menu with Play, Resume and Help.
 */
public class Activity_Main extends Activity {

    GameState gameState = GameState.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Activity_Game.btn_sound_clicked saves the sound setting under this key.
        gameState.soundOn = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("SoundOnKey", true);
        findViewById(R.id.btn_play).setOnClickListener(new OpenChoosePlayerListener(this));
        findViewById(R.id.btn_resume).setOnClickListener(new ResumeGameListener(this));
        findViewById(R.id.btn_help).setOnClickListener(new OpenHelpListener(this));
    }
}
