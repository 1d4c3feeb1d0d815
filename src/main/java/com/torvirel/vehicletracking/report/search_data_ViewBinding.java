/*
 * Connects search_data to its layout. The constructor finds the two header TextViews and stores
 * them in the activity's fields, then puts debounced click listeners on home2 and signout that
 * call home2() and logout(). The two clickable views are kept so that unbind can remove their
 * listeners, clear the fields and drop the target.
 */
package com.torvirel.vehicletracking.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvirel.vehicletracking.R;

public class search_data_ViewBinding<T extends search_data> implements Unbinder {
  protected T target;

  private View home2View;

  private View signoutView;

  @UiThread
  public search_data_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title_date = finder.findRequiredViewAsType(source, R.id.title_date, "field 'title_date'", TextView.class);
    target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.home2, "method 'home2'");
    home2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home2();
      }
    });
    view = finder.findRequiredView(source, R.id.signout, "method 'logout'");
    signoutView = view;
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
    // A second unbind call fails here, because the first one sets target to null.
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
