/*
 * Gives ButterKnife a factory for report_ctivity: bind() builds a report_ctivity_ViewBinding,
 * whose constructor wires the views, and returns it as the Unbinder.
 */
package com.torvirel.vehicletracking.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class report_ctivity_ViewBinder implements ViewBinder<report_ctivity> {
  @Override
  public Unbinder bind(Finder finder, report_ctivity target, Object source) {
    return new report_ctivity_ViewBinding<>(target, finder, source);
  }
}
