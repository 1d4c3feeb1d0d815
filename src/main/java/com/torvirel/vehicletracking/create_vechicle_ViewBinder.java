/*
 * Gives ButterKnife a binder that, for a create_vechicle target, returns a new
 * create_vechicle_ViewBinding over the finder and source.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class create_vechicle_ViewBinder implements ViewBinder<create_vechicle>{
  @Override
  public Unbinder bind(Finder finder, create_vechicle target, Object source) {
    return new create_vechicle_ViewBinding<>(target, finder, source);
  }
}
