/*
 * Each click on the attached view starts Activity_Help from the Activity_Main held here, using an
 * explicit intent with no extras.
 */
package crazy.newgen.designludo.game.studios;

import android.content.Intent;
import android.view.View;

class OpenHelpListener implements View.OnClickListener {
    final Activity_Main activity;

    OpenHelpListener(Activity_Main main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Help.class));
    }
}
