/*
 * Static helpers for the ChaCha20 block function: the constant words, little-endian byte-to-word
 * conversion and the in-place round permutation.
 */
package app.crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * The ChaCha20 block function pieces that {@link ChaCha20Core}, {@link ChaCha20} and {@link XChaCha20} share.
 */
public final class ChaCha20Util {
    /** The four constant words "expand 32-byte k" that start every state. */
    public static final int[] constants = toWords(new byte[] {
            'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    private ChaCha20Util() {
    }

    /** Reads the bytes as little-endian 32-bit words. */
    public static int[] toWords(byte[] input) {
        // Only whole words are read: 16 bytes give 4 words, and 18 bytes also give 4, with the
        // last two bytes dropped.
        IntBuffer words = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[words.remaining()];
        words.get(result);
        return result;
    }

    /** Runs the 20 rounds (10 column and 10 diagonal rounds) on the 16-word state in place. */
    public static void rounds(int[] state) {
        // Only the permutation is applied; the input state is not added back here, so a caller
        // that needs it must keep its own copy.
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        // Java int addition wraps modulo 2^32, which is the 32-bit addition the rounds need; a, b,
        // c and d must be distinct indexes in 0..15.
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}
