/*
 * Holds a numeric status code, a status text and a winner flag, and can be passed between Android
 * components as a Parcelable. The only declared constructor is the protected Parcel one, so new
 * can be used only from the same package or a subclass.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusCodeConcourse implements Parcelable {

    private int status_code;
    private String status;
    private boolean is_winner;

    /**
     * Mirrors the order of writeToParcel: an int, a string, then one byte in which any nonzero
     * value means winner.
     */
    protected StatusCodeConcourse(Parcel in) {
        status_code = in.readInt();
        status = in.readString();
        is_winner = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeString(status);
        // The flag is stored as byte 1 or 0 so that the constructor can read it back with
        // readByte.
        dest.writeByte((byte) (is_winner ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final Creator<StatusCodeConcourse> CREATOR = new Creator<StatusCodeConcourse>() {
        @Override
        public StatusCodeConcourse createFromParcel(Parcel in) {
            return new StatusCodeConcourse(in);
        }

        @Override
        public StatusCodeConcourse[] newArray(int size) {
            return new StatusCodeConcourse[size];
        }
    };

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<StatusCodeConcourse> getCREATOR() {
        return CREATOR;
    }

    public boolean is_winner() {
        return is_winner;
    }

    public void setIs_winner(boolean is_winner) {
        this.is_winner = is_winner;
    }
}
