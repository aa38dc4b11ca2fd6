package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.cvcat;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/**
 * The class corresponding to the CVCat sub-package entity in the
 * Cat6000 package. */
public final class Descriptor extends DescriptorDD {
    //Creates the single instance of Descriptor
    public Descriptor() throws Exception {
        // Throws when an instance already exists, so _Object always refers to the first descriptor
        // created.
        if(_Object != null)
            throw new Exception("descriptor instantiated twice");
        else
            _Object = this;
    }
    public int getEPImajor() {return 1;}
    public int getEPIminor() {return 7;}
    public String getCompilerVersion(){return "49";}
    public DescriptorDD getParent(){
        // The parent is the top-level package's single instance, and it is null if that descriptor
        // has not been constructed yet.
        return com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }
    public String getAlias() {
	    return "CatHelp Package"; 
    }
    public String getVersion() {
	    return "1.2";
    }
    public String getCopyright() {
	    // This string begins with a leading space, unlike the one in the base package.
	    return " (c) 1999 Cisco Systems Inc.";
    }
    
    /** Names of the regular base sub-packages; none here. */
    protected String[] regularBasePkgs() {
        // Returns an empty array, not null, because this package declares no regular base
        // sub-packages.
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
     * Assigned only by the constructor; stays null until the package descriptor is instantiated.
     */
    public static Descriptor _Object = null;
}
