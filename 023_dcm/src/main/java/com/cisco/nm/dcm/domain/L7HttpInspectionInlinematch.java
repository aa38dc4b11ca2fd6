/*
 * A match condition defined inline. It holds criteria for content, content length, headers and
 * header length, port misuse, request method, transfer encoding, URL and URL length. It also holds
 * a condition type string and links to HTTP inspection policy rules. Each numeric criterion has
 * two setters: one takes the number, and one takes text, converts it through PojoUtil and passes
 * it to the typed setter, so both paths end in the same field. The natural key is the name, and no
 * method relates the fields to one another or checks them.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpInspectionInlinematch implements PojoIf, Serializable {

	/**
	 * Set either by the one-argument constructor or by one of the setId overloads. getNaturalKey
	 * ignores it.
	 */
	private Long Id;

	private String Name;

	/**
	 * Belongs with the value field and the lower and higher bound fields below. Content length is
	 * the only length group held as Long; header and URL lengths use Integer.
	 */
	private String Matchcontentlengthtype;

	private Long Matchcontentlengthvalue;

	/**
	 * No check ties the lower bound to the higher one. A lower of 500 and a higher of 100 are
	 * stored exactly as given.
	 */
	private Long Matchcontentlengthlower;

	private Long Matchcontentlengthhigher;

	private String Matchcontent;

	/**
	 * Offset that goes with the content string above. It has the same text-or-number setter pair
	 * as the length fields.
	 */
	private Integer Matchcontentoffset;

	private String Matchheadername;

	private String Matchheadertype;

	private String Matchheadervalue;

	/**
	 * Header length has an operator string as well as a type, which the content length and URL
	 * length groups do not.
	 */
	private String Matchheaderlengthoperator;

	private String Matchheaderlengthtype;

	private Integer Matchheaderlengthvalue;

	private Integer Matchheaderlengthlowervalue;

	private Integer Matchheaderlengthhighervalue;

	private String Matchheaderlengthmimetype;

	/**
	 * This criterion and the request method, transfer encoding and URL strings below are plain
	 * strings, each with one getter and one setter and no parsing.
	 */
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
	 * Stored apart from the criteria fields. Setting it neither clears nor checks any of them.
	 */
	private String Matchconditiontype;

	/**
	 * A single rule reference, separate from the two rule sets below. Each of the three is filled
	 * by its own setter only.
	 */
	private L7HttpInspectionPolicyrule L7httpinsppolicyruleid;

	private Set L7HttpInspectionPolicyrulesByL7httpinspinlinematchid2;

	private Set L7HttpInspectionPolicyrulesByL7httpinspinlinematchid;

	public L7HttpInspectionInlinematch() {
	}

	/**
	 * Sets only the id; every other field starts as null.
	 */
	public L7HttpInspectionInlinematch(Long id) {
		this.Id = id;
	}

	/**
	 * Returns the name as it is. Two inline matches with the same name share a natural key, and a
	 * null name gives a null key.
	 */
	public String getNaturalKey() {
		return this.getName();
	}

	public Long getId() {
		return this.Id;
	}

	/**
	 * Converts the text with PojoUtil.strToLong and stores the result through the Long overload.
	 * Because both overloads take a reference type, a bare null literal is ambiguous and does not
	 * compile.
	 */
	public void setId(String Id) {
		this.setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id) {
		this.Id = Id;
	}

	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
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
	 * Text path for the content length value. The text is parsed with PojoUtil.strToLong into a
	 * Long, and the lower and higher bound setters below work the same way.
	 */
	public void setMatchcontentlengthvalue(String Matchcontentlengthvalue) {
		this.setMatchcontentlengthvalue(PojoUtil
				.strToLong(Matchcontentlengthvalue));
	}

	public void setMatchcontentlengthvalue(Long Matchcontentlengthvalue) {
		this.Matchcontentlengthvalue = Matchcontentlengthvalue;
	}

	public Long getMatchcontentlengthlower() {
		return this.Matchcontentlengthlower;
	}

	public void setMatchcontentlengthlower(String Matchcontentlengthlower) {
		this.setMatchcontentlengthlower(PojoUtil
				.strToLong(Matchcontentlengthlower));
	}

	public void setMatchcontentlengthlower(Long Matchcontentlengthlower) {
		this.Matchcontentlengthlower = Matchcontentlengthlower;
	}

	public Long getMatchcontentlengthhigher() {
		return this.Matchcontentlengthhigher;
	}

	public void setMatchcontentlengthhigher(String Matchcontentlengthhigher) {
		this.setMatchcontentlengthhigher(PojoUtil
				.strToLong(Matchcontentlengthhigher));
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
	 * Offset text is parsed with PojoUtil.strToInteger rather than strToLong, to match the Integer
	 * field.
	 */
	public void setMatchcontentoffset(String Matchcontentoffset) {
		this.setMatchcontentoffset(PojoUtil.strToInteger(Matchcontentoffset));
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
	 * The header length value, lower and higher setters all parse with PojoUtil.strToInteger and
	 * delegate to their Integer setter.
	 */
	public void setMatchheaderlengthvalue(String Matchheaderlengthvalue) {
		this.setMatchheaderlengthvalue(PojoUtil
				.strToInteger(Matchheaderlengthvalue));
	}

	public void setMatchheaderlengthvalue(Integer Matchheaderlengthvalue) {
		this.Matchheaderlengthvalue = Matchheaderlengthvalue;
	}

	public Integer getMatchheaderlengthlowervalue() {
		return this.Matchheaderlengthlowervalue;
	}

	/**
	 * Like the other text setters, this can only be told apart from its Integer twin by argument
	 * type. Passing a bare null literal to it fails to compile.
	 */
	public void setMatchheaderlengthlowervalue(
			String Matchheaderlengthlowervalue) {
		this.setMatchheaderlengthlowervalue(PojoUtil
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
		this.setMatchheaderlengthhighervalue(PojoUtil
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
	 * The URL length setters follow the same text-to-Integer path as the header length ones.
	 */
	public void setMatchurllengthvalue(String Matchurllengthvalue) {
		this.setMatchurllengthvalue(PojoUtil.strToInteger(Matchurllengthvalue));
	}

	public void setMatchurllengthvalue(Integer Matchurllengthvalue) {
		this.Matchurllengthvalue = Matchurllengthvalue;
	}

	public Integer getMatchurllengthlower() {
		return this.Matchurllengthlower;
	}

	public void setMatchurllengthlower(String Matchurllengthlower) {
		this.setMatchurllengthlower(PojoUtil.strToInteger(Matchurllengthlower));
	}

	public void setMatchurllengthlower(Integer Matchurllengthlower) {
		this.Matchurllengthlower = Matchurllengthlower;
	}

	public Integer getMatchurllengthhigher() {
		return this.Matchurllengthhigher;
	}

	public void setMatchurllengthhigher(String Matchurllengthhigher) {
		this.setMatchurllengthhigher(PojoUtil
				.strToInteger(Matchurllengthhigher));
	}

	public void setMatchurllengthhigher(Integer Matchurllengthhigher) {
		this.Matchurllengthhigher = Matchurllengthhigher;
	}

	public String getMatchconditiontype() {
		return this.Matchconditiontype;
	}

	/**
	 * Stored as given. No method reads this type to decide which criteria fields apply.
	 */
	public void setMatchconditiontype(String Matchconditiontype) {
		this.Matchconditiontype = Matchconditiontype;
	}

	/**
	 * Returns the single linked rule. It stays null unless this setter or a caller assigns it.
	 */
	public L7HttpInspectionPolicyrule getL7httpinsppolicyruleid() {
		return this.L7httpinsppolicyruleid;
	}

	public void setL7httpinsppolicyruleid(
			L7HttpInspectionPolicyrule L7httpinsppolicyruleid) {
		this.L7httpinsppolicyruleid = L7httpinsppolicyruleid;
	}

	/**
	 * Returns the stored Set itself, so changes made through it are seen by every holder of this
	 * object.
	 */
	public Set getL7HttpInspectionPolicyrulesByL7httpinspinlinematchid2() {
		return this.L7HttpInspectionPolicyrulesByL7httpinspinlinematchid2;
	}

	/**
	 * Replaces the whole set reference without copying. The other rule set and the single rule
	 * field keep their values.
	 */
	public void setL7HttpInspectionPolicyrulesByL7httpinspinlinematchid2(
			Set L7HttpInspectionPolicyrulesByL7httpinspinlinematchid2) {
		this.L7HttpInspectionPolicyrulesByL7httpinspinlinematchid2 = L7HttpInspectionPolicyrulesByL7httpinspinlinematchid2;
	}

	public Set getL7HttpInspectionPolicyrulesByL7httpinspinlinematchid() {
		return this.L7HttpInspectionPolicyrulesByL7httpinspinlinematchid;
	}

	public void setL7HttpInspectionPolicyrulesByL7httpinspinlinematchid(
			Set L7HttpInspectionPolicyrulesByL7httpinspinlinematchid) {
		this.L7HttpInspectionPolicyrulesByL7httpinspinlinematchid = L7HttpInspectionPolicyrulesByL7httpinspinlinematchid;
	}
}
