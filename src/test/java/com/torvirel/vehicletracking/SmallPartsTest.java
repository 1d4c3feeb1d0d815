/*
 * Tests small pieces without the gateway: the time picker on MainActivity, the Alert fragment, the
 * hour input filter and the keyboard helper. The filter is called through InputFilter.filter as an
 * EditText would call it for one typed key, and the result is rebuilt into the text the field
 * would then hold.
 */
package com.torvirel.vehicletracking;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void timePickerShowsTheChosenTime() {
        // Read before the screen opens; the picker is expected to start at this hour, in 24-hour
        // view.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        screen.findViewById(R.id.select_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(hour, shadowOf(picker).getHourOfDay());
        assertTrue(shadowOf(picker).getIs24HourView());
        picker.updateTime(9, 5);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // The time shows as hour:minute with no zero padding, so 9 and 5 give "9:5".
        assertEquals("9:5", ((TextView) screen.findViewById(R.id.Time)).getText().toString());
    }

    @Test
    public void alertShowsTextOrAStringAndClosesOnOk() {
        FragmentActivity screen = Robolectric.setupActivity(FragmentActivity.class);
        // alertText() finds the Alert shown under the tag "alert". The second show reuses that tag
        // with a string resource, and alertText() idles first, so it sees the newer alert.
        Alert.newInstance("Please select the Project").show(screen.getSupportFragmentManager(), "alert");
        GatewayTest.idle();
        assertEquals("Please select the Project", GatewayTest.alertText(screen));
        Alert.newInstance(R.string.err_access_denied).show(screen.getSupportFragmentManager(), "alert");
        assertEquals(screen.getString(R.string.err_access_denied), GatewayTest.alertText(screen));
        Alert alert = (Alert) screen.getSupportFragmentManager().findFragmentByTag("alert");
        Dialog dialog = alert.getDialog();
        alert.getView().findViewById(R.id.okButton).performClick();
        GatewayTest.idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * A null result means the key is kept as typed. Otherwise the returned text replaces the key,
     * and an empty result refuses it.
     */
    private static String typed(InputFilterMinMax filter, String text, String key) {
        CharSequence kept = filter.filter(key, 0, key.length(), new SpannableStringBuilder(text), text.length(), text.length());
        return kept == null ? text + key : text + kept;
    }

    @Test
    public void hourFilterKeepsTheBoundsAndOneDecimal() {
        InputFilterMinMax hours = new InputFilterMinMax("0", "24");
        // Bounds 0 to 24: "24" is kept, "25" is refused and "2" stays. Only one decimal is
        // allowed, so "12.5" takes no more digits. With the float constructor given 24 and 0, "20"
        // is kept and "30" refused.
        assertEquals("24", typed(hours, "2", "4"));
        assertEquals("2", typed(hours, "2", "5"));
        assertEquals("12.5", typed(hours, "12.", "5"));
        assertEquals("12.5", typed(hours, "12.5", "5"));
        assertEquals("12.", typed(hours, "12", "."));
        assertEquals("", typed(hours, "", "x"));
        assertEquals("20", typed(new InputFilterMinMax(24f, 0f), "2", "0"));
        assertEquals("3", typed(new InputFilterMinMax(24f, 0f), "3", "0"));
    }

    /**
     * The key goes in at position at, so the filter must judge the whole text after the edit. "1"
     * before "9" makes 19, which is kept; "9" before "1" makes 91, which is over 24 and refused.
     */
    private static String typedAt(InputFilterMinMax filter, String text, int at, String key) {
        CharSequence kept = filter.filter(key, 0, key.length(), new SpannableStringBuilder(text), at, at);
        return text.substring(0, at) + (kept == null ? key : kept) + text.substring(at);
    }

    @Test
    public void hourFilterChecksTheTextAsTheEditLeavesIt() {
        InputFilterMinMax hours = new InputFilterMinMax("0", "24");
        assertEquals("19", typedAt(hours, "9", 0, "1"));
        assertEquals("1", typedAt(hours, "1", 0, "9"));
        // A second point would make the text no number, so it is refused.
        assertEquals("12.5", typed(hours, "12.5", "."));
    }

    @Test
    public void hideKeyboardHidesTheFocusedFieldsKeyboardOnly() {
        // hideKeyboard hides the soft keyboard for the focused field; on a screen with nothing
        // focused it leaves the keyboard showing.
        login_activity screen = Robolectric.setupActivity(login_activity.class);
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText field = screen.findViewById(R.id.edit_password);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        Constants.hideKeyboard(screen);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        FragmentActivity blank = Robolectric.setupActivity(FragmentActivity.class);
        assertNull(blank.getCurrentFocus());
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        Constants.hideKeyboard(blank);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }
}
