/*
 * Read-only choice column of NTP peer modes, one value per row. It uses the same eight mode names
 * as the scalar version. _$acceptCArgs sets up a walk over sDescrip that starts at sIndex and ends
 * through PeersModeReadOnlyTableStopper. m$read(rowIndex) then reads that row's integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPPeersModeReadOnlyTableProp extends ChoicePropertyDD implements GeneratedIf {

    public Property_NTPPeersModeReadOnlyTableProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
	super(ownerDD, dlgCArgs);
        _descriptor = Descriptor._Object;
        _labels = new String[] {
	    "unspecified",
	    "symmetricActive",
	    "symmetricPassive",
	    "client",
	    "server",
	    "broadcast",
	    "reservedControl",
	    "reservedPrivate",
	};
	 _isReadonly = true;
    }

    public Property_NTPPeersModeReadOnlyTableProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

	// this.sIndex is assigned above, which the stopper needs because its stop() reads owner.sIndex
	// on every call.
	$so0 = _dc.createSO(Dsg.walk ("" + this.sDescrip, Descriptor._Object).start(this.sIndex).stop(new PeersModeReadOnlyTableStopper(this)));

        _label = this.sDescrip;
	if (_alias == null) _alias = this.sAlias;
	if (_label == null) _label = "NTPPeersModeReadOnlyTableProp";
	if (_alias == null) _alias = _label;

	return this;
    }

    protected void m$read(int rowIndex) throws Exception {
 	// The same rowIndex always reads the same walked row. The choice base class maps the integer
 	// to a label.
 	value = $so0.row(rowIndex).intVal();
    }

    public String	sDescrip;
    public String	sAlias;
    public String	sIndex;


    public transient ShadowObject  $so0;

    private static final boolean isADP = false;
}
