package com.cisco.nm.util.mibservice;

/** Builtin MIB defining the top-level arcs ccitt, iso and joint-iso-ccitt
 */
class WELLKNOWN_MIB extends Mib {
    WELLKNOWN_MIB() {
	_name = "<WELLKNOWN-MIB>";
	_sourcename = "<builtin>";
	// Counts the three objects that createObjs below creates.
	_numberOfObjs = 3;
    };

    protected void createObjs() {
	//ccitt
	oObj("ccitt",        new int[] {-0x8000, 0}, SMI.not_accessible);
	//iso
	oObj("iso",          new int[] {-0x8000, 1}, SMI.not_accessible);
	oObj("joint-iso-ccitt", new int[] {-0x8000, 2}, SMI.not_accessible);
    }
}
