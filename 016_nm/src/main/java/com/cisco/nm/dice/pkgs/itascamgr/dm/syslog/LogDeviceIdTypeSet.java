/*
 * Set of LogDeviceIdType constants kept as keys of _elemTab; _all holds the constants known at
 * construction, and incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.enum_.SetBase;

public final class LogDeviceIdTypeSet extends SetBase {

    public LogDeviceIdTypeSet() {
	_all = LogDeviceIdType.getAll();
    }

    public LogDeviceIdTypeSet incl(LogDeviceIdType v) { _elemTab.put(v, Boolean.TRUE); return this; }
    public LogDeviceIdTypeSet excl(LogDeviceIdType v) { _elemTab.remove(v); return this; }
    public boolean contains(LogDeviceIdType v) { return _elemTab.containsKey(v); }

}
