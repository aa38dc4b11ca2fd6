package com.cisco.nm.xms.xdi;

/**
 * Filled in by SdiEngine.makeNewEngine. The memory figures are Runtime.totalMemory readings, which
 * give the heap size, not the memory in use.
 */
public final class Statistics {
    /**
     * number of device packages found
     */
    public int  _nofDevicePackages;
    /**
     * number of device types found
     */
    public int   _nofDeviceTypes;

    /**
     * engine initialization time package
     */
    public long  _initializationTime;

    /** total memory before package init */
    public long _totalMemBeforePkgInit;

    /** total memory after package init */
    public long _totalMemAfterPkgInit;

    /**
     * All figures are logged at info level through SdiEngine's logger.
     */
    void log() {
        SdiEngine._Log.info("number of device packages: "+_nofDevicePackages);
        SdiEngine._Log.info("number of device types   : "+_nofDeviceTypes);
        SdiEngine._Log.info("initialization time      : "+_initializationTime+" ms");
        SdiEngine._Log.info("total mem before pkg init: "+_totalMemBeforePkgInit+" bytes");
        SdiEngine._Log.info("total mem after pkg init : "+_totalMemAfterPkgInit+" bytes");
    }
}
