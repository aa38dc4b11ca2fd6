/*
 * SdiException subclass for this package that can also carry a MIB row number. No constructor sets
 * it, so it stays 0 until setMibRow is called.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.xms.xdi.SdiException;

public class ShadobException extends SdiException
{
    public ShadobException() {}

    public ShadobException(String msg) {
        super(msg);
    }

    public ShadobException(Throwable ex) {
        super(ex);
    }

    public ShadobException(Throwable[] exs) {
        super(exs);
    }

    protected int _mibRow;

    public int mibRow() {
        return _mibRow;
    }

    public void setMibRow(int mibRow) {
        _mibRow = mibRow;
    }
}
