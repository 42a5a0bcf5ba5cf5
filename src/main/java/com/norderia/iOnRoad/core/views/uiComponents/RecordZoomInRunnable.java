package com.norderia.iOnRoad.core.views.uiComponents;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

class RecordZoomInRunnable implements Runnable {
    final RecordButton button;

    RecordZoomInRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        // Any exception from the ZoomIn animation is printed and swallowed, leaving the button as
        // it was.
        try {
            b_2.a(Techniques.ZoomIn).a(800L).a(this.button.buttonView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
