/*
 * Starts the record button's chronometer when run; the button reference is its only state.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class RecordStartAnimationRunnable implements Runnable {
    final RecordButton button;

    RecordStartAnimationRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        this.button.chronometer.start();
    }
}
