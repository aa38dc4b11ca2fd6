/*
 * Holds one inline match condition for a rule inside a policy map, keyed by policyMapId and
 * ruleId, with each value field mapped by @Field to a column of the row picked by those two keys
 * in the Policymap and Rule tables. A caller normally obtains an instance through create, which
 * picks a subclass from a platform string and passes both keys to the protected constructor.
 * preCreate supplies a name when none was set. getMatchString and setMatchString convert between
 * the fields and a "type:name=value" text form, where the match condition type decides which pair
 * of fields holds name and value. That text form covers four of the enum's twelve types.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Service(keys = { "policyMapId", "ruleId"}, attributes={"matchConditionName","matchConditionType", "policyRuleType", "headerName", "headerValue", "sourceAddr", "netMask", "cookieName", "cookieValue", "urlExpr", "methodExpr"}, descShort = "")
@Deprecated
public class L7SlbInlineMatch extends ServiceObjectSkeleton
{
	
	//===== map table keys
	@Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
	protected String policyMapId;
    @Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)
    protected String ruleId;
	// Left null until preCreate fills it, unless a caller sets it first.
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Matchconditionname", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
	    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
	private String matchConditionName;

    // Each constant overrides toString with a lower-case hyphenated form, so HTTP_COOKIE prints as
    // http-cookie and CLASSMAP as class-map; the error text built in getMatchString shows this
    // form, not the constant name.
    public enum MatchConditionType
    {

		
		HTTP_COOKIE ()
		{
		    @Override
		    public String toString()
		    {
		        return "http-cookie";
		    }
		},
		HTTP_HEADER ()
		{
		    @Override
		    public String toString()
		    {
		        return "http-header";
		    }
		},
		HTTP_URL()
		{
		    @Override
		    public String toString()
		    {
		        return "http-url";
		    }
		},
		SOURCE_ADDRESS ()
		{
		    @Override
		    public String toString()
		    {
		        return "source-address";
		    }
		},
		
		HTTP_CONTENT()
		{
		    @Override
		    public String toString()
		    {
		        return "http-content";
		    }
		},
		LAYER4_PAYLOAD()
		{
		    @Override
		    public String toString()
		    {
		        return "layer4-payload";
		    }
		},
		CLASSMAP()
		{
		    @Override
		    public String toString()
		    {
		        return "class-map";
		    }
		},
		CALLING_STATION_ID()
		{
		    @Override
		    public String toString()
		    {
		        return "calling-station-id";
		    }
		},
		USER_NAME()
		{
		    @Override
		    public String toString()
		    {
		        return "username";
		    }
		},
		RTSP_HEADER()
		{
		    @Override
		    public String toString()
		    {
		        return "rtsp-header";
		    }
		},
		RTSP_URL()
		{
		    @Override
		    public String toString()
		    {
		        return "rtsp-url";
		    }
		},
		SIP_HEADER()
		{
		    @Override
		    public String toString()
		    {
		        return "sip-header";
		    }
		},
		

    }
    
    // Used by create to build a platform subclass with both keys already set.
    protected L7SlbInlineMatch(String policyMapId, String ruleId)
    {
    	this.policyMapId = policyMapId;
    	this.ruleId = ruleId;
    }
    
    // Leaves both keys null, so setPolicyMapId and setRuleId must be called before the keyed
    // fields can be mapped.
    @Deprecated
    public L7SlbInlineMatch()
    {
    }
    
    // The platform string is compared exactly and case-sensitively, so "ACE2" yields
    // InlineMatchBaikal while "ace2" throws. A null platform is checked first, because calling
    // equals on it would throw NullPointerException instead of the descriptive
    // IllegalArgumentException.
    public static L7SlbInlineMatch create(String platform, String policyMapId, String ruleId)
    {
    	if (platform == null)
    		throw new IllegalArgumentException("L7SlbInlineMatch.create: platform is null");
    	
    	if (platform.equals("ACE4710"))
    		return new InlineMatchScimitar(policyMapId, ruleId);
    	else if (platform.equals("ACE1"))
    		return new InlineMatchTrinity(policyMapId, ruleId);
    	else if (platform.equals("ACE2"))
    		return new InlineMatchBaikal(policyMapId, ruleId);
    	else
    		throw new IllegalArgumentException("L7SlbInlineMatch.create: unknown platform: "+platform);
    }
    
	public void setPolicyMapId(String policyMapId)
	{
		this.policyMapId = policyMapId;
	}
	public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
    
	public String getMatchConditionName() {
		return matchConditionName;
	}
	public void setMatchConditionName(String matchConditionName) {
		this.matchConditionName = matchConditionName;
	}
	
	
   // Starts as "matchcondition" and is hidden, so every row written from this object carries that
   // rule type unless the field is changed.
   @Attribute(descShort = "", dispName = "", valType = ValType.string, isHidden = true)    
	@Field(col = "Policyruletype", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
   	private String policyRuleType="matchcondition";
	
	// Declared as senum, and it decides which of the field pairs below getMatchString reads and
	// setMatchString fills.
	@Attribute(descShort = "", dispName = "", valType = ValType.senum)
	@Field(col = "Matchconditiontype", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private MatchConditionType matchConditionType;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.ipAddr)
	@Field(col = "Sourceaddr", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String sourceAddr;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.netmask)
	@Field(col = "Sourcenetmask", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String netMask;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Cookiename", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String cookieName;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Cookievalue", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String cookieValue;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Headername", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String headerName;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Headervalue", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String headerValue;
	
	// For http-url the text form puts methodExpr before the '=' and urlExpr after it, so
	// "url:GET=/index.html" sets methodExpr to GET and urlExpr to /index.html.
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Urlexpr", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String urlExpr;
	
	@Attribute(descShort = "", dispName = "", valType = ValType.string)
	@Field(col = "Methodexpr", tableRows = { @TableRow(table = "Policymap", keyIndexes = "${policyMapId}"),
    		@TableRow(table = "Rule", keyIndexes = "${ruleId}") })
    private String methodExpr;
	
	public MatchConditionType getMatchConditionType() {
		return matchConditionType;
	}
	public void setMatchConditionType(MatchConditionType matchConditionType) {
		this.matchConditionType = matchConditionType;
	}
	public String getSourceAddr() {
		return sourceAddr;
	}
	public void setSourceAddr(String sourceAddr) {
		this.sourceAddr = sourceAddr;
	}
	public String getNetMask() {
		return netMask;
	}
	public void setNetMask(String netMask) {
		this.netMask = netMask;
	}
	public String getCookieName() {
		return cookieName;
	}
	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}
	public String getCookieValue() {
		return cookieValue;
	}
	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}
	public String getHeaderName() {
		return headerName;
	}
	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}
	public String getHeaderValue() {
		return headerValue;
	}
	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}
	public String getUrlExpr() {
		return urlExpr;
	}
	public void setUrlExpr(String urlExpr) {
		this.urlExpr = urlExpr;
	}
	public String getMethodExpr() {
		return methodExpr;
	}
	public void setMethodExpr(String methodExpr) {
		this.methodExpr = methodExpr;
	}
    // Runs before the object is created and only fills a null name; an empty string is kept. The
    // generated name is "ID_" followed by the current time in milliseconds.
    @Override
    public void preCreate()
    {
        if (matchConditionName == null)
        {
            matchConditionName = "ID_"+System.currentTimeMillis();
        }
    }
	
	
	// format: type:name=value
	@Deprecated
	private static final String regex = "\\s*(\\S+?)\\s*:\\s*([^\\s=]+)\\s*=\\s*(\\S+)\\s*";
	
	@Deprecated
	public String getMatchString() 
	{
		Pattern p = Pattern.compile(regex);
	
		String matchString = new String(); 
		String delim = ":";
		String valdelim = "=";
		String type = "";
		String name ="";
		String value = "";
		
		// For the four handled types, the type selects the text prefix and the two fields used as
		// name and value.
		if (MatchConditionType.HTTP_HEADER  == matchConditionType)
		{
			type = "header";			
			name = headerName;
			value = headerValue;
		}
		else if (MatchConditionType.HTTP_COOKIE  == matchConditionType)
		{
			type = "cookie";
			name = cookieName;
			value = cookieValue;
		}
		else if (MatchConditionType.HTTP_URL  == matchConditionType)
		{
			type = "url";			
			name = methodExpr;
			value = urlExpr;
		}
		else if (MatchConditionType.SOURCE_ADDRESS == matchConditionType)
		{
			type = "source";
			name = sourceAddr;
			value = netMask;
		}
		else
		{
			System.err.println("L7SlbInlineMatch.getMatchString: unhandled type: "+matchConditionType);
			return "[ERROR: unexpected match string type: \""+matchConditionType+"\"]";
		}
		
		// Null parts become empty strings, so a header type with a null value gives
		// "header:Host=". setMatchString would reject that string as malformed, because the
		// pattern needs at least one character after '='.
		if (name == null)
			name = "";
		if (value == null)
			value = "";
		
		matchString = type + delim + name + valdelim + value;
		
		System.out.println("L7SlbInlineMatch.getMatchString: "+ matchString + " " + " " + matchConditionType +
				" " + type + " " + name + " " + value);
		
		
    	return matchString;  	
	}
	
	@Deprecated
	public void setMatchString(String matchString)
	{
		Pattern p = Pattern.compile(regex);
		
        // Null or all-blank input returns without touching any field, so the current match
        // condition is kept.
        if(matchString == null)
        {
            return;
        }
        if (matchString.trim().equals(""))
        {
            return;
        }

		Matcher m = p.matcher(matchString);
		// matches() requires the whole string to fit the pattern, with surrounding whitespace
		// allowed; any other shape throws before any field is changed.
		if (!m.matches() || (m.groupCount() != 3))
		{
			throw new IllegalArgumentException("Malformed match string: \"" + matchString + "\"");
		}
		else
		{
			String type = m.group(1);
	        String name = m.group(2);
	        String value = m.group(3);
	        
	        // The type text is compared case-sensitively. Only the pair of fields for the chosen
	        // type is written, and fields used by other types keep their earlier values.
	        if ("header".equals(type))
	        {
	        	matchConditionType = MatchConditionType.HTTP_HEADER;
	        	headerName = name;
	        	headerValue = value;
	        }
	        else if ("cookie".equals(type))
	        {
	        	matchConditionType = MatchConditionType.HTTP_COOKIE;
	        	cookieName = name;
	        	cookieValue = value;
	        }
	        else if ("url".equals(type))
	        {
	        	matchConditionType = MatchConditionType.HTTP_URL;
	        	methodExpr = name;
	        	urlExpr = value;
	        }
	        else if ("source".equals(type))
	        {
	        	matchConditionType = MatchConditionType.SOURCE_ADDRESS;
	        	sourceAddr = name;
	        	netMask = value;
	        }	
	        else
	        {
	        	// An unknown type throws after printing. Because assignments happen only inside
	        	// the matched branches, the object is left as it was.
	        	System.err.println("L7SlbInlineMatch.setMatchString: unhandled type: "+type);
	        	throw new IllegalArgumentException("Illegal match string type: \"" + type + "\"");
	        }
	        
	        System.out.println("L7SlbInlineMatch.setMatchString: "+ matchString + " " + " " + matchConditionType +
					" " + type + " " + name + " " + value);
	        
		}

	}	
   
}
