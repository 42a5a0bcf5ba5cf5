package com.norderia.iOnRoad.core.views.uiComponents;

class RecordStartAnimationRunnable implements Runnable {
    final RecordButton button;

    RecordStartAnimationRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        RecordButton recordButton = this.button;
        recordButton.chronometer.start();
    }
}
