/*
 * Robolectric tests that run the app's activities on the JVM: they find the launcher activity
 * through the package manager, click menu buttons, and follow each recorded start intent into a
 * freshly built activity through opens. A third test pins the generated R ids to the values kept
 * in the ResourceIds classes. Every test runs after Fresh.start() in setUp.
 */
package crazy.newgen.designludo.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so this checks the manifest wiring
        // instead of naming Activity_Main directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume, so the views exist before findViewById is
        // called below.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        String menu = "";
        // The id order fixes the expected text, and each label gets a leading space, so the three
        // buttons give " PLAY RESUME HELP".
        for (int id : new int[] {R.id.btn_play, R.id.btn_resume, R.id.btn_help})
            menu += " " + ((Button) main.findViewById(id)).getText();
        System.out.println(launcher.getSimpleName() + " shows:" + menu);
        assertEquals(Activity_Main.class, launcher);
        assertEquals(" PLAY RESUME HELP", menu);
    }

    @Test
    public void eachScreenOpensFromTheMenus() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.findViewById(R.id.btn_help).performClick();
        assertFalse(opens(main, Activity_Help.class).isFinishing());

        // opens already consumed the help intent, so the next started intent seen here is the one
        // from the play click.
        main.findViewById(R.id.btn_play).performClick();
        Activity choose = opens(main, Activity_ChoosePlayear.class);
        choose.findViewById(R.id.btn_play).performClick();
        Activity game = opens(choose, Activity_Game.class);
        assertFalse(game.isFinishing());
    }

    @Test
    public void resourcesKeepTheRecordedIds() {
        // The recorded value comes first as the expected value, so a failure shows which generated
        // id drifted.
        assertEquals(LayoutResourceIds.activity_choose, R.layout.activity_choose);
        assertEquals(LayoutResourceIds.activity_game, R.layout.activity_game);
        assertEquals(LayoutResourceIds.activity_main, R.layout.activity_main);
        assertEquals(LayoutResourceIds.layout_win, R.layout.layout_win);
        assertEquals(StringResourceIds.app_name, R.string.app_name);
        assertEquals(StringResourceIds.interstitial, R.string.interstitial);
        assertEquals(RawResourceIds.crazy_dice_sound, R.raw.crazy_dice_sound);
        assertEquals(RawResourceIds.crazy_move, R.raw.crazy_move);
    }

    /** Checks that from started the given screen next and creates it as the system would. */
    static Activity opens(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the oldest queued intent, so each call checks the next
        // screen in click order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the same intent passes its extras on, as a real launch would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
