/*
 * Checks that radio buttons nested in the group's rows behave as one radio group, and that a
 * removed row stops taking part.
 */
package seldanix.evreni.apk.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import seldanix.evreni.apk.R;

@RunWith(RobolectricTestRunner.class)
public class MultiRowsRadioGroupTest {

    @Test
    public void buttonsInAllRowsActAsOneGroup() {
        MultiRowsRadioGroup group = (MultiRowsRadioGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.radio_rows, null);
        ViewGroup firstRow = (ViewGroup) group.getChildAt(0);
        RadioButton a = group.findViewById(R.id.radio_a);
        RadioButton unnamed = (RadioButton) firstRow.getChildAt(1);
        RadioButton c = group.findViewById(R.id.radio_c);

        // The second button of the first row must end up with an id, since the group's checked id
        // depends on ids.
        assertNotEquals(View.NO_ID, unnamed.getId());
        // radio_c is the starting choice.
        assertEquals(R.id.radio_c, group.getCheckedRadioButtonId());

        unnamed.performClick();
        // Checking a button in one row unchecks the choice in another row.
        assertFalse(c.isChecked());
        assertEquals(unnamed.getId(), group.getCheckedRadioButtonId());

        a.performClick();
        assertFalse(unnamed.isChecked());
        assertEquals(R.id.radio_a, group.getCheckedRadioButtonId());

        group.removeView(group.getChildAt(1));
        // After the second row is removed, a click on c leaves a checked and the group's choice
        // unchanged.
        c.performClick();
        assertTrue(a.isChecked());
        assertEquals(R.id.radio_a, group.getCheckedRadioButtonId());
    }
}
