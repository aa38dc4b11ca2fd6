package com.cisco.nm.pal.customhandler.snmp.xmp;

/**
 * Represents the credentials of a single SNMPv3 user.
 *
 */
public class SNMPv3UserCredentials
{
    /**
     * Authentication hash algorithm types.<p>
     */
    public enum AuthType
    {
        /** No authentication type */
        NONE,
        /** MD5 authentication */
        MD5,
        /** SHA authentication */
        SHA
    }

    /**
     * Privacy encryption algorithm types.<p>
     */
    public enum PrivType
    {
        /** No privacy algorithm */
        NONE,
        /** DES privacy */
        DES,
        /** AES-128 privacy */
        AES128,
        /** AES-192 privacy */
        AES192,
        /** AES-256 privacy */
        AES256
    }

    private String userName;
    private AuthType authType;
    private String authPassphrase;
    private PrivType privType;
    private String privPassphrase;

    /**
     * Construct an SNMPv3 user credential object.<p>
     *
     * The <code>userName</code> must not be null. A passphrase is required for any
     * authentication or privacy type other than <code>NONE</code>.<p>
     *
     * @param userName User name
     * @param authType Authentication type
     * @param authPassphrase Authentication passphrase (secret key)
     * @param privType Privacy type
     * @param privPassphrase Privacy passphrase (secret key)
     */
    public SNMPv3UserCredentials (
            String userName,
            AuthType authType,
            String authPassphrase,
            PrivType privType,
            String privPassphrase)
    {
        // Only the user name is checked for null; null auth or priv types reach the checks below,
        // where null is treated as not NONE and therefore requires a passphrase.
        if (userName == null)
            throw new IllegalArgumentException ("User name is null");
        
        // An empty passphrase counts as missing, so NONE is the only way to omit one.
        if (authType != AuthType.NONE)
            if ((authPassphrase == null) || (authPassphrase.length() == 0))
                throw new IllegalArgumentException ("Auth passphrase not specified");
        
        // Privacy is checked on its own, so a privacy type may be combined with AuthType.NONE
        // here.
        if (privType != PrivType.NONE)
            if ((privPassphrase == null) || (privPassphrase.length() == 0))
                throw new IllegalArgumentException ("Priv passphrase not specified");
        
        this.userName = userName;
        this.authType = authType;
        this.authPassphrase = authPassphrase;
        this.privType = privType;
        this.privPassphrase = privPassphrase;
    }

    public String getUserName()
    {
        return userName;
    }

    public AuthType getAuthType()
    {
        return authType;
    }

    public String getAuthPassphrase()
    {
        return authPassphrase;
    }

    public PrivType getPrivType()
    {
        return privType;
    }

    public String getPrivPassphrase()
    {
        return privPassphrase;
    }
}
