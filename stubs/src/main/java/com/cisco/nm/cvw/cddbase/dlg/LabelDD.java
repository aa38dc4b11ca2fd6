package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a line of text in a dialog. */
public class LabelDD extends ElementDD {

    public LabelDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }
}
