/*
 * Menu item whose i$action first runs the m$action hook for subclasses and then the attached
 * Action, if one is set; an exception from the hook skips the Action.
 */
package com.cisco.nm.uid.base;

public class ActionMenuItemBD extends MenuItemBD {

    public Action _action;

    public ActionMenuItemBD() { }

    public void setAction(Action action) { _action = action; }

    public void setDefaultMenuLabel(String s) { _defaultLabel = s; }


    public void i$action() throws Exception   { 
	m$action(); 
	if (_action != null) {
	    _action.doAction();
	}
    }

    protected void m$action() throws Exception { }

    public String _defaultLabel;
}
