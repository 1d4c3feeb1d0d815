/*
 * Connects login_activity to its layout. The constructor fills username, password and
 * show_password from their ids and sends debounced clicks on the login button to Login. unbind
 * nulls those fields, removes the listener and throws if called twice.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class login_activity_ViewBinding<T extends login_activity> implements Unbinder {
  protected T target;

  /**
   * Kept because the login button has no field on the target, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View viewLoginButton;

  public login_activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.username = finder.findRequiredViewAsType(source, R.id.edit_user_token, "field 'username'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'password'", EditText.class);
    target.show_password = finder.findRequiredViewAsType(source, R.id.showPasscheckbox, "field 'show_password'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.login_button, "method 'Login'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.show_password = null;

    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;

    this.target = null;
  }
}
