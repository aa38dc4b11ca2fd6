/*
 * Builds a read-only dotted address string for each row of a walked table column, using the row's
 * index instead of a cell value. _$acceptCArgs sets $so0 to walk the same column that the
 * address-type property uses. m$read(row) takes index components 2 to 5 and joins them with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpaeWebAuthHostAddressProp
   extends StringPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeWebAuthHostAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Read-only because no write method exists here.
		_isReadonly = true;

	}

	public Property_cpaeWebAuthHostAddressProp _$acceptCArgs() throws Exception
	{
		// Walks the same column as the address-type property. The two read different parts of the
		// same row index.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.5"));
		_label = "cpaeWebAuthHostAddress";
		if (_label == null) _label = "cpaeWebAuthHostAddressProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- interface ----------------------------------------------------------
	protected void m$read(int row) throws Exception
	{
		int[] tmp = $so0.row(row).intIndex();
		int j;
		// index components 2..5 hold the IPv4 address octets
		StringBuffer sb = new StringBuffer(15);
		// Takes four components. If the index has fewer than six integers, tmp[j] throws an
		// ArrayIndexOutOfBoundsException.
		for(j = 2; j < 6; j++)
		{
			sb = sb.append( tmp[j]);
			if(j < 5)
			{
				sb = sb.append(".");
			}
		}
		// Replaces the inherited string value for this row on every read.
		value = sb.toString();         
	}

}
