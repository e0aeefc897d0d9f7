package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = g4.b_2.o(parcel);
        // Fields absent from the parcel keep these defaults: version 0 and a null URI.
        int versionCode = 0;
        String scopeUri = null;
        // Reads fields in any order until the position reaches end. Ids 1 and 2 fill versionCode
        // and scopeUri.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id.
            switch ((char)header) {
                default: {
                    g4.b_2.n(parcel, header);
                    continue;
                }
                case 1: {
                    versionCode = g4.b_2.k(parcel, header);
                    continue;
                }
                case 2: {
                    scopeUri = g4.b_2.d(parcel, header);
                    continue;
                }
            }
        }
        g4.b_2.h(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new Scope[n];
    }
}
