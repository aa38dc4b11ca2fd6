package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: the optional arguments of a dialog element. */
public class ElmtConstrArg {
    public String _label, _alias;
    public int _chart, _layout;

    public ElmtConstrArg label(String label) {
        _label = label;
        return this;
    }

    public ElmtConstrArg alias(String alias) {
        _alias = alias;
        return this;
    }

    /** Whether the value is drawn in a chart over time. */
    public ElmtConstrArg chart(int chart) {
        _chart = chart;
        return this;
    }

    public ElmtConstrArg layout(int layout) {
        _layout = layout;
        return this;
    }
}
