/*
 * Parcelable wrapper over Checkable that writes its data inside a Bundle under the key "items",
 * followed by one byte for the checked state. The Parcel constructor reads them back in the same
 * order.
 */
package com.github.lorsavan.base.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CheckableParcelable<T extends Parcelable> extends Checkable<T> implements Parcelable{
    public CheckableParcelable() {
        super();
    }

    protected CheckableParcelable(Parcel in) {
        // Reading uses this class's loader to unmarshal the wrapped value; a null bundle leaves
        // the data unset.
        Bundle bundle = in.readBundle(this.getClass().getClassLoader());
        if (bundle != null) {
            //noinspection unchecked
            setData((T) bundle.getParcelable("items"));
        }
        // 1 means checked, matching writeToParcel.
        setChecked(in.readByte() != 0);
    }

    public CheckableParcelable(T t) {
        super(t);
    }

    public CheckableParcelable(T t, boolean isChecked) {
        super(t, isChecked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("items", getData());
        dest.writeBundle(bundle);
        dest.writeByte((byte) (isChecked() ? 1 : 0));
    }

    public static final Creator<CheckableParcelable> CREATOR = new Creator<CheckableParcelable>() {
        @Override
        public CheckableParcelable createFromParcel(Parcel in) {
            return new CheckableParcelable(in);
        }

        @Override
        public CheckableParcelable[] newArray(int size) {
            return new CheckableParcelable[size];
        }
    };
}
