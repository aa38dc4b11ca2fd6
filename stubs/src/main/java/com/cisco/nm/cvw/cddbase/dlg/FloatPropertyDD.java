package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a float. */
public class FloatPropertyDD extends PropertyDD {

    public float value;

    public FloatPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        return String.valueOf(value);
    }

    protected void parseText(String text) {
        value = Float.parseFloat(text.trim());
    }
}
