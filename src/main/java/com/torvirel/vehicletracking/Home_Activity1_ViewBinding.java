/*
 * Binds Home_Activity1's two image buttons. For each, the constructor finds the view in source,
 * stores it in the activity's field as an ImageView and routes its clicks to the method of the
 * same name. unbind clears the fields and listeners, then refuses a second call.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class Home_Activity1_ViewBinding<T extends Home_Activity1> implements Unbinder {
  protected T target;

  private View viewEntry;

  private View viewReport;

  public Home_Activity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; findRequiredView fails if the id is
    // absent, castView if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.entry, "field 'entry' and method 'entry'");
    target.entry = finder.castView(view, R.id.entry, "field 'entry'", ImageView.class);
    viewEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.entry();
      }
    });
    view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'report'");
    target.report = finder.castView(view, R.id.report, "field 'report'", ImageView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.report();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.entry = null;
    target.report = null;

    // Removing the listeners stops the views holding the activity through the anonymous classes,
    // which capture target.
    viewEntry.setOnClickListener(null);
    viewEntry = null;
    viewReport.setOnClickListener(null);
    viewReport = null;

    this.target = null;
  }
}
