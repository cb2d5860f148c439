package crazy.newgen.designludo.game.studios;

import com.google.android.gms.ads.AdListener;

class HelpAdCloseListener extends AdListener {
    final Activity_Help activity;

    HelpAdCloseListener(Activity_Help help) {
        this.activity = help;
    }

    /**
     * A failed load does nothing; only onAdClosed() finishes the activity.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }
}
