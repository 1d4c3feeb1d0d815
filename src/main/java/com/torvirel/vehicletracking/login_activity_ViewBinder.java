/*
 * Lets ButterKnife bind a login_activity by creating a login_activity_ViewBinding, which is
 * returned as the Unbinder that later releases it.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class login_activity_ViewBinder implements ViewBinder<login_activity> {
  @Override
  public Unbinder bind(Finder finder, login_activity target, Object source) {
    return new login_activity_ViewBinding<>(target, finder, source);
  }
}
