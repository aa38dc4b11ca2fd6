/*
 * Holds one named SSL policy's settings in package-visible fields, which SSLPolicyCLIImpl reads
 * and writes directly, plus getters and setters for other callers. Unset numeric settings hold -1,
 * which lies below every valid range, so code comparing against the defaults can tell an explicit
 * value from none. Setters with a validate flag run the static range checks first; a failing check
 * throws DiceException before the field changes. The two cipher helpers are membership tests over
 * a Vector, compared by toString, and are used when diffing a policy against its backup.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.dice.DiceException;

import java.text.MessageFormat;
import java.util.Vector;

public class SSLPolicy extends Policy {
    public static final int SSLPOLICY_SESS_CACHE_SIZE_MIN = 1;
    /**
     * The maximum cache size is also the value of both cache-size DEFAULT constants below, so
     * SSLPolicyCLIImpl treats a size of 262143 as the default and does not emit it.
     */
    public static final int SSLPOLICY_SESS_CACHE_SIZE_MAX = 262143;

    public static final int SSLPOLICY_SESS_TIMEOUT_MIN = 1;
    public static final int SSLPOLICY_SESS_TIMEOUT_MAX = 72000;

    public static final int SSLPOLICY_HS_TIMEOUT_MIN = 0;
    public static final int SSLPOLICY_HS_TIMEOUT_MAX = 65535;

    public static final String SSLPOLICY_VERSION_DEFAULT_STR = "SSL3.0, TLS1.0";
    public static final SSLVersion SSLPOLICY_VERSION_DEFAULT = SSLVersion.all;
    public static final int SSLPOLICY_SESSION_CACHE_SIZE_DEFAULT = 262143;
    public static final boolean SSLPOLICY_SESSION_CACHE_ENABLED_DEFAULT = true;
    /**
     * -1 means the timeout is not configured; it lies outside both timeout ranges, so validation
     * would reject it.
     */
    public static final int SSLPOLICY_HS_TIMEOUT_DEFAULT = -1;
    public static final int SSLPOLICY_SESS_TIMEOUT_DEFAULT = -1;
    public static final int SSLPOLICY_SESS_CACHE_SIZE_DEFAULT = 262143;
    /**
     * Marks that no cache size is configured, as distinct from the default 262143; a new SSLPolicy
     * starts with this value, not the default.
     */
    public static final int SSLPOLICY_SESS_CACHE_SIZE_NONE = -1;
    public static final SSLCloseProtocol SSLPOLICY_CLOSE_PROTOCOL_DEFAULT = SSLCloseProtocol.DEFAULT;
    public static final EmptyCertReqAction SSLPOLICY_EMPTY_CERT_REQ_ACTION_DEFAULT = EmptyCertReqAction.REJECT;
    public static final TLSVersionRollbackAction SSLPOLICY_TLS_ROLLBACK_DEFAULT = TLSVersionRollbackAction.REJECT;

    /**
     * SSLPolicyCLIImpl relies on there being four default suites: it treats a suite vector of
     * exactly four entries as still holding the defaults.
     */
    public static final String DEF_CIPHER_SUITES[] = { "rsa-with-rc4-128-md5", "rsa-with-rc4-128-sha",
            "rsa-with-des-cbc-sha", "rsa-with-3des-ede-cbc-sha" };

    public static final String[] DEF_CIPHER_SUITES_UC = { "RSA-WITH-RC4-128-MD5", "RSA-WITH-RC4-128-SHA",
            "RSA-WITH-DES-CBC-SHA", "RSA-WITH-3DES-EDE-CBC-SHA" };

    // ------------------------------------------------------------------------//
    // data declarations begin here
    // ------------------------------------------------------------------------//
    String _name;
    /**
     * Runs during field initialisation, before the constructor body, so each policy starts with
     * its own Vector of the four default suites in order.
     */
    Vector _cipherSuitesVec = getChiperSuites();

    SSLVersion _versions = SSLPOLICY_VERSION_DEFAULT;
    int _handshakeTimeoutInSec = SSLPOLICY_HS_TIMEOUT_DEFAULT;
    int _sessionTimeoutInSec = SSLPOLICY_SESS_TIMEOUT_DEFAULT;
    SSLCloseProtocol _closeProtocol = SSLPOLICY_CLOSE_PROTOCOL_DEFAULT;

    boolean _isSessTimeoutAbsolute;
    boolean _isSessCacheEnabled = SSLPOLICY_SESSION_CACHE_ENABLED_DEFAULT;

    int _sessCacheSize = SSLPOLICY_SESS_CACHE_SIZE_NONE;
    /**
     * These two are left null rather than set to the REJECT defaults above; SSLPolicyCLIImpl reads
     * null as nothing configured.
     */
    TLSVersionRollbackAction _tlsVersionRollbackAction;
    EmptyCertReqAction _emptyCertReqAction;

    /**
     * The name goes to Policy and is also kept here, where getName, toString, equals and the
     * generated commands read it.
     */
    public SSLPolicy(String name)
    {
        super(name, PolicyType.SSL);
        _name = name;
    }

    /**
     * Builds a new Vector on each call, so changing the result never changes the constants or
     * another policy's list.
     */
    public Vector getChiperSuites()
    {
        String[] cipherSuites = DEF_CIPHER_SUITES;
        Vector vec = new Vector();

        int size = DEF_CIPHER_SUITES.length;
        for (int i = 0; i < size; i++) {
            vec.addElement(DEF_CIPHER_SUITES[i]);
        }
        return vec;
    }

    public String getName()
    {
        return _name;
    }

    public SSLVersion getVersion()
    {
        return _versions;
    }

    public int getHandshakeTimeout()
    {
        return _handshakeTimeoutInSec;
    }

    public int getSessionTimeout()
    {
        return _sessionTimeoutInSec;
    }

    public SSLCloseProtocol getCloseProtocol()
    {
        return _closeProtocol;
    }

    public boolean isSessCacheEnabled()
    {
        return _isSessCacheEnabled;
    }

    public boolean isSessTimeoutAbsolute()
    {
        return _isSessTimeoutAbsolute;
    }

    public int getSessCacheSize()
    {
        return _sessCacheSize;
    }

    /**
     * Returns the stored Vector itself, the same object that SSLPolicyCLIImpl edits.
     */
    public Vector getCipherSuites()
    {
        return _cipherSuitesVec;
    }

    public TLSVersionRollbackAction getTLSVersionRollbackAction()
    {
        return _tlsVersionRollbackAction;
    }

    public EmptyCertReqAction getEmptyCertReqAction()
    {
        return _emptyCertReqAction;
    }

    public void setVersion(SSLVersion ver)
    {
        _versions = ver;
    }

    /**
     * With validate false any value is stored, including -1; with validate true a value outside
     * 0..65535 throws before the assignment.
     */
    public void setHandshakeTimeout(int timeout, boolean validate) throws DiceException
    {
        if (validate)
            isValidHandshakeTimeout(timeout);
        _handshakeTimeoutInSec = timeout;
    }

    public void setSessionTimeout(int timeout, boolean validate) throws DiceException
    {
        if (validate)
            isValidSessionTimeout(timeout);
        _sessionTimeoutInSec = timeout;
    }

    public void setCloseProtocol(SSLCloseProtocol clsprotocol, boolean validate) throws DiceException
    {

        _closeProtocol = clsprotocol;
    }

    public void setSessCacheEnabled(boolean enable) throws DiceException
    {
        _isSessCacheEnabled = enable;
    }

    public void setSessTimeoutAbsolute(boolean absolute, boolean validate) throws DiceException
    {
        if (validate)
            isValidSessTimeoutAbs(absolute);
        _isSessTimeoutAbsolute = absolute;
    }

    public void setSessCacheSize(int cacheSize, boolean validate) throws DiceException
    {
        if (validate)
            isValidSessCacheSize(cacheSize);
        _sessCacheSize = cacheSize;
    }

    public void setCipherSuites(Vector cipherSuites)
    {
        _cipherSuitesVec = cipherSuites;
    }

    public void setTLSVersionRollbackAction(TLSVersionRollbackAction action)
    {
        _tlsVersionRollbackAction = action;
    }

    public void setEmptyCertReqAction(EmptyCertReqAction action)
    {
        _emptyCertReqAction = action;
    }

    @Override
    public String toString()
    {
        return _name;
    }

    /**
     * Returns nothing and signals failure only by throwing. The message bounds are literal strings
     * that match the constants, so 70000 yields "A valid value is a number from 0 to 65535." after
     * the first line.
     */
    public static void isValidHandshakeTimeout(int timeout) throws DiceException
    {
        if (timeout < SSLPOLICY_HS_TIMEOUT_MIN || timeout > SSLPOLICY_HS_TIMEOUT_MAX) {
            String s[] = new String[] { "0", "65535" };
            String message = "Invalid handshake timeout.\n" + "A valid value is a number from {0} to {1}.";
            throw new DiceException(MessageFormat.format(message, s));
        }
    }

    public static void isValidSessionTimeout(int timeout) throws DiceException
    {
        if (timeout < SSLPOLICY_SESS_TIMEOUT_MIN || timeout > SSLPOLICY_SESS_TIMEOUT_MAX) {
            String s[] = new String[] { "1", "72000" };
            String message = "Invalid session timeout.\n" + "A valid value is a number from {0} to {1}.";
            throw new DiceException(MessageFormat.format(message, s));
        }
    }

    public void isValidSessTimeoutAbs(boolean sessTimeout) throws DiceException
    {
    }

    /**
     * Accepts 1..262143; the -1 sentinel fails, so a validated setSessCacheSize cannot clear the
     * size.
     */
    public static void isValidSessCacheSize(int cacheSize) throws DiceException
    {
        if (cacheSize < SSLPOLICY_SESS_CACHE_SIZE_MIN || cacheSize > SSLPOLICY_SESS_CACHE_SIZE_MAX) {
            String s[] = new String[] { "1", "262143" };
            String message = "Invalid session cache size.\n" + "A valid value is a number from {0} to {1}.";
            throw new DiceException(MessageFormat.format(message, s));
        }
    }

    /**
     * Compares only the name and the close protocol; it throws NullPointerException if the other
     * policy, its name or its close protocol is null.
     */
    public boolean equals(SSLPolicy policyBackup)
    {
        if (policyBackup._name.equals(_name) && (policyBackup._closeProtocol.equals(_closeProtocol))) {
            return true;
        } else
            return false;
    }

    /**
     * A null Vector counts as containing no cipher.
     */
    public boolean cipherAlreadyExistIn(String cipher, Vector suits)
    {
        if (suits == null) {
            return false;
        }

        int size = suits.size();
        for (int i = 0; i < size; i++) {
            if (cipher.equals(suits.elementAt(i).toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The exact negation of cipherAlreadyExistIn, so a null Vector reports every cipher as
     * deleted.
     */
    public boolean cipherIsDeleted(String cipher, Vector suits)
    {
        if (suits == null) {
            return true;
        }
        int size = suits.size();
        for (int i = 0; i < size; i++) {
            if (cipher.equals(suits.elementAt(i).toString())) {
                return false;
            }
        }
        return true;
    }
}
