package com.android;

import android.content.Context;
import android.media.AudioManager;

/**
 * Ringer mode of the device, read and set for the battery part.
 */
public class BatApp {
    public static int getRingtoneMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }

    public static void setRingtoneMode(Context context, int mode) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(mode);
    }
}
