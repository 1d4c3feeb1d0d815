/*
 * Gives ButterKnife a Home_Activity1_ViewBinding for the activity, which binds the entry and
 * report images and their clicks.
 */
package com.torvirel.vehicletracking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Home_Activity1_ViewBinder implements ViewBinder<Home_Activity1> {
    @Override
    public Unbinder bind(Finder finder, Home_Activity1 target, Object source) {
        return new Home_Activity1_ViewBinding<>(target, finder, source);
    }
}
