package com.torvirel.vehicletracking;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayFormTest extends GatewayTest {

    /** vechicle_detail_activity started by its intent, as create_vechicle starts vehicle_act. */
    private static vechicle_detail_activity open() {
        // The extras give the project, vehicle and location, which the heading shows joined by
        // slashes, plus two references and the sow date; every test opens the screen through here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vechicle_detail_activity.class)
                .putExtra("project", "Tractor T20").putExtra("vin", "MAT-T20-0002").putExtra("location", "Chakan Yard")
                .putExtra("project_ref", "1").putExtra("vin_no", "12").putExtra("sow_date", DayEntryTest.TODAY);
        // setup() runs the activity through create, start and resume. The idle() after it lets
        // replies posted to the main looper while loading be handled before the test reads any
        // field.
        vechicle_detail_activity screen = Robolectric.buildActivity(vechicle_detail_activity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Chooses the day daysBack days before today through the screen's own date picker and returns
     * it as dd-MMM-yy in US English, the form the title is checked against. For example, daysBack
     * 2 on the 10th of a month picks the 8th.
     */
    static String pickDay(Activity screen, int daysBack) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysBack);
        // The tap shows a DatePickerDialog, and latest() takes the newest one, so a picker left
        // from an earlier pick is not reused.
        click(screen.findViewById(R.id.date));
        DatePickerDialog picker = latest(DatePickerDialog.class);
        // Calendar months count from 0, as updateDate expects, so the month passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the screen's listener; idle() then lets the screen
        // load that day's entry before the caller reads the fields.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        idle();
        return new SimpleDateFormat("dd-MMM-yy", Locale.US).format(day.getTime());
    }

    private static EditText field(vechicle_detail_activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String percent(vechicle_detail_activity screen) {
        return ((TextView) screen.findViewById(R.id.percent)).getText().toString();
    }

    /**
     * Saving a new day gives the saved toast. Reopening and picking the same day fills the fields
     * from the stored entry, so the next save updates rather than creates, and submit then
     * succeeds. hours12 was never typed, so it reads back empty.
     */
    @Test
    public void typeADaySaveItAndReadItBack() {
        vechicle_detail_activity screen = open();
        assertEquals("Tractor T20/MAT-T20-0002/Chakan Yard", ((TextView) screen.findViewById(R.id.longtext)).getText().toString());
        String day = pickDay(screen, 2);
        assertEquals(day, ((TextView) screen.findViewById(R.id.title_page)).getText().toString());
        field(screen, R.id.start_kms).setText("100");
        field(screen, R.id.end_kms).setText("180");
        field(screen, R.id.hours).setText("3");
        field(screen, R.id.hours3).setText("2");
        // The expected percents in this class fit the total hours as a share of 15, cut to a whole
        // number: 3 + 2 = 5, and 5 / 15 gives 33%.
        assertEquals("33%", percent(screen));
        click(screen.findViewById(R.id.save));
        idle();
        assertEquals("Saved Sucessfully", ShadowToast.getTextOfLatestToast());

        vechicle_detail_activity again = open();
        pickDay(again, 2);
        assertEquals("180", field(again, R.id.end_kms).getText().toString());
        assertEquals("3", field(again, R.id.hours).getText().toString());
        assertEquals("2", field(again, R.id.hours3).getText().toString());
        assertEquals("", field(again, R.id.hours12).getText().toString());
        assertEquals("33%", percent(again));
        click(again.findViewById(R.id.save));
        assertEquals("Updated Sucessfully", ShadowToast.getTextOfLatestToast());
        click(again.findViewById(R.id.submit));
        assertEquals("Submited Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Hours are checked as they change. 20 + 5 = 25 is over 24, so a toast appears and the field
     * typed last is cleared, leaving 20, which gives 133%. Another 4 makes exactly 24, which is
     * allowed and gives 160%.
     */
    @Test
    public void totalsOverTwentyFourHoursAndMissingKmsAreRefused() {
        vechicle_detail_activity screen = open();
        field(screen, R.id.hours).setText("20");
        field(screen, R.id.hours5).setText("5");
        assertEquals("maximum hour is 24 , please modify", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(screen, R.id.hours5).getText().toString());
        assertEquals("133%", percent(screen));
        field(screen, R.id.hours15).setText("4");
        assertEquals("160%", percent(screen));

        // Save checks start kilometres first and end kilometres next, each with its own toast;
        // submit is refused until a save has happened.
        click(screen.findViewById(R.id.save));
        assertEquals("please enter Start KMS", ShadowToast.getTextOfLatestToast());
        field(screen, R.id.start_kms).setText("10");
        click(screen.findViewById(R.id.save));
        assertEquals("please enter End KMS", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.submit));
        assertEquals("Please save the data ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Decimal hours add as fractions: 3 + 2.5 + 1.5 = 7, which gives 46%. Then 10 + 10 + 4 = 24 is
     * accepted, but 0.5 more makes 24.5, so that last field is cleared.
     */
    @Test
    public void hoursWithADecimalCountInTheTotalAndTheLimit() {
        vechicle_detail_activity screen = open();
        field(screen, R.id.hours).setText("3");
        field(screen, R.id.hours1).setText("2.5");
        field(screen, R.id.hours2).setText("1.5");
        assertEquals("46%", percent(screen));
        field(screen, R.id.hours).setText("10");
        field(screen, R.id.hours1).setText("10");
        field(screen, R.id.hours2).setText("4");
        field(screen, R.id.hours3).setText("0.5");
        assertEquals("maximum hour is 24 , please modify", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(screen, R.id.hours3).getText().toString());
    }

    /**
     * Submit works on the screen that just saved, without reopening it or picking the day again.
     */
    @Test
    public void submitRightAfterASaveSubmitsTheSavedEntry() {
        vechicle_detail_activity screen = open();
        field(screen, R.id.start_kms).setText("100");
        field(screen, R.id.end_kms).setText("180");
        field(screen, R.id.hours).setText("3");
        click(screen.findViewById(R.id.save));
        click(screen.findViewById(R.id.submit));
        assertEquals("Submited Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After Next applies another project, vehicle and location, a save goes to the applied
     * vehicle. Picking today again refills 180 from the stored entry, while a fresh screen for the
     * intent's vehicle finds no end kilometres for today.
     */
    @Test
    public void afterNextSaveGoesToTheAppliedProjectAndVehicle() {
        vechicle_detail_activity screen = open();
        click(screen.findViewById(R.id.edit));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Loader L5");
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState1), "MAT-L5-0001");
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState2), "Nashik Field");
        click(screen.findViewById(R.id.next));
        field(screen, R.id.start_kms).setText("100");
        field(screen, R.id.end_kms).setText("180");
        click(screen.findViewById(R.id.save));
        // Clearing the field first shows that the 180 read back below comes from the stored entry,
        // not from the typing.
        field(screen, R.id.end_kms).setText("");
        pickDay(screen, 0);
        assertEquals("180", field(screen, R.id.end_kms).getText().toString());
        vechicle_detail_activity first = open();
        pickDay(first, 0);
        assertEquals("", field(first, R.id.end_kms).getText().toString());
    }

    /**
     * A status under "mypref" sets the form's mode when the screen opens. With 1, submit is
     * hidden, start kilometres come from "start" and hours1 from "project2" (4 hours gives 26%).
     * With 2, submit is also hidden and hours7 is not focusable. With 0, submit shows.
     */
    @Test
    public void theStoredStatusSetsSubmitAndTheFields() {
        // commit() writes before returning, so the values are in place when open() creates the
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("status", "1")
                .putString("start", "120").putString("project2", "4").commit();
        vechicle_detail_activity submitted = open();
        assertEquals(View.GONE, submitted.findViewById(R.id.submit).getVisibility());
        assertEquals("120", field(submitted, R.id.start_kms).getText().toString());
        assertEquals("4", field(submitted, R.id.hours1).getText().toString());
        assertEquals("26%", percent(submitted));
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("status", "2").commit();
        vechicle_detail_activity approved = open();
        assertEquals(View.GONE, approved.findViewById(R.id.submit).getVisibility());
        assertFalse(approved.findViewById(R.id.hours7).isFocusable());
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("status", "0").commit();
        assertEquals(View.VISIBLE, open().findViewById(R.id.submit).getVisibility());
    }

    /**
     * Runs the shared chooser check from GatewayTest and stops once the third project lists its
     * own vehicle, without picking a second vehicle.
     */
    @Test
    public void editPicksTheProjectShownAndAThirdProjectClearsTheVehicle() throws Exception {
        vechicle_detail_activity screen = open();
        click(screen.findViewById(R.id.edit));
        pickAfterTyping((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState),
                (AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState1),
                (AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState2), false);
    }

    /**
     * Submit visibility follows the picked day's own status. The day submitted three days back
     * hides submit when picked again, while the day before it, which has no entry, shows submit.
     */
    @Test
    public void aPickedDaysStatusSetsSubmit() {
        vechicle_detail_activity screen = open();
        pickDay(screen, 3);
        field(screen, R.id.start_kms).setText("100");
        field(screen, R.id.end_kms).setText("180");
        field(screen, R.id.hours).setText("3");
        click(screen.findViewById(R.id.save));
        click(screen.findViewById(R.id.submit));
        assertEquals("Submited Sucessfully", ShadowToast.getTextOfLatestToast());

        vechicle_detail_activity again = open();
        pickDay(again, 3);
        assertEquals(View.GONE, again.findViewById(R.id.submit).getVisibility());
        pickDay(again, 4);
        assertEquals(View.VISIBLE, again.findViewById(R.id.submit).getVisibility());
    }

    /**
     * With the gateway stopped, loading the choosers after Edit fails and so does saving, yet each
     * progress dialog is closed and the failed save shows no toast.
     */
    @Test
    public void aStoppedGatewayClosesTheSpinnersAndShowsNoSave() {
        vechicle_detail_activity screen = open();
        // Stopped after open(), so the screen loads normally and only the later calls meet the
        // stopped gateway.
        gateway.stop();
        click(screen.findViewById(R.id.edit));
        assertFalse(spinning());
        click(screen.findViewById(R.id.cancel));
        field(screen, R.id.start_kms).setText("100");
        field(screen, R.id.end_kms).setText("180");
        click(screen.findViewById(R.id.save));
        assertFalse(spinning());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Next without a project shows an alert. A picked project fills the location chooser with its
     * locations, and Next then rewrites the heading and shows the form. Edit then Cancel hides the
     * chooser panel, and the home button starts Home_Activity1.
     */
    @Test
    public void editChoosesAnotherVehicleAndHomeOpensHome() {
        vechicle_detail_activity screen = open();
        click(screen.findViewById(R.id.edit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.apply_layout).getVisibility());
        click(screen.findViewById(R.id.next));
        assertEquals("Please select the Project", alertText(screen));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Tractor T20");
        AutoCompleteTextView locations = screen.findViewById(R.id.autoTextViewState2);
        assertEquals("Pune Track", locations.getAdapter().getItem(0));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState1), "MAT-T20-0001");
        pick(locations, "Chakan Yard");
        click(screen.findViewById(R.id.next));
        assertEquals("Tractor T20/MAT-T20-0001/Chakan Yard", ((TextView) screen.findViewById(R.id.longtext)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_layout).getVisibility());
        click(screen.findViewById(R.id.edit));
        click(screen.findViewById(R.id.cancel));
        assertEquals(View.GONE, screen.findViewById(R.id.apply_layout).getVisibility());
        click(screen.findViewById(R.id.home2));
        // getNextStartedActivity() returns the intent the screen started, so the target class is
        // checked without running it.
        assertEquals(Home_Activity1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
