package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/** descriptor for a package */
public final class Descriptor extends DescriptorDD {

  // ---------------------------------------------
  // create exactly one instance for this class
  // ---------------------------------------------
  public static Descriptor _Object = null;

  /**
   * Registers itself as the only instance; a second construction throws instead of replacing
   * _Object, so code reading _Object always sees the first instance.
   */
  public Descriptor() throws Exception {
    if (_Object != null)
      throw new Exception("descriptor instantiated twice");
    _Object = this;
  }

  // -------------------------------------------
  // available package information methods
  // --------------------------------------------
  public int getEPImajor() {
    return 1;
  }

  public int getEPIminor() {
    return 7;
  }

  public String getCompilerVersion() {
    return "49";
  }

  /**
   * Returns the Cat6000 package's registered descriptor, which is null until that descriptor has
   * been constructed.
   */
  public DescriptorDD getParent() {
    return com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
  }

  public String getAlias() {
    return "Emblade Package.";
  }

  public String getVersion() {
    return "1.0";
  }

  public String getCopyright() {
    return "(c) 1999 Example Corp.";
  }

  // -----------------------------------------------
  // base packages imported by this package
  // -----------------------------------------------
  protected String[] regularBasePkgs() {
    return new String[] {
    };
  }

  protected DescriptorDD[] regularBasePkgRefs() {
    return new DescriptorDD[] {
    };
  }

  protected String[] embeddedBasePkgs() {
    return new String[] {
    };
  }

  protected DescriptorDD[] embeddedBasePkgRefs() {
    return new DescriptorDD[] {
    };
  }

  /**
   * Returns twelve MIB module names, in a new array on each call, so callers may change the array
   * without affecting later calls.
   */
  public String[] mibs() {
    return new String[] {    
   	"SNMPv2_SMI",
   	"SNMPv2_TC",
   	"SNMPv2_MIB",
   	"IANAifType_MIB",
   	"IF_MIB",
   	"CISCO_SMI",
   	"CISCO_TC",
   	"SNMPv2_SMI_v1",
   	"SNMP_FRAMEWORK_MIB",
   	"ENTITY_MIB",
   	"CISCO_VTP_MIB",
   	"CISCO_STACK_MIB"
   	 	
    };
  }
}
