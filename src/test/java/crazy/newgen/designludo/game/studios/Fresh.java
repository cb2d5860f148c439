package crazy.newgen.designludo.game.studios;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import crazy.newgen.designludo.game.studios.core.GameState;
import crazy.newgen.designludo.game.studios.core.SoundManager;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * A new app start for each test: the singletons are dropped, as when the process starts. Frames
 * wait for the clock, so the play button's endless pulse runs only while a test lets time pass.
 */
final class Fresh {
    static void start() throws Exception {
        for (Class<?> c : new Class<?>[] {GameState.class, SoundManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Lets time pass a millisecond at a time, so that a runnable posted by another runs on its own
     * time rather than at the end of one long jump.
     */
    static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; )
            looper.idleFor(Duration.ofMillis(1));
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
