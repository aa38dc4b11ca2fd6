/*
 * Two-column table listing each SNMP community name with its privilege description, rebuilt from
 * an Snmp model by populateCommunity.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class SnmpCommunityTable extends TableBD{
        Snmp _snmp;
	StringColumnBD _community;
	StringColumnBD _privilege;    
    
    
    public SnmpCommunityTable(Snmp snmp){
	 	_snmp = snmp;
		constructTable();
    }

    public void constructTable(){
		_privilege = new StringColumnBD();
		_privilege._label = "Privilege";

		_community = new StringColumnBD();
		_community._label = "Community";
		_community.setWidth("XXXXXXXXXXXXXXX");

   		// Community is added first, so it is column 0 of a selected row's values, which SnmpDlg
   		// reads when removing a community.
   		add(_community);
		add(_privilege);
		
	}
    
    /**
     * Reads from the argument, which shadows the field; the table is cleared first so repeated
     * calls never duplicate rows.
     */
    public void populateCommunity(Snmp _snmp){
		clearRows();
                
		String[] names = _snmp.getAllCommunityNames();

		// No communities leaves an empty but refreshed table rather than stale rows.
		if (names == null){
                    refresh();
                    return;
                }
		for(int i=0; i<names.length; i++){
			    addRow(names[i],_snmp.getSnmpCommunityPrivilage(names[i]).getDescr());
		}
     	 refresh();
	 
     	
	}

   

        
    /**
     * Appending one value to each column keeps both columns the same length so names and
     * privileges stay on the same row.
     */
    private void addRow(String community, String privilege){
		_community.appVal(community);
        _privilege.appVal(privilege);
                 
   		

	}

    
    
}
/*
 *      Local Variables:
 *      mode:java
 *      c-basic-offset:4
 *      End:
 */
