/*
 * Holds one book's listing data as an immutable value and lets it pass between Android components
 * as a Parcelable. equals and hashCode both use all twelve fields, so two books built from the
 * same data match in sets and maps. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order and types. Booleans travel as the ints 1 or 0 and are read back as true for any
 * nonzero value.
 */
package com.ixneren.freenovelreader.util

import android.os.Parcel
import android.os.Parcelable

class Book(
    val name: String = "",
    val homeHot: Boolean = false,
    val homeLove: Boolean = false,
    val homeXH: Boolean = false,
    val type: String = "",
    val finish: Boolean = true,
    val hot: String = "",
    val scope: String = "",
    val icon: Int = 0,
    val intro: String = "",
    val man: Boolean = true,
    val adFlag: Boolean = false,
) : Parcelable {
    /**
     * Starts from 0 and, for each field in declaration order, multiplies by 31 and adds that
     * field's hash, with booleans counted as 1 or 0. Because of this, the order of the fields
     * changes the result. It uses the same fields as equals, so equal books always share a hash.
     */
    override fun hashCode(): Int {
        var ret = 0
        ret = 31 * ret + name.hashCode()
        ret = 31 * ret + (if (homeHot) 1 else 0)
        ret = 31 * ret + (if (homeLove) 1 else 0)
        ret = 31 * ret + (if (homeXH) 1 else 0)
        ret = 31 * ret + type.hashCode()
        ret = 31 * ret + (if (finish) 1 else 0)
        ret = 31 * ret + hot.hashCode()
        ret = 31 * ret + scope.hashCode()
        ret = 31 * ret + icon
        ret = 31 * ret + intro.hashCode()
        ret = 31 * ret + (if (man) 1 else 0)
        ret = 31 * ret + (if (adFlag) 1 else 0)

        return ret
    }

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Book) return false
        if (name != other.name) return false
        if (homeHot != other.homeHot) return false
        if (homeLove != other.homeLove) return false
        if (homeXH != other.homeXH) return false
        if (type != other.type) return false
        if (finish != other.finish) return false
        if (hot != other.hot) return false
        if (scope != other.scope) return false
        if (icon != other.icon) return false
        if (intro != other.intro) return false
        if (man != other.man) return false
        if (adFlag != other.adFlag) return false

        return true
    }

    override fun toString(): String =
        "Book(name=$name, homeHot=$homeHot, homeLove=$homeLove, homeXH=$homeXH, type=$type, finish=$finish, hot=$hot, scope=$scope, icon=$icon, intro=$intro, man=$man, adFlag=$adFlag)"

    /**
     * Only strings and ints are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes the fields in declaration order and does not use flags. Any change here must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            writeString(name)
            writeInt(if (homeHot) 1 else 0)
            writeInt(if (homeLove) 1 else 0)
            writeInt(if (homeXH) 1 else 0)
            writeString(type)
            writeInt(if (finish) 1 else 0)
            writeString(hot)
            writeString(scope)
            writeInt(icon)
            writeString(intro)
            writeInt(if (man) 1 else 0)
            writeInt(if (adFlag) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Book> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them. Every string field is
         * non-null when written, so each !! gets a value when this Book's own parcel is read.
         */
        override fun createFromParcel(parcel: Parcel) = Book(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Book?>(size)
    }
}
