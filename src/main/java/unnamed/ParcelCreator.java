/*
 * Builds one of five types from a parcel object block, chosen by kind. createFromParcel gets the
 * block end, reads field headers up to it, keeps fields 1 to 4 as ints only for kind 21, skips the
 * rest by size, checks the end was reached, then builds the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// kind 21: ComplianceOptions; the others read an object block whose fields they skip:
// 23 EmptyParcelable, 24 FeatureItem, 25 KeyCredential, 26 OptionsExtension.
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        // Only 21 and 23 to 26 pass; 22 or 27 throw here, so the switches never see any other
        // kind.
        if (kind != 21 && (kind < 23 || kind > 26)) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = ParcelReader.validateHeader(parcel);
        int[] ints = new int[4];
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits unsigned, e.g. header 0x00040003 gives id 3.
            final int id = (char) header;
            if (this.kind == 21 && id >= 1 && id <= 4) {
                ints[id - 1] = ParcelReader.readInt(header, parcel);
            } else {
                ParcelReader.skipField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        switch (this.kind) {
            case 21:
                // Fields absent from the parcel stay 0, so the fourth value is false unless a
                // nonzero int was read.
                return new ComplianceOptions(ints[0], ints[1], ints[2], ints[3] != 0);
            case 23:
                return new EmptyParcelable();
            case 24:
                return new FeatureItem();
            case 25:
                return new KeyCredential();
            default:
                return new OptionsExtension();
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            case 21:
                return new ComplianceOptions[n];
            case 23:
                return new EmptyParcelable[n];
            case 24:
                return new FeatureItem[n];
            case 25:
                return new KeyCredential[n];
            default:
                return new OptionsExtension[n];
        }
    }
}
