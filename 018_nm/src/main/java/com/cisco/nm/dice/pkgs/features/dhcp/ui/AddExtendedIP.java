/*
 * Dialog that collects addresses to exclude from the DHCP pool being edited. The user gives either
 * one address or a low/high range, chosen by a two-option radio variant. Index 0 shows the
 * single-address group and index 1 shows the range group. doOK runs each entry through the pool
 * model's checks: address format, membership in the network held in addDHCPPoolDlg's static
 * poolNetwork/poolMask, range order, and duplicates against config vector 4 of the owning dialog.
 * Any DiceException shows an error and returns before super.doOK(). On success the values stay in
 * the public fields lows, or low and high.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class AddExtendedIP extends DialogBD {
    IPAddressFieldBD lowIP;
    IPAddressFieldBD highIP;
    IPAddressFieldBD lowIPs;
    DHCPPoolModel _dpm;
    /**
     * Result fields set only in doOK: lows in single mode, low and high in range mode. They are
     * public so they can be read once the dialog has finished.
     */
    public IPAddress low;
    public IPAddress lows;
    public IPAddress  high;
    VariantBD _addr;
    ComboValue _addValue;
    /**
     * Recomputed from the radio index on every doOK, so its initial true only matches the initial
     * index 0.
     */
    boolean single = true;
    addDHCPPoolDlg _adp;

    public AddExtendedIP(DHCPPoolModel dpm, addDHCPPoolDlg adp) {
	_dpm = dpm;
	_adp = adp;
	lowIP = IPAddressFieldBD.create("Lower IP Address", null);
	lowIPs = IPAddressFieldBD.create("IP Address", null);
	highIP = IPAddressFieldBD.create("Higher IP Address", null);
	// radio button 
	_addr = new VariantBD();
	_addr._type = VariantType.RADIO;

	// The option order must match the groups array below: "Single Address" is index 0 and pairs
	// with singleGrp, "Range Address" is index 1 and pairs with rangeGrp.
	_addValue = new ComboValue();
	_addValue.add(new String [] {"Single Address", "Range Address"});

	_addr._value = _addValue;
	_addr._groups = new GroupBD[2];

	try {
	    _addr._groups[0] = singleGrp();
	    _addr._groups[1] = rangeGrp();
	} catch(Exception ex) {
	}

	// Starts in single-address mode; the groups must already be in place, which is why this comes
	// after they are built.
	_addr.i$setCurrIdx(0);
	constructUI();


    }

    void constructUI() {
        _title = "Add Excluded IP Addresses";
	setHelpTag("system_dhcp_addexclude");
	add(_addr);
	_buttons = new ButtonBD[] {
	    new StdButtonBD(ButtonType.OK),
	    new StdButtonBD(ButtonType.CANCEL),
	    new StdButtonBD(ButtonType.HELP) 
	   
	};
    }

    GroupBD singleGrp(){
	GroupBD sg = new GroupBD();
	sg.add(lowIPs);
	return sg;
    }
    	
    GroupBD rangeGrp(){
	GroupBD rg = new GroupBD();
		
	// Low and high fields are stacked in one column; only the high row has weighty 1.0, so extra
	// vertical space collects there.
	rg.add(lowIP, 
	       new LayoutConstraints().setGridx(0).setGridy(0)
	       .setWeightx(1.0)
	       .setWeighty(0.0)
	       .setFill(FillType.BOTH));

	rg.add(highIP, 
	       new LayoutConstraints().setGridx(0).setGridy(1)
	       .setWeightx(1.0)
	       .setWeighty(1.0)
	       .setFill(FillType.BOTH));
	return rg;

    }

    public void doOK(){
		boolean isOK = true;
		
		// get the addressType..
		if (_addr.i$getCurrIdx() == 0) {
			single = true;
		}else{
			single = false;
		}

		if(single) {
			try {
				// The text is checked before getVal is read, so a malformed entry fails here with
				// a message naming the field "Excluded".
				_dpm.isValidAddress(lowIPs.getStringVal(), "Excluded");
				lows = lowIPs.getVal();
				// After the network check, the address is compared with the existing exclusions in
				// config vector 4 of the owning pool dialog, and a duplicate is rejected.
				_dpm.isAddressinNetwork(addDHCPPoolDlg.poolNetwork, addDHCPPoolDlg.poolMask, lows);


				//Duplicate Exclusion not allowed.
				_dpm.isDuplicate(4, _adp.getConfigVector(4), lows);
			} catch (DiceException dex) {
				isOK= false;
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "IP Address Error", dex.getMessage());
                // Returning here skips super.doOK(), so a failed check never completes the dialog
                // with bad values.
                return;
			}
			if (isOK) {
				super.doOK();
			}
		} else {
			try {
				_dpm.isValidAddress(lowIP.getStringVal(), "Lower IP");
				_dpm.isValidAddress(highIP.getStringVal(), "Higher IP");
				low = lowIP.getVal();
				high = highIP.getVal();
				// now verify the validity of addrRange
				_dpm.isValidRangeAddress(low, high);
				// The range is first checked for order by isValidRangeAddress and must then fit
				// inside the pool network. Only the two endpoints are tested for duplicates, not
				// the addresses between them.
				_dpm.isAddressinNetwork(addDHCPPoolDlg.poolNetwork, addDHCPPoolDlg.poolMask, low, high);

				// Check the duplicate excludes.
				_dpm.isDuplicate(4, _adp.getConfigVector(4), low);
				_dpm.isDuplicate(4, _adp.getConfigVector(4), high);
			} catch (DiceException dex) {
				isOK = false;
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "IP Address Error", dex.getMessage());
                return;
			}
			if (isOK) {
				super.doOK();
			}
			
		}
	}
}
