/*
 * Fills an intent with the caller's method name, request code 1 and a copy of a ResultReceiver,
 * and turns off the launch animation.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.util.Set;

public abstract class ResultReceiverIntents {
    public static final Set requestCodes = CollectionHelpers.setOf(new Integer[]{7, 20});
    public static final int requestCode;

    static {
        requestCode = 1;
    }

    public static void sendResultViaIntent(ResultReceiver r, Intent intent, String methodName) {
        r.getClass();
        intent.putExtra("TYPE", methodName);
        intent.putExtra("ACTIVITY_REQUEST_CODE", requestCode);
        Parcel parcel = Parcel.obtain();
        parcel.getClass();
        r.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Parcel round trip yields a plain ResultReceiver from the platform CREATOR whatever
        // subclass r is; setDataPosition(0) rewinds so reading starts from the beginning.
        ResultReceiver deserializedObject = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        intent.putExtra("RESULT_RECEIVER", deserializedObject);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
