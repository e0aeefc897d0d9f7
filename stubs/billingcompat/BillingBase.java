package billingcompat;

/**
 * Stand-in for the Play Billing library's base class that the legacy alias (app.compat.LegacyBillingAlias)
 * extends; the library is not in the build. It holds nothing.
 */
public class BillingBase {
}
