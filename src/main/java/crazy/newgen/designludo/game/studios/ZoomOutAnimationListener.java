/*
 * Chains animations on the player chooser: when the animation this listener watches ends,
 * playButton starts the chooser's zoomInAnimation, while start and repeat events do nothing.
 */
package crazy.newgen.designludo.game.studios;

import android.view.animation.Animation;

////////////// Animation listener

class ZoomOutAnimationListener implements Animation.AnimationListener {
    final Activity_ChoosePlayear activity;

    ZoomOutAnimationListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.playButton.startAnimation(this.activity.zoomInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
