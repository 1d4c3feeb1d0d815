/*
 * Hands ButterKnife a new vehicle_activity_ViewBinding for each vehicle_activity it binds; that
 * binding is the returned Unbinder.
 */
package com.torvirel.vehicletracking.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class vehicle_activity_ViewBinder implements ViewBinder<vehicle_activity> {
  @Override
  public Unbinder bind(Finder finder, vehicle_activity target, Object source) {
    return new vehicle_activity_ViewBinding<>(target, finder, source);
  }
}
