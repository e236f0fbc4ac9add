package com.zendelia.visx.sdk.mraid.storepicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture and stores it in the device's picture gallery. Starts on construction, on
 * a background thread; the outcome reaches the callback on the main thread.
 */
public class StorePictureTask {

    public interface Callback {
        void onTaskFinished(StorePictureTaskOutcome outcome);
    }

    public final URL url;
    public final Context context;
    public final Callback callback;

    public StorePictureTask(URL url, Context context, Callback callback) {
        this.url = url;
        this.context = context.getApplicationContext();
        this.callback = callback;
        new Thread(this::run, "VisxStorePicture").start();
    }

    private void run() {
        StorePictureTaskOutcome outcome = store();
        new Handler(Looper.getMainLooper()).post(() -> callback.onTaskFinished(outcome));
    }

    private StorePictureTaskOutcome store() {
        byte[] data;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return StorePictureTaskOutcome.DOWNLOAD_FAILED;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                data = out.toByteArray();
            }
        } catch (IOException e) {
            Log.w("VISX_SDK --->", "storePicture download failed: " + e);
            return StorePictureTaskOutcome.DOWNLOAD_FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return StorePictureTaskOutcome.NOT_AN_IMAGE;
        }
        String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
        String stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, url.toString());
        return stored != null ? StorePictureTaskOutcome.SUCCESS : StorePictureTaskOutcome.STORE_FAILED;
    }
}
