/*
 * Read-only details panel for one URQL, placed under the URQL list. It lays out fields for admin
 * status, oper status, description and domain above a UrqlEntryTable of the URQL's entries.
 * updateDetails copies the URQL's values into those fields and repopulates the table, and
 * clearGroup blanks the same fields and empties the table. Field values are assigned directly, so
 * the owner refreshes the group afterwards for them to show, as UrqlTableGrp.updatebottomgroup
 * does.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Entry;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlStateField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

/*
 *  This is the bottom group for UrqlTableGrp.
 *  It contains details about the URQL which is selected from the
 *  UrqlTable.
 */

public class UrqlGrp extends GroupBD
{
    static String imageNames[] = {"images/arrowup_bigblue.gif",
                                  "images/arrowdown_bigblue.gif"};
    private StringFieldBD _urqlName;
    private StringFieldBD _urqlDescrp;
    private StringFieldBD _urqlDomain;
    private StringFieldBD _urqlAdminState;
    private StringFieldBD _url;
    private StringFieldBD _urlDescrp;
	private StringFieldBD _urqlOperState;
    private IntegerFieldBD _urlIndex;
    private UrqlEntryTable _table;
    private UrqlStateField _urqlComboState;
    private ButtonGroupBD _buttons;
    private Urql _urql;
    private Entry _entry;
    private GroupBD entry;

    public UrqlGrp()
    {
        constructUI();
    }
    public void constructUI()
    {
        GroupBD entry  = new GroupBD();
        _urqlName = new StringFieldBD();
        _urqlName._alias = "Name";
        _urqlName.setWidth("XXXXXXXXXXXXXXXXXX");
        _urqlDescrp = new StringFieldBD();
        _urqlDescrp._alias = "Description";
        _urqlDescrp.setWidth("XXXXXXXXXXXXXXXXXX");
        _urqlDomain = new StringFieldBD();
        _urqlDomain._alias = "Domain";
        _urqlDomain.setWidth("XXXXXXXXXXXXXXXXXXXXXX");
        _urqlAdminState = new StringFieldBD();
        _urqlAdminState._alias = "Admin Status";
        _urqlOperState = new StringFieldBD();
        _urqlOperState._alias = "Oper Status";
        _table = new UrqlEntryTable();

        // Every field is marked READONLY, so the panel only displays values.
        _urqlName._options.incl(FieldOption.READONLY);
        _urqlDescrp._options.incl(FieldOption.READONLY);
        _urqlDomain._options.incl(FieldOption.READONLY);
    	_urqlOperState._options.incl(FieldOption.READONLY);
    	_urqlOperState.setWidth("XXXXXXXXX");
        _urqlAdminState._options.incl(FieldOption.READONLY);
        _urqlAdminState.setWidth("XXXXXXXXX");

    	// Admin and oper status share the first grid row, description and domain take the next
    	// two, and the entry table spans four columns in the fourth. Only the table uses
    	// FillType.BOTH with 1.0 in both weight positions, so it takes up the spare height.
    	add(_urqlAdminState,GBCHelper.getGBC(0, 0, 1, 1, 0.0,0.0,FillType.HORIZONTAL));
    	add(_urqlOperState,GBCHelper.getGBC(2, 0, 0.0,0.0,FillType.HORIZONTAL));
		add(_urqlDescrp, GBCHelper.getGBC(0,1,1,1,0.0,0.0,FillType.HORIZONTAL));
		add(_urqlDomain, GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.HORIZONTAL));
    	add(_table,GBCHelper.getGBC(0,3,4,1,1.0,1.0,FillType.BOTH));
    }

    
    /**
     * Needs a non-null URQL whose getUrqlState() is non-null, because that state's description
     * text is what the admin status field shows. Oper status is the raw status string. The entry
     * table is refilled in the same call, so the fields and the table describe the same URQL.
     */
    public void updateDetails(Urql _urql)
    {
        _urqlName._value = _urql.getUrqlName();
        _urqlDescrp._value = _urql.getUrqlDescr();
        _urqlOperState._value = _urql.getUrqlStatus();
        _urqlAdminState._value = _urql.getUrqlState().getDescr();
        _urqlDomain._value = _urql.getUrqlDomain() ;
        _table.populateEntryTable(_urql);
	}
	
    /**
     * Blanks description, admin status, oper status and domain, and empties the entry table. The
     * table is refreshed here, while the fields wait for the owner's refresh.
     */
    public void clearGroup()
    {
    	_urqlDescrp._value="";
		_urqlAdminState._value="";
        _urqlOperState._value = "";
		_urqlDomain._value="";
        _table.clearRows();
        _table.refresh();
    }
}
