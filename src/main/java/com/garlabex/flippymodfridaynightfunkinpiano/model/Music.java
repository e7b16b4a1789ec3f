package com.garlabex.flippymodfridaynightfunkinpiano.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A track of the list: its raw resource id, title, starting tile speed, and the saved best score
 * and stars. It travels to the game screen as a parcel.
 */
public class Music implements Parcelable {
    public int id;
    public String title;
    public float speed;
    public int best;
    public int stars;

    public Music() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, title, speed, best, stars.
     * Changing one order without the other shifts every later value.
     */
    protected Music(Parcel in) {
        id = in.readInt();
        title = in.readString();
        speed = in.readFloat();
        best = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeFloat(speed);
        dest.writeInt(best);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
