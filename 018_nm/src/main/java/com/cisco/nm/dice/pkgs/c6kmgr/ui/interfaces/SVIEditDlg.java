/*
 * Dialog for editing an existing SVI. Its fields are prefilled from that SVI, and save() validates
 * the input, writes it back into the same SVI object and passes that object to the interface model
 * through editIntf. The constructor sets _svi before construct() and populate(), because the
 * admin-status field, the helper-address group and every prefilled value are read from it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

/**
* Edit SVI dialog
* 
*/
public class SVIEditDlg extends DialogBD {

    Device  _device;
    InterfaceModel _im;
    public  StringFieldBD _descr;

    public  StringFieldBD _vlanNumber;
    public  AdminStatusField _adminStatus;
    public  IPAddressFieldBD _ipAddr;
    public  NetmaskComboField _mask;
    public  IntegerFieldBD _mtu;

    public SVI _svi = null;
    public HelperAddress _helperAddress;
    

    public HelperAddress ha;
    
    
    public SVIEditDlg(Device device, InterfaceModel im, SVI svi) {
	_title = "Edit SVI ";
	_device = device;
	_im = im;
	_svi = svi;
        // Created after _svi is assigned, so the helper-address group receives the SVI being
        // edited.
        _helperAddress = new HelperAddress(_svi);
	construct();
	populate();
    }
    
    
    void construct() {

	// add strings
	_vlanNumber = new StringFieldBD();
	_vlanNumber.setAlias("Switched Virtual Interface");
	// The interface name is shown but cannot be edited.
	_vlanNumber._options.incl(FieldOption.READONLY);

	_descr = new StringFieldBD();
	_descr.setAlias("Description");

	// The admin-status field starts from the SVI's current value, which is why populate() does not
	// set it.
	_adminStatus = AdminStatusField.create("Admin Status", _svi._adminStatus);
	_adminStatus.setWidth("xxxdownxxx");
	
	_ipAddr = new IPAddressFieldBD();
	_ipAddr.setAlias("IP Address");	    
	
	_mask = new NetmaskComboField(new String [] { 
	    "255.0.0.0", "255.255.0.0", "255.255.255.0"});
	_mask.setAlias("Mask");

        _mtu = new IntegerFieldBD();
        _mtu.setAlias("MTU "+ getValidMtuRangeStr());
        _mtu.setWidth(" 9216 ");
        _mtu.setUnits("bytes");
 
	// Add all the fields.
	add(_vlanNumber); 
	add(_descr);
	add(_adminStatus);
	add(_ipAddr);
	add(_mask);
        add(_helperAddress);
	add(_mtu);
 
	// Add buttons.
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "ports_svi_edit")
        };
    }
    void populate() {
	_vlanNumber.setVal(_svi._name);
	_descr.setVal(_svi._description);
	_ipAddr.setVal(_svi.getPrimIpAddr());
	_mask.setVal(_svi.getPrimIpMaskAsStr());
	_mtu.setVal(_svi.getMTU());
	_helperAddress.setVal( _svi.getHelperAddress() );
    }

    private String getValidMtuRangeStr() {
       return new String( "(" + SVI.getMinMTUAllowed() + 
                  "-" + SVI.getMaxMTUAllowed() + ")" );
    }
    /**
     * Checks run in order: description, address/mask, then MTU. A mask without an address is
     * rejected, and an empty address clears the SVI's address. Any DiceException comes back
     * wrapped as "Edit SVI Error".
     */
    public void save() throws Exception 
    {
	try{
	    // validate
	    String ds = _descr.getVal();
	    Interface.validateDescription(ds);

	    String is = _ipAddr.getStringVal();
	    String ms = _mask.getStringVal();
	    boolean ipSet = false;
	    if(is != null && is.length() > 0) {
		_svi.validateSetPrimIpAddrAndMask(is, ms);
		ipSet = true;
	    } else if(ms != null && ms.length() > 0) {
		// mask without ip address
		throw new UIDException("You have not entered an IP address.");
	    }
	    
	    Integer mtu = _mtu.getVal();
            // A cleared MTU field is rejected. Description, admin status and MTU are written into
            // _svi only after the MTU passes validation.
            if (mtu != null) {
        	int m = mtu.intValue();
        	SVI.validateMTU( m );
        	
        	// put in.. 
        	_svi.setDescription(ds);
        	_svi.setAdminStatus(_adminStatus.getVal());
        	_svi.setMTU(m);
            } else {
        	throw new DiceException("Specify an MTU value.");
            }
            
            if(ipSet) {
        	_svi.setPrimIpAddrAndMask
        	(new AddressMask(new IPAddress(is), new Netmask(ms)));
            } else  {
        	// With no address entered, any existing primary address is removed from the SVI.
        	_svi.setPrimIpAddrAndMaskWithoutValidate(null);
            }

            	    String hs = _helperAddress.getStringVal();
	    Vector hv = new Vector();
            // Blank tokens are dropped here, so "a, ,b" yields two entries.
            if(hs != null && hs.length() > 0 && !hs.equals( "")){
                    StringTokenizer st = new StringTokenizer(hs,",");
                    //loop to parse the helper address String into Vector 
                    while(st.hasMoreTokens()){
                            String tok = st.nextToken().trim();
                            if(tok.length() > 0) hv.add(tok);
                            //removes the spaces withing the token
                    }
            }
            _svi.setHelperAddress(hv);
            _svi.setHelperAddress (hs);
        } catch (DiceException ex) {
            throw new UIDException("Edit SVI Error", ex);
        }
	// Reached only when no exception was thrown above; the model then receives the changed SVI.
	_im.editIntf(_svi);
    }
}
