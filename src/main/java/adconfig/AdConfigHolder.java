/*
 * Wraps an AdConfig taken from a mutable builder; the holder copies the reference once, so later
 * changes to the builder do not reach it.
 */
package adconfig;

public final class AdConfigHolder {
    public final AdConfig config;

    public AdConfigHolder(AdConfigHolderBuilder adConfigHolderBuilder) {
        adConfigHolderBuilder.getClass();
        this.config = adConfigHolderBuilder.config;
    }

    public static final class AdConfigHolderBuilder {
        public AdConfig config;
    }
}
