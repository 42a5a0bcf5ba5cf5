package com.norderia.iOnRoad.core.views.uiComponents;

class RecordButtonFinishRunnable implements Runnable {
    final RecordButton button;

    RecordButtonFinishRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        // Calls finishRecording on the button when run.
        RecordButton recordButton = this.button;
        recordButton.syncState();
    }
}
