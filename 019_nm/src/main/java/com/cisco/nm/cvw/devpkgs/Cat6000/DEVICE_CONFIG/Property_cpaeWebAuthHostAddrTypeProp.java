/*
 * Shows a read-only, per-row choice whose value comes from each table row's index, not from a cell
 * value. _$acceptCArgs creates a shadow object over a walk of one table column. m$read(row) then
 * takes the index components for a row and maps one of them onto the single label. There is no
 * write path, matching _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpaeWebAuthHostAddrTypeProp
   extends ChoicePropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeWebAuthHostAddrTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		// Only one label exists, so only an index component value of 1 maps to a valid index,
		// namely 0.
		_labels = new String[] {
			"Ipv4",
		};
		// Marked read-only because this class defines no m$write.
		_isReadonly = true;
	}

	/**
	 * Uses walk rather than a fixed instance, so $so0 covers every row of the column. It returns
	 * this.
	 */
	public Property_cpaeWebAuthHostAddrTypeProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.5"));
		_label = "cpaeWebAuthHostAddrType";
		if (_label == null) _label = "cpaeWebAuthHostAddrTypeProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- interface ----------------------------------------------------------
	protected void m$read(int row) throws Exception
	{
		// The row argument selects one walked row, and intIndex splits its OID suffix into
		// integers.
		int[] tmp = $so0.row(row).intIndex();
		// the address type is the second component of the row index
		value = tmp[1]-1; 
	}
}
