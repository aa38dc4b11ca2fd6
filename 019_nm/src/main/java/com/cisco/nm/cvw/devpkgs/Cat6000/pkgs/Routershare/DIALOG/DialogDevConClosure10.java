/*
 * Group that lays out one table, Dialog_DevCon$11, whose columns are three flash-partition
 * properties: a string name, an integer size and a long free-space value. Each property is bound
 * to its own OID string through Dsg.walk and parented on _thisElement, the group's own element.
 * The constructor only records the owning DialogDevConClosure9, and the elements are built in
 * m$construct rather than in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogDevConClosure10 extends GroupDD {

	public StringImplPropertyDD ciscoFlashPartitionName;
	public IntegerImplPropertyDD ciscoFlashPartitionSize;
	public LongImplPropertyDD ciscoFlashPartitionFreeSpace;

	private final DialogDevConClosure9 owner;

	DialogDevConClosure10(DialogDevConClosure9 owner, ElementDD parent) throws SnmpException, ShadobException {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// Each public field is assigned inside the array initializer, so the fields and the
		// table's columns refer to the same property objects.
		h$setElements(new ElementDD[] { new Dialog_DevCon$11(this, _thisElement,
				new ElmtConstrArg()).h$set(new PropertyDD[] {
				ciscoFlashPartitionName = new StringImplPropertyDD(
						_thisElement, new ElmtConstrArg().label("ciscoFlashPartitionName"),
						Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.1.1.10")),
				ciscoFlashPartitionSize = new IntegerImplPropertyDD(
						_thisElement, new ElmtConstrArg().label("ciscoFlashPartitionSize"),
						Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.1.1.4")),
				ciscoFlashPartitionFreeSpace = new LongImplPropertyDD(
						_thisElement, new ElmtConstrArg().label("ciscoFlashPartitionFreeSpace"),
						Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.1.1.5")) }) });
	}
}
