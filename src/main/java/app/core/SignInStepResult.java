package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectHelper;
import safeparcel.ParcelableBase;

import java.util.Arrays;

/**
 * A parcelable pair of a sign-in type and the previous step's resolution result. equals, hashCode
 * and toString all cover exactly these two fields.
 */
public final class SignInStepResult extends ParcelableBase {
    public static final Parcelable.Creator<SignInStepResult> CREATOR = new SignInStepResultCreator();
    public final int signInType;
    public final DialogListener previousStepResolutionResult;

    public SignInStepResult(int signInType, DialogListener previousStepResolutionResult) {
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
        SignInStepResult signInStepResult = (SignInStepResult) obj;
        int i = signInStepResult.signInType;
        return this.signInType == i && ObjectHelper.equal(this.previousStepResolutionResult, signInStepResult.previousStepResolutionResult);
    }

    @Override
    public final int hashCode() {
        // This must use the same fields as equals. Arrays.hashCode accepts a null
        // previousStepResolutionResult.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.signInType), this.previousStepResolutionResult});
    }

    @Override
    public final String toString() {
        ObjectHelper.Builder builder = new ObjectHelper.Builder(this);
        builder.add(Integer.valueOf(this.signInType), "signInType");
        builder.add(this.previousStepResolutionResult, "previousStepResolutionResult");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 and 2 written here must match the ids SignInStepResultCreator reads. A field
        // with a changed id is skipped on read and comes back as its default.
        int beginHeader = androidx.lifecycle.o_2.E(parcel, 20293);
        androidx.lifecycle.o_2.t(parcel, 1, this.signInType);
        androidx.lifecycle.o_2.v(parcel, 2, this.previousStepResolutionResult, i);
        androidx.lifecycle.o_2.O(parcel, beginHeader);
    }
}
