/*
 * Deprecated empty subclass that exposes ConsentBase under the app.compat package.
 */
package app.compat;

@Deprecated
public final class LegacyConsentAlias extends consentcompat.ConsentBase {
}
