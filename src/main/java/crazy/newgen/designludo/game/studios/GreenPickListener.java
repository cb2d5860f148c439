/*
 * Forwards every click to reassignPlayer('g') on the chooser activity given to the constructor;
 * the view argument is ignored.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;

class GreenPickListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    GreenPickListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        activity.reassignPlayer('g');
    }
}
