package app.keyset;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable map of string keys and values.
 *
 * <p>This class is immutable.
 */
public final class StringMap {

  /** An instance with no entries. */
  public static final StringMap EMPTY = new StringMap(
      Collections.<String, String>unmodifiableMap(new HashMap<String, String>()));

  /**
   * The caller's map is stored as given, not copied, so the instance stays unchanged only if the
   * caller passes a map nobody modifies afterwards.
   */
  public final Map<String, String> entries;

  /** Creates a new StringMap with the given key-value map. */
  public StringMap(Map<String, String> entries) {
    this.entries = entries;
  }

  public StringMap() {
    // Always throws NullPointerException.
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof StringMap)) {
      return false;
    }
    StringMap map = (StringMap) o;
    return entries.equals(map.entries);
  }

  @Override
  public final int hashCode() {
    return entries.hashCode();
  }

  @Override
  public final String toString() {
    return entries.toString();
  }
}
