// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native library
// runs only on Android: only the passphrase conversion the game calls. No encryption here.
package net.sqlcipher.database;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        java.nio.ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);
        return bytes;
    }
}
