/*
 * Checks under Robolectric at xhdpi that ContinueDialog lays out its offer popup and forwards taps
 * to its Listener. It opens the dialog on a started MainActivity, finds views by child position,
 * then clicks the two offers and the close view in turn and checks the recorded call order.
 */
package com.solsalia.candymodmatchgame3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ContinueDialogTest {
    @Test
    public void showsOffersAndReportsTaps() {
        StringBuilder calls = new StringBuilder();
        ContinueDialog dialog = new ContinueDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        dialog.setListener(new ContinueDialog.Listener() {
            @Override
            public void close() {
                calls.append("close ");
            }

            @Override
            public void buyM() {
                calls.append("buyM ");
            }

            @Override
            public void buyY() {
                calls.append("buyY ");
            }
        });
        dialog.show();

        // The tree is read by position: the content view's first child is the root, whose child 0
        // is the popup and child 1 is the close view.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup popup = (ViewGroup) root.getChildAt(0);
        assertNotNull(popup.getBackground());
        // xhdpi has density 2, so this 668 px width equals 334 dp.
        assertEquals(668, popup.getLayoutParams().width);
        assertTrue(((TextView) popup.getChildAt(0)).getText().toString().startsWith("Unlock Full MOD MENU"));
        assertNotNull(root.getChildAt(1).getBackground());

        popup.getChildAt(1).performClick();
        popup.getChildAt(2).performClick();
        root.getChildAt(1).performClick();
        // Calls must arrive in click order, and tapping close must also dismiss the dialog.
        assertEquals("buyM buyY close ", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
