/*
 * Produces a hex string for the one row of a walked table whose first two index parts match the
 * slot and port given to _$acceptCArgs. Every other row reads as "xx". m$read(row) is called for
 * each row and only sets value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Path extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
    public int slot, portNo;

    public Property_Path(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _isReadonly = true;
    }


    public Property_Path _$acceptCArgs(int slotArg, int portNoArg) throws Exception {
        this.slot = slotArg;
        this.portNo = portNoArg;
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.20.1.3.1.2"));
        if (_label == null)
            _label = "Path";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row) throws Exception {
	int x[] = $so0.row(row).intIndex();
	// Both parts must match exactly, so a row with the same slot but another port also yields
	// "xx".
	if(x[0]==slot && x[1]==portNo){

		// the path is held in the upper bits of the third index
		int index = x[2];
		// Dividing by 256 drops the low byte. For example, index 4660 gives 18, which is shown as
		// "12".
		int intpath = index/256;
		String hexpath = Integer.toHexString(intpath);
		value = hexpath;

	}else value ="xx";

    }


}
