/*
 * Builds the dialog that gathers the VLAN, description, admin status, IP address and mask, helper
 * addresses and MTU for a new switched virtual interface, and turns them into a validated SVI
 * object. Both constructors go through constructor(), which reads the multiple-VLAN flag from the
 * interface model's service connector, builds the fields, fills in defaults and stores _commit
 * last. save() and both commit() variants all run performAction(), which builds _svi and adds it
 * to the model only while _commit is true. preventVLAN, a VLANSelListener callback, rejects a
 * selection by throwing DiceException: either for the single VLAN blocked through doNotAddIntf, or
 * when the MSFC/firewall multiple-VLAN rule forbids it or the user declines the warning.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* Add SVI dialog
* 
*/
public class SVICreateDlg extends DialogBD  implements VLANSelListener {
    Device  _device;
    InterfaceModel _im;
    VlanModel _vm;
    public  VLANSelectionPanel _vlanNumber;
    public  StringFieldBD _descr;
    public  AdminStatusField _adminStatus;
    public  IPAddressFieldBD _ipAddr;
    public  NetmaskComboField _mask;
    public  IntegerFieldBD _mtu;

    public SVI _svi = null;
    boolean _allowMultipleVlans = false;
    boolean _commit;
    /**
     * Field initializers run before any constructor body, so this HelperAddress always receives a
     * null SVI.
     */
    HelperAddress _helperAddr = new HelperAddress(_svi);
    
    // helper member fields to disallow one specific VLAN in this dialog
    int _doNotAddVLAN = -1 ;
    /**
     * Used as the DiceException message, together with "add" and the VLAN id, when preventVLAN
     * rejects the blocked VLAN.
     */
    String _doNotAddVLANErrMsg ;
    
    /**
     * Leaves _vm null, so construct() gives the VLAN panel no model of its own.
     */
    public SVICreateDlg(Device device, InterfaceModel im, boolean commit) {
	    constructor(device, im, commit); 
        
    }

    public SVICreateDlg(Device device, InterfaceModel im, 
    			VlanModel vm, boolean commit) {
        // _vm must be set before constructor(), because construct() passes it to the VLAN panel.
        _vm = vm;
	    constructor(device, im, commit); 
    }
    
    // this method is used to disable one specific vlan for addition
    public void doNotAddIntf(int vlanId, String errMsg) {
        // Only one VLAN can be blocked; a later call replaces both the id and the message, and an
        // id of -1 turns the check in preventVLAN off.
        _doNotAddVLAN = vlanId ;
        _doNotAddVLANErrMsg = errMsg ;
    }
    
    
    private void constructor(Device device, InterfaceModel im, boolean commit) {
        _title = "Add SVI ";
        _device = device;
        _im = im;
        // Without a service connector the flag stays false, so preventVLAN runs its MSFC/firewall
        // check on every selection.
        if(_im._interfaceServiceConnector != null) {
            _allowMultipleVlans = 
		_im._interfaceServiceConnector.areMultipleC6KMSFCFWSMAllowed();
        }
	if(Env.verbose)
	    Log.println("_allowMultipleVlans flag from services is " 
				    + _allowMultipleVlans);
        // construct() must come before populateDefaults(), which writes into the _mtu field that
        // construct() creates.
        construct();
        populateDefaults();
        _commit = commit;
    }
    
    /**
     * Creates each input field, adds them to the dialog in this order, and sets the OK, Cancel and
     * Help buttons, with help key "ports_svi_add".
     */
    void construct() {
   
        _vlanNumber = new VLANSelectionPanel( true, 
				"Interface VLAN Number", _device);
	_vlanNumber.setVlanSelListener(this);
	
	// The VLAN model is applied only when the four-argument constructor supplied one.
	if(_vm != null)
	    _vlanNumber.setVlanModel(_vm);

        // add strings
        _descr = new StringFieldBD();
        _descr.setAlias("Description");

        _adminStatus = AdminStatusField.create
		("Admin Status", AdminStatus.up);
        _adminStatus.setWidth("xxxdownxxx");
        
        _ipAddr = new IPAddressFieldBD();
        _ipAddr.setAlias("IP Address");          
        _mask = new NetmaskComboField(new String [] 
				      { "255.0.0.0", "255.255.0.0", "255.255.255.0" });
        _mask.setAlias("Mask");

        _mtu = new IntegerFieldBD();
        // The label carries the allowed range built by getValidMtuRangeStr, so it changes with
        // SVI's limits.
        _mtu.setAlias("MTU " + getValidMtuRangeStr());
        _mtu.setWidth(" 9216 ");
        _mtu.setUnits("bytes");
        
        // Add all the fields.
        add(_vlanNumber); 
        add(_descr);
        add(_adminStatus);
        add(_ipAddr);
        add(_mask);
        // This is the instance built in the field initializer with a null SVI.
        add(_helperAddr);
        add(_mtu);
 
        // Add buttons.
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL), 
            new StdButtonBD(ButtonType.HELP, "ports_svi_add")
        };

    }
    
    void populateDefaults() {
	// Only the MTU gets a default here; admin status starts as up from its create call, and the
	// other fields start empty.
	_mtu.setVal(Interface.getDefaultMTU());
    }
    
    /**
     * Concatenates SVI's minimum and maximum MTU, so limits of 1500 and 9216 would give
     * "(1500-9216)".
     */
    private String getValidMtuRangeStr() {
       return new String( "(" + SVI.getMinMTUAllowed() + 
                  "-" + SVI.getMaxMTUAllowed() + ")" );
    }
    
    /**
     * Validates the input and builds _svi; the SVI is added to the model only if the dialog was
     * created with commit set to true.
     */
    public void save() throws Exception 
    {
	performAction();
	
    }
    
    private void performAction() throws Exception 
    {
        // validation 
        String vs = _vlanNumber.getSelectedVLAN();
	try {  
	    // getSelectedVLAN returns null when nothing is chosen, so no SVI is built.
	    if(vs == null) {
		throw new UIDException("You have not selected a VLAN. To add an SVI, "
			+ "please select a VLAN or create a new VLAN.");
	    }
	    
	    int v = Integer.parseInt(vs);
	    // The interface name is "Vlan" plus the selected string, so "10" gives "Vlan10"; it is
	    // looked up to reject duplicates.
	    String intfName = "Vlan".concat(vs);
	    
	    _svi = (SVI)_im.getIntf(intfName);
	    if(_svi != null) {
		throw new UIDException("Interface Vlan{0} already exists.", 
								vs);
	    }
	    
	    _svi = new SVI(v, _im);

            String is = _ipAddr.getStringVal();
            String ms = _mask.getStringVal();
             
            // Address and mask are checked and stored when either one is non-null, and then
            // validateAddSVI checks them against the model; when both are null the SVI gets no
            // address.
            if (is != null || ms != null) {   
                L3Interface.validateAddrMaskSyntax(is, ms);
                // put in.. 
               _svi.setPrimIpAddrAndMaskWithoutValidate
		  (new AddressMask(new IPAddress(is), new Netmask(ms)));
               _im.validateAddSVI(_svi); 
                
            }
            
            // else go with defaults
            
            String ds = _descr.getVal();
            _svi.setDescription(ds);
    
            Integer mtu = _mtu.getVal();
            int m = mtu.intValue();
            SVI.validateMTU (m);
            _svi.setMTU (m) ;
        _svi.setAdminStatus(_adminStatus.getVal());
        
            String hs = _helperAddr.getStringVal();
            Vector hv = new Vector();
            if(hs != null && hs.length() > 0 && !hs.equals( "")){
                        StringTokenizer st = new StringTokenizer(hs,",");
                        //loop to parse the helper address String into Vector 
                        while(st.hasMoreTokens()){
                                hv.add(st.nextToken().trim());
                                //removes the spaces withing the token
                        }
           }
              
            // Both the parsed list and the raw comma-separated string are stored on the SVI.
            _svi.setHelperAddress(hv);
            _svi.setHelperAddress (hs); 
        } catch(DiceException ex) {
		// Any DiceException discards the partly built SVI and is rethrown wrapped in a
		// UIDException titled "Add SVI Error".
		_svi = null;
		throw new UIDException("Add SVI Error", ex);
	} 
	// Reached only when validation passed: it registers the VLAN with the panel, adds the SVI to
	// the model, and records on the service connector a multiple-VLAN permission that came from
	// services or was accepted in preventVLAN.
	if(_commit) {
            _vlanNumber.addNewCreatedVLAN(vs, true);
	    _im.addSVI(_svi);
	    if(_allowMultipleVlans) {
	      _im._interfaceServiceConnector.setMultipleC6KMSFCFWSMAllowed(true);
	    }
	}
    }
    
    /** 
     * Commits this SVI using the current InterfaceModel and VlanModel 
     */        
    public void commit() throws Exception {
	// Forces _commit to true for this one run and restores the earlier value whether performAction
	// succeeds or throws.
	boolean tmpCommit = _commit;
	_commit = true;
	try {
	    performAction();
	} catch (Exception ex) {
	    _commit = tmpCommit;
	    throw ex;
	}
	_commit = tmpCommit;
    }
    
    /** 
     * Commits this SVI in the specified InterfaceModel and VlanModel
     */        
    public void commit(InterfaceModel commitInIm, VlanModel commitInVm) throws Exception {
	// Swaps in the target interface model and VLAN model, runs commit(), and restores the previous
	// models on both success and failure; _svi and _allowMultipleVlans keep whatever performAction
	// left in them.
	InterfaceModel tmpIm = _im;
	VlanModel tmpVm = _vlanNumber.getVlanModel();
	_im = commitInIm;
	_vlanNumber.setVlanModel(commitInVm);
	try {
	    commit();
	} catch (Exception ex) {
	    _im = tmpIm;
	    _vlanNumber.setVlanModel(tmpVm);
	    throw ex;
	}     
	_im = tmpIm;
	_vlanNumber.setVlanModel(tmpVm);
    }
    
    public void preventVLAN(int[] vlans, String panelId) 
			    throws DiceException 
    {
        // Only the first selected VLAN is compared with the blocked id.
        if( (_doNotAddVLAN != -1) && (vlans != null) &&
            (vlans.length > 0) ) {
            
            int vlanId = vlans[0] ;
            if(vlanId == _doNotAddVLAN) {
                throw new DiceException(_doNotAddVLANErrMsg, "add", 
                            String.valueOf(vlanId));
            }
            
        }
        
	// if the user is not allowed to multiple add vlans then
	// show warning if the user has chosen multiple vlans
	if(vlans != null && vlans.length > 0 && !_allowMultipleVlans) {
	    
	    // Only the first VLAN of the selection goes through the MSFC/firewall check.
	    int vlanId = vlans[0];

	    if(Env.verbose) {
		Log.println(" VLAN id is " + vlanId 
 + " And as _allowMultipleVlans flag is false, check for shouldWarnForMultipleC6KMSFCFwsmVLANs ");
	    }
	    
	    Services serviceModel = 
	    (Services) _device.getModel(Services.class);

	    VLANConnInfo vc= new VLANConnInfo(serviceModel);

	    // Only the first MSFC blade is checked; without any MSFC blade the selection passes.
	    Blade[] blades = serviceModel.getSvcBlades(ServiceType.MSFC);
	    if(blades != null && blades.length > 0) {
		    C6KMSFC msfc = (C6KMSFC)blades[0];
		    // first param is msfc, second is the vlan currently selected by the user
		    if(vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(msfc, vlanId, false)) {
			if(Env.verbose) {
			    Log.println(" VLAN id is " + vlanId 
	 + " Should warn for MultipleC6KMSFCFwsmVLANs returnn true. so show warn msg  to the user ");
			}
			// If the device cannot configure multiple VLANs, the selection is refused outright,
			// and the message lists the VLANs already configured between MSFC and firewall.
			if(!msfc.getServices().isMultipleVlanCommandAllowed()) {
			    if(Env.verbose) {
				Log.println("Multiple Vlan Command is not allowed.... so user can't create this svi... throwing an exception ...");
			    }
			    throw new DiceException("VLAN {0} is already configured between MSFC and Firewall. Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch.\nYou may select already configured VLANs for further configuration.", 
						    vc.getMSFCAndFWSMVlans(msfc), String.valueOf(vlanId));
			} else {
			    if(Env.verbose) {
				Log.println("Multiple Vlan Command is allowed.... so showing warn msg");
			    }
			    String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?", new String [] { String.valueOf(vlanId)});
			    // a return value of 0 means the user agreed
			    int returnVal = UIDMessageDialog.showErrorDialog
							    (1,  
							       getEngineIf().getMainFrame(), 
								"Multiple VLANs Warning", message); 
			    // Any answer other than 0 refuses the selection.
			    if(returnVal != 0) {
				if(Env.verbose) {
				    Log.println("user clicked no to allow Multiple Vlan . so user can't create this svi.. ");
				}
				throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
			    }
			    // Accepting sets the flag, so later selections skip this check and a committed add
			    // passes the permission on to the service connector.
			    _allowMultipleVlans = true;
			    if(Env.verbose) {
				Log.println("user clicked yes to allow Multiple Vlan . so set flag to ON.");
			    }
			}
		    }
	    }
	}
    } 

    /**
     * Does nothing except log the first selected VLAN in verbose mode.
     */
    public void vlanSelected(int [] vlan, String panelId) {
	if(vlan != null && vlan.length > 0) {
	    if(Env.verbose) {
		Log.println("user has selected vlan : " + vlan[0]);
	    }
	}
    }

    /**
     * Logs each element with its index under the given name.
     */
    private void printVector(Vector v, String name){
        for(int i=0; i< v.size();i++){
        Log.println( "Element " + i  + " of vector " + name + " = " + v.get(i).toString());
        }
    }
}
