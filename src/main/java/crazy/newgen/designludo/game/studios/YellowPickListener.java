/*
 * On each click calls reassignPlayer('y') on the stored chooser activity; the clicked view is not
 * read.
 */
package crazy.newgen.designludo.game.studios;

import android.view.View;

class YellowPickListener implements View.OnClickListener {
    final Activity_ChoosePlayear activity;

    YellowPickListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onClick(View v) {
        activity.reassignPlayer('y');
    }
}
