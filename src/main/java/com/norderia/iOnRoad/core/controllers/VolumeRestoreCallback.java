package com.norderia.iOnRoad.core.controllers;

import android.media.AudioManager;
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
            // Integer.MIN_VALUE marks that no volume is saved. It is set back after restoring, so
            // each saved volume is restored once.
            if(soundController.savedVolume != Integer.MIN_VALUE)
            {
                soundController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, soundController.savedVolume, 0);
                soundController.savedVolume = Integer.MIN_VALUE;
            }
        }
        return false;
    }
}
