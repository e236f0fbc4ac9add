/*
 * Appends log lines to a private visx_logs.log file in the app's files directory, and deletes and
 * restarts the file once it reaches a size limit. Remote-config parameters pass through
 * applyParameters, but no key changes logPrefix or logSuffix.
 */
package com.zendelia.visx.sdk.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zendelia.visx.sdk.remote_config.model.ParametersItem;
import com.zendelia.visx.sdk.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public final class VisxRemoteLogger {

    public String logPrefix = "";
    public String logSuffix = "";
    public VisxRemoteLogger(List<ParametersItem> parameters) {
        applyParameters(parameters);
    }

    public final void applyParameters(List<ParametersItem> parameters) {
        if (parameters != null && !parameters.isEmpty()) {
            for (ParametersItem item : parameters) {
                if(!TextUtils.isEmpty(item.getKey())){
                    switch (item.getKey()) {
                        default: {
                            // no parameter keys are applied yet
                            break;
                        }
                    }
                }
            }
        }
    }

    public final void appendToLogFile(Context ctx, String logMessage, String logFileMaxSize) {
        // Each entry is prefixed with a newline, so the file begins with an empty line and the
        // last entry has no line ending.
        String timeStamp = "\n" + logMessage;
        File file = new File(ctx.getApplicationContext().getFilesDir(), "visx_logs.log");

        if (file.exists()) {
            long size = file.length() / 1024; // Get size and convert bytes into Kb.
            // A positive logFileMaxSize is the limit in KB, and 0 means the 450 KB default; a
            // negative value matches neither branch, so the file is deleted on every write. With
            // the default, 460,799 bytes (449 KB) appends, while 460,800 bytes (450 KB) restarts
            // the file.
            if (Util.parseIntOrZero(logFileMaxSize) > 0 &&  size < Util.parseIntOrZero(logFileMaxSize) || Util.parseIntOrZero(logFileMaxSize) == 0 && size < 450) {
                appendToFile(file, timeStamp);
            } else {
                // The entry is written after the deletion, so it becomes the first line of the
                // fresh file.
                file.delete();
                appendToFile(file, timeStamp);
            }

        } else {
            // A missing file is created through openFileOutput, which writes to the same files
            // directory as the File above.
            try {
                // MODE_PRIVATE will create the file (not a directory).
                FileOutputStream fOut = ctx.openFileOutput("visx_logs.log", Context.MODE_PRIVATE);
                OutputStreamWriter writer = new OutputStreamWriter(fOut);

                writer.write(timeStamp);
                writer.flush();
                writer.close();
            } catch (IOException e) {

                Log.w("VISX_SDK --->", e);
                e.printStackTrace();
            }
        }
    }

    public final void appendToFile(File file, String timeStamp) {
        FileWriter fileWriter;
        try {
            // Opens the file in append mode; an IOException is only printed, not logged with the
            // SDK tag.
            fileWriter = new FileWriter(file.getAbsoluteFile(), true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(timeStamp);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
