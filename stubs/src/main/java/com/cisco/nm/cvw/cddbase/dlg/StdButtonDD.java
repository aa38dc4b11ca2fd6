package com.cisco.nm.cvw.cddbase.dlg;

/**
 * Stand-in for the device-view host program: one of the host's own dialog buttons; the kind says
 * which (the host writes on OK (1) and Apply (2), reads again on Refresh (3), closes on the
 * others).
 */
public class StdButtonDD extends ButtonDD {

    public final int _kind;

    public StdButtonDD(ElementDD parent, ElmtConstrArg arg, int kind) {
        super(parent, arg);
        _kind = kind;
    }
}
