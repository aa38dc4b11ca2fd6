/*
 * Dialog for editing the SNMP name, contact, location, reload value and community list of the
 * controller's Snmp object. constructUI builds the fields, the add and remove buttons and the
 * community table, and updateDlg then loads the current values into them, so that order is
 * required. Adding or removing a community calls the Snmp object at once, while the four general
 * values are written only when OK runs updateSnmp, which then passes the object back through
 * setSnmp. If that throws DiceException an error dialog is shown and the dialog stays open.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Privilege;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.PrivilegeField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class SnmpDlg extends DialogBD{
	private Snmp _snmp;
	private SnmpController _snmpCtrl;
        private StringFieldBD snmpName;
        private StringFieldBD snmpContact;
        private StringFieldBD snmpLocation;
        private StringFieldBD snmpCommunity;
        private IntegerFieldBD snmpReload;
	private PrivilegeField snmpPrivilege;
        private ButtonGroupBD _add;
        private ButtonGroupBD _remove;
	private ButtonBD addBtn;
	private ButtonBD removeBtn;
        private SnmpCommunityTable _table;
        private GroupBD lower;
        private GroupBD upper;
			
    public SnmpDlg(SnmpController snmpCtrl){
		super();
		_snmpCtrl = snmpCtrl;
		// The dialog edits this object; updateSnmp later hands it back to the controller.
		_snmp = _snmpCtrl.getSnmp();
		_title = "Edit SNMP General Details";
		setSize(450,380);
		constructUI();
        updateDlg();
    }
    
    private void constructUI(){
        snmpName = new StringFieldBD();
        snmpName._alias = "SNMP Name";
        snmpName.setWidth("XXXXXXXXXXXXXXXX");
        snmpContact = new StringFieldBD();
        snmpContact._alias = "SNMP Contact";
        snmpContact.setWidth("XXXXXXXXXXXXXXXX");
        snmpLocation = new StringFieldBD();
        snmpLocation._alias = "SNMP Location";
        snmpLocation.setWidth("XXXXXXXXXXXXXXXX");
        snmpReload = new IntegerFieldBD();
        snmpReload._alias = "Reload Value";
        snmpReload.setWidth("XXXXXXXXXXXXXXXX");
        snmpCommunity = new StringFieldBD();
        snmpCommunity._alias = "SNMP Community";
        snmpCommunity.setWidth("XXXXXXXXXXXXXXXX");
        snmpPrivilege = new PrivilegeField();
        snmpPrivilege._alias = "Privilege";
        snmpPrivilege.setWidth("XXXXXXXXXXXXXXXX");

        
        _add = new ButtonGroupBD(Orientation.HORIZONTAL);

		// Stores the typed community with the chosen privilege, then clears the name, resets the
		// privilege to readOnly and rebuilds the table so the new entry shows.
		addBtn = new ButtonBD(){
			public void m$action()
				throws Exception {
			
			_snmp.setSnmpCommunity(snmpCommunity.getStringVal(),snmpPrivilege.getVal());
			
			snmpCommunity.setVal("");
			snmpPrivilege.setVal(Privilege.readOnly);
			_table.populateCommunity(_snmp);
			
		}
		};
		addBtn.setImage(Util.getImageURL(imageName));
		addBtn._label = "Add";
                _add.add(addBtn);

		_remove = new ButtonGroupBD(Orientation.HORIZONTAL);
		removeBtn = new ButtonBD(){
			public void m$action()
				throws Exception {
			
			String toremove;
			// Index is kept to choose the next selection after removal.
			int row = _table.getSelectedRow();
                        
			// Column 0 holds the community name because SnmpCommunityTable adds that column first.
			toremove = _table.getSelectedRowValue()[0].toString();
			_snmp.removeSnmpCommunity(toremove);
			_table.removeRow(row);
                        _table.refresh();
			// Selection moves to the previous row: removing row 2 of 3 selects row 1; removing row
			// 0 gives -1, and if communities remain row 0 is selected instead.
			row--;
			int max_row = 0;

                        // No communities left means nothing can be selected, so Remove is
                        // disabled.
                        if(_snmp.getAllCommunityNames() == null){
                            _remove.setEnabled(false);
                        }
                        else{
                        
                            max_row = _snmp.getAllCommunityNames().length;

                            if(row < 0 && max_row > 0) 
                                _table.setSelectedRow(0);
                            else 
                                _table.setSelectedRow(row);
                        }
			
		}
		};
		removeBtn.setImage(Util.getImageURL(imageName));
		removeBtn._label = "Remove";
	    _remove.add(removeBtn);
		// Stays disabled until the table reports a selection.
		_remove.setEnabled(false);

		// Selecting any row enables Remove.
		_table = new SnmpCommunityTable(_snmp){

			public void g$onSelect(){

				_remove.setEnabled(true);
				
			}
		};

        lower = new GroupBD();
        lower._label = "Community";
        lower.add(snmpCommunity,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
        lower.add(snmpPrivilege,GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));
        lower.add(_add,GBCHelper.getGBC(2,1,1.0,0.0,FillType.HORIZONTAL));
        // The table spans four grid columns and takes all spare height through weight 1.0 and
        // FillType.BOTH.
        lower.add(_table,GBCHelper.getGBC(0,2,4,1,1.0,1.0,FillType.BOTH));
		lower.add(_remove,GBCHelper.getGBC(0,3,4,1,1.0,0.0,FillType.HORIZONTAL));

		upper = new GroupBD();
        upper.add(snmpName,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
        upper.add(snmpContact,GBCHelper.getGBC(2,0,1.0,0.0,FillType.HORIZONTAL));
        upper.add(snmpLocation,GBCHelper.getGBC(0,1,1.0,1.0,FillType.HORIZONTAL));
        upper.add(snmpReload,GBCHelper.getGBC(2,1,1.0,1.0,FillType.HORIZONTAL));
        add(upper,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
        add(lower,GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH));
                
                constructDialogButtons();
    }
    private void constructDialogButtons (){
            // Order matters: index 2 must be the Help button for the help tag below.
            _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
            };
            _buttons[2].setHelpTag("global_settings_SNMP_dialog_edit");
    }

    private void updateDlg() {
        snmpName._value = _snmp.getSnmpName();
        snmpContact._value = _snmp.getSnmpContact();
        snmpLocation._value = _snmp.getSnmpLocation();
        // _value is set directly, so the int is wrapped in an Integer.
        snmpReload._value = new Integer(_snmp.getSnmpReloadValue());
	_table.populateCommunity(_snmp);

    }
    
   private void updateSnmp() throws DiceException{
			_snmp.setSnmpName(snmpName.getStringVal());
                        _snmp.setSnmpLocation(snmpLocation.getStringVal());
			_snmp.setSnmpContact(snmpContact.getStringVal());
 			_snmp.setSnmpReloadValue(snmpReload.getVal());
			// Pushes the edited object to the controller only after all four setters have run; any
			// DiceException from these calls reaches doOK.
			_snmpCtrl.setSnmp(_snmp);
	}

    
    /** 
	 *Override inherited OK button handler
	 *
	 *@see DialogBD#doOK()
	 */
	public void doOK(){
		try{
			updateSnmp();
		}catch(DiceException de) {
			// Returning without super.doOK keeps the dialog open so the user can correct the
			// values.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
			                                 "SNMP Error",de.getMessage());
			return;
		}
		super.doOK();
	}
	
	
    /**
     * Instance initializers run before the constructor body, so this is set when constructUI reads
     * it; both Add and Remove use this image.
     */
    private String imageName="images/arrowdown_bigblue.gif";


}
/*
 *	Local Variables:
 *	mode:java
 *	c-basic-offset:4
 *	End:
 */
