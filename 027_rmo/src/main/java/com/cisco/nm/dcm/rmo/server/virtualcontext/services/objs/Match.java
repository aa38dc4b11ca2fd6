/*
 * A match condition for a class map, kept as a service object whose annotated fields each map to a
 * column of a Matchcondition row keyed by seqno under a Classmap row. The value of
 * matchConditionType decides which pair of string fields matters: header name and value, cookie
 * name and value, method and URL expressions, source address and mask, or a single class map name.
 * getMatchString flattens that pair into a "type:name=value" string. setMatchString parses such a
 * string back, setting the type and the matching pair.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Eleven attributes are listed, and seqno is named separately as the key. Each field's
 * Matchcondition row refers to that key through the "${seqno}" index.
 */
@ServiceObject.Service(descShort = "", attributes = {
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
"secondary"
}, keys = {
"seqno"
})
@Mapping.OpList(tableRows = {
@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
@Mapping.TableRow(keyIndexes = {"*"}, table = "Matchcondition")}, cols = {}, tableKeys = {
@Mapping.TableKey(key = 0, table = "Matchcondition")}
)
public class Match implements ServiceObject
{
	  @ServiceObject.Attribute(dispName = "seqno", descShort = "seqno", valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
		@Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Seqno")
	  private String seqno;
	  
	  // Selects the branch used by getMatchString and setMatchString. A null value, or any
	  // constant without a branch there, gives the string ":=".
	  @ServiceObject.Attribute(dispName = "Match Type", descShort = "Match Type.", isHidden = false, valType = ServiceObject.Attribute.ValType.senum)
	  @Mapping.Field(tableRows = {
  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
  		@Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Matchconditiontype")	
	  protected MatchConditionType matchConditionType;
	  // Each constant overrides toString to return a lowercase, hyphenated keyword, while name()
	  // still returns the constant name. Only five of the twelve constants (CLASSMAP, HTTP_HEADER,
	  // HTTP_COOKIE, HTTP_URL, SOURCE_ADDRESS) are handled by the match-string methods.
	  public static enum MatchConditionType
	  {
	    HTTP_COOKIE{
	      public String toString()
	      {
	        return "http-cookie";
	      }
	    }, 
	    HTTP_HEADER{
	      public String toString()
	      {
	        return "http-header";
	      }
	    }, 
	    HTTP_URL{
	      public String toString()
	      {
	        return "http-url";
	      }
	    }, 
	    SOURCE_ADDRESS{
	      public String toString()
	      {
	        return "source-address";
	      }
	    }, 
	    CLASSMAP{
	      public String toString()
	      {
	        return "class-map";
	      }
	    },
	    HTTP_CONTENT{
	      public String toString() {
	          return "http-content";
	      }
	    },    
	    LAYER4_PAYLOAD{
	      public String toString() {
	          return "layer4-payload";
	      }
	    },
	    CALLING_STATION_ID{
	      public String toString() {
	          return "calling-station-id";
	      }
	    },
	    USER_NAME{
	      public String toString() {
	          return "username";
	      }
	    },
	    RTSP_HEADER{
	      public String toString() {
	          return "rtsp-header";
	      }
	    },
	    RTSP_URL{
	      public String toString() {
	          return "rtsp-url";
	      }
	    },
	    SIP_HEADER{
	      public String toString() {
	          return "sip-header";
	      }
	    };
	    private MatchConditionType() {}
	  }
	  @ServiceObject.Attribute(dispName = "Method Expr", descShort = "Method Expr.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Methodexpr")
	  private String methodExpr;
	  @ServiceObject.Attribute(dispName = "Url Expr", descShort = "Url Expr.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Urlexpr")
	  private String urlExpr;
	  @ServiceObject.Attribute(dispName = "Source Mask", descShort = "Source Mask.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Sourcemask")	  
	  private String sourceMask;
	  @ServiceObject.Attribute(dispName = "Source Address", descShort = "Source Address.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Sourceaddr")	  
	  private String sourceAddr;
	  @ServiceObject.Attribute(dispName = "Cookie Value", descShort = "Cookie Value.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Cookievalue")	  
	  private String cookieValue;
	  @ServiceObject.Attribute(dispName = "Cookie Name", descShort = "Cookie Name.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Cookiename")	  	  
	  private String cookieName;
	  @ServiceObject.Attribute(dispName = "Header Value", descShort = "Header Value.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Headervalue")	  	  	  
	  private String headerValue;
	  @ServiceObject.Attribute(dispName = "Header Name", descShort = "Header Name.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Headername")	  	  
	  private String headerName;
	  // Stored in column L7slbclassmapid2. MatchBaikal binds that same column to its own separate
	  // field, l7slbClassMapId2.
	  @ServiceObject.Attribute(dispName = "Classmap", descShort = "Classmap.", isHidden = false, valType = ServiceObject.Attribute.ValType.string)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "L7slbclassmapid2")

	  
	  private String classmap;

	  public String getSeqno()
	  {
	    return this.seqno;
	  }
	  public void setSeqno(String Seqno)
	  {
	    this.seqno = Seqno;
	  }
	  public MatchConditionType getMatchConditionType()
	  {
	    return this.matchConditionType;
	  }
	  public void setMatchConditionType(MatchConditionType matchConditionType)
	  {
	    this.matchConditionType = matchConditionType;
	  }

	  // The accessor names lowercase the second word (getMethodexpr), unlike the field name.
	  // MatchBaikal adds getMethodExpr and similar accessors that differ only in case and read its
	  // own fields instead.
	  public String getMethodexpr()
	  {
	    return this.methodExpr;
	  }
	  public void setMethodexpr(String method)
	  {
	    this.methodExpr = method;
	  }
	  public String getUrlexpr()
	  {
	    return this.urlExpr;
	  }
	  public void setUrlexpr(String url)
	  {
	    this.urlExpr = url;
	  }
	  public String getSourcemask()
	  {
	    return this.sourceMask;
	  }
	  public void setSourcemask(String sourceMask)
	  {
	    this.sourceMask = sourceMask;
	  }
	  public String getSourceaddr()
	  {
	    return this.sourceAddr;
	  }
	  public void setSourceaddr(String sourceAddr)
	  {
	    this.sourceAddr = sourceAddr;
	  }
	  public String getCookievalue()
	  {
	    return this.cookieValue;
	  }
	  public void setCookievalue(String cookieValue)
	  {
	    this.cookieValue = cookieValue;
	  }
	  public String getCookiename()
	  {
	    return this.cookieName;
	  }
	  public void setCookiename(String cookieName)
	  {
	    this.cookieName = cookieName;
	  }
	  public String getHeadervalue()
	  {
	    return this.headerValue;
	  }
	  public void setHeadervalue(String Headervalue)
	  {
	    this.headerValue = Headervalue;
	  }
	  public String getHeadername()
	  {
	    return this.headerName;
	  }
	  public void setHeadername(String Headername)
	  {
	    this.headerName = Headername;
	  }

	  public String getClassmap()
	  {
	    return this.classmap;
	  }
	  public void setClassmap(String Classmap)
	  {
	    this.classmap = Classmap;
	  }
	  // Defaults to false. Because it is a boxed Boolean, setSecondary(Boolean) can still store
	  // null.
	  @ServiceObject.Attribute(dispName = "Secondary", descShort = "Secondary.", isHidden = false, valType = ServiceObject.Attribute.ValType.bool)
	  @Mapping.Field(tableRows = {
	  		@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
	  @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqno}")}, col = "Secondary")	  	  	  	  
	  private Boolean secondary = false;
	  public Boolean getSecondary() {
	    return secondary;
	  }
	  public void setSecondary(Boolean Secondary) {
	    this.secondary = Secondary;
	  }
	  
		// A null argument leaves the current value unchanged. Boolean.parseBoolean gives true only
		// for "true" in any letter case, so "yes" or "1" stores false.
		@Deprecated
		public void setSecondary(String secondary) {
			if (secondary != null) {
				this.secondary = Boolean.parseBoolean(secondary);
			}
		}	
		  
	 /**
	  * Build the match string from the components
	  *
	  */	
	  public String getMatchString() {
		
		// type becomes the prefix before ':', and name and value become the two sides of '='. All
		// three start empty, so an unhandled type leaves them empty.
		String type;
		String name;
		String value;
			
		String matchString = new String();	

		final String delim = ":";
		final String valdelim = "=";
		
		type = "";
		name = "";
		value = "";

		
		if( matchConditionType == MatchConditionType.CLASSMAP) {
			type = "class";
			name = classmap;
			value = "";
			matchString = type + delim + classmap;
		} else if ( matchConditionType == MatchConditionType.HTTP_HEADER) {
			type = "header";
			name = headerName;
			value = headerValue;
		} else if ( matchConditionType == MatchConditionType.HTTP_COOKIE) {
			type = "cookie";
			name = cookieName;
			value = cookieValue;
		} else if ( matchConditionType == MatchConditionType.HTTP_URL) {
			type = "url";			
			name = methodExpr;
			value = urlExpr;
		} else if ( matchConditionType == MatchConditionType.SOURCE_ADDRESS) {
			type = "source";
			name = sourceAddr;
			value = sourceMask;
		} 

		// Null parts become empty so the text "null" never appears. A header named "Host" with a
		// null value gives "header:Host=".
		if ( name == null )
			name = "";
		if ( value == null )
			value = "";		
		// Every branch ends here, so the result always has the form "type:name=value". A class map
		// "cm1" gives "class:cm1=", which setMatchString reads back as classmap "cm1" with no
		// value.
		matchString = type + delim + name + valdelim + value;
		
		return matchString;
		
	  }	
	  
	  
	 /**
	  * Split the matchString into its components
	  *
	  */
	  public void setMatchString(String MatchString) {
		// A null input returns at once and leaves every field as it was.
		if ( MatchString == null || MatchString == "" )
			return;

		// Only the first '=' splits, so "url:GET=/a=b" gives value "/a=b". An empty value is left
		// null, so "header:X=" gives a null value.
		String[] spliteq = MatchString.split("=", 2);
		
		// Likewise only the first ':' splits, so a name containing ':' is kept whole; an empty
		// name is left null.
		String[] splitcolon = spliteq[0].split(":", 2);
		
		String type;
		String name;
		String value;
		
		// The type is the text before the first ':'. With no ':' at all, the whole text before '='
		// becomes the type and the name stays null.
		type = splitcolon[0];
		name = null;
		if( splitcolon.length > 1 && splitcolon[1].length() > 0 ) {
			name = splitcolon[1];
		}
		value = null;
		if( spliteq.length > 1 && spliteq[1].length() > 0 ) {
			value = spliteq[1];
		}				
		// Only the type and the fields of the parsed kind are written, and fields for other kinds
		// keep their earlier values. An unknown prefix such as "foo:a=b" changes nothing, because
		// the parsed name and value are then dropped.
		if("class".equals(type)) {
			matchConditionType=MatchConditionType.CLASSMAP;
			classmap=name;
		} else if("header".equals(type)) {
			matchConditionType=MatchConditionType.HTTP_HEADER;	
			headerName = name;
			headerValue = value;
		} else if("cookie".equals(type)) {
			matchConditionType=MatchConditionType.HTTP_COOKIE;	
			cookieName = name;
			cookieValue = value;
			// Only the cookie branch resets secondary. Every other branch leaves it as it was.
			secondary = false;
		}  else if("url".equals(type)) {
			matchConditionType=MatchConditionType.HTTP_URL;	
			methodExpr = name;
			urlExpr = value;
		} else if("source".equals(type)) {
			matchConditionType=MatchConditionType.SOURCE_ADDRESS;
			sourceAddr = name;
			sourceMask = value;
		} 
	  }	 
	  
	  
	  
}
