/*
 * Holds one MediaStore image row plus a selection flag, and travels between screens as a
 * Parcelable. PROJECTION lists the columns in the order a cursor reader indexes them.
 * writeToParcel and the Parcel constructor must handle fields in the same order, and CREATOR
 * builds instances from parcels. isRecent compares the time taken against a point seven days
 * before now.
 */
package cn.velmeno.partner.module.multiimages;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.Calendar;

public class ImageEntity implements Parcelable {

    // The indices should match the following projections
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID, // 0
            MediaStore.Images.Media.DISPLAY_NAME, // 1
            MediaStore.Images.Media.DATA, // 2
            MediaStore.Images.Media.SIZE, // 3
            MediaStore.Images.Media.DATE_ADDED, // 4
            MediaStore.Images.Media.DATE_MODIFIED, // 5
            MediaStore.Images.Media.DATE_TAKEN, // 6
    };

    /**
     * Android unparcels through a public static CREATOR field, which every Parcelable must
     * declare.
     */
    public static final Parcelable.Creator<ImageEntity> CREATOR = new ImageEntityCreator();


    private long id;
    private String displayName;
    private String data;
    private long size;


    /**
     * Selection state, exposed as isSelected and setSelected. It is parcelled too, so a receiving
     * screen gets the flag as it stood when the entity was sent.
     */
    private boolean isChecked = false;

    private long dateAdded;
    private long dateModified;

    /**
     * Milliseconds since the epoch, as MediaStore stores DATE_TAKEN. Among the methods here, only
     * isRecent reads it.
     */
    private long dateTaken;

    public ImageEntity() {
    }

    public boolean isSelected() {
        return isChecked;
    }

    public void setSelected(final boolean checked) {
        isChecked = checked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(displayName);
        out.writeString(data);
        out.writeLong(size);
        // The flag goes out as 1 or 0, and the constructor reads any non-zero value back as true.
        out.writeInt(isChecked ? 1 : 0);
        out.writeLong(dateAdded);
        out.writeLong(dateModified);
        out.writeLong(dateTaken);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one method without
     * the other would shift every later field.
     */
    ImageEntity(Parcel in) {
        id = in.readLong();
        displayName = in.readString();
        data = in.readString();
        size = in.readLong();
        isChecked = in.readInt() == 0 ? false : true;
        dateAdded = in.readLong();
        dateModified = in.readLong();
        dateTaken = in.readLong();

    }

    /**
     * True when dateTaken falls strictly after now minus seven days. For example, an image taken
     * yesterday gives true and one taken eight days ago gives false. A dateTaken of 0 maps to
     * 1970, so it is never recent.
     */
    public boolean isRecent() {
        final Calendar dateImageCal = Calendar.getInstance();
        dateImageCal.setTimeInMillis(dateTaken);
        final Calendar dateCompareCal = Calendar.getInstance();
        dateCompareCal.add(Calendar.DAY_OF_YEAR, -7);
        return dateImageCal.after(dateCompareCal);
    }

}
