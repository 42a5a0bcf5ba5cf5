package com.norderia.iOnRoad.core.controllers;

import android.os.Handler;
import android.os.Message;

class VolumeRestoreCallback implements Handler.Callback
{

    final SoundController soundController;

    VolumeRestoreCallback(SoundController soundController)
    {
        this.soundController = soundController;
    }

    public boolean handleMessage(Message message)
    {
        if(soundController.enabled)
        {
            // 0x80000000 (Integer.MIN_VALUE) marks that no volume is saved. It is set back after
            // restoring, so each saved volume is restored once. Stream 3 is
            // AudioManager.STREAM_MUSIC.
            if(soundController.savedVolume != 0x80000000)
            {
                soundController.audioManager.setStreamVolume(3, soundController.savedVolume, 0);
                soundController.savedVolume = 0x80000000;
            }
        }
        return false;
    }
}
