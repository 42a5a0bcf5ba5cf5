package com.norderia.iOnRoad.core.views.uiComponents;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

class RecordZoomOutRunnable implements Runnable {
    final RecordButton button;

    RecordZoomOutRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        // Any exception from the ZoomOut animation is printed and swallowed, leaving the button as
        // it was.
        try {
            b_2.a(Techniques.ZoomOut).a(800L).a(this.button.buttonView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
