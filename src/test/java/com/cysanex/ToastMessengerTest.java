/*
 * Checks ToastMessenger under Robolectric and reads shown toasts from the application's shadow.
 * DoSmth must show five long toasts that carry one 40-character text, and must show nothing for a
 * null activity or when run off a Looper thread. ll must not throw on the main thread, where its
 * queued work runs when the Looper is idled, but must throw a plain RuntimeException on a thread
 * without a Looper.
 */
package com.cysanex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ToastMessengerTest {

    private static List<Toast> shownToasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    }

    /**
     * A freshly made Thread has no Looper prepared. join makes the test wait for the job, but an
     * exception thrown inside the job is not rethrown here, so a caller that needs it must catch
     * it inside the job.
     */
    private static void onThreadWithoutLooper(Runnable job) throws InterruptedException {
        Thread thread = new Thread(job);
        thread.start();
        thread.join();
    }

    @Test
    public void doSmthShowsFiveLongToastsOfOneText() {
        ToastMessenger.DoSmth(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(5, shownToasts().size());
        // The text stays hidden: the toasts are only compared with each other and measured.
        Set<String> texts = new HashSet<>();
        for (Toast toast : shownToasts()) {
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
            // The text is read from the shadow's private field by reflection, because these checks
            // compare texts without printing them.
            texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        assertEquals(1, texts.size());
        assertEquals(40, texts.iterator().next().length());
    }

    @Test
    public void doSmthSwallowsErrorsAndShowsNothing() throws InterruptedException {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastMessenger.DoSmth(null);
        onThreadWithoutLooper(() -> ToastMessenger.DoSmth(activity));

        assertEquals(0, shownToasts().size());
    }

    @Test
    public void llSwallowsAFailedLoadAtTheLooper() throws InterruptedException {
        ToastMessenger.ll();

        shadowOf(Looper.getMainLooper()).idle();

        final Throwable[] thrown = new Throwable[1];
        onThreadWithoutLooper(() -> {
            try {
                ToastMessenger.ll();
            } catch (RuntimeException e) {
                thrown[0] = e;
            }
        });
        // getClass is used rather than instanceof, so a subclass fails. If nothing was thrown,
        // thrown[0] stays null and this line throws NullPointerException, which also fails the
        // test.
        assertEquals(RuntimeException.class, thrown[0].getClass());
    }
}
