package com.mob.secverify.ope.cm.payload;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

/**
 * China Mobile's public key for its sign-in requests. The key is not part of the first commit,
 * and none is made up: asking for it fails, so RsaUtils.encrypt gives null.
 */
public class RsaKeys {

    public static PublicKey getPublicKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("China Mobile's public key is not part of this build.");
    }
}
