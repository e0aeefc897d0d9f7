package adconfig;

/**
 * Stand-in for the consent SDK's (UMP) FormError, the error that its listeners receive; the SDK is
 * not in the build. The consent stand-ins report no errors, so none is made.
 */
public final class ConsentError {
}
