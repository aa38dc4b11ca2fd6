/*
 * Describes one action list as a service object whose fields the annotations map onto columns of
 * the Actionlist table, one row per action list, picked out by its aname. Delete removes the row
 * keyed by aname, and listing reads every Actionlist row and takes the table's first key as the
 * object key. Each data field has a getter and setter that only copy the value. The boolean
 * switches start as FALSE, except compress and contentInspection, which start as null.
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
 * aname is the only key, and it is the value that the ${aname} placeholders in the class and field
 * mappings refer to; the attributes array names the fields listed for this service.
 */
@Service (descShort = "Actionlist", 
		keys={"aname"},
		attributes = {"aname", "delta", "appscope", "flashforward", "cacheDynamic", "cacheDelta", "cacheForward","dynamicEtag"} 
)

@OpDelete (
	multiTableRows=@MultiTableRow (
		tableRows=@TableRow (
			table="Actionlist", 
			keyIndexes="${aname}"
		)
	)
)
@OpList(
	cols=@ColVal(col="Type", val="${aname}"),
	tableRows=@TableRow(
		table="Actionlist", 
		keyIndexes="*"
	),
	tableKeys = {
		@TableKey(table="Actionlist", key=0)
	}
)
public class Actionlist implements ServiceObject {

	// Key field: its value fills ${aname} in every @TableRow below, so each mapped field is
	// located in the Actionlist row through this value.
	@Attribute(dispName = "Actionlist", descShort = "Actionlist Attributes", 
			valType = ValType.string)
	@Field(col = "Aname", tableRows = 
		@TableRow(keyIndexes="${aname}", table="Actionlist")
	)
	private String aname;

	public String getAname() {
		return aname;
	}

	public void setAname(String aname) {
		this.aname = aname;
	}
	
	// Constant names are lower-case and are used as written, since none of these enums overrides
	// toString.
	public static enum ImageTypeData{
		standard,
		advanced;
	}
	// Value type of the flashforward field, which is declared senum rather than bool, so that
	// field holds one of these two constants or null.
	public static enum FFType{
		flashforward,
		flashforwardobject;
	}
	public static enum FConnectType{
		flashconnect,
		flashconnectobject;
	}
	public static enum CacheForwardType{
		cacheforwardwait,
		cacheforwardwithoutwait;
	}
	// A Boolean wrapper rather than a primitive, so the field can also hold null if a caller sets
	// it that way; it starts as FALSE.
	@Attribute(dispName =  "Is Delta", descShort = "enable delta", 
				valType = Attribute.ValType.bool)
	@Field(col = "Delta", tableRows = 	
			@TableRow(keyIndexes="${aname}", table="Actionlist"))
	private Boolean delta = Boolean.FALSE;
	
	// Package-private with no initializer, so it stays null until setCompress is called, unlike
	// the switches that start as FALSE.
	@Attribute(dispName =  "Is compress", descShort = "enable compress", 
		valType = Attribute.ValType.bool)
		@Field(col = "Compress", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean compress;
	
	public Boolean getDelta() {
		return delta;
	}
	public void setDelta(Boolean delta) {
		this.delta = delta;
	}
	
	public Boolean getCompress() {
		return compress;
	}
	
	public void setCompress(Boolean compress) {
		this.compress = compress;
	}
	

	@Attribute(dispName =  "Is APPSCOPE", descShort = "enable APPSCOPE", 
		valType = Attribute.ValType.bool)
		@Field(col = "Appscope", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean appscope = Boolean.FALSE;
	
	
	// Also has no initializer, so it is null until setContentInspection is called, like compress.
	@Attribute(dispName =  "Is contentInspection", descShort = "enable contentInspection", 
		valType = Attribute.ValType.bool)
		@Field(col = "Contentinspection", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean contentInspection;
	
	// No initializer, so it is null until setFlashforward stores one of the two FFType constants.
	@Attribute(dispName =  "Enable flashforward", descShort = "enable flashforward", 
		valType = Attribute.ValType.senum)
		@Field(col = "Flashforward", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	FFType flashforward ;
	
	public Boolean getAppscope() {
		return appscope;
	}
	public void setAppscope(Boolean appscope) {
		this.appscope = appscope;
	}
		
	public Boolean getContentInspection() {
		return contentInspection;
	}
	public void setContentInspection(Boolean contentInspection) {
		this.contentInspection = contentInspection;
	}
	
	public FFType getFlashforward() {
		return flashforward;
	}
	public void setFlashforward(FFType flashforward) {
		this.flashforward = flashforward;
	}
	

	
	// Starts as FALSE, like the other cache switches below; each switch maps to its own column of
	// the same Actionlist row.
	@Attribute(dispName =  "Enable cacheDynamic", descShort = "enable cacheDynamic", 
		valType = Attribute.ValType.bool)
		@Field(col = "Cachedynamic", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean cacheDynamic = Boolean.FALSE;
	public Boolean getCacheDynamic() {
		return cacheDynamic;
	}

	public void setCacheDynamic(Boolean cacheDynamic) {
		this.cacheDynamic = cacheDynamic;
	}
	
	@Attribute(dispName =  "Enable cacheDelta", descShort = "enable cacheDelta", 
		valType = Attribute.ValType.bool)
		@Field(col = "Cachedelta", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean cacheDelta = Boolean.FALSE;
	public Boolean getCacheDelta() {
		return cacheDelta;
	}

	public void setCacheDelta(Boolean cacheDelta) {
		this.cacheDelta = cacheDelta;
	}
	
	// Stored as a plain Boolean in the Cacheforward column and starts as FALSE.
	@Attribute(dispName =  "Enable cacheForwardWait", descShort = "enable cacheForwardWait", 
		valType = Attribute.ValType.bool)
		@Field(col = "Cacheforward", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean cacheForward = Boolean.FALSE;
	public Boolean getCacheForward() {
		return cacheForward;
	}

	public void setCacheForward(Boolean cacheForward) {
		this.cacheForward = cacheForward;
	}
	
	@Attribute(dispName =  "Enable dynamicEtag", descShort = "enable dynamicEtag", 
		valType = Attribute.ValType.bool)
		@Field(col = "Dynamicetag", tableRows =
			@TableRow(keyIndexes="${aname}", table="Actionlist"))		
	Boolean dynamicEtag = Boolean.FALSE;
	public Boolean getDynamicEtag() {
		return dynamicEtag;
	}

	public void setDynamicEtag(Boolean dynamicEtag) {
		this.dynamicEtag = dynamicEtag;
	}
	
}
