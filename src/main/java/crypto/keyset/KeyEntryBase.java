package crypto.keyset;

/**
 * Implemented by the key entries of a keyset, {@link KeyEntry} and {@link EmptyKeyEntry}.
 */
public interface KeyEntryBase {
}
