package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.util.Log;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * class for representing a Certificate Authority
 */
public class CA {

    /**
     * Name of the ca
     */
    public String name;

    /**
     * Certificate associated with this CA
     */
    Certificate cert;

    /**
     * Enrollment Type
     */
    public int enrollType;
    /**
     * Enrollment URL
     */
    public String enrollURL;

    /**
     * CRL URL
     */
    public String crlURL;

    /**
     * HTTP proxy (if any)
     */
    public String httpProxy;

    /**
     * HTTP Proxy Port
     */
    public int httpProxyPort;

    /**
     * Enrollment retry count
     */
    public int retryCount;

    /**
     * Enrollment retry Period
     */
    public int retryPeriod = 1;

    /**
     * Enrollment executed automatically
     */
    public boolean autoEnroll;

    /**
     * Trustpoints belonging to this CA
     */
    Vector trustpoints;

    /**
     * Constructs a CA
     */
    public CA() {
    }

    /**
     * Constructs a CA with the given DN
     * @param caName name of the CA
     */
    public CA(String caName) {
        // Keeps the value part of each key=value component split on ';' or ','. For example,
        // "CN=ca1, OU=lab" becomes "ca1, lab". Empty components between adjacent delimiters are
        // skipped.
        StringTokenizer st = new StringTokenizer(caName, ";,");
        StringBuffer sb = new StringBuffer();
        String token = null;
        int idx = 0;
        while(st.hasMoreTokens()) {
            token = st.nextToken();
            // A token with no '=' or ending in '=' is kept whole, so "CN=" stays "CN=".
            if((idx = token.indexOf("=")) != -1 && idx+1 < token.length()) {
                token = token.substring(idx+1);
            }
            sb = sb.append(token).append(", ");
        }
        name = sb.toString();
        // get rid of the last ", "
        idx = name.lastIndexOf(", ");
        // An empty caName gives an empty name. Only the final separator is removed.
        if(idx >= 0) {
            name = name.substring(0, name.lastIndexOf(", "));
        }
    }

    /**
     * Return the name of this CA
     */
    public String getName() {
        return name;
    }

    /**
     * Return the issuer name using the CA certificate
     */
    public String getIssuerName() {
        // Null until a certificate is attached.
        if(cert != null) {
            return cert.getIssuerName();
        }
        return null;
    }

    /**
     * Return the enrollment type
     * @return enrollment type
     */
    public int getEnrollType() {
        return enrollType;
    }

    /**
     * Return the enrollment URL
     * @return enrollment URL
     */
    public String getEnrollURL() {
        return enrollURL;
    }

    /**
     * Return the enrollment CRL Query URL
     * @return CRL Query URL
     */
    public String getCRLQueryURL() {
        return crlURL;
    }

    /**
     * Returns HTTP Proxy server address for this CA.
     */
    public String getHttpProxy() {
        return httpProxy;
    }

    /**
     * Returns HTTP Proxy port for this CA.
     */
    public int getHttpProxyPort() {
        return httpProxyPort;
    }

    /**
     * Returns retry count for this CA.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns retry period for this CA.
     */
    public int getRetryPeriod() {
        return retryPeriod;
    }

    /**
     * Returns Certificate for this CA.
     * @return certificate
     */
    public Certificate getCertificate() {
        return cert;
    }

    /**
     * Returns a string representation of this CA object.
     */
    public String toString() {
        return name;
    }

    /**
     * Adds a trustpoint to this CA
     */
    void addTrustpoint(Trustpoint tp) {
        // The vector is created on the first add, so getTrustpoints returns null until then.
        if(trustpoints == null) {
            trustpoints = new Vector();
        }
        trustpoints.addElement(tp);
    }

    /**
     * Returns all the trustpoints for this CA
     */
    public Vector getTrustpoints() {
        return trustpoints;
    }

    /**
     * Useful for debugging purposes.
     * It prints out all the information for this CA in
     * a human readable form.
     */
    public void print() {
        Log.println("CA " + name);
        // Enrollment details are printed only when enrollType is nonzero.
        if(enrollType != Trustpoint.ENROLL_NONE) {
            Log.println("Enrollment Type:" + enrollType);
            Log.println("Enrollment URL :" + enrollURL);
            Log.println("CRL Query URL  :" + crlURL);
        }
        if(trustpoints != null) {
            TrustpointModel.print(trustpoints);
        }
    }
}
