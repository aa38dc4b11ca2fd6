/*
 * Derives a read-only address-type label for a table row from the first element of that row's
 * index. _$acceptCArgs binds the walked column. m$read(x) fetches the integer index and maps
 * element 0 to a name. Element 6 is read the same way by the ending-type property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnMsExcludeRangeStartIpTypeprop extends StringPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnMsExcludeRangeStartIpTypeprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnMsExcludeRangeStartIpTypeprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnMsExcludeRangeStartIpType";
		if(_alias == null) _alias = "Starting Address Type";
		if(_label == null) _label = "cGgsnMsExcludeRangeStartIpTypeprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
 	// The code comes from element 0, so an empty index would throw ArrayIndexOutOfBoundsException.
 	// For example, code 1 reads as ipv4 and code 0 as unknown.
 	int[] Indices = $so0.row(x).intIndex();
		
		// Unmatched codes are shown as their number.
		if(Indices[0] == 0) this.value = "unknown";
		else if(Indices[0] == 1) this.value = "ipv4";
		else if(Indices[0] == 2) this.value = "ipv6";
		else if(Indices[0] == 0x10) this.value = "dns";
		else this.value = String.valueOf(Indices[0]);

	}



}
