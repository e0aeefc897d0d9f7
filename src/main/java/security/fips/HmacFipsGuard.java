package security.fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

/** Guarded access HMAC. */
public final class HmacFipsGuard implements FipsGuard {

    /**
     * Throws {@link GeneralSecurityException} if HMAC is not available in the current FIPS mode.
     */
    public HmacFipsGuard()
            throws GeneralSecurityException {
        // Same constructor-time check as the AES-CMAC guard, but against a different status
        // constant; failure aborts construction.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as "
                    + "BoringCrypto module is not available.");
        }
    }
}
