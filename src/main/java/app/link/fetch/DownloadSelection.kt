/*
 * Carries the result of a link fetch (item count, thumbnail, quality list, title and platform
 * type) as a Parcelable so it can be passed between Android components. writeToParcel writes the
 * fields in declaration order. Reading back is done by the ParcelCreator(5) CREATOR, which has to
 * read values in that same order.
 */
package app.link.fetch

import android.os.Parcel
import android.os.Parcelable

import parcels.ParcelCreator

data class DownloadSelection(
    val numberItems: Int,
    val imageThumb: String?,
    @JvmField
    val downloadQuality: ArrayList<*>?,
    @JvmField
    val titleFile: String?,
    val type: String?): Parcelable {

    companion object{
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelCreator(5) as Parcelable.Creator<DownloadSelection>
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return ("ModelSelecItemsDownload" +
                "(numberItems=" + numberItems + ", imageThumb=" + imageThumb + ", downloadQuality=" + downloadQuality + ", titleFile=" + titleFile + ", type=" + type + ')')
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberItems)
        parcel.writeString(imageThumb)
        // The list is written as a flag: 0 means null, and 1 is followed by the size and then each
        // element through writeValue. Elements must therefore be types that Parcel.writeValue
        // accepts.
        if(downloadQuality == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(downloadQuality.size)
            for(i in downloadQuality){
                parcel.writeValue(i)
            }
        }

        parcel.writeString(titleFile)
        parcel.writeString(type)

    }

}
