/*
 * Dialog that shows a four-column VLAN table (ID, name, status, type) with OK, Cancel and Help
 * buttons. The constructor builds the columns and buttons, then fills the table with fixed rows
 * that do not come from any device. Columns must exist before rows are added, which is why
 * constructFields runs before populateFileds.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class MultiVlansEditDlg extends DialogBD
{
    StringColumnBD _vlanNoCol, _vlanNameCol, _vlanStatusCol, _vlanTypeCol;
    StdButtonBD _okBtn, _cancelBtn, _helpBtn;
    TableBD _tbl;

    public MultiVlansEditDlg()
    {
    	_title = "Edit Multiple VLANs ";
    	constructFields();
    	populateFileds();
    }
    
    void constructFields()
    {
	constructTable();
   	 _buttons= new ButtonBD[]{
		_okBtn = new StdButtonBD(ButtonType.OK),
		_cancelBtn = new StdButtonBD(ButtonType.CANCEL),
		_helpBtn = new StdButtonBD(ButtonType.HELP),
	    };  	

    }
    



void constructTable()
{
        _tbl = new TableBD();
       	_tbl._label = "Edit Multiple VLANs ";
    		_vlanNoCol = createStringColumnBD("VLAN ID");
    		// Only the ID column is read-only. Name, status and type stay editable in the table.
    		_vlanNoCol.setReadOnly(true);
    		_tbl.add(_vlanNoCol);
				    		
    		_vlanNameCol = createStringColumnBD("Name");
    		_tbl.add(_vlanNameCol);

    		_vlanStatusCol = createStringColumnBD("Status");
    		_tbl.add(_vlanStatusCol);
				    		

    		_vlanTypeCol = createStringColumnBD("Type");
    		_tbl.add(_vlanTypeCol);
				
			add(_tbl);
}
/**
 * Fills the table with fixed sample rows.
 */
void populateFileds()
{
    // Every column receives exactly six values in the same order, so row i lines up across
    // columns. For example, row 3 is 13, VLAN0013, Active, Layer3.
    _vlanNoCol.appVal("10");
    _vlanNoCol.appVal("11");
    _vlanNoCol.appVal("12");
    _vlanNoCol.appVal("13");
    _vlanNoCol.appVal("14");
    _vlanNoCol.appVal("15");

    _vlanNameCol.appVal("VLAN0010");
    _vlanNameCol.appVal("VLAN0011");
    _vlanNameCol.appVal("VLAN0012");
    _vlanNameCol.appVal("VLAN0013");
    _vlanNameCol.appVal("VLAN0014");
    _vlanNameCol.appVal("VLAN0015");

    _vlanTypeCol.appVal("Layer2");
    _vlanTypeCol.appVal("Layer2");
    _vlanTypeCol.appVal("Layer2");
    _vlanTypeCol.appVal("Layer3");
    _vlanTypeCol.appVal("Layer3");
    _vlanTypeCol.appVal("Layer3");

    // All six status values are the same, so a loop replaces six separate calls.
    for(int i=0;i<6;i++) 	_vlanStatusCol.appVal("Active");    	
}
		
		StringColumnBD createStringColumnBD(String label)
		{
				StringColumnBD s = new StringColumnBD();
				// Alias and label are both set to the same text.
				s.setAlias(label);
				s.setLabel(label);
				return(s);
		}

}
