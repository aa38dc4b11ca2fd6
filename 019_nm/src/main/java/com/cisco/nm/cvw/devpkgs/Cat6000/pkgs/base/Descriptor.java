package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.base;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/**
 * The class corresponding to the Base sub-package entity in the
 * Cat6000 package. */
public final class Descriptor extends DescriptorDD {
    //Creates the single instance of Descriptor
    public Descriptor() throws Exception {
        // A second construction throws before replacing _Object, so the first instance stays the
        // one other classes reach.
        if(_Object != null)
            throw new Exception("descriptor instantiated twice");
        else
            _Object = this;
    }
    public int getEPImajor() {return 1;}
    public int getEPIminor() {return 7;}
    public String getCompilerVersion(){return "49";}
    public DescriptorDD getParent(){
        // Resolves to the top-level package descriptor's instance; this is null until that
        // Descriptor has been constructed.
        return com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }
    public String getAlias() {return "Base Definitions Package";}
    public String getVersion() {return "1.0";}
    public String getCopyright() {return "(c) 1999 Cisco Systems Inc.";}
    /** Names of the regular base sub-packages; none here. */
    protected String[] regularBasePkgs() {
        // An empty array rather than null, so callers can iterate without a null check.
        String[] pkgNames = {};
        return pkgNames; 
    }
    /** Descriptors of the regular base sub-packages; none here. */
    protected DescriptorDD[] regularBasePkgRefs() {
        DescriptorDD[] refs = {};
        return refs;
    }
    /** Names of the embedded base sub-packages; none here. */
    protected String[] embeddedBasePkgs() {
        String[] pkgNames = {};
        return pkgNames;
    }
    /** Descriptors of the embedded base sub-packages; none here. */
    protected DescriptorDD[] embeddedBasePkgRefs() {
        DescriptorDD[] refs = {};
        return refs;
    }

    /**
     * Holds the one instance; set only by the constructor, which refuses to overwrite it.
     */
    public static Descriptor _Object = null;
}
