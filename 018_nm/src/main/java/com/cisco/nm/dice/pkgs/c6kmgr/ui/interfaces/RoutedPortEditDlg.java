/*
 * Edit dialog for a routed port that places the InterfaceEditGrp fields around IP address, mask
 * and helper address fields. save validates the common fields, parses the helper text and checks
 * the address and mask. It then writes everything into the RoutedPort and passes the port to the
 * model's editIntf. A DiceException at any step turns into a UIDException, and editIntf is then
 * never called.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * Dialog for editing the fields of a routed port.
 */
public class RoutedPortEditDlg extends DialogBD {

    InterfaceModel _im;
    IPAddressFieldBD _ipAddr;
    NetmaskComboField _mask;
    HelperAddress _helperAddress;

    public RoutedPort _rp = null;

    InterfaceEditGrp _intfEditGrp;

    String userSelection = "";
    HelperAddress ha;

    /**
     * constructor for interface edit panel
     */
    public RoutedPortEditDlg(InterfaceModel im, RoutedPort rp) {

	super();
        _title = "Edit Routed Port ";
        _im = im;
        _rp = rp;
	_helperAddress = new HelperAddress(_rp);
        // Default size, with a taller size for the SOL client type.
        setSize(300,460);
        setSize(ClientType.SOL, 300, 500);

	_intfEditGrp = new InterfaceEditGrp(im, rp);

	_ipAddr = IPAddressFieldBD.create("IP Address",_rp.getPrimIpAddr());
        _mask = new NetmaskComboField( (new String[]{"255.0.0.0","255.255.0.0","255.255.255.0"}));
	_mask.setAlias("Mask");
	_mask.setVal(_rp.getPrimIpMaskAsStr());

	_helperAddress.setVal(_rp.getHelperAddress());

	// Order on screen: first common group, address, mask, helper address, second common group.
	add(_intfEditGrp._grp1.getComponents()); 
        add(_ipAddr);
	add(_mask);
	add(_helperAddress);
	add(_intfEditGrp._grp2.getComponents()); 
 
        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("ports_routed_edit");
	_buttons = new ButtonBD[] {
	    new StdButtonBD(ButtonType.OK),
	    new StdButtonBD(ButtonType.CANCEL),
            helpBtn
	};
    }

    /*
     *  Validates the entered values and saves them to the routed port
     */
    public void save() throws Exception {

        //try validation on values and address/mask
        try {

	    _intfEditGrp.validateValues();

	    String is = _ipAddr.getStringVal();
	    String ms = _mask.getStringVal();
            String hs = _helperAddress.getStringVal();

            Vector hv = new Vector();
            if(hs != null && hs.length()>0 && !hs.equals("")){
               StringTokenizer st = new StringTokenizer(hs, ",");
               while(st.hasMoreTokens()){
                   String hvs = st.nextToken();
                   hvs = hvs.trim();
                   hv.add(hvs);
              }
           }
             
            boolean ipSet = false;
	    // An address is validated together with the mask; a mask without an address is rejected,
	    // and if both are empty the address is cleared below.
	    if(is != null && is.length() > 0) {
		_rp.validateSetPrimIpAddrAndMask(is,ms);
                ipSet = true;
	    } else if(ms != null && ms.length() > 0) {
		throw new UIDException("You have not entered an IP address.");
	    }

	    _rp.setHelperAddress(hv);
	    _rp.setHelperAddress(hs == null ? "" : hs);

            // Common interface values are written before the primary address is set.
            _intfEditGrp.setValuesInIntfDM();
	
            if(ipSet) {
                _rp.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is),new Netmask(ms)));
            } else {
                // An empty address field removes the primary address without validation.
                _rp.setPrimIpAddrAndMaskWithoutValidate(null);
            }
        } catch (DiceException ex) {
            // Only DiceException is wrapped; other exceptions leave save unchanged and skip
            // editIntf.
            throw new UIDException("Edit Routed Port Error", ex);
        }

	_im.editIntf(_rp);
    }
    
    /**
     * Builds a combo field with the given choices, value and width, marked UNEDITABLE.
     */
    private ComboFieldBD createComboFieldBD(String alias, String[] elements, String value, String width)
    {
        ComboFieldBD c = new ComboFieldBD();
        c.setAlias(alias); 
        c.add(elements);
        c.setVal(value);
	c.setWidth(width);
	c._options.incl(FieldOption.UNEDITABLE);
        
        return c;                            
    }
    
}
