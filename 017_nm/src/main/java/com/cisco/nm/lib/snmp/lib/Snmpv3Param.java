/*
 * Holds the SNMPv3 security settings for one target: user name, security level, authentication and
 * privacy protocols and passwords, and the context engine ID and context name. The full
 * constructor and the setters check their input and throw SnmpException on bad values, and each
 * accepted change sets a credentials-changed flag that subclasses and package code can read. The
 * context engine ID comes in as colon-separated hex, is stored as bytes, and getCxtEid turns it
 * back into text. The getters for mode and protocols store a default the first time they find a
 * field unset. Two static settings, the user name length limit and password display, apply to
 * every instance.
 */
package com.cisco.nm.lib.snmp.lib;

import java.util.StringTokenizer;

public class Snmpv3Param extends SnmpParam {
    /**
     * Resolved when the class loads, and put into context engine ID error messages; if the lookup
     * fails, classForName turns it into a NoClassDefFoundError.
     */
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.Snmpv3Param");
    private String _userName;
    /**
     * Zero means unset; getMode replaces it with authNoPriv.
     */
    private int _mode = 0;
    private String _authp;
    private String _authPass;
    private String _privp;
    private String _privPass;
    private byte[] _cxtEid;
    private String _cxtName;
    /**
     * Set by the full constructor and by every setter that accepts its value; no code in this
     * class clears it.
     */
    private boolean _isCredChd = false;
    public static final String _DefaultAuthProto = "MD5";
    public static final String _DefaultPrivProto = "DES";
    public static final int _noAuthNoPriv = 1;
    public static final int _authNoPriv = 2;
    public static final int _authPriv = 3;
    /**
     * Static, so a change affects user name checks on every instance from then on, but not names
     * already stored.
     */
    public static int _userNameLen = 32;
    public static boolean _dispPass = false;

    /**
     * Leaves every field unset, so mode and protocols take their defaults only when their getters
     * are first called.
     */
    public Snmpv3Param() {
        setVersion(3);
    }

    public Snmpv3Param(String userName, int mode, String authProto, String authPass, String privProto, String privPass,
            String cxtEid, String cxtName) throws SnmpException, Exception {

        if (userName == null)
            throw new SnmpException("user name should not be null");

        userName = userName.trim();
        // The length is checked after trimming, so "  bob  " is stored as "bob" and a name of only
        // spaces is rejected.
        if (userName.length() <= 0 || userName.length() > _userNameLen)
            throw new SnmpException("user name length should be 1 to " + _userNameLen);

        _userName = userName;

        if (mode >= _noAuthNoPriv && mode <= _authPriv)
            _mode = mode;
        else
            throw new SnmpException("This mode " + mode + " is not supported");

        if (authProto == null)
            _authp = _DefaultAuthProto;
        else {
            authProto = authProto.trim();
            // The match ignores case, but the trimmed value is stored as given, so "sha" stays
            // lower case.
            if (!isSupportedAuthProto(authProto))
                throw new SnmpException("Authentication protocol should be either MD5 or SHA/SHA-1");
            _authp = authProto;
        }

        // The authentication password is required in every mode, noAuthNoPriv included.
        if (authPass == null)
            throw new SnmpException("Authentication password should not be null");
        authPass = authPass.trim();
        if (authPass.length() == 0)
            throw new SnmpException("Authentication password should not be empty");
        _authPass = authPass;

        // Privacy protocol and password are kept only in authPriv mode and are not validated here;
        // a null protocol later reads back as DES through getPrivProto.
        _privp = (mode == _authPriv) ? privProto : null;
        _privPass = (mode == _authPriv) ? privPass : null;

        if (cxtEid != null) {
            cxtEid = cxtEid.trim();

            if (cxtEid.length() != 0) {
                String temp;
                StringTokenizer st = new StringTokenizer(cxtEid, ":");
                int it = 0;
                // On a new object this is always null, so the array gets one byte per token,
                // capped at engineIDLength; the loop ignores any tokens past the cap.
                if (_cxtEid == null) {
                    _cxtEid = new byte[(st.countTokens() > SnmpConst.engineIDLength) ? SnmpConst.engineIDLength : st
                            .countTokens()];
                }
                // colon separated hex bytes, at most engineIDLength of them
                while (st.hasMoreTokens() && it < SnmpConst.engineIDLength) {
                    temp = st.nextToken();
                    // Each token is read as hex and a non-hex token throws NumberFormatException;
                    // only the low 8 bits are kept, so "80:00:1F" gives {0x80, 0x00, 0x1F}.
                    _cxtEid[it++] = (byte) (Integer.parseInt(temp, 16) & 0xff);
                }
                // The count is checked after the cap, so too many tokens are cut down to fit, but
                // too few are rejected.
                if (it < SnmpConst.engineIDMinLength) {
                    throw new SnmpException(_Class + " contextEngineID length should be "
                            + SnmpConst.engineIDMinLength + "-" + SnmpConst.engineIDLength + " bytes");
                }
            } else
                _cxtEid = null;
        } else
            _cxtEid = null;

        if (cxtName != null) {
            cxtName = cxtName.trim();
            if (cxtName.length() != 0) {
                _cxtName = cxtName.trim();
            }
        }
        setCredChd(true);
        setVersion(3);
    }

    public String getUserName() {
        return _userName;
    }

    public int getMode() {
        // Writes the default back into the field, so toString, which reads _mode directly, shows
        // it afterwards.
        _mode = (_mode != 0) ? _mode : _authNoPriv;
        return _mode;
    }

    public String getAuthProto() {
        if (_authp != null)
            return _authp;
        else
            _authp = _DefaultAuthProto;
        return _authp;
    }

    public String getAuthPass() {
        return _authPass;
    }

    public String getPrivProto() {
        if (_privp != null)
            return _privp;
        else
            _privp = _DefaultPrivProto;
        return _privp;
    }

    public String getPrivPass() {
        return _privPass;
    }

    public String getCxtEid() {
        String ceid = null;
        if (_cxtEid != null) {
            ceid = new String();
            for (int i = 0; i < _cxtEid.length; i++) {
                // toHexString drops leading zeros, so {0x80, 0x00, 0x1F} comes out as "80:0:1f",
                // which the parser reads back as the same bytes.
                ceid += Integer.toHexString(_cxtEid[i] & 0xFF);
                if (i != _cxtEid.length - 1)
                    ceid += ":";
            }
            return ceid;
        }
        return ceid;
    }

    /**
     * Returns the stored array itself, not a copy, so the caller shares it with this object.
     */
    protected byte[] getcxtEID() {
        return _cxtEid;
    }

    public String getCxtName() {
        return _cxtName;
    }

    public void setUserName(String userName) throws SnmpException {
        if (userName == null)
            throw new SnmpException("user name should not be null");

        userName = userName.trim();
        if (userName.length() <= 0 || userName.length() > _userNameLen)
            throw new SnmpException("user name length should be 1 to " + _userNameLen);

        _userName = userName;
        setCredChd(true);
    }

    public void setMode(int mode) throws SnmpException {
        if (mode >= _noAuthNoPriv && mode <= _authPriv)
            _mode = mode;
        else
            throw new SnmpException("This mode " + mode + " is not supported");
        setCredChd(true);
    }

    public void setAuthPass(String authPass) throws SnmpException {
        if (authPass == null)
            throw new SnmpException("Authentication password should not be null");

        authPass = authPass.trim();
        if (authPass.length() == 0)
            throw new SnmpException("Authentication password should not be empty");

        _authPass = authPass;
        setCredChd(true);
    }

    public void setAuthProto(String authProto) throws SnmpException {
        if (authProto == null)
            _authp = _DefaultAuthProto;
        else {
            authProto = authProto.trim();
            if (!isSupportedAuthProto(authProto))
                throw new SnmpException("Authentication protocol should be either MD5 or SHA/SHA-1");
            _authp = authProto;
        }
        setCredChd(true);
    }

    public void setPrivPass(String privPass) throws SnmpException {
        // the privacy password is ignored in authNoPriv mode
        if (_mode == _authNoPriv) {
            return;
        }

        // Unlike the authentication password, this one is neither trimmed nor checked for being
        // empty.
        if (privPass == null)
            throw new SnmpException("Privacy password should not be null");
        _privPass = privPass;
        setCredChd(true);
    }

    /**
     * No validation and no mode check; null makes getPrivProto fall back to DES.
     */
    public void setPrivProto(String privProto) {
        _privp = privProto;
        setCredChd(true);
    }

    public void setCxtEid(String cxtEid) throws SnmpException, Exception {
        if (cxtEid != null) {
            cxtEid = cxtEid.trim();

            if (cxtEid.length() != 0) {
                String temp;

                StringTokenizer st = new StringTokenizer(cxtEid, ":");
                int it = 0;
                // When the old array already has as many bytes as there are tokens, the clone is
                // reused and overwritten.
                byte[] eid = (_cxtEid == null) ? null : _cxtEid.clone();
                if (eid == null) {
                    eid = new byte[(st.countTokens() > SnmpConst.engineIDLength) ? SnmpConst.engineIDLength : st
                            .countTokens()];
                } else if (eid.length != st.countTokens()) {
                    eid = new byte[(st.countTokens() > SnmpConst.engineIDLength) ? SnmpConst.engineIDLength : st
                            .countTokens()];
                }
                while (st.hasMoreTokens() && it < SnmpConst.engineIDLength) {
                    temp = st.nextToken();
                    eid[it++] = (byte) (Integer.parseInt(temp, 16) & 0xff);
                }
                // Bytes go into a copy, which replaces _cxtEid only after all checks pass.
                if (it < SnmpConst.engineIDMinLength) {
                    throw new SnmpException(_Class + " contextEngineID length should be "
                            + SnmpConst.engineIDMinLength + "-" + SnmpConst.engineIDLength + " bytes");
                }
                _cxtEid = eid;
            } else
                _cxtEid = null;
        } else
            _cxtEid = null;
        setCredChd(true);
    }

    /**
     * A null or blank name keeps the previous name but still sets the changed flag.
     */
    public void setCxtName(String cxtName) {
        if (cxtName != null) {
            cxtName = cxtName.trim();
            if (cxtName.length() != 0) {
                _cxtName = cxtName;
            }
        }
        setCredChd(true);
    }

    public String toString() {
        // The password is masked unless the static display flag is set, and context fields appear
        // only when present; calling getAuthProto may store the MD5 default.
        return "[SnmpParam: Vers=" + getVersion() + ", UserName=" + getUserName() + ", Mode=" + getStrMode(_mode)
                + ", Auth. Protocol=" + getAuthProto() + ", Auth Password=" + (isV3DispPass() ? getAuthPass() : "------")
                + ((_cxtEid != null) ? (", Context Engine ID=" + getCxtEid()) : "")
                + ((_cxtName != null) ? (", Context Name=" + _cxtName) : "") + "]";
    }

    public String getStrMode(int mode) {
        // Any other value, including the unset 0, maps to null.
        return ((mode == _authNoPriv) ? "authNoPriv" : (mode == _authPriv) ? "authPriv"
                : (mode == _noAuthNoPriv) ? "noAuthNoPriv" : null);
    }

    public boolean isSupportedAuthProto(String authProto) {
        // "SHA" and "SHA-1" are both accepted, and case does not matter.
        if (authProto.equalsIgnoreCase("MD5") || authProto.equalsIgnoreCase("SHA-1")
                || authProto.equalsIgnoreCase("SHA"))
            return true;
        else
            return false;
    }

    public static void setSnmpv3UserNameLen(int len) {
        _userNameLen = len;
    }

    public static boolean isV3DispPass() {
        return _dispPass;
    }

    public static void setV3DispPass(boolean value) {
        _dispPass = value;
    }

    protected void setCredChd(boolean value) {
        _isCredChd = value;
    }

    protected boolean isCredChd() {
        return _isCredChd;
    }

    /**
     * Turns a failed lookup into an Error, so the static initialiser needs no checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
