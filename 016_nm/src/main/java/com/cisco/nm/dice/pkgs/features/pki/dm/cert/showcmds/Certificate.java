/*
 * Holds one certificate's fields read from device output: trustpoints, issuer and subject names,
 * serial number, status, CDP text and a CA flag. The setters are package-private and are filled by
 * ShowCertificateParser, which also sets _isCA directly. Callers then test trustpoint membership
 * with isContainedIn and identity with isEquals.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;

import java.math.BigInteger;

public class Certificate {
    boolean    _isCA;
    X500DN     _isserName;
    X500DN     _subjectName;
    String[]   _trustpoints;
    String _cdp;
    String _status;
    BigInteger _serialNumber;



    // getter methods...
    public String   getCDP()            { return _cdp; }
    public boolean    isCA()              { return _isCA; }
    public X500DN getIsserName()      { return _isserName; }
    public X500DN getSubjectName()    { return _subjectName; }
    public String[]   getTrustpointNames() { return _trustpoints; }

    // setter methods...
    void setCDP(String cdp)            { this._cdp = cdp;}
    void setCA(boolean b)               { this._isCA = b; }
    void setIsserName(X500DN name)   { this._isserName = name; }
    void setSubjectName(X500DN name) { this._subjectName = name; }
    void setTrustpointNames(String[] names) { this._trustpoints = names; }

    public String getStatus() {
        return _status;
    }

    void setStatus(String string) {
        _status = string;
    }

    /**
     * @return Returns the serialNumber.
     */
    public BigInteger getSerialNumber() {
        return _serialNumber;
    }

    /**
     * @param string The serialNumber to set, in hexadecimal.
     */
    public void setSerialNumber(String string) {
        // Parses hexadecimal, so "1A" stores 26. A null or non-hex string throws;
        // ShowCertificateParser catches this and drops the certificate.
        _serialNumber = new BigInteger(string, 16);
    }

    /**
     * Exact, case-sensitive match against each name. It expects setTrustpointNames to have been
     * called, which the parser does before keeping any certificate.
     */
    public boolean isContainedIn(String trustpointName) {
        for(int idx = 0; idx < _trustpoints.length; ++idx) {
            if (_trustpoints[idx].equals(trustpointName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads serialNumber as decimal, unlike the hex in setSerialNumber: a certificate set with
     * "1A" matches "26" here. A null string becomes a null BigInteger, which never equals a stored
     * serial.
     */
    public boolean isEquals(String issuerName, String subjectName, String serialNumber) {
        BigInteger bi = (serialNumber != null) ? new BigInteger(serialNumber) : null;
        return isEquals(issuerName, subjectName, bi);
    }

    public boolean isEquals(String issuerName, String subjectName, BigInteger serialNumber) {
        boolean result = false;
        // Returns false while any of the three identifying fields is unset, for example when a DN
        // failed to parse. The names are passed as Strings to X500DN.equals.
        if (_isserName != null && _subjectName != null && _serialNumber != null) {
            result = _isserName.equals(issuerName) && _subjectName.equals(subjectName) && _serialNumber.equals(serialNumber);
        }
        return result;
    }

    public void print() {
        System.out.println("Issuer:  " + _isserName);
        System.out.println("Subject: " + _subjectName);
        System.out.println( "CA:      " + _isCA);
        System.out.println("S.No:    " +_serialNumber);
    }
}
