package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVPair;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVRecord;
import com.cisco.nm.dice.pkgs.features.pki.utils.RecordParser;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class TrustpointModel.
 */
public class TrustpointModel extends ModelController implements Serializable, ShowRunResponseHandlerIf, CliResponseHandlerIf {
	
	/** The Constant SORT_CERT_STATUS. */
	public static final int SORT_CERT_STATUS = 1;
    
    /** The Constant SORT_NAME. */
    public static final int SORT_NAME = 2;
    
    /** The Constant SORT_EXPIRY. */
    public static final int SORT_EXPIRY = 3;
    
    /** The Constant SORT_KEY_LENGTH. */
    public static final int SORT_KEY_LENGTH = 4;
    
    /** The Constant SORT_CA_NAME. */
    public static final int SORT_CA_NAME = 5;
    
    /** The Constant SORT_SUBJECT_NAME. */
    public static final int SORT_SUBJECT_NAME = 6;

    /** The _backup. */
    public transient TrustpointModel _backup;
    
    /** The certificate dm. */
    public transient CertificateModel _certDM;
    
    /** The env. */
    public transient Env env;
    
    /** The trustpoints. */
    Vector trustpoints;
    
    /** The trustpoint tab. */
    Hashtable trustpointTab;
    
    /** The trustpoint deletions. */
    Vector trustpointDeletions;
    
    /** The trustpoint deletions tab. */
    Hashtable trustpointDeletionsTab;
        
    /** The default grouping. */
    TrustpointGrouping defaultGrouping;
    
    /** The listeners. */
    private transient Vector listeners = new Vector();
    
    /** The cli impl. */
    transient TrustpointCLIImpl _cliImpl;

    /**
     * Instantiates a new trustpoint model.
     *
     * @param e the environment
     */
    public TrustpointModel(Env e) {
        // The Vector keeps order and the Hashtable indexes the same trustpoints by name, so every
        // add and remove updates both. The deletion pair follows the same rule.
        trustpoints = new Vector();
        trustpointTab = new Hashtable();
        trustpointDeletions = new Vector();
        trustpointDeletionsTab = new Hashtable();
        env = e;
        // The grouping carries over from this device's previous trustpoint model, or is null if
        // there is none.
        initDefaultGrouping(e.getDevice());
	}

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#nofInitialRequests()
     */
    protected int nofInitialRequests() {
        return 1;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#init()
     */
    public void init() throws Exception {
        if (Debug.debugTrustpointDM) {
            Log.println("Trustpoint Model: init()");
        }

        env.waitForInitModels(ModelState.CONSTRUCTED);

        // Must exist before the running-config request below, whose handler parses through it.
        _cliImpl = new TrustpointCLIImpl(env);
        
        // accept(CmdValuesStream) fills the trustpoint list during this request. Waiting here
        // ensures updateDependencies sees the full list.
        Request req = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        req.waitForCompletion();

        updateDependencies();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.transport.CliResponseHandlerIf#accept(java.io.InputStream)
     */
    public void accept(InputStream in) throws Exception {
        // These constants are the indexes of the matching certUsage labels.
        final int CA = 0;
        final int SSL              = 1;
        final int RA_ENCRYPTION    = 2;
        final int RA_SIGNATURE     = 3;
        final String[] certUsage = {
                "CA Certificate",
                "Certificate",
                "RA KeyEncipher Certificate",
                "RA Signature Certificate"
                };

        NVRecord records;
        Vector certs = null;
        int count = 0;
        NVPair cert = null, tmp;
        int usage;
        String status;
        String cdp;
        String[] trustpoints;

        if (Debug.debugTrustpointDM)
            Log.println("Parsing show crypto ca certificate");

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        records = RecordParser.parse(reader, "    ", ": ");

        if (Debug.debugTrustpointDM)
            Log.println("Processing Certificates");

        certs = records.getNVPairs();
        // With no certificates the model still moves to CONSTRUCTED, so code waiting on that state
        // is not left blocked.
        if (certs == null || (count = certs.size()) == 0) {
            changeState(ModelState.CONSTRUCTED);
            if (Debug.debugTrustpointDM)
                Log.println("No Certificates");
            return;
        }

        // Each record is one certificate. A record without an Associated Trustpoint is skipped.
        // One certificate may name several space-separated trustpoints, and all of them are
        // updated. A failing record is logged and the rest still processed.
        for (int idx = 0; idx < count; idx++) {
            trustpoints = null;
            status = "";
            cdp = null;
            usage = -1;

            cert = (NVPair)certs.elementAt(idx);
            try {
                tmp = cert.getSubNVPair("Associated Trustpoint", false, true);
                if (tmp == null || tmp.value == null)
                    continue;
                trustpoints = DMHelper.getTokens(tmp.value, " ");

                tmp = cert.getSubNVPair("Status", false, true);
                if (tmp != null)
                    status = tmp.value;
    
                tmp = cert.getSubNVPair("CRL Distribution Point", false, true);
                if (tmp != null && tmp.getSubNVPairs() != null) {
                    Vector nvpairs = tmp.getSubNVPairs().getNVPairs();
                    cdp = "";
                    // The CDP is the names of the sub-entries, each ending in a newline. For
                    // example, two points a and b give "a\nb\n".
                    for (int idx1=0; idx1 < nvpairs.size(); idx1++)
                        cdp += ((NVPair)nvpairs.elementAt(idx1)).name + "\n";
                }

                // The usage index is the certUsage entry whose lowercase text prefixes the record
                // name, or -1. A -1 matches neither CA nor SSL, so such a record changes nothing.
                for (int idx2=0; idx2 < certUsage.length; idx2++) {
                    if (cert.name.startsWith(certUsage[idx2].toLowerCase()))
                        usage = idx2;
                }
                
                for (int idx2=0; idx2 < trustpoints.length; idx2++) {
                    Trustpoint tp = getTrustpoint(trustpoints[idx2]);
                    // Only an SSL certificate whose status contains "pending", in any case, marks
                    // enrollment pending.
                    if (usage == SSL && status.toLowerCase().indexOf("pending") != -1) {
                        tp.enrollmentState = EnrollmentState.ENROLLMENT_PENDING;
                        if (Debug.debugTrustpointDM)
                            Log.println(tp.name + " enrollment is pending");
                    }

                    if (cdp != null) {
                        // The CDP is stored only on a certificate the trustpoint already holds; it
                        // never creates one.
                        if (usage == CA && tp.caCert != null) {
                            tp.caCert.cdp = cdp;
                            if (Debug.debugTrustpointDM)
                                Log.println(tp.name + " CA Certificate CDP is " + cdp);
                        } else if (usage == SSL && tp.sslCert != null) {
                            tp.sslCert.cdp = cdp;
                            if (Debug.debugTrustpointDM)
                                Log.println(tp.name + " Certificate CDP is " + cdp);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.printStackTrace(ex);
            }
        }
        changeState(ModelState.CONSTRUCTED);
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.transport.ShowRunResponseHandlerIf#accept(com.cisco.nm.dice.transport.CmdValuesStream)
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cmd = null;
        Trustpoint trustpoint = null;
        
        try {
            if (Debug.debugTrustpointDM)
                Log.println("Trustpoint Model: Parsing running configuration");
            
            // An exception ends parsing, but trustpoints already read are kept.
            while ((cmd = cvs.read()) != null) {
                if (cmd.getCmdName().equals("crypto") && cmd.containsKey("trustpoint")) {
                    trustpoint = _cliImpl.parse(cmd);
                    trustpoints.addElement(trustpoint);
                    trustpointTab.put(trustpoint.name, trustpoint);
                }
            }
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
        
        if (Debug.debugTrustpointDM)
            Log.println("Trustpoint Model: Done");
    }

    /**
     * Update dependencies.
     *
     * @throws Exception the exception
     */
    void updateDependencies() throws Exception {
        Trustpoint trustpoint = null;
        try {
            // The Class is resolved once and cached in the static field. A missing class surfaces
            // as NoClassDefFoundError.
            CertificateModel certModel = (CertificateModel)_device.getModel(certificateModelClass == null ? (certificateModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel")) : certificateModelClass);
            KeyPairModel keypairModel = (KeyPairModel)_device.getModel(keyPairModelClass == null ? (keyPairModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel")) : keyPairModelClass);
            CertificateMapModel certMapModel = (CertificateMapModel)_device.getModel(certificateMapModelClass == null ? (certificateMapModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel")) : certificateMapModelClass);

            // Each dependent model must be CONSTRUCTED before its certificates, key pairs or maps
            // are looked up by name.
            certModel.waitForState(ModelState.CONSTRUCTED);
            keypairModel.waitForState(ModelState.CONSTRUCTED);
            certMapModel.waitForState(ModelState.CONSTRUCTED);

            int numTrustpoints = trustpoints.size();
            Vector chain = null;
            Certificate cert = null;
            RSAKeyPair keypair = null;
    
            for (int idx=0; idx < numTrustpoints; idx++) {
                // Set Certificate Chain
                trustpoint = (Trustpoint)trustpoints.elementAt(idx);
                chain = certModel.getCertChain(trustpoint.name);
                trustpoint.setCertChain(chain);
                
                // Set RSA Key Pair
                if (trustpoint.keyPair != null) {
                    // The key pair is matched by name in the key pair model. The two sides are
                    // then linked both ways.
                    keypair = keypairModel.getKeyPair(trustpoint.keyPair.name);
                    if (keypair != null) {
                        trustpoint.setRSAKeyPair(keypair);
                        keypair.addTrustpoint(trustpoint);
                    }
                }
    
                // Set Certificate Map
                CertificateMap certMap = trustpoint.getCertificateMap(_device);
                if (certMap != null) {
                    // The trustpoint's own map is replaced by the model's instance of the same
                    // name, then linked both ways. An unknown name leaves the trustpoint
                    // unchanged.
                    certMap = certMapModel.getCertificateMap(certMap.getName());
                    if (certMap != null) {
                        trustpoint.setCertificateMap(certMap, _device);
                        certMap.addTrustpoint(trustpoint);
                    }
                }
            }
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
        // This model reaches CONSTRUCTED only when the handler for this certificate listing runs,
        // and nothing waits for it here. The request is sent even if the dependency wiring above
        // stopped on an exception.
        _device._dc.enqRequest(new CliRequest(this, "show crypto " + _cliImpl._pkiCmdToken + " certificate", 300).setHandler(this));
        
        if (Debug.debugTrustpointDM)
            Log.println("Trustpoint Model: CONSTRUCTED");
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#print()
     */
    public void print() {

        Vector ca;

        Log.println("\n-----Trustpoints--------------------------");

        Log.println("\n-----Trustpoints Sorted by Name-----------");

        Log.println("\n-----Trustpoints Sorted by Key Length-----");

        Log.println("\n-----Trustpoints Sorted by Status---------");

        Log.println("\n-----Trustpoints Sorted by CA-------------");

        Log.println("\n-----Trustpoints Sorted by Subject--------");

        Log.println("\n-----Trustpoints Grouped by CA------------");
        ca = getTrustpointsByCA();
        for (int idx=0; idx < ca.size(); idx++)
            Log.println(((CA)ca.elementAt(idx)).name);
    }

    /**
     * Prints the names.
     *
     * @param trustpoints the trustpoints
     */
    public static void printNames(Vector trustpoints) {
        Trustpoint tp;
        for (int idx = 0; idx < trustpoints.size(); idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            Log.println(tp.name + ",");
        }
        Log.println();
    }
    
    /**
     * Prints the key length.
     *
     * @param trustpoints the trustpoints
     */
    public static void printKeyLength(Vector trustpoints) {
        Trustpoint tp;
        for (int idx = 0; idx < trustpoints.size(); idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            if (tp.keyPair != null)
                Log.println("" + tp.keyPair.keySize + ",");
            else
                Log.println("0,");
        }
        Log.println();
    }
    
    /**
     * Prints the trustpoints.
     *
     * @param trustpoints the trustpoints
     */
    public static void print(Vector trustpoints) {
        Log.println("\nTrustpoint Model");
        Log.println("{");
        for (int idx = 0; idx < trustpoints.size(); idx++) {
            Trustpoint tp = (Trustpoint)trustpoints.elementAt(idx);
            tp.print();
        }
        Log.println("}\n");
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#generateDelivery()
     */
    protected void generateDelivery() {
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        Trustpoint tp = null;
        int count = trustpointDeletions.size();

        // All delete commands enter the delivery before any add or change command.
        for (int idx = 0; idx < count; idx++) {
            tp = (Trustpoint)trustpointDeletions.elementAt(idx);
            cfg.addCmdValues(_cliImpl.generateDeleteCfg(tp));
        }

        CmdValues cmd = null;
        
        count = trustpoints.size();
        for (int idx = 0; idx < count; idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            cmd = null;
            // A trustpoint whose first setup task is an SSL certificate-and-key import emits
            // import commands. Every other trustpoint is generated against its backup copy of the
            // same name, which is null when absent.
            if (tp._operations != null && tp._operations._tasks != null && tp._operations._tasks[0] == TrustpointSetupTaskType.IMPORT_SSL_CERT_AND_KEY) {
                try { cmd = _cliImpl.generateImportCfg(tp, tp._operations._externalPKI); } catch (Exception e) { Log.printStackTrace(e); }
            } else {
                cmd = _cliImpl.generateCfg(tp, getTrustpointBackup(tp.name));
            }
            if (cmd != null) cfg.addCmdValues(cmd);
        }
    }

    /**
     * Adds the trustpoint.
     *
     * @param tp the tp
     * @throws DiceException the dice exception
     */
    public void addTrustpoint(Trustpoint tp) throws DiceException {
        // A duplicate name throws before anything changes.
        if (getTrustpoint(tp.name) != null)
            throw new DiceException("Trustpoint " + tp.name + " already exists.");
        
        trustpoints.addElement(tp);
        trustpointTab.put(tp.name, tp);
        
        if (tp.keyPair != null) {
            KeyPairModel keypairDM = (KeyPairModel)_device.getModel(keyPairModelClass == null ? (keyPairModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel")) : keyPairModelClass);
            RSAKeyPair keypair = keypairDM.getKeyPair(tp.keyPair.name);
            if (keypair != null) {
                keypair.addTrustpoint(tp);
            }
        }
        
        // The certificate model is told only when enrollType is 1.
        if (tp.enrollType == Trustpoint.ENROLL_IMPORT)
            _certDM.addTrustpoint(tp);
    }
    
    /**
     * Delete trustpoint.
     *
     * @param name the name
     */
    public void deleteTrustpoint(String name) {
        KeyPairModel model;
        RSAKeyPair keypair;

        Trustpoint tp = getTrustpoint(name);
        if (tp != null) {
            trustpoints.removeElement(tp);
            trustpointTab.remove(name);

            // A trustpoint missing from the backup is not on the device yet, so it is not queued
            // for deletion.
            // Save the trustpoint for deletion.
            if (getTrustpointBackup(name) != null && trustpointDeletionsTab.get(tp.name) == null) {
                trustpointDeletions.addElement(tp);
                trustpointDeletionsTab.put(tp.name, tp);
            }
    
            // Disassociate Key Pair with the trustpoint
            if (tp.keyPair != null) {
                model = (KeyPairModel)_device.getModel(keyPairModelClass == null ? (keyPairModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel")) : keyPairModelClass);
                keypair = model.getKeyPair(tp.keyPair.name);
                if (keypair != null)
                    keypair.removeTrustpoint(tp);
            }
    
            // Disassociate Certificate Map with the trustpoint
            CertificateMap certMap = tp.getCertificateMap(_device);
            if (certMap != null)
                certMap.removeTrustpoint(tp);

            // With an SSL certificate both certificates drop the name. A CA-only trustpoint trims
            // the chain from all remaining trustpoints when its CA certificate reports a count of
            // 0. Failures here are logged; the removal above and the queued deletion stay in
            // effect.
            try {
                if (tp.sslCert != null) {
                    tp.sslCert.removeTrustpoint(tp.name);
                    if (tp.caCert != null) tp.caCert.removeTrustpoint(tp.name);
                } else if (tp.caCert != null) {
                    int certCount = tp.caCert.removeTrustpoint(tp.name);
                    if (certCount == 0) removeCertChain(tp.caCert);
                }

                _certDM.deleteTrustpoint(tp);
            }
            catch (Throwable ex) {
                Log.printStackTrace(ex);
            }
        }
    }
    
    /**
     * Removes the cert chain.
     *
     * @param caCert the ca cert
     */
    public void removeCertChain(Certificate caCert) {
        int tpCount = trustpoints.size();
        Trustpoint tp = null;
        int certIdx = 0;

        for (int idx=0; idx < tpCount; idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);;
            if (tp.certChain != null) {
                certIdx = tp.certChain.indexOf(caCert);
                if (certIdx != -1) {
                    // Removes the CA certificate and everything after it, working from the end so
                    // indexes stay valid. For example, chain [A,B,C] with caCert B becomes [A] and
                    // is marked incomplete.
                    for (int idx2 = tp.certChain.size()-1; idx2 >= certIdx; idx2--) {
                        tp.certChain.removeElementAt(idx2);
                        tp.certChainComplete = false;
                    }
                }
            }
        }
    }

    /**
     * Checks if is deleted.
     *
     * @param name the name
     * @return true, if is deleted
     */
    public boolean isDeleted(String name) {
        return trustpointDeletionsTab.get(name) != null;
    }

    /**
     * Gets the trustpoint.
     *
     * @param name the name
     * @return the trustpoint
     */
    public Trustpoint getTrustpoint(String name) {
        Trustpoint tp = (Trustpoint)trustpointTab.get(name);
        return tp;
    }

    /**
     * Gets the trustpoint backup.
     *
     * @param name the name
     * @return the trustpoint backup
     */
    public Trustpoint getTrustpointBackup(String name) {
        Trustpoint tp = null;
        if (_backup != null)
            tp = _backup.getTrustpoint(name);
        return tp;
    }

    /**
     * Gets the trustpoints.
     *
     * @return the trustpoints
     */
    public Vector getTrustpoints() {
        // Returns the live list, so changes to it change the model directly.
        return trustpoints;
    }
   
    /**
     * Gets the trustpoints.
     *
     * @param names the names
     * @return the trustpoints
     */
    public Vector getTrustpoints(Vector names) {
        // Unknown names are skipped, and the result follows the order of names.
        Trustpoint tp = null;
        Vector trustpoints = new Vector();
        int count = names.size();
        
        for (int idx=0; idx < count; idx++) {
            tp = getTrustpoint((String)names.elementAt(idx));
            if (tp != null)
                trustpoints.addElement(tp);
        } 
        
        return trustpoints;
    }
    
    /**
     * Gets the trustpoints backup.
     *
     * @return the trustpoints backup
     */
    public Vector getTrustpointsBackup() {
        // Returns a copy, which is empty when there is no backup.
        Vector backup = new Vector();
        if (_backup != null)
            backup.addAll(_backup.trustpoints);
        return backup;
    }

    /**
     * Gets the CA trustpoints.
     *
     * @return the CA trustpoints
     */
    public Vector getCATrustpoints() {
        Vector caTrustpoints = new Vector();
        int tpCount = trustpoints.size();
        Trustpoint tp = null;

        for (int idx=0; idx < tpCount; idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            // CA trustpoints with CA certificate status 5 are excluded. The result is sorted by
            // name, ascending.
            if (tp.isCATrustpoint() && tp.getCACertStatus() != CertificateModel.CERT_STATUS_INVALID)
                caTrustpoints.addElement(tp);
        }
        return sortTrustpoints(caTrustpoints, SORT_NAME, true);
    }
    
    /**
     * Gets the proxy trustpoints.
     *
     * @param onlyValid the only valid
     * @return the proxy trustpoints
     */
    public Vector getProxyTrustpoints(boolean onlyValid) {
        Vector proxyTrustpoints = new Vector();
        Trustpoint tp = null;
        int count = trustpoints.size();
        
        for (int idx = 0; idx < count; idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            if (tp.isProxyTrustpoint() && (!onlyValid || tp.isValid()))
                proxyTrustpoints.addElement(tp);
        }
        
        return proxyTrustpoints;
    }
    
    /**
     * Gets the exportable.
     *
     * @param onlyValid the only valid
     * @return the exportable
     */
    public Vector getExportable(boolean onlyValid) {
        Trustpoint tp = null;
        Vector expTrustpoints = new Vector();
        Vector proxyTrustpoints = getProxyTrustpoints(onlyValid); 
        int count = proxyTrustpoints.size();

        for (int idx = 0; idx < count; idx++) {
            tp = (Trustpoint)proxyTrustpoints.elementAt(idx);
            if (tp.isExportable() && (!onlyValid || tp.isValid()))
                expTrustpoints.addElement(tp);
        }
        return expTrustpoints;
    }
    
    /**
     * Gets the trustpoints sorted by name.
     *
     * @return the trustpoints sorted by name
     */
    public Vector getTrustpointsSortedByName() {
        return sortTrustpoints(getTrustpoints(), SORT_NAME, true);
    }
    
    /**
     * Gets the trustpoints sorted by cert status.
     *
     * @return the trustpoints sorted by cert status
     */
    public Vector getTrustpointsSortedByCertStatus() {
        return sortTrustpoints(getTrustpoints(), SORT_CERT_STATUS, false);
    }
    
    /**
     * Gets the trustpoints sorted by expiry.
     *
     * @return the trustpoints sorted by expiry
     */
    public Vector getTrustpointsSortedByExpiry() {
        return sortTrustpoints(getTrustpoints(), SORT_EXPIRY, true);
    }
    
    /**
     * Gets the trustpoints sorted by key length.
     *
     * @return the trustpoints sorted by key length
     */
    public Vector getTrustpointsSortedByKeyLength() {
        return sortTrustpoints(getTrustpoints(), SORT_KEY_LENGTH, true);
    }
    
    /**
     * Gets the trustpoints sorted by ca.
     *
     * @return the trustpoints sorted by ca
     */
    public Vector getTrustpointsSortedByCA() {
        return sortTrustpoints(getTrustpoints(), SORT_CA_NAME, true);
    }
    
    /**
     * Gets the trustpoints sorted by subject.
     *
     * @return the trustpoints sorted by subject
     */
    public Vector getTrustpointsSortedBySubject() {
        return sortTrustpoints(getTrustpoints(), SORT_SUBJECT_NAME, true);
    }
    
    /**
     * Gets the trustpoints by ca.
     *
     * @return the trustpoints by ca
     */
    public Vector getTrustpointsByCA() {
        Vector caList = new Vector();
        Hashtable caTab = new Hashtable();
        Trustpoint tp = null;
        CA tpCA = null, ca = null;
        CA noCA = new CA("");
        String tpCAName = null;

        Vector trustpoints = getTrustpointsSortedByName();
        int tpCount = trustpoints.size();
        
        for (int idx=0; idx < tpCount; idx++) {
            // Trustpoints arrive sorted by name, so each CA lists its trustpoints in name order.
            // The first CA object seen for a name collects all later ones.
            tp = (Trustpoint)trustpoints.elementAt(idx);
            tpCA = tp.getCA();
            if (tpCA == null) {
                noCA.addTrustpoint(tp);
            } else {
                if ((ca = (CA)caTab.get(tpCA.name)) == null) {
                    ca = tpCA;
                    caTab.put(ca.name, ca);
                    caList.addElement(ca);
                }
                ca.addTrustpoint(tp);
            }
        }
        
        // Sort by name
        caList = sortObjects(caList, true);
        
        // Put all non CA trustpoints at the end
        if (noCA.trustpoints != null)
            caList.addElement(noCA);
        
        return caList;
    }
    
    /**
     * Gets the trustpoints by expiry.
     *
     * @return the trustpoints by expiry
     */
    public Vector getTrustpointsByExpiry() {
        return null;
    }
    
    /**
     * Gets the CA certs.
     *
     * @param checkValidity the check validity
     * @return the CA certs
     */
    public CA[] getCACerts(boolean checkValidity) {
        Vector caList = new Vector();
        Hashtable caTab = new Hashtable();
        Trustpoint tp = null;
        CA ca = null, prevCA = null;
        Certificate cert = null;

        Vector trustpointVec = getTrustpointsSortedByCA();
        int tpCount = trustpointVec.size();
        
        for (int idx = 0; idx < tpCount; idx++) {
            tp = (Trustpoint)trustpointVec.elementAt(idx);
            ca = tp.getCA();
            if (ca != null) {
                // CAs whose certificate is not valid are skipped when validity is checked.
                if (checkValidity) {
                    cert = ca.getCertificate();
                    if (!cert.isValid())
                        continue;
                }
                
                // Only the first trustpoint per CA name is attached. The result follows CA-name
                // order.
                prevCA = (CA)caTab.get(ca.name);
                if (prevCA != null)
                    ca = null;

                if (ca != null) {
                    ca.addTrustpoint(tp);
                    caTab.put(ca.name, ca);
                    caList.addElement(ca);
                }
            }
        }
        CA[] caArr = new CA[caList.size()];
        caList.toArray(caArr);
        return caArr;
    }
    
    /**
     * Gets the CAs.
     *
     * @return the CAs
     */
    public Vector getCAs() {
        return getCAs(false);
    }

    /**
     * Gets the CAs.
     *
     * @param onlyLeafCAs whether only leaf CAs are returned
     * @return the CAs
     */
    public Vector getCAs(boolean onlyLeafCAs) {
        Vector caList = new Vector();
        Hashtable caTab = new Hashtable();
        Trustpoint tp = null, prevTP = null, latestTP = null;
        CA ca = null, prevCA = null;
        int tpCount = trustpoints.size();

        for (int idx = 0; idx < tpCount; idx++) {
            tp = (Trustpoint)trustpoints.elementAt(idx);
            ca = tp.getCA();
            // CAs with enrollType 0 are left out.
            if (ca != null && ca.enrollType != Trustpoint.ENROLL_NONE) {
                prevCA = (CA)caTab.get(ca.name);

                try {
                    // One entry is kept per CA name. The newer enrollment wins: the higher
                    // certificate serial, else the later key generation time. If neither decides
                    // and only the new trustpoint is a CA trustpoint, the earlier one is kept; any
                    // other undecided pair lets the new one replace it.
                    if (prevCA != null) {
                        // Check for the latest enrollment
                        prevTP = (Trustpoint)prevCA.getTrustpoints().elementAt(0);
                        latestTP = getLatestEnrollment(tp, prevTP);
                        if (latestTP == null && !prevTP.isCATrustpoint() && tp.isCATrustpoint())
                            latestTP = prevTP;
                        if (latestTP != prevTP) {
                            caList.removeElement(prevCA);
                        } else
                            ca = null;
                    }
                }
                catch (Exception ex) { Log.printStackTrace(ex); }
    
                if (ca != null) {
                    ca.addTrustpoint(tp);
                    caTab.put(ca.name, ca);
                    caList.addElement(ca);
                }
            }
        }

        try {
            // Removes every CA that is the issuer of another listed non-self-signed CA, found by
            // the display form of the issuer name. This leaves only CAs that issue no other CA in
            // the list.
            if (onlyLeafCAs && caList.size() > 0) {
                CA c = null, i = null;
    
                for (Enumeration e = caTab.keys(); e.hasMoreElements(); ) {
                    c = (CA)caTab.get(e.nextElement());
                    if (!c.cert.isSelfSigned) {
                        i = (CA)caTab.get(Certificate.ldapToDisplayStr(c.getIssuerName()));
                        if (i != null)
                            caList.removeElement(i);
                    }
                }
            }
        }
        catch (Exception e) { Log.printStackTrace(e); }
        
        return caList;
    }
    
    /**
     * Gets the latest enrollment.
     *
     * @param tp1 the tp1
     * @param tp2 the tp2
     * @return the latest enrollment
     */
    Trustpoint getLatestEnrollment(Trustpoint tp1, Trustpoint tp2) {
        // The certificate serial decides first. Key pair time is used only when either trustpoint
        // lacks a proxy certificate. Null means neither decided.
        Trustpoint latest = getLatestCertificate(tp1, tp2);
        if (latest == null)
            latest = getLatestKeyPair(tp1, tp2);
        return latest;
    }
    
    /**
     * Gets the latest certificate.
     *
     * @param tp1 the tp1
     * @param tp2 the tp2
     * @return the latest certificate
     */
    Trustpoint getLatestCertificate(Trustpoint tp1, Trustpoint tp2) {
        Certificate c1 = tp1.getProxyCertificate();
        Certificate c2 = tp2.getProxyCertificate();
        
        if (c1 != null && c2 != null) {
            // Serials are read as hexadecimal, so "0A" (10) loses to "FF" (255). Equal serials
            // return tp1. A non-hex serial throws NumberFormatException to the caller.
            BigInteger serialNum1 = new BigInteger(c1.getSerialNumber(), 16);
            BigInteger serialNum2 = new BigInteger(c2.getSerialNumber(), 16);
    
            if (serialNum1.compareTo(serialNum2) >= 0)
                return tp1;
            else
                return tp2;
        }
        
        return null;
    }
    
    /**
     * Gets the latest key pair.
     *
     * @param tp1 the tp1
     * @param tp2 the tp2
     * @return the latest key pair
     */
    Trustpoint getLatestKeyPair(Trustpoint tp1, Trustpoint tp2) {
        RSAKeyPair k1 = tp1.getRSAKeyPair();
        RSAKeyPair k2 = tp2.getRSAKeyPair();
    
        if (k1 != null && k2 != null && k1.getGenerationTime() != null && k2.getGenerationTime() != null) {
            // Parsing uses the default locale's day and month names. Equal times return tp2,
            // unlike equal serials. Either unparseable time yields null.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d HH:mm:ss zzz yyyy");
            try {
                Date date1 = formatter.parse(k1.getGenerationTime());
                Date date2 = formatter.parse(k2.getGenerationTime());
    
                if (!date1.after(date2))
                    return tp2;
                else
                    return tp1;
            } catch (Exception e) {
                return null;
            }
        } else
            return null;
    }
 
    /**
     * Sort objects.
     *
     * @param unordered the unordered
     * @param ascending the ascending
     * @return the vector
     */
    public static Vector sortObjects(Vector unordered, boolean ascending) {
        Vector ordered = new Vector();
        ordered.addAll(unordered);

        int size = ordered.size();
        Object obj1 = null, obj2 = null;
        
        if (size > 1) {
            int idx1 = 0, idx2 = 0;
    
            for (idx1 = 1; idx1 < size; idx1++) {
                obj1 = ordered.elementAt(idx1);
                for (idx2 = idx1-1; idx2 >= 0; idx2--) {
                    obj2 = ordered.elementAt(idx2);
                    // Same stable insertion sort, comparing toString() values. For example
                    // ["b2","a","b1"] with equal keys b2 and b1 gives ["a","b2","b1"]. The input
                    // vector is left unchanged.
                    if (ascending && obj1.toString().compareTo(obj2.toString()) > -1 || 
                        !ascending && obj1.toString().compareTo(obj2.toString()) < 1)
                        break;
                }
                ordered.removeElementAt(idx1);
                ordered.insertElementAt(obj1, idx2+1);
            }
        }
        
        return ordered;
    }
    
    /**
     * Sort trustpoints.
     *
     * @param trustpoints the trustpoints
     * @param type the type
     * @param ascending the ascending
     * @return the vector
     */
    Vector sortTrustpoints(Vector trustpoints, int type, boolean ascending) {
        // Insertion sort on a copy: an element moves left only past neighbours that compare
        // strictly after it (or strictly before it when descending), so equal keys keep their
        // input order. A type matching no case leaves cmp at 0, which stops every inner loop at
        // once and returns the copy in input order.
        Vector ordered = new Vector(trustpoints);
        int tpCount = ordered.size();
        Trustpoint tp1 = null, tp2 = null;

        if (tpCount < 2)
            return ordered;

        int idx1 = 0, idx2 = 0, cmp = 0;;

        for (idx1 = 1; idx1 < tpCount; idx1++) {
            tp1 = (Trustpoint)ordered.elementAt(idx1);
            for (idx2 = idx1-1; idx2 >= 0; idx2--) {
                tp2 = (Trustpoint)ordered.elementAt(idx2);
                switch (type) {
                    case SORT_CERT_STATUS: cmp = tp1.compareCertStatus(tp2); break;
                    case SORT_NAME:        cmp = tp1.compareName(tp2);       break;
                    case SORT_KEY_LENGTH:  cmp = tp1.compareKeyLength(tp2);  break;
                    case SORT_EXPIRY:      cmp = tp1.compareExpiry(tp2);     break;
                    case SORT_CA_NAME:     cmp = tp1.compareCAName(tp2);     break;
                    case SORT_SUBJECT_NAME:cmp = tp1.compareSubjectName(tp2);break;
                }
                if (ascending && cmp > -1 || !ascending && cmp < 1)
                    break;
            }
            ordered.removeElementAt(idx1);
            ordered.insertElementAt(tp1, idx2+1);
        }
        return ordered;
    }

    /**
     * Inits the backup.
     */
    void initBackup() {
        if (_backup == null)
            return;
        
        int count = trustpoints.size();
        Trustpoint tp = null;
    }
    
    /**
     * Gets the default grouping.
     *
     * @return the default grouping
     */
    public TrustpointGrouping getDefaultGrouping() {
        return defaultGrouping;
    }
    
    /**
     * Sets the default grouping.
     *
     * @param grouping the new default grouping
     */
    public void setDefaultGrouping(TrustpointGrouping grouping) {
        defaultGrouping = grouping;
    }
    
    /**
     * Inits the default grouping.
     *
     * @param device the device
     */
    public void initDefaultGrouping(Device device) {
        TrustpointModel oldModel = (TrustpointModel)device.lookupOldModel(trustpointModelClass == null ? (trustpointModelClass = classForName("com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel")) : trustpointModelClass);
        defaultGrouping = oldModel != null ? oldModel.getDefaultGrouping() : null;
    }
    
    /**
     * Gets the default ca trustpoint name.
     *
     * @param prefix the prefix
     * @param level the level
     * @return the default ca trustpoint name
     */
    public String getDefaultCATrustpointName(String prefix, int level) {
        return getDefaultCATrustpointName(prefix, level, true);
    }

    /**
     * Gets the default ca trustpoint name.
     *
     * @param prefix the prefix
     * @param level the level
     * @param isChain the is chain
     * @return the default ca trustpoint name
     */
    public String getDefaultCATrustpointName(String prefix, int level, boolean isChain) {
        return getDefaultCATrustpointName(prefix, level, isChain, true);
    }

    /**
     * Gets the default ca trustpoint name.
     *
     * @param prefix the prefix
     * @param level the level
     * @param isChain the is chain
     * @param resolveNameConflict the resolve name conflict
     * @return the default ca trustpoint name
     */
    public String getDefaultCATrustpointName(String prefix, int level, boolean isChain, boolean resolveNameConflict) {
        String name = null;
    
        if (isChain) {
            // With prefix "x": level 0 gives "x-rootCA", chain level 2 gives "x-subCA-level2", and
            // non-chain level 1 gives "x-subCA1".
            if (level == 0)
                name = new StringBuffer().append(prefix).append("-rootCA").toString();
            else
                name = new StringBuffer().append(prefix).append("-subCA-level").append(level).toString();
        } else
            name = new StringBuffer().append(prefix).append("-subCA").append(level).toString();
    
        if (resolveNameConflict && exists(name))
            name = resolveNameConflict(name);
        
        return name;
    }
    
    /**
     * Exists.
     *
     * @param name the name
     * @return true, if successful
     */
    public boolean exists(String name) {
        return getTrustpoint(name) != null;
    }
    
    /**
     * Resolve name conflict.
     *
     * @param name the name
     * @return the string
     */
    public String resolveNameConflict(String name) {
        if (getTrustpoint(name) == null)
            return name;

        // Appends "@n" with the smallest free n from 1. If "x" and "x@1" exist, the result is
        // "x@2". Only current trustpoints are checked, not deletions or the backup.
        int idx = 1;
        for (String newName = new StringBuffer(name).append('@').append(idx).toString(); getTrustpoint(newName) != null; newName = new StringBuffer(name).append('@').append(idx).toString())
            idx++;
        
        return new StringBuffer(name).append('@').append(idx).toString();
    }

    /**
     * Validate name conflict.
     *
     * @param name the name
     * @throws DiceException the dice exception
     */
    public void validateNameConflict(String name) throws DiceException {
        if (exists(name))
            throw new DiceException(MessageFormat.format("A Trustpoint with the name {0} already exists.\nSpecify a different name.", new String[] {name}));
    }

    /**
     * Creates the ca trustpoints.
     *
     * @param tpNamePrefix the tp name prefix
     * @param x509Certs the x509 certs
     * @param crlVerification the crl verification
     * @param resolveNameConflict the resolve name conflict
     * @return the trustpoint[]
     */
    public Trustpoint[] createCATrustpoints(String tpNamePrefix, X509Certificate[] x509Certs, CRLVerifyType crlVerification, boolean resolveNameConflict) {
        Certificate[] certs = new Certificate[x509Certs.length];
        
        for (int idx = 0; idx < certs.length; idx++)
            certs[idx] = new Certificate(x509Certs[idx], 1);
        
        return createCATrustpoints(tpNamePrefix, certs, crlVerification, resolveNameConflict);
    }
    
    /**
     * Creates the ca trustpoints.
     *
     * @param tpNamePrefix the tp name prefix
     * @param enrollURLs the enroll URLs
     * @param resolveNameConflict the resolve name conflict
     * @return the trustpoint[]
     */
    public Trustpoint[] createCATrustpoints(String tpNamePrefix, String[] enrollURLs, boolean resolveNameConflict) {
        Trustpoint[] caTrustpoints = new Trustpoint[enrollURLs.length];
        String tpName = null;
        
        // Levels follow array order and always use chain naming. A trustpoint whose creation
        // throws leaves a null slot.
        for (int idx = 0; idx < caTrustpoints.length; idx++) {
            tpName = getDefaultCATrustpointName(tpNamePrefix, idx, true, resolveNameConflict);
            try {
                caTrustpoints[idx] = new Trustpoint(tpName);
                caTrustpoints[idx].setEnrollURL(enrollURLs[idx]);
            } catch (Exception e) { Log.printStackTrace(e); }
        }
        
        return caTrustpoints;
    }
    
    /**
     * Creates the ca trustpoints.
     *
     * @param tpNamePrefix the tp name prefix
     * @param certs the certs
     * @param crlVerification the crl verification
     * @param resolveNameConflict the resolve name conflict
     * @return the trustpoint[]
     */
    public Trustpoint[] createCATrustpoints(String tpNamePrefix, Certificate[] certs, CRLVerifyType crlVerification, boolean resolveNameConflict) {
        Trustpoint[] caTrustpoints = new Trustpoint[certs.length];
        boolean chainComplete = false;
        String tpName = null;
        int caLevel = 0;
        
        for (int idx = 0; idx < caTrustpoints.length; idx++) {
            // A chain counts as complete only when its first certificate is self-signed. Then
            // levels start at 0 and use chain naming; otherwise levels start at 1 and use the
            // plain "-subCA" form. With prefix "p": self-signed first of 3 gives p-rootCA,
            // p-subCA-level1, p-subCA-level2; a non-self-signed first of 2 gives p-subCA1,
            // p-subCA2.
            if (idx == 0 && certs[idx].isSelfSigned)
                chainComplete = true;
            
            caLevel = (chainComplete) ? idx : idx+1;
            tpName = getDefaultCATrustpointName(tpNamePrefix, caLevel, chainComplete, resolveNameConflict);
            
            try {
                caTrustpoints[idx] = new Trustpoint(tpName, 3);
                if (crlVerification != null)
                    caTrustpoints[idx].setCRLVerification(crlVerification);
                caTrustpoints[idx].setCACert(certs[idx]);
            } catch (DiceException e) { Log.printStackTrace(e); }
        }
        
        return caTrustpoints;
    }
    
    /**
     * Gets the cli impl.
     *
     * @return the cli impl
     */
    public TrustpointCLIImpl getCliImpl() {
        return _cliImpl;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#postBackup()
     */
    public void postBackup() {
        // The backup shares this model's CLI helper instance.
        _backup._cliImpl = _cliImpl;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.ModelController#postRebase()
     */
    public void postRebase() {
        super.postRebase();
        // After a rebase no deletions or setup operations remain. The next delivery therefore
        // emits no delete or import commands for them.
        trustpointDeletions.clear();
        trustpointDeletionsTab.clear();
        clearOperations();
    }
    
    /**
     * Clear operations.
     */
    private void clearOperations() {
        final int count = trustpoints.size();
        
        if (count == 0)
            return;

        Trustpoint[] trustpointArr = new Trustpoint[count];

        trustpoints.toArray(trustpointArr);
        // Iterates over an array copy of the list.
        for (int idx=0; idx < count; idx++)
            trustpointArr[idx]._operations = null;
    }
    
    /** The certificate model class. */
    static Class certificateModelClass;
    
    /** The key pair model class. */
    static Class keyPairModelClass;
    
    /** The certificate map model class. */
    static Class certificateMapModelClass;
    
    /** The trustpoint model class. */
    static Class trustpointModelClass;
    
    /**
     * Loads a class by name.
     *
     * @param className the class name
     * @return the class
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            // Keeps the checked ClassNotFoundException out of the lazy lookups, rethrowing it as
            // an error with the cause attached.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);
        }
    }
}
