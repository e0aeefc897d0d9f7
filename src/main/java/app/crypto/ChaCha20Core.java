package app.crypto;

import com.google.crypto.tink.subtle.Bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * High level implementation of ChaCha20, used by {@link ChaCha20} and {@link XChaCha20}
 */
public abstract class ChaCha20Core {
    /**
     * Counter to begin processing with
     */
    public final int counter;
    /**
     * The key as 32-bit words
     */
    public final int[] keyWords;

    /**
     * Construct a new ChaCha20 cipher instance utilizing the provided key/type definition
     *
     * @param initialCounter ChaCha20 block counter to begin processing at
     * @param key            The 256-bit cipher key to use
     * @throws InvalidKeyException An invalid key was provided
     */
    public ChaCha20Core(final int initialCounter, byte[] key) throws InvalidKeyException {
        // Exactly 32 bytes; nothing is assigned on failure.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }

        // Only the key words are kept here; createState copies the first 8 of them into each block
        // state.
        this.keyWords = ChaCha20Util.toWords(key);
        this.counter = initialCounter;
    }

    /**
     * Create the 64-byte key stream block for the given counter and nonce
     */
    public final ByteBuffer keystreamBlock(final int counter, byte[] nonce) {

        // createState checks the word count, so a nonce whose length is not a multiple of 4
        // depends on toWords.
        final int[] intNonce = ChaCha20Util.toWords(nonce);
        final int[] state = createState(intNonce, counter);

        // Make a copy of the initial state to feed into the rounds
        final int[] initialState = state.clone();

        // Run ChaCha20 rounds using the provided reference utility
        ChaCha20Util.rounds(initialState);

        // Add the rounds output to the initial state
        for (int i = 0; i < state.length; i++) {
            // Adds the round output back onto the input state; int addition wraps modulo 2^32.
            state[i] += initialState[i];
        }

        // Each word is written little-endian and the position stays at 0, so the whole 64 bytes
        // can be read.
        final ByteBuffer keystream = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        keystream.asIntBuffer().put(state, 0, 16);

        return keystream;
    }

    public abstract int[] createState(final int[] nonce, final int counter);

    public abstract int getNonceLength();

    /**
     * Process the remaining bytes of {@code input} one 64-byte key stream block at a time.
     *
     * @param nonce      the nonce
     * @param output     the target buffer
     * @param input      the source buffer; its remaining bytes decide the number of blocks
     * @throws GeneralSecurityException if the nonce has the wrong length
     */
    public final void process(byte[] nonce, final ByteBuffer output, final ByteBuffer input) throws GeneralSecurityException {

        // Checked before any block is produced, so a bad nonce leaves both buffers untouched.
        if (nonce.length != getNonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + getNonceLength());
        }

        final int size = input.remaining();
        // Always one more block than full blocks: 130 bytes give 3 calls of 64, 64 and 2 bytes;
        // 128 bytes give a last call with 0 bytes; empty input gives one 0-byte call.
        final int blockCount = size / 64 + 1;

        // Process data in a block by block process

        for (int i = 0; i < blockCount; i++) {
            // The counter advances one per 64-byte block and wraps past Integer.MAX_VALUE.
            final ByteBuffer keystream = keystreamBlock(counter + i, nonce);

            // Only the last call passes the leftover count size % 64.
            if (i == blockCount - 1) {
                Bytes.xor(output, input, keystream, size % 64);

            } else {
                Bytes.xor(output, input, keystream, 64);
            }
        }
    }
}
