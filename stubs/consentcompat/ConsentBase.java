package consentcompat;

/**
 * Stand-in for the consent (UMP) library's base class that the legacy alias (app.compat.LegacyConsentAlias)
 * extends; the library is not in the build. It holds nothing.
 */
public class ConsentBase {
}
