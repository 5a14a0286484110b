/*
 * Immutable value holding three int fields and one boolean flag. `equals` and `hashCode` both use
 * all four fields, so equal objects hash alike. `writeToParcel` writes the fields as one object
 * with field numbers 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends SafeParcelableBase {

    public static final Parcelable.Creator<ComplianceOptions> CREATOR;

    static {
        // Reading instances back from a parcel is delegated to this creator.
        CREATOR = new ParcelCreator(21);
    }

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions)obj;
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        Integer.valueOf(this.callerProductId),
                        Integer.valueOf(this.dataOwnerProductId),
                        Integer.valueOf(this.processingReason),
                        Boolean.valueOf(this.isUserData)
                }
        );
    }

    @Override
    public final String toString() {
        return "ComplianceOptions{callerProductId="+this.callerProductId+", dataOwnerProductId="+this.dataOwnerProductId+", processingReason="+this.processingReason+", isUserData="+this.isUserData+"}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // `beginObject` returns the start position, which `finishObject` needs to close the object
        // after all fields are written.
        int start = ParcelWriter.beginObject(20293, parcel);
        // Each field gets a header with its field number and a size of 4 before its int value, in
        // the order callerProductId, dataOwnerProductId, processingReason, isUserData.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.callerProductId);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.dataOwnerProductId);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.processingReason);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The boolean is written as an int: 1 for true, 0 for false.
        parcel.writeInt(this.isUserData ? 1 : 0);
        ParcelWriter.finishObject(start, parcel);
    }
}
