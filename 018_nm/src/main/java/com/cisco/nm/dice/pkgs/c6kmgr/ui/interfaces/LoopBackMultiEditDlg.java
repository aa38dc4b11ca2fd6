/*
 * Dialog that applies one set of edits to several loopback interfaces at once. Each field starts
 * blank, and a blank field means "leave unchanged". save() works out once which changes were asked
 * for, then applies them to every LoopBack in _intfs. It only modifies those objects and makes no
 * model call itself.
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
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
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
import com.cisco.nm.util.AddressMask;

public class LoopBackMultiEditDlg extends DialogBD
{
	StringFieldBD _intfName;
	StringFieldBD _descr;
	AdminStatusField _adminStatus;
    ComboFieldBD _ipAddr;
    ComboFieldBD _helperAddr;
    IntegerFieldBD _mtu;

	InterfaceModel _im;
	Device _device;
	/**
	 * The caller's array; save() changes its LoopBack objects in place.
	 */
	public LoopBack[] _intfs;

	public LoopBackMultiEditDlg(InterfaceModel im, LoopBack[] ps, Device device)
	{
		_title = "Edit Multiple Ports ";
		_im = im;
		_intfs = ps;
		_device = device;
		// Sets a default size, then a separate size used for the SOL client type.
		setSize(300,250);
		 setSize ( ClientType . SOL, 300, 285 );

		construct();
	}

	void construct()
	{
		// Warning message
		LabelBD msgString = new LabelBD();
		msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
		msgString.setText("The configuration in this dialog box will be applied to all selected LoopBack Interfaces.");
		// The sample text only sets the label's width.
		msgString.setWidth("The configuration done in this dialog will be");

		// Intf Range name
		String intfNames = getIntfNames(_intfs);
		// Shows the selected interfaces as one read-only shortened range.
		_intfName = StringFieldBD.create("Name", intfNames);
		_intfName._options.incl(FieldOption.READONLY);
		_intfName.setWidth("abcdefgghijklmnopqrstuvwxyz");

		_descr = StringFieldBD.create("Description", null);

		// With a null starting value and ALLOW_EMPTY_ENUM, the field can stay empty, which save()
		// takes to mean no change.
		_adminStatus = AdminStatusField.create("Admin Status", null);
		_adminStatus._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
		_adminStatus.setWidth("xxxdownxxx");
                // Each of these combos offers "no", "yes" and an empty default; only "yes" causes
                // clearing.
                _ipAddr = createComboField("Clear IP Address" ,new String[] { "no", "yes" } , "xxxYESxxx" );
                _helperAddr =  createComboField("Clear Helper Addresses" ,new String[] { "no", "yes" } , "xxxYESxxx");

		add(msgString, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setFill(FillType.HORIZONTAL));
		add(_intfName);
		add(_descr);
		add(_adminStatus);
                add(_ipAddr);
                add(_helperAddr);

		// ok, cancel and help buttons
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
					    new StdButtonBD(ButtonType.CANCEL),
				        new StdButtonBD( ButtonType.HELP, "ports_loopback_edit" )
              };
	}

   /**
    * Builds an uneditable combo. A null vals disables it; otherwise the values are added. An empty
    * entry is always added and selected, so the default is no change.
    */
   private ComboFieldBD createComboField ( String alias, String[] vals, String wid )
   {
      ComboFieldBD cf = new ComboFieldBD ( );
      cf.setAlias ( alias );
      cf.setWidth ( wid );
      cf._options.incl ( FieldOption.UNEDITABLE );
      if ( vals == null )
         cf.setEnabled ( false );
      else
         cf.add     ( vals );
      cf.add ( "" );
      cf.setVal ( "" );
      return cf;
   }



	/**
	 * Joins the names with commas, drops the trailing comma and shortens the result. For example,
	 * Loopback0 and Loopback1 give "Loopback0,Loopback1" before shortening. An empty array makes
	 * substring(0, -1) throw StringIndexOutOfBoundsException.
	 */
	private String getIntfNames(LoopBack[] intfs)
	{
		String intfNames = new String();
		int n=intfs.length;
		for (int i=0; i<n; i++)
		{
			intfNames = intfNames.concat(intfs[i]. _name + ",");
		}
		// Get rid of last ','
		return (IfName.createShortenIntfRange(intfNames.substring(0,intfNames.length()-1)));
	}

	public void save() throws Exception
	{
		try
		{
			// call _intf.setXXXXX for each edited/changed field
			boolean dChange = false;
			String ds = _descr.getVal();
			// An empty description means unchanged. A non-empty one is checked once, before the
			// loop.
			if (ds!=null && ds.length()>0)
			{
				com.cisco.nm.dice.pkgs.features.interfaces.dm . Interface . validateDescription ( ds );
				 dChange = true;
			}
			boolean asChange = false;
			AdminStatus as = _adminStatus.getVal();
			// A null admin status, from the empty choice, leaves each interface's status alone.
			if (as != null)
			{
				asChange = true;
			}

                        boolean clearIP = false;
                        boolean clearHelper = false;
                        // Only the exact value "yes" clears; the empty default and "no" leave
                        // addresses as they are.
                        if(_ipAddr.getStringVal().equals("yes"))
                          clearIP = true;
                        if(_helperAddr.getStringVal().equals("yes"))
                          clearHelper = true;

			int n=_intfs.length;
			// The loop changes the interfaces one at a time, so if a DiceException is raised
			// partway, earlier interfaces are already changed.
			for (int i=0; i<n; i++)
			{
				if (dChange)
					_intfs[i].setDescription(ds);
				if (asChange)
					_intfs[i].setAdminStatus(as);
                                if(clearIP)
                                        _intfs[i].setPrimIpAddrAndMaskWithoutValidate ( ( AddressMask )null );
                                if(clearHelper)
                                      _intfs[i].clearHelperAddress();
			}
		}
		catch (DiceException dex)
		{
			// Wraps data-model errors in the dialog's error type under this title.
			throw new UIDException( "Edit Multiple Ports Error", dex);
		}
	}
}
