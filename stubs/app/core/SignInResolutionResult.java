// Stand-in for the Play Games Services v2 SDK's sign-in resolution result (a safe parcelable that
// app.core.SignInStepResult carries as previousStepResolutionResult): it holds no fields here.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResolutionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResolutionResult> CREATOR = new Parcelable.Creator<SignInResolutionResult>() {
        @Override
        public SignInResolutionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInResolutionResult();
        }

        @Override
        public SignInResolutionResult[] newArray(int size) {
            return new SignInResolutionResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
