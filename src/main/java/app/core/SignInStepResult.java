/*
 * A parcelable value carrying a sign-in type code and the resolution result of the previous step;
 * SerialCallbackQueue passes it to SignInFlow.signIn for a repeated attempt. It is written with
 * SafeParcelWriter under field ids 1 and 2, and SignInStepResultCreator reads it back using the
 * same ids. Equality, hashing and the text form cover both fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class SignInStepResult extends AbstractSafeParcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel; it must read the ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<SignInStepResult> CREATOR = new SignInStepResultCreator();
    public final int signInType;
    public final SignInResolutionResult previousStepResolutionResult;

    public SignInStepResult(int signInType, SignInResolutionResult previousStepResolutionResult) {
        this.signInType = signInType;
        this.previousStepResolutionResult = previousStepResolutionResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInStepResult)) {
            return false;
        }
        SignInStepResult other = (SignInStepResult) obj;
        return this.signInType == other.signInType && Objects.equal(this.previousStepResolutionResult, other.previousStepResolutionResult);
    }

    @Override
    public final int hashCode() {
        // The int is boxed so it can be hashed together with the possibly null result object.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.signInType), this.previousStepResolutionResult});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("signInType", Integer.valueOf(this.signInType));
        builder.add("previousStepResolutionResult", this.previousStepResolutionResult);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves a header whose length is filled in by finishObjectHeader once the fields are
        // written, which lets a reader skip to the end.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.signInType);
        // With false, a null previous result writes no field 2 at all, so the reader keeps its
        // default of null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.previousStepResolutionResult, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
