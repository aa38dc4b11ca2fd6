/*
 * Builds and drives a form group for editing one SSL policy: a name field, general settings, and a
 * table of cipher suites with checkboxes. The constructor calls constructUI to build every field,
 * then fills in either default values or the values of a named policy from the PolicyModel. Change
 * handlers on session cache, session timeout and absolute timeout enable, disable and fill the
 * fields that depend on them. save runs validatePolicy against a scratch policy, then copies the
 * field values into a new or existing SSLPolicy, may add it to the model, and last stores the
 * checked cipher suites. In name-selector mode, a "..." menu lets the user select, create or clear
 * a policy, and this toggles whether the detail groups are enabled.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqAction;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLCloseProtocol;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLCloseProtocolField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLPolicy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLPolicyCapability;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLVersion;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLVersionField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TLSVersionRollbackAction;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TLSVersionRollbackActionField;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicySelectorDlg;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldAttr;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldEditDlg;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

class SSLPolicyModifyGrp extends GroupBD {
    /**
     * Name of the scratch SSLPolicy that validatePolicy passes field values to, so the setters'
     * range checks run without touching a stored policy.
     */
    private static final String DUMMY_POLICY_NAME = "validate";

    /**
     * The only two entries of the session cache combo; the handlers, validatePolicy and save
     * compare the selected string against these exact texts.
     */
    private static final String FIELD_VAL_ENABLED    = "Enabled";
    private static final String FIELD_VAL_DISABLED    = "Disabled";

    private static final String BTN_REMOVE = "Remove";
    private static final String BTN_ADD = "Add";
    private static final String IMG_ARROW_DOWN = "arrow_down.gif";
    private static final String IMG_ARROW_UP = "arrow_up.gif";

    /**
     * Name of the policy being edited, or null while a new one is being entered; save and the
     * selector menu items reassign it.
     */
    public String policyName;
    SSLPolicy policy;
    PolicyModel policyDM;

    SelectorFieldBD name = new SelectorFieldBD();
    Vector cipher = new Vector();
    SSLVersionField version = null;
    IntegerFieldBD handshakeTimeout = new IntegerFieldBD();
    IntegerFieldBD sessionTimeout;
    SSLCloseProtocolField closeProtocol = null;
    ComboFieldBD sessionCache;
    IntegerFieldBD sessionCacheSize = new IntegerFieldBD();
    BooleanFieldBD absolute;
    BooleanFieldBD handleEmptyCertReq;
    TLSVersionRollbackActionField tlsRollback;

    TableBD cipherTable;
    StringColumnBD cipherCol = new StringColumnBD();
    BooleanColumnBD selectionCol = new BooleanColumnBD();
    /**
     * Set by the constructor before constructUI runs, because constructUI reads it to choose how
     * the name field behaves.
     */
    boolean nameSelectorEnabled;
    boolean commitEnabled;

    GroupBD  generalDetails;
    GroupBD cipherTlbGroup;

    /**
     * Created only in createNameSelectorBtn, so it stays null unless the name selector is enabled;
     * the constructor checks for null before using it.
     */
    ActionMenuItemBD clearPolicy;

    /**
     * The flags and model must be assigned before constructUI, which reads policyName,
     * nameSelectorEnabled and policyDM._sslPolicyCapability.
     */
    public SSLPolicyModifyGrp(String name, boolean doCommit, 
                              PolicyModel dm, boolean enableNameSelector) {
        this.policyName = name;
        this.commitEnabled = doCommit;
        this.policyDM = dm;
        this.nameSelectorEnabled = enableNameSelector;

        constructUI();
        setLabel("");

        // With no name, the form shows defaults, and the clear item is disabled because no policy
        // is chosen yet.
        if (this.policyName == null) {
            updateSSLDefaultValues();
            if (clearPolicy != null)
                clearPolicy.setEnabled(false);
            
        } else
            updateSSLDetails(this.policyName);
    }

    public void constructUI() {
        // A null capability leaves handleEmptyCertReq and tlsRollback null, and every later use of
        // them checks for null.
        SSLPolicyCapability capability = policyDM._sslPolicyCapability;

        name.setAlias("Policy Name");
        // The width is taken from the text of the handshake timeout label, so the name label gets
        // the same width as that text.
        name.setLabelWidth("Handshake Timeout (secs):");
        // Three modes: the selector uses an uneditable text with a menu button, an existing policy
        // makes the name read-only, and a new policy gets an editable field of fixed width.
        if (nameSelectorEnabled) {
            name._options.incl(FieldOption.UNEDITABLE); 
            name._menuBtn = createNameSelectorBtn();
        } else if (this.policyName != null) {
            name._options.incl(FieldOption.READONLY);
        } else {
            name.setWidth("XXXXXXXXXXXXXXXXXXXX");
        }

        version = SSLVersionField.create("Version", SSLVersion.all);
        version.setAlias("Version");

        handshakeTimeout.setAlias("Handshake Timeout (secs)");
	// Handshake timeout accepts 0 to 65834; an empty value means unset and is saved as -1.
	handshakeTimeout.setMin(0);
	handshakeTimeout.setMax(65834);


	// Absolute timeout only has meaning with a session timeout, so clearing the timeout disables
	// and unchecks the absolute box.
	sessionTimeout = new IntegerFieldBD() {
		public void g$onChange() {
		    Integer val = (Integer)getVal();
		    absolute.setEnabled(val != null);
		    if (val == null)
			absolute.setVal(false);
		}
	    };
        sessionTimeout.setAlias("Session Timeout (secs)");
	sessionTimeout.setMin(1);
	sessionTimeout.setMax(72000);

	// Checking absolute enables the cache size and, if it is empty, fills it from the stored
	// policy; with no stored policy, or a stored size of -1 (unset), it uses 262143, the field
	// maximum. Unchecking it clears and disables the size.
	absolute = new BooleanFieldBD() {
		public void g$onChange() {
		    if (getVal()) {
			sessionCacheSize.setEnabled(true);
			if (sessionCacheSize.getVal() == null) {
                            SSLPolicy policy = policyName != null ?
                                   policyDM.getSSLPolicy(policyName) : null;
                            if (policy == null ||
                                policy.getSessCacheSize() == -1) {
                                sessionCacheSize.setVal(262143);
                            } else {
                                sessionCacheSize.setVal(policy.getSessCacheSize());
                            }
                            
			}
		    } else {
			sessionCacheSize.setVal((Integer)null);
			sessionCacheSize.setEnabled(false);
		    }
		}
	    };
	absolute.setAlias("Absolute Timeout");
	absolute.setEnabled(false);

        closeProtocol = SSLCloseProtocolField.create("Close Protocol", 
                                                     SSLCloseProtocol.DEFAULT);
        closeProtocol.setAlias("Close Protocol");

	// Choosing Disabled clears and disables timeout, absolute and cache size. Choosing Enabled
	// re-enables the timeout and, only when the stored policy has a timeout other than -1,
	// restores the timeout, the absolute flag and any stored cache size.
	sessionCache = new ComboFieldBD() {
		public void g$onChange() {
		    if (sessionCache.getStringVal().equals(FIELD_VAL_DISABLED)) {
			sessionTimeout.setEnabled(false);
			absolute.setEnabled(false);
			sessionCacheSize.setEnabled(false);
			absolute.setVal(false);
			sessionTimeout.setVal((Integer)null);
			sessionCacheSize.setVal((Integer)null);		    
		    } else {
			sessionTimeout.setEnabled(true);
                        SSLPolicy policy = policyName != null ? 
                              policyDM.getSSLPolicy(policyName) : null;
                        if (policy != null) {
			    int val = policy.getSessionTimeout();
			    if (val != -1) {
				sessionTimeout.setVal(val);
				absolute.setEnabled(true);
				absolute.setVal(policy.isSessTimeoutAbsolute());
				val = policy.getSessCacheSize();
				if (val != -1)
				    sessionCacheSize.setVal(val);
			    }
                        }
		    }
		}
	    };
	sessionCache.setAlias("Session Cache");
	sessionCache.add(new String[] {FIELD_VAL_ENABLED, FIELD_VAL_DISABLED});
	// Uneditable, so the user can only pick one of the two listed values.
	sessionCache._options.incl(FieldOption.UNEDITABLE);

	sessionCacheSize.setAlias("Session Cache Size");
	sessionCacheSize.setMin(1);
	sessionCacheSize.setMax(262143);
	// A new policy starts with absolute unchecked, so the cache size starts disabled to match.
	if (policyName == null) 
	     sessionCacheSize.setEnabled(false);

        // Optional rows exist only when the model reports the capability; otherwise the fields
        // stay null and are left out of the layout, defaults, load and save.
        if (capability != null) {
            if (capability.certReqCfgEnabled) {
                handleEmptyCertReq = 
                   GUIHelper.createBooleanField(
                              "Handle Empty Certificate Request", false);
            }

            if (capability.tlsRollbackCfgEnabled) {
                tlsRollback = new TLSVersionRollbackActionField();
                tlsRollback.setAlias("TLS Version Rollback");
            } 
        }

        GroupBD nameGrp = new GroupBD();
        nameGrp.add(name);

        // gy moves down one row per field, except that session timeout and absolute share a row at
        // columns gx and gx+2. Rows are: 0 version, 1 close protocol, 2 handshake, 3 session
        // cache, 4 timeout and absolute, 5 cache size, then TLS rollback and empty-cert handling
        // if present.
        int gx = 0;
        int gy = 0;
        generalDetails = new GroupBD();
	generalDetails.add(version, 
                          UIDefaults.getLC(gx, gy++).setWeightx(1).setFill(FillType.NONE));

	generalDetails.add(closeProtocol, 
                          UIDefaults.getLC(gx, gy++).setWeightx(1).setFill(FillType.NONE));

        generalDetails.add(handshakeTimeout, UIDefaults.getLC(gx, 
                           gy++).setWeightx(1).setFill(FillType.NONE));
	generalDetails.add(sessionCache, UIDefaults.getLC(gx, 
                           gy++).setWeightx(1).setFill(FillType.NONE));
	generalDetails.add(sessionTimeout, UIDefaults.getLC(gx, 
                           gy).setFill(FillType.NONE));
	generalDetails.add(absolute, UIDefaults.getLC(gx+2, 
                           gy++).setWeightx(1).setFill(FillType.NONE));
	generalDetails.add(sessionCacheSize, UIDefaults.getLC(gx, 
                           gy++).setWeightx(1).setFill(FillType.NONE));
        if (tlsRollback != null)
          generalDetails.add(tlsRollback, 
                             GBCHelper.getGBC(gx, gy++, 3, 1));

        if (handleEmptyCertReq != null) 
           generalDetails.add(handleEmptyCertReq, 
                              GBCHelper.getGBC(gx, gy++, 2, 1, 1.0, 0.0));

        cipherCol.setAlias("Cipher Suites");
        cipherCol.setLabel("Cipher Suites");

        selectionCol.setAlias("Select");
        selectionCol.setLabel("Select");
        selectionCol.setWidth("SelectX");
        // Only the Select column is editable and row selection is off, so the user changes the
        // table by toggling checkboxes.
        selectionCol._options.incl(ColumnOption.EDITABLE);

        cipherTable = new TableBD();
        cipherTable.add(selectionCol);
        cipherTable.add(cipherCol);
        cipherTable.setSelectionEnabled(false);

        cipherTlbGroup = new GroupBD();

        cipherTlbGroup.add(cipherTable, UIDefaults.getLC(0, 0).setWeightx(1).setGridwidth(4).setWeighty(1).setFill(FillType.BOTH));

        GroupBD sslDetailsGroup = new GroupBD();
        sslDetailsGroup.add(nameGrp, UIDefaults.getLC(0, 
            0).setWeightx(1).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
        sslDetailsGroup.add(generalDetails, UIDefaults.getLC(0, 
            1).setWeightx(1).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
        sslDetailsGroup.add(cipherTlbGroup, UIDefaults.getLC(0, 
          2).setWeightx(1).setWeighty(1).setFill(FillType.BOTH).setInsets(10,0,0,0));

        add(sslDetailsGroup, UIDefaults.getLC(0, 0).setWeightx(1).setWeighty(1)
            .setFill(FillType.BOTH).setInsets(5,5,5,5));

        // In selector mode with nothing chosen, the details stay disabled until a menu item
        // selects or creates a policy.
        if (nameSelectorEnabled && (policyName == null)) {
            generalDetails.setEnabled(false);
            cipherTlbGroup.setEnabled(false);
        }
    }

    /**
     * If a name is given but the model has no such policy, for example one just named in the
     * create dialog, the name is put in the field. The overload then shows defaults only, which
     * leave the name field as it is.
     */
    public void updateSSLDetails(String policyName) {
        SSLPolicy policy = policyName != null ?
                            policyDM.getSSLPolicy(policyName) : null;
        if ((policyName != null) && (policy == null)) {
            name.setVal(policyName);
        }
        updateSSLDetails(policy);
    }

    /**
     * Resets to defaults first, so any value the policy leaves unset (-1 or null) shows its
     * default instead of a value left over from the previous policy.
     */
    public void updateSSLDetails(SSLPolicy policy) {                                  
        updateSSLDefaultValues();

        if (policy == null)
            return;

	name.setVal(policy.getName());
        version.setVal(policy.getVersion());

	if (policy.getHandshakeTimeout() != -1)
	    handshakeTimeout.setVal(policy.getHandshakeTimeout());
        
        // A disabled cache also disables its dependent timeout, absolute and size fields.
        if (policy.isSessCacheEnabled()) {
	    sessionCache.setVal(FIELD_VAL_ENABLED);
            sessionTimeout.setEnabled(true);
        } else {
	    sessionCache.setVal(FIELD_VAL_DISABLED);
	    sessionTimeout.setEnabled(false);
            absolute.setEnabled(false);
            sessionCacheSize.setEnabled(false);
        }

	if (policy.getSessionTimeout() != -1) {
	    absolute.setEnabled(true);	
            sessionTimeout.setVal(policy.getSessionTimeout());
        }
	
        closeProtocol.setVal(policy.getCloseProtocol());


	// Mirrors the absolute handler: a stored cache size of -1 is shown as 262143 when absolute is
	// set.
	if (policy.isSessTimeoutAbsolute()) {
	    absolute.setVal(true);	
	    sessionCacheSize.setEnabled(true);	
	    if (policy.getSessCacheSize() != -1) {
		sessionCacheSize.setVal(policy.getSessCacheSize());
	    } else {
                sessionCacheSize.setVal(262143);
	    }
	} else 
	    sessionCacheSize.setEnabled(false);

        if (tlsRollback != null) {
            TLSVersionRollbackAction action = policy.getTLSVersionRollbackAction();
            if (action != null) 
               tlsRollback.setVal(action);
        }
      
        if (handleEmptyCertReq != null) {
           EmptyCertReqAction action = policy.getEmptyCertReqAction();
           if (action != null)
              handleEmptyCertReq.setVal(action == 
                  EmptyCertReqAction.HANDLE);
        }

        // Rebuilds the table with every default suite unchecked, then checks the rows the policy
        // lists. Entries are upper-cased before lookup, suites missing from the default list are
        // ignored, and only the first matching row is checked.
        cipherCol.clear();
        selectionCol.clear();
        String[] cipherSuitesStr = SSLPolicy.DEF_CIPHER_SUITES_UC;
        int size = cipherSuitesStr.length;
        for(int i = 0; i < size; i++) {
            cipherCol.appVal(cipherSuitesStr[i]);
            selectionCol.appVal(false);
        }

        Vector cipherSuites = policy.getCipherSuites();
        size = cipherSuites.size();        
        for(int i = 0; i < size; i++) {
            int indices[] = cipherCol.getRowIndices(((String)
                cipherSuites.elementAt(i)).toUpperCase());
            if (indices != null && indices.length != 0)
                selectionCol.setVal(indices[0], true);  
        }

        cipherTable.refresh();
    } 
 
    /**
     * Defaults: all version, default close protocol, empty timeouts, cache enabled, absolute off,
     * and every default cipher suite checked. The name and cache size fields are not reset here.
     */
    public void updateSSLDefaultValues() {
        version.setVal(SSLVersion.all);
        closeProtocol.setVal(SSLPolicy.SSLPOLICY_CLOSE_PROTOCOL_DEFAULT); 
	handshakeTimeout.setVal((Integer)null);
	sessionCache.setVal(FIELD_VAL_ENABLED);
	sessionTimeout.setVal((Integer)null);
	sessionTimeout.setEnabled(true);
        absolute.setEnabled(false);
	absolute.setVal(false);

        if (handleEmptyCertReq != null) {
           handleEmptyCertReq.setVal(SSLPolicy.SSLPOLICY_EMPTY_CERT_REQ_ACTION_DEFAULT == 
                                     EmptyCertReqAction.HANDLE);
        }

        if (tlsRollback != null) { 
           tlsRollback.setVal(SSLPolicy.SSLPOLICY_TLS_ROLLBACK_DEFAULT);
        }
        
        String[] cipherSuites = SSLPolicy.DEF_CIPHER_SUITES_UC;
        cipherTable.clearRows();
        int size = cipherSuites.length;
        for(int i = 0; i < size; i++) { 
	    cipherCol.appVal(cipherSuites[i]);
            selectionCol.appVal(true);
        }
        cipherTable.refresh();
        refresh();
    }
    
    /**
     * Checks run in this order: name syntax and length, a duplicate name when creating without the
     * selector, numeric ranges through the scratch policy's setters called with true (save passes
     * false), a session timeout with the cache disabled, and at least one checked suite. Each
     * DiceException is wrapped in a UIDException titled "SSL Policy Error".
     */
    public void validatePolicy() throws Exception {
        SSLPolicy ply = new SSLPolicy(DUMMY_POLICY_NAME);
        try {
            String nameVal = (String)name.getVal();
            if (nameVal != null)
               nameVal = nameVal.trim();
            DMHelper.validateCmdWord(nameVal, "policy name");
            // A 50-character name is rejected; 49 characters are accepted.
            if (nameVal.length() > 49) 
               throw new UIDException("SSL Policy Error", 
                       new DiceException(
                       "Policy name cannot be more than 49 characters."));

            // In selector mode the duplicate check happens in the create dialog, and an edited
            // existing name is allowed to match itself.
            if (!nameSelectorEnabled && ((policyName == null) && 
                (policyDM.getSSLPolicy(nameVal) != null))) {
                throw new UIDException("SSL Policy Error",  
                          new DiceException(
                             "An SSL policy with the same name already exists."));
            }
                
            if (handshakeTimeout.getVal() != null)
               ply.setHandshakeTimeout(((Integer)handshakeTimeout.getVal()).intValue(), true);

            if (sessionTimeout.getVal() != null)       
               ply.setSessionTimeout(((Integer)sessionTimeout.getVal()).intValue(), true);


            // Rejects a session timeout together with a disabled cache; the cache handler clears
            // the timeout when Disabled is chosen.
            if (sessionTimeout.getVal() != null && sessionCache.getStringVal().trim().equals(FIELD_VAL_DISABLED))
                throw new UIDException("SSL Policy Error",
                          new DiceException(
                             "Cannot disable session cache.\nYou must clear the session timeout to disable the session cache."));
 
            if (sessionCacheSize.getVal() != null) {
				int size = ((Integer)sessionCacheSize.getVal()).intValue();
                ply.setSessCacheSize(((Integer)sessionCacheSize.getVal()).intValue(), true);
                }
            int rowCount = cipherTable.getRowCount();
            int i;
            // The loop stops at the first checked row, so i equals rowCount only when no row is
            // checked, which includes an empty table.
            for(i = 0; i < rowCount; i++) {
               if(selectionCol.getVal(i)) break;
            }
            if(i == rowCount)
               throw new DiceException("Cannot disable all cipher suites. You must select atleast one cipher suite.");
        } catch (DiceException de) {
            throw new UIDException("SSL Policy Error", de);
        }
    }
    
    /**
     * In selector mode an empty name means no policy: policyName becomes null and nothing is
     * validated or saved. Otherwise, after validation, it fills a new policy with the trimmed
     * name, or the model's policy for policyName, or a new one if the model has none.
     */
    public void save() throws Exception {
        if (nameSelectorEnabled) {
            String nameVal = (String)name.getVal();
            if ((nameVal == null) || nameVal.equals("")) { 
                policyName = null;
                return;
            }
        }

        validatePolicy();

        if (policyName == null) 
            policy = new SSLPolicy(((String)name.getVal()).trim());
        else  {
            policy = policyDM.getSSLPolicy(policyName);
            if (policy == null)  
                policy = new SSLPolicy(policyName);
        }

        policy.setVersion((SSLVersion)version.getVal());
        
        if (handshakeTimeout.getVal() != null) {
            policy.setHandshakeTimeout(((Integer)handshakeTimeout.getVal()).intValue(), false);
        } else {
            policy.setHandshakeTimeout(-1, false);
        }
                
        // The absolute flag is stored only together with a session timeout; without one, both are
        // reset to -1 and false.
        if (sessionTimeout.getVal() != null) {
            policy.setSessionTimeout(((Integer)sessionTimeout.getVal()).intValue(), false);
            policy.setSessTimeoutAbsolute(absolute.getVal(), false);            
        } else {
            policy.setSessionTimeout(-1, false);
            policy.setSessTimeoutAbsolute(false, false);   
        }
        
        if (sessionCache.getStringVal().equals(FIELD_VAL_ENABLED))
            policy.setSessCacheEnabled(true);
        else
            policy.setSessCacheEnabled(false);
         

	// The cache size is stored only when absolute is checked, with 262143 when the field is empty;
	// otherwise it is saved as -1.
	if (absolute.getVal()) {
            Integer cacheSize = (Integer)sessionCacheSize.getVal();
            policy.setSessCacheSize(
               cacheSize != null ? cacheSize.intValue() : 
                 262143, false); 
	} else 
	    policy.setSessCacheSize(-1, false);

        policy.setCloseProtocol((SSLCloseProtocol)closeProtocol.getVal(), false);


        if (tlsRollback != null) {
           TLSVersionRollbackAction action = 
              (TLSVersionRollbackAction)tlsRollback.getVal();
           // An action equal to the default is stored as null, so the policy carries only values
           // that differ from the default. For example, an unchecked empty-cert box gives REJECT,
           // which becomes null when REJECT is the default.
           if (action == SSLPolicy.SSLPOLICY_TLS_ROLLBACK_DEFAULT)
              action = null;
           policy.setTLSVersionRollbackAction(action);
        }

        if (handleEmptyCertReq != null) {
           EmptyCertReqAction action = handleEmptyCertReq.getVal() ? 
              EmptyCertReqAction.HANDLE : EmptyCertReqAction.REJECT;
           if (action == SSLPolicy.SSLPOLICY_EMPTY_CERT_REQ_ACTION_DEFAULT)
              action = null;
           policy.setEmptyCertReqAction(action);
        }

        // commit runs before the cipher suites are written, and it works on the same policy object
        // that the loop below fills.
        if (commitEnabled)
           commit();
        
        int rowCount = cipherTable.getRowCount();
        int i;
        // The policy's own suite vector is cleared and refilled with the checked rows in lower
        // case, the reverse of the upper-case lookup used when loading.
        Vector vec = policy.getCipherSuites();
        vec.clear();

        String cipherSuite = null;
        for(i = 0; i < rowCount; i++) {
            if(selectionCol.getVal(i)) {
            vec.addElement(
               ((String)cipherCol.getVal(i)).toLowerCase());
            }                    
        }
        policy.setCipherSuites(vec);
        // Remembering the saved name means a later save updates this policy instead of creating
        // another one.
        policyName = policy.getName();
    }


    /**
     * Builds the "..." menu with select, create and clear items. It also assigns the clearPolicy
     * field, which the other two items enable once a policy is chosen.
     */
    MenuButtonBD createNameSelectorBtn() {
        ActionMenuItemBD addPolicy = null;
        ActionMenuItemBD selectPolicy = null;

        addPolicy = new ActionMenuItemBD() {
            public void m$action() {
              StringFieldAttr attr = new StringFieldAttr();
              attr.label = "SSL Policy Name";
              attr.isOptional = false;
              StringFieldEditDlg dlg = new StringFieldEditDlg(
                                     "Enter SSL Policy Name", 
                                     new StringFieldAttr[] {attr}) {
                              // Rejects names longer than 49 characters, or names already used by
                              // an SSL policy in the model.
                              public void validateField(int idx, String val) 
                                                        throws UIDException {
                              if ((val != null) && 
                                   (val.length() > 49)) {
                                  throw new UIDException(
                                               "SSL Policy Error",
                                                  new DiceException(
                                                    "Policy name cannot be more than 49 characters."));
                              }

                              if (policyDM.getSSLPolicy(val) != null) {
                                  throw new UIDException(
                                              "SSL Policy Error", 
                                                  new DiceException(
                                                      "An SSL policy with the same name already exists."));
                              }
                          }
                    };
                     dlg._errTitle = "SSL Policy Error";
                     dlg.setSize(300, 150);
                     dlg.open();
                     // Any action other than 0 is treated as a cancel and leaves the form
                     // unchanged.
                     if (dlg.getAction() != 0)
                        return;
  
                     generalDetails.setEnabled(true);
                     cipherTlbGroup.setEnabled(true);
                     // The new name is not in the model yet, so updateSSLDetails shows defaults
                     // with this name; save later creates the policy.
                     policyName = dlg.getValue(0); 
                     updateSSLDetails(policyName);
                     clearPolicy.setEnabled(true);
            }
        };
        addPolicy.setAlias("Create SSL Policy");

        selectPolicy = new ActionMenuItemBD() {
            public void m$action() {
              String nameStr = name.getVal();
              if (nameStr != null)
                 nameStr = nameStr.trim();
              // Any text already in the name field is passed as a filter to the selector dialog;
              // an empty or blank name passes null.
              String[] filter = nameStr != null && !nameStr.equals("")
                                       ? new String[] {nameStr} : null;
              PolicySelectorDlg dlg = new PolicySelectorDlg(
                                              PolicyType.SSL, filter, policyDM);
              dlg.open();
              if (dlg.getAction() != 0)
                 return;

              generalDetails.setEnabled(true);
              cipherTlbGroup.setEnabled(true);
              policyName = dlg.getSelection();
              updateSSLDetails(policyName);
              clearPolicy.setEnabled(true);
            }
        };
        selectPolicy.setAlias("Select SSL Policy");

        clearPolicy = new ActionMenuItemBD() {
            public void m$action() {
              // An empty name makes save skip the policy; the item disables itself until another
              // policy is chosen or created.
              name.setVal("");
              updateSSLDefaultValues();
              generalDetails.setEnabled(false);
              cipherTlbGroup.setEnabled(false);
              this.setEnabled(false);
            }
        };
        clearPolicy.setAlias("Clear SSL Policy");

        MenuButtonBD menuBtn = new MenuButtonBD();
        menuBtn.setLabel("...");

        menuBtn._menu = new MenuBD();
        menuBtn._menu._items = new MenuItemBD[] {selectPolicy, addPolicy, clearPolicy};

        return menuBtn;
    }
    
    /**
     * Adds the policy to the model only when no SSL policy with its name exists there; it does
     * nothing if save has not yet built a policy.
     */
    void commit() {
        if (policy == null)
           return;
        String policyName = policy.getName();
        if (policyDM.getSSLPolicy(policyName) == null)
           policyDM.addPolicy(policy, PolicyType.SSL);
    }
}
