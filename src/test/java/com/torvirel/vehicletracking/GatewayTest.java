package com.torvirel.vehicletracking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import gateway.GatewayServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run screens against the gateway stand-in, started fresh for each test on
 * a free port of this machine. The app's io work runs on the calling thread, so a reply is waiting
 * on the main looper when the call returns.
 */
public abstract class GatewayTest {

    protected GatewayServer gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = GatewayServer.start(0, "stubs/gateway/seed.json");
        System.setProperty(SOAPHelperDetails.SERVICE_URL_PROPERTY, gateway.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopGateway() {
        RxJavaPlugins.reset();
        System.clearProperty(SOAPHelperDetails.SERVICE_URL_PROPERTY);
        gateway.stop();
    }

    /** Runs what is waiting on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view; ButterKnife's debounce lets the next tap through once the looper has run. */
    public static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    /** Idles the main looper until the condition holds (a screen's own threads sleep up to 5 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Signs in as the user, as login_activity stores it in "mypref". */
    public static void signIn(Activity context, String userid, String password, String userName) {
        context.getSharedPreferences("mypref", 0).edit().putBoolean("IS_LOGGED_IN", true)
                .putString("userid", userid).putString("password", password).putString("usertoken", userName).commit();
    }

    /** The text of the alert that the screen shows last, or null. */
    public static String alertText(FragmentActivity activity) {
        idle();
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("alert");
        return alert == null || alert.getView() == null ? null
                : ((TextView) alert.getView().findViewById(R.id.messageTextView)).getText().toString();
    }

    /** The list laid out as on a screen, so that its rows exist. */
    public static androidx.recyclerview.widget.RecyclerView rows(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        idle();
        return list;
    }

    /** Stores the roles as Home_Activity1 does. */
    public static void roles(String json) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("roles", json).commit();
    }

    /** The latest dialog of that type that was shown. */
    public static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        }
        return null;
    }

    /** Filters the chooser's list as typing the text does, so that pick counts in the items shown. */
    public static void filter(AutoCompleteTextView chooser, String text) throws InterruptedException {
        int shown = chooser.getAdapter().getCount();
        ((android.widget.Filterable) chooser.getAdapter()).getFilter().filter(text);
        await(() -> chooser.getAdapter().getCount() != shown);
    }

    /**
     * On a screen's project, vehicle and location choosers: a third project clears the vehicle and
     * location picked before, and a project picked after typing lists its own vehicles. With
     * andTractor, Tractor T20's second vehicle and location are then picked after typing.
     */
    public static void pickAfterTyping(AutoCompleteTextView project, AutoCompleteTextView vehicle,
                                       AutoCompleteTextView location, boolean andTractor) throws InterruptedException {
        pick(project, "Tractor T20");
        pick(vehicle, "MAT-T20-0001");
        pick(location, "Pune Track");
        pick(project, "Harvester H9");
        assertEquals("", vehicle.getText().toString());
        assertEquals("", location.getText().toString());
        filter(project, "Loader");
        pick(project, "Loader L5");
        assertEquals("MAT-L5-0001", vehicle.getAdapter().getItem(0));
        if (!andTractor) return;
        filter(project, "");
        pick(project, "Tractor T20");
        filter(vehicle, "MAT-T20-0002");
        pick(vehicle, "MAT-T20-0002");
        filter(location, "Chakan");
        pick(location, "Chakan Yard");
    }

    /** Whether a progress dialog still shows. */
    public static boolean spinning() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /** Picks the item from the chooser's list as a tap on it in the drop-down does: its text, then the listener. */
    public static void pick(AutoCompleteTextView chooser, String item) {
        for (int i = 0; i < chooser.getAdapter().getCount(); i++) {
            if (item.equals(chooser.getAdapter().getItem(i))) {
                chooser.setText(item, false);
                if (chooser.getOnItemClickListener() != null) chooser.getOnItemClickListener().onItemClick(null, null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not in the list");
    }
}
