package com.norderia.iOnRoad.core.views.uiComponents;

class RecordButtonRefreshRunnable implements Runnable {
    final RecordButton button;

    RecordButtonRefreshRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        RecordButton recordButton = this.button;
        recordButton.hideStopButton();
    }
}
