/*
 * Two-column table pairing a traffic class name with its action. addRow appends one value to each
 * column, so the columns stay equal in length.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class ClassMapTable extends TableBD
{

    StringColumnBD _condition;
    StringColumnBD _action;

    public ClassMapTable()
    {
        construct();
    }

    void construct()
    {
    	
        _condition = new StringColumnBD();
        _condition.setLabel("Traffic Class");

        _action = new StringColumnBD();
        _action.setLabel("Action");
        
        add(_condition);
		add(_action);
    }

    public void addRow(String cmapname, String value)
    {
    	_condition.appVal(cmapname);
    	// The action cell is prefixed with "ServerFarm: ", so addRow("cm1", "web") shows
    	// "ServerFarm: web".
    	_action.appVal("ServerFarm: " + value);
	}

}
