/*
 * Opens the player selection screen when the main menu's play button is clicked; the menu activity
 * is held only to start it.
 */
package crazy.newgen.designludo.game.studios;

import android.content.Intent;
import android.view.View;

class OpenChoosePlayerListener implements View.OnClickListener {
    final Activity_Main activity;

    OpenChoosePlayerListener(Activity_Main main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_ChoosePlayear.class));
    }
}
