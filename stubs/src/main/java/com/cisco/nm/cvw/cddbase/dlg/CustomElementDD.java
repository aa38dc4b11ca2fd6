package com.cisco.nm.cvw.cddbase.dlg;

import java.awt.Component;

/** Stand-in for the device-view host program: an element the package draws itself (m$getElement). */
public class CustomElementDD extends ElementDD {

    public CustomElementDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    protected Component m$getElement() throws Exception {
        return null;
    }

    public Component element() throws Exception {
        return m$getElement();
    }
}
