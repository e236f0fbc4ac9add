/*
 * Hands a video to the device's player. playVideo first works out whether the activity is hardware
 * accelerated, checking the window flags and then the manifest flags, and if neither is set it
 * enables the window flag on the UI thread. It then requests the URL to read its Content-Type
 * header and launches an ACTION_VIEW intent typed "video/mp4" only when the header is exactly that
 * value.
 */
package com.zendelia.visx.sdk.mraid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zendelia.visx.sdk.VisxAdSDKManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class PlayVideoHandler {

    public static void enableHardwareAcceleration(final VisxAdSDKManager manager) {
        ((Activity) manager.context).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams
                        .FLAG_HARDWARE_ACCELERATED);
    }

    public static void playVideo(final VisxAdSDKManager manager, String videoUri) {

        // Check whether the activity is hardware accelerated, in the window or in the manifest
        Activity myActivity = (Activity) manager.context;
        boolean isActivityHWAccelerated = false;

        Window myActivityWindow = myActivity.getWindow();

        if (myActivityWindow != null) {
            // Bitwise test of the window attribute flags; any other flags set alongside
            // FLAG_HARDWARE_ACCELERATED do not affect the result.
            isActivityHWAccelerated = ((myActivityWindow.getAttributes().flags &
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        } else {
            Log.i("VISX_SDK --->", "Hardware acceleration not found in Activity");
        }

        if (!isActivityHWAccelerated) {
            try {
                // Flags value 0 asks for the manifest's activity entry for this component; if the
                // lookup throws, the result stays false.
                ActivityInfo activityInfo = myActivity.getPackageManager().getActivityInfo(
                        myActivity.getComponentName(), 0);
                if ((activityInfo.flags & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0) {
                    isActivityHWAccelerated = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.i("VISX_SDK --->", "Hardware accelerated not found in MANIFEST");
            }
        }

        // The flag is set by a posted runnable, so when called off the UI thread it may take
        // effect only after the rest of this method has run.
        if (!isActivityHWAccelerated) {
            ((Activity) manager.context).runOnUiThread(() -> enableHardwareAcceleration(manager));
        }

        if (!TextUtils.isEmpty(videoUri)) {

            String contentType = null;
            boolean isURLToMp4 = false;

            // Check if a video URL
            try {
                // A MalformedURLException is an IOException, so a string without a known scheme
                // such as "clip.mp4" ends in the catch block with contentType set to "".
                URL url = new URL(videoUri);
                URLConnection connection = url.openConnection();
                // getHeaderField makes the request on the calling thread and returns null if the
                // header is absent; a null value then fails the equals test below without
                // throwing.
                contentType = connection.getHeaderField("Content-Type");
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (IOException e) {
                Log.w("VISX_SDK --->", "PlayVideoHandler - URI String IOException: " + e);
                contentType = "";
            }

            // The match is exact and case-sensitive, so "video/mp4; codecs=avc1" or "Video/MP4" is
            // treated as not a video and nothing is launched.
            if ("video/mp4".equals(contentType)) {
                isURLToMp4 = true;
            } else {
                Log.w("VISX_SDK --->", "PlayVideoHandler - Provided URL is not a video.");
            }

            if (isURLToMp4) {
                Intent nativeVideoPlayerIntent = new Intent(Intent.ACTION_VIEW);
                // The type is set explicitly, so the player is chosen by "video/mp4" rather than
                // by probing the URI again.
                nativeVideoPlayerIntent.setDataAndType(Uri.parse(videoUri), "video/mp4");
                manager.context.startActivity(nativeVideoPlayerIntent);
            }
        } else {
            Log.w("VISX_SDK --->", "URI String for video is NULL or empty. Native video player not called.");
        }
    }
}
