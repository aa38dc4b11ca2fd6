package com.cisco.nm.cmf.dbservice;

import com.cisco.nm.xms.security.crypto.InvalidKeyException;
import com.cisco.nm.xms.security.crypto.SymmetricCrypto;
import com.cisco.nm.xms.security.util.Base64Decoder;
import com.cisco.nm.xms.security.util.Base64FormatException;

/**
 * Credentials stored encrypted, such as the communities of a community file: Base64 text of the
 * bytes that SymmetricCrypto encrypted with the given key.
 */
public class DBEncrypt
{
    /**
     * @param userInfo the stored Base64 text
     * @param key the key material it was encrypted with
     * @return the plain text
     */
    public static String decryptUserInfo(String userInfo, byte[] key)
        throws InvalidKeyException, Base64FormatException
    {
        byte[] data = new Base64Decoder(userInfo).processByteString();
        return new String(SymmetricCrypto.decrypt(data, SymmetricCrypto.generateKey(key)));
    }
}
