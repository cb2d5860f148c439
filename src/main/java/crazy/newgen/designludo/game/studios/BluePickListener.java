/*
 * Each click on the attached view calls reassignPlayer('b') on the Activity_ChoosePlayear passed
 * in at construction; nothing else changes here.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;

class BluePickListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    BluePickListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        activity.reassignPlayer('b');
    }
}
