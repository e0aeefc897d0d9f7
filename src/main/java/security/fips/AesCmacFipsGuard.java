package security.fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

/** Guarded access CMAC. */
public final class AesCmacFipsGuard implements FipsGuard {
    /** Throws {@link GeneralSecurityException} if AES-CMAC is not allowed in the current FIPS mode. */
    public AesCmacFipsGuard() throws GeneralSecurityException {
        // Construction is the check, so an instance exists only when the status call allows
        // AES-CMAC.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
