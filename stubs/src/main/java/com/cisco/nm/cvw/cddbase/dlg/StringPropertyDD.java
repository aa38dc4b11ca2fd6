package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a String. */
public class StringPropertyDD extends PropertyDD {

    public String value;

    public StringPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    /** A string index: its length, then each character. */
    public String key() {
        StringBuffer sb = new StringBuffer("." + value.length());
        for (int i = 0; i < value.length(); i++)
            sb.append('.').append((int) value.charAt(i));
        return sb.toString();
    }

    public String text() {
        return value;
    }

    protected void parseText(String text) {
        value = text;
    }
}
