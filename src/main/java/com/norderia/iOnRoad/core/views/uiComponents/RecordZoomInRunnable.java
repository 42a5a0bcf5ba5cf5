/*
 * Plays an 800 ms zoom-in animation on the record button's view.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class RecordZoomInRunnable implements Runnable {
    final RecordButton button;

    RecordZoomInRunnable(RecordButton recordButton) {
        this.button = recordButton;
    }

    @Override
    public void run() {
        // Any exception from building or starting the animation is only printed and never reaches
        // whoever ran this.
        try {
            YoYo.with(Techniques.ZoomIn).duration(800L).playOn(this.button.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
