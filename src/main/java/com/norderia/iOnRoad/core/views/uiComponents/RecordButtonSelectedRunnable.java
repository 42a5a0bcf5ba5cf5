/*
 * Lets a call to the button's hideStopButton be posted; the view work happens on whatever thread
 * runs it.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class RecordButtonSelectedRunnable implements Runnable {
    final RecordButton button;

    RecordButtonSelectedRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        this.button.hideStopButton();
    }
}
