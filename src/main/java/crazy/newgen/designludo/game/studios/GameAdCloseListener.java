package crazy.newgen.designludo.game.studios;

import com.google.android.gms.ads.AdListener;

class GameAdCloseListener extends AdListener {
    final Activity_Game activity;

    GameAdCloseListener(Activity_Game game) {
        this.activity = game;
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
