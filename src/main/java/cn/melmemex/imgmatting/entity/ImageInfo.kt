/*
 * Mutable holder for an image's name, Uri, MIME type, size and added and modified times, all
 * nullable. Equality and hashing use all six fields, so two instances match only when every field
 * matches, nulls included. It implements Parcelable so it can travel in an Intent or Bundle:
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order.
 */
package cn.melmemex.imgmatting.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat

class ImageInfo() : Parcelable {
    var name: String? = null
    var uri: Uri? = null
    var mimeType: String? = null
    var size: Long? = null
    var addedTime: Long? = null
    var modifiedTime: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfo) return false
        if (name != other.name) return false
        if (uri != other.uri) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        if (addedTime != other.addedTime) return false
        if (modifiedTime != other.modifiedTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (addedTime?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null time is formatted as 0, which prints the epoch moment in the device's time zone
        // rather than an empty value.
        return "ImageInfo(name=$name, mimeType=$mimeType, uri=$uri, size=$size, " +
                "addedTime=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(addedTime ?: 0)}, " +
                "modifiedTime=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(modifiedTime ?: 0)})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(mimeType)
        // writeValue stores a type tag with the value, so a null Long survives the round trip,
        // which writeLong could not do.
        parcel.writeValue(size)
        parcel.writeValue(addedTime)
        parcel.writeValue(modifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads must follow writeToParcel's order exactly; reordering either side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        mimeType = parcel.readString()
        // The safe cast turns a parceled null back into null instead of throwing.
        size = parcel.readValue(Long::class.java.classLoader) as? Long
        addedTime = parcel.readValue(Long::class.java.classLoader) as? Long
        modifiedTime = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    /**
     * Android finds the creator through a static field named CREATOR, so the companion object must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
