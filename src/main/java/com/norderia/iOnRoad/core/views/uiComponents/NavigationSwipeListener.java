/*
 * Connects the generic swipe detector to the navigation transition view. The context goes to the
 * superclass, and the stored view is what the swipe callback acts on.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.content.Context;

import com.norderia.iOnRoad.core.utilities.OnSwipeTouchListener;

class NavigationSwipeListener extends OnSwipeTouchListener {
    final NavigationAppTransitionView view;

    NavigationSwipeListener(NavigationAppTransitionView navigationAppTransitionView, Context context) {
        super(context);
        this.view = navigationAppTransitionView;
    }

    @Override
    public void onSwipe() {
        // Every swipe reaches launchNavigationApp; the direction is not passed on.
        this.view.launchNavigationApp();
    }
}
