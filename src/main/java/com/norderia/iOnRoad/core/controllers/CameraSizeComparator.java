/*
 * Orders camera sizes widest first for sorting. As a side effect, it sets the controller's
 * widescreen flag each time a compared size has a 16:9 aspect ratio.
 */
package com.norderia.iOnRoad.core.controllers;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator
    implements Comparator
{

    final AdasCameraController controller;

    CameraSizeComparator(AdasCameraController controller)
    {
        this.controller = controller;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareSizes((Camera.Size)obj, (Camera.Size)obj1);
    }

    public int compareSizes(Camera.Size size, Camera.Size size1)
    {
        int i = 0;
        // Only a ratio that computes to exactly the same float as 16F / 9F counts. The flag keeps
        // the isWithinLimits result of the last such size compared, so it depends on the order in
        // which the sort compares sizes.
        if(controller.getAspectRatio(size) == 16F / 9F)
        {
            controller.widescreen = controller.isWithinLimits(size);
        }
        if(controller.getAspectRatio(size1) == 16F / 9F)
        {
            controller.widescreen = controller.isWithinLimits(size1);
        }
        // Wider sizes sort first, and of the same width the taller one, for example 1280x960
        // before 1280x720. Only equal sizes compare as equal.
        if(size.height != size1.height || size.width != size1.width)
        {
            if(size.width > size1.width || size.width == size1.width && size.height > size1.height)
            {
                i = -1;
            } else
            {
                i = 1;
            }
        }
        return i;
    }
}
