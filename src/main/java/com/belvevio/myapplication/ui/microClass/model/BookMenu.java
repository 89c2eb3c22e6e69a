package com.belvevio.myapplication.ui.microClass.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One catalog entry of a book. It is Parcelable because CatalogActivity receives the whole
 * catalog as a parcelable array list extra.
 */
public class BookMenu implements Parcelable {

    private String titel;
    private String contentDetailUrl;

    protected BookMenu(Parcel in) {
        titel = in.readString();
        contentDetailUrl = in.readString();
    }

    public static final Creator<BookMenu> CREATOR = new Creator<BookMenu>() {
        @Override
        public BookMenu createFromParcel(Parcel in) {
            return new BookMenu(in);
        }

        @Override
        public BookMenu[] newArray(int size) {
            return new BookMenu[size];
        }
    };

    public String getTitel() {
        return titel;
    }

    public String getContentDetailUrl() {
        return contentDetailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reading constructor above.
        dest.writeString(titel);
        dest.writeString(contentDetailUrl);
    }
}
