package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a boolean. */
public class CheckboxPropertyDD extends PropertyDD {

    public boolean value;

    public CheckboxPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(int v) {
        value = v != 0;
    }

    public String text() {
        return String.valueOf(value);
    }

    protected void parseText(String text) {
        value = Boolean.valueOf(text.trim()).booleanValue();
    }
}
