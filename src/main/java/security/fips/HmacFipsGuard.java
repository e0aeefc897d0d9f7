package security.fips;

import h7.e;

import java.security.GeneralSecurityException;

/** Guarded access HMAC. */
public final class HmacFipsGuard implements e {

    /**
     * Throws {@link GeneralSecurityException} if HMAC is not available in the current FIPS mode.
     */
    public HmacFipsGuard()
            throws GeneralSecurityException {
        // Same constructor-time check as the AES-CMAC guard, but against a different status
        // constant; failure aborts construction.
        if (!d7.a_2.a_3.ALGORITHM_REQUIRES_BORINGCRYPTO.d()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as "
                    + "BoringCrypto module is not available.");
        }
    }
}
