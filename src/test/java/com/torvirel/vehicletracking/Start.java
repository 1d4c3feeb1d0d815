package com.torvirel.vehicletracking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): with the gateway stand-in up on this machine, Robolectric starts the
 * launcher activity that the manifest names, as Android would, and this prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends GatewayTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class named by the launch intent is loaded by name and built with that intent, so
        // the activity the manifest marks as launcher is the one started.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Gateway stand-in at " + gateway.url());
        System.out.println("Started " + launch.getComponent().getClassName() + ":");
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE along with all its
     * children. Text views print their text and any hint, other clickable views print only their
     * class name, and children keep the same indent, so the output stays flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " (hint \"" + text.getHint() + "\")" : ""));
        } else if (view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
