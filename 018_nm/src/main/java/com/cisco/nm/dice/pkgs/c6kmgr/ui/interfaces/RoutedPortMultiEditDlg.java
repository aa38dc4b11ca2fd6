/*
 * Dialog that applies one set of edits to several routed ports at once. The constructor builds a
 * PortMultiEditGrp for the ports and adds two yes/no fields between that group's two component
 * sets. save() validates through the group, writes the group's values into the ports, then clears
 * each port's primary IP address and/or helper addresses when the matching field reads "yes". A
 * DiceException from these steps is rethrown as a UIDException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class RoutedPortMultiEditDlg extends DialogBD
{
	// Clear IP address field
	ComboFieldBD _ipAddr;
	
	// Clear IP helper address field
	ComboFieldBD _ipAddrh;

	// Interface Model - to get data model for interface and
	// for format for values entered by user
	InterfaceModel _im;
	
	// Device - needed to get the model
	Device _device;
	
	// Interfaces to be edited    
	public RoutedPort[] _intfs;
	
	PortMultiEditGrp _intfEditGrp;
	
	HelperAddress ha;
	
	public RoutedPortMultiEditDlg(InterfaceModel im, RoutedPort[] ps, Device device)
	{
		_title = "Edit Multiple Ports ";
		_im = im;
		_intfs = ps;
		_device = device;
		setSize(300, 460);
		setSize(ClientType.SOL, 300, 500);
		_intfEditGrp = new PortMultiEditGrp(im, ps, device);
		// Each combo offers "no", "yes" and a blank entry that starts selected, so nothing is
		// cleared unless the user picks "yes".
		_ipAddr = createComboField("Clear IP Address", new String[] { "no", "yes" }, "xxxYESxxx");
		_ipAddrh = createComboField("Clear Helper IP Addresses", new String[] { "no", "yes" }, "xxxYESxxx");
		add(_intfEditGrp._grp1.getComponents());
		add(_ipAddr);
		add(_ipAddrh);
		add(_intfEditGrp._grp2.getComponents());
		StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
		helpBtn.setHelpTag("ports_routed_multi_edit");
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), helpBtn };
	}

	/**
	 * Null vals gives a disabled field holding only the blank entry; the blank entry is always
	 * appended last and selected, and UNEDITABLE is set on the field's options.
	 */
	private ComboFieldBD createComboField(String alias, String[] vals, String wid)
	{
		ComboFieldBD cf = new ComboFieldBD();
		cf.setAlias(alias);
		cf.setWidth(wid);
        cf._options.incl(FieldOption.UNEDITABLE);
		if (vals == null)
		{
			cf.setEnabled(false);
		}
		else
		{
			cf.add(vals);
		}
		cf.add("");
		cf.setVal("");
		return cf;
	}

	public void save() throws Exception
	{
		try
		{    	
			// Validation runs first so that an exception from it ends save before any port is
			// changed.
			_intfEditGrp.validateValues();
			boolean clearIP = false;
			boolean clearIPh = false;
			if (_ipAddr.getStringVal().equals("yes"))
			{
				clearIP = true;
			}
			
			if (_ipAddrh.getStringVal().equals("yes"))
			{
				clearIPh = true;
			}
			
			// Clearing runs after setValuesInIntfDM, so it acts on the ports once the group's
			// values are set.
			_intfEditGrp.setValuesInIntfDM();
			int n = _intfs.length;
			for (int i = 0; i < n; i++)
			{
				if (clearIP)
				{
					// Passing null removes the primary address and mask without the usual
					// validation.
					_intfs[i].setPrimIpAddrAndMaskWithoutValidate(null);
				}
				if (clearIPh)
				{
					_intfs[i].clearHelperAddress();
				}
			}  
		}
		catch (DiceException ex)
		{
            throw new UIDException("Edit Multiple Ports Error", ex);
		}
	}
}
