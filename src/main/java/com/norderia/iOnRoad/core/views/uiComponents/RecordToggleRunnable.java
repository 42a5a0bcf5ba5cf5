/*
 * Wraps the button's toggleRecording so it can be posted; each run toggles once.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class RecordToggleRunnable implements Runnable {
    final RecordButton button;

    RecordToggleRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        this.button.toggleRecording();
    }
}
