// Stand-in for the media picker library's MediaModel (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked item. The path is a file path for file uris and the uri itself otherwise, either of
 * which MediaPlayer.setDataSource(String) accepts.
 */
public class MediaModel implements Parcelable {

    private final String name;
    private final String path;

    MediaModel(Uri uri) {
        name = uri.getLastPathSegment();
        path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    private MediaModel(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
