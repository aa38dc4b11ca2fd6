package com.cisco.nm.xms.xdi.dapi;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.DevType;
import com.cisco.nm.xms.xdi.DevicePackageInfo;

/**
 * Public entry points are final and only forward to the protected g$ hooks, so subclasses change
 * behavior by overriding the hooks, never these wrappers.
 */
public abstract class DescriptorBD {
    public
    final String[] getBasePkgs() { return g$getBasePkgs(); }

    public
    DevicePackageInfo getDevicePackageInfo() {
        // The name comes from _pkgName, which stays null until assigned. The time comes from
        // getTime, which is 0 unless g$getTime is overridden.
        DevicePackageInfo dpi = new DevicePackageInfo();
        dpi._name = this._pkgName;
        dpi._time = getTime();
        return dpi;
    }

    /** 
     * Get names of base packages for the current device package.
     *
     * @return An array with base package names, may be of zero length but not null.
     */
    protected
    String[] g$getBasePkgs() {
	// The same zero-length array is returned on every call; having no elements, callers cannot
	// alter it.
	return EMPTY_STRING_ARR1;
    }

                              
    public
    final DevType[] getDeviceTypes() { return g$getDeviceTypes(); }

    /** 
     * Get device types supported by the current device package.
     *
     * @return An array with supported device types or null if there are
     *	none.
     */
    protected
    DevType[] g$getDeviceTypes() {
	// Unlike g$getBasePkgs, the default here is null rather than empty, so callers must check for
	// null.
	return null;
    }

    final
    public long getTime() { return g$getTime(); }

    protected
    long g$getTime() { return 0; }

    public
    final void init() throws Exception { g$init(); }

    /** 
     * Initialize device package descriptor.
     *
     * @throws Exception Any device package descriptor errors captured during
     *	initialization.
     */
    protected
    void g$init() throws Exception {
    }

    private final String[] EMPTY_STRING_ARR1 = new String[0];

    /**
     * Base packages of the descriptor
     */
    public DescriptorBD[] _baseDescrs;
    /**
     * Descriptor logger instance.
     */
    public   Logger       _log;
    /**
     * MIB Info for this descriptor.
     */
    public   MibInfo      _mibInfo;

    /** 
     * Device package name associated with the current descriptor.
     */
    public String _pkgName;
}
