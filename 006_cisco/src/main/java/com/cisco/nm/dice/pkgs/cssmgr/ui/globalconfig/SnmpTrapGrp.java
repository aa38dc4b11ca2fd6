/*
 * Builds a read-only SNMP summary panel that nests SnmpGrp and SnmpTrapHostGrp beside a trap-type
 * panel. In that panel each trap flag is a label whose tick or no-tick image reflects the flag,
 * and each DoS threshold is an integer field. The constructor first reads the Snmp object and its
 * enterprise trap object from the controller, because building the labels reads their flags. The
 * Edit button opens SnmpTrapDlg. After open returns, updateInfo re-reads the controller's Snmp and
 * rewrites every image and threshold, then refreshes the screen. updateInfo depends on
 * constructTrapTypes having already created every label and field it writes to.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpTrapTypeEnterprise;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;

/**
 * Holder class for enterprice trap information
 *
 */
public class SnmpTrapGrp extends GroupBD {

    /** SnmpController*/
    private transient SnmpController _snmpCtrl;

    private StringFieldBD           _name;
    private StringFieldBD           _content;
    private StringFieldBD           _location;
    private StringFieldBD           _source;
    private StringFieldBD           _trapHost;
    private StringFieldBD           _community;
    private IntegerFieldBD          _illegalAttackThreshold;
    private IntegerFieldBD           illegalThreshold;
    private IntegerFieldBD          _landAttackThreshold;
    private IntegerFieldBD           landThreshold;
    private IntegerFieldBD          _synAttackThreshold;
    private IntegerFieldBD           synThreshold;

    private IntegerFieldBD          _smurfAttackThreshold;

    private IntegerFieldBD           smurfThreshold;

    private IPAddressFieldBD        _trapSourceAddress;

    private LabelBD 		        _genericTrap;

	private LabelBD 		        _authTrap;

	private LabelBD 		        _enterpriseTrap;

	private LabelBD 		        _redundancyTrap;

	private LabelBD 		        _reloadTrap;

	private LabelBD 		        _moduleTrap;

	private LabelBD		_loginTrap;

	private LabelBD		_serviceTrap;

	private LabelBD		_psTrap;

    private LabelBD     _iscTrap;

    private LabelBD _reporterTrap;

    private LabelBD _dosLandAttack;

    private LabelBD _dosIllegalAttack;

    private LabelBD _dosSynAttack;

    private LabelBD _dosSmurfAttack;

    private GroupBD                 _editTrapSetting;

    private GroupBD                 _trapSetting;

    private GroupBD                 _trapType;

    private GroupBD                 _dosIllegal;

    private GroupBD                 _dosLand;

    private GroupBD                 _dosSyn;

    private GroupBD                 _dosSmurf;

    private GroupBD                 _enterprise;

    private GroupBD                 _trapSource;

    private GroupBD                 _group;

    private GroupBD                 _screen;

    private GroupBD                 _traps;

    private SnmpTrapSettingTable    _table;

    private SnmpTrapSettingTable    _edittable;

    private ButtonGroupBD           _buttons;

    private VariantBD               _edit;


    private VariantBD               _illegalVariant;

    private VariantBD               _landVariant;

    private VariantBD               _synVariant;

    private VariantBD               _smurfVariant;

    private Snmp                    _snmp;

    private SnmpTrapTypeEnterprise  _snmpEnterprise;

    private GroupBD           _dos;

    /**
     * Index 0 is the image for a set flag and index 1 for a cleared one, as chosen by getLabel and
     * getImage.
     */
    public static final String[]    imageNames =  { "images/tick.gif",
                                                    "images/notick.gif",
                                                    "images/arrowup_bigblue.gif",
                                                    "images/arrowdown_bigblue.gif"};

    /**
     * The constructor
     */
    public SnmpTrapGrp(final SnmpController snmpCtrl) {

        // These two assignments must come before constructUI, since the label and threshold
        // construction reads _snmp and _snmpEnterprise directly.
        _snmpCtrl       =   snmpCtrl;
        _snmp = _snmpCtrl.getSnmp();
        _snmpEnterprise = _snmp.getSnmpEnterpriseTrap();
        constructUI();
        setHelpTag("snmp_main");
    }

    private void constructUI() {

        // Wraps the whole SNMP info group in an outer group labelled "SNMP", offset by a left
        // inset of 4.
        GroupBD grp = new GroupBD();
        grp.add(constructSnmpInfo(), GBCHelper.getGBC(0, 0, 1.000000D, 1.000000D,
                FillType.BOTH).setAnchor(AnchorType.NORTHEAST));
        grp.setLabel("SNMP");
        add(grp, GBCHelper.getGBC(0, 0, 1.000000D, 1.000000D,
                FillType.BOTH).setInsets(0, 4, 0, 0));
    }

    /**
     * Constructs the Snmp Information
     */
    public GroupBD constructSnmpInfo() {

        // Places SnmpGrp at column 0 and the trap host group at column 1 on row 0, with the trap
        // types on row 1 spanning both columns.
        _group = new GroupBD();
        _group.add(new SnmpGrp(_snmpCtrl), GBCHelper.getGBC(0, 0, 1D, .5D, FillType.BOTH));
        _group.add(new SnmpTrapHostGrp(_snmpCtrl), GBCHelper.getGBC(1, 0, 1D, .5D, FillType.BOTH));
        _group.add(constructTrapTypes(), GBCHelper.getGBC(0, 1, 2, 1, 1D, 1D, FillType.BOTH));
        return _group;
    }

    private GroupBD constructTrapTypes() {

        _screen = new GroupBD();
        _screen.setLabel("Traps");

        // The images chosen here are only the initial state; updateInfo, called at the end of this
        // method, overwrites them from the same flags.
        _genericTrap    =   getLabel("Generic Traps", _snmp.isSnmpGenericTrap());
        _authTrap       =   getLabel("Authentication Traps", _snmp.isSnmpAuthTrap());
        // The enterprise flag labels are laid out in this local group, which is then placed at the
        // top of the traps group below.
        GroupBD                 _enterprise = new GroupBD();
        _enterpriseTrap =   getLabel("Enterprise Traps", _snmp.isSnmpEnterpriseTrapType());
        _redundancyTrap =   getLabel("Redundancy Trap Access",_snmpEnterprise.isRedundancyTransition());
        _reloadTrap     =   getLabel("System Reload Access", _snmpEnterprise.isReload());
        _moduleTrap     =   getLabel("Module State Trap Access", _snmpEnterprise.isChmgrModuleTransition());
        _loginTrap      =   getLabel("Login Failure Trap Access", _snmpEnterprise.isLoginFailure());
        _serviceTrap    =   getLabel("Service Trap Access", _snmpEnterprise.isServiceTransition());
        _psTrap         =   getLabel("Power Supply Access", _snmpEnterprise.isChmgrPsTransition());
        _iscTrap        =   getLabel("ISC Trap Access", _snmpEnterprise.isIscLifetickFailure());
        _reporterTrap   =   getLabel("Reporter Transition Access", _snmpEnterprise.isReporterTransition());

        _dos            =   new GroupBD   ();
        _dos._label     =  "DoS Attacks Access";
        _dosIllegalAttack= getLabel("DoS Illegal Attack Access", _snmpEnterprise.isDosIllegalAttack());

        // Each threshold field starts with the current value from the enterprise trap object,
        // sized by the seven-character template.
        illegalThreshold = Util.getIntegerField("DoS Illegal Attack Threshold", _snmpEnterprise.getDosIllegalAttackThreshold(), "XXXXXXX", true);

        _dosLandAttack  =   getLabel("DoS Land Attack Access", _snmpEnterprise.isDosLandAttack());

        landThreshold   =   Util.getIntegerField("DoS Land Attack Threshold", _snmpEnterprise.getDosLandAttackThreshold(), "XXXXXXX", true);

        _dosSynAttack   =   getLabel("DoS SYN Attack Access", _snmpEnterprise.isDosSynAttack());
        synThreshold    =   Util.getIntegerField("DoS SYN Attack Threshold", _snmpEnterprise.getDosSynAttackThreshold(),"XXXXXXX", true);

        _dosSmurfAttack =   getLabel("DoS Smurf Attack Access", _snmpEnterprise.isDosSmurfAttack());

        smurfThreshold   =   Util.getIntegerField("DoS Smurf Attack Threshold", _snmpEnterprise.getDosSmurfAttackThreshold(),"XXXXXXX", true);

        // The DoS grid has one row per attack type (illegal, land, SYN, smurf on rows 0 to 3),
        // with the access label in column 0 and its threshold in column 2.
        _dos.add(_dosIllegalAttack, GBCHelper.getGBC(0, 0, 1.0, 0,FillType.HORIZONTAL));
        _dos.add(illegalThreshold, GBCHelper.getGBC(2, 0, 1.0, 0,FillType.HORIZONTAL));

        _dos.add(_dosLandAttack,     GBCHelper.getGBC(0, 1, 1.0, 0,FillType.HORIZONTAL));
        _dos.add(landThreshold,     GBCHelper.getGBC(2, 1, 1.0, 0,FillType.HORIZONTAL));

        _dos.add(_dosSynAttack,     GBCHelper.getGBC(0, 2, 1.0, 0,FillType.HORIZONTAL));
        _dos.add(synThreshold,      GBCHelper.getGBC(2, 2, 1.0, 0, FillType.HORIZONTAL));

        _dos.add(_dosSmurfAttack,   GBCHelper.getGBC(0, 3, 1.0, 1,FillType.HORIZONTAL));
        _dos.add(smurfThreshold,   GBCHelper.getGBC(2, 3, 1.0, 1, FillType.HORIZONTAL));
        
        // Enterprise flags go two per row, in columns 0 and 2, on rows 1 through 4.
        _enterprise.add(_redundancyTrap,GBCHelper.getGBC(0, 1, 1.0, 0,FillType.HORIZONTAL));
        _enterprise.add(_reloadTrap,     GBCHelper.getGBC(2, 1, 1.0, 0,FillType.HORIZONTAL));
                
        _enterprise.add(_moduleTrap,     GBCHelper.getGBC(0, 2, 1.0, 0,FillType.HORIZONTAL));
        _enterprise.add(_loginTrap,      GBCHelper.getGBC(2, 2, 1.0, 0,FillType.HORIZONTAL));
   
        _enterprise.add(_serviceTrap,    GBCHelper.getGBC(0, 3, 1.0, 0, FillType.HORIZONTAL));
        _enterprise.add(_psTrap,         GBCHelper.getGBC(2, 3, 1.0, 0, FillType.HORIZONTAL));
        _enterprise.add(_iscTrap,        GBCHelper.getGBC(0, 4, 1.0, 0, FillType.HORIZONTAL));
        _enterprise.add(_reporterTrap,   GBCHelper.getGBC(2, 4, 1.0, 0, FillType.HORIZONTAL));
    
        // Stacks the enterprise flag grid above the DoS grid under the "Enterprise Traps" label.
        GroupBD traps = new GroupBD();
        traps.add(_enterprise, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL).setInsets(0,5,0,0));
        traps.add(_dos, GBCHelper.getGBC(0,1,1.0,1.0, FillType.BOTH));
        traps.setLabel("Enterprise Traps");
        
        
        _buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[]  _btn = new ButtonBD[1];
        // The only button in the bar is a standard Edit button whose action opens the trap dialog
        // through editTraps.
        _btn[0] = new StdButtonBD(ButtonType.EDIT) {
            public void m$action() throws Exception {
                editTraps();
            }
        };
        _buttons.add(_btn);
        
        GroupBD generalTrap = new GroupBD();
        generalTrap.add(_genericTrap, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        generalTrap.add(_authTrap, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));

        // _screen stacks the generic and authentication row, then the enterprise and DoS block,
        // then the Edit button bar.
        _screen.add(generalTrap, GBCHelper.getGBC(0,0,
                1.000000D, 0.000000D, FillType.HORIZONTAL).setInsets(0,10,0,0));        
        _screen.add(traps, GBCHelper.getGBC(0, 1,
                1.000000D, 1.000000D, FillType.BOTH));        
        _screen.add(_buttons, GBCHelper.getGBC(0, 2,
                1.000000D, 0.000000D, FillType.HORIZONTAL));
        
        // Runs last because it dereferences every label and threshold field and refreshes _screen,
        // all of which must already exist.
        updateInfo(_snmp);

        return _screen;
    }

    private void editTraps() {
        
        // After open returns, the model is fetched again from the controller rather than reusing
        // the _snmp field, so whatever Snmp the controller now holds is what gets displayed.
        SnmpTrapDlg _dlg = new SnmpTrapDlg(_snmpCtrl);
        _dlg.open();
        updateInfo(_snmpCtrl.getSnmp());
    }

    /**
     * Maps each trap flag to an image through getImage and copies the four DoS thresholds into
     * their fields, then refreshes _screen. For example, if isDosSynAttack is true, _dosSynAttack
     * gets the tick image. The passed snmp is only read and never stored, so the _snmp field keeps
     * the object taken at construction.
     */
    public void updateInfo(Snmp snmp) {

        SnmpTrapTypeEnterprise  enterprise = snmp.getSnmpEnterpriseTrap();
        _genericTrap._image = getImage( snmp.isSnmpGenericTrap());
		_authTrap._image    = getImage(snmp.isSnmpAuthTrap());
		_enterpriseTrap._image = getImage(snmp.isSnmpEnterpriseTrapType());
		_redundancyTrap._image = getImage(enterprise.isRedundancyTransition());
		_reloadTrap._image     = getImage(enterprise.isReload());
		_moduleTrap._image     = getImage(enterprise.isChmgrModuleTransition());
		_loginTrap._image      = getImage(enterprise.isLoginFailure());
		_serviceTrap._image    = getImage(enterprise.isServiceTransition());
		_psTrap._image         = getImage(enterprise.isChmgrPsTransition());
        _iscTrap._image        = getImage(enterprise.isIscLifetickFailure());
        _reporterTrap._image   = getImage(enterprise.isReporterTransition());

        _dosLandAttack._image  = getImage(enterprise.isDosLandAttack());
        _dosIllegalAttack._image= getImage(enterprise.isDosIllegalAttack());
        _dosSynAttack._image    = getImage(enterprise.isDosSynAttack());
        _dosSmurfAttack._image  = getImage(enterprise.isDosSmurfAttack());

        illegalThreshold.setVal(enterprise.getDosIllegalAttackThreshold());
        landThreshold.setVal(enterprise.getDosLandAttackThreshold());
        smurfThreshold.setVal(enterprise.getDosSmurfAttackThreshold());
        synThreshold.setVal(enterprise.getDosSynAttackThreshold());
        _screen.refresh();
    }

    /**
     * Builds a label with the given text and an image from imageNames: index 0 when value is true
     * and index 1 when false, resolved through Descr's resource lookup.
     */
    private LabelBD           getLabel(final String text, boolean value) {

        LabelBD _lbl    =   new LabelBD();
        if (value)
            _lbl._image =   Descr.getInstance().getResource(imageNames[0]);
        else
            _lbl._image =   Descr.getInstance().getResource(imageNames[1]);
        _lbl.setText(text);
        return _lbl;
    }
    
    /**
     * Wraps a single group in a one-element array.
     */
    private GroupBD[] getGroupArray(GroupBD _group)
    {
        GroupBD[] _groupArray = new GroupBD[1];
        _groupArray[0] = _group;
        return _groupArray;
    }


    /**
     * Builds a boolean field holding the given value, with the label as its alias.
     */
    private BooleanFieldBD getBooleanField(String label, boolean value) {
        BooleanFieldBD _field = new BooleanFieldBD();
        _field._value   =   value;
        _field._alias   =   label;
        return _field;
    }

    /**
     * Returns the resource URL for the tick image when value is true and for the no-tick image
     * otherwise.
     */
    private URL getImage(final boolean value) {
        if (value)
            return Descr.getInstance().getResource(imageNames[0]);
        else
            return Descr.getInstance().getResource(imageNames[1]);
    }
}
