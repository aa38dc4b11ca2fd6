/*
 * Stretches a short privacy key to the full AES key length that getMinKeyLength() asks for. The
 * short key fills the front of the result, and the rest is filled from the authentication
 * protocol's passwordToKey digests, called with the engine ID. Each digest fills as much of the
 * remaining space as it can, and the loop stops when the key is full.
 */
package com.cisco.nm.pal.snmp.snmp4j.security;

import org.apache.log4j.Logger;
import org.snmp4j.security.AuthenticationProtocol;
import org.snmp4j.security.PrivAES;
import org.snmp4j.smi.OctetString;

/**
 * Only the key-extension step is changed; key size and cipher work come from PrivAES through the
 * keyBytes constructor argument.
 */
public abstract class CiscoPrivAESWith3DESKey extends PrivAES  {
    private static final long serialVersionUID = -1973591744348923673L;
    protected static final Logger logger = Logger.getLogger("XDE.snmp");

    public CiscoPrivAESWith3DESKey(int keyBytes) {
        super(keyBytes);
    }

    /**
     * Supports Key Extension to use AES-192 or AES-256
     */
    @Override
    public byte[] extendShortKey(byte[] shortKey, OctetString password,
            byte[] engineID, AuthenticationProtocol authProtocol) {
        //
        // Key=[shortKey,localizedKey,localizedKey,...]
        // each localizedKey is derived from the key built so far; repeat
        // until the desired key length is reached
        //
        int currentKeylength = shortKey.length;
        // A byte array starts as all zeros, so every slot past the short key must be filled by the
        // loop before the key is returned.
        byte[] extendedKey = new byte[getMinKeyLength()];
        System.arraycopy(shortKey, 0, extendedKey, 0, shortKey.length);
        byte[] key = new byte[getMinKeyLength()];
        System.arraycopy(shortKey, 0, key, 0, shortKey.length);
        // Worked case: with a 16-byte short key, a 20-byte digest and getMinKeyLength() of 32, one
        // pass copies min(16, 20) = 16 bytes and stops at 32.
        while (currentKeylength < getMinKeyLength()) {
            // The input is the first currentKeylength bytes of key. On the first pass, key holds a
            // copy of the short key.
            key = authProtocol.passwordToKey(new OctetString(key, 0,
                    currentKeylength), engineID);
            // Copying no more than the space left keeps the last digest from writing past the end
            // of extendedKey.
            int copyBytes = Math.min(getMinKeyLength() - currentKeylength,
                    authProtocol.getDigestLength());
            System.arraycopy(key, 0, extendedKey, currentKeylength, copyBytes);
            currentKeylength += copyBytes;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("AES with 3DES key extend produced new key of length "
                    + extendedKey.length);
        }
        return extendedKey;
    }

}
