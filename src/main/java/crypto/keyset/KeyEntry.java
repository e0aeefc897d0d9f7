/*
 * Holds one key's name, key bytes, key material type, output prefix type and optional id
 * requirement as immutable public fields. The create factory checks that the id requirement agrees
 * with the prefix type and then calls the public constructor, which checks nothing itself. The
 * constructor also derives nameKey from the name with Tink's printable-ASCII conversion.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

public final class KeyEntry implements KeyEntryBase {
    public final Bytes nameKey;
    public final String name;
    public final com.google.crypto.tink.shaded.protobuf.ByteString keyBytes;
    public final OutputPrefixType outputPrefixType;
    public final KeyData.KeyMaterialType keyFormat;
    /**
     * When built through create, this is null exactly for RAW entries.
     */
    public final Integer idRequirement;

    public KeyEntry(
            String name,
            com.google.crypto.tink.shaded.protobuf.ByteString keyBytes,
            KeyData.KeyMaterialType keyFormat,
            OutputPrefixType outputPrefixType,
            Integer idRequirement) {
        this.name = name;
        // Derived once here, so nameKey always matches the name given at construction.
        this.nameKey = Util.toBytesFromPrintableAscii(name);
        this.keyBytes = keyBytes;
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static KeyEntry create(
            String name,
            com.google.crypto.tink.shaded.protobuf.ByteString keyBytes,
            KeyData.KeyMaterialType keyFormat,
            OutputPrefixType outputPrefixType,
            Integer idRequirement)
            throws GeneralSecurityException {
        // Together the two checks tie idRequirement to the prefix type: RAW with 5 throws, TINK
        // with null throws, and TINK with 5 passes.
        if (outputPrefixType == OutputPrefixType.RAW && idRequirement != null) {
            throw new GeneralSecurityException(
                    "Keys with output prefix type raw should not have an id requirement.");
        }
        if (outputPrefixType != OutputPrefixType.RAW && idRequirement == null) {
            throw new GeneralSecurityException(
                    "Keys with output prefix type different from raw should have an id requirement.");
        }
        return new KeyEntry(name, keyBytes, keyFormat, outputPrefixType, idRequirement);
    }
}
