/*
 * Extends the proxy service with three more attributes, authGroupId, crlId and crlBestEffort,
 * mapped to further columns of the same Sslproxyservice row keyed by serviceName. Its @Service
 * keeps serviceName as the key but lists only the three added names. Its list and delete
 * declarations repeat the parent's unchanged, so both still work on Sslproxyservice rows
 * identified by serviceName.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(descShort = "Proxy Service", attributes = {
		"authGroupId", "crlBestEffort", "crlId" }, keys = { "serviceName" })
@OpList(tableRows = @TableRow(keyIndexes = { "*" }, table = "Sslproxyservice"),
		cols = {@ColVal(col = "Servicename", val = "${serviceName}")},
		tableKeys = @TableKey(key = 0, table = "Sslproxyservice"))
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sslproxyservice", keyIndexes = "${serviceName}") }))
public class SslProxyServiceBaikal extends SslProxyService {
	
	@Attribute(dispName = "Auth Group Name", descShort = "Auth group of the Proxy Service.", valType = ValType.string)
	@Field(col = "Authgroupid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String authGroupId;
	
	@Attribute(dispName = "Crl Name", descShort = "Crl Name.", valType = ValType.string)
	@Field(col = "Crlid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String crlId;

	// A boxed Boolean with valType bool, so a value that was never set stays null, distinct from
	// false.
	@Attribute(dispName = "Crl Best-effort", descShort = "Crl Best-effort.", valType = ValType.bool)
	@Field(col = "Crlbesteffort", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private Boolean crlBestEffort;
	
	
	
	public String getAuthGroupId()
	{
		return this.authGroupId;
	}
	
	public void setAuthGroupId(String authGroupId)
	{
		this.authGroupId = authGroupId;
	}
	
	public String getCrlId()
	{
		return this.crlId;
	}
	
	public void setCrlId(String crlId)
	{
		this.crlId = crlId;
	}
	
	// Returns the boxed value; a caller that unboxes it must handle null when nothing was set.
	public Boolean getCrlBestEffort()
	{
		return this.crlBestEffort;
	}
	
	public void setCrlId(Boolean crlBestEffort)
	{
		this.crlBestEffort = crlBestEffort;
	}
	
	public void setCrlBestEffort(Boolean crlBestEffort)
	{
		this.crlBestEffort = crlBestEffort;
	}
}
