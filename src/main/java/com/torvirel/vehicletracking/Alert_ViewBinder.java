/*
 * Hands ButterKnife's lookup to Alert_ViewBinding, which finds Alert's views in source and returns
 * the Unbinder that clears them.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Alert_ViewBinder implements ViewBinder<Alert> {
    @Override
    public Unbinder bind(Finder finder, Alert target, Object source) {
        return new Alert_ViewBinding<>(target, finder, source);
    }
}
