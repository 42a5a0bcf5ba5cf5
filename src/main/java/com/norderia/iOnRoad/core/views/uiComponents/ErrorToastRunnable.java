/*
 * Shows a short toast whose text is the given message prefixed with "Error: ". The record button's
 * activity serves as the toast's context.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
    final RecordButton button;
    final String message;

    ErrorToastRunnable(RecordButton recordButton, String message) {
        this.button = recordButton;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.button.getActivity(), "Error: " + this.message, Toast.LENGTH_SHORT).show();
    }
}
