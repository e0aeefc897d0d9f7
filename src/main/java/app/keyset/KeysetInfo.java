package app.keyset;

import java.util.List;
import java.util.Objects;

import com.google.crypto.tink.KeyStatus;

/**
 * Info about a keyset: its annotations, key entries and primary key id.
 */
public final class KeysetInfo {

  /** Annotations associated with the keyset. */
  public final StringMap annotations;

  /** Info for the keysets keys. */
  public final List<KeyEntry> entries;

  /** The id of the primary key. */
  public final Integer primaryKeyId;

  /** Creates a new KeysetInfo with the given annotations, entries and primary key id. */
  public KeysetInfo(StringMap annotations, List<KeyEntry> entries, Integer primaryKeyId) {
    this.annotations = annotations;
    this.entries = entries;
    this.primaryKeyId = primaryKeyId;
  }

  public KeysetInfo() {
    // Always throws NullPointerException, so instances come only from the three-argument
    // constructor.
    throw null;
  }

  /** Immutable Info about a key of a keyset. */
  public static final class KeyEntry {

    /** The status of the key. */
    public final KeyStatus status;

    /** The id of the key. */
    public final int keyId;

    /** The type of the key. */
    public final String keyType;

    /** The prefix of the key. */
    public final String keyPrefix;

    /** Creates a new KeyEntry with the given values. */
    public KeyEntry(KeyStatus status, int keyId, String keyType, String keyPrefix) {
      this.status = status;
      this.keyId = keyId;
      this.keyType = keyType;
      this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
      if (!(o instanceof KeyEntry)) {
        return false;
      }
      KeyEntry entry = (KeyEntry) o;
      // status is compared by reference. keyType and keyPrefix must be non-null or this throws
      // NullPointerException.
      return status == entry.status
          && keyId == entry.keyId
          && keyType.equals(entry.keyType)
          && keyPrefix.equals(entry.keyPrefix);
    }

    @Override
    public final int hashCode() {
      return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
      return String.format("(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')",
          status, keyId, keyType, keyPrefix);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof KeysetInfo)) {
      return false;
    }
    KeysetInfo info = (KeysetInfo) o;
    // primaryKeyId may be null, and two nulls count as equal. annotations and entries must be
    // non-null or this throws.
    return annotations.equals(info.annotations)
           && entries.equals(info.entries)
           && Objects.equals(primaryKeyId, info.primaryKeyId);
  }

  @Override
  public final int hashCode() {
    // primaryKeyId is left out of the hash. This still agrees with equals, because equal infos
    // always have equal annotations and entries.
    return Objects.hash(annotations, entries);
  }

  @Override
  public final String toString() {
    return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)",
        annotations, entries, primaryKeyId);
  }
}
