/*
 * Parcelable creator for ImageEntity. It rebuilds one entity through the ImageEntity(Parcel)
 * constructor and allocates typed ImageEntity arrays behind the raw Creator methods.
 */
package cn.velmeno.partner.module.multiimages;

import android.os.Parcel;
import android.os.Parcelable;

class ImageEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readEntity(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newEntityArray(i);
    }

    public ImageEntity readEntity(Parcel in) {
        return new ImageEntity(in);
    }

    public ImageEntity[] newEntityArray(int size) {
        return new ImageEntity[size];
    }
}
