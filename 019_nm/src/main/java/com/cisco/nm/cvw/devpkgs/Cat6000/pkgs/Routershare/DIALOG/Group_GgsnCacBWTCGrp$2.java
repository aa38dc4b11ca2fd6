/*
 * Creation dialog for a bandwidth-pool traffic-class row. It reads the chosen traffic class and
 * the percentage and writes the new row's columns in one SNMP set. On success it refreshes the
 * owning group's index array, so the table's delete path can find the new row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Group_GgsnCacBWTCGrp$2 extends CreationDialogDD {
	public ChoiceImplPropertyDD trafClass;
	public IntegerImplPropertyDD percentBW;
	/**
	 * Owning table, used to reach the pool index and the index refresh.
	 */
	private final Group_GgsnCacBWTCGrp$1 table;

Group_GgsnCacBWTCGrp$2(Group_GgsnCacBWTCGrp$1 table,DescriptorDD dd, ElementDD parent)
		throws DevApiException, SnmpException {
	super(dd ,parent);
	this.table = table;
}

protected void m$init() throws Exception {
	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	trafClass = (ChoiceImplPropertyDD ) h$getEffectiveProperty(0);
	percentBW = (IntegerImplPropertyDD) h$getEffectiveProperty(1);

		}

protected void m$create() throws Exception {
	 // The choice value is shifted by one to form the last index part; for example, pool index "5"
	 // with the first choice (value 0) gives "5.1".
	 String newIndex = table.group.index + "." + (trafClass.value+1);

	String [] oidlist = new String[3] ;
	Object [] vlist = new Object[3] ;

	// The three columns go out together in one set request, with the row status as the last entry.
	oidlist[0]= new String("cggsnQosBWPoolTrafClassPercent."+newIndex);
	vlist[0] = new Integer(1) ;

	oidlist[1]= new String("cggsnQosBWPoolTrafClassPerVal."+newIndex);
	vlist[1] = new Integer(percentBW.value ) ;

	// Row status createAndGo (4)
	oidlist[2]= new String("cggsnQosBWPoolTrafClassRowStatus."+newIndex);
	vlist[2] = new Integer(4);

	SnmpResult sresult = snmpSet(oidlist,vlist);
	if (sresult.errStatus() != 0 ) {
	// Any nonzero SNMP error status aborts with this message and code 3, and the index refresh
	// below is then skipped.
	throw new com.cisco.nm.cvw.devapi.DevApiException("Unable to create row.Please check \n1.Only one entry exist for each traffic class type \n2.Sum of % allocated is not more than 100",3);
	}
	// Walks the pool's rows again into the shared array, so the positions used by later deletes
	// include this row.
	table.group.gettcTabIndex(table.group.tcTabIndex);
	}

	}
