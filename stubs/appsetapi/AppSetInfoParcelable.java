package appsetapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the AppSet SDK's parcel form of the app set info (play-services-appset internal):
 * the ID and the scope, in that order.
 */
public final class AppSetInfoParcelable implements Parcelable {
    public static final Parcelable.Creator<AppSetInfoParcelable> CREATOR = new Parcelable.Creator<AppSetInfoParcelable>() {
        @Override
        public AppSetInfoParcelable createFromParcel(Parcel parcel) {
            return new AppSetInfoParcelable(parcel.readString(), parcel.readInt());
        }

        @Override
        public AppSetInfoParcelable[] newArray(int size) {
            return new AppSetInfoParcelable[size];
        }
    };

    public final String id;
    public final int scope;

    public AppSetInfoParcelable(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeInt(scope);
    }
}
