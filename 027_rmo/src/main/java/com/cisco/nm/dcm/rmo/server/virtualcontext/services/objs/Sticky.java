/*
 * Holds one sticky group as a bean whose fields, except gname, are each bound by @Field to a
 * column of the Sticky table, in the row keyed by gname. The class annotations declare gname as
 * the key, a list over every Sticky row with key 0 of the table as its key, and a delete of the
 * row named by ${gname}. Three nested enums give the allowed values of the senum fields; the other
 * fields are strings, booleans, integers and a netmask string. Accessors only read and write
 * fields, except the deprecated getName and setName, which always throw.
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
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

/**
 * The attributes array names all eighteen fields declared here, gname included. Unlike
 * SslProxyService's, the list declaration here gives no column values because cols is empty, so
 * rows are identified only through tableKeys key 0 of the Sticky table.
 */
@Service(descShort = "Sticky.", attributes = {
 "gname", "type", "aggregateState", "stickyEnabled", "serverFarm", "backupServerFarm", "replication", "timeout", "activeConns",
 "enableInsert", "browserExpire", "offset", "length", "secondaryName", "netmask", "addressType", "headerName", "cookieName"},
 keys = {"gname"} )
@OpList(cols = {}, tableKeys = @TableKey(key = 0, table = "Sticky"), tableRows = {
@TableRow(keyIndexes = "*", table = "Sticky") }) 
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sticky", keyIndexes = "${gname}") }))
public class Sticky implements ServiceObject {

	private static final long serialVersionUID = 5454375320931938325L;
        
	// Values for the senum type field. Each constant's name() is its declared lower-case form with
	// underscores, for example http_cookie.
	public enum StickyType {
		http_cookie, http_header, ip_netmask, http_content,
          layer4_payload, radius, rtsp_header, sip_header
	}
	// Values for addressType, another senum field, mapped to column Addresstype.
	public enum AddressType {
		both, source, destination
	}
        // supported on Baikal only
	public enum RadiusAttr {
		/**
		 * No field of Sticky uses this enum; StickyBaikal's radiusAttr field refers to it as
		 * Sticky.RadiusAttr.
		 */
		radius_calling_id, radius_user_name
	}
	// Its value fills every ${gname} placeholder in the row references of this class and its
	// subclasses. It has no @Field of its own; the list declaration takes the key from key 0 of
	// the Sticky table.
	@Attribute(descShort = "Sticky.", dispName = "Sticky Groups", valType = ValType.string)
    private String gname;
	
	@Attribute(dispName = "", descShort = "", valType = ValType.senum)
	@Field(col = "Type", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private StickyType type;
	
	@Attribute(descShort = "", dispName ="", valType = ValType.bool)
	@Field(col = "Aggregatestate", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean aggregateState;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.bool)
	@Field(col = "Stickyenabled", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean stickyEnabled;
	
	@Attribute(descShort = "", dispName ="", valType = ValType.bool)
	@Field(col = "Replication", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean replication;
	
	// A primitive int, unlike the boxed Integer used for offset and length. It therefore reads 0
	// when never set and cannot hold an absent value.
	@Attribute(descShort = "", dispName = "", valType = ValType.integer)
	@Field(col = "Timeout", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private int timeout;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.bool)
	@Field(col = "Activeconns", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean activeConns;
	
	@Attribute(descShort = "", dispName ="", valType = ValType.string)
	@Field(col = "Serverfarmid", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String serverFarm;

	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Backupserverfarmid", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String backupServerFarm;
	
	@Attribute(descShort = "", dispName ="", valType = ValType.bool)
	@Field(col = "Enableinsert", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean enableInsert;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.bool)
	@Field(col = "Browserexpire", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean browserExpire;
	
	// A boxed Integer, so null can stand for "not set"; it shares valType integer with timeout and
	// length.
	@Attribute(descShort = "", dispName = "", valType = ValType.integer)
	@Field(col = "Offset", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Integer offset;

	@Attribute(descShort = "", dispName = "", valType = ValType.integer)
	@Field(col = "Length", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Integer length;

	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Secondaryname", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String secondaryName;

	// Stored as a String but declared with valType netmask; the accessors do no parsing, so the
	// text is kept exactly as given.
	@Attribute(descShort = "", dispName = "", valType = ValType.netmask)
	@Field(col = "Ipnetmask", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String netmask;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.senum)
	@Field(col = "Addresstype", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private AddressType addressType;

	// Header and cookie names are kept in two separate fields, mapped to columns Headername and
	// Cookiename; the deprecated getName and setName direct callers to these.
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Headername", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String headerName;
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Cookiename", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String cookieName;
	
	
	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getGname() {
		return gname;
	}

	public StickyType getType() {
		return type;
	}

	public void setType(StickyType type) {
		this.type = type;
	}

	public Boolean getAggregateState() {
		return aggregateState;
	}

	public void setAggregateState(Boolean aggregateState) {
		this.aggregateState = aggregateState;
	}

	public Boolean getStickyEnabled() {
		return stickyEnabled;
	}

	public void setStickyEnabled(Boolean stickyEnabled) {
		this.stickyEnabled = stickyEnabled;
	}

	public Boolean getReplication() {
		return replication;
	}

	public void setReplication(Boolean replication) {
		this.replication = replication;
	}
	
	// Returns the primitive value, so an unset timeout comes back as 0 rather than null.
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public Boolean getActiveConns() {
		return activeConns;
	}

	public void setActiveConns(Boolean activeConns) {
		this.activeConns = activeConns;
	}

	public String getServerFarm() {
		return serverFarm;
	}

	public void setServerFarm(String serverFarm) {
		this.serverFarm = serverFarm;
	}

	public String getBackupServerFarm() {
		return backupServerFarm;
	}

	public void setBackupServerFarm(String backupServerFarm) {
		this.backupServerFarm = backupServerFarm;
	}
	
	public Boolean getEnableInsert() {
		return enableInsert;
	}

	public void setEnableInsert(Boolean enableInsert) {
		this.enableInsert = enableInsert;
	}
	
	public Boolean getBrowserExpire() {
		return browserExpire;
	}

	public void setBrowserExpire(Boolean browserExpire) {
		this.browserExpire = browserExpire;
	}
	
	public Integer getOffset() {
		return offset;
	}
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
	public String getSecondaryName() {
		return secondaryName;
	}
	public void setSecondaryName(String secondaryName) {
		this.secondaryName = secondaryName;
	}
	public String getNetmask() {
		return netmask;
	}
	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
	public AddressType getAddressType() {
		return addressType;
	}
	public void setAddressType(AddressType addressType) {
		this.addressType = addressType;
	}
	// Always throws UnsupportedOperationException and reads no field; callers must use
	// getCookieName or getHeaderName instead.
	@Deprecated
	public String getName() {
		throw new UnsupportedOperationException(
				"Obsolete Sticky method - use getCookieName or getHeaderName");
	}

	// Always throws before storing anything, so a caller still using it fails at once and neither
	// headerName nor cookieName changes.
	@Deprecated
	public void setName(String name) {
		throw new UnsupportedOperationException(
				"Obsolete Sticky method - use setCookieName or setHeaderName");
	}
	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String name) {
		headerName = name;
	}
	public String getCookieName() {
		return cookieName;
	}

	public void setCookieName(String name) {
		cookieName = name;
	}

}
