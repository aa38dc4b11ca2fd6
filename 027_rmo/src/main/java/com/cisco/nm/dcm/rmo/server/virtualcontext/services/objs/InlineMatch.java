package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// the service tells RMO's infrastructure things about how to do
// service objects in general (for most every service object)
// this service is an example of an object that is composed of
// service objects -- the composition of both the header and the cookie
// (along with whatever else we put in here) is an "inline match"
@Service( 
	attributes = {
			"matchConditionName",
			"matchConditionType",
			"policyRuleType",
			"headerName",
			"headerValue",
			"sourceAddr",
			"netMask",
			"cookieName",
			"cookieValue",
			"urlExpr",
			"methodExpr",
		}, descShort = "", keys = {"policyMapId", "ruleId"
	}
)

public class InlineMatch extends ServiceObjectSkeleton {

	// enum of types of inline-match classes
	public enum MatchConditionType {
		/**
		 * toString gives the lowercase hyphenated form of each constant, and getMatchString
		 * compares the field against these constants.
		 */
		HTTP_COOKIE { public String toString() { return "http-cookie"; } },
		HTTP_HEADER { public String toString() { return "http-header"; } },
		HTTP_URL { public String toString() { return "http-url"; } },
	    SOURCE_ADDRESS { public String toString() { return "source-address";} },
	    LAYER4_PAYLOAD { public String toString() { return "layer4-payload";} },
	    CALLING_STATION_ID { public String toString() { return "calling-station-id";} },
	    USER_NAME { public String toString() { return "username";} },
	    RTSP_HEADER { public String toString() { return "rtsp-header";} },
	    RTSP_URL { public String toString() { return "rtsp-url";} },
	    SIP_HEADER { public String toString() { return "sip-header";} },
	  }
	  
	// the policyMapId holds the value of the Policy, only present if the Policy exists and we're updating
	// it is set internally and is transient with respect to the lifetime of this inline-match object

	@Attribute( dispName = "", descShort = "", valType = ValType.string, isHidden = true)
	// for UPDATE only, for existing map and rule only
	protected String policyMapId;
	// With policyMapId this forms the key, and each @Field fills its "${ruleId}" placeholder with
	// it to address the Rule row under the Policymap row.
	@Attribute( dispName = "", descShort = "", valType = ValType.string, isHidden = true)
	// rule id is an ordinal
	// for UPDATE only, for existing map and rule only
	protected String ruleId;

	public void  setPolicyMapId (String policyMapId) {
		this.policyMapId = policyMapId;
	}
	public void  setRuleId (String ruleId) {
		this.ruleId = ruleId;
	}

	// match condition name operates on the Policy to define a specific inline-match condition on an existing
	// or to be created, policy; we do this because various types of inline-matches can be created
	// on a rule for a given Policy and these are specifically uniquely named
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Matchconditionname", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
							@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String matchConditionName;
	public String getMatchConditionName() { return matchConditionName; }
	public void setMatchConditionName( String matchConditionName) { this.matchConditionName = matchConditionName; }

	// Has no getter or setter, so every instance keeps the value "matchcondition" for this column.
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	@Field(col = "Policyruletype", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  												    @TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	// currently, we are always using this for match conditions
	private String policyRuleType = "matchcondition";

	// the kind of this match condition; selects which of the fields below are used
    	@Attribute(descShort = "", dispName = "", valType = ValType.senum)
        @Field(col = "Matchconditiontype", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private MatchConditionType matchConditionType;

	public MatchConditionType getMatchConditionType() { return matchConditionType; }
	public void setMatchConditionType( MatchConditionType matchConditionType) { this.matchConditionType = matchConditionType; }
		
    	@Attribute(descShort = "", dispName = "", valType = ValType.ipAddr)
        @Field(col = "Sourceaddr", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String sourceAddr;
	public String getSourceAddr() { return sourceAddr; }
	public void setSourceAddr( String sourceAddr) { this.sourceAddr = sourceAddr; }
		
    	@Attribute(descShort = "", dispName = "", valType = ValType.netmask)
        @Field(col = "Sourcenetmask", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String netMask;
	public String getNetMask() { return netMask; }
	public void setNetMask( String netMask) { this.netMask = netMask; }
		

	// cookie name, presently just a string; we could make this higher-level to do composition with a cookie
	// service object, that object would return the composed string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Cookiename", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String cookieName;
	public String getCookieName() { return cookieName; }
	public void setCookieName( String cookieName) { this.cookieName = cookieName; }
		
	// cookie value, presently just a string; we could make this a regex service object with operation and value
   // or for that matter we could enhance this further to do composition with a cookie
	// service object, that object would return the composed string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Cookievalue", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String cookieValue;
	public String getCookieValue() { return cookieValue; }
	public void setCookieValue( String cookieValue) { this.cookieValue = cookieValue; }
		
	// header name, presently just a string; we could make this higher-level to do composition with a header
	// service object, that object would return the composed string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Headername", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	public String headerName;
	public String getHeaderName() { return headerName; }
	public void setHeaderName( String headerName) { this.headerName = headerName; }
		
	// header value, presently just a string; we could make this higher-level to do composition with a header
	// service object, that object would return the composed string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Headervalue", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	public String headerValue;
	public String getHeaderValue() { return headerValue; }
	public void setHeaderValue( String headerValue) { this.headerValue = headerValue; }
		

	// url expr, one string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Urlexpr", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String urlExpr;
	public String getUrlExpr() { return urlExpr; }
	public void setUrlExpr( String urlExpr) { this.urlExpr = urlExpr; }
		
	// method expr, one string
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Methodexpr", tableRows = {@TableRow(keyIndexes = "${policyMapId}", table = "Policymap"),
			  					@TableRow(keyIndexes = "${ruleId}", table = "Rule")})
	private String methodExpr;
	public String getMethodExpr() { return methodExpr; }
	public void setMethodExpr( String methodExpr) { this.methodExpr = methodExpr; }

	// A name is created only when none was given. The millisecond timestamp suffix means two
	// creates in the same millisecond get the same name.
	@Override
	public void preCreate () {
		// A name that is set but empty is kept as it is, because only null is checked.
		if(this.matchConditionName == null)  {
             matchConditionName = "ID_" + System.currentTimeMillis();
		}
	}

    /**
     * Builds up a string describing this match.
     * @return The "type:name=value" match description string.
     */   
	public String getMatchString() {
		// This initial value is never used, because matchString is always reassigned before it is
		// returned.
		String matchString = new String();
		String delim = ":";
		String valdelim = "=";
		String type = "";
		String name = "";
		String value = "";
		// Only four of the enum types produce a match string. Every other type, and a null type,
		// goes to the error branch.
		if (MatchConditionType.HTTP_HEADER == matchConditionType) {
			type = "header";
			name = headerName;
			value = headerValue;
		} else if (MatchConditionType.HTTP_COOKIE == matchConditionType) {
			type = "cookie";
			name = cookieName;
			value = cookieValue;
		} else if (MatchConditionType.HTTP_URL == matchConditionType) {
			type = "url";
			name = methodExpr;
			value = urlExpr;
		} else if (MatchConditionType.SOURCE_ADDRESS == matchConditionType) {
			type = "source";
			name = sourceAddr;
			value = netMask;
		} else {
			System.err.println("L7SlbInlineMatch.getMatchString: unhandled type: " + matchConditionType);
			return "[ERROR: unexpected match string type: \"" + matchConditionType + "\"]";
		}
		// A null part becomes empty, so an unset header gives "header:=". setMatchString rejects
		// that string, because its pattern needs at least one non-space character in each part.
		if(name == null) {
			name = "";
		}
		if(value == null) {
			value ="";
		}
		
		// Example: header "Host" with value "a.com" gives "header:Host=a.com".
		matchString = type + delim + name + valdelim + value;
		System.out.println("L7SlbInlineMatch.getMatchString: " + matchString + " " + " " + matchConditionType + " " + type + " " + name + " " + value);
		return matchString;
	}
	
	// this pattern is used to parse the string that is derived from the building
	// of the match string
	private final static Pattern pattern = Pattern.compile("\\s*(\\S+?)\\s*"
														   + ":" + "\\s*(\\S+?)\\s*"
														   + "=" + "\\s*(\\S+)\\s*");

	/**
	 * Parses a match string and sets the InlineMatch directly.
	 * @param matchString A match string for this header in 
	 * the form: type:name=value
	 */
	public void setMatchString(String matchString) {
		// A null or blank string leaves every field unchanged and raises no error.
		if(matchString == null){
			return;
		}
		if(matchString.trim().equals("")){
			return;
		}
		Matcher m = pattern.matcher(matchString);
		// A successful match always has three groups, so the group count check never fails once
		// matches() is true.
		if(m.matches() && m.groupCount() == 3) {
			String type = m.group(1);
			String name = m.group(2);
			String value = m.group(3);
			// The type text is case-sensitive, so "Header" is rejected as an unhandled type.
			if("header".equals(type)) {
				matchConditionType = MatchConditionType.HTTP_HEADER;
				headerName = name ; headerValue = value;
			} else if("cookie".equals(type)) {
				matchConditionType = MatchConditionType.HTTP_COOKIE;
				cookieName = name ; cookieValue = value;
			} else if("url".equals(type)) {
				matchConditionType = MatchConditionType.HTTP_URL;
				// Assigns the fields directly, not through the setters. In a subclass that
				// overrides setMethodExpr with its own field, the value therefore goes to the
				// field declared here.
				methodExpr = name ; urlExpr = value;
			} else if("source".equals(type)) {
				matchConditionType = MatchConditionType.SOURCE_ADDRESS;
				sourceAddr = name ; netMask = value;
			} else {
				System.err.println("L7SlbInlineMatch.setMatchString: unhandled type: " + type);
				throw new IllegalArgumentException("Illegal match string type: \"" + type + "\"");
			}
			System.out.println("L7SlbInlineMatch.setMatchString: " + matchString + " " + " " + matchConditionType + " " + type + " " + name + " " + value);
		} else {
			throw new IllegalArgumentException("Malformed match string: \"" + matchString + "\"");
		}
	}

}
