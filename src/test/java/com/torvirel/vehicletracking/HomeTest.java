/*
 * Checks the home screen after a sign-in: the roles the gateway gives the user are stored in the
 * default preferences, the buttons start the entry and report screens, and a stopped gateway
 * leaves no progress dialog showing.
 */
package com.torvirel.vehicletracking;

import android.preference.PreferenceManager;

import com.torvirel.vehicletracking.report.report_ctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends GatewayTest {

    /**
     * signIn writes the sign-in into "mypref" so that Home_Activity1 finds a signed-in user when
     * it is set up; idle() then lets the gateway's reply be handled.
     */
    private Home_Activity1 home(String userid, String password) {
        signIn(Robolectric.setupActivity(login_activity.class), userid, password, "");
        Home_Activity1 home = Robolectric.setupActivity(Home_Activity1.class);
        idle();
        return home;
    }

    private static String roles() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("roles", null);
    }

    @Test
    public void homeStoresTheRolesAndOpensEntryAndReport() {
        Home_Activity1 home = home("u1001", "pass1001");
        assertEquals("[\"VT_USER\"]", roles());
        click(home.findViewById(R.id.entry));
        assertEquals(create_vechicle.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.report));
        assertEquals(report_ctivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportRoleReplacesTheUserRole() {
        // This user's stored roles hold only the report role.
        home("u2001", "pass2001");
        assertEquals("[\"VT_REPORT\"]", roles());
    }

    @Test
    public void aStoppedGatewayClosesTheSpinner() {
        // Stopping before home() makes the first gateway call fail; the spinner must still close.
        gateway.stop();
        home("u1001", "pass1001");
        assertFalse(spinning());
    }
}
