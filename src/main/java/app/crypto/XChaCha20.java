package app.crypto;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * Implementation of XChaCha20
 */
public final class XChaCha20 extends ChaCha20Core {
    /**
     * Construct a new XChaCha20 cipher instance utilizing the provided key
     *
     * @param initialCounter Counter to begin processing at
     * @param key            The 256-bit cipher key to use
     * @throws InvalidKeyException An invalid key was provided
     */
    public XChaCha20(final int initialCounter, final byte[] key) throws InvalidKeyException {
        super(initialCounter, key);
    }

    @Override
    public final int[] createState(final int[] nonce, final int counter) {
        // 6 words is 24 bytes, 192 bits.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                    String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }

        // Two states are built: a first one from key and nonce words 0 to 3 yields a sub-key, and
        // a second one from sub-key, counter and nonce words 4 and 5 is returned.
        final int[] state = new int[16];

        // Initialize the input state with the provided nonce
        final int[] xstate = new int[16];

        // the first words are the constants
        System.arraycopy(ChaCha20Util.constants, 0, xstate, 0, ChaCha20Util.constants.length);

        // the next eight words are eight words of the key
        System.arraycopy(this.keyWords, 0, xstate, ChaCha20Util.constants.length, 8);

        // words 12 to 15 are initialized from the nonce
        xstate[12] = nonce[0];
        // Unlike keystreamBlock, the round output below is used without adding the input back.
        xstate[13] = nonce[1];
        xstate[14] = nonce[2];
        xstate[15] = nonce[3];

        // Run ChaCha20 rounds using the provided reference utility
        ChaCha20Util.rounds(xstate);

        // Move words 12 to 15 of the result next to words 0 to 3
        System.arraycopy(xstate, 12, xstate, 4, 4);

        // These eight words now form the sub-key for the actual cipher.
        final int[] subkey = Arrays.copyOf(xstate, 8);

        // The output will use the remaining 8 bytes as a new nonce,
        // together with the original ChaCha20 block counter to form a brand new initial state

        // the first words are the constants
        System.arraycopy(ChaCha20Util.constants, 0, state, 0, ChaCha20Util.constants.length);

        // the next eight words are the sub key
        System.arraycopy(subkey, 0, state, ChaCha20Util.constants.length, 8);

        // word 12 is the block counter.
        state[12] = counter;
        // Word 13 is always zero, so only the last 8 nonce bytes reach the returned state.
        state[13] = 0;

        // remaining state is the remaining nonce bytes
        state[14] = nonce[4];
        state[15] = nonce[5];

        return state;
    }

    @Override
    public final int getNonceLength() {
        // Bytes; 24 bytes become the 6 words createState requires.
        return 24;
    }
}
