package crazy.newgen.designludo.game.studios;

import android.view.animation.Animation;

////////////// Animation listener

class ZoomInAnimationListener implements Animation.AnimationListener {
    final Activity_ChoosePlayear activity;

    ZoomInAnimationListener(Activity_ChoosePlayear choosePlayear) {
        this.activity = choosePlayear;
    }

    /**
     * When the observed animation ends, the play button starts zoomOutAnimation. The repeat and
     * start callbacks do nothing.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.playButton.startAnimation(this.activity.zoomOutAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
