package com.norderia.iOnRoad.core.views.uiComponents;

class RecordButtonResetRunnable implements Runnable {
    final RecordButton button;

    RecordButtonResetRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        RecordButton recordButton = this.button;
        recordButton.showStopButton();
    }
}
