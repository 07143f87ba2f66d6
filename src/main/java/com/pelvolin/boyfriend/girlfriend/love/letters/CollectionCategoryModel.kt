/*
 * Describes one collection category and makes it Parcelable so it can be passed as an Intent
 * extra.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.os.Parcel
import android.os.Parcelable

data class CollectionCategoryModel(
    val cid:Int, //category id
    val heading:String,
    val subHeading:String,
    val image:Int
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes: int, string, string, int. The !! throws if a
     * string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cid)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeInt(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild an instance from a Parcel through the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<CollectionCategoryModel> {
        override fun createFromParcel(parcel: Parcel): CollectionCategoryModel {
            return CollectionCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CollectionCategoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
