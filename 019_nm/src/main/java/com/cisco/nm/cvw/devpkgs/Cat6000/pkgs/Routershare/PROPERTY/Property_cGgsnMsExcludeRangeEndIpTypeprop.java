/*
 * Derives a read-only address-type label for a table row from that row's index rather than from a
 * cell value. _$acceptCArgs binds the walked column. m$read(x) takes the row's integer index and
 * turns element 6 into a name. Element 0 of the same index feeds the matching starting-type
 * property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnMsExcludeRangeEndIpTypeprop extends StringPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnMsExcludeRangeEndIpTypeprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnMsExcludeRangeEndIpTypeprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnMsExcludeRangeEndIpType";
		if(_alias == null) _alias = "Ending Address Type";
		if(_label == null) _label = "cGgsnMsExcludeRangeEndIpTypeprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
 	// The code comes from element 6, so a row index shorter than seven elements would throw
 	// ArrayIndexOutOfBoundsException. For example, code 2 reads as ipv6 and code 16 (0x10) as dns.
 	int[] Indices = $so0.row(x).intIndex();
	
		// Codes other than 0, 1, 2 and 0x10 are shown as their number.
		if(Indices[6] == 0) this.value = "unknown";
		else if(Indices[6] == 1) this.value = "ipv4";
		else if(Indices[6] == 2) this.value = "ipv6";
		else if(Indices[6] == 0x10) this.value = "dns";
		else this.value = String.valueOf(Indices[6]);
	}



}
