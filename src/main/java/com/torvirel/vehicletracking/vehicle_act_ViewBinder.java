/*
 * Butter Knife entry point for vehicle_act: bind builds a vehicle_act_ViewBinding, which finds the
 * views and wires the clicks, and returns it as the Unbinder.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class vehicle_act_ViewBinder implements ViewBinder<vehicle_act> {
  @Override
  public Unbinder bind(Finder finder, vehicle_act target, Object source) {
    return new vehicle_act_ViewBinding<>(target, finder, source);
  }
}
