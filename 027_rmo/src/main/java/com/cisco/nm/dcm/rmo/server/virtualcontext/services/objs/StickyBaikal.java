/*
 * Extends the sticky group with five attributes for content patterns, layer-4 payload and RADIUS,
 * each mapped to a further column of the same Sticky row keyed by gname. Its @Service keeps gname
 * as the key but lists only these five names. Its list and delete declarations repeat those of
 * Sticky unchanged. Accessors only read and write fields, each of which stays null until set.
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

@Service(descShort = "Sticky.", attributes = {
 "httpContent", "beginPattern", "endPattern", "layer4Payload", "radiusAttr" },
 keys = {"gname"} )
@OpList(cols = {}, tableKeys = @TableKey(key = 0, table = "Sticky"), tableRows = {
@TableRow(keyIndexes = "*", table = "Sticky") }) 
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sticky", keyIndexes = "${gname}") }))
public class StickyBaikal extends Sticky implements ServiceObject {
        private static final long serialVersionUID = 42L;

	// Boolean mapped to column Content; beginPattern and endPattern below are separate string
	// columns in the same Sticky row.
	@Attribute(descShort = "", dispName ="", valType = ValType.bool)
	@Field(col = "Content", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean httpContent;

	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Beginpattern", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String beginPattern;

	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Endpattern", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private String endPattern;

	// The col string is written entirely in lower case, layer4payload, unlike the capitalised
	// column names next to it; keep it as spelled when editing.
	@Attribute(descShort = "", dispName = "", valType = ValType.bool)
	@Field(col = "layer4payload", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Boolean layer4Payload;

	// Typed by Sticky's nested RadiusAttr enum, so this field can hold only radius_calling_id,
	// radius_user_name or null.
	@Attribute(descShort = "", dispName = "", valType = ValType.senum)
	@Field(col = "Radiusattr", tableRows = @TableRow(keyIndexes = "${gname}", table = "Sticky"))
	private Sticky.RadiusAttr radiusAttr;

	public Boolean getHttpContent() {
		return httpContent;
	}

	public void setHttpContent(Boolean httpContent) {
		this.httpContent = httpContent;
	}

	public String getBeginPattern() {
		return beginPattern;
	}
	public void setBeginPattern(String beginPattern) {
		this.beginPattern = beginPattern;
	}
	public String getEndPattern() {
		return endPattern;
	}
	public void setEndPattern(String endPattern) {
		this.endPattern = endPattern;
	}
	public Boolean getLayer4Payload() {
		return layer4Payload;
	}
	public void setLayer4Payload(Boolean layer4Payload) {
		this.layer4Payload = layer4Payload;
	}

	public Sticky.RadiusAttr getRadiusAttr() {
		return radiusAttr;
	}

	public void setRadiusAttr(Sticky.RadiusAttr radiusAttr) {
		this.radiusAttr = radiusAttr;
	}

}
