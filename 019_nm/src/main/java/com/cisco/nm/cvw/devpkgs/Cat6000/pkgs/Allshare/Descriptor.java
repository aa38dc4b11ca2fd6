package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Allshare;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/** descriptor for a package */
public final class Descriptor extends DescriptorDD {

  // ---------------------------------------------
  // create exactly one instance for this class
  // ---------------------------------------------
  public static Descriptor _Object = null;

  /**
   * Registers itself as the only instance; a second construction throws instead of replacing
   * _Object, so _Object keeps the first instance.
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
    return "Allshare Package";
  }

  public String getVersion() {
    return "5.0";
  }

  public String getCopyright() {
    return " (c) 1999 Example Corp."; }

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

}
