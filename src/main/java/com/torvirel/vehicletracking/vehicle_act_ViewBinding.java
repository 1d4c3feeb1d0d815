/*
 * Connects a vehicle_act to its views for Butter Knife. The constructor finds each required view
 * in source, stores it in the matching target field, and attaches debounced click listeners that
 * call target methods. Views with a listener are also kept here, so unbind can detach the
 * listeners, null the target fields and then clear target. Construction must come before unbind,
 * and unbind may run only once; a second call throws IllegalStateException.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class vehicle_act_ViewBinding<T extends vehicle_act> implements Unbinder {

    /**
     * Set by the constructor and cleared last in unbind; null marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Each of these fields keeps a view whose click listener unbind must remove, including save
     * and submit, which have no field on the target.
     */
    private View dateView;

    private View homeView;

    private View logoutView;

    private View editView;

    private View cancelView;

    private View nextView;

    private View saveView;

    private View submitView;

    public vehicle_act_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent and castView fails when the view has
        // another type; the description string goes into that failure's message.
        view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'", ImageView.class);
        dateView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap calls target.date() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.date();
            }
        });
        view = finder.findRequiredView(source, R.id.home2, "field 'home2' and method 'home2'");
        target.home2 = finder.castView(view, R.id.home2, "field 'home2'", ImageView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home2();
            }
        });
        // The signout id feeds the logout field and method; the description names the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.signout, "field 'logout' and method 'logout'");
        target.logout = finder.castView(view, R.id.signout, "field 'logout'", ImageView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // Views with no click method are looked up and cast in one call and are not kept here,
        // since they have no listener to remove.
        target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
        target.longtext = finder.findRequiredViewAsType(source, R.id.longtext, "field 'longtext'", TextView.class);
        view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
        target.edit = finder.castView(view, R.id.edit, "field 'edit'", ImageView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        target.date1 = finder.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
        target.apply_layout = finder.findRequiredViewAsType(source, R.id.apply_layout, "field 'apply_layout'", LinearLayout.class);
        target.cancel_layout = finder.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancel_layout'", LinearLayout.class);
        target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        target.edit_layout = finder.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        target.proj = finder.findRequiredViewAsType(source, R.id.autoTextViewState, "field 'proj'", AutoCompleteTextView.class);
        target.proj1 = finder.findRequiredViewAsType(source, R.id.autoTextViewState1, "field 'proj1'", AutoCompleteTextView.class);
        target.proj2 = finder.findRequiredViewAsType(source, R.id.autoTextViewState2, "field 'proj2'", AutoCompleteTextView.class);
        view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // save and submit bind only a method, so no target field is set for them and unbind nulls
        // none, only removing their listeners.
        view = finder.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reading target into a local first lets the null check catch a second unbind before any
        // view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields drops its references to views of a layout that may be
        // discarded.
        target.date = null;
        target.home2 = null;
        target.logout = null;
        target.title_page = null;
        target.longtext = null;
        target.edit = null;
        target.date1 = null;
        target.apply_layout = null;
        target.cancel_layout = null;
        target.content_layout = null;
        target.edit_layout = null;
        target.cancel = null;
        target.proj = null;
        target.proj1 = null;
        target.proj2 = null;
        target.next = null;

        // Removing each listener cuts the link from the view to its anonymous listener, which
        // holds target; without this the view keeps target reachable.
        dateView.setOnClickListener(null);
        dateView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        editView.setOnClickListener(null);
        editView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // Cleared last, so the guard above throws on any later call.
        this.target = null;
    }
}
