/*
 * Extends L7SlbInlineMatch with further match-condition fields: regex, payload offset, user name,
 * calling station id, content expression and content offset. It also has its own method
 * expression. Each of these seven fields is hidden. Each is bound to a column addressed through
 * the Policymap key policyMapId and the Rule key ruleId, the same two keys the @Service declares.
 * The method expression sits behind overridden accessors, so values set through them live in this
 * subclass.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

/**
 * Of the fields this class adds, the list names regex, payloadOffset, contentExpr and
 * contentOffset, but not userName or callingStationId.
 */
@Service(attributes = { "matchConditionName",
		"matchConditionType", "policyRuleType", "headerName", "headerValue",
		"sourceAddr", "netMask", "cookieName", "cookieValue", "urlExpr",
		"methodExpr", "contentExpr", "contentOffset", "matchConditionName",
		"matchConditionType", "policyRuleType", "payloadOffset", "regex",
		"sourceAddr", "matchConditionName", "matchConditionType",
		"policyRuleType", "headerName", "headerValue", "urlExpr",
		"methodExpr", "sourceAddr", "matchConditionName",
		"matchConditionType", "policyRuleType", "headerName", "headerValue",
		"urlExpr", "methodExpr", "sourceAddr", "matchConditionName",
		"matchConditionType", "policyRuleType", "headerName", "headerValue",
		"sourceAddr", }, descShort = "", keys = { "policyMapId", "ruleId" })
public class InlineMatchBaikal extends L7SlbInlineMatch {
	// Hands pm and ruleId unchanged to the L7SlbInlineMatch constructor and sets none of the
	// fields declared here.
	public InlineMatchBaikal(String pm, String ruleId) {
		super(pm, ruleId);
	}

	// Relies on the superclass no-argument constructor, so each field declared here starts as
	// null.
	public InlineMatchBaikal() {
		super();
	}

	// Stored in the Regex column. Here and in each mapping below, the row is found by putting
	// policyMapId into the Policymap key index and ruleId into the Rule key index.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Regex", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String regex;

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	// Kept as a String, while contentOffset below is an Integer with an integer valType.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Payloadoffset", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String payloadOffset;

	public String getPayloadOffset() {
		return payloadOffset;
	}

	public void setPayloadOffset(String payloadOffset) {
		this.payloadOffset = payloadOffset;
	}

	// Stored in the Username column.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Username", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	// Stored in the Callingstationid column.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Callingstationid", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String callingStationId;

	public String getCallingStationId() {
		return callingStationId;
	}

	public void setCallingStationId(String callingStationId) {
		this.callingStationId = callingStationId;
	}

	// Declared again in this class and mapped to the Methodexpr column. It is a separate field
	// from any methodExpr in the superclass, and the overridden accessors below read and write
	// only this one.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Methodexpr", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String methodExpr;

	// Because this overrides the inherited getter, a caller holding this object as an
	// L7SlbInlineMatch still gets this subclass's field.
	@Override
	public String getMethodExpr() {
		return methodExpr;
	}

	// Writes only this subclass's field. A value stored any other way in the superclass is not
	// seen by the getter above.
	@Override
	public void setMethodExpr(String methodExpr) {
		this.methodExpr = methodExpr;
	}

	// Stored in the Contentexpr column as a single string.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Contentexpr", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private String contentExpr;

	public String getContentExpr() {
		return contentExpr;
	}

	public void setContentExpr(String contentExpr) {
		this.contentExpr = contentExpr;
	}

	// Integer in Java and integer in its valType, stored in the Contentoffset column. It stays
	// null until set.
	@Attribute(descShort = "", dispName = "", valType = ValType.integer, isHidden = true)
	@Field(col = "Contentoffset", tableRows = {
			@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			@TableRow(keyIndexes = "${ruleId}", table = "Rule") })
	private Integer contentOffset;

	public Integer getContentOffset() {
		return contentOffset;
	}

	public void setContentOffset(Integer contentOffset) {
		this.contentOffset = contentOffset;
	}
}
