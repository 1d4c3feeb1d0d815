/*
 * Connects report_ctivity to its layout. The constructor finds each of seven required views by id
 * and stores it in the activity's field. For six of them it also attaches a click listener that
 * calls proj1(), date(), to_date(), home2(), logout() or next(). The view fields keep the clicked
 * views so that unbind() can remove their listeners, and unbind() undoes all of this work.
 */
package com.torvirel.vehicletracking.report;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.torvirel.vehicletracking.R;

public class report_ctivity_ViewBinding<T extends report_ctivity> implements Unbinder {
  protected T target;

  private View viewAutoTextViewState1;

  private View viewStartDate;

  private View viewToDate;

  private View viewHome;

  private View viewLogout;

  private View viewNext;

  public report_ctivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // proj gets no click listener; its list opens through the icon set up in onCreate or by
    // typing.
    target.proj = finder.findRequiredViewAsType(source, R.id.autoTextViewState, "field 'proj'", AutoCompleteTextView.class);
    // The quoted text names the field and the method in the error findRequiredView raises when the
    // id is not in the layout.
    view = finder.findRequiredView(source, R.id.autoTextViewState1, "field 'proj1' and method 'proj1'");
    target.proj1 = finder.castView(view, R.id.autoTextViewState1, "field 'proj1'", AutoCompleteTextView.class);
    viewAutoTextViewState1 = view;
    // DebouncingOnClickListener ignores clicks on any of these views that arrive before the main
    // thread runs the reset posted by the accepted click, so a quick double tap runs the method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proj1();
      }
    });
    view = finder.findRequiredView(source, R.id.StartDate, "field 'fromdate' and method 'date'");
    target.fromdate = finder.castView(view, R.id.StartDate, "field 'fromdate'", TextInputEditText.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = finder.findRequiredView(source, R.id.To_Date, "field 'to_date' and method 'to_date'");
    target.to_date = finder.castView(view, R.id.To_Date, "field 'to_date'", TextInputEditText.class);
    viewToDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_date();
      }
    });
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'home2'");
    target.home = finder.castView(view, R.id.home, "field 'home'", ImageView.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home2();
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, because the last step of the first call
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so activity methods that use them must not
    // run after unbind().
    target.proj = null;
    target.proj1 = null;
    target.fromdate = null;
    target.to_date = null;
    target.home = null;
    target.logout = null;
    target.next = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // them.
    viewAutoTextViewState1.setOnClickListener(null);
    viewAutoTextViewState1 = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewToDate.setOnClickListener(null);
    viewToDate = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
