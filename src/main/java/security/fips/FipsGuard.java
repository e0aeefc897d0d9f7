package security.fips;

/**
 * Implemented by the FIPS guards: constructing one is the check.
 */
public interface FipsGuard {
}
