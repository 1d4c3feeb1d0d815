/*
 * Binds fragment_activity's two title views and wires its home2 and signout views to home2() and
 * logout() through debouncing listeners. It keeps the target and both views so that unbind can
 * undo each step.
 */
package com.torvirel.vehicletracking.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvirel.vehicletracking.R;

public class fragment_activity_ViewBinding<T extends fragment_activity> implements Unbinder {
    protected T target;

    private View home2View;

    private View signoutView;

    public fragment_activity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout, with the given field or method
        // text in the message.
        target.title_date = finder.findRequiredViewAsType(source, R.id.title_date, "field 'title_date'", TextView.class);
        target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.home2, "method 'home2'");
        home2View = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a double
        // tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.home2();
            }
        });
        view = finder.findRequiredView(source, R.id.signout, "method 'logout'");
        signoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared last, so a second unbind throws here instead of touching views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title_date = null;
        target.title_page = null;

        home2View.setOnClickListener(null);
        home2View = null;
        signoutView.setOnClickListener(null);
        signoutView = null;

        this.target = null;
    }
}
