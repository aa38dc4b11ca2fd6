/*
 * Edits the downstream bandwidth pool name of each access point. _$acceptCArgs creates two shadow
 * objects over one column: $so0 feeds m$read, and $so1 supplies the row's instance index to
 * m$write. A write sends the trimmed name by direct SNMP set and turns any device error into a
 * message saying the pool does not exist.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtCacDnStrBandWidthPoolProp extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Read source for m$read; $so1 covers the same column and is used only for the row index
	 * during writes.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cgprsAccPtCacDnStrBandWidthPoolProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	};

	public Property_cgprsAccPtCacDnStrBandWidthPoolProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.7.1.1.3"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.7.1.1.3"));
_label = "cgprsAccPtCacDnStrBandWidthPool";
if (_alias == null)
	_alias = "Downstream Bandwidth Pool";
if (_label == null)
	_label = "cgprsAccPtCacDnStrBandWidthPoolProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		String temp = $so0.row(vIdx).stringVal();
		// Trimmed so that padding in the device string does not show in the dialog.
		value = temp.trim();
	}

	protected void m$write(int vIdx) throws Exception {
		  //Checking if the cgprsAccPtCacDnStrBandWidthPool exists
    String bwp = value.trim();
    // Only the index of the row is used; the new value goes out through Snmp.snmpSet rather than
    // through the shadow object.
    String key = $so1.row(vIdx).stringIndex();
    SnmpResult res = Snmp.snmpSet(dc(), 
    	"cgprsAccPtCacDnStrBandWidthPool"+key, new String(bwp));
	// Any nonzero error status is reported as a missing pool, whatever the device's actual reason.
	if(res.errStatus()!=0){
		  throw new DevApiException("Modification failed."+
             "Bandwidth pool "+bwp+" doesnt exist",
              3,(byte) 2);	
	}
	}
}
