/*
 * Lets ButterKnife bind a vechicle_detail_activity by building a
 * vechicle_detail_activity_ViewBinding, which serves as the Unbinder that later releases its
 * views.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class vechicle_detail_activity_ViewBinder implements ViewBinder<vechicle_detail_activity> {
  @Override
  public Unbinder bind(Finder finder, vechicle_detail_activity target, Object source) {
    return new vechicle_detail_activity_ViewBinding<>(target, finder, source);
  }
}
