/*
 * Derives SNMPv3 user-security keys and uses them to authenticate and encrypt messages. A password
 * is stretched into a key by hashing a megabyte of repeated password bytes (passwordToKey), then
 * bound to one engine by hashing key, engine ID and key again (calcLocalizedKey). Localized keys
 * feed three consumers: the key-change value; the padded sub-keys that getFingerPrint combines in
 * an HMAC-style double hash; and DES-CBC, where key bytes 0-7 form the DES key and bytes 8-15,
 * XORed with a per-message salt, form the IV. The accepted protocol names are MD5, SHA and SHA-1,
 * ignoring case, with SHA and SHA-1 both selecting SHA-1. The only mutable state shared between
 * calls is the salt counter, guarded by synchronized getSaltDES.
 */
package com.cisco.nm.lib.snmp.lib;

import java.security.SecureRandom;
import java.util.StringTokenizer;

import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.params.DESParameters;

/**
 * User password to keyChange conversion, user password to localized key conversion, calculating subKey1, subKey2
 * (extended Auth Keys) and deriving message digest/fingerprint.
 */

public final class SnmpCrypto {
    /**
     * -1 means not yet seeded: getSaltDES then replaces it with a random int and increments it
     * once per salt. Because the test is on the value, the counter is also reseeded if the
     * increments wrap around to -1.
     */
    private static int _SaltCount = -1;

    /**
     * One generator serves both the salt seed and the random half of each key-change value.
     */
    private static final SecureRandom _Random = new SecureRandom();

    /**
     * Twelve zero bytes, the same length as snmpAuthParamsLength.
     */
    public static final byte[] _snmpEmptyAuth = new byte[12];

    /**
     * getDESKey and getInitialValue together read key bytes 0 to 15, so each rejects shorter keys.
     */
    static final int minimunKeyLength = 16;

    /**
     * Besides the salt size, 8 is also used as the DES block size and the length of the DES key
     * and IV slices.
     */
    static final int SALT_LENGTH = 8;

    /**
     * These are used in the User password to Localized key conversion.
     */
    static final int ONEMEG = (1 << 10) << 10;

    public static final String MD5_PROTOCOL = "MD5";

    public static final String SHA1_PROTOCOL = "SHA-1";

    /**
     * Both SHA and SHA-1 select SHA1Digest, because every digest choice tests only for MD5.
     */
    public static final String SHA_PROTOCOL = "SHA";

    /**
     * Sets both the length of the padded sub-keys built by makeSubKeys and the chunk size that
     * passwordToKey feeds to the hash.
     */
    static final int extAuthKeyLen = 64;

    public static final int snmpAuthParamsLength = 12;

    private SnmpCrypto() {
    }

    /**
     * Takes already stretched keys, for example from passwordToKey, and localizes both to
     * engineId. It draws random bytes of digest length and returns random || (H(oldKey || random)
     * XOR newKey). That is 16 + 16 = 32 bytes for MD5 and 20 + 20 = 40 bytes for SHA-1.
     */
    public static byte[] getKeyChange(byte[] oldPasswd, byte[] newPasswd, byte[] engineId, String protocol)
            throws SnmpException {
        if (oldPasswd == null) {
            throw new SnmpException(_Class + " old password should not be null");
        } else if (newPasswd == null) {
            throw new SnmpException(_Class + " new password should not be null");
        } else if (engineId == null) {
            throw new SnmpException(_Class + " engineId should not be null");
        } else if ((engineId.length < SnmpConst.engineIDMinLength) || (engineId.length > SnmpConst.engineIDLength)) {
            throw new SnmpException(_Class + " EngineID length should be " + SnmpConst.engineIDMinLength + "-"
                    + SnmpConst.engineIDLength + " bytes");
        } else if (protocol == null) {
            throw new SnmpException(_Class + " protocol should not be null");
        } else {
            // The trim makes the comparisons below ignore surrounding spaces. A non-blank name
            // that is not MD5, SHA or SHA-1 passes here but is rejected by calcLocalizedKey on the
            // next step.
            protocol = protocol.trim();
            if (protocol.length() == 0) {
                throw new SnmpException(_Class + " protocol should be either MD5 or SHA/SHA-1");
            }
        }

        byte[] oldKey = calcLocalizedKey(oldPasswd, engineId, protocol);
        byte[] newKey = calcLocalizedKey(newPasswd, engineId, protocol);
        GeneralDigest hash = null;
        if (protocol.equalsIgnoreCase(SnmpCrypto.MD5_PROTOCOL))
            hash = new MD5Digest();
        else
            hash = new SHA1Digest();

        byte[] random = new byte[hash.getDigestSize()];
        _Random.nextBytes(random);
        byte[] temp = new byte[oldKey.length + random.length];
        System.arraycopy(oldKey, 0, temp, 0, oldKey.length);
        System.arraycopy(random, 0, temp, oldKey.length, random.length);
        hash.update(temp, 0, temp.length);
        byte[] digest = new byte[hash.getDigestSize()];
        hash.doFinal(digest, 0);

        // newKey comes from the same algorithm as digest, so the two have equal lengths and the
        // index stays in range.
        for (int i = 0; i < digest.length; i++) {
            digest[i] ^= newKey[i];
        }

        byte[] keyChange = new byte[random.length + digest.length];
        System.arraycopy(random, 0, keyChange, 0, random.length);
        System.arraycopy(digest, 0, keyChange, random.length, digest.length);
        return keyChange;
    }

    /**
     * Stretches both passwords first, so a null or blank password is reported before any engine ID
     * check.
     */
    public static byte[] getKeyChange(String oldPasswd, String newPasswd, byte[] engineId, String protocol)
            throws SnmpException {
        byte[] old = SnmpCrypto.passwordToKey(oldPasswd, protocol);
        byte[] newp = SnmpCrypto.passwordToKey(newPasswd, protocol);

        return getKeyChange(old, newp, engineId, protocol);
    }

    /**
     * Computes H(passKey || engineID || passKey) and returns a key of digest length: 16 bytes for
     * MD5, 20 for SHA-1. The protocol is validated first, then the engine ID length, then nulls,
     * with a null engineID reported before a null passKey.
     */
    public static byte[] calcLocalizedKey(byte[] passKey, byte[] engineID, String protocol) throws SnmpException {
        byte[] key = null;
        GeneralDigest hash = null;
        if (protocol == null || (protocol = protocol.trim()).length() == 0)
            throw new SnmpException(_Class + " protocol should not be null/empty");
        if (protocol.equalsIgnoreCase(SnmpCrypto.MD5_PROTOCOL) || protocol.equalsIgnoreCase(SnmpCrypto.SHA1_PROTOCOL)
                || protocol.equalsIgnoreCase(SnmpCrypto.SHA_PROTOCOL)) {
            if (protocol.equalsIgnoreCase(SnmpCrypto.MD5_PROTOCOL))
                hash = new MD5Digest();
            else
                hash = new SHA1Digest();

            if ((engineID != null) && (passKey != null)) {
                if ((engineID.length < SnmpConst.engineIDMinLength) || (engineID.length > SnmpConst.engineIDLength))
                    throw new SnmpException(_Class + " EngineID length should be " + SnmpConst.engineIDMinLength + "-"
                            + SnmpConst.engineIDLength + " bytes");
                if (SnmpDebug.trace()) {
                    SnmpDebug.trace(_Class, "Calculating Localized key using engineID");
                }
                hash.update(passKey, 0, passKey.length);
                hash.update(engineID, 0, engineID.length);
                hash.update(passKey, 0, passKey.length);

                key = new byte[hash.getDigestSize()];
                hash.doFinal(key, 0);
            } else if (engineID == null)
                throw new SnmpException(_Class + " engineID should not be null");
            else if (passKey == null)
                throw new SnmpException(_Class + " password should not be null");
        } else
            throw new SnmpException(_Class + " protocol should be either of type MD5 or SHA/SHA-1");

        return key;
    }

    /**
     * Trims the password and repeats its bytes cyclically until 1,048,576 bytes have been hashed
     * in 64-byte chunks, then returns the digest. ib carries over between chunks. For "abc", the
     * first chunk ends on 'a' (index 63 % 3 = 0) and the next chunk starts on 'b' (64 % 3 = 1).
     */
    public static byte[] passwordToKey(String password, String protocol) throws SnmpException {
        // Validation records at most one error and throws it after the checks, so the password
        // fault takes precedence over the protocol fault.
        SnmpException e = null;

        if ((password == null) || (password = password.trim()).length() == 0)
            e = new SnmpException(_Class + " password should not be null/empty");
        else if ((protocol == null) || (protocol = protocol.trim()).length() == 0)
            e = new SnmpException(_Class + " Protocol should not be null/empty");
        else {
            if (!(protocol.equalsIgnoreCase(SnmpCrypto.MD5_PROTOCOL))
                    && !(protocol.equalsIgnoreCase(SnmpCrypto.SHA1_PROTOCOL))
                    && !(protocol.equalsIgnoreCase(SnmpCrypto.SHA_PROTOCOL)))
                e = new SnmpException(_Class + " Protocol should be " + SnmpCrypto.MD5_PROTOCOL + " or "
                        + SnmpCrypto.SHA_PROTOCOL + "/" + SnmpCrypto.SHA1_PROTOCOL);
        }

        if (e != null) {
            throw e;
        }

        if (SnmpDebug.trace()) {
            SnmpDebug.trace(_Class, "Deriving key from user password");
        }

        GeneralDigest hash = null;
        if (protocol.equalsIgnoreCase(MD5_PROTOCOL))
            hash = new MD5Digest();
        else
            hash = new SHA1Digest();

        byte[] passwordBuf = new byte[extAuthKeyLen];
        int count = 0;
        int passLength = password.length();
        int ib = 0;
        byte[] pass = new byte[passLength];

        for (int i = 0; i < passLength; i++) {
            // Only the low byte of each char is kept, so characters above U+00FF produce the same
            // byte as the character 256 positions lower.
            pass[i] = (byte) (0xff & password.charAt(i));
        }

        // ONEMEG is a multiple of 64, so the loop stops at exactly 1,048,576 bytes after 16,384
        // updates.
        while (count < ONEMEG) {
            // i advances inside the body and ib in the loop header, so each pass writes one byte.
            for (int i = 0; i < extAuthKeyLen; ib++) {
                passwordBuf[i++] = pass[ib % (passLength)];
            }
            hash.update(passwordBuf, 0, passwordBuf.length);
            count += extAuthKeyLen;
        }
        byte[] ret = new byte[hash.getDigestSize()];
        hash.doFinal(ret, 0);
        return ret;
    }

    /**
     * engineID is a colon-separated list of hex bytes, for example "0a:0b:0c:0d:0e" for five
     * bytes. Tokens past engineIDLength are ignored. The key is built from the credential's auth
     * password and protocol: it is stretched with passwordToKey and then localized.
     */
    public static byte[] getLocalizedKeyFromPass(SnmpParam param, String engineID) throws SnmpException, Exception {
        byte authkey[] = null;
        byte[] engine = null;
        if (param == null && engineID == null)
            throw new SnmpException(_Class + " EngineID and credential should not be null for " + "localization");
        else if (param == null)
            throw new SnmpException(_Class + " credential should not be null for localization");
        else if (engineID == null)
            throw new SnmpException(_Class + " engineID should not be null for localization");
        if ((engineID = engineID.trim()).length() == 0)
            throw new SnmpException(_Class + " engineID should not be empty for localization");

        if (SnmpDebug.trace()) {
            SnmpDebug.trace(_Class, "Computing localized key from user password");
        }

        StringTokenizer token = new StringTokenizer(engineID, ":");
        // The array is sized to the token count, capped at engineIDLength, so each parsed token
        // has a slot.
        if (token.countTokens() != 0) {
            engine = new byte[token.countTokens() > SnmpConst.engineIDLength ? SnmpConst.engineIDLength : token
                    .countTokens()];
        }
        int i = 0;
        while (token.hasMoreTokens() && i < SnmpConst.engineIDLength) {
            // Values above 0xFF keep only their low byte, so "1ff" becomes 0xff. A non-hex token
            // throws NumberFormatException, which the method's throws Exception clause lets
            // through.
            engine[i++] = (byte) (Integer.parseInt(token.nextToken(), 16) & 0xff);
        }

        if (i < SnmpConst.engineIDMinLength)
            throw new SnmpException(_Class + " EngineID length should be " + SnmpConst.engineIDMinLength + "-"
                    + SnmpConst.engineIDLength + " bytes");
        // A param that is not an Snmpv3Param throws ClassCastException here.
        Snmpv3Param credential = (Snmpv3Param) param;
        byte[] passwKey = passwordToKey(credential.getAuthPass(), credential.getAuthProto());
        authkey = calcLocalizedKey(passwKey, engine, credential.getAuthProto());

        return authkey;
    }

    /**
     * Builds subKey1 = key XOR 0x36 and subKey2 = key XOR 0x5c byte by byte, then fills both up to
     * extAuthKeyLen with the pad bytes. Both arrays must hold at least 64 bytes, and the key must
     * be no longer than that. Example: key byte 0xff gives 0xc9 in subKey1 and 0xa3 in subKey2.
     */
    public static void makeSubKeys(byte[] key, byte[] subKey1, byte[] subKey2) throws SnmpException {
        if ((key == null) && (subKey1 == null) && (subKey2 == null)) {
            new SnmpException(_Class + " Keys should not be null : " + key + " " + subKey1 + " " + subKey2);
            return;
        }

        if (SnmpDebug.trace()) {
            SnmpDebug.trace(_Class, "Going to make extended Auth keys");
        }

        byte ipadByte = 0x36;
        byte opadByte = 0x5c;
        int i = 0;
        int kLength = key.length;
        for (; i < kLength; i++) {
            subKey1[i] = (byte) (ifbyte(key[i]) ^ ((int) ipadByte));
            subKey2[i] = (byte) (ifbyte(key[i]) ^ ((int) opadByte));
        }

        // Positions past the key act as zero key bytes, and zero XOR pad is the pad itself.
        for (; i < extAuthKeyLen;) {
            subKey1[i] = ipadByte;
            subKey2[i++] = opadByte;
        }
        return;
    }

    // CONVERTS A SIGNED BYTE TO UNSIGNED
    static final int ifbyte(byte b) {
        // Gives the unsigned value, the same as b & 0xFF. Example: byte -1 gives 0x7f + 128 = 255.
        int ret = ((int) b) & 0x7F; // get the non-signed bits;
        if (b < 0) {
            ret += 128;
        }
        return ret;
    }

    /**
     * Computes outer = H(subKey2 || H(subKey1 || msg[0..msgLen))) and returns the full digest, 16
     * or 20 bytes. Given sub-keys from makeSubKeys, this is the HMAC construction. Only the first
     * msgLen bytes of msg are hashed.
     */
    public static byte[] getFingerPrint(byte[] subKey1, byte[] subKey2, byte[] msg, int msgLen, String protocol)
            throws SnmpException {
        // Short-circuiting means protocol is trimmed only when every earlier check passes. The
        // inner chain then reports the first failing argument in the same order.
        if ((subKey1 == null) || (subKey2 == null) || (msg == null) || (msgLen <= 0) || (protocol == null)
                || (protocol = protocol.trim()).length() == 0) {
            if (subKey1 == null) {
                throw new SnmpException(_Class + " Extended AuthKey 1 should not be null");
            } else if (subKey2 == null) {
                throw new SnmpException(_Class + " Extended AuthKey 2 should not be null");
            } else if (msg == null) {
                throw new SnmpException(_Class + " SNMPv3 message buffer should not be null");
            } else if (msgLen <= 0) {
                throw new SnmpException(_Class + " SNMPv3 message Length should not be "
                        + "less than or equal to zero");
            } else if (protocol == null) {
                throw new SnmpException(_Class + " Authentication protocol should not be null");
            } else {
                throw new SnmpException(_Class + " Authentication protocol should not be empty");
            }
        } else if (!(protocol.equalsIgnoreCase(SnmpCrypto.MD5_PROTOCOL))
                && !(protocol.equalsIgnoreCase(SnmpCrypto.SHA1_PROTOCOL))
                && !(protocol.equalsIgnoreCase(SnmpCrypto.SHA_PROTOCOL)))
            throw new SnmpException(_Class + " Authentication protocol should be of type " + SnmpCrypto.MD5_PROTOCOL
                    + " or " + SnmpCrypto.SHA_PROTOCOL + "/" + SnmpCrypto.SHA1_PROTOCOL);

        if (SnmpDebug.trace()) {
            SnmpDebug.trace(_Class, "Calculating MAC");
        }
        GeneralDigest inner = null;
        GeneralDigest outer = null;
        if (protocol.equalsIgnoreCase(MD5_PROTOCOL)) {
            inner = new MD5Digest();
            outer = new MD5Digest();
        } else {
            inner = new SHA1Digest();
            outer = new SHA1Digest();
        }

        inner.update(subKey1, 0, subKey1.length);
        inner.update(msg, 0, msgLen);
        byte[] temp = new byte[inner.getDigestSize()];
        inner.doFinal(temp, 0);
        outer.update(subKey2, 0, subKey2.length);
        outer.update(temp, 0, temp.length);
        byte[] fingerPrint = new byte[outer.getDigestSize()];
        outer.doFinal(fingerPrint, 0);
        return fingerPrint;

    }

    // Salt for ensuring semantic security.
    public static synchronized final byte[] getSaltDES(int snmpEngineBoots) {
        // The salt is snmpEngineBoots as 4 big-endian bytes followed by the counter. Example:
        // boots 5 and counter 10 give 00 00 00 05 00 00 00 0A. The lock keeps concurrent callers
        // from reading the same counter value.
        if (_SaltCount == -1) {
            _SaltCount = _Random.nextInt();
        }
        byte[] salt = new byte[SALT_LENGTH];
        setBytesFromInt(salt, snmpEngineBoots, 0);
        setBytesFromInt(salt, _SaltCount, 4);
        _SaltCount++;
        return salt;
    }

    /**
     * Returns key bytes 0 to 7 unchanged as the DES key. It rejects keys shorter than 16 bytes
     * even though it reads only 8, because the matching IV uses bytes 8 to 15.
     */
    static final byte[] getDESKey(byte[] secretPrivKey) throws SnmpException {
        if (secretPrivKey.length < minimunKeyLength) {
            throw new SnmpException(_Class + "getDESKey(): secretPrivKey < " + minimunKeyLength);
        }

        byte[] desKey = new byte[SALT_LENGTH];

        // secretPrivKey[0] to secretPrivKey[7]
        System.arraycopy(secretPrivKey, 0, desKey, 0, desKey.length);
        return desKey;
    }

    /**
     * Each IV byte is secretPrivKey[8 + i] XOR salt[i], so salt must hold at least 8 bytes.
     */
    public static final byte[] getInitialValue(byte[] secretPrivKey, byte[] salt) throws SnmpException {
        if (secretPrivKey.length < minimunKeyLength) {
            throw new SnmpException(_Class + "getInitialValue(): secretPrivKey < " + minimunKeyLength);
        }

        byte[] initV = new byte[SALT_LENGTH];

        // secretPrivKey[8] to secretPrivKey[15]
        int keyIndex = SALT_LENGTH;
        for (int i = 0; i < initV.length; i++) {
            initV[i] = (byte) (secretPrivKey[keyIndex] ^ salt[i]);
            keyIndex++;
        }
        return initV;
    }

    /**
     * Pads the input with zeros to a multiple of 8 and applies DES-CBC. For len 13, div becomes 2
     * and the result is 16 bytes, while len 0 gives an empty result. The output does not record
     * the original length.
     */
    public static final byte[] encrypt(byte[] plain, int offset, int len, byte[] secretPrivKey, byte[] salt)
            throws SnmpException {
        byte[] desKey = getDESKey(secretPrivKey);
        byte[] iv = getInitialValue(secretPrivKey, salt);

        // The obtained scope PDU needs to be a multiple of 8 octets to use DES in CBC
        // mode.
        int div = len / SALT_LENGTH;
        int mod = len % SALT_LENGTH;
        if (mod > 0) {
            div++;
        }
        int newL = div * SALT_LENGTH;

        // Let's create a newL vector and put into it the original array, which may be
        // shorter.
        byte[] paddedOrig = new byte[newL];
        System.arraycopy(plain, offset, paddedOrig, 0, len);
        for (int i = len; i < newL; i++) {
            paddedOrig[i] = 0;
        }

        DESEngine des = new DESEngine();
        DESParameters param = new DESParameters(desKey);
        des.init(true, param);

        byte[] result = new byte[newL];
        byte[] in = new byte[SALT_LENGTH];
        // The IV array doubles as the chaining buffer, and each output block overwrites it so the
        // next block XORs with the previous ciphertext.
        byte[] cipherText = iv;
        int posIn = 0;
        int posResult = 0;
        for (int block = 0; block < div; block++) {
            // XOR with cipherText:
            for (int i = 0; i < SALT_LENGTH; i++) {
                in[i] = (byte) (paddedOrig[posIn] ^ cipherText[i]);
                posIn++;
            }
            des.processBlock(in, 0, cipherText, 0);
            System.arraycopy(cipherText, 0, result, posResult, cipherText.length);
            posResult += cipherText.length;
        }

        return result;
    }

    /**
     * Argument order here is salt then key, the reverse of encrypt. len must be a multiple of 8,
     * and reading starts at offset. Zero padding added by encrypt is returned as part of the
     * plaintext.
     */
    public static final byte[] decrypt(byte[] encryptedText, int offset, int len, byte[] salt, byte[] secretPrivKey)
            throws SnmpException {

        int div = len / SALT_LENGTH;
        int mod = len % SALT_LENGTH;
        if (mod != 0) {
            throw new SnmpException("decrypt(): The encrypted scoped PDU should be a multiple of 8 bytes");
        }

        byte[] desKey = getDESKey(secretPrivKey);
        byte[] iv = getInitialValue(secretPrivKey, salt);

        DESEngine des = new DESEngine();
        DESParameters param = new DESParameters(desKey);
        des.init(false, param);

        byte[] plain = new byte[len];
        byte[] in = new byte[SALT_LENGTH];
        byte[] out = new byte[SALT_LENGTH];
        byte[] cipherText = iv;
        int posPlain = 0;
        int posEncr = offset;

        for (int block = 0; block < div; block++) {
            System.arraycopy(encryptedText, posEncr, in, 0, in.length);
            posEncr += in.length;

            des.processBlock(in, 0, out, 0);

            // XOR with cipherText and store in plain text.
            for (int i = 0; i < SALT_LENGTH; i++) {
                plain[posPlain] = (byte) (out[i] ^ cipherText[i]);
                posPlain++;
            }
            // The ciphertext block is copied into the chain only after this block's XOR, because
            // that XOR must use the previous ciphertext.
            System.arraycopy(in, 0, cipherText, 0, in.length);

        }

        return plain;
    }

    /**
     * Writes value as 4 big-endian bytes at ret[offs..offs+3], so ret needs at least offs + 4
     * bytes. Example: 0x59B11 gives 00 05 9B 11.
     */
    static final void setBytesFromInt(byte[] ret, int value, int offs) {
        int v = value;
        int j = offs;
        ret[j++] = (byte) ((v >>> 24) & 0xFF);
        ret[j++] = (byte) ((v >>> 16) & 0xFF);
        ret[j++] = (byte) ((v >>> 8) & 0xFF);
        ret[j++] = (byte) ((v >>> 0) & 0xFF);
    }
    /**
     * Used as the prefix of every exception message, where concatenation gives Class.toString:
     * "class " followed by the full name.
     */
    public static final Class _Class;
    static Class cachedClass;


    /**
     * cachedClass is still null when this block runs, so forName always executes. A
     * ClassNotFoundException is rethrown as NoClassDefFoundError, which fails class loading.
     */
    static
    {
        Class localCachedClass = cachedClass;
        if (localCachedClass == null) {
            try {
                localCachedClass = Class.forName("com.cisco.nm.lib.snmp.lib.SnmpCrypto");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedClass = localCachedClass;
        }

        _Class = localCachedClass;
    }

}
