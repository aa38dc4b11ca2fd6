/*
 * Declares the listing and delete mappings for a VirtualServer subclass keyed by name and seqNo,
 * with an empty attributes list of its own. Delete removes the Classmap row keyed by name. Listing
 * reads every Classmap and Matchcondition row, uses the first key of each table, and carries the
 * fixed Matchconditiontype value virtual-address.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(keys = { "name", "seqNo" }, descShort = "Derived Test Virtual Server", 
	attributes = { })

@OpDelete(multiTableRows = @MultiTableRow(
		tableRows = @TableRow(table = "Classmap", keyIndexes = "${name}")))

@OpList(tableKeys = { @TableKey(table = "Classmap", key = 0), 
					  @TableKey(table = "Matchcondition", key = 0) },
		cols = @ColVal(col = "Matchconditiontype", val = "virtual-address"), 
		tableRows = { @TableRow(table = "Classmap", keyIndexes = "*"), 
					  @TableRow(table = "Matchcondition", keyIndexes = "*") })

public class DerivedVirtualServer extends VirtualServer {

	// Protocol names written in lower-case and used as the constant names, since this enum
	// overrides no toString.
	public static enum AppProtocol {
		other, http, https, ftp, rtsp, dns, icmp, rdp;
	}
	private String zulu;

}
