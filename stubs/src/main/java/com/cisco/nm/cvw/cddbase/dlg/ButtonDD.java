package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a button; pressing it runs m$action. */
public class ButtonDD extends ElementDD {

    public ButtonDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    protected void m$action() throws Exception {
    }

    public void action() throws Exception {
        m$action();
    }
}
