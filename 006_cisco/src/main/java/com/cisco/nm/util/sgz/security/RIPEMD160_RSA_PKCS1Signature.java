package com.cisco.nm.util.sgz.security;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.RSADigestSigner;

/**
 * Verifies an RSA signature (PKCS#1 v1.5) over the RIPEMD-160 digest of the data fed to it; Bouncy
 * Castle's RSADigestSigner does the work.
 */
public class RIPEMD160_RSA_PKCS1Signature {
    private RSADigestSigner _signer;

    public void initVerify(RawRSAPublicKey key) {
        _signer = new RSADigestSigner(new RIPEMD160Digest());
        _signer.init(false, new RSAKeyParameters(false, key._modulus, key._exponent));
    }

    public void update(byte[] data, int offset, int length) {
        _signer.update(data, offset, length);
    }

    /** Whether the signature is that of the data fed since initVerify. */
    public boolean verify(byte[] signature) {
        return _signer.verifySignature(signature);
    }
}
