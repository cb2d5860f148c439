package crazy.newgen.designludo.game.studios;

import android.content.Intent;
import android.view.View;

class GameMenuHomeListener implements View.OnClickListener {
    final Activity_Game activity;

    GameMenuHomeListener(Activity_Game game) {
        this.activity = game;
    }

    @Override
    public void onClick(View view) {
        // The flags are 0x10000000 + 0x8000 = 268468224. Clearing the task means back cannot
        // return to the game.
        Intent intent = new Intent(this.activity, Activity_Main.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
        this.activity.winDialog.dismiss();
    }
}
