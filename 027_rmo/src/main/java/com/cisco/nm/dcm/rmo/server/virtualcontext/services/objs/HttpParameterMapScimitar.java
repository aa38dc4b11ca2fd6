/*
 * Declares an HTTP parameter map service object, keyed by httpName, that adds compression settings
 * to HttpParameterMap. The three names in the @Service attributes list are each bound by @Field to
 * a column of the Httpparametermap row selected by httpName. Deleting removes that single row.
 * Listing reads every Httpparametermap row whose Type column equals "http", taking the table key
 * at index 0.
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

/**
 * A HTTP parameter map provides a way to define HTTP parameters.
 * 
 */
@Service(descShort = "Parameter Maps", attributes = {
		"parametermapCompressMimetypes", "Compressminimumsize",
		"parametermapCompressUseragents",
		}, keys = "httpName")
@OpDelete(multiTableRows = @MultiTableRow(tableRows =
@TableRow(keyIndexes = "${httpName}", table = "Httpparametermap")))
@OpList(tableRows = @TableRow(keyIndexes = "*", table = "Httpparametermap")
, cols = @ColVal(col = "Type", val = "http"), tableKeys = @TableKey(key = 0, table = "Httpparametermap"))
public class HttpParameterMapScimitar extends HttpParameterMap {
	// Takes no arguments and sets nothing, so every field declared here starts as null.
	public HttpParameterMapScimitar() {
	}

	// Minimum compression size, held as an Integer and stored in the Compressminimumsize column of
	// the row chosen by httpName.
	@Attribute(dispName = "Content Max Parse Length", descShort = "Configure compression minimum size", valType = ValType.integer)
	@Field(tableRows = @TableRow(table = "Httpparametermap", keyIndexes = "${httpName}"), col = "Compressminimumsize")
	private Integer Compressminimumsize;

	// Returns null until a value has been set or loaded.
	public Integer getCompressminimumsize() {
		return Compressminimumsize;
	}

	public void setCompressminimumsize(Integer Compressminimumsize) {
		this.Compressminimumsize = Compressminimumsize;
	}

	// Held as a String array even though the attribute type is string, so this one attribute can
	// carry several values in the ParametermapCompressMimetypes column.
	@Attribute(dispName = "", descShort = "", valType = ValType.string)
	@Field(col = "ParametermapCompressMimetypes", tableRows = @TableRow(keyIndexes = "${httpName}", table = "Httpparametermap"))
	private String[] parametermapCompressMimetypes;
	// Array-valued in the same way as the MIME types field, stored in the
	// ParametermapCompressUseragents column.
	@Attribute(dispName = "", descShort = "", valType = ValType.string)
	@Field(col = "ParametermapCompressUseragents", tableRows = @TableRow(keyIndexes = "${httpName}", table = "Httpparametermap"))
	private String[] parametermapCompressUseragents;

	// Returns the stored array itself, not a copy, so changes to its elements also change this
	// object.
	public String[] getParametermapCompressMimetypes() {
		return parametermapCompressMimetypes;
	}

	// Keeps the caller's array reference as is, so later edits to that array show through this
	// object.
	public void setParametermapCompressMimetypes(
			String[] parametermapCompressMimetypes) {
		this.parametermapCompressMimetypes = parametermapCompressMimetypes;
	}

	// Returns the stored array itself, not a copy, or null if nothing was set.
	public String[] getParametermapCompressUseragents() {
		return parametermapCompressUseragents;
	}

	// Keeps the caller's array reference without copying it.
	public void setParametermapCompressUseragents(
			String[] parametermapCompressUseragents) {
		this.parametermapCompressUseragents = parametermapCompressUseragents;
	}
}
