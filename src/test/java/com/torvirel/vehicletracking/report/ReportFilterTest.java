/*
 * Drives the report filter screen (report_ctivity) through signed-in sessions and checks what it
 * shows and which screen it opens. Each test signs in with a user and a role list, creates the
 * screen, and picks a project and dates through the same fields and dialogs a user would. It then
 * reads the list adapters, texts, alerts, toasts and started intents. The helpers here only
 * combine the ones inherited from GatewayTest, and date() is package-visible so VehicleReportTest
 * can set dates the same way. Started intents are read in order with Robolectric's
 * getNextStartedActivity, which removes each intent it returns.
 */
package com.torvirel.vehicletracking.report;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.torvirel.vehicletracking.GatewayTest;
import com.torvirel.vehicletracking.Home_Activity1;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.login_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportFilterTest extends GatewayTest {

    /**
     * Signs in and sets the roles before the screen is created, so the screen starts under that
     * session; idle() runs before the screen is returned, so callers read it after its start-up
     * work.
     */
    private report_ctivity open(String userid, String password, String roles) {
        signIn(Robolectric.setupActivity(login_activity.class), userid, password, "");
        roles(roles);
        report_ctivity screen = Robolectric.setupActivity(report_ctivity.class);
        idle();
        return screen;
    }

    /**
     * Clicks the field to open its picker, sets the date and presses OK. The year is fixed at 2026
     * and the month is zero-based, as DatePickerDialog expects, so day 1, month 11 is 1 December
     * 2026, shown as "01-Dec-26".
     */
    static void date(report_ctivity screen, int id, int day, int month) {
        click(screen.findViewById(id));
        DatePickerDialog picker = latest(DatePickerDialog.class);
        picker.updateDate(2026, month, day);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        idle();
    }

    /**
     * A field with nothing chosen reads as "", which the ordering test relies on.
     */
    private static String text(report_ctivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void filterAProjectAndRangeThenOpenTheSummaryOrOneVehicle() {
        // The role list is a JSON array of role names; VT_REPORT here, VT_USER in the role test
        // below.
        report_ctivity screen = open("u2001", "pass2001", "[\"VT_REPORT\"]");
        AutoCompleteTextView project = screen.findViewById(R.id.autoTextViewState);
        AutoCompleteTextView vehicle = screen.findViewById(R.id.autoTextViewState1);
        pick(project, "Tractor T20");
        date(screen, R.id.StartDate, 1, 11);
        date(screen, R.id.To_Date, 3, 11);
        assertEquals("01-Dec-26", text(screen, R.id.StartDate));
        assertEquals("03-Dec-26", text(screen, R.id.To_Date));
        // Once a project and both dates are set, the vehicle field offers two vehicles.
        assertEquals(2, vehicle.getAdapter().getCount());

        // With no vehicle chosen, Next opens the project summary and passes the range plus the
        // project's ref and name.
        click(screen.findViewById(R.id.next));
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(vehicle_activity.class.getName(), summary.getComponent().getClassName());
        assertEquals("01-Dec-26", summary.getStringExtra("fromdate"));
        assertEquals("03-Dec-26", summary.getStringExtra("todate"));
        assertEquals("1", summary.getStringExtra("project_ref"));
        assertEquals("Tractor T20", summary.getStringExtra("project_name"));

        // After a vehicle is chosen, the same button opens that vehicle's tabs and adds its ref,
        // name and hours; the summary intent was already taken, so this call reads the second one.
        pick(vehicle, "MAT-T20-0001");
        click(screen.findViewById(R.id.next));
        Intent tabs = shadowOf(screen).getNextStartedActivity();
        assertEquals(fragment_activity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("11", tabs.getStringExtra("vehicle_ref"));
        assertEquals("MAT-T20-0001", tabs.getStringExtra("vehicle_name"));
        assertEquals("36", tabs.getStringExtra("vehiclehrs"));
    }

    @Test
    public void datesMustBeInOrderAndFieldsFilled() {
        report_ctivity screen = open("u2001", "pass2001", "[\"VT_REPORT\"]");
        // The screen's refusals are walked in order; with nothing chosen, Next first asks for the
        // project.
        click(screen.findViewById(R.id.next));
        assertEquals("Please select the Project", alertText(screen));
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Tractor T20");
        // A To date picked before any Start date is refused with a toast, and the field stays
        // empty.
        date(screen, R.id.To_Date, 3, 11);
        assertEquals("Please Select StartDate", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.To_Date));
        click(screen.findViewById(R.id.next));
        assertEquals("Please select FromDate", alertText(screen));
        // A start of 2 Dec followed by an end of 1 Dec is refused, and the To field is cleared
        // again.
        date(screen, R.id.StartDate, 2, 11);
        date(screen, R.id.To_Date, 1, 11);
        assertEquals("EndDate should be greater than StartDate", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.To_Date));
        click(screen.findViewById(R.id.next));
        assertEquals("Please select the ToDate", alertText(screen));
        // An end equal to the start (2 Dec) is kept, so the check refuses only an end earlier than
        // the start.
        date(screen, R.id.To_Date, 2, 11);
        assertEquals("02-Dec-26", text(screen, R.id.To_Date));
    }

    @Test
    public void aUserRoleSeesOnlyTheUsersVehicles() {
        // u1001 with only VT_USER gets one vehicle, where the VT_REPORT user in the first test
        // gets two for the same project and range.
        report_ctivity screen = open("u1001", "pass1001", "[\"VT_USER\"]");
        AutoCompleteTextView vehicle = screen.findViewById(R.id.autoTextViewState1);
        pick((AutoCompleteTextView) screen.findViewById(R.id.autoTextViewState), "Tractor T20");
        date(screen, R.id.StartDate, 1, 11);
        date(screen, R.id.To_Date, 3, 11);
        assertEquals(1, vehicle.getAdapter().getCount());
        assertEquals("MAT-T20-0001", vehicle.getAdapter().getItem(0));
    }

    @Test
    public void datesBeforeTheProjectAndTypedFiltersPickTheItemsShown() throws Exception {
        report_ctivity screen = open("u2001", "pass2001", "[\"VT_REPORT\"]");
        AutoCompleteTextView project = screen.findViewById(R.id.autoTextViewState);
        AutoCompleteTextView vehicle = screen.findViewById(R.id.autoTextViewState1);
        // The dates are chosen before the project; picking the project afterwards must still fill
        // the vehicle list.
        date(screen, R.id.StartDate, 1, 11);
        date(screen, R.id.To_Date, 3, 11);
        pick(project, "Tractor T20");
        assertEquals(2, vehicle.getAdapter().getCount());
        // Typing in the field first narrows its choices the way a user would; the chosen vehicle's
        // ref and hours, "12" and "3", then travel in the tabs intent.
        filter(vehicle, "MAT-T20-0002");
        pick(vehicle, "MAT-T20-0002");
        click(screen.findViewById(R.id.next));
        Intent tabs = shadowOf(screen).getNextStartedActivity();
        assertEquals("12", tabs.getStringExtra("vehicle_ref"));
        assertEquals("3", tabs.getStringExtra("vehiclehrs"));

        // Switching project clears the vehicle text, so Next opens the summary for project ref "2"
        // rather than tabs for the earlier vehicle.
        filter(project, "Loader");
        pick(project, "Loader L5");
        assertEquals("", text(screen, R.id.autoTextViewState1));
        click(screen.findViewById(R.id.next));
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(vehicle_activity.class.getName(), summary.getComponent().getClassName());
        assertEquals("2", summary.getStringExtra("project_ref"));
    }

    @Test
    public void aStoppedGatewayClosesTheSpinners() {
        // With the gateway stopped, the check is that no spinner is left showing, both after
        // start-up and after the date picks.
        gateway.stop();
        report_ctivity screen = open("u2001", "pass2001", "[\"VT_REPORT\"]");
        assertFalse(spinning());
        date(screen, R.id.StartDate, 1, 11);
        date(screen, R.id.To_Date, 3, 11);
        assertFalse(spinning());
    }

    @Test
    public void homeAndLogoutIcons() {
        report_ctivity screen = open("u2001", "pass2001", "[\"VT_REPORT\"]");
        // The home icon opens Home_Activity1 and the logout icon opens the login screen.
        click(screen.findViewById(R.id.home));
        assertEquals(Home_Activity1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.logout));
        assertEquals(login_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
