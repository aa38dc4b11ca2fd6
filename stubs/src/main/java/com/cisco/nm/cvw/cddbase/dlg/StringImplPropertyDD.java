package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.xms.xdi.transport.shadob.ObjectDesignator;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

/**
 * Stand-in for the device-view host program: a StringPropertyDD bound to one MIB object: a scalar, or the
 * column of a table; the host loads it with the dialog and saves it after a write.
 */
public class StringImplPropertyDD extends StringPropertyDD {

    public transient ShadowObject _so;

    public StringImplPropertyDD(ElementDD parent, ElmtConstrArg arg, ObjectDesignator dsg) throws Exception {
        super(parent, arg);
        _so = _dc.createSO(dsg);
    }

    protected void m$read() throws Exception {
        read(_so.scalar());
    }

    protected void m$read(int row) throws Exception {
        read(_so.row(row));
    }

    protected void m$write() throws Exception {
        write(_so.scalar());
    }

    protected void m$write(int row) throws Exception {
        write(_so.row(row));
    }

    private void read(ShadowValue v) throws Exception {
        value = v.stringVal();
    }

    private void write(ShadowValue v) throws Exception {
        v.set(value);
    }
}
