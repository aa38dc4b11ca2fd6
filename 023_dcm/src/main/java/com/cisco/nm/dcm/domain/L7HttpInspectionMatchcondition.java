/*
 * Holds one L7 HTTP inspection match condition as a plain data object. Each criterion is a private
 * field with a getter and a setter. Numeric criteria also take text through a String overload,
 * which converts it with PojoUtil and passes the result to the typed setter. The owning class map
 * is set through setCmid or setL7httpinspclassmapid, and both also copy it into the superclass
 * through setClassmapid. A second class map reference is stored apart and never reaches the
 * superclass. Nothing here checks that the values agree with each other.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Because it is Serializable, serializing an instance writes every non-transient field below,
 * including the two class map references.
 */
public class L7HttpInspectionMatchcondition extends Matchcondition implements
		Serializable {

	// Fields
	private String Matchcontentlengthtype;

	/**
	 * The content length value and bounds are Long, but the header and URL length fields below are
	 * Integer. To change one field's type, change its getter and both setter overloads together.
	 */
	private Long Matchcontentlengthvalue;

	/**
	 * Lower and higher are stored independently and never compared, so a lower of 500 with a
	 * higher of 100 is kept as given.
	 */
	private Long Matchcontentlengthlower;

	private Long Matchcontentlengthhigher;

	private String Matchcontent;

	private Integer Matchcontentoffset;

	private String Matchheadername;

	private String Matchheadertype;

	private String Matchheadervalue;

	private String Matchheaderlengthoperator;

	private String Matchheaderlengthtype;

	private Integer Matchheaderlengthvalue;

	/**
	 * As with the content length bounds, nothing compares this lower value with the higher value
	 * below.
	 */
	private Integer Matchheaderlengthlowervalue;

	private Integer Matchheaderlengthhighervalue;

	private String Matchheaderlengthmimetype;

	private String Matchportmisuse;

	private String Matchrequestmethodtype;

	private String Matchrequestmethodext;

	private String Matchrequestmethodrfc;

	private String Matchtransferencoding;

	private String Matchurl;

	private String Matchurllengthtype;

	private Integer Matchurllengthvalue;

	private Integer Matchurllengthlower;

	private Integer Matchurllengthhigher;

	/**
	 * Stored as free text; nothing here limits its values or ties it to which other criteria are
	 * filled.
	 */
	private String Matchconditiontype;

	/**
	 * Primary class map link; both setCmid and setL7httpinspclassmapid also pass it to the
	 * superclass.
	 */
	private L7HttpInspectionClassmap L7httpinspclassmapid;

	/**
	 * Second class map reference, kept only in this class.
	 */
	private L7HttpInspectionClassmap L7httpinspclassmapid2;

	/**
	 * Casts the generic PojoIf, so an object of another class throws ClassCastException. A null
	 * passes the cast and is stored as null in this field and handed on to the superclass.
	 */
	public void setCmid(PojoIf cm) {
		setL7httpinspclassmapid((L7HttpInspectionClassmap) cm);
	}

	public String getMatchcontentlengthtype() {
		return this.Matchcontentlengthtype;
	}

	public void setMatchcontentlengthtype(String Matchcontentlengthtype) {
		this.Matchcontentlengthtype = Matchcontentlengthtype;
	}

	public Long getMatchcontentlengthvalue() {
		return this.Matchcontentlengthvalue;
	}

	/**
	 * The text is converted by PojoUtil.strToLong and goes through the Long setter, so logic added
	 * there covers both entry points. Both overloads take reference types, so a bare
	 * setMatchcontentlengthvalue(null) is ambiguous and does not compile; cast the null to Long or
	 * String.
	 */
	public void setMatchcontentlengthvalue(String Matchcontentlengthvalue) {
		setMatchcontentlengthvalue(PojoUtil.strToLong(Matchcontentlengthvalue));
	}

	public void setMatchcontentlengthvalue(Long Matchcontentlengthvalue) {
		this.Matchcontentlengthvalue = Matchcontentlengthvalue;
	}

	public Long getMatchcontentlengthlower() {
		return this.Matchcontentlengthlower;
	}

	public void setMatchcontentlengthlower(String Matchcontentlengthlower) {
		setMatchcontentlengthlower(PojoUtil.strToLong(Matchcontentlengthlower));
	}

	public void setMatchcontentlengthlower(Long Matchcontentlengthlower) {
		this.Matchcontentlengthlower = Matchcontentlengthlower;
	}

	public Long getMatchcontentlengthhigher() {
		return this.Matchcontentlengthhigher;
	}

	public void setMatchcontentlengthhigher(String Matchcontentlengthhigher) {
		setMatchcontentlengthhigher(PojoUtil.strToLong(Matchcontentlengthhigher));
	}

	public void setMatchcontentlengthhigher(Long Matchcontentlengthhigher) {
		this.Matchcontentlengthhigher = Matchcontentlengthhigher;
	}

	public String getMatchcontent() {
		return this.Matchcontent;
	}

	public void setMatchcontent(String Matchcontent) {
		this.Matchcontent = Matchcontent;
	}

	public Integer getMatchcontentoffset() {
		return this.Matchcontentoffset;
	}

	/**
	 * Uses PojoUtil.strToInteger to match the Integer field. A bare null argument is ambiguous
	 * here too, as it is for every paired setter in this class.
	 */
	public void setMatchcontentoffset(String Matchcontentoffset) {
		setMatchcontentoffset(PojoUtil.strToInteger(Matchcontentoffset));
	}

	public void setMatchcontentoffset(Integer Matchcontentoffset) {
		this.Matchcontentoffset = Matchcontentoffset;
	}

	public String getMatchheadername() {
		return this.Matchheadername;
	}

	public void setMatchheadername(String Matchheadername) {
		this.Matchheadername = Matchheadername;
	}

	public String getMatchheadertype() {
		return this.Matchheadertype;
	}

	public void setMatchheadertype(String Matchheadertype) {
		this.Matchheadertype = Matchheadertype;
	}

	public String getMatchheadervalue() {
		return this.Matchheadervalue;
	}

	public void setMatchheadervalue(String Matchheadervalue) {
		this.Matchheadervalue = Matchheadervalue;
	}

	public String getMatchheaderlengthoperator() {
		return this.Matchheaderlengthoperator;
	}

	public void setMatchheaderlengthoperator(String Matchheaderlengthoperator) {
		this.Matchheaderlengthoperator = Matchheaderlengthoperator;
	}

	public String getMatchheaderlengthtype() {
		return this.Matchheaderlengthtype;
	}

	public void setMatchheaderlengthtype(String Matchheaderlengthtype) {
		this.Matchheaderlengthtype = Matchheaderlengthtype;
	}

	public Integer getMatchheaderlengthvalue() {
		return this.Matchheaderlengthvalue;
	}

	/**
	 * Follows the same convert-and-delegate path as the offset setter, as do the header length
	 * lower and higher setters below.
	 */
	public void setMatchheaderlengthvalue(String Matchheaderlengthvalue) {
		setMatchheaderlengthvalue(PojoUtil.strToInteger(Matchheaderlengthvalue));
	}

	public void setMatchheaderlengthvalue(Integer Matchheaderlengthvalue) {
		this.Matchheaderlengthvalue = Matchheaderlengthvalue;
	}

	public Integer getMatchheaderlengthlowervalue() {
		return this.Matchheaderlengthlowervalue;
	}

	public void setMatchheaderlengthlowervalue(
			String Matchheaderlengthlowervalue) {
		setMatchheaderlengthlowervalue(PojoUtil
				.strToInteger(Matchheaderlengthlowervalue));
	}

	public void setMatchheaderlengthlowervalue(
			Integer Matchheaderlengthlowervalue) {
		this.Matchheaderlengthlowervalue = Matchheaderlengthlowervalue;
	}

	public Integer getMatchheaderlengthhighervalue() {
		return this.Matchheaderlengthhighervalue;
	}

	public void setMatchheaderlengthhighervalue(
			String Matchheaderlengthhighervalue) {
		setMatchheaderlengthhighervalue(PojoUtil
				.strToInteger(Matchheaderlengthhighervalue));
	}

	public void setMatchheaderlengthhighervalue(
			Integer Matchheaderlengthhighervalue) {
		this.Matchheaderlengthhighervalue = Matchheaderlengthhighervalue;
	}

	public String getMatchheaderlengthmimetype() {
		return this.Matchheaderlengthmimetype;
	}

	public void setMatchheaderlengthmimetype(String Matchheaderlengthmimetype) {
		this.Matchheaderlengthmimetype = Matchheaderlengthmimetype;
	}

	public String getMatchportmisuse() {
		return this.Matchportmisuse;
	}

	public void setMatchportmisuse(String Matchportmisuse) {
		this.Matchportmisuse = Matchportmisuse;
	}

	public String getMatchrequestmethodtype() {
		return this.Matchrequestmethodtype;
	}

	public void setMatchrequestmethodtype(String Matchrequestmethodtype) {
		this.Matchrequestmethodtype = Matchrequestmethodtype;
	}

	public String getMatchrequestmethodext() {
		return this.Matchrequestmethodext;
	}

	public void setMatchrequestmethodext(String Matchrequestmethodext) {
		this.Matchrequestmethodext = Matchrequestmethodext;
	}

	public String getMatchrequestmethodrfc() {
		return this.Matchrequestmethodrfc;
	}

	public void setMatchrequestmethodrfc(String Matchrequestmethodrfc) {
		this.Matchrequestmethodrfc = Matchrequestmethodrfc;
	}

	public String getMatchtransferencoding() {
		return this.Matchtransferencoding;
	}

	public void setMatchtransferencoding(String Matchtransferencoding) {
		this.Matchtransferencoding = Matchtransferencoding;
	}

	public String getMatchurl() {
		return this.Matchurl;
	}

	public void setMatchurl(String Matchurl) {
		this.Matchurl = Matchurl;
	}

	public String getMatchurllengthtype() {
		return this.Matchurllengthtype;
	}

	public void setMatchurllengthtype(String Matchurllengthtype) {
		this.Matchurllengthtype = Matchurllengthtype;
	}

	public Integer getMatchurllengthvalue() {
		return this.Matchurllengthvalue;
	}

	/**
	 * The URL length value and bounds use Integer conversion, like the header lengths and unlike
	 * the Long content lengths.
	 */
	public void setMatchurllengthvalue(String Matchurllengthvalue) {
		setMatchurllengthvalue(PojoUtil.strToInteger(Matchurllengthvalue));
	}

	public void setMatchurllengthvalue(Integer Matchurllengthvalue) {
		this.Matchurllengthvalue = Matchurllengthvalue;
	}

	public Integer getMatchurllengthlower() {
		return this.Matchurllengthlower;
	}

	public void setMatchurllengthlower(String Matchurllengthlower) {
		setMatchurllengthlower(PojoUtil.strToInteger(Matchurllengthlower));
	}

	public void setMatchurllengthlower(Integer Matchurllengthlower) {
		this.Matchurllengthlower = Matchurllengthlower;
	}

	public Integer getMatchurllengthhigher() {
		return this.Matchurllengthhigher;
	}

	public void setMatchurllengthhigher(String Matchurllengthhigher) {
		setMatchurllengthhigher(PojoUtil.strToInteger(Matchurllengthhigher));
	}

	public void setMatchurllengthhigher(Integer Matchurllengthhigher) {
		this.Matchurllengthhigher = Matchurllengthhigher;
	}

	public String getMatchconditiontype() {
		return this.Matchconditiontype;
	}

	public void setMatchconditiontype(String Matchconditiontype) {
		this.Matchconditiontype = Matchconditiontype;
	}

	public L7HttpInspectionClassmap getL7httpinspclassmapid() {
		return this.L7httpinspclassmapid;
	}

	/**
	 * Sets the typed field first and then the superclass class map, so both refer to the same
	 * object. Assigning the field directly would leave the superclass reference unchanged.
	 */
	public void setL7httpinspclassmapid(
			L7HttpInspectionClassmap l7httpinspclassmapid) {
		this.L7httpinspclassmapid = l7httpinspclassmapid;
		super.setClassmapid(l7httpinspclassmapid);
	}

	public L7HttpInspectionClassmap getL7httpinspclassmapid2() {
		return this.L7httpinspclassmapid2;
	}

	/**
	 * Stores only the local field and does not call super.setClassmapid, so the superclass keeps
	 * whatever the primary setter last gave it.
	 */
	public void setL7httpinspclassmapid2(
			L7HttpInspectionClassmap l7httpinspclassmapid2) {
		this.L7httpinspclassmapid2 = l7httpinspclassmapid2;
	}

}
