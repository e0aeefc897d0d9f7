package app.crypto;

import android.os.Build;

import com.google.crypto.tink.subtle.SubtleUtil;

import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds one AES-GCM Cipher per thread, because a Cipher object keeps state between calls and
 * cannot be shared across threads.
 */
public final class AesGcm {
    public static final ThreadLocal cipherCache =
            new ThreadLocal() {
                @Override
                public final Cipher initialValue() {
                    try {
                        return EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
                    } catch (GeneralSecurityException e) {
                        // initialValue cannot throw a checked exception, so a missing provider or
                        // algorithm surfaces on the first get() in each thread.
                        throw new IllegalStateException(e);
                    }
                }
            };

    public final SecretKeySpec keySpec;
    public final boolean initialized;


    /**
     * On Android with an API level of 19 or below (or an unknown level) the nonce is passed as an
     * {@code IvParameterSpec}, otherwise as a {@code GCMParameterSpec} with a 128-bit tag.
     */
    public static AlgorithmParameterSpec makeNonceSpec(byte[] nonce) {
        int nonceLength = nonce.length;
        if (SubtleUtil.isAndroid()) {
            Integer apiLevel;
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                apiLevel = null;
            } else {
                apiLevel = Build.VERSION.SDK_INT;
            }
            // Outside Android the level counts as -1, which is also at most 19, so any JVM takes
            // the IvParameterSpec path whenever SubtleUtil.isAndroid() is true.
            if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
                return new IvParameterSpec(nonce, 0, nonceLength);
            }
        }
        return new GCMParameterSpec(128, nonce, 0, nonceLength);
    }

    public AesGcm(byte[] key) throws GeneralSecurityException {
        // Runs before the key size check, so an incompatible FIPS setup rejects even a valid key.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException(
                    "Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        Validators.validateAesKeySize(key.length);
        keySpec = new SecretKeySpec(key, "AES");
        // Set only after both checks pass.
        initialized = true;
    }
}
