package app.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = g4.b_2.o(parcel);
        // Absent fields keep these defaults: zero codes and null message, intent and connection
        // result.
        int statusCode = 0;
        int versionCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        b4.b_2 connectionResult = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 to 4 and
            // 1000 are matched in whatever order they appear.
            switch ((char)header) {
                default: {
                    // Any other id is handed to g4.b_2.n, and reading goes on with the next field.
                    g4.b_2.n(parcel, header);
                    continue;
                }
                case 1000: {
                    versionCode = g4.b_2.k(parcel, header);
                    continue;
                }
                case 4: {
                    connectionResult = g4.b_2.c(parcel, header, b4.b_2.CREATOR);
                    continue;
                }
                case 3: {
                    pendingIntent = g4.b_2.c(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 2: {
                    statusMessage = g4.b_2.d(parcel, header);
                    continue;
                }
                case 1: {
                    statusCode = g4.b_2.k(parcel, header);
                    continue;
                }
            }
        }
        g4.b_2.h(parcel, end);
        // versionCode comes first here even though its field id is 1000.
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new Status[n];
    }
}
