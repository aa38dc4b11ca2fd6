package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a int. */
public class IntegerPropertyDD extends PropertyDD {

    public int value;

    public IntegerPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        return String.valueOf(value);
    }

    protected void parseText(String text) {
        value = Integer.parseInt(text.trim());
    }
}
