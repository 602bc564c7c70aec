/*
 * Steps the dialog's timer on the main looper to check its progress bar and its self-dismissal.
 */
package seldanix.evreni.apk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import seldanix.evreni.apk.R;
import seldanix.evreni.apk.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdBlockedWaitDialogTest {

    @Test
    public void progressFillsInTenSecondsThenTheDialogDismissesItself() {
        AdBlockedWaitDialog dialog = new AdBlockedWaitDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        dialog.show();
        ProgressBar bar = dialog.findViewById(R.id.progress_adBlocked);
        // Robolectric's main looper is paused, so time only moves when the test advances it.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // The first millisecond runs the work the dialog posts on show. After that each second
        // adds 10, so step 0 reads 0 and step 9 reads 90.
        looper.idleFor(Duration.ofMillis(1));
        for (int step = 0; step < 10; step++) {
            assertEquals(step * 10, bar.getProgress());
            assertTrue(dialog.isShowing());
            looper.idleFor(Duration.ofSeconds(1));
        }
        // The tenth second brings 100 and closes the dialog.
        assertEquals(100, bar.getProgress());
        assertFalse(dialog.isShowing());
    }
}
