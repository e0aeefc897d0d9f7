package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * {@link ChaCha20Base} built on the XChaCha20 core
 */
public final class XChaCha20Cipher extends ChaCha20Base {
    /**
     * Construct a new XChaCha20 cipher instance utilizing the provided key
     *
     * @param key The cipher key to use
     * @throws GeneralSecurityException Invalid key
     */
    public XChaCha20Cipher(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public final ChaCha20Core newCore(int counter, byte[] key) throws InvalidKeyException {
        // Only the core differs from ChaCha20Cipher; the 32-byte key check is the same.
        return new XChaCha20(counter, key);
    }
}
