/*
 * Keeps a private copy of the key and builds both cores in the constructor through the subclass's
 * newCore.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base of {@link ChaCha20Cipher} and {@link XChaCha20Cipher}: holds the key and the two cores
 * built from it, the one for the data (counter 1) and the one for the one-time MAC key (counter 0).
 * Subclasses choose the core.
 */
public abstract class ChaCha20Base {
    public final byte[] key;
    public final ChaCha20Core cipher;
    public final ChaCha20Core macKeyCipher;

    public ChaCha20Base(byte[] key) throws GeneralSecurityException {
        this.key = key.clone();
        // newCore runs before the subclass's own field initializers, so it may rely only on its
        // arguments; an InvalidKeyException from it escapes the constructor.
        this.cipher = newCore(1, key);
        this.macKeyCipher = newCore(0, key);
    }

    public abstract ChaCha20Core newCore(int counter, byte[] key) throws InvalidKeyException;
}
