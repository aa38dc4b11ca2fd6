/*
 * Builds and keeps an inventory of the certificates found in a device's running configuration,
 * grouped into chains per trustpoint, and derives validity counts and four weekly expiry buckets
 * from it. init enqueues one show-run request with this model as its handler, and
 * accept(CmdValuesStream) then parses every "crypto ... chain" block into Certificate objects.
 * That fills four shared lookup tables, after which buildChain extends each chain by issuer
 * lookup, processCerts recomputes the counters, and the model changes to CONSTRUCTED. Later,
 * addTrustpoint and deleteTrustpoint keep the same tables in step and rerun processCerts, while
 * deleteCert tells registered listeners. The tables and listener list are transient, so they are
 * not part of the serialized form.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CertificateModel
    extends ModelController
    implements CliResponseHandlerIf, 
               ShowRunResponseHandlerIf, 
               Serializable 
{
    transient public CertificateModel _backup;

    /**
     * Status codes rise with severity; getCertStatusForChain takes the numeric maximum, so this
     * order must be kept. Each code is also an index into CERT_STATUS_STR and CERT_STATUS_IMAGES.
     */
    public static final int CERT_STATUS_NO_CERT         = 0;
    public static final int CERT_STATUS_VALID           = 1;
    public static final int CERT_STATUS_ALERT_MINOR     = 2;
    public static final int CERT_STATUS_ALERT_MAJOR     = 3;
    public static final int CERT_STATUS_ALERT_CRITICAL  = 4;
    public static final int CERT_STATUS_INVALID         = 5;
    /**
     * Indexed by status code, so entries must stay in the same order as the constants above.
     */
    public static final String[] CERT_STATUS_STR = { "No Certificate",
                                                     "Valid",
                                                     "Alert - Minor",
                                                     "Alert - Major",
                                                     "Alert - Critical",
                                                     "Invalid" };
    /**
     * Indexed by status code; the no-certificate status has an empty image path.
     */
    public static final String[] CERT_STATUS_IMAGES = { 
        "",
        "images/certificate_valid.gif",
        "images/certificate_alert_minor.gif",
        "images/certificate_alert_major.gif",
        "images/certificate_alert_critical.gif",
        "images/certificate_invalid.gif"
    };

    /* Statistical information */
    protected int numCerts;
    /**
     * numCerts, on the line above, counts only valid certificates, and invalid ones are counted
     * here; print adds the two for the total. All counters are zeroed by clearCounters and rebuilt
     * by processCerts.
     */
    protected int numInvalidCerts;
    protected int numValidCACerts;
    protected int numInvalidCACerts;
    protected int numValidSSLCerts;
    protected int numInvalidSSLCerts;
    /**
     * Chain completeness is counted only for valid non-CA certificates.
     */
    protected int numSSLCertChainsComplete;
    protected int numSSLCertChainsIncomplete;

    /* Alerts information */
    protected int expiryCurrentWeek;
    /**
     * Expiry buckets, with expiryCurrentWeek on the line above, count valid certificates by
     * calendar week, using the boundaries computed in processCerts.
     */
    protected int expiryNextWeek;
    protected int expiryWeek3;
    protected int expiryWeek4;

    /**
     * Keyed by the unique ID of a chain's first certificate. accept and buildChain store the same
     * Vector objects that tpChainTab holds, so changes made in place show through both tables.
     */
    transient Hashtable certChainTab;
    /**
     * Keyed by trustpoint name; the value is that trustpoint's chain, with the leaf first when one
     * was found.
     */
    transient Hashtable tpChainTab;
    /**
     * Every tracked certificate, keyed by unique ID; accept uses it to share one object across
     * trustpoints.
     */
    transient Hashtable certTab;
    /**
     * Keyed by subject name, so a later certificate with the same subject replaces an earlier one.
     * Both buildChain and addCert resolve issuers through this table.
     */
    transient Hashtable caCertTab;

    transient Vector listeners = new Vector();

    protected transient Env env;

    public CertificateModel(Env e) {
        certChainTab = new Hashtable();
        tpChainTab = new Hashtable();
        certTab = new Hashtable();
        caCertTab = new Hashtable();
        env = e;
    }

    protected int nofInitialRequests() { return 1;}

    public void init() throws Exception {
        if (Debug.debugCertDM) {
            Log.println("Certificate Model: init()");
        }
        env.waitForInitModels(ModelState.CONSTRUCTED);
        // This model is passed as the response handler, and its accept(CmdValuesStream) parses the
        // returned configuration.
        _device._dc.enqRequest(new ShowRunRequest(this, 
                                                  300, /* timeout */
                                                  this));
    }

    /**
     * Returns null for an unknown trustpoint. The Vector returned is the object held in the table
     * itself.
     */
    public Vector getCertChain(String trustpointName) {
        return (Vector)tpChainTab.get(trustpointName);
    }

    /**
     * Only finds a chain whose first element has this certificate's ID.
     */
    public Vector getCertChain(Certificate cert) {
        return (Vector)certChainTab.get(cert.getUniqueID());
    }

    /**
     * Each chain becomes a new Certificate array, while the certificates in it stay shared. Chains
     * come out in Hashtable enumeration order, which is unspecified.
     */
    public Vector getCertChains() {
        Certificate[] chain = null;
        Vector chainVec = null;
        Vector chains = new Vector();

        Enumeration keys = certChainTab.keys();
        while (keys.hasMoreElements()) {
            chainVec = (Vector)certChainTab.get(keys.nextElement());
            chain = new Certificate[chainVec.size()];
            chainVec.toArray(chain);
            chains.addElement(chain);
        }
        return chains;
    }

    /**
     * Completeness is judged on the chain of the certificate's first trustpoint only; no
     * trustpoints, or no chain, gives false.
     */
    public boolean isCertChainComplete(Certificate cert) {
        String[] trustpoints = cert.getTrustpoints();

        if ((trustpoints == null) || (trustpoints.length == 0)) {
            return false;
        }
        Vector chain = getCertChain(cert.getTrustpoints()[0]);

        if ((chain == null) || (chain.size() == 0)) {
            return false;
        }

        /* drop the first certificate if it differs from cert */
        Certificate leaf = (Certificate)chain.elementAt(0);
        // The trustpoint chain may start with another certificate, such as the proxy. For example,
        // [proxy, sub, root] checked for sub becomes [sub, root]; only the first element is ever
        // dropped.
        if (!leaf.getCertificate().equals(cert.getCertificate())) {
            chain = new Vector(chain.subList(1, chain.size()));
        }
        return isCertChainComplete(chain);
    }

    /**
     * Returns null when no tracked certificate matches all three values.
     */
    public Certificate getCertificate(String issuerDN, 
                                      String serialNumber,
                                      String subjectDN) {
        String uniqueID = Certificate.getUniqueID(issuerDN, 
                                                      serialNumber, 
                                                      subjectDN);
        return (Certificate)certTab.get(uniqueID);
    }

    /* InputStream is currently not needed
     */
    public void accept(InputStream in) throws Exception {}

    public void accept(CmdValuesStream cvs) throws Exception
    {
        CmdValues cmd = null, subCmd = null;
        Vector chain = null;
        ConfigValues subCmds = null;
        Certificate cert = null;
        int numCmds; 
        String trustpoint = null;
        // certContext is true between a "certificate" subcommand and its "quit" line; isCA records
        // whether that subcommand carried the "ca" keyword.
        boolean certContext = false;
        boolean isCA = false;

        if (Debug.debugCertDM) {
            Log.println("Parsing running configuration");
        }
        while((cmd = cvs.read()) != null) {
            // Only crypto commands carrying a chain key are parsed; every other command is
            // skipped.
            if ((cmd.getCmdName().equals("crypto")) &&
                (cmd.containsKey("chain"))) {
                trustpoint = (String)cmd.getValue("trustpointName");
                if (Debug.debugCertDM) {
                    Log.println("Parsing " + trustpoint);
                }
                subCmds = cmd.getModeCmdsValues();
                // A trustpoint with no subcommands gets no tpChainTab entry, because the loop
                // continues before the put below.
                if (subCmds == null) {
                    continue;
                }
                numCmds = subCmds.numCmds();
                chain = new Vector();
                StringBuffer sb = null;
                for (int idx = 0; idx < numCmds; idx++) {
                    subCmd = subCmds.getCmdValues(idx);
                    // Each certificate subcommand starts a fresh text buffer for the certificate
                    // body that follows.
                    if (subCmd.getCmdName().equals("certificate")) {
                        certContext = true;
                        if (subCmd.containsKey("ca")) {
                            isCA = true;
                        }
                        sb = new StringBuffer();
                    } else if (certContext && 
                               subCmd.getCmdName().equals("extraCmd")) {
                        // A "quit" line ends the body; every other line is added to the buffer.
                        if (((String)subCmd.getValue("extraCmdValue")).trim().equals("quit")) {
                            /* End of certificate 
                             * Try to create Certificate object out of
                             * the hex-buffer just read in
                             */
                            try {
                                ByteArrayInputStream in 
                                    = new ByteArrayInputStream(sb.toString().getBytes());
                                cert= Certificate.decodeAsciiX509DER(in);
                                // A certificate listed under several trustpoints is decoded again
                                // but resolved to the single stored object, so trustpoints collect
                                // on one instance.
                                Certificate tmp = (Certificate)certTab.get(cert.getUniqueID());

                                if (tmp != null) {
                                    /* Certificate being reused 
                                     * Simply add the entry to the chain
                                     */
                                    cert = tmp;
                                } else {
                                    certTab.put(cert.getUniqueID(), cert);
                                    // isCA is set only on first sighting; a reused object keeps
                                    // the flag it was first given.
                                    cert.isCA = isCA;
                                    // Anything that is a CA or self-signed goes into caCertTab, so
                                    // a self-signed non-CA certificate can also act as an issuer.
                                    if (!cert.isCA && !cert.isSelfSigned) {
                                        /* Proxy Certificate */
                                        if (Debug.debugCertDM) {
                                            Log.println("Proxy Certificate " + cert.getSubjectName() +
                                                        (cert.isSelfSigned ? "" : " issued by " + cert.getIssuerName()));
                                        }
                                    } else {
                                        if (Debug.debugCertDM) {
                                            Log.println("CA Certificate " + cert.getSubjectName() +
                                                        (cert.isSelfSigned ? "" : " issued by " + cert.getIssuerName()));
                                        }
                                        caCertTab.put(cert.getSubjectName(), cert);
                                    }
                                }
                                cert.addTrustpoint(trustpoint);
                                // Uses this block's CA flag, not the stored one. A non-CA
                                // certificate is moved to the front when the chain already holds
                                // entries, and CA certificates are appended. For example, a ca
                                // block followed by a plain block gives [proxy, ca].
                                if (!isCA && (chain.size() > 0)) {
                                    chain.insertElementAt(cert, 0);
                                } else {
                                    chain.add(cert);
                                }
                            } catch (Exception ex) {
                                // A body that fails to decode is logged and left out of the chain;
                                // the flags below are still reset for the next block.
                                Log.printStackTrace(ex);
                            }
                            isCA = false;
                            certContext = false;
                        } else {
                            // Lines are rejoined with newlines so the decoder sees the body as it
                            // was written.
                            sb = sb.append((String)subCmd.getValue("extraCmdValue")).append('\n');
                        }
                    }
                }
                // Every parsed trustpoint gets an entry here, even one whose chain is empty.
                tpChainTab.put(trustpoint, chain);
                if (chain.size() > 0) {
                    Vector tmp = (Vector)certChainTab.get(((Certificate)chain.elementAt(0)).getUniqueID());
                    // When several trustpoints share a leaf, the longest chain is kept, and on a
                    // tie the one stored first stays.
                    if ((tmp == null) || (tmp.size() < chain.size())) {
                        certChainTab.put(((Certificate)chain.elementAt(0)).getUniqueID(), chain);
                    }
                }
            }
        }
        // The order matters: buildChain needs caCertTab to be complete, processCerts needs the
        // finished chains, and the state changes only after the counters exist.
        buildChain();
        processCerts();
        /* Notify observers about this model becoming constructed
         */
        changeState(ModelState.CONSTRUCTED);
    }

    
    /**
     * Buckets by remaining validity days: below 0 is INVALID, 0–10 critical, 11–20 major, 21–30
     * minor, and above 30 valid. For example, 15 days gives MAJOR. A certificate is never given
     * NO_CERT here.
     */
    public static int getStatus(Certificate cert) {
        int status = CERT_STATUS_NO_CERT;
        int validDays = cert.getValidDays();

        if (validDays < 0) {
            status = CERT_STATUS_INVALID;
        } else if (validDays <= 10) {
            status = CERT_STATUS_ALERT_CRITICAL;
        } else if (validDays <= 20) {
            status = CERT_STATUS_ALERT_MAJOR;
        } else if (validDays <= 30) {
            status = CERT_STATUS_ALERT_MINOR;
        } else {
            status = CERT_STATUS_VALID;
        }
        return status;
    }

    /**
     * Because getStatus never returns NO_CERT, the default text stays only in that unreachable
     * case.
     */
    public static String getStatusDescr(Certificate cert) {
        int status = getStatus(cert);
        String descr = "No Certificate";

        switch (status) {
            case CERT_STATUS_NO_CERT:
                /* No info available 
                 * Use default value
                 */
                break;

            case CERT_STATUS_ALERT_CRITICAL:
            case CERT_STATUS_ALERT_MAJOR:
            case CERT_STATUS_ALERT_MINOR:
                descr = "";
                int validDays = cert.getValidDays();

                // With 0 days left the "Expires in" part is left out, leaving just "Valid until
                // ...". With 1 day the text is "Expires in 1 day. Valid until ...".
                if (validDays > 0) {
                    descr = "Expires in " + validDays;
                    if (validDays == 1) {
                        descr += " day. ";
                    } else {
                        descr += " days. ";
                    }
                }
                descr = descr + "Valid until " +
                        cert.getExpiryDate().toString();
                break;

            case CERT_STATUS_INVALID:
                // An INVALID certificate either has expired or is not yet valid; hasExpired tells
                // these apart.
                if (cert.hasExpired()) {
                    descr = "Expired on " +
                            cert.getExpiryDate().toString();
                } else {
                    descr = "Valid after " +
                            cert.getValidStartDate().toString();
                }
                break;

            case CERT_STATUS_VALID:
                descr = "Valid until " + cert.getExpiryDate().toString();
                break;

            default:
                break;
        }
        return descr;
    }

    /**
     * Complete means the chain is non-empty, its last element is self-signed, and no member is
     * INVALID. Chains with expiry alerts still count as complete.
     */
    public static boolean isCertChainComplete(Vector chain) {
        int chainLen = 0;

        if ((chain == null) || ((chainLen = chain.size()) == 0)) {
            return false;
        }
        Certificate cert = (Certificate)chain.elementAt(chainLen - 1);
        
        if (!cert.isSelfSigned) {
            return false;
        }
        if (getCertStatusForChain(chain) == CERT_STATUS_INVALID) {
            return false;
        }
        return true;
    }

    /**
     * Returns the worst status in the chain, for example VALID, MINOR and CRITICAL give CRITICAL.
     * A null or empty chain gives NO_CERT.
     */
    public static int getCertStatusForChain(Vector chain) {
        int chainStatus = CERT_STATUS_NO_CERT;
        int chainLen = 0;

        if ((chain == null) || ((chainLen = chain.size()) == 0)) {
            return chainStatus;
        }
        int certStatus = CERT_STATUS_NO_CERT;
        for (int idx = 0; idx < chainLen; idx++) {
            certStatus = getStatus((Certificate)chain.elementAt(idx));
            if (certStatus > chainStatus) {
                chainStatus = certStatus;
            }
        }
        return chainStatus;
    }

    /* Process array of Certificate objects to
     * figure out statistical and constraint related
     * information like number of invalid certificates,
     * expiry alerts, etc.
     */
    public void processCerts() {
        final int DAYS_IN_WEEK = 7;
        Calendar cal = Calendar.getInstance();
        int daysCurrWeek = 0;
        int daysNextWeek = 0;
        int daysWeek3 = 0;
        int daysWeek4 = 0;
        // Both values are remapped to a Sunday-first scale of 1 to 7 by getDayVal.
        int firstDayOfWeek = getDayVal(cal.getFirstDayOfWeek());
        int today = getDayVal(cal.get(Calendar.DAY_OF_WEEK));

        // Days left in the current week after today. With Sunday first and today Wednesday,
        // (7-4+0)%7 = 3, so validDays 0–3 fall in this week, 4–10 next week, 11–17 week 3 and
        // 18–24 week 4. On Saturday the value is 0, so only certificates expiring today count for
        // this week.
        daysCurrWeek = (DAYS_IN_WEEK - today + (firstDayOfWeek - 1)) % DAYS_IN_WEEK;
        daysNextWeek = daysCurrWeek + DAYS_IN_WEEK;
        daysWeek3 = daysNextWeek + DAYS_IN_WEEK;
        daysWeek4 = daysWeek3 + DAYS_IN_WEEK;

        // Every counter is recomputed from certTab on each call, so repeated calls do not double
        // count.
        Enumeration certKeys = certTab.keys();
        Certificate cert = null;
        Vector chain = null;
        int validDays = 0;

        /* Clear all counters */
        clearCounters();

        while (certKeys.hasMoreElements()) {
            cert = (Certificate)certTab.get(certKeys.nextElement());

            // An invalid certificate is counted by type and skips both the chain check and the
            // expiry buckets.
            if (!cert.isValid()) {
                numInvalidCerts++;
                if (cert.isCA) {
                    numInvalidCACerts++;
                } else {
                    numInvalidSSLCerts++;
                }
                continue;
            }
            numCerts++;
            if (cert.isCA) {
                numValidCACerts++;
            } else {
                numValidSSLCerts++;
                // A proxy with no chain stored under its own ID gets null here, and so counts as
                // incomplete.
                chain = getCertChain(cert);
                if (isCertChainComplete(chain)) {
                    numSSLCertChainsComplete++;
                } else {
                    numSSLCertChainsIncomplete++;
                }
            }
            validDays = cert.getValidDays();
            // Negative day counts, and counts past the fourth week, fall into no bucket.
            if ((validDays >= 0) && (validDays <= daysCurrWeek)) {
                expiryCurrentWeek++;
            } else if ((validDays > daysCurrWeek) && (validDays <= daysNextWeek)) {
                expiryNextWeek++;
            } else if ((validDays > daysNextWeek) && (validDays <= daysWeek3)) {
                expiryWeek3++;
            } else if ((validDays > daysWeek3) && (validDays <= daysWeek4)) {
                expiryWeek4++;
            }
        }
    }

    private void clearCounters() {
        numCerts = 0;
        numInvalidCerts = 0;
        numInvalidCACerts = 0;
        numInvalidSSLCerts = 0;
        numValidCACerts = 0;
        numValidSSLCerts = 0;
        numSSLCertChainsComplete = 0;
        numSSLCertChainsIncomplete = 0;
        expiryCurrentWeek = 0;
        expiryNextWeek = 0;
        expiryWeek3 = 0;
        expiryWeek4 = 0;
    }

    /* Track newly added trustpoint
     */
    public void addTrustpoint(Trustpoint tp) {
        String[] trustpoints = null;
        Certificate cert = null;
        boolean isCertAdded = false;
        Vector chain = null;

        try {
            /* add CA certificate, if any */
            cert = tp.getCACertificate();
            // The CA is added first so that the proxy's addCert can find its issuer in caCertTab
            // and copy the CA's chain.
            if (cert != null) {
                addCert(cert, tp);
                isCertAdded = true;
                chain = (Vector)certChainTab.get(cert.getUniqueID());
            }

            /* add proxy certificate */
            cert = tp.getProxyCertificate();
            if (cert != null) {
                addCert(cert, tp);
                isCertAdded = true;
                // When both certificates exist, the proxy's chain replaces the CA's chain as the
                // trustpoint chain.
                chain = (Vector)certChainTab.get(cert.getUniqueID());
            }

            // A trustpoint with neither certificate leaves tpChainTab and its own chain unchanged.
            if (chain != null) {
                tpChainTab.put(tp.getName(), chain);
                tp.setCertChain(chain);
            }

            /* Certificate count may have changed, so
             * re-process all the certificates
             */
            if (isCertAdded) {
                // Counters are rebuilt whenever a certificate was passed in, even if it was
                // already tracked.
                processCerts();
            }
        } catch (Exception e) { Log.printStackTrace(e); }
        return;
    }

    public void addCert(Certificate cert, Trustpoint tp) {
        /* Start tracking this certificate */
        try {
            String ID = cert.getUniqueID();
            Vector chain = new Vector();

            // A new certificate gets its own chain: itself followed by its issuer's stored chain,
            // or just the issuer when that has no chain. For example, proxy P issued by Sub, with
            // Sub stored as [Sub, Root], gives [P, Sub, Root]. If the issuer is not in caCertTab,
            // the chain is just [P].
            if ((Certificate)certTab.get(ID) == null) {
                certTab.put(ID, cert);
                if (cert.isCA) {
                    caCertTab.put(cert.getSubjectName(), cert);
                }

                /* Add this certificate to the chain */
                chain.addElement(cert);
                if (!cert.isSelfSigned) {
                    Certificate issuer = (Certificate)caCertTab.get(cert.getIssuerName());

                    if (issuer != null) {
                        Vector issuerChain = (Vector)certChainTab.get(issuer.getUniqueID());

                        if (issuerChain != null) {
                            // Copies the issuer chain's elements into a new Vector, so later
                            // changes to the issuer's chain do not reach this one.
                            chain.addAll(issuerChain);
                        } else {
                            chain.addElement(issuer);
                        }
                    }
                }
                certChainTab.put(ID, chain);
            } else {
                /* Certificate already present 
                 * Just update the trustpoint reference
                 */
                cert = (Certificate)certTab.get(ID);
                // An already tracked certificate keeps its chain; only the trustpoint name is
                // added to it.
                cert.addTrustpoint(tp.getName());
            }
        } catch (Exception e) { Log.printStackTrace(e); }
    }

    /* Track deletion of a trustpoint
     */
    public void deleteTrustpoint(Trustpoint tp) {
        String[] trustpoints = null;
        Certificate cert = null;
        boolean isCertDeleted = false;

        try {
            // The trustpoint's chain entry is dropped first, whatever happens to its certificates.
            tpChainTab.remove(tp.getName());

            /* remove proxy certificate */
            cert = tp.getProxyCertificate();
            if (cert != null) {
                trustpoints = cert.getTrustpoints();

                /* remove proxy certificate only if
                 * it's not being used by any other
                 * trustpoint
                 */
                if ((trustpoints == null) || (trustpoints.length == 0)) {
                    deleteCert(cert);
                }
                // Set whenever the trustpoint had this certificate, so counters are rebuilt even
                // if nothing was deleted.
                isCertDeleted = true;
            }

            /* remove CA certificate, if any */
            cert = tp.getCACertificate();
            if (cert != null) {
                trustpoints = cert.getTrustpoints();

                /* remove CA certificate only if
                 * it's not being used by any other
                 * trustpoint
                 */
                if ((trustpoints == null) || (trustpoints.length == 0)) {
                    deleteCert(cert);
                }
                isCertDeleted = true;
            }
            /* Certificate count may have changed, so
             * re-process all the certificates
             */
            if (isCertDeleted) {
                processCerts();
            }
        } catch (Exception e) { Log.printStackTrace(e); }
        return;
    }

    public void deleteCert(Certificate cert) {
        /* Stop tracking this certificate */
        try {
            String ID = cert.getUniqueID();

            // The certificate is removed from all three tables before listeners hear of it, so
            // they see the model without it.
            certChainTab.remove(ID);
            certTab.remove(ID);
            caCertTab.remove(cert.getSubjectName());

            // Listeners are called in registration order. An exception from one skips the rest and
            // is logged by the catch below.
            notifyDeletion(cert);
        } catch (Exception e) { Log.printStackTrace(e); }
    }

    /* build certificate chains for trustpoints */
    void buildChain() {
        Enumeration chainKeys = tpChainTab.keys();
        Vector chain = null;
        Certificate cert = null;
        int chainLen = 0;
        String issuer = null;
        
        // Each trustpoint chain is extended in place from its last element by looking up issuer
        // names in caCertTab. The walk stops at a self-signed certificate or at an issuer that is
        // not found. For example, [P, Sub], with Sub issued by a self-signed Root, becomes [P,
        // Sub, Root].
        while (chainKeys.hasMoreElements()) {
            try {
                chain = (Vector)tpChainTab.get(chainKeys.nextElement());
                chainLen = chain.size();
                if (chainLen == 0) {
                    continue;
                }

                cert = (Certificate)chain.elementAt(chainLen - 1);
                if (Debug.debugCertDM) {
                    Log.println("\nBuilding chain for " + cert.getSubjectName());
                }
                while ((cert != null) && !cert.isSelfSigned) {
                    issuer = cert.getIssuerName();

                    /* Check if the issuer is present */
                    cert = (Certificate)caCertTab.get(issuer);
                    if (cert != null) {
                        if (Debug.debugCertDM) {
                            Log.println(" Found " + issuer);
                        }
                        chain.addElement(cert);
                    } else {
                        if (Debug.debugCertDM) {
                            Log.println(" " + issuer + " not found");
                        }
                    }
                }
                // Stores the chain under its first certificate's ID, overwriting whatever accept
                // stored for that leaf.
                certChainTab.put(((Certificate)chain.elementAt(0)).getUniqueID(), chain);
            } catch (Throwable ex) { Log.printStackTrace(ex); }
        }
    }
    
    /**
     * Maps Calendar day constants to 1 (Sunday) through 7 (Saturday), and any other value to 0.
     * processCerts depends on this scale for its week arithmetic.
     */
    private static int getDayVal(int dayOfWeek) {
        int value = 0;
        switch (dayOfWeek) { 
            case Calendar.SUNDAY:
                value = 1;
                break;

            case Calendar.MONDAY:
                value = 2;
                break;

            case Calendar.TUESDAY:
                value = 3;
                break;

            case Calendar.WEDNESDAY:
                value = 4;
                break;

            case Calendar.THURSDAY:
                value = 5;
                break;

            case Calendar.FRIDAY:
                value = 6;
                break;

            case Calendar.SATURDAY:
                value = 7;
                break;
        }
        return value;
    }

    public void print() {
        Log.println("\nCertificate Model");
        Log.println("{");
        // The total is valid plus invalid, since numCerts holds only valid certificates.
        Log.println("  Total Certificates "
            + (numCerts + numInvalidCerts) 
            + " { valid: " 
            + numCerts 
            + ", invalid: " 
            + numInvalidCerts
            + " }");
        Log.println("  CA    { valid: " + numValidCACerts + ", invalid: " + numInvalidCACerts + " }");
        Log.println("  Proxy { valid: " + numValidSSLCerts + ", invalid: " + numInvalidSSLCerts + " }");
        Log.println("  Chain { complete: " + numSSLCertChainsComplete + ", incomplete: " + numSSLCertChainsIncomplete + " }");
        Log.println("  Expiry Dashboard { This Week: " 
            + expiryCurrentWeek
            + ", Next Week: "
            + expiryNextWeek
            + ", Week 3: "
            + expiryWeek3
            + ", Week 4: "
            + expiryWeek4
            + " }");
        Log.println("}\n");
    }

    public void addCertificateChangeListener(CertificateModelListenerIf listener) {
        // Vector allows duplicates, so a listener added twice is notified twice; removal drops the
        // first match only.
        listeners.addElement(listener);
    }

    public void removeCertificateChangeListener(CertificateModelListenerIf listener) {
        listeners.removeElement(listener);
    }

    public void notifyDeletion(Certificate cert) {
        // The count is read once, before the loop, and each listener's certDeleted gets the
        // removed certificate.
        int count = listeners.size();
        CertificateModelListenerIf listener = null;

        for (int idx = 0; idx < count; idx++) {
            listener = (CertificateModelListenerIf)listeners.elementAt(idx);
            listener.certDeleted(cert);
        }
    }
    public int getCertCount() {
        // This and the getters below return the values from the latest processCerts run.
        return numCerts;
    }
    public int getInvalidCertCount() {
        return numInvalidCerts;
    }
    public int getCompleteSSLCertChainCount() {
        return numSSLCertChainsComplete;
    }
    public int getIncompleteSSLCertChainCount() {
        return numSSLCertChainsIncomplete;
    }
    public int getValidCACertCount() {
        return numValidCACerts;
    }
    public int getInvalidCACertCount() {
        return numInvalidCACerts;
    }
    public int getInvalidSSLCertCount() {
        return numInvalidSSLCerts;
    }
    public int getValidSSLCertCount() {
        return numValidSSLCerts;
    }
    public int getExpiryCountCurrentWeek() {
        return expiryCurrentWeek;
    }
    public int getExpiryCountNextWeek() {
        return expiryNextWeek;
    }
    public int getExpiryCountWeek3() {
        return expiryWeek3;
    }
    public int getExpiryCountWeek4() {
        return expiryWeek4;
    }
}
