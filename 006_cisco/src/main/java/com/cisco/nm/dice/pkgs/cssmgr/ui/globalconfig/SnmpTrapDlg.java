/*
 * Builds and runs a dialog for editing SNMP trap settings. The constructors take the Snmp model,
 * either directly or from an SnmpController, and read its enterprise trap object. They then call
 * constructUI, which fills checkboxes, boolean variants and threshold fields from the stored
 * values. Change handlers on the Enterprise Traps variant and on each DoS variant enable, disable
 * or reset the controls that depend on them. save later copies every control back into the same
 * two model objects through updateSnmpTrapType and hands the Snmp to the controller.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpTrapTypeEnterprise;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class SnmpTrapDlg extends DialogBD {
	private Snmp _snmp;
	/**
	 * Marked transient, so Java serialization skips it. Only the controller constructor assigns
	 * it, and updateSnmpTrapType passes the edited Snmp to it as its last step.
	 */
	private transient SnmpController _snmpCtrl;
	private SnmpTrapTypeEnterprise _snmpEnterprise;
	private SnmpTrapGrp _snmpTrapGrp;
   	private boolean _value;
	private BooleanFieldBD _genericBoolean, _authBoolean, _redundancyBoolean, _reloadBoolean, _moduleBoolean, _loginBoolean,
							_serviceBoolean, _psBoolean, _iscBoolean, _reporterBoolean;
	private VariantBD _edit, _illegalVariant, _landVariant, _synVariant, _smurfVariant;
	private IntegerFieldBD _illegalAttackThreshold, _landAttackThreshold, _synAttackThreshold, _smurfAttackThreshold;
	private GroupBD _dosSyn, _dosSmurf, _dosIllegal, _dosLand;
	
	/**
	 * Uses the given Snmp directly and keeps the trap group reference; _snmpCtrl is not assigned
	 * on this path.
	 */
	public SnmpTrapDlg(Snmp snmp, SnmpTrapGrp trapGrp) {
		_snmpTrapGrp = trapGrp;
		_snmp = snmp;
		_snmpEnterprise = _snmp.getSnmpEnterpriseTrap();
		_title = "Edit SNMP Traps";
		setSize(500, 450);
		constructUI();
	}
	
	/**
	 * Takes both the Snmp and, through it, the enterprise trap object from the controller, so
	 * edits go to the controller's own model.
	 */
	public SnmpTrapDlg(SnmpController snmpCtrl) {
		_snmpCtrl = snmpCtrl;
		_snmp = _snmpCtrl.getSnmp();
		_snmpEnterprise = _snmp.getSnmpEnterpriseTrap();
		_title = "Edit SNMP Traps";
		setSize(500, 450);
		constructUI();
	}
    
    /**
     * Initial enabled states are set here from the loaded model values. The change handlers keep
     * those states in step afterwards, so any new dependent control needs both an initial
     * setEnabled call and a branch in the matching handler.
     */
    private void constructUI () {  
    	// Construct the traps panel
		_genericBoolean = getBooleanField("Generic Traps", _snmp.isSnmpGenericTrap());
		_authBoolean = getBooleanField("Authentication Traps", _snmp.isSnmpAuthTrap());
		_edit = new VariantBD() {
			public void g$onChange() throws Exception {
				// The enterprise access checkboxes should be enabled if this VariantBD's
				// value is true and should be disabled otherwise
				if (!getVal()) {
					// Unchecking Enterprise Traps both clears and disables every enterprise
					// checkbox and DoS variant, so a later save writes false for each of them.
					_redundancyBoolean.setVal(false);
					_redundancyBoolean.setEnabled(false);
					_reloadBoolean.setVal(false);
					_reloadBoolean.setEnabled(false);;
					_moduleBoolean.setVal(false);
					_moduleBoolean.setEnabled(false);;
					_loginBoolean.setVal(false);
					_loginBoolean.setEnabled(false);;
					_psBoolean.setVal(false);
					_psBoolean.setEnabled(false);;
					_serviceBoolean.setVal(false);
					_serviceBoolean.setEnabled(false);;
					_iscBoolean.setVal(false);
					_iscBoolean.setEnabled(false);;
					_reporterBoolean.setVal(false);
					_reporterBoolean.setEnabled(false);;
					_illegalVariant.setVal(false);
					_illegalVariant.setEnabled(false);;
					_landVariant.setVal(false);
					_landVariant.setEnabled(false);;
					_synVariant.setVal(false);
					_synVariant.setEnabled(false);;
					_smurfVariant.setVal(false);
					_smurfVariant.setEnabled(false);;
				} else {
					// Re-enables the dependent controls but does not restore their earlier checked
					// values; those were set to false when the variant was unchecked.
					_redundancyBoolean.setEnabled(getVal());
					_reloadBoolean.setEnabled(getVal());
					_moduleBoolean.setEnabled(getVal());
					_loginBoolean.setEnabled(getVal());
					_psBoolean.setEnabled(getVal());
					_serviceBoolean.setEnabled(getVal());
					_iscBoolean.setEnabled(getVal());
					_reporterBoolean.setEnabled(getVal());
					_illegalVariant.setEnabled(getVal());
					_landVariant.setEnabled(getVal());
					_synVariant.setEnabled(getVal());
					_smurfVariant.setEnabled(getVal());
					// Thresholds stay disabled here even when a DoS variant is checked. In the
					// code shown, only that variant's own change handler enables its threshold
					// again.
					_illegalAttackThreshold.setEnabled(false);
					_landAttackThreshold.setEnabled(false);
					_synAttackThreshold.setEnabled(false);
					_smurfAttackThreshold.setEnabled(false);
				}
			}
		};
		// BOOLEAN type and the alias make this variant a labelled checkbox whose getVal returns a
		// boolean, which the handler above relies on.
		_edit._type = VariantType.BOOLEAN;
		_edit._alias = "Enterprise Traps";
		_edit.setVal(_snmp.isSnmpEnterpriseTrapType());
		
		_redundancyBoolean = getBooleanField("Redundancy Trap Access",
										_snmpEnterprise.isRedundancyTransition());
		// Each enterprise checkbox starts enabled only if the stored enterprise-trap flag is true,
		// which matches the handler's else branch.
		_redundancyBoolean.setEnabled(_edit.getVal());
		_reloadBoolean = getBooleanField("System Reload Access",
										_snmpEnterprise.isReload());
		_reloadBoolean.setEnabled(_edit.getVal());
		_moduleBoolean = getBooleanField("Module State Trap Access",
										_snmpEnterprise.isChmgrModuleTransition());
		_moduleBoolean.setEnabled(_edit.getVal());
		_loginBoolean = getBooleanField("Login Failure Trap Access",
										_snmpEnterprise.isLoginFailure());
		_loginBoolean.setEnabled(_edit.getVal());
		_serviceBoolean = getBooleanField("Service Trap Access",
										_snmpEnterprise.isServiceTransition());
		_serviceBoolean.setEnabled(_edit.getVal());
		_psBoolean = getBooleanField("Power Supply Access",
										_snmpEnterprise.isChmgrPsTransition());
		_psBoolean.setEnabled(_edit.getVal());
		_iscBoolean = getBooleanField("ISC Trap Access",
										_snmpEnterprise.isIscLifetickFailure());
		_iscBoolean.setEnabled(_edit.getVal());
		_reporterBoolean = getBooleanField("Reporter Transition Access",
										_snmpEnterprise.isReporterTransition());
		_reporterBoolean.setEnabled(_edit.getVal());
		
		// The DoS variants differ only in which threshold field they drive and in the value it is
		// reset to when unchecked.
		_illegalVariant = new VariantBD() {
			public void g$onChange() throws Exception {
				if (getVal()) // True
					_illegalAttackThreshold.setEnabled(true);
				else {
          				// Unchecking resets the threshold to 1 before disabling it. For example, a
          				// stored threshold of 50 becomes 1, and save then writes 1.
          				_illegalAttackThreshold.setVal(1);
					_illegalAttackThreshold.setEnabled(false);
				}
			}
		};
		_illegalVariant._type = VariantType.BOOLEAN;
		_illegalVariant._alias = "DoS Illegal Attack Access";
		_illegalVariant.setVal(_snmpEnterprise.isDosIllegalAttack());
		
		_illegalAttackThreshold = Util.getIntegerField("Threshold", _snmpEnterprise.getDosIllegalAttackThreshold(),
											   "XXXXXXX", false);
		// The threshold's starting state follows its own stored DoS flag, not the Enterprise Traps
		// value.
		_illegalAttackThreshold.setEnabled(_snmpEnterprise.isDosIllegalAttack());
		
		_dosIllegal = new GroupBD();
		_dosIllegal.add(_illegalAttackThreshold, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		// Nesting the threshold group under the variant places the threshold field inside the DoS
		// option it belongs to.
		_illegalVariant._groups = getGroupArray (_dosIllegal);
		_illegalVariant.setEnabled(_edit.getVal());
		
		_landVariant = new VariantBD() {
			public void g$onChange() throws Exception {
				if (getVal()) // True
					_landAttackThreshold.setEnabled(true);
				else {
					_landAttackThreshold.setVal(1);
					_landAttackThreshold.setEnabled(false);
				}
			}
		};
		_landVariant._type = VariantType.BOOLEAN;
		_landVariant._alias = "DoS Land Attack Access";
		_landVariant.setVal(_snmpEnterprise.isDosLandAttack());
		
		_landAttackThreshold = Util.getIntegerField("Threshold",
										_snmpEnterprise.getDosLandAttackThreshold(),
										"XXXXXXX", false);
		_landAttackThreshold.setEnabled(_snmpEnterprise.isDosLandAttack());
		
		_dosLand = new GroupBD();
		_dosLand.add(_landAttackThreshold, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		_landVariant._groups = getGroupArray (_dosLand);
		_landVariant.setEnabled(_edit.getVal());
		
		_synVariant = new VariantBD() {
			public void g$onChange() throws Exception {
				if (getVal()) // True
					_synAttackThreshold.setEnabled(true);
				else {
					// SYN is the one threshold reset to 10 rather than 1. Unchecking it with a
					// stored value of 200 leaves 10 in the disabled field, and that is what gets
					// saved.
					_synAttackThreshold.setVal(10);
					_synAttackThreshold.setEnabled(false);
				}
			}
		};
		_synVariant._type = VariantType.BOOLEAN;
		_synVariant._alias = "DoS SYN Attack Access";
		_synVariant.setVal(_snmpEnterprise.isDosSynAttack());
		
		_synAttackThreshold = Util.getIntegerField("Threshold",
										_snmpEnterprise.getDosSynAttackThreshold(),
										"XXXXXXX", false);
		_synAttackThreshold.setEnabled(_snmpEnterprise.isDosSynAttack());
		
		_dosSyn = new GroupBD();
		_dosSyn.add(_synAttackThreshold, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		_synVariant._groups = getGroupArray (_dosSyn);
		_synVariant.setEnabled(_edit.getVal());
		
		_smurfVariant = new VariantBD() {
			public void g$onChange() throws Exception {
				if (getVal()) // True
					_smurfAttackThreshold.setEnabled(true);
				else {
					_smurfAttackThreshold.setVal(1);
					_smurfAttackThreshold.setEnabled(false);
				}
			}
		};
		_smurfVariant._type = VariantType.BOOLEAN;
		_smurfVariant._alias = "DoS Smurf Attack Access";
		_smurfVariant.setVal(_snmpEnterprise.isDosSmurfAttack());
		
		_smurfAttackThreshold = Util.getIntegerField("Threshold",
										_snmpEnterprise.getDosSmurfAttackThreshold(),
										"XXXXXXX", false);
		_smurfAttackThreshold.setEnabled(_snmpEnterprise.isDosSmurfAttack());
		
		_dosSmurf = new GroupBD();
		_dosSmurf.add(_smurfAttackThreshold, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		_smurfVariant._groups = getGroupArray (_dosSmurf);
		_smurfVariant.setEnabled(_edit.getVal());
		
		// Checkboxes are placed in pairs at first grid arguments 0 and 2 across rows 0 to 3. The
		// four DoS variants take rows 4 and 5 and receive the larger weights and BOTH fill.
		GroupBD group = new GroupBD();
		group.add(_redundancyBoolean, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_reloadBoolean, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_moduleBoolean, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_loginBoolean, GBCHelper.getGBC(2, 1, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_serviceBoolean, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_psBoolean, GBCHelper.getGBC(2, 2, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_iscBoolean, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_reporterBoolean, GBCHelper.getGBC(2, 3, 1.0, 0.0, FillType.HORIZONTAL));
		group.add(_illegalVariant, GBCHelper.getGBC(0, 4, 2, 1, 1.0, 1.0,  FillType.BOTH));
		group.add(_landVariant, GBCHelper.getGBC(2, 4, 2, 1, 1.0, 1.0,  FillType.BOTH));
		group.add(_synVariant, GBCHelper.getGBC(0, 5, 2, 1, 1.0, 1.0,  FillType.BOTH));
		group.add(_smurfVariant, GBCHelper.getGBC(2, 5, 2, 1, 1.0, 1.0,  FillType.BOTH));
		
		// Nesting the whole enterprise group under _edit puts every enterprise control inside the
		// Enterprise Traps option whose handler governs them.
		_edit._groups = new GroupBD [] { group };
		
		// The top level holds only generic and auth checkboxes on row 0, with the Enterprise Traps
		// variant spanning row 1 below them.
		add(_genericBoolean, GBCHelper.getGBC(0, 0, 1, 1, 1.0 , 0.0, FillType.HORIZONTAL));
		add(_authBoolean, GBCHelper.getGBC(2, 0, 1, 1, 1.0 , 0.0, FillType.HORIZONTAL));
		add(_edit, GBCHelper.getGBC(0, 1, 4, 1, 1.0 , 1.0, FillType.BOTH));
		
		setLabel("Traps");
    	constructDialogButtons();
    }
    
	/**
	 * Sets the checked state through the _value field rather than setVal, and sets the label
	 * through the alias.
	 */
	private BooleanFieldBD getBooleanField (String label, boolean value) {
		BooleanFieldBD _booleanField = new BooleanFieldBD();
		_booleanField._value = value;
		_booleanField._alias = label;
		return _booleanField;
	}
    
    /**
     * Copies each control into the model in a fixed order. A DiceException from any setter stops
     * the copy part way, leaving earlier fields already changed on _snmp and _snmpEnterprise.
     */
    public void updateSnmpTrapType () throws DiceException {
    	_snmp.setSnmpGenericTrap(_genericBoolean.getVal());
    	_snmp.setSnmpAuthTrap(_authBoolean.getVal());
    	_snmp.setSnmpEnterpriseTrapType(_edit.getVal());
    	_snmpEnterprise.setRedundancyTransition(_redundancyBoolean.getVal());
    	_snmpEnterprise.setReload(_reloadBoolean.getVal());
    	_snmpEnterprise.setChmgrModuleTransition(_moduleBoolean.getVal());
    	_snmpEnterprise.setLoginFailure(_loginBoolean.getVal());
    	_snmpEnterprise.setServiceTransition(_serviceBoolean.getVal());
    	_snmpEnterprise.setChmgrPsTransition(_psBoolean.getVal());
    	_snmpEnterprise.setIscLifetickFailure(_iscBoolean.getVal());
    	_snmpEnterprise.setReporterTransition(_reporterBoolean.getVal());
	  	_snmpEnterprise.setDosIllegalAttack(_illegalVariant.getVal());
	  	_snmpEnterprise.setDosIllegalAttackThreshold(_illegalAttackThreshold.getVal());
    	_snmpEnterprise.setDosLandAttack(_landVariant.getVal());
    	_snmpEnterprise.setDosLandAttackThreshold(_landAttackThreshold.getVal());
    	_snmpEnterprise.setDosSmurfAttack(_smurfVariant.getVal());
    	_snmpEnterprise.setDosSmurfAttackThreshold(_smurfAttackThreshold.getVal());
    	_snmpEnterprise.setDosSynAttack(_synVariant.getVal());
    	_snmpEnterprise.setDosSynAttackThreshold(_synAttackThreshold.getVal());
    	
    	// Stores the enterprise object back on the Snmp before the Snmp is handed to the
    	// controller, so the controller receives both.
    	_snmp.setSnmpEnterpriseTrap(_snmpEnterprise);
    	_snmpCtrl.setSnmp(_snmp);
    }
    
    private GroupBD[] getGroupArray (GroupBD _group) {
    	GroupBD [] _groupArray = new GroupBD[1];
    	_groupArray[0] = _group;
    	return _groupArray;    	
    }
    
    /**
     * Help must stay at index 2, because the help tag below is set by that position.
     */
    private void constructDialogButtons () {
    	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
					new StdButtonBD(ButtonType.CANCEL),
    					new StdButtonBD(ButtonType.HELP)};
    	_buttons[2].setHelpTag("global_settings_SNMP_trap_dialog_edit");
    }   
    
    /**
     * Called to apply the dialog's edits; it turns a model error into a user message.
     */
    public void save() throws Exception {
    	try {
    		updateSnmpTrapType();
    	} catch (DiceException de) {
    		// Shows the DiceException message in an error dialog parented to the engine's main
    		// frame.
    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
						 getEngineIf().getMainFrame(),
						 "Keepalive Error",
						 de.getMessage());
    		// Throws after the message so save does not return normally when the update fails.
    		throw new NullException();
    	}
    }
}
