/*
 * Wires Alert's layout to the fragment for ButterKnife. The constructor looks up both text views
 * and the OK button in source, failing if any is missing or of the wrong type, and routes OK
 * clicks to Alert.OkButton. unbind reverses this.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class Alert_ViewBinding<T extends Alert> implements Unbinder {
  protected T target;

  private View viewOkButton;

  public Alert_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.messageDetailsTextView = finder.findRequiredViewAsType(source, R.id.messageDetailsTextView, "field 'messageDetailsTextView'", TextView.class);
    target.messageTextView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.okButton, "method 'OkButton'");
    viewOkButton = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first,
    // so a double tap does not run OkButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OkButton();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageDetailsTextView = null;
    target.messageTextView = null;

    viewOkButton.setOnClickListener(null);
    viewOkButton = null;

    this.target = null;
  }
}
