package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * {@link ChaCha20Base} built on the ChaCha20 core
 */
public final class ChaCha20Cipher extends ChaCha20Base {
    /**
     * Construct a new ChaCha20 cipher instance utilizing the provided key
     *
     * @param key The cipher key to use
     * @throws GeneralSecurityException Invalid key
     */
    public ChaCha20Cipher(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public final ChaCha20Core newCore(int counter, byte[] key) throws InvalidKeyException {
        // Each core starts at the given counter; the key length is checked in ChaCha20Core.
        return new ChaCha20(counter, key);
    }
}
