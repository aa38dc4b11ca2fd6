/*
 * Extends the HTTP parameter map with one more switch, headerModifyperrequest, stored in the same
 * Httpparametermap row keyed by httpName. It repeats the parent's delete and listing mappings,
 * including the http Type filter. Its @Service attributes name only the new field.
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

@Service(
		descShort = "Parameter Maps", 
		attributes = {"headerModifyperrequest"}, 
		keys = {"httpName"}
)
@OpDelete(multiTableRows = @MultiTableRow(
		tableRows = @TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")))
@OpList(tableKeys = { 
		  @TableKey(table = "Httpparametermap", key = 0)
	  }, 
	  cols = { 
		  @ColVal(col="Type", val="http") 
	  }, 
	  tableRows = { 
		  @TableRow(table = "Httpparametermap", keyIndexes = "*")
	  }
)
public class HttpParameterMapBaikal extends HttpParameterMap {
	// The parent constructor runs first and sets the HTTP defaults, then this line sets the new
	// switch to FALSE, so it starts as FALSE rather than null.
	public HttpParameterMapBaikal () {
		this.setHeaderModifyPerRequest(Boolean.FALSE);
	}

	@Attribute(dispName = "Header Modify Per-request", descShort = "Enable modify HTTP header per-request", valType = ValType.bool)
	@Field(col = "Headermodifyperrequest", tableRows = {
					@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
				})
	private Boolean headerModifyperrequest;

	public Boolean getHeaderModifyperrequest() {
		return headerModifyperrequest;
	}

	// The setter is spelled setHeaderModifyPerRequest, with a capital P, unlike the getter and the
	// field.
	public void setHeaderModifyPerRequest(Boolean b) {
		this.headerModifyperrequest = b;
	}
	
}
