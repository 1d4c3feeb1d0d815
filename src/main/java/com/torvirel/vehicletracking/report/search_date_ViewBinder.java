/*
 * Lets ButterKnife bind search_date: bind wraps the target, finder and source in a new
 * search_date_ViewBinding, which does the lookups.
 */
package com.torvirel.vehicletracking.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class search_date_ViewBinder implements ViewBinder<search_date> {
  @Override
  public Unbinder bind(Finder finder, final search_date target, Object source) {
    return new search_date_ViewBinding<>(target, finder, source);
  }
}
