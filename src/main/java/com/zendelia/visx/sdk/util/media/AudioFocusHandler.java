package com.zendelia.visx.sdk.util.media;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the audio focus the creative's video asks for while it plays unmuted, and gives it back.
 */
public class AudioFocusHandler {

    public final Context context;
    /**
     * The focus request made by the bridge on API 26 and later; null otherwise.
     */
    public AudioFocusRequest focusRequest;
    public AudioManager audioManager;

    public AudioFocusHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            getAudioManager().abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
        } else {
            getAudioManager().abandonAudioFocus(null);
        }
    }

    /**
     * Gives the focus back and drops the audio service.
     */
    public void release() {
        abandonAudioFocus();
        audioManager = null;
    }
}
