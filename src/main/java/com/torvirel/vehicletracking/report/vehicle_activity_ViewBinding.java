/*
 * Connects a vehicle_activity to its layout. The constructor finds the home2, title_date,
 * title_page and signout views, assigns three of them to the activity's fields, and sends clicks
 * on home2 and signout to home2() and logout(). unbind reverses all of this, and a second unbind
 * throws because target is already null.
 */
package com.torvirel.vehicletracking.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvirel.vehicletracking.R;

public class vehicle_activity_ViewBinding<T extends vehicle_activity> implements Unbinder {
  protected T target;

  private View homeViewRef;

  private View signoutViewRef;

  public vehicle_activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.home2, "field 'home' and method 'home2'");
    target.home = finder.castView(view, R.id.home2, "field 'home'", ImageView.class);
    homeViewRef = view;
    // The debouncing listener ignores clicks that follow the first too quickly, so a double tap
    // calls home2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home2();
      }
    });
    target.title_date = finder.findRequiredViewAsType(source, R.id.title_date, "field 'title_date'", TextView.class);
    target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    view = finder.findRequiredView(source, R.id.signout, "method 'logout'");
    signoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.home = null;
    target.title_date = null;
    target.title_page = null;

    // Clears the listeners as well as the fields, so the views no longer call into the activity
    // after unbind.
    homeViewRef.setOnClickListener(null);
    homeViewRef = null;
    signoutViewRef.setOnClickListener(null);
    signoutViewRef = null;

    this.target = null;
  }
}
