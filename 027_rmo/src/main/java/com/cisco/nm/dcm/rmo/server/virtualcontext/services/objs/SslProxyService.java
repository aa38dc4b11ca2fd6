/*
 * Holds one proxy service's settings as five string fields. Each field's @Field annotation binds
 * it to a column of the Sslproxyservice table, in the row whose key index is the serviceName
 * value. The class annotations declare serviceName as the only key. They also declare a list
 * operation over every Sslproxyservice row ("*"), with key 0 of that table supplying Servicename,
 * and a delete of the single row named by ${serviceName}. The methods only read and write fields,
 * so each value is null until set.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

/**
 * The attributes array names the five fields declared here. The keys entry names serviceName,
 * whose value fills each ${serviceName} placeholder in this class, so every mapped column is
 * looked up in that one row.
 */
@Service(descShort = "Proxy Service", attributes = {
		"serviceName", "keyId", "certId","chainGroupId","parametermapId" }, keys = { "serviceName" })
@OpList(tableRows = @TableRow(keyIndexes = { "*" }, table = "Sslproxyservice"),
		cols = {@ColVal(col = "Servicename", val = "${serviceName}")},
		tableKeys = @TableKey(key = 0, table = "Sslproxyservice"))
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sslproxyservice", keyIndexes = "${serviceName}") }))
public class SslProxyService implements ServiceObject {
	// Key field: every other @Field here uses ${serviceName} as its key index, so changing this
	// value changes which Sslproxyservice row all of them refer to.
	@Attribute(dispName = "Proxy Service Name", descShort = "Name of the Proxy Service.", valType = ValType.string)
	@Field(col = "Servicename", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String serviceName;
	
	@Attribute(dispName = "Chain Group Name", descShort = "Chaingroup of the Proxy Service.", valType = ValType.string)
	@Field(col = "Chaingroupid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String chainGroupId;
	
	// Mapped to column Certid as a single string with valType string; the accessors store and
	// return it exactly as given.
	@Attribute(dispName = "Certificate List", descShort = "Certificate of the Proxy Service.", valType = ValType.string)
	@Field(col = "Certid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String certId;

	@Attribute(dispName = "Parameter Map Name", descShort = "Parametermap of the Proxy Service.", valType = ValType.string)
	@Field(col = "Parametermapid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String parametermapId;

	@Attribute(dispName = "Key List", descShort = "Key of the Proxy Service.", valType = ValType.string)
	@Field(col = "Keyid", tableRows = @TableRow(keyIndexes = "${serviceName}", table = "Sslproxyservice"))
	private String keyId;
	
	// Returns null until setServiceName is called, because the field has no initializer and no
	// constructor is declared.
	public String getServiceName()
	{
		return this.serviceName;
	}
	
	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}
	
	public String getChainGroupId()
	{
		return this.chainGroupId;
	}
	
	public void setChaingroupid(String chainGroupId)
	{
		this.chainGroupId = chainGroupId;
	}
	
	public String getCertId()
	{
		return this.certId;
	}
	
	public void setCertId(String certId)
	{
		this.certId = certId;
	}
	
	public String getParametermapId()
	{
		return this.parametermapId;
	}
	
	public void setParametermapId(String parametermapId)
	{
		this.parametermapId = parametermapId;
	}
	
	public String getKeyId()
	{
		return this.keyId;
	}
	
	public void setKeyId(String keyId)
	{
		this.keyId = keyId;
	}
}// class
