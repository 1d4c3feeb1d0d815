package com.torvirel.vehicletracking;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends GatewayTest {

    private login_activity signIn(String token, String password) {
        login_activity activity = Robolectric.setupActivity(login_activity.class);
        ((EditText) activity.findViewById(R.id.edit_user_token)).setText(token);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        ((Button) activity.findViewById(R.id.login_button)).performClick();
        idle();
        return activity;
    }

    @Test
    public void goodSignInStoresTheUserAndOpensHome() {
        login_activity activity = signIn("u1001", "pass1001");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home_Activity1.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha Rao", activity.getSharedPreferences("mypref", 0).getString("usertoken", null));
        assertEquals("u1001", activity.getSharedPreferences("mypref", 0).getString("userid", null));
    }
}
