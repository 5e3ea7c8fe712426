// Stands in for the AI SDK's SafeParcel writer (com.huawei.hms.videoeditor.ai.base.ParcelWriter, also
// reached as b_2): an object is a length-prefixed run of fields, each an id, its byte size and its
// value; a null value writes no field. Both of the SDK's name sets are here (b/writeMarker begin an
// object, c/patchLength end it; d/writeBundle2, e/writeByteArray2, f/writeTag a field header of fixed
// size, g/writeFloat2, h/writeInt2, i/writeBitmap, j/writeString2, k/writeParcelableList).
package com.huawei.hms.videoeditor.ai.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    // the parcel written to
    public Object a;
    public Object data;

    public ParcelWriter() {
    }

    public ParcelWriter(Parcel parcel) {
        this.a = parcel;
        this.data = parcel;
    }

    private Parcel parcel() {
        return (Parcel) a;
    }

    // An object's start: a length placeholder; returns its position.
    public int b() {
        int start = parcel().dataPosition();
        parcel().writeInt(0);
        return start;
    }

    public int writeMarker() {
        return b();
    }

    // An object's or a field's end: its length goes into the placeholder at start.
    public void c(int start) {
        Parcel p = parcel();
        int end = p.dataPosition();
        p.setDataPosition(start);
        p.writeInt(end - start - 4);
        p.setDataPosition(end);
    }

    public void patchLength(int start) {
        c(start);
    }

    private int field(int id) {
        parcel().writeInt(id);
        return b();
    }

    public void d(int id, Bundle bundle) {
        if (bundle != null) {
            int start = field(id);
            parcel().writeBundle(bundle);
            c(start);
        }
    }

    public void writeBundle2(int id, Bundle bundle) {
        d(id, bundle);
    }

    public void e(int id, byte[] bytes) {
        if (bytes != null) {
            int start = field(id);
            parcel().writeByteArray(bytes);
            c(start);
        }
    }

    public void writeByteArray2(int id, byte[] bytes) {
        e(id, bytes);
    }

    // A field header of a known size; the caller writes the value itself.
    public void f(int id, int size) {
        parcel().writeInt(id);
        parcel().writeInt(size);
    }

    public void writeTag(int id, int size) {
        f(id, size);
    }

    public void g(int id, float value) {
        f(id, 4);
        parcel().writeFloat(value);
    }

    public void writeFloat2(int id, float value) {
        g(id, value);
    }

    public void h(int id, int value) {
        f(id, 4);
        parcel().writeInt(value);
    }

    public void writeInt2(int id, int value) {
        h(id, value);
    }

    public void i(int id, Parcelable value, int flags) {
        if (value != null) {
            int start = field(id);
            value.writeToParcel(parcel(), flags);
            c(start);
        }
    }

    public void writeBitmap(int id, Parcelable value, int flags) {
        i(id, value, flags);
    }

    public void j(int id, String value) {
        if (value != null) {
            int start = field(id);
            parcel().writeString(value);
            c(start);
        }
    }

    public void writeString2(int id, String value) {
        j(id, value);
    }

    public <T extends Parcelable> void k(int id, List<T> list) {
        if (list != null) {
            int start = field(id);
            parcel().writeTypedList(list);
            c(start);
        }
    }

    public <T extends Parcelable> void writeParcelableList(int id, List<T> list) {
        k(id, list);
    }
}
