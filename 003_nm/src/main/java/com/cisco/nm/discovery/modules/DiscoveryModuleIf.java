/*
 * Declares what a discovery module offers: setup with an engine and a name, apply to one device or
 * overall, device retrieval through getNext, cleanup, and queries for sizes, type, dependencies,
 * extras and IPv6 support.
 */
package com.cisco.nm.discovery.modules;

import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;

public interface DiscoveryModuleIf {

    public static final int DEVICE_BOUND = 1;
    public static final int THREAD_BOUND = 2;

    public DeviceObject getNext();
    public int getCacheSize();
    public int getSeedSize();
    public String getName();
    public int getType();
    public String[] getDependencies();
    public DeviceObject apply(DeviceObject dev) throws ModuleException;
    public void apply() throws ModuleException;
    public void initialize(DiscoveryEngineIf engineIf, String moduleName) throws ModuleException;
    public void cleanup() throws ModuleException;
    public Object[] getExtra();
    public boolean isIPv6Supported();

}
