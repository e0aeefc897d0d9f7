/*
 * Rebuilds a Status from safe-parcel data. Fields are read in a loop until the object's end
 * offset, each sent by the id in the low 16 bits of its header: 1 status code, 2 message, 3
 * pending intent, 4 connection result and 1000 version code. Fields missing from the parcel keep
 * their start values of 0 or null. The status is then built from whichever fields arrived.
 */
package app.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        // Fields may come in any order, because each header names its own field.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    // Any other id is handed to SafeParcelReader.skipUnknownField, and reading goes on with the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    // A nested object is read through its own creator, so its bytes are consumed
                    // in full before the next header.
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    continue;
                }
                case 3: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 2: {
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 1: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Fails if the last field read ended anywhere but at the end offset. For example, a parcel
        // holding only field 1 = 8 and field 2 = "x" yields new Status(8, "x", null), while one
        // that also has field 4 uses the connection-result constructor.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor that takes versionCode is the library's own; the public ones set it to 1
        // and, given a connection result, take the pending intent from its resolution.
        return connectionResult != null ? new Status(connectionResult, statusMessage, statusCode) : new Status(statusCode, statusMessage, pendingIntent);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Status[size];
    }
}
