package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a choice shown as radio buttons. */
public class RadioPropertyDD extends ChoicePropertyDD {

    public RadioPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }
}
