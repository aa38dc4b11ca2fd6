/*
 * Describes a generic parameter map as a service object keyed by genericName, whose fields map to
 * columns of its Genericparametermap row. Delete removes the row for that name. Listing reads all
 * rows and carries the fixed Type value generic, which is also the starting value of the hidden
 * type field. The getters and setters only copy values, and the case-insensitive flag and the
 * parse length start as null.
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

@Service(
		descShort = "Generic Parameter Maps", 
		attributes = {"genericName", "type", "isGenericCaseInsensitive", "maxParseLength"}, 
		keys = {"genericName"}
)

@OpDelete(multiTableRows = @MultiTableRow(
		tableRows = @TableRow(table = "Genericparametermap", keyIndexes = "${genericName}")))

@OpList(tableKeys = { 
		  @TableKey(table = "Genericparametermap", key = 0)
	  }, 
	  cols = { 
		  @ColVal(col="Type", val="generic") 
	  }, 
	  tableRows = { 
		  @TableRow(table = "Genericparametermap", keyIndexes = "*")
	  }
)
public class GenericParameterMapBaikal implements ServiceObject {

	@Attribute(dispName = "Parameter Maps", descShort = "Parameter Maps.", 
			valType = ValType.string)
	@Field(col = "Name", tableRows = {
			@TableRow(table = "Genericparametermap", keyIndexes = "${genericName}")
	})
	private String genericName;

	public String getGenericName() {
		return genericName;
	}

	public void setGenericName(String genericName) {
		this.genericName = genericName;
	}
	
	// Hidden attribute fixed at "generic", matching the Type value in the listing mapping; this
	// class has no setter for it, so it keeps that value here.
	@Attribute(dispName = "Type", descShort = "Parameter-Map Type.", 
			valType = ValType.string, isHidden = true)
	@Field(col = "Type", tableRows = {
		@TableRow(table = "Genericparametermap", keyIndexes = "${genericName}")
	})
	private String type = "generic";
	
	// A Boolean wrapper with no default, so it is null until setIsGenericCaseInsensitive is
	// called.
	@Attribute(dispName = "Case-insensitive", descShort = "", valType = ValType.bool)
	@Field(col = "Genericcaseinsensitive", tableRows = {
		@TableRow(table = "Genericparametermap", keyIndexes = "${genericName}")
	})
	private Boolean isGenericCaseInsensitive;

	public Boolean getIsGenericCaseInsensitive() {
		return this.isGenericCaseInsensitive;
	}

	public void setIsGenericCaseInsensitive(Boolean b) {
		this.isGenericCaseInsensitive = b;
	}
	
	// The attribute name is maxParseLength, as in the @Service attributes, but its accessors are
	// named getGenericHeaderMaxParseLength and setGenericHeaderMaxParseLength. keyIndexes is given
	// here as a one-element array, which for an annotation means the same as the bare string used
	// elsewhere.
	@Attribute(dispName = "maxParseLength", descShort = "MaxParseLength", 
			valType = ValType.integer)
	
	@Field(col = "Maxparselength", tableRows = {
			@TableRow(table = "Genericparametermap", keyIndexes = {"${genericName}"})
	})
	private Integer maxParseLength;

	public Integer getGenericHeaderMaxParseLength() {
		return maxParseLength;
	}

	public void setGenericHeaderMaxParseLength(Integer maxParseLength) {
		this.maxParseLength = maxParseLength;
	}
}
