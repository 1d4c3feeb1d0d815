package com.torvirel.vehicletracking;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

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
public class SignInTest extends GatewayTest {

    /**
     * click() idles the main looper, so the gateway's reply has been handled by the time this
     * returns.
     */
    private login_activity signIn(String token, String password) {
        login_activity activity = Robolectric.setupActivity(login_activity.class);
        ((EditText) activity.findViewById(R.id.edit_user_token)).setText(token);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        click(activity.findViewById(R.id.login_button));
        return activity;
    }

    @Test
    public void goodSignInStoresTheUserAndOpensHome() {
        // The stored usertoken is the display name the gateway returns, not the typed token, while
        // userid and password keep what was typed.
        login_activity activity = signIn("u1001", "pass1001");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home_Activity1.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.getSharedPreferences("mypref", 0).getBoolean("IS_LOGGED_IN", false));
        assertEquals("Asha Rao", activity.getSharedPreferences("mypref", 0).getString("usertoken", null));
        assertEquals("u1001", activity.getSharedPreferences("mypref", 0).getString("userid", null));
        assertEquals("pass1001", activity.getSharedPreferences("mypref", 0).getString("password", null));
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        // The token is checked before the password, so each empty field gets its own message.
        login_activity activity = signIn("", "pass1001");
        assertEquals("Enter your User Token number", alertText(activity));
        activity = signIn("u1001", "");
        assertEquals("Enter your password", alertText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gatewayRefusalsShowTheirMessages() {
        login_activity activity = signIn("u1001", "wrong");
        assertEquals(activity.getString(R.string.err_invalid_username_password), alertText(activity));
        activity = signIn("u3001", "pass3001");
        assertEquals(activity.getString(R.string.err_access_denied), alertText(activity));
        // Names under .invalid never resolve, so this reaches the unknown-host alert; the base
        // class's @After clears the property again.
        System.setProperty(SOAPHelperDetails.SERVICE_URL_PROPERTY, "http://gateway.invalid/gateway");
        activity = signIn("u1001", "pass1001");
        assertEquals(activity.getString(R.string.err_unknown_host), alertText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the three failures, no user id has been stored.
        assertFalse(activity.getSharedPreferences("mypref", 0).contains("userid"));
    }

    @Test
    public void stoppedGatewayShowsTheUnknownHostAlert() {
        gateway.stop();
        login_activity activity = signIn("u1001", "pass1001");
        assertEquals(activity.getString(R.string.err_unknown_host), alertText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkboxShowsAndMasksThePassword() {
        // Needs no gateway: the checkbox alone swaps the password field between plain and masked
        // text.
        login_activity activity = Robolectric.setupActivity(login_activity.class);
        EditText password = activity.findViewById(R.id.edit_password);
        CheckBox show = activity.findViewById(R.id.showPasscheckbox);
        show.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
