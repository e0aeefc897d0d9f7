/*
 * An immutable value that pairs a call's Status with a run token string; equality, hashing and the
 * text form all cover both fields.
 */
package app.core;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class GameRunResult {
    public final Status status;
    public final String runToken;

    public GameRunResult(Status status, String runToken) {
        this.status = status;
        this.runToken = runToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunResult)) {
            return false;
        }
        GameRunResult other = (GameRunResult) obj;
        // Objects.equal treats two nulls as equal, so results with a null status or token still
        // compare correctly.
        return Objects.equal(this.status, other.status) && Objects.equal(this.runToken, other.runToken);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the hashCode contract.
        return Arrays.hashCode(new Object[]{this.status, this.runToken});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("status", this.status);
        // The token appears under the label gameRunToken in the text form, not under the field
        // name.
        builder.add("gameRunToken", this.runToken);
        return builder.toString();
    }
}
