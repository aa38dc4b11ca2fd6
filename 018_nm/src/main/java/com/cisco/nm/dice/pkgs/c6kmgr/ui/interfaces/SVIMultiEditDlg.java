/*
 * Applies one set of changes to several SVIs at once. Their names are shown read-only as a
 * shortened range, and every editable field starts empty or blank. save() validates the
 * description and MTU before the loop that touches any interface, then applies only the fields the
 * user filled in, giving every interface the same values. DiceException is rethrown as
 * UIDException, and callers read _intfs after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/*
 * SVIMultiEditDlg is a dialog that allows a user to execute a command
 * to edit multiple selected Interfaces at the same time.
 */

public class SVIMultiEditDlg extends DialogBD {
	public SVIMultiEditDlg(InterfaceModel im, SVI[] intfs, Device device) {
		_title =  "Edit Multiple Ports ";
		_im = im;
		_intfs = intfs;
		_device = device;
		setSize(300, 250); //width, height in pixels
		// A separate, taller size is set for the SOL client type.
		setSize(ClientType.SOL, 300, 285);
		construct();
	}

	void  construct() {
		LabelBD msgString = new LabelBD();
		msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
		msgString.setText("The configuration in this dialog box will be applied to all selected SVIs."); 
		msgString.setWidth("The configuration done in this dialog will be");
		String intfNames = getIntfNames(_intfs);
		_intfName = StringFieldBD.create("Name", intfNames);
		_intfName._options.incl(FieldOption.READONLY);
		_intfName.setWidth("abcdefgghijklmnopqrstuvwxyz");
		_descr = StringFieldBD.create("Description", null);
		_adminStatus = AdminStatusField.create("Admin Status", null);
		// The admin status may stay empty; save() reads that as null and leaves each interface's
		// status unchanged.
		_adminStatus._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
		_adminStatus.setWidth("xxxdownxxx");
		// Each clear choice starts blank, and save() clears only when "yes" is chosen, so blank
		// and "no" both leave the value unchanged.
		_ipAddr = createComboField("Clear IP Address", new String[]{"no", "yes"}, "xxxYESxxx");
		_helperAddr = createComboField("Clear Helper Addresses", new String[]{"no", "yes"}, "xxxYESxxx");
		_mtu =  IntegerFieldBD.create("MTU ", null);
		_mtu.setWidth("xxx9216xxx");
		_mtu.setUnits("bytes");
		add(msgString, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().
			setFill(FillType.HORIZONTAL));
		add(_intfName);
		add(_descr);
		add(_adminStatus);
		add(_ipAddr);
		add(_helperAddr);
		add(_mtu);
		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP, "ports_svi_multi_edit")
		};
	}
	
	private ComboFieldBD createComboField(String alias, String[] vals, String wid) {
		ComboFieldBD cf =  new ComboFieldBD();
		cf.setAlias(alias);
		cf.setWidth(wid);
		cf._options.incl(FieldOption.UNEDITABLE);
		if (vals == null) {
			cf.setEnabled(false);
		}
		else {
			cf.add(vals);
		}
		// A blank entry is added after the given values and selected, so the default is no change;
		// with null values the combo is disabled and holds only the blank.
		cf.add("");
		cf.setVal("");
		return cf;
	}

	private String getIntfNames(SVI[] intfs) {
		String intfNames = new String();
		int n = intfs.length;
		for (int i=0; i<n;  i++) {
			// For Vlan10 and Vlan11 this builds "Vlan10,Vlan11,", then drops the trailing comma
			// before shortening; intfs must not be empty, or substring gets -1 and throws
			// StringIndexOutOfBoundsException.
			intfNames = intfNames.concat(intfs[i]._name+",");
		}
		return IfName.createShortenIntfRange(intfNames.substring(0, intfNames.length()-1)) ;
	}
	
	/**
	* Apply the changes on multiple selected Interfaces.  If any exceptions occur, they are 
	* caught and then they are thrown as UIDExceptions.
	*/
	public void save() throws Exception {
		try {
			boolean dChange = false;
			String ds = _descr.getVal();
			// A null or empty description means no change, so this dialog cannot set an empty
			// description.
			if (ds != null && ds.length() > 0) {
				Interface.validateDescription(ds);
				dChange = true;
			}
			boolean asChange = false;
			AdminStatus as = _adminStatus.getVal();
			if (as != null) {
				asChange = true;
			}
			boolean clearIP = false;
			boolean clearHelper = false;
			if (_ipAddr.getStringVal().equals("yes")) {
				clearIP = true;
			}
			if (_helperAddr.getStringVal().equals("yes")) {
				clearHelper = true;
			}
			boolean mChange = false;
			int mtu = 0;
			Integer mtuVal = _mtu.getVal();
			// An empty MTU field leaves MTU unchanged; a value is validated before any interface
			// is modified.
			if ( mtuVal != null) {
				mtu = mtuVal.intValue();
				SVI.validateMTU(mtu);
				mChange = true;
			}
			int n = _intfs.length;
			for (int i=0; i<n; i++) {
				if (dChange) {
					_intfs[i].setDescription(ds);
				}
				if (asChange) {
					_intfs[i].setAdminStatus(as);
				}
				if (clearIP) {
					// Passing null clears both the primary address and the mask.
					_intfs[i].setPrimIpAddrAndMaskWithoutValidate(null);
				}
				if (clearHelper) {
					_intfs[i].clearHelperAddress();
				}
				if (mChange) {
					_intfs[i].setMTU(mtu);
				}
			}
		}
		catch (DiceException ex) {
			// Only DiceException is wrapped; any other exception passes out unchanged.
			throw new UIDException("Edit Multiple Ports Error", ex);
		}
	}// save()
	//Instance variables
	StringFieldBD _intfName;
	StringFieldBD _descr;
	AdminStatusField _adminStatus;
	ComboFieldBD _ipAddr;
	ComboFieldBD _helperAddr;
	IntegerFieldBD _mtu;
	InterfaceModel _im;
	Device _device;

	/**
	 * Public so the caller can read back the interfaces after the dialog closes.
	 */
	public SVI[] _intfs;
}
