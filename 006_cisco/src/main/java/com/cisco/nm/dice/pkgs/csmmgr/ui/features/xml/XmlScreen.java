/*
 * Edits a device's XML settings: VLAN, port, client group, status and a table of username/password
 * credentials. The constructor gets the XML and VLAN models from the device and waits for each to
 * be constructed. It takes the working config from cloneXMLconfig and only then builds the fields,
 * since every field reads its starting value from that config. The credential buttons read and
 * change the same config and rebuild or trim the table from it. doOK writes the field values back
 * into the config and hands it to the XML model, and the dialog closes only if that succeeds.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.xml;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlanType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.StatusField;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XMLconfig;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan.VlanDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class XmlScreen extends DialogBD {

	Device		_device;

	XmlModel _xmlModel;
	VlanModel _vlanModel;
	/**
	 * Working config that the fields, the credential table and doOK all read and write; it stays
	 * null until constructModel runs.
	 */
	XMLconfig _xmlCfg;

	
	IntegerFieldBD _port;
	SelectorFieldBD _vlanId;
	StringFieldBD _clGrp;
	StatusField _status;
	TableBD _credTbl;
	StringColumnBD _username;
	StringColumnBD _passwd;
	ButtonBD _add;
	ButtonBD _delete;

	public XmlScreen( Device device) throws Exception
	{
		_device = device;
		// Must run before constructDialogPages, which reads _xmlCfg and _vlanModel.
		constructModel();
		_title = "XML Configuration";
		setHelpTag("edit_xml");
		constructDialogPages();
		constructDialogButtons();
		setSize(420, 350);
	}
	
	public void constructModel() throws Exception {
		// The model class is resolved once and cached in a static field; loadClass turns a missing
		// class into NoClassDefFoundError.
		_xmlModel = (XmlModel) _device.getModel(xmlModelClass == null ? (xmlModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel")) : xmlModelClass);
		// Blocks until the model is constructed, so getCfg below returns loaded data.
		_xmlModel.waitForState(ModelState.CONSTRUCTED);
		
		_vlanModel = (VlanModel) _device.getModel(vlanModelClass == null ? (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel")) : vlanModelClass);
		_vlanModel.waitForState(ModelState.CONSTRUCTED);
		                                                                        
		_xmlCfg =  _xmlModel.getCfg().cloneXMLconfig();
	}
	
	private void constructDialogButtons() 
	{
		_buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP)
		};
	}
	
	private void constructDialogPages() {
		GroupBD upperGroup = new GroupBD();
		GroupBD upper_left_Group = new GroupBD();
		GroupBD upper_right_Group = new GroupBD();

		
		// The default comes from the config's VLAN; a value of 0 makes the selector show "All".
		_vlanId = getVlanSelectorField("VLAN ID", "VLAN Selector", "Select a VLAN ID","VLAN ID",_xmlCfg.getVlan());
		_port = new IntegerFieldBD();
		_port.setAlias("Port");
		_port.setWidth("XXXXXXX");
		int tempPort =_xmlCfg.getPort();
		// A port of 0 counts as unset and leaves the field empty.
		if(tempPort != 0)
            _port.setVal(tempPort);
		upper_left_Group.add(_vlanId);
		upper_left_Group.add(_port);
		
		_clGrp = new StringFieldBD();
		_clGrp.setAlias("Client Group");
		_clGrp.setWidth("XXXXXXXXXXXXXXXXXXXX");
		if(_xmlCfg.getClientGrp() != null)
            _clGrp.setVal(_xmlCfg.getClientGrp());
		_status = new StatusField();
		_status.setAlias("Status");
		_status.setWidth("XXXXXXXXXXXXXXXXXXXX");
		_status.setVal(_xmlCfg.getStatus());
		_status._options.incl(FieldOption.UNEDITABLE); //keep status uneditable.
		
		upper_right_Group.add(_clGrp);
		upper_right_Group.add(_status);
		
		// Horizontal layout puts the VLAN/port column beside the client group/status column.
		upperGroup._layoutMode = Orientation.HORIZONTAL;
		
		upperGroup.add(upper_left_Group);
		upperGroup.add(upper_right_Group);
		
		
		GroupBD lowerGroup = new GroupBD();
		lowerGroup.setLabel("Credentials");
		
        _credTbl = new TableBD() {
            public void g$onSelect() {
                // A selected row of -1 means nothing is selected, so Delete is enabled only while
                // a row is selected.
                if(_credTbl.getSelectedRow() == -1) {
                    _delete.setEnabled(false);
                }
                else {
                    _delete.setEnabled(true);
                }
            }
        };
        _username = new StringColumnBD();
        _username.setLabel("Username");
        
        _passwd = new StringColumnBD();
        _passwd.setLabel("Password");
        
        
        _credTbl.add(_username);
        _credTbl.add(_passwd);
        // Must come after the columns are added, because addRow appends values to these column
        // objects.
        populateCredentialTable();
        lowerGroup.add(_credTbl);
        
        lowerGroup.add(constructCredentialButtons());
        
        // The upper group has zero weight and keeps its size, while the lower group has weight 1.0
        // and fills both ways, so the table takes any extra space on resize.
        add(upperGroup,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(
						FillType.HORIZONTAL).setInsets(10, 10, 5, 0));
        
        add(
				lowerGroup,
				new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setGridheight(
						1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 10, 15, 0));	
	}
	
	/**
	 * Clears the rows first, then appends one row per username from getCredentials, so repeated
	 * calls mirror the config without duplicating rows.
	 */
	void populateCredentialTable() {
        _credTbl.clearRows();
        String uname[] = _xmlCfg.getCredentials();
        for(int row=0; row < uname.length; row++) {
            addRow(uname[row]);
        }
        _credTbl.refresh();
    }
	
	void addRow(String uname) {
        _username.appVal(uname);
        // The password is looked up by username in the getCredInfo map, and its toString is shown.
        _passwd.appVal(_xmlCfg.getCredInfo().get(uname).toString());
    }
	
	
	ButtonGroupBD constructCredentialButtons() {
		
        _add = new ButtonBD() {
            public void m$action() {
                addCredential();
            }
        };
        _add.setLabel("Add...");
        
        _delete = new ButtonBD() {
            public void m$action() {
                deleteCredential();
            }
        };
        _delete.setLabel("Delete");
        // Starts disabled because no row is selected yet.
        _delete.setEnabled(false);
        
        ButtonGroupBD credTblbuttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD controlBtn[] = {_add, _delete};
        credTblbuttons.add(controlBtn);
        return credTblbuttons;
    }
	
	void addCredential() {
		CredentialDlg add = new CredentialDlg(_xmlCfg);
        add.open();
        
        // Action 0 is taken as an accepted dialog. The table is rebuilt from the config, then the
        // row whose username matches the one entered is selected.
        if(add.getAction() == 0) {
            populateCredentialTable();
            _credTbl.setSelectedRow(_username.getRowIndex(add._username.getStringVal()));
        }
	}
	
	void deleteCredential() {
		int row = _credTbl.getSelectedRow();
        // With no selection, returns without asking.
        if(row == -1) {
            return;
        }
        
        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                      getEngineIf().getMainFrame(),
                                                      "Delete Credential",
                                                      "Delete Credential ?");
        if(action == UIDMessageDialog.YES_CLICKED) {
            try {
                // The first column holds the username, which is the key for removeCredential. If
                // removal throws, the error is shown and the table is left unchanged.
                String uname = _credTbl.getSelectedRowValue()[0].toString();
                _xmlCfg.removeCredential(uname);
            }
            catch(Exception ex) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                 getEngineIf().getMainFrame(),
                                                 "Delete Credential", ex.getMessage()); 
                return;
            }
             // The table row is removed only after the config removal succeeds, so table and
             // config stay aligned.
             _credTbl.removeRow(row);
             _credTbl.refresh();
             
             int maxRow = _xmlCfg.getCredentials().length;
             
             // Selects a neighbour: deleting row 0 of three selects the new row 0, and deleting
             // row 2 selects row 1. If no rows remain, nothing is selected.
             if(maxRow >= 1) {
            	 if(row == 0)
            		 _credTbl.setSelectedRow(row);
            	 else {
            		 row = row-1;
            		 _credTbl.setSelectedRow(row);
            	 }
             }
             // Delete stays enabled only while at least one credential remains.
             _delete.setEnabled(maxRow < 1 ? false : true);
        }
	}
	
	/**
	 * Builds an uneditable selector whose "..." menu has three actions: select an existing VLAN,
	 * create one, or clear to "All". Any Throwable is rethrown unchecked through sneakyThrow.
	 */
	private SelectorFieldBD getVlanSelectorField(final String menuStr,
			final String dlgTitle, final String tableTitle,
			final String columnTitle, int defVal) {
		try {
		final SelectorFieldBD selbd = new SelectorFieldBD();
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		
		final ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
		
		ops[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				VlanSelectorDlg seldlg = null;

				// vlantype is parallel to allvlans by index; an entry stays null when isVlanExist
				// is false for that id.
				int[] allvlans = _vlanModel.getVlans("ALL");

                CSMVlanType[] vlantype = new CSMVlanType[allvlans.length];
                for (int i = 0; i < allvlans.length; i++) 
                {
                	if(_vlanModel.isVlanExist(allvlans[i]))
                		vlantype[i] = _vlanModel.getCSMVlan(allvlans[i]).getVlanType();
                }
                
                seldlg = new VlanSelectorDlg(_device, dlgTitle,tableTitle, 
                        allvlans, vlantype); 
				
				seldlg.open();
				// Only an accepted, non-blank selection changes the field.
				if (seldlg.getAction() == 0) {
					String selValue = seldlg.selectedValue;
					if (selValue == null || selValue.trim().length() == 0) {
						return;
					}
					// if we got a vlan id
					selbd.setVal(selValue);
				}
			}
		};
		ops[0].setLabel(new StringBuffer().append("Select ").append(menuStr)
				.append("...").toString());
		ops[0].setAlias(new StringBuffer().append("Select ").append(menuStr)
				.append("...").toString());
		ops[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				CSMVlan newvlan = new CSMVlan();
				// On accept, the field shows the new VLAN's id and Select is enabled, since it may
				// have been disabled when the list was empty.
				VlanDlg dlg = new VlanDlg(_device,_vlanModel, newvlan, "ALL", false);
				dlg.open();
				if (dlg.getAction() == 0) {
					selbd.setVal(new StringBuffer().append("").append(
							newvlan.getVlanId()).toString());
					ops[0].setEnabled(true);
				}
			}
		};
		ops[1].setLabel(new StringBuffer().append("Create ").append(menuStr)
				.append("...").toString());
		ops[1].setAlias(new StringBuffer().append("Create ").append(menuStr)
				.append("...").toString());
		ops[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				selbd.setVal("All");
			}
		};
		ops[2].setLabel(new StringBuffer().append("Clear ").append(menuStr)
				.toString());
		ops[2].setAlias(new StringBuffer().append("Clear ").append(menuStr)
				.toString());
		MenuBD selMenu = new MenuBD();
		selMenu._items = ops;
		menu._menu = selMenu;
		selbd._menuBtn = menu;
		selbd.setAlias(menuStr);
		// Select starts disabled when the model has no VLANs at build time.
		if (_vlanModel.getVlans("ALL").length == 0) {
			selMenu._items[0].setEnabled(false);
		}
		if (defVal != 0) {
			selbd.setVal(new StringBuffer().append("").append(defVal)
					.toString());
		} else {
			selbd.setVal("All");
		}
		// Uneditable, so the value changes only through the menu actions.
		selbd._options.incl(FieldOption.UNEDITABLE);
		selbd.setWidth("XXXXXXX");
		return selbd;
		}
		catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public void doOK() 
	{
		//update the xml configuration and store it in the model.
		try {
			String temp = _vlanId.getStringVal();
			// A blank value or "All" is stored as a null VLAN; anything else is parsed by new
			// Integer, so "10" becomes 10. A non-number throws NumberFormatException, which is
			// handled below.
			if( temp == null ||temp.trim().length() == 0 || temp.equals("All") )
				_xmlCfg.setVlan(null);
			else
                            _xmlCfg.setVlan(new Integer( temp ));
			_xmlCfg.setPort(_port.getVal());
            _xmlCfg.setClientGrp(_clGrp.getStringVal());
            _xmlCfg.setStatus(_status.getVal());
            _xmlModel.setCfg(_xmlCfg);            
		} catch (Exception ex) {
			// On any failure the message is shown and the dialog stays open, because super.doOK is
			// not reached.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					getEngineIf().getMainFrame(), _title, ex.getMessage());
			return;
		}
		super.doOK();    
	}
	
	
	/**
	 * Static caches shared by all instances, filled on first use in constructModel.
	 */
	static Class xmlModelClass;
	static Class vlanModelClass;

	/**
	 * The unchecked generic cast lets a checked Throwable escape undeclared. The return type only
	 * lets callers write throw sneakyThrow(t); the method always throws.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T)thrown;
		}
	
	/**
	 * Loads the class by name and wraps ClassNotFoundException as the cause of a
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String name) {
		try
			{
			Class c = Class.forName(name);
			return(c);
			}
		catch(ClassNotFoundException e)
			{ throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e); }
		}
}
