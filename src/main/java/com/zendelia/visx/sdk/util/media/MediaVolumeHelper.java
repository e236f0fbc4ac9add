/*
 * Reads the media stream volume as a percentage and passes content-change events to a callback.
 * When registered as a content observer, SettingsContentObserver calls
 * MediaChangeCallback.onVolumeChange on every onChange, and the callback can then query
 * getVolumePercent.
 */
package com.zendelia.visx.sdk.util.media;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class MediaVolumeHelper
{
	public static double getVolumePercent(final Context context)
	{
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		double volumeLevel = (double) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		double maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Divides the current STREAM_MUSIC index by its maximum and scales the result to 100, so
		// index 5 of a maximum of 15 gives about 33.3, as a fractional double.
		return volumeLevel / maxVolume * 100;
	}

	public static class SettingsContentObserver extends ContentObserver {

		public MediaChangeCallback callback;

		public SettingsContentObserver(Handler handler, MediaChangeCallback callback) {
			super(handler);
			this.callback = callback;
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			callback.onVolumeChange();
		}
	}

	/**
	 * Interfaccia che permette di definire il metodo da eseguire quando cambia il volume.
	 */
	public interface MediaChangeCallback
	{
		void onVolumeChange();
	}
}
