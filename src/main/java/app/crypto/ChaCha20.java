package app.crypto;

import java.security.InvalidKeyException;

/**
 * Implementation of ChaCha20
 */
public final class ChaCha20 extends ChaCha20Core {

    /**
     * Construct a new ChaCha20 cipher instance utilizing the provided key
     *
     * @param initialCounter Counter to begin processing at
     * @param key            The 256-bit cipher key to use
     * @throws InvalidKeyException An invalid key was provided
     */
    public ChaCha20(final int initialCounter, final byte[] key) throws InvalidKeyException {
        super(initialCounter, key);
    }

    @Override
    public final int[] createState(final int[] nonce, final int counter) {
        // The nonce arrives as 32-bit words, so 3 words is 12 bytes; the message reports bits,
        // e.g. a 2-word nonce gives "64-bit".
        if (nonce.length != 3) {
            throw new IllegalArgumentException(
                    String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }

        // A 16-word state serialises to one 64-byte key stream block.
        final int[] state = new int[16];

        // the first words are the constants
        System.arraycopy(ChaCha20Util.constants, 0, state, 0, ChaCha20Util.constants.length);

        // the next eight words are eight words of the key
        System.arraycopy(this.keyWords, 0, state, ChaCha20Util.constants.length, 8);

        // word 12 is the block counter.
        state[12] = counter;

        // words 13 to 15 are a nonce
        System.arraycopy(nonce, 0, state, 13, nonce.length);

        return state;
    }

    @Override
    public final int getNonceLength() {
        // Bytes, checked in process; 12 bytes become the 3 words createState requires.
        return 12;
    }
}
