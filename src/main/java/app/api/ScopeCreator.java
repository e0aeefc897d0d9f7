/*
 * Rebuilds a Scope from safe-parcel data. The object header gives the end offset, then each field
 * header is read and sent by its id: id 1 as an int, id 2 as the scope string, and any other id is
 * skipped.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The cast to char keeps the low 16 bits, which hold the field id; the full header is
            // still passed on so the reader can find the field's size.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        // Checks that reading stopped exactly at the end offset, so a field that ran past the
        // object is reported rather than ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor that takes versionCode is the library's own; the public one sets it to 1.
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Typed array so that Parcel can hold an array of Scope.
        return new Scope[size];
    }
}
