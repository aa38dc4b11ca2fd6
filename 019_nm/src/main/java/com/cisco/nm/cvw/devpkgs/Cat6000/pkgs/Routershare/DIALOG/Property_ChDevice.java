/*
 * Produces a short text for one slot and port pair by walking a table whose row indices hold slot,
 * port and a packed path value. _$acceptCArgs stores the pair and creates the walking shadow
 * object, so it must run before m$read. m$read matches one row's index against the pair and shows
 * the path's low byte in hex, or "xx" for any other row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ChDevice extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Assigned only in _$acceptCArgs, and m$read dereferences it without a check.
     */
    public transient ShadowObject $so0;
    public int		slot;
    public int		portNo;
    


    public Property_ChDevice(ElementDD parent, ElmtConstrArg elmtConstrArg) {
	super(parent, elmtConstrArg);
	_descriptor = Descriptor._Object;

	_isReadonly = true;
    }

    /**
     * Returns this so that construction and argument setup can be chained in one expression.
     */
    public Property_ChDevice _$acceptCArgs(int slotNum, int portNum) throws Exception {
	this.slot = slotNum;
	this.portNo = portNum;

	// Uses a walk rather than a single get, so m$read addresses rows by their position i.
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.20.1.3.1.2"));

	// user-defined-begin-2  ItemShortDesc  3
	// user-defined-end-2  ItemShortDesc  3

	if (_label == null)
	    _label = "ChDevice";
	if (_alias == null)
	    _alias = _label;

	// user-defined-begin-4  User Init1  4
	// user-defined-end-4  User Init1  4

	return this;
    }

    // user-defined-begin-FZ  User Code  FZ
    // user-defined-end-FZ  User Code  FZ

    protected void m$read(int i) throws Exception {
	// user-defined-begin-hC     m$read     hC
	/** user code begin **/
	int[] tmp = $so0.row(i).intIndex();
	// Expects at least three index parts in each row, and every row for another slot or port
	// overwrites value with "xx".
	if ( (tmp[0] == this.slot) && (tmp[1] == this.portNo) ) {
	    int path = tmp[2];
	    // Example: path 4660 gives intpath 18 and device 4660 - 4608 = 52, so value becomes "34".
	    // For a non-negative path this equals path % 256.
	    int intpath = path / 256;
	    int device = path - (intpath * 256);
	    String hexdevice = Integer.toHexString(device);

	    value =  hexdevice;
	} else {
	      value =  "xx";
	}
	/** user code end **/
	// user-defined-end-hC     m$read     hC
    }

}
