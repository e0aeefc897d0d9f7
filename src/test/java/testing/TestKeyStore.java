/*
 * Registers AndroidKeyStoreProvider as a security provider, unless one of that name already
 * exists, so calling it again adds nothing.
 */
package testing;

import java.security.Security;

import keystore.AndroidKeyStoreProvider;

/** Installs the AndroidKeyStore stand-in (stubs/keystore) once per JVM, for EncryptedSharedPreferences. */
public final class TestKeyStore {
    private TestKeyStore() {
    }

    public static void install() {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
