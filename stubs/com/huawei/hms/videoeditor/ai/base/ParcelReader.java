// Stands in for the AI SDK's SafeParcel reader (com.huawei.hms.videoeditor.ai.base.ParcelReader): reads
// an object ParcelWriter wrote, field by id (a field not written gives the default or null). Both of
// the SDK's name sets are here (a/readByteArray, b/readString, c/readTypedList, d/finish, f the
// position of a fixed-size field, g/readBoolean, h/readBundle, i/readFloat, j/readInt,
// k/readParcelable).
package com.huawei.hms.videoeditor.ai.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ParcelReader {
    // field id -> position of its value
    public final HashMap<Integer, Integer> a = new HashMap<>();
    public final Parcel b;
    private final int end;

    public ParcelReader(Parcel parcel) {
        this.b = parcel;
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        this.end = start + length;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int size = parcel.readInt();
            int position = parcel.dataPosition();
            a.put(id, position);
            parcel.setDataPosition(position + size);
        }
        parcel.setDataPosition(start);
    }

    private boolean at(int id) {
        Integer position = a.get(id);
        if (position == null) {
            return false;
        }
        b.setDataPosition(position);
        return true;
    }

    public byte[] a(int id) {
        return at(id) ? b.createByteArray() : null;
    }

    public byte[] readByteArray(int id) {
        return a(id);
    }

    public String b(int id) {
        return at(id) ? b.readString() : null;
    }

    public String readString(int id) {
        return b(id);
    }

    public <T> ArrayList<T> c(int id, Parcelable.Creator<T> creator) {
        return at(id) ? b.createTypedArrayList(creator) : null;
    }

    public <T> ArrayList<T> readTypedList(int id, Parcelable.Creator<T> creator) {
        return c(id, creator);
    }

    public void d() {
        b.setDataPosition(end);
    }

    public void finish() {
        d();
    }

    // Positions the parcel at a fixed-size field's value for the caller to read.
    public void f(int id, int size) {
        at(id);
    }

    public boolean g(int id, boolean defaultValue) {
        return at(id) ? b.readInt() != 0 : defaultValue;
    }

    public boolean readBoolean(int id, boolean defaultValue) {
        return g(id, defaultValue);
    }

    public Bundle h(int id) {
        return at(id) ? b.readBundle(getClass().getClassLoader()) : null;
    }

    public Bundle readBundle(int id) {
        return h(id);
    }

    public float i(int id) {
        return at(id) ? b.readFloat() : 0f;
    }

    public float readFloat(int id) {
        return i(id);
    }

    public int j(int id, int defaultValue) {
        return at(id) ? b.readInt() : defaultValue;
    }

    public int readInt(int id, int defaultValue) {
        return j(id, defaultValue);
    }

    public Object k(int id, Parcelable.Creator<?> creator) {
        return at(id) ? creator.createFromParcel(b) : null;
    }

    public Object readParcelable(int id, Parcelable.Creator<?> creator) {
        return k(id, creator);
    }
}
