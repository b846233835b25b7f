package parcels

import android.os.Parcel
import android.os.Parcelable

import app.link.fetch.DownloadSelection

// Parcelable.Creator picked by kind; kind 5 reads back what DownloadSelection.writeToParcel writes.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        val numberItems = parcel.readInt()
        val imageThumb = parcel.readString()
        var downloadQuality: ArrayList<Any?>? = null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            downloadQuality = ArrayList(size)
            for (i in 0 until size) downloadQuality.add(parcel.readValue(DownloadSelection::class.java.classLoader))
        }
        return DownloadSelection(numberItems, imageThumb, downloadQuality, parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
