/*
 * Robolectric tests for vehicle_act, the screen where a day's activities for one vehicle are
 * listed, timed, saved, submitted and deleted. Each test signs in on a login_activity and opens
 * the screen with the same intent extras that create_vechicle sends, so the screen loads that
 * day's rows from the test gateway. Helpers fill a row by picking an activity and setting start
 * and end times through the time picker dialogs; the tests then check the row totals, the day's
 * percentage, the toasts that refuse bad times, and the buttons shown for each saved state.
 * Several tests seed the gateway directly with SOAPHelperDetails before opening the screen.
 */
package com.torvirel.vehicletracking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.PropertyInfo;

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
public class DayEntryTest extends GatewayTest {

    /**
     * Today's date as dd-MMM-yy in the default locale, fixed once when the class loads; this is
     * the day format the screen and its intents use.
     */
    static final String TODAY = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(new Date());

    /** vehicle_act as create_vechicle starts it. */
    static vehicle_act open(String day, String vinNo, String locationNo) {
        // Sets the extras create_vechicle puts on its intent; only the day, vin_no and location_no
        // change between calls, so these three select the gateway record loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vehicle_act.class)
                .putExtra("project", "Tractor T20").putExtra("vin", "MAT-T20-00" + vinNo).putExtra("location", "Yard " + locationNo)
                .putExtra("project_ref", "1").putExtra("vin_no", vinNo).putExtra("location_no", locationNo).putExtra("sow_date", day);
        // setup() runs the activity through create, start and resume, and idle() lets the day's
        // rows load before the screen is returned.
        vehicle_act screen = Robolectric.buildActivity(vehicle_act.class, intent).setup().get();
        idle();
        return screen;
    }

    static View row(vehicle_act screen, int index) {
        // Returns the row view at that position among the RecyclerView's laid-out children, so the
        // index is the row's place on screen.
        return rows((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /**
     * Sets a time field through its dialog: the click opens a TimePickerDialog, the newest such
     * dialog is taken, and pressing OK delivers the time to the screen.
     */
    static void time(View field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = latest(TimePickerDialog.class);
        picker.updateTime(hour, minute);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // idle() lets the screen handle the chosen time, including any refusal toast or cleared
        // field, before the test checks it.
        idle();
    }

    /**
     * Completes one row in order: activity first, then start, then end, since an end is checked
     * against its row's start.
     */
    static void fill(vehicle_act screen, int index, String activity, int h1, int m1, int h2, int m2) {
        View row = row(screen, index);
        pick((AutoCompleteTextView) row.findViewById(R.id.SelectActivity), activity);
        time(row.findViewById(R.id.starttime), h1, m1);
        time(row.findViewById(R.id.endtime), h2, m2);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String percent(vehicle_act screen) {
        return ((TextView) screen.findViewById(R.id.percent)).getText().toString();
    }

    static int shown(vehicle_act screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * The row totals are in minutes: 8:00 to 10:00 gives totalhour "2" and total_hrs1 "120", and
     * 10:30 to 12:00 shows "1.30". The asserted figures match a day of 900 minutes: (120 + 90) /
     * 900 = 23.3%.
     */
    @Test
    public void saveADayWithTwoActivitiesAndReadItBack() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 8, 0, 10, 0);
        assertEquals("2", text(row(screen, 0), R.id.totalhour));
        assertEquals("120", text(row(screen, 0), R.id.total_hrs1));
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 1, "TUNING", 10, 30, 12, 0);
        assertEquals("23.3%", text(screen.findViewById(android.R.id.content), R.id.percent));
        click(screen.findViewById(R.id.save));
        await(() -> "Saved Sucessfully".equals(alertText(screen)));

        // Opening the same day, vehicle and location again reads the saved rows back from the
        // gateway, in the order they were entered.
        vehicle_act again = open(TODAY, "12", "2");
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("TUNING", text(row(again, 1), R.id.SelectActivity));
        assertEquals("1.30", text(row(again, 1), R.id.totalhour));
        assertEquals("23.3%", text(again.findViewById(android.R.id.content), R.id.percent));
    }

    @Test
    public void rowsAreCheckedBeforeAnotherIsAddedAndTimesMayNotOverlap() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        // Pressing Add while the only row is empty is refused with a toast, and the list stays at
        // one row.
        click(screen.findViewById(R.id.add_activity));
        click(screen.findViewById(R.id.add_activity));
        assertEquals("please fill the about data", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        View first = row(screen, 0);
        pick((AutoCompleteTextView) first.findViewById(R.id.SelectActivity), "ADT");
        time(first.findViewById(R.id.starttime), 9, 0);
        // An end equal to its start is refused and the end field is left empty.
        time(first.findViewById(R.id.endtime), 9, 0);
        assertEquals("End date should be greater than start date", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(first, R.id.endtime));
        time(first.findViewById(R.id.endtime), 11, 15);
        // 9:00 to 11:15 is 135 minutes, and 135 / 900 gives the 15.0% shown.
        assertEquals("2.1", text(first, R.id.totalhour));
        assertEquals("135", text(first, R.id.total_hrs1));
        assertEquals("15.0%", percent(screen));

        click(screen.findViewById(R.id.add_activity));
        View second = row(screen, 1);
        pick((AutoCompleteTextView) second.findViewById(R.id.SelectActivity), "DVP");
        // A start inside the first row's 9:00 to 11:15 span is refused as already taken and the
        // field is cleared; 11:30 to 13:00 is accepted as 90 minutes.
        time(second.findViewById(R.id.starttime), 10, 0);
        assertEquals("time already selected", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(second, R.id.starttime));
        time(second.findViewById(R.id.starttime), 11, 30);
        time(second.findViewById(R.id.endtime), 13, 0);
        assertEquals("90", text(second, R.id.total_hrs1));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * The saved state of each day and vehicle decides the buttons: an open day keeps Save and
     * Submit, a submitted one hides both but keeps Add, an approved one also hides Add and
     * disables the row fields, and a day with no record shows no rows and 0%.
     */
    @Test
    public void theSavedStatusSetsTheButtons() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act open = open("02-Dec-26", "12", "2");
        assertEquals(View.VISIBLE, shown(open, R.id.save));
        assertEquals(View.VISIBLE, shown(open, R.id.submit));
        assertEquals("20%", percent(open));
        vehicle_act submitted = open("02-Dec-26", "11", "1");
        assertEquals(View.GONE, shown(submitted, R.id.save));
        assertEquals(View.GONE, shown(submitted, R.id.submit));
        assertEquals(View.VISIBLE, shown(submitted, R.id.add_activity));
        assertEquals("100%", percent(submitted));
        vehicle_act approved = open("01-Dec-26", "11", "1");
        assertEquals(View.GONE, shown(approved, R.id.save));
        assertEquals(View.GONE, shown(approved, R.id.submit));
        assertEquals(View.GONE, shown(approved, R.id.add_activity));
        assertFalse(row(approved, 0).findViewById(R.id.starttime).isEnabled());
        vehicle_act none = open("05-Dec-26", "12", "2");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("0%", percent(none));
    }

    @Test
    public void savingASavedDayUpdatesItAndSubmitNeedsASave() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "Ravi Menon");
        vehicle_act fresh = open(TODAY, "12", "2");
        // Submit on a day that was never saved only alerts that the data must be saved first.
        click(fresh.findViewById(R.id.submit));
        assertEquals("Please save the data", alertText(fresh));

        vehicle_act saved = open("02-Dec-26", "12", "2");
        row(saved, 0);
        // Saving a day the gateway already holds reports an update, not a new save; after Submit
        // the Save, Submit and Add buttons are all hidden.
        click(saved.findViewById(R.id.save));
        await(() -> "Updated Sucessfully".equals(alertText(saved)));
        click(saved.findViewById(R.id.submit));
        await(() -> "Submited Sucessfully".equals(alertText(saved)));
        assertEquals(View.GONE, shown(saved, R.id.save));
        assertEquals(View.GONE, shown(saved, R.id.submit));
        assertEquals(View.GONE, shown(saved, R.id.add_activity));
        // Reopening the submitted day keeps Save hidden, so the submitted state comes from the
        // gateway and not from the screen.
        vehicle_act again = open("02-Dec-26", "12", "2");
        assertEquals(View.GONE, shown(again, R.id.save));
        assertEquals("LOGISTICS", text(row(again, 0), R.id.SelectActivity));
    }

    @Test
    public void aLongPressDeletesACompleteRowOnceConfirmed() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open("02-Dec-26", "11", "1");
        row(screen, 1).performLongClick();
        Dialog ask = latest(Dialog.class);
        assertEquals("Do You Want to delete ? ", ((TextView) ask.findViewById(R.id.tittle)).getText().toString());
        // Choosing No in the confirm dialog leaves both rows in place.
        ask.findViewById(R.id.No).performClick();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        row(screen, 1).performLongClick();
        // Choosing Yes removes the row at once, and the reopened day shows that the deletion was
        // also made on the gateway.
        latest(Dialog.class).findViewById(R.id.yes).performClick();
        idle();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("66.7%", percent(screen));
        vehicle_act again = open("02-Dec-26", "11", "1");
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("ADT", text(row(again, 0), R.id.SelectActivity));
    }

    @Test
    public void editChoosesAnotherVehicleAndTheDateIconAnotherDay() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open("02-Dec-26", "12", "2");
        // Edit swaps the row list for the choice panel, and Cancel swaps them back without
        // changing anything.
        click(screen.findViewById(R.id.edit));
        assertEquals(View.VISIBLE, shown(screen, R.id.apply_layout));
        assertEquals(View.GONE, shown(screen, R.id.content_layout));
        click(screen.findViewById(R.id.cancel));
        assertEquals(View.GONE, shown(screen, R.id.apply_layout));
        assertEquals(View.VISIBLE, shown(screen, R.id.content_layout));

        click(screen.findViewById(R.id.edit));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Tractor T20");
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState1), "MAT-T20-0001");
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState2), "Pune Track");
        click(screen.findViewById(R.id.next));
        // After Next the header shows the applied project, vehicle and location joined by slashes,
        // and the two rows held for that vehicle and location are loaded.
        assertEquals("Tractor T20/MAT-T20-0001/Pune Track", text(screen.findViewById(android.R.id.content), R.id.longtext));
        assertEquals(View.VISIBLE, shown(screen, R.id.content_layout));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String day = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(yesterday.getTime());
        PropertyInfo entry = new PropertyInfo();
        entry.setName("JSON_Data");
        // Seeds yesterday's entry for vehicle 11 at location 1 straight into the gateway: one
        // activity, number 5, lasting 45 minutes from 08.00 to 08.45.
        entry.setValue("[{\"REF_NO\":\"0\",\"PROJECT\":\"1\",\"VEHICLE_VIN_NO\":\"11\",\"LOCATION\":\"1\",\"Date\":\"" + day
                + "\",\"Activity_Data\":[{\"Act_Ref_No\":\"5\",\"Total_Hours\":\"45\",\"START\":\"08.00\",\"END\":\"08.45\"}]}]");
        SOAPHelperDetails.callSOAP_NTLM("u1001", "pass1001", Constants.METHOD_Save_Vehicle_Tracking_Details,
                Collections.singletonList(entry), 60000, Constants.SOAP_ACTION_Save_Vehicle_Tracking_Details);
        vehicle_act other = open(TODAY, "11", "1");
        click(other.findViewById(R.id.date));
        DatePickerDialog picker = latest(DatePickerDialog.class);
        // As on create_vechicle, the date picker here spans exactly 7 days.
        assertEquals(7 * 24 * 3600 * 1000L, picker.getDatePicker().getMaxDate() - picker.getDatePicker().getMinDate());
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        idle();
        assertEquals(day, text(other.findViewById(android.R.id.content), R.id.title_page));
        assertEquals("DVP", text(row(other, 0), R.id.SelectActivity));
        // Picking yesterday reloads the rows for that day: the seeded activity shows as DVP, and
        // 45 / 900 minutes gives 5%.
        assertEquals("5%", percent(other));
    }

    /**
     * Changes the vehicle and location through the Edit panel, always with project Tractor T20,
     * and applies them with Next.
     */
    static void choose(vehicle_act screen, String vin, String location) {
        click(screen.findViewById(R.id.edit));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Tractor T20");
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState1), vin);
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState2), location);
        click(screen.findViewById(R.id.next));
    }

    static int count(vehicle_act screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void addAfterADayWithRowsIsSwappedForAnEmptyOneStartsAFirstRow() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open("02-Dec-26", "11", "1");
        assertEquals(2, count(screen));
        // Moving to a vehicle and location with no rows empties the list, and Add then starts a
        // fresh first row.
        choose(screen, "MAT-T20-0002", "Pune Track");
        assertEquals(0, count(screen));
        click(screen.findViewById(R.id.add_activity));
        assertEquals(1, count(screen));
    }

    @Test
    public void afterNextSaveGoesToTheAppliedVehicleAndShownDate() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        // After Next, Save writes to the newly applied vehicle 11 at location 1 on the shown day;
        // the vehicle and location the screen was opened with stay empty.
        choose(screen, "MAT-T20-0001", "Pune Track");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 14, 0, 15, 0);
        click(screen.findViewById(R.id.save));
        await(() -> "Saved Sucessfully".equals(alertText(screen)));
        assertEquals(1, count(screen));
        assertEquals("ADT", text(row(open(TODAY, "11", "1"), 0), R.id.SelectActivity));
        assertEquals(0, ((RecyclerView) open(TODAY, "12", "2").findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void aPickedDayDoesNotSubmitTheEarlierDaysSave() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "DVP", 7, 15, 9, 45);
        click(screen.findViewById(R.id.save));
        await(() -> "Saved Sucessfully".equals(alertText(screen)));
        // After another day is picked, that day has no rows, and the save made on the earlier day
        // does not make Submit possible.
        DayFormTest.pickDay(screen, 1);
        assertEquals(0, count(screen));
        click(screen.findViewById(R.id.submit));
        assertEquals("Please save the data", alertText(screen));
    }

    @Test
    public void aRefusedEndLeavesTheFieldAndTheRowsEndEmpty() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 8, 0, 10, 30);
        click(screen.findViewById(R.id.add_activity));
        // An end of 10:45 before the row's own 11:00 start is refused; the empty end keeps the row
        // incomplete, so Add is refused again and the list stays at two rows.
        fill(screen, 1, "DVP", 11, 0, 10, 45);
        assertEquals("End date should be greater than start date", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(row(screen, 1), R.id.endtime));
        click(screen.findViewById(R.id.add_activity));
        assertEquals("please fill the about data", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(screen));
    }

    @Test
    public void endsAreCheckedAgainstTheirOwnRowsStart() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        pick((AutoCompleteTextView) row(screen, 0).findViewById(R.id.SelectActivity), "ADT");
        // An end set before any start is refused and cleared.
        time(row(screen, 0).findViewById(R.id.endtime), 10, 0);
        assertEquals("End date should be greater than start date", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(row(screen, 0), R.id.endtime));
        time(row(screen, 0).findViewById(R.id.starttime), 8, 0);
        time(row(screen, 0).findViewById(R.id.endtime), 10, 0);
        click(screen.findViewById(R.id.add_activity));
        pick((AutoCompleteTextView) row(screen, 1).findViewById(R.id.SelectActivity), "DVP");
        time(row(screen, 1).findViewById(R.id.starttime), 12, 0);
        // Moving row 0's end to 11:00 is accepted even though row 1 now starts at 12:00, because
        // an end is compared with its own row's start.
        time(row(screen, 0).findViewById(R.id.endtime), 11, 0);
        assertEquals("11.00", text(row(screen, 0), R.id.endtime));

        // A 9:00 start falls inside row 0's 8:00 to 11:00 span and is refused; row 1 then has no
        // start, so its 13:00 end is refused as well.
        time(row(screen, 1).findViewById(R.id.starttime), 9, 0);
        assertEquals("time already selected", ShadowToast.getTextOfLatestToast());
        time(row(screen, 1).findViewById(R.id.endtime), 13, 0);
        assertEquals("End date should be greater than start date", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(row(screen, 1), R.id.endtime));
    }

    @Test
    public void clearedOrRefusedTimesLeaveTheRowIncomplete() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 9, 0, 11, 0);
        // Moving the start of a complete row clears its end, so the row counts as incomplete and
        // Add is refused until a new end is set.
        time(row(screen, 0).findViewById(R.id.starttime), 8, 0);
        assertEquals("", text(row(screen, 0), R.id.endtime));
        click(screen.findViewById(R.id.add_activity));
        assertEquals("please fill the about data", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(screen));

        time(row(screen, 0).findViewById(R.id.endtime), 11, 0);
        click(screen.findViewById(R.id.add_activity));
        // Row 1's times overlap row 0's 8:00 to 11:00 span and are refused, so Add is refused
        // again.
        fill(screen, 1, "DVP", 7, 0, 10, 0);
        assertEquals("time already selected", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.add_activity));
        assertEquals("please fill the about data", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(screen));

        time(row(screen, 0).findViewById(R.id.endtime), 7, 30);
        time(row(screen, 1).findViewById(R.id.starttime), 12, 0);
        // A 12:00 start is accepted and shown as "12.00", the HH.mm form used for every time
        // field.
        assertEquals("12.00", text(row(screen, 1), R.id.starttime));
    }

    @Test
    public void anEndPickedInAnEarlierRowLeavesTheLastRow() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 10, 0, 12, 0);
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 1, "DVP", 8, 0, 9, 0);
        // Changing an earlier row's end must leave the last row as it is; Add then does not
        // overwrite row 1's activity or its 08.00 start.
        time(row(screen, 0).findViewById(R.id.endtime), 11, 30);
        click(screen.findViewById(R.id.add_activity));
        assertEquals("DVP", text(row(screen, 1), R.id.SelectActivity));
        assertEquals("08.00", text(row(screen, 1), R.id.starttime));
    }

    @Test
    public void deletingARowTakesOffItsHoursAndMinutes() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        PropertyInfo entry = new PropertyInfo();
        entry.setName("JSON_Data");
        // Seeds today's day for vehicle 12 at location 2 with two activities of 120 and 90
        // minutes, so the list opens at 210 / 900 = 23.3%.
        entry.setValue("[{\"REF_NO\":\"0\",\"PROJECT\":\"1\",\"VEHICLE_VIN_NO\":\"12\",\"LOCATION\":\"2\",\"Date\":\"" + TODAY
                + "\",\"Activity_Data\":[{\"Act_Ref_No\":\"1\",\"Total_Hours\":\"120\",\"START\":\"08.00\",\"END\":\"10.00\"},"
                + "{\"Act_Ref_No\":\"15\",\"Total_Hours\":\"90\",\"START\":\"10.30\",\"END\":\"12.00\"}]}]");
        SOAPHelperDetails.callSOAP_NTLM("u1001", "pass1001", Constants.METHOD_Save_Vehicle_Tracking_Details,
                Collections.singletonList(entry), 60000, Constants.SOAP_ACTION_Save_Vehicle_Tracking_Details);
        vehicle_act screen = open(TODAY, "12", "2");
        row(screen, 0).performLongClick();
        latest(Dialog.class).findViewById(R.id.yes).performClick();
        idle();
        // Deleting the 120-minute row leaves 90 minutes, and 90 / 900 gives 10.0%.
        assertEquals("10.0%", percent(screen));
    }

    @Test
    public void aStoppedGatewayShowsNoSuccessAndClosesTheSpinners() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "Ravi Menon");
        vehicle_act saved = open("02-Dec-26", "12", "2");
        row(saved, 0);
        // From here the gateway is down: Save, Submit, Delete and Edit must each show no success
        // alert and leave no spinner open, and Submit stays visible.
        gateway.stop();
        click(saved.findViewById(R.id.save));
        // Waits 5.5 s so the failed save has finished before the alert and spinner are checked.
        Thread.sleep(5500);
        assertNull(alertText(saved));
        assertFalse(spinning());
        click(saved.findViewById(R.id.submit));
        assertNull(alertText(saved));
        assertFalse(spinning());
        assertEquals(View.VISIBLE, shown(saved, R.id.submit));
        row(saved, 0).performLongClick();
        latest(Dialog.class).findViewById(R.id.yes).performClick();
        idle();
        assertFalse(spinning());
        click(saved.findViewById(R.id.edit));
        assertFalse(spinning());
    }

    @Test
    public void editPicksTheItemsShownAndAThirdProjectClearsTheVehicle() throws Exception {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "11", "1");
        AutoCompleteTextView project = screen.findViewById(R.id.autoTextViewState);
        AutoCompleteTextView vehicle = screen.findViewById(R.id.autoTextViewState1);
        AutoCompleteTextView location = screen.findViewById(R.id.autoTextViewState2);
        click(screen.findViewById(R.id.edit));
        // Typed filters in the Edit panel must still pick project 1, vehicle 12 and location 2, so
        // the saved ADT row is later found under 12 and 2.
        pickAfterTyping(project, vehicle, location, true);
        click(screen.findViewById(R.id.next));
        click(screen.findViewById(R.id.add_activity));
        fill(screen, 0, "ADT", 14, 0, 15, 0);
        click(screen.findViewById(R.id.save));
        assertEquals("Saved Sucessfully", alertText(screen));
        assertEquals("ADT", text(row(open(TODAY, "12", "2"), 0), R.id.SelectActivity));
    }

    @Test
    public void homeAndLogoutIcons() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        vehicle_act screen = open(TODAY, "12", "2");
        // The home icon starts Home_Activity1 and the sign-out icon starts login_activity.
        click(screen.findViewById(R.id.home2));
        assertEquals(Home_Activity1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.signout));
        assertEquals(login_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
