/*
 * Creation dialog for an admission-control policy. It turns the entered name into an SNMP string
 * index and creates the row with a single row-status set. It raises an error if the device rejects
 * the set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Group_GgsnCacPolicyGrp$2 extends CreationDialogDD {
	public StringPropertyDD policyName;
	private final Group_GgsnCacPolicyGrp$1 table;

Group_GgsnCacPolicyGrp$2(Group_GgsnCacPolicyGrp$1 table, DescriptorDD dd, ElementDD parent)
		throws DevApiException, SnmpException {
	super(dd ,parent);
	this.table = table;
}

protected void m$init() throws Exception {
	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	policyName = (StringPropertyDD) h$getEffectiveProperty(0);

		}

protected void m$create() throws Exception {
	// For example, the name "ab" gives the index "2.97.98", and an empty name gives "0".
	String name = policyName.value;
	// SNMP string index: length followed by each character code
        StringBuffer sb = new StringBuffer();
        sb = sb.append(name.length());
        for(int j=0 ;j< name.length();j++) {
        sb = sb.append(".");
        sb = sb.append(( (int) name.charAt(j)) );
        }
        String index = sb.toString();
	// Only the row status is written; no other column of the new row is set here.
	String [] oidlist = new String[1] ;
	Object [] vlist = new Object[1] ;

	// Row status createAndGo (4)
	oidlist[0]= new String("cggsnUmtsQosCacRowStatus."+index);
	vlist[0] = new Integer(4);

	SnmpResult sresult = snmpSet(oidlist,vlist);
	if (sresult.errStatus() != 0 ) {
	// A nonzero error status raises code 3. No index refresh follows, unlike in the bandwidth
	// dialog, because this table deletes through its shadow object.
	throw new com.cisco.nm.cvw.devapi.DevApiException("Unable to create row.Please check the Policy Name entered",3);
	}
	}
	}
