/*
 * Follows the report screens past the filter: the project summary (vehicle_activity), one
 * vehicle's tabs (fragment_activity), an activity's dates (search_data) and one day's record
 * (search_date). Each later screen is built from the intent the previous screen started, so the
 * extras under test are the ones the app passes along. summary() and
 * oneVehicleChosenOnTheFilterOpensItsTabs build the first intent by hand, with the keys
 * ReportFilterTest sees report_ctivity send. The expected figures agree across tests: the summary
 * title's 39h is 36 plus 3, and the tabs' 41h for 30 Nov to 3 Dec includes the same vehicle's 36h
 * for 1 to 3 Dec. The default locale is changed in one test only and restored in its finally
 * block.
 */
package com.torvirel.vehicletracking.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvirel.vehicletracking.GatewayTest;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.login_activity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleReportTest extends GatewayTest {

    /** vehicle_activity as report_ctivity starts it, for the signed-in user and roles. */
    private static vehicle_activity summary(String userid, String password, String roles, String from, String to) {
        // The intent carries the four extras the filter sends when no vehicle is chosen, the same
        // keys ReportFilterTest checks.
        signIn(Robolectric.setupActivity(login_activity.class), userid, password, "");
        roles(roles);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vehicle_activity.class)
                .putExtra("fromdate", from).putExtra("todate", to).putExtra("project_ref", "1").putExtra("project_name", "Tractor T20");
        // buildActivity(...).setup() takes the activity through create, start and resume with this
        // intent before idle() runs.
        vehicle_activity screen = Robolectric.buildActivity(vehicle_activity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Takes the next intent the screen started, fails unless it targets the expected class, and
     * builds that class from the intent as it is. Each call uses up one started intent, so a chain
     * of next() calls walks the screens as a user would.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View parent, int id) {
        return rows((RecyclerView) parent.findViewById(id));
    }

    /** The row's value stands apart from its name, at the row's end when there is no arrow. */
    private static void valueAtEnd(View row) {
        View value = row.findViewById(R.id.vehiclelist_hours);
        assertTrue(value.getLeft() > row.findViewById(R.id.vehiclelist_name).getRight());
        assertTrue(value.getRight() > row.getWidth() / 2);
    }

    @Test
    public void summaryShowsEachVehiclesHoursAndEfficiency() {
        vehicle_activity screen = summary("u2001", "pass2001", "[\"VT_REPORT\"]", "01-Dec-26", "03-Dec-26");
        View content = screen.findViewById(android.R.id.content);
        // The title is the project name with its total hours: 36 for MAT-T20-0001 plus 3 for
        // MAT-T20-0002 gives 39h.
        assertEquals("Tractor T20(39h)", text(content, R.id.title_page));
        assertEquals("01-Dec-26 - 03-Dec-26", text(content, R.id.title_date));
        RecyclerView vehicles = list(content, R.id.recyclerView);
        assertEquals(2, vehicles.getChildCount());
        View first = vehicles.getChildAt(0);
        assertEquals("MAT-T20-0001", text(first, R.id.vehiclelist_name));
        assertEquals("36", text(first, R.id.vehiclelist_hours));
        // Each percentage lands in w1, w2 or w3 by size: 80% goes in w2 with w1 hidden, and 6.7%
        // goes in w3. The expected values equal the hours over 15 per day of the range, so 36/45 =
        // 80% and 3/45 ≈ 6.7%.
        assertEquals("80%", text(first, R.id.w2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.w2).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.w1).getVisibility());
        assertEquals("6.7%", text(vehicles.getChildAt(1), R.id.w3));
        assertEquals(View.VISIBLE, vehicles.getChildAt(1).findViewById(R.id.w3).getVisibility());

        // Tapping a summary row opens the tabs with the keys ref_no and vehicle_hr. These differ
        // from the vehicle_ref and vehiclehrs keys the filter screen sends, which the test for a
        // vehicle chosen on the filter covers.
        first.performClick();
        Intent tabs = shadowOf(screen).getNextStartedActivity();
        assertEquals(fragment_activity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("11", tabs.getStringExtra("ref_no"));
        assertEquals("36", tabs.getStringExtra("vehicle_hr"));
    }

    @Test
    public void efficiencyBandsAndRolesFollowTheRange() {
        View high = list(summary("u2001", "pass2001", "[\"VT_REPORT\"]", "01-Dec-26", "02-Dec-26")
                .findViewById(android.R.id.content), R.id.recyclerView).getChildAt(0);
        // Over 1 to 2 Dec the first vehicle reaches 96.7% (29/30 at 15 h a day), which goes in w1
        // with w2 hidden.
        assertEquals("96.7%", text(high, R.id.w1));
        assertEquals(View.VISIBLE, high.findViewById(R.id.w1).getVisibility());
        assertEquals(View.GONE, high.findViewById(R.id.w2).getVisibility());

        RecyclerView own = list(summary("u2001", "pass2001", "[\"VT_USER\"]", "01-Dec-26", "03-Dec-26")
                .findViewById(android.R.id.content), R.id.recyclerView);
        // The same user with only VT_USER gets a single row, MAT-T20-0002, instead of both
        // vehicles.
        assertEquals(1, own.getChildCount());
        assertEquals("MAT-T20-0002", text(own.getChildAt(0), R.id.vehiclelist_name));
    }

    @Test
    public void vehicleTabsListActivitiesAndDaysAndOpenTheirDetail() {
        // The range starts a day earlier than in the other tests, on 30 Nov, so the tabs list four
        // days.
        vehicle_activity summary = summary("u2001", "pass2001", "[\"VT_REPORT\"]", "30-Nov-26", "03-Dec-26");
        list(summary.findViewById(android.R.id.content), R.id.recyclerView).getChildAt(0).performClick();
        fragment_activity tabs = next(summary, fragment_activity.class);
        View content = tabs.findViewById(android.R.id.content);
        // title_date joins the range and the project name with "/". title_page gives the vehicle
        // with 41h for the four days, against 36h for 1 to 3 Dec.
        assertEquals("30-Nov-26 - 03-Dec-26/Tractor T20", text(content, R.id.title_date));
        assertEquals("MAT-T20-0001(41h)", text(content, R.id.title_page));

        ViewPager pager = tabs.findViewById(R.id.viewPager);
        assertEquals("Activity", pager.getAdapter().getPageTitle(0));
        RecyclerView activities = list(content, R.id.recyclerview1);
        assertEquals(4, activities.getChildCount());
        assertEquals("ADT", text(activities.getChildAt(0), R.id.vehiclelist_name));
        assertEquals("23", text(activities.getChildAt(0), R.id.vehiclelist_hours));
        assertEquals("TUNING", text(activities.getChildAt(3), R.id.vehiclelist_name));

        // Day rows run newest first, from 03-Dec-26 down to 30-Nov-26, each in its band view; the
        // values keep one decimal even at 100.0%.
        RecyclerView days = list(content, R.id.recyclerview);
        assertEquals(4, days.getChildCount());
        assertEquals("03-Dec-26", text(days.getChildAt(0), R.id.vehiclelist_name));
        assertEquals("46.7%", text(days.getChildAt(0), R.id.w3));
        assertEquals("100.0%", text(days.getChildAt(1), R.id.w1));
        assertEquals("93.3%", text(days.getChildAt(2), R.id.w2));
        assertEquals("30-Nov-26", text(days.getChildAt(3), R.id.vehiclelist_name));

        // Tapping an activity's relative view opens search_data for it. Its title,
        // "Composition(23h)", carries the ADT row's 23 hours, and its date rows run oldest first,
        // unlike the tabs' day list.
        activities.getChildAt(0).findViewById(R.id.relative).performClick();
        search_data byDate = next(tabs, search_data.class);
        View dates = byDate.findViewById(android.R.id.content);
        assertEquals("Composition(23h)", text(dates, R.id.title_page));
        RecyclerView values = list(dates, R.id.recyclerView);
        assertEquals(3, values.getChildCount());
        assertEquals("30-Nov-26", text(values.getChildAt(0), R.id.vehiclelist_name));
        assertEquals("10", text(values.getChildAt(2), R.id.vehiclelist_hours));
        valueAtEnd(values.getChildAt(0));

        // Tapping the newest day opens search_date, whose rows are the record's name and value
        // pairs. The loop joins them so one assertion checks both order and content, and it checks
        // each row's layout on the way.
        days.getChildAt(0).findViewById(R.id.relative).performClick();
        search_date record = next(tabs, search_date.class);
        RecyclerView fields = list(record.findViewById(android.R.id.content), R.id.recyclerView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < fields.getChildCount(); i++) {
            shown.append(text(fields.getChildAt(i), R.id.vehiclelist_name)).append('=')
                    .append(text(fields.getChildAt(i), R.id.vehiclelist_hours)).append(';');
            valueAtEnd(fields.getChildAt(i));
        }
        // Fixed fields come first, then the day's activities. CALIBRATION alone with 7 hours
        // matches the 46.7% shown for 3 Dec (7/15).
        assertEquals("Date=03-Dec-26;Project=Tractor T20;Vehicle=MAT-T20-0001;Location=Pune Track;Status=1;CALIBRATION=7;",
                shown.toString());
    }

    @Test
    public void oneVehicleChosenOnTheFilterOpensItsTabs() {
        signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "");
        roles("[\"VT_REPORT\"]");
        // This is the intent the filter sends when a vehicle is chosen, with the extras
        // vehicle_ref, vehicle_name and vehiclehrs, not the summary's ref_no and vehicle_hr.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), fragment_activity.class)
                .putExtra("fromdate", "01-Dec-26").putExtra("todate", "03-Dec-26").putExtra("project_ref", "1")
                .putExtra("project_name", "Tractor T20").putExtra("vehicle_ref", "12").putExtra("vehicle_name", "MAT-T20-0002")
                .putExtra("vehiclehrs", "3");
        fragment_activity tabs = Robolectric.buildActivity(fragment_activity.class, intent).setup().get();
        idle();
        View content = tabs.findViewById(android.R.id.content);
        assertEquals("01-Dec-26 - 03-Dec-26/Tractor T20", text(content, R.id.title_date));
        // The title's 3h matches the vehiclehrs extra, and both lists hold vehicle ref 12's rows.
        assertEquals("MAT-T20-0002(3h)", text(content, R.id.title_page));
        assertEquals("LOGISTICS", text(list(content, R.id.recyclerview1).getChildAt(0), R.id.vehiclelist_name));
        assertEquals("02-Dec-26", text(list(content, R.id.recyclerview).getChildAt(0), R.id.vehiclelist_name));
    }

    @Test
    public void aUserWithTwoRolesSeesEachVehicleActivityAndDayOnce() {
        // With both roles, the counts show each vehicle, activity and day once rather than once
        // per role. Here MAT-T20-0002 comes first and 0001's 36 hours come second.
        vehicle_activity summary = summary("u2001", "pass2001", "[\"VT_USER\",\"VT_REPORT\"]", "01-Dec-26", "03-Dec-26");
        RecyclerView vehicles = list(summary.findViewById(android.R.id.content), R.id.recyclerView);
        assertEquals(2, vehicles.getChildCount());
        assertEquals("MAT-T20-0002", text(vehicles.getChildAt(0), R.id.vehiclelist_name));
        assertEquals("36", text(vehicles.getChildAt(1), R.id.vehiclelist_hours));
        vehicles.getChildAt(0).performClick();
        fragment_activity tabs = next(summary, fragment_activity.class);
        View content = tabs.findViewById(android.R.id.content);
        RecyclerView activities = list(content, R.id.recyclerview1);
        assertEquals(1, activities.getChildCount());
        assertEquals(1, list(content, R.id.recyclerview).getChildCount());
        activities.getChildAt(0).findViewById(R.id.relative).performClick();
        // The search_data screen for that single activity also lists one date.
        assertEquals(1, list(next(tabs, search_data.class).findViewById(android.R.id.content), R.id.recyclerView).getChildCount());
    }

    @Test
    public void aDeviceInAnotherLanguageGetsTheSameReport() {
        // The default locale is saved so the finally block can put it back; other tests in the
        // same JVM would otherwise run in German.
        Locale shown = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "");
            roles("[\"VT_REPORT\"]");
            report_ctivity filter = Robolectric.setupActivity(report_ctivity.class);
            idle();
            pick((AutoCompleteTextView) filter.findViewById(R.id.autoTextViewState), "Tractor T20");
            // The shared picker helper sets 30 Nov (month 10) to 3 Dec (month 11).
            ReportFilterTest.date(filter, R.id.StartDate, 30, 10);
            ReportFilterTest.date(filter, R.id.To_Date, 3, 11);
            // Under a German default locale the field still shows the English month abbreviation.
            assertEquals("03-Dec-26", text(filter.findViewById(android.R.id.content), R.id.To_Date));
            click(filter.findViewById(R.id.next));
            vehicle_activity summary = next(filter, vehicle_activity.class);
            list(summary.findViewById(android.R.id.content), R.id.recyclerView).getChildAt(0).performClick();
            View content = next(summary, fragment_activity.class).findViewById(android.R.id.content);
            assertEquals(4, list(content, R.id.recyclerview1).getChildCount());
            RecyclerView days = list(content, R.id.recyclerview);
            assertEquals(4, days.getChildCount());
            // The value is the same 93.3% as under the default locale, with a dot and not a German
            // decimal comma.
            assertEquals("93.3%", text(days.getChildAt(2), R.id.w2));
        } finally {
            Locale.setDefault(shown);
        }
    }

    @Test
    public void aStoppedGatewayClosesEverySpinner() {
        // The sign-in happens before the gateway stops, so only the report screens' own requests
        // meet the stopped gateway.
        signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "");
        roles("[\"VT_REPORT\"]");
        gateway.stop();
        // One intent holds the extras all four screens are given here. Each screen gets its own
        // copy through new Intent(intent), so setClass never changes the shared one.
        Intent intent = new Intent().putExtra("fromdate", "01-Dec-26").putExtra("todate", "03-Dec-26").putExtra("project_ref", "1")
                .putExtra("project_name", "Tractor T20").putExtra("ref_no", "11").putExtra("vehicle_name", "MAT-T20-0001")
                .putExtra("vehicle_hr", "36").putExtra("vehiclehrs", "36").putExtra("hrs", "7").putExtra("ref_no1", "104");
        for (Class<? extends Activity> type : java.util.Arrays.asList(vehicle_activity.class, fragment_activity.class,
                search_data.class, search_date.class)) {
            Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup();
            idle();
            // The screen's simple name is the failure message, so a failure says which screen left
            // its spinner showing.
            assertFalse(type.getSimpleName(), spinning());
        }
    }

    @Test
    public void homeAndSignOutIconsOnEachReportScreen() {
        // On each of the four screens, home2 must open the filter screen, report_ctivity, and
        // signout must open login_activity.
        signIn(Robolectric.setupActivity(login_activity.class), "u2001", "pass2001", "");
        roles("[\"VT_REPORT\"]");
        Intent intent = new Intent().putExtra("fromdate", "01-Dec-26").putExtra("todate", "03-Dec-26").putExtra("project_ref", "1")
                .putExtra("project_name", "Tractor T20").putExtra("ref_no", "11").putExtra("vehicle_name", "MAT-T20-0001")
                .putExtra("vehicle_hr", "36").putExtra("vehiclehrs", "36").putExtra("hrs", "7").putExtra("ref_no1", "104");
        for (Class<? extends Activity> type : java.util.Arrays.asList(vehicle_activity.class, fragment_activity.class,
                search_data.class, search_date.class)) {
            Activity screen = Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
            idle();
            click(screen.findViewById(R.id.home2));
            assertEquals(report_ctivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            click(screen.findViewById(R.id.signout));
            assertEquals(login_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
