package appset;

/**
 * Constants of the app set binder parcels.
 */
public final class ParcelHelper {
    /** The int flag written before an optional parcelable when it is absent. */
    public static final int MARKER = 0;

    private ParcelHelper() {
    }
}
