/*
 * Turns the text of a certificate listing into Certificate objects. The text goes through
 * RecordParser into an NVRecord tree, and parse(NVRecord) treats each top-level pair as one
 * certificate. It reads named sub-pairs for trustpoints, status, serial, subject, issuer and CDP,
 * and parseDN rebuilds each name as a comma-joined string for X500DN. The result lands in _certs,
 * which hasCertificate and getTrustpointCerts search. A certificate without a trustpoint, or whose
 * fields throw while being read, is left out rather than failing the whole parse.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVPair;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVRecord;
import com.cisco.nm.dice.pkgs.features.pki.utils.RecordParser;
import com.cisco.nm.uid.engine.StringUtils;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Vector;

public class ShowCertificateParser {
    private static final boolean DEBUG = false;

    /**
     * Sub-pair names looked up inside each certificate record.
     */
    private static final String ID_TRUSTPOINT    = "Associated Trustpoint";
    private static final String ID_STATUS        = "Status";
    private static final String ID_CDP           = "CRL Distribution Point";
    private static final String ID_SUBJECT       = "Subject";
    private static final String ID_ISSUER        = "Issuer";
    private static final String ID_SERIAL_NUMBER = "Certificate Serial Number";
    /**
     * Width of one nesting level. It is used both to build the record tree and to strip the
     * leading indent from DN lines.
     */
    private static final int    INDENTATION      = 4;

    Certificate[] _certs;
    String[]      _trustpointNames;

    /**
     * @param in
     * @return an new instance of ShowCertificateParser
     * @throws Exception
     */
    public static ShowCertificateParser getInstance(InputStream in) throws Exception {
        ShowCertificateParser p = new ShowCertificateParser();
        p.parse(in);
        return p;
    }

    /**
     * @param record
     * @return an new instance of ShowCertificateParser
     * @throws Exception
     */
    public static ShowCertificateParser getInstance(NVRecord record) throws Exception {
        ShowCertificateParser p = new ShowCertificateParser();
        p.parse(record);
        return p;
    }


    /**
     * @param val
     * @return an new instance of ShowCertificateParser
     * @throws Exception
     */
    public static ShowCertificateParser getInstance(String val) throws Exception {
        // Logs the whole input before parsing.
        Log.println("Parsing " + val);
        ShowCertificateParser p = new ShowCertificateParser();
        p.parse(val);
        return p;
    }

    /**
     * @return all the certificates
     */
    public Certificate[] getCertificates() {
        return _certs;
    }

    public String[] getTrustpointNames() {
        return _trustpointNames;
    }

    public boolean hasCertificate(X509Certificate cert) {
        // Uses the JDK Principal string of each DN, so a match depends on X500DN.equals accepting
        // that text.
        String issuerName  = cert.getIssuerDN().toString();
        String subjectName = cert.getSubjectDN().toString();

        return hasCertificate(issuerName, subjectName, cert.getSerialNumber());
    }

    public boolean hasCertificate(String issuerName, String subjectName, BigInteger serialNumber) {
        // _certs is null when nothing was parsed or when no record had a trustpoint.
        if (_certs == null) {
            return false;
        }

        for(int idx = 0; idx < _certs.length; ++idx) {
            if (_certs[idx].isEquals(issuerName, subjectName, serialNumber)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return all the trustpoint certs that match the trustpoint name
     */
    public Certificate[] getTrustpointCerts(String trustpointName) {
        // Returns null, not an empty array, both when nothing was parsed and when no certificate
        // names the trustpoint.
        Certificate[] certs  = null;
        Vector        certVec = new Vector();

        if (_certs == null) {
            return null;
        }

        for(int idx = 0; idx < _certs.length; ++idx) {
            if (_certs[idx].isContainedIn(trustpointName)) {
                _certs = (_certs == null) ? new Certificate[2] : _certs;
                certVec.addElement(_certs[idx]);
            }
        }

        if (certVec.size() > 0) {
            certs = new Certificate[certVec.size()];
            certVec.copyInto(certs);
        }

        return certs;
    }

    /**
     * @param val
     * @throws Exception
     */
    void parse(String val) throws Exception {
        BufferedReader reader = new BufferedReader(new StringReader(val));
        parse(reader);
    }

    /**
     * @param in
     * @throws Exception
     */
    void parse(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        parse(reader);
    }

    /**
     * @param reader
     * @throws Exception
     */
    void parse(BufferedReader reader) throws Exception {
        // Builds the NVRecord tree from the text, passing the same INDENTATION width that parseDN
        // later strips.
        NVRecord     records = RecordParser.parse(reader, "    ", ": ", INDENTATION, true);
        parse(records);
    }

    /**
     * @param records
     * @throws Exception
     */
    void parse(NVRecord records) throws Exception {

        // Indexes into certUsage; only CA is acted on below.
        final int  CA = 0, PROXY = 1, RA_ENCRYPTION = 2, RA_SIGNATURE = 3;
        String[]   certUsage    = { "CA Certificate", "Certificate", "RA KeyEncipher Certificate", "RA Signature Certificate"};

        Vector     certRecords = null;
        NVPair     certRecord  = null;
        NVRecord   record      = null;
        NVPair     nvp         = null;
        Certificate     cert        = null;
        Vector     certs       = new Vector();
        int        count       = 0;
        int        usage       = -1;

        // All the certificates are in Vector of NVPair objects
        // NOTE: You need to make sure that the each certificate consists of
        // at least two NVPair objects -- one certificate type and one trustpoint
        // name...
        certRecords =  records.getNVPairs();
        // Missing or empty output returns early and leaves _certs null.
        if (certRecords == null || (count = certRecords.size()) == 0) {
            if (DEBUG || Debug.debugTrustpointDM) {
                Log.println("No Certificates");
            }
            return;
        }

        for(int idx = 0; idx < count; ++idx){
            cert        = new Certificate();
            usage       = -1;
            certRecord  = (NVPair) certRecords.elementAt(idx);

            try {
                // Get the trustpoint names...
                if ((nvp = certRecord.getSubNVPair(ID_TRUSTPOINT, false, true)) == null ||
                    nvp.value == null) {
                    // Records without a trustpoint are skipped. continue also skips the _certs
                    // rebuild, so if every record lacks a trustpoint, _certs stays null.
                    continue;
                }
                // Trustpoint names are the value's space-separated tokens, which isContainedIn
                // later matches exactly.
                cert.setTrustpointNames(DMHelper.getTokens(nvp.value, " "));

                // getting the certificate status...
                if ((nvp = certRecord.getSubNVPair(ID_STATUS, false, true)) != null) {
                    cert.setStatus(nvp.value);
                }

                // getting the serial number...
                if ((nvp = certRecord.getSubNVPair(ID_SERIAL_NUMBER, false, true)) != null) {
                    // Parses as hex; a bad value throws here, and the catch below drops the
                    // certificate.
                    cert.setSerialNumber(nvp.value);
                }

                // getting the subject name...
                if ((nvp = certRecord.getSubNVPair(ID_SUBJECT, false, true)) != null) {
                    // If Subject has no sub-pairs, r is null and toString throws, dropping the
                    // certificate. A DN that X500DN rejects is stored as null instead.
                    NVRecord r = nvp.getSubNVPairs();
                    cert.setSubjectName(parseDN(r.toString()));
                }

                // getting the issuer name...
                if ((nvp = certRecord.getSubNVPair(ID_ISSUER, false, true)) != null) {
                    NVRecord r = nvp.getSubNVPairs();
                    cert.setIsserName(parseDN(r.toString()));
                }

                // getting the CDP...
                if ((nvp = certRecord.getSubNVPair(ID_CDP, false, true)) != null) {
                    // Each sub-pair's name becomes one line, so sub-pairs X and Y give "X\nY\n";
                    // with none, the CDP is an empty string.
                    String cdp = "";
                    if (nvp.getSubNVPairs() != null) {
                        Vector nvpairs = ((NVRecord)nvp.getSubNVPairs()).getNVPairs();
                        for(int idx1 = 0; idx1 < nvpairs .size(); ++idx1) {
                            cdp = cdp + ((NVPair)nvpairs.elementAt(idx1)).name + "\n";
                        }
                    }
                    cert.setCDP(cdp);
                }

                for(int idx2 = 0; idx2 < certUsage.length; ++idx2) {
                    // Record names are compared with the lowercased usage strings, and a later
                    // match overrides an earlier one. Example: "ca certificate" matches only index
                    // 0, because it does not start with "certificate", so _isCA is set;
                    // "certificate" matches only index 1.
                    if (certRecord.name.startsWith(certUsage[idx2].toLowerCase())) {
                        usage = idx2;
                    }
                }

                // Only CA usage changes the Certificate; an unmatched name leaves usage at -1 and
                // _isCA false.
                if (usage == CA) {
                    // CA certificate...
                    cert._isCA = true;
                }

                certs.addElement(cert);
            } catch(Exception ex) {
                // A failure in one record is logged and that record is dropped; the loop goes on
                // with the next.
                Log.printStackTrace(ex);
            }

            // Rebuilt after every kept or failed record, so after the loop it holds all added
            // certificates in order.
            _certs = new Certificate[certs.size()];
            certs.toArray(_certs);
        }

        return;
    }


    /**
     * @param val
     * @return DN part of the certificate
     */
    private X500DN parseDN(String val) {
        String[]        tokens = null;
        StringBuffer    sb = new StringBuffer();
        String          line = null;
        X500DN          dn = null;

        // Normalizes CRLF so that splitting on \n leaves no trailing \r in any component.
        val = val.replaceAll("\r\n", "\n");
        tokens = StringUtils.split(val, "\n");
        for(int idx = 0; idx < tokens.length; ++idx) {
            // A line that starts with a space loses exactly INDENTATION characters, and a shorter
            // space-led line throws; other lines are used whole. Example: "    CN=a" and "    O=b"
            // join to "CN=a,O=b".
            if (tokens[idx].charAt(0) == ' ') {
                line = tokens[idx].substring(INDENTATION);
            } else {
                line = tokens[idx];
            }

            if (sb.length() > 0) { sb.append(","); }
            sb.append(line);
        }

        try {
            // On a DiceException the DN is null, logged only when Env.showInternalExceptions is
            // set; Certificate.isEquals then returns false for that certificate.
            dn = new X500DN(sb.toString(), true);
        } catch (DiceException e) {
            if (Env.showInternalExceptions) {
                Log.printStackTrace(e);
            }
        }
        return dn;
    }
}
