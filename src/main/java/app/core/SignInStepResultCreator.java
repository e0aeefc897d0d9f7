package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInStepResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent from the parcel, it keeps its default: type 0 or a null result.
        SignInResolutionResult previousStepResolutionResult = null;
        i = 0;
        // Fields may arrive in any order until the end offset. The (char) cast keeps the low 16
        // bits of each header as the field id.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readHeader);
            } else if (c != 2) {
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                previousStepResolutionResult = (SignInResolutionResult) SafeParcelReader.createParcelable(parcel, readHeader, SignInResolutionResult.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SignInStepResult(i, previousStepResolutionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInStepResult[i];
    }
}
