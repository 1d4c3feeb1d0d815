/*
 * Robolectric tests for create_vechicle, the screen where a signed-in user picks a project, a
 * vehicle, a location and a day. Each test first signs in on a login_activity as u1001 and opens a
 * fresh screen against the test gateway set up by GatewayTest. The tests check how many choices
 * each list holds, that Next alerts on every unchosen field in order, the intent started for
 * vehicle_act, and the spinner and icon behaviour. Dropdown choices are made through the
 * GatewayTest helpers pick and pickAfterTyping.
 */
package com.torvirel.vehicletracking;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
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
public class ChooseTest extends GatewayTest {

    private create_vechicle screen;
    /**
     * The three dropdowns in screen order: project, vehicle (whose list depends on the project)
     * and location.
     */
    private AutoCompleteTextView project, vehicle, location;

    /**
     * Runs before every test, so each test starts signed in with the project list already loaded;
     * idle() lets that first load finish before the fields are read.
     */
    @Before
    public void open() {
        signIn(Robolectric.setupActivity(login_activity.class), "u1001", "pass1001", "Asha Rao");
        screen = Robolectric.setupActivity(create_vechicle.class);
        idle();
        project = screen.findViewById(R.id.autoTextViewState);
        vehicle = screen.findViewById(R.id.autoTextViewState1);
        location = screen.findViewById(R.id.autoTextViewState2);
    }

    @Test
    public void choosingAllOpensTheDaysActivities() throws Exception {
        // The gateway offers three projects, and picking "Tractor T20" fills the vehicle list with
        // that project's two vehicles.
        assertEquals(3, project.getAdapter().getCount());
        pick(project, "Tractor T20");
        assertEquals(2, vehicle.getAdapter().getCount());
        pick(vehicle, "MAT-T20-0002");
        pick(location, "Chakan Yard");

        click(screen.findViewById(R.id.date1));
        DatePickerDialog picker = latest(DatePickerDialog.class);
        long now = System.currentTimeMillis();
        // The date picker's range ends no later than now and spans exactly 7 days: 7 × 24 × 3600 ×
        // 1000 = 604800000 ms.
        assertTrue(picker.getDatePicker().getMaxDate() <= now);
        assertEquals(7 * 24 * 3600 * 1000L, picker.getDatePicker().getMaxDate() - picker.getDatePicker().getMinDate());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        String day = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(yesterday.getTime());
        // The chosen day is shown in the page title as dd-MMM-yy in the default locale, the same
        // text later sent as sow_date.
        assertEquals(day, ((TextView) screen.findViewById(R.id.title_page)).getText().toString());

        click(screen.findViewById(R.id.next));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(vehicle_act.class.getName(), next.getComponent().getClassName());
        assertEquals("Tractor T20", next.getStringExtra("project"));
        assertEquals("MAT-T20-0002", next.getStringExtra("vin"));
        assertEquals("Chakan Yard", next.getStringExtra("location"));
        // Besides the shown names, the intent carries the gateway's numbers for the choices:
        // project 1, vehicle 12 and location 2.
        assertEquals("1", next.getStringExtra("project_ref"));
        assertEquals("12", next.getStringExtra("vin_no"));
        assertEquals("2", next.getStringExtra("location_no"));
        assertEquals(day, next.getStringExtra("sow_date"));
    }

    @Test
    public void nextAlertsForEachUnchosenField() {
        click(screen.findViewById(R.id.next));
        assertEquals("Please select valid Project", alertText(screen));
        pick(project, "Tractor T20");
        click(screen.findViewById(R.id.next));
        assertEquals("Please select valid VehicleNo", alertText(screen));
        pick(vehicle, "MAT-T20-0001");
        // Text typed into the field that matches no list entry counts as unchosen, so the third
        // alert appears and no activity is started.
        location.setText("Somewhere");
        click(screen.findViewById(R.id.next));
        assertEquals("Please select valid Location", alertText(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void typedFiltersAndAThirdProjectPickTheItemsShown() throws Exception {
        // Typing filters the lists before the pick, and the same numbers 1, 12 and 2 must still
        // reach the intent.
        pickAfterTyping(project, vehicle, location, true);
        click(screen.findViewById(R.id.next));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("project_ref"));
        assertEquals("12", next.getStringExtra("vin_no"));
        assertEquals("2", next.getStringExtra("location_no"));
    }

    @Test
    public void aStoppedGatewayClosesTheSpinner() {
        // With the gateway stopped, the vehicle load for the picked project fails, and the
        // progress spinner must still be closed.
        gateway.stop();
        pick(project, "Tractor T20");
        assertFalse(spinning());
    }

    @Test
    public void homeAndLogoutIcons() {
        click(screen.findViewById(R.id.home));
        assertEquals(Home_Activity1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.logout));
        assertEquals(login_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
