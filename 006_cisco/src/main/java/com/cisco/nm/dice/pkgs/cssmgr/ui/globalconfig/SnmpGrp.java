/*
 * Panel showing the SNMP name, contact, location and reload value taken from the controller's Snmp
 * object, with an Edit button that opens SnmpDlg. The constructor builds the fields and the button
 * group via constructUI; constructSnmpInfo must run first because updateInfo writes into the
 * fields it creates. When the dialog's open call returns, updateInfo reloads every field from a
 * fresh getSnmp result and refreshes the group, so the panel shows what the dialog saved.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * A  panel for displaying the SNMP General tab of 
 * Global Config Panel
 */
public class SnmpGrp extends GroupBD{

	private StringFieldBD _name;
	private StringFieldBD _content;
	private StringFieldBD _location;
	private StringFieldBD _community;
	private IntegerFieldBD _reload;
	private GroupBD _group;
	
	private ButtonGroupBD _buttons;
	
	private SnmpController _snmpCtrl;
	private Snmp _snmp;
	
	
	public SnmpGrp(SnmpController snmpCtrl){
		super();		
		_snmpCtrl = snmpCtrl;
		// Used only to fill the fields at build time; later updates read from the controller
		// again.
		_snmp = _snmpCtrl.getSnmp();

		constructUI();
		setLabel("General Details");
	}
		

	/**
	 * Consruct method for this group.
	 *
	 * @see GridBagConstraints
	 */
	
	private void constructUI() {
					
			
			// Info fields go in row 0 anchored top-right; the button group in row 1 takes the
			// spare height.
			add(constructSnmpInfo(),GBCHelper.getGBC(0,0,1.0,0.0,FillType.BOTH).setAnchor(AnchorType.NORTHEAST));
			add(constructButtons(),GBCHelper.getGBC(0,1,1.0,1.0,FillType.HORIZONTAL));
	}
		
	/**
	 *constructs the display grp for the SNMP Config Info
	 *@return the main group
	 **/
	public GroupBD constructSnmpInfo() {
		        
			_group = new GroupBD();
			
			_name = Util.getStringField("SNMP Name",_snmp.getSnmpName(),true);
			_content = Util.getStringField("SNMP Contact",_snmp.getSnmpContact(),true);
			_location = Util.getStringField("SNMP Location",_snmp.getSnmpLocation(),true);
			_reload = Util.getIntegerField("Reload Value",_snmp.getSnmpReloadValue(),"XXXXXXXXXXXXX",true);

			_group.add(_name,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_content,GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_location,GBCHelper.getGBC(0,2,1.0,0.0,FillType.HORIZONTAL));			
			_group.add(_reload,GBCHelper.getGBC(0,3,1.0,1.0,FillType.HORIZONTAL));

			
			
	   
			return _group;
	}

	/**
	 *Consturct the button for the panel.
     *@return ButtonGroupBD
	 */
	private ButtonGroupBD constructButtons(){
		
		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		// ButtonGroupBD.add takes an array, so the single Edit button is wrapped in one.
		ButtonBD[] _btn = new ButtonBD[1];

		_btn[0] = new StdButtonBD(ButtonType.EDIT) {
				    public void m$action()throws Exception {
						editSnmp(); 
				    }
				    
			    };
		
		_buttons.add(_btn);

		return _buttons;
	}
	/**
	 *dlg for editing the SNMP general details
	 **/
	private void editSnmp() {
	
		// A new dialog is built per edit, so it always starts from the controller's current Snmp
		// values.
		SnmpDlg _dlg = new SnmpDlg(_snmpCtrl);
		_dlg.open(); 

		// Reads getSnmp again rather than the field, so the panel follows whatever object the
		// controller now holds.
		updateInfo(_snmpCtrl.getSnmp());
	
}
	/**
	 *Updates info after edits
	 **/
	private void updateInfo(Snmp snmp){


        _name.setVal(snmp.getSnmpName());
        _location.setVal(snmp.getSnmpLocation());
        _content.setVal(snmp.getSnmpContact());
        _reload.setVal(snmp.getSnmpReloadValue());
        // Values are set first, then the group is refreshed once to redraw all four fields
        // together.
        _group.refresh();
    }

	

    

    

}
/*
 *      Local Variables:
 *      mode:java
 *      c-basic-offset:4
 *      End:
 */
