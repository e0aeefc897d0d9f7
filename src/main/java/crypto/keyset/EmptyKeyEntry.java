/*
 * A KeyEntryBase implementation that holds no data.
 */
package crypto.keyset;

public final class EmptyKeyEntry implements KeyEntryBase {

}
