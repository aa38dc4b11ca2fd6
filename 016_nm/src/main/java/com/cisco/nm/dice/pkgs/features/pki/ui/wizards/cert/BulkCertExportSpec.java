/*
 * Collects the wizard's export choices and keeps per-trustpoint CA chains in two tables keyed by
 * trustpoint name. One table holds CA trustpoints and the other holds ExternalPKI objects for file
 * export. Both are built from the trustpoint's certificate chain. The destination, CA-chain flag
 * and format setters empty both tables when the choice changes, so chains built for earlier
 * choices are not reused. getPreview chooses its text by the runtime type of the stored task.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.util.Log;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Data object holding the parameters for exporting certificate trustpoints:
 * trustpoints, format, destination, passphrase, the task built from them and
 * the CA chains to export.
 */
public class BulkCertExportSpec {
    /**
     * Turns on chain logging in the setters below.
     */
    private static boolean DEBUG = false;
    
    Trustpoint[] _trustpoints;

    CertFormat _format;

    DestinationType _dest;

    String _passphrase;

    PrivateKeyPBECipher _prvKeyPBECipher;

    Object _task;

    boolean _exportCAChain; // true if CA chain needs to be exported

    /**
     * Keyed by trustpoint name, so a second trustpoint with the same name replaces the first one's
     * entry.
     */
    Hashtable _caTrustpointChainTab = new Hashtable();

    Hashtable _caChainPKITab = new Hashtable();

    private TrustpointModel _trustpointDM;
    private String _pkiPlatformName; // for information display

    public BulkCertExportSpec(TrustpointModel trustpointDM) { 
        _trustpointDM = trustpointDM;
        // The platform name is read once here and is used only by the preview of a
        // CertExportToSSLSMTask.
        _pkiPlatformName = trustpointDM.env.getPlatform().getName();
    }

    /**
     * _passphrase and _prvKeyPBECipher are left as they are.
     */
    public void clear() {
        _trustpoints = null;
        _exportCAChain = false;
        _format = null;
        _dest = null;
        _task = null;
        _caTrustpointChainTab.clear();
        _caChainPKITab.clear();
    }

    public DestinationType getDestination() {
        return _dest;
    }

    public boolean isExportCAChain() {
        return _exportCAChain;
    }

    public CertFormat getFormat() {
        return _format;
    }

    public Object getTask() {
        return _task;
    }

    public Trustpoint[] getTrustpoints() {
        return _trustpoints;
    }

    public String getPassphrase() {
        return _passphrase;
    }

    /**
     * @param tp
     * @return CA trustpoint chain stored for the trustpoint, or null
     */
    public Trustpoint[] getCATrustpointChain(Trustpoint tp) {
        return getCATrustpointChain(tp.getName());
    }

    /**
     * @param tpName
     * @return CA trustpoint chain stored for the trustpoint, or null
     */
    public Trustpoint[] getCATrustpointChain(String tpName) {
        return (Trustpoint[])_caTrustpointChainTab.get(tpName);
    }
    
    /**
     * @param tp
     * @return array of ExternalPKI objects or null
     */
    public ExternalPKI[] getCAChainPKI(Trustpoint tp) {
        return getCAChainPKI(tp.getName());
    }
    
    /**
     * @param tpName
     * @return array of ExternalPKI objects or null
     */
    public ExternalPKI[] getCAChainPKI(String tpName) {
        return (ExternalPKI[])_caChainPKITab.get(tpName);
    }

    public void setDestination(DestinationType dest) {
        // Chains are dropped only when the destination actually changes; setting the same value
        // keeps them.
        if (_dest != dest)
            clearCAChains();
        _dest = dest;
    }

    public void setExportCAChain(boolean exportCAChain) {
        // Turning the flag off drops any stored chains; turning it on keeps them.
        if (!exportCAChain)
            clearCAChains();
        _exportCAChain = exportCAChain;
    }

    public void setFormat(CertFormat format) {
        // Choosing PKCS12 drops the stored chains; other formats keep them.
        if (format == CertFormat.PKCS12) {
            clearCAChains();
        }
        _format = format;
    }

    public void setTask(Object task) {
        _task = task;
    }

    public void setTrustpoints(Trustpoint[] trustpoints) {
        _trustpoints = trustpoints;
    }

    public void setPassphrase(String passphrase) {
        _passphrase = passphrase;
    }

    public PrivateKeyPBECipher getPrvKeyPBECipher() {
        return _prvKeyPBECipher;
    }

    public void setPrvKeyPBECipher(PrivateKeyPBECipher prvKeyPBECipher) {
        _prvKeyPBECipher = prvKeyPBECipher;
    }

    public void setCATrustpointChain(Trustpoint tp) {
        Certificate[] caChain = null;
        Vector chain = tp.getCertificateChain();
        int depth = chain.size();
        if (DEBUG) {
            Log.println(tp.getName() + ": chain depth is " + depth);
        }
        // With fewer than three certificates nothing is stored, so the matching getter returns
        // null for this trustpoint.
        if (depth < 3) { // No CA to export
            return;
        }
        // Elements 0 and 1 of the chain are skipped and the rest are copied in reverse. For
        // example, a depth of 5 gives a 3-entry array holding elements 4, 3 and 2.
        caChain = new Certificate[depth - 2];
        for (int i = depth - 1, j = 0; i > 1; i--, j++) {
            caChain[j] = (Certificate) chain.elementAt(i);
        }
        Trustpoint[] caTrustpoints = _trustpointDM.createCATrustpoints(
                        tp.getName(), caChain, null, false);
        setCATrustpointChain(tp, caTrustpoints);
    }

    public void setCATrustpointChain(Trustpoint tp, Trustpoint[] caTrustpoints) {
        if (DEBUG) {
            Log.println(tp.getName() + " CA Trustpoints:");
            TrustpointCLIImpl trustpointCLIImpl = _trustpointDM.getCliImpl();
            for (int idx = 0; idx < caTrustpoints.length; idx++) {
                Log.println(caTrustpoints[idx].getName());
                Log.println(
                        trustpointCLIImpl.generateCfg(caTrustpoints[idx], false)
                                .toString());
            }
        }
        // Replaces any chain stored earlier under the same name.
        _caTrustpointChainTab.put(tp.getName(), caTrustpoints);
    }

    public void setCAChainPKI(Trustpoint tp) {
        Certificate cert = null;        
        Vector chain = tp.getCertificateChain();        
        int depth = chain.size();
        if (depth < 3) { // No CA to export
            return;
        }        
        // Uses the same depth rule and reverse order as setCATrustpointChain, wrapping each CA
        // certificate in its own ExternalPKI.
        ExternalPKI[] pkiChain = new ExternalPKI[depth - 2];
        for (int i = depth - 1, j = 0; i > 1; i--, j++) {
            cert = (Certificate)chain.elementAt(i);
            pkiChain[j] = new ExternalPKI(1, 1);
            pkiChain[j].setCACert(cert);
        }
        setCAChainPKI(tp, pkiChain);
    }
    
    public void setCAChainPKI(Trustpoint tp, ExternalPKI[] caChain) {        
        _caChainPKITab.put(tp.getName(), caChain);
        if (DEBUG) {            
            Log.println(tp.getName() + " CA Certificates:");       
            for (int i = 0; i < caChain.length; i++)
            {
                Log.println("File Name: " + caChain[i].getCACertURL()); 
            }
        }
    }
    
    public String getPreview() {
        StringBuffer sb = new StringBuffer();
        // A null task or a task of any other type gives an empty string.
        if (_task instanceof BulkCertExportTask) {
            sb.append(((BulkCertExportTask) _task).getPreview());
        } else if (_task instanceof CertExportToSSLSMTask) {
            sb.append(((CertExportToSSLSMTask) _task).getPreview(_pkiPlatformName));
        } else if (_task instanceof CertExportTask) {
            sb.append(((CertExportTask) _task).getPreview());
        }
        return sb.toString();
    }

    private void clearCAChains() {
        _caTrustpointChainTab.clear();
        _caChainPKITab.clear();
    }
}
