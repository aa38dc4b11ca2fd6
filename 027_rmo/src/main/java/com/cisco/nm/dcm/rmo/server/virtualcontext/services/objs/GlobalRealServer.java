/*
 * Describes a global real server keyed by name, with an IP address and a host-or-redirect type
 * stored as columns of its Globalrealserver row. Delete removes the row for the name. Listing
 * reads every row with no fixed column values and takes the table's first key. The accessors only
 * copy values.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(
	keys={"name"},
	attributes = {"name", "ipAddr", "type"},
	descShort = ""
)
@OpDelete (
		multiTableRows=@MultiTableRow (
			tableRows=@TableRow (
				table="Globalrealserver", 
				keyIndexes="${name}"
			)
		)
	)
@OpList(
		tableRows = {
			@TableRow( table = "Globalrealserver", keyIndexes = "*")
		},
		cols = {},
		tableKeys = { 
			@TableKey(table="Globalrealserver", key=0)
		}
	)
public class GlobalRealServer implements ServiceObject {
	public GlobalRealServer () {}
	
	public static enum Type {host, redirect}
	
	// Carries @Attribute but no @Field, so no column is mapped to this field itself; its value
	// fills the ${name} placeholder that selects the row for the other fields and for delete.
	@Attribute(descShort = "", dispName = "", valType = Attribute.ValType.string)
	private String name;
	
	@Attribute(descShort = "", dispName = "", valType = Attribute.ValType.ipAddr)
	@Field(col = "Ipaddress", tableRows = {
			@TableRow(table = "Globalrealserver", keyIndexes = "${name}")	
		})
	private String ipAddr;
	
	// senum attribute holding Type.host, Type.redirect or null, stored in the Type column.
	@Attribute(descShort = "", dispName = "", valType = Attribute.ValType.senum)
	@Field(col = "Type", tableRows = {
			@TableRow(table = "Globalrealserver", keyIndexes = "${name}")
		})
	private Type type;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getIpAddr() {
		return ipAddr;
	}
	
	public void setIpAddr (String ipAddr) {
		this.ipAddr = ipAddr;
	}
	
	public Type getType () {
		return this.type;
	}
	
	public void setType (Type type) {
		this.type = type;
	}
}
