/*
 * Gives ButterKnife a factory for fragment_activity: each bind call creates a
 * fragment_activity_ViewBinding that does the view lookups and click wiring.
 */
package com.torvirel.vehicletracking.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class fragment_activity_ViewBinder implements ViewBinder<fragment_activity> {
    @Override
    public Unbinder bind(final Finder finder, final fragment_activity target, Object source) {
        return new fragment_activity_ViewBinding<>(target, finder, source);
    }
}
