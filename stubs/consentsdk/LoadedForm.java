package consentsdk;

/**
 * Stand-in for the consent SDK's (UMP) ConsentForm, the form that a load listener receives; the SDK
 * is not in the build. Consent is not required here, so no form is loaded.
 */
public final class LoadedForm {
}
