package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a long. */
public class LongPropertyDD extends PropertyDD {

    public long value;

    public LongPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        return String.valueOf(value);
    }

    protected void parseText(String text) {
        value = Long.parseLong(text.trim());
    }
}
