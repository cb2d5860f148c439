/*
 * Passes 'r' to the chooser's reassignPlayer() on every click, whichever view fired it; the
 * activity is fixed at construction.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;

class RedPickListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    RedPickListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        activity.reassignPlayer('r');
    }
}
