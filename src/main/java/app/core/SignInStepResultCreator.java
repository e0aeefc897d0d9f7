/*
 * Rebuilds a SignInStepResult from a parcel written by its writeToParcel. It reads id-tagged
 * fields until it reaches the object's end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInStepResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int signInType;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SignInResolutionResult previousStepResolutionResult = null;
        // A missing field keeps its default: type 0 and a null previous result.
        signInType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, a header whose low half
            // is 2 selects the previous-result field.
            char fieldId = (char) header;
            if (fieldId == 1) {
                signInType = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                // Unknown ids are skipped by their encoded length, so a parcel with extra fields
                // still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                previousStepResolutionResult = SafeParcelReader.createParcelable(parcel, header, SignInResolutionResult.CREATOR);
            }
        }
        // Throws if reading ran past the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInStepResult(signInType, previousStepResolutionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInStepResult[size];
    }
}
