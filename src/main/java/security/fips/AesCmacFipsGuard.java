package security.fips;

import h7.e;

import java.security.GeneralSecurityException;

/** Guarded access CMAC. */
public final class AesCmacFipsGuard implements e {
    /** Throws {@link GeneralSecurityException} if AES-CMAC is not allowed in the current FIPS mode. */
    public AesCmacFipsGuard() throws GeneralSecurityException {
        // Construction is the check, so an instance exists only when the status call allows
        // AES-CMAC.
        if (!d7.a_2.a_3.ALGORITHM_NOT_FIPS.d()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
