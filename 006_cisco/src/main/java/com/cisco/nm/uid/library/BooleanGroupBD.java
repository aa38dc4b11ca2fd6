/*
 * Ties a boolean field's value to one other component. On change and on display, a selector's menu
 * button is enabled to match the value, and any other component is made editable to match it.
 * Nothing happens until setComponent supplies the component.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

//##################################################################################################

/**
 * a BooleanGroupBD enables/disables its component when its value changes or is displayed.
 */
public class BooleanGroupBD extends BooleanFieldBD
{
    public BooleanGroupBD() {
	super();
    }

    public void setComponent(ComponentBD compBD) {
	_comp = compBD;
    }

    public void g$onChange() {
        if (_comp != null) {
            if (_comp instanceof SelectorFieldBD) {
                SelectorFieldBD selBD = (SelectorFieldBD)_comp;
                selBD._menuBtn.setEnabled(getVal());
            }
	    else {
		_comp.setEditable(getVal());
	    }
	}
    }

    public void g$onDisplay() {
        if (_comp != null) {
            if (_comp instanceof SelectorFieldBD) {
                SelectorFieldBD selBD = (SelectorFieldBD)_comp;
                selBD._menuBtn.setEnabled(getVal());
            }
	    else {
		_comp.setEditable(getVal());
	    }
	}
    }

    /**
     * This field is public, so it can also be assigned directly; while it is null, both handlers
     * do nothing.
     */
    public ComponentBD _comp;
}
