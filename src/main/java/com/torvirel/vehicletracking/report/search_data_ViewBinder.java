/*
 * Lets ButterKnife bind search_data: bind wraps the target, finder and source in a new
 * search_data_ViewBinding, which does the lookups.
 */
package com.torvirel.vehicletracking.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class search_data_ViewBinder implements ViewBinder<search_data> {
  @Override
  public Unbinder bind(Finder finder, final search_data target, Object source) {
    return new search_data_ViewBinding<>(target, finder, source);
  }
}
