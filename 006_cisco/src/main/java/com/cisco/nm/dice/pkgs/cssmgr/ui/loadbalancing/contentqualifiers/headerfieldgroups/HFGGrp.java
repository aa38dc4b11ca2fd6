/*
 * Read-only panel that shows one header field group. updatedetails fills the name and description
 * fields and the HFTable from a HeaderFieldGroup, and clearGroup empties all three. Only the
 * description and the table are placed in the layout; the name field is kept and updated alongside
 * them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroup;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class  HFGGrp  extends GroupBD {
    
    private StringFieldBD   _hfgName,  _hfgDescrp;
    private ButtonGroupBD   _add, _remove;
    private HFTable         _table;
    private HeaderField     _hf;
    private GroupBD         headerfield, _field;
    private HeaderFieldGroup _hfg;

    public HFGGrp() {
	constructUI();
    }

    private void constructUI() {
	
	{
	    _hfgName = new StringFieldBD();
	    _hfgName._alias = "Name";
	    _hfgName.setWidth("XXXXXXXXXXXXXXXXX");
	}
	
	{
	    _hfgDescrp = new StringFieldBD();
	    _hfgDescrp._alias = "Description";
	    _hfgDescrp.setWidth("XXXXXXXXXXXXXXXXXX");
	}
	
	{
	    _field = new GroupBD();
	    _table = new HFTable();
	    _field.add(_table, GBCHelper.getGBC(0,0, 1, 1, 1.0, 1.0,FillType.BOTH ));
	}

	// Both fields are read-only and start empty, so the panel shows blanks until updatedetails is
	// called.
	_hfgName._options.incl(FieldOption.READONLY);
	_hfgName._value = "";
	_hfgDescrp._options.incl(FieldOption.READONLY);
	_hfgDescrp._value = "";	
	add(_hfgDescrp, GBCHelper.getGBC(0, 0, 1.0, 0.0,FillType.HORIZONTAL));
	// The table group spans two columns and takes all spare space in both directions.
	add(_field, GBCHelper.getGBC(0, 1, 2, 1, 1.0, 1.0, FillType.BOTH));
	
    }
   
    
    public void updatedetails(HeaderFieldGroup _hfg) {
	_hfgName.setVal(_hfg.getGroupName());
	_hfgDescrp.setVal(_hfg.getGroupDescr());
	_table.populateHFTable(_hfg);
    }

    public void clearGroup(){
	_hfgName.setVal("");
	_hfgDescrp.setVal("");
	// Clears the table rows directly, so no group is needed to empty the panel.
	_table.clearRows();
    }
}
