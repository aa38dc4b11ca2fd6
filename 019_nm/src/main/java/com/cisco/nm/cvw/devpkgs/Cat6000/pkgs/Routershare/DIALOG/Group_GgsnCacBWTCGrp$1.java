/*
 * Backs the editable table of traffic-class rows for one bandwidth pool. New rows come from the
 * creation dialog built here. Deletes write a row status keyed by the index strings the owning
 * group walked earlier. After each delete the group's shared index array is walked again, so table
 * positions keep pointing at the device's current rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Group_GgsnCacBWTCGrp$1 extends TableDD {
	/**
	 * Owning group; it supplies the shared tcTabIndex array and the walk that refills it.
	 */
	final Group_GgsnCacBWTCGrp group;

Group_GgsnCacBWTCGrp$1(Group_GgsnCacBWTCGrp group, ElementDD parent, ElmtConstrArg constrArg)
		throws ShadobException, DevApiException, SnmpException {
	super(parent, constrArg);
this.group = group;
}

protected void m$init() throws Exception {
    	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;

	_rowsAreCreatable = true;
	_rowsAreDeletable = true;

	}

protected CreationDialogDD m$getCreationDialog() throws Exception {
			CreationDialogDD dlg = null; 
			dlg = 
			new Group_GgsnCacBWTCGrp$2(this, com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object, _thisElement);
			// The order of these properties matters: the dialog's m$init casts effective property
			// 0 to the traffic-class choice and property 1 to the integer percentage, so swapping
			// them makes those casts fail.
			return( dlg.h$set(
				new ElementDD[] { 
				new ChoiceImplPropertyDD(dlg._category,new ElmtConstrArg().label("trafClass").alias("Traffic Class"),Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.6.1.1")),

				new IntegerImplPropertyDD(dlg._category,new ElmtConstrArg().label("percentBW").alias("% of BW Allocated"), Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.6.1.4")) } ) );
}

// Sets the row status to destroy (6), then refreshes the row indices
protected void m$delete(int index) throws Exception {
			// index is the row's position in the table and picks the matching string from the last
			// walk; position 1 selects the second walked index string, which becomes the suffix of
			// the row-status column name.
			String [] tindex = (String [] )group.tcTabIndex[0];
			com.cisco.nm.cvw.devapi.Snmp.snmpSet( dc(),
	 new StringBuffer().append("cggsnQosBWPoolTrafClassRowStatus.").append(tindex[index]).toString(),
	 new Integer(6));
group.gettcTabIndex(group.tcTabIndex);
	}
}
