/*
 * Deprecated empty subclass that exposes BillingBase under the app.compat package.
 */
package app.compat;

@Deprecated
public final class LegacyBillingAlias extends billingcompat.BillingBase {
}
