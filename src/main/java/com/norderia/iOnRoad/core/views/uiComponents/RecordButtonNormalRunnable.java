/*
 * Lets a call to the button's showStopButton be posted; the view work happens on whatever thread
 * runs it.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class RecordButtonNormalRunnable implements Runnable {
    final RecordButton button;

    RecordButtonNormalRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        this.button.showStopButton();
    }
}
