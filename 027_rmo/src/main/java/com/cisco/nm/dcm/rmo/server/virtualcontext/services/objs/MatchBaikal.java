/*
 * Extends Match with extra hidden columns of the same Matchcondition row: regex, payload offset,
 * user name, calling station id, content expression and content offset. It also declares its own
 * private urlExpr, methodExpr and sourceMask, plus l7slbClassMapId2. These map to the same columns
 * as Match's private fields but are separate fields. Their accessors differ from the inherited
 * ones only in case (getUrlExpr versus getUrlexpr), and the inherited getMatchString and
 * setMatchString read and write only Match's copies.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * The list repeats the parent's attributes and adds the new ones. Several names, such as
 * sourceAddr and headerName, appear more than once.
 */
@ServiceObject.Service(descShort = "", attributes = {
		
//Match
"matchConditionType",
"methodExpr",
"urlExpr",
"cookieName",
"cookieValue",
"headerName",
"headerValue",
"sourceAddr",
"sourceMask",
"classmap",
"secondary",

"contentExpr",
"contentOffset",
"sourceAddr",
"sourceMask",

//baikal addition
"regex",
"payloadOffset",
"userName",
"callingStationId",

"headerName",
"headerValue",

"methodExpr",
"urlExpr",

"sourceAddr",
"sourceMask",
			
"headerName",
"headerValue",

"sourceAddr",
"sourceMask"			


}, keys = {
"seqno"
})
@Mapping.OpList(tableRows = {
@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
@Mapping.TableRow(keyIndexes = {"*"}, table = "Matchcondition")}, cols = {}, tableKeys = {
@Mapping.TableKey(key = 0, table = "Matchcondition")}
)
public class MatchBaikal extends Match {

	  // Every field declared in this class is hidden and has an empty display name and
	  // description. This one is stored in column Regex.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Regex")
	  private String regex;
	  public String getRegex() {
		    return this.regex;
	  }
	  public void setRegex(String regex) {
	    this.regex = regex;
	  }
	  
	  // Held as a string with ValType.string, unlike contentOffset, which is an Integer.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Payloadoffset")
	  private String payloadOffset;
	  public String getPayloadOffset() {
		    return this.payloadOffset;
	  }
	  public void setPayloadOffset(String payloadOffset) {
	    this.payloadOffset = payloadOffset;
	  }	  
	  /* user name */
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Username")
	  private String userName;
	  public String getUserName() {
		    return this.userName;
	  }
	  public void setUserName(String userName) {
	    this.userName = userName;
	  } 
	  
	  /* calling station id */
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Callingstationid")
	  private String callingStationId;
	  public String getCallingStationId() {
		    return this.callingStationId;
	  }
	  public void setCallingStationId(String callingStationId) {
	    this.callingStationId = callingStationId;
	  } 	  
	  
	  // Separate from Match's private urlExpr but bound to the same Urlexpr column. Setting it
	  // through setUrlExpr does not change what getUrlexpr or getMatchString return.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Urlexpr")
	  private String urlExpr;
	  public String getUrlExpr() {
		    return this.urlExpr;
	  }
	  public void setUrlExpr(String urlExpr) {
	    this.urlExpr = urlExpr;
	  }
	  
	  // Same pattern as urlExpr: this is a second field for column Methodexpr, reached through
	  // getMethodExpr rather than the inherited getMethodexpr.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Methodexpr")
	  private String methodExpr;
	  public String getMethodExpr() {
		    return this.methodExpr;
	  }
	  public void setMethodExpr(String methodExpr) {
	    this.methodExpr = methodExpr;
	  }
	  
	  
	  // A second field for column Sourcemask, reached through getSourceMask rather than the
	  // inherited getSourcemask.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Sourcemask")
	  private String sourceMask;
	  public String getSourceMask() {
		    return this.sourceMask;
	  }
	  public void setSourceMask(String sourceMask) {
	    this.sourceMask = sourceMask;
	  }
	  
	  // Bound to column L7slbclassmapid2, the same column as Match's classmap. Setting one field
	  // leaves the other unchanged in the object.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "L7slbclassmapid2")
	  private String l7slbClassMapId2;
	  public String getL7slbClassMapId2() {
		    return this.l7slbClassMapId2;
	  }
	  public void setL7slbClassMapId2(String classMapId2) {
	    this.l7slbClassMapId2 = classMapId2;
	  }	  
	  
	  /* content match */
	  
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Contentexpr")
	  private String contentExpr;
	  public String getContentExpr() {
		    return this.contentExpr;
	  }
	  public void setContentExpr(String contentExpr) {
	    this.contentExpr = contentExpr;
	  }
	  
	  // The only numeric field declared here, mapped with ValType.integer. It stays null until it
	  // is set.
	  @ServiceObject.Attribute(descShort = "", dispName = "", isHidden = true, valType = Attribute.ValType.integer)
	  @Mapping.Field(tableRows = {
	  	@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	    @Mapping.TableRow(keyIndexes = "${seqno}", table = "Matchcondition")}, 
	    col = "Contentoffset")
	  private Integer contentOffset;
	  public Integer getContentOffset() {
		    return this.contentOffset;
	  }
	  public void setContentOffset(Integer contentOffset) {
	    this.contentOffset = contentOffset;
	  }	  
}
