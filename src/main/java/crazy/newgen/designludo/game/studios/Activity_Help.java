/*
 * Shows the Ludo rules on a screen built entirely in code and offers an interstitial ad when the
 * user backs out. onCreate starts loading the ad first, then stacks a title and a scrollable rules
 * text in a vertical layout sized from the display's pixel width and height. onBackPressed shows
 * the ad if it has finished loading and otherwise finishes at once. What follows a shown ad is up
 * to HelpAdCloseListener.
 */
package crazy.newgen.designludo.game.studios;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Help extends Activity {



    InterstitialAd interstitialAd;
    private void loadInterstitialAd()
    {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new HelpAdCloseListener(this));


        // Create ad request and begin loading the interstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // isLoaded is false while the request is still pending or if it failed, so a quick back
        // press leaves without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Display.getWidth and getHeight are deprecated, hence the suppression. They give pixels, and
     * every size below is scaled from them.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Loading begins here so the ad can be ready by the time back is pressed.
        loadInterstitialAd();

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        LinearLayout l = new LinearLayout(this);

        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT
        );

        l.setLayoutParams(ll);

        l.setOrientation(LinearLayout.VERTICAL);

        l.setBackgroundResource(R.drawable.background);

        setContentView(l);

        TextView textView = new TextView(this);

        textView.setText("Ludo Rules");
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        // Size 35 is in scaled pixels, the unit setTextSize(float) uses.
        textView.setTextSize(35);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTypeface(Typeface.SERIF);


        // The title box is the full width and a ninth of the height, using integer division. For
        // example, 1800 * 20 / 180 = 200 px, while 1920 gives 213 after truncation.
        l.addView(textView, width, ((height * 20) / 180));


        TextView textView3 = new TextView(this);
        //new text
        String newText = "\nThe object of the game is to be first to The first person to move all 4 pieces into the home triangle.\n\n" +
                "Rules:\n\nA player will have to throw a 6 before he or she is able to navigate a colored piece from its starting point to the starting square. After that, in each of the subsequent turns the player navigates a piece forward for one to six squares as per indicated by the throwing die. Once a player throws 6 with the die, the player may choose to introduce a new piece in the starting square. He may also decide to navigate a piece that is already active. The player also gets another bonus turn.\n\nThe First Player all their tokens to the finish wins the game. The others Players continue play to determine second, third, and fourth place finishers.\nEnjoy its!";

        textView3.setText(newText);


        // This is height/20, for example 90 for 1800.
        textView3.setTextSize((float) ((height * 2.5) / 50));
        textView3.setTextColor(Color.parseColor("#ffffff"));
        textView3.setTypeface(Typeface.SERIF);
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        // This later call sets the size actually used: 20 scaled pixels, replacing the
        // height-based value set just above.
        textView3.setTextSize(20);

        LinearLayout t = new LinearLayout(this);
        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT
        );
        // for text in LinearLayout
        t.setLayoutParams(textParams);
        t.setOrientation(LinearLayout.HORIZONTAL);

        // for space left
        TextView spacer = new TextView(this);
        // A blank TextView acts as a left margin of 5% of the width and 1% of the height, e.g. 54
        // by 18 px on a 1080 by 1800 screen.
        t.addView(spacer, ((width * 5) / 100), ((height * 1) / 100));

        t.addView(textView3);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        // for creat the Scroll View to the application
        ScrollView v = new ScrollView(this);
        v.setVerticalScrollBarEnabled(true);
        v.setHorizontalScrollBarEnabled(false);
        // ScrollView accepts only one direct child, so the spacer and text are first wrapped in
        // the horizontal layout t.
        v.addView(t);

        FrameLayout mainFL = new FrameLayout(this);
        // The scroll area gets five sixths of the height (75/90), e.g. 1500 px of 1800. Together
        // with the 200 px title, that leaves 100 px of the vertical layout empty.
        mainFL.addView(v, width, ((height * 75) / 90));

        l.addView(mainFL);


    }
}
