package com.torvirel.vehicletracking;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * On a device an app that targets SDK 29 gets the toast's view from getView(); Robolectric's toast
 * has none. This shadow gives each toast a view, not yet shown, as a device does.
 */
@Implements(Toast.class)
public class ShadowViewToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(new View(context));
        return toast;
    }
}
