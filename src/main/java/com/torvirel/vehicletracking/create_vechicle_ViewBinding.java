/*
 * Connects a create_vechicle screen to its layout. The constructor looks up each view by id in
 * source through the Finder and stores it in the matching field of target. For five of those views
 * it also installs a debounced click listener that calls a method on target. unbind reverses this:
 * it nulls every target field and removes the five listeners. It may run only once, because a
 * second call throws IllegalStateException.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class create_vechicle_ViewBinding<T extends create_vechicle> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * These view fields keep the clickable views, because unbind nulls the target's fields first and
   * still needs each view to remove its listener.
   */
  private View viewNext;

  private View viewHome;

  private View viewLogout;

  private View viewAutoTextViewState;

  private View viewDate1;

  public create_vechicle_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, castView checks its type
    // for the field, and the same object receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // A click on the home field calls target.home2, so the field name and the method name differ.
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
    // Views with no click handler only need findRequiredViewAsType, which finds and casts in one
    // call.
    target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    // The proj field is bound to R.id.autoTextViewState, so the field name does not match its id.
    view = finder.findRequiredView(source, R.id.autoTextViewState, "field 'proj' and method 'proj'");
    target.proj = finder.castView(view, R.id.autoTextViewState, "field 'proj'", AutoCompleteTextView.class);
    viewAutoTextViewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proj();
      }
    });
    target.proj1 = finder.findRequiredViewAsType(source, R.id.autoTextViewState1, "field 'proj1'", AutoCompleteTextView.class);
    target.proj2 = finder.findRequiredViewAsType(source, R.id.autoTextViewState2, "field 'proj2'", AutoCompleteTextView.class);
    // date1 is bound as an ImageView that calls target.date, while the date field bound last is a
    // TextView.
    view = finder.findRequiredView(source, R.id.date1, "field 'date1' and method 'date'");
    target.date1 = finder.castView(view, R.id.date1, "field 'date1'", ImageView.class);
    viewDate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the last step below sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.next = null;
    target.home = null;
    target.logout = null;
    target.title_page = null;
    target.proj = null;
    target.proj1 = null;
    target.proj2 = null;
    target.date1 = null;
    target.date = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAutoTextViewState.setOnClickListener(null);
    viewAutoTextViewState = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;

    this.target = null;
  }
}
