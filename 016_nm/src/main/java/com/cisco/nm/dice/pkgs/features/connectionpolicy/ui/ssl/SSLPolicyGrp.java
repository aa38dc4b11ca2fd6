/*
 * Read-only view of one SSL policy: version, timeouts, close protocol, session cache, two optional
 * fields, and a table of cipher suites. constructUI builds the layout once; the optional fields
 * exist only when the model's capability allows, and later methods test them for null.
 * updateDetails always clears, then fills defaults, then overwrites with the policy's own values
 * when the model has that policy. clearDetails blanks every field and the cipher table.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqAction;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLCloseProtocol;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLPolicy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLPolicyCapability;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLVersion;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TLSVersionRollbackAction;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.ReadonlyBooleanFieldBD;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

public class SSLPolicyGrp extends GroupBD{

    PolicyModel policyDM;
    /**
     * Read in constructUI to decide whether the two optional fields are created.
     */
    SSLPolicyCapability capability;
    String policyName;
    /**
     * Only when true is the policy name row added to the layout.
     */
    boolean displayName;

    //view
    StringFieldBD name = new StringFieldBD();
    Vector cipher = new Vector();
    StringFieldBD version = new StringFieldBD();
    StringFieldBD handshakeTimeout = new StringFieldBD();
    StringFieldBD sessionTimeout = new StringFieldBD();
    StringFieldBD closeProtocol = new StringFieldBD();
    StringFieldBD sessionCache = new StringFieldBD();
    StringFieldBD sessionCacheSize = new StringFieldBD();
    /**
     * Stays null unless tlsRollbackCfgEnabled is set; every method checks for null first.
     */
    StringFieldBD tlsVersionRollback;
    /**
     * Stays null unless certReqCfgEnabled is set; every method checks for null first.
     */
    ReadonlyBooleanFieldBD handleEmptyCertReq;

    TableBD cipherTable = new TableBD();
    StringColumnBD cipherCol = new StringColumnBD();


    public SSLPolicyGrp(PolicyModel dm) {
        this(dm, false);
    }


    public SSLPolicyGrp(PolicyModel dm, boolean displayPolicyName) {
        super();
        policyDM = dm;
        capability = dm._sslPolicyCapability;
        displayName = displayPolicyName;
        setLabel("Policy");
        constructUI();
    }

    /**
     * Restores the "Policy" label, which a containing panel may have cleared.
     */
    public void load() {
        setLabel("Policy");
    }

    /**
     * This constructor leaves capability and displayName unset, so constructUI creates neither
     * optional field and no name row.
     */
    public SSLPolicyGrp(String name, PolicyModel dm) {
        super();
        policyDM = dm;
        setLabel("Policy");
        policyName = name;
        constructUI();
        // A null or empty name shows defaults only; otherwise updateDetails loads the policy, and
        // that also falls back to defaults if the model lacks it.
        if (name == null || (name != null && name.equals(""))) {
            setDefaultValues();
        } else {
            updateDetails(name);
        }
    }

    public void constructUI() {

        name.setAlias("Policy Name");
        name._options.incl(FieldOption.READONLY);
        version.setAlias("Version");
        version._options.incl(FieldOption.READONLY);
        version.setWidth("XXXXXXXXXXXXXXXXX");
        handshakeTimeout.setAlias("Handshake Timeout (secs)");
        handshakeTimeout._options.incl(FieldOption. READONLY);
        sessionTimeout.setAlias("Session Timeout (secs)");
        sessionTimeout._options.incl(FieldOption. READONLY);
        closeProtocol.setAlias("Close Protocol");
        closeProtocol._options.incl(FieldOption.READONLY);
        sessionCache.setAlias("Session Cache");
        sessionCache._options.incl(FieldOption.READONLY);
        sessionCacheSize.setAlias("Session Cache Size");
        sessionCacheSize._options.incl(FieldOption.READONLY);
        sessionCacheSize.setWidth("XXXXXX");
        //Ciphers
        cipherCol.setAlias("Cipher Suites");
        cipherCol.setLabel("Cipher Suites");
        cipherTable.add(cipherCol);

        GroupBD cipherTlbGroup = new GroupBD();
        cipherTlbGroup.setLabel("Acceptable Cipher Suites");
        // The extra internal padding of 90 gives the cipher table visible height even when few
        // rows are shown.
        cipherTlbGroup.add(cipherTable, UIDefaults.getLC(0,0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).setIpady(90));
        GroupBD rightGrp = new GroupBD();
        rightGrp.add(cipherTlbGroup,UIDefaults.getLC(0,
                2).setWeightx(1.0).setGridwidth(2).setWeighty(1.0).setFill(FillType.BOTH));
        GroupBD leftGrp = new GroupBD();
        leftGrp.setLabel("General");
        GroupBD verGrp = new GroupBD();
        GroupBD cacheGrp = null;
        verGrp.add(version);
        // With the certificate-request capability, the cache fields move into a separate group in
        // column 1 beside the version group; otherwise they stack under the version.
        if (capability != null && capability.certReqCfgEnabled) {
            handleEmptyCertReq = GUIHelper.createROBooleanField("Handle Empty Certificate Request");
            verGrp.add(handleEmptyCertReq, GBCHelper.getGBC(0, 1, 2, 1));
            cacheGrp = new GroupBD();
            cacheGrp.add(sessionCache);
            cacheGrp.add(sessionTimeout);
            cacheGrp.add(sessionCacheSize);
        } else {
            verGrp.add(sessionCache);
            verGrp.add(sessionTimeout);
            verGrp.add(sessionCacheSize);
        }
        GroupBD timerGrp = new GroupBD();
        timerGrp.add(handshakeTimeout);
        timerGrp.add(closeProtocol);
        if(capability != null && capability.tlsRollbackCfgEnabled) {
            tlsVersionRollback = StringFieldBD.create("TLS Version Rollback", null);
            tlsVersionRollback._options.incl(FieldOption.READONLY);
            timerGrp.add(tlsVersionRollback);
        }

        leftGrp.add(verGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        leftGrp.add(timerGrp, GBCHelper.getGBC(0, 2, 2, 1,
                1.0, 1.0,FillType.BOTH).setInsets(0, 0, 0, 0));
        if(cacheGrp != null) {
            leftGrp.add(cacheGrp, GBCHelper.getGBC(1, 0, 1, 2,
                    1.0, 1.0,FillType.BOTH).setInsets(0, 5, 0, 0));
        }
        GroupBD generalDetails = new GroupBD();
        // When shown, the name row spans both columns above the General and cipher groups.
        if(displayName) {
            generalDetails.add(UIDefaults.encloseGroup(name), UIDefaults.getLC(0,0).setWeightx(1.0).setGridwidth(2));
        }
        generalDetails.add(leftGrp,UIDefaults.getLC(0,1).setWeighty(1.0).setFill(FillType.BOTH));
        generalDetails.add(rightGrp,UIDefaults.getLC(1,1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));

        add(generalDetails, UIDefaults.getLC(0,0).setWeightx(1.0).setWeighty(1.0));

    }



    public void updateDetails(String name) {
        policyName = name;
        // A null name yields a null policy, which leaves only the default values shown.
        SSLPolicy sslpolicy = (policyName != null) ? policyDM.getSSLPolicy(policyName) : null;
        updateDetails(sslpolicy);
    }

    /**
     * The policy's own cipher list replaces the defaults below.
     */
    public void updateDetails(SSLPolicy sslpolicy) {

        clearDetails();
        setDefaultValues();
        // Returning here keeps the defaults that setDefaultValues just filled in.
        if(sslpolicy == null) return;

        name.setVal(sslpolicy.getName());
        SSLVersion vr = sslpolicy.getVersion();
        version.setVal(vr.getDescr());
        // A value of -1 means unset; the handshake field then keeps its default text, while
        // session timeout and cache size stay blank.
        if(sslpolicy.getHandshakeTimeout() != -1) {
            handshakeTimeout.setVal(sslpolicy.getHandshakeTimeout() + "");
        }
        if(sslpolicy.getSessionTimeout() != -1) {
            // For example, a 3600-second absolute timeout is shown as "3600 (Absolute)".
            if(sslpolicy.isSessTimeoutAbsolute()) {
                sessionTimeout.setVal(sslpolicy.getSessionTimeout() + " (Absolute)");
            } else  {
                sessionTimeout.setVal(sslpolicy.getSessionTimeout() + "");
            }
        }

        SSLCloseProtocol cp = sslpolicy.getCloseProtocol();
        if(cp != null) {
            closeProtocol.setVal(cp.getDescr());
        }

        if (sslpolicy.isSessCacheEnabled()) {
            sessionCache.setVal("Enabled");
        } else {
            sessionCache.setVal("Disabled");
        }
        if(sslpolicy.getSessCacheSize() != -1) {
            sessionCacheSize.setVal(sslpolicy.getSessCacheSize() + "");
        }
        if(handleEmptyCertReq != null) {
            EmptyCertReqAction action = sslpolicy.getEmptyCertReqAction();
            // A null action leaves the default value chosen by setDefaultValues.
            if(action != null) {
                handleEmptyCertReq.setValue(action == EmptyCertReqAction.HANDLE);
            }
        }
        if(tlsVersionRollback != null) {
            TLSVersionRollbackAction action = sslpolicy.getTLSVersionRollbackAction();
            if(action != null) {
                tlsVersionRollback.setVal(action.getDescr());
            }
        }

        //add Ciphers

        Vector cipherSuites = sslpolicy.getCipherSuites();
        // The cipher vector must not be null, and its elements must be Strings for the cast;
        // entries are upper-cased to match the default list's format.
        int size = cipherSuites.size();
        // Drops the default suites appended by setDefaultValues so they are not mixed with the
        // policy's own.
        cipherCol.clear();
        String cipherSuite=null;

        for(int i=0;i<size;i++) {
            cipherSuite = ((String)cipherSuites.elementAt(i)).toUpperCase();
            cipherCol.appVal(cipherSuite);
        }

        // The table shows appended values only after a refresh.
        cipherTable.refresh();
    }

    /**
     * A name that is set and found in the model leaves the name field untouched, since
     * updateDetails fills it afterwards.
     */
    public void setDefaultValues() {
        if (this.policyName != null) {
            if (policyDM.getSSLPolicy(this.policyName) == null) {
                name.setVal(policyName + " (Policy not configured - " + "Default values)" );
            }
        } else {
            name.setVal("Policy not configured (Default values)");
        }

        version.setVal("SSL3.0, TLS1.0");
        closeProtocol.setVal("Disabled");
        sessionCache.setVal("Enabled");
        handshakeTimeout.setVal("Not configured (Never times out)");
        // This later assignment overrides the one above, so the close protocol shows "Default".
        closeProtocol.setVal("Default");
        if(handleEmptyCertReq != null) {
            // The box is ticked only when the model's default empty-certificate action is HANDLE.
            handleEmptyCertReq.setValue(SSLPolicy.
                SSLPOLICY_EMPTY_CERT_REQ_ACTION_DEFAULT ==
                EmptyCertReqAction.HANDLE);
        }
        if(tlsVersionRollback != null) {
            tlsVersionRollback.setVal(SSLPolicy.
                SSLPOLICY_TLS_ROLLBACK_DEFAULT.getDescr());
        }

        String[] cipherSuites = SSLPolicy.DEF_CIPHER_SUITES;
        int size = cipherSuites.length;
        // Suites are appended without clearing; both callers start with an empty column, after
        // constructUI or after clearDetails.
        for (int i = 0 ; i < size; i++) {
            cipherCol.appVal(cipherSuites[i].toUpperCase());
        }
        cipherTable.refresh();
        
    }

    public void clearDetails() {
        name.setVal("");
        version.setVal("");
        handshakeTimeout.setVal("");
        sessionTimeout.setVal("");
        sessionCache.setVal("");
        sessionCacheSize.setVal("");
        closeProtocol.setVal("");
        if(handleEmptyCertReq != null) {
            handleEmptyCertReq.setValue(false);
        }
        if(tlsVersionRollback != null) {
            tlsVersionRollback.setVal("");
        }
        // Any exception from clearing or refreshing the table is discarded, so updateDetails still
        // goes on to fill defaults.
        try {
            cipherCol.clear();
            cipherTable.refresh();
        } catch (Exception e) { }
    }
}
