package app.api;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final b4.d_2 feature;

    public MissingFeatureException(final b4.d_2 feature) {
        this.feature = feature;
    }

    /**
     * Built on each call; a null feature gives "Missing null".
     */
    @Override
    public final String getMessage() {
        return "Missing " + this.feature;
    }
}
