package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is a java.math.BigInteger. */
public class BigIntPropertyDD extends PropertyDD {

    public java.math.BigInteger value;

    public BigIntPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        return String.valueOf(value);
    }

    protected void parseText(String text) {
        value = new java.math.BigInteger(text.trim());
    }
}
