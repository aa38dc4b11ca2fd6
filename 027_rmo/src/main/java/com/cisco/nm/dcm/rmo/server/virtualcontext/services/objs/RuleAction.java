/*
 * Holds the action side of a policy rule as a plain service object: what to match and what to do
 * with matching traffic. The match is described by ruleType together with rule (a class map
 * object), inlineMatch or the deprecated l7SlbInlineMatch. The outcome comes from action together
 * with the server farm, backup farm, SSL proxy, header insertion, sticky and compression settings.
 * Unlike Rule it carries no table mappings, and no method checks the fields against each other:
 * each accessor stores or returns its value unchanged.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(descShort = "", keys = {"policyMap", "ruleId"}, attributes = {"action", "l7SlbInlineMatch", "sslServerProxyEnable", 
                             "serverProxyServiceName", "httpInsertEnable", "headerName", "headerValue", 
                             "serverFarm", "backupServerFarm", "sticky"})
public class RuleAction implements ServiceObject {
	
  // policyMap, rulId and actionId have no getters or setters in this class, so nothing here reads
  // or writes them.
  private String policyMap;
  private String rulId;
  private String actionId;
 
  // The constant names are lowercase, so name() already yields drop, forward or loadbalance with
  // no toString override.
  public static enum Action {
    drop,
    forward,
    loadbalance;
  }
  
  // Stored as given; nothing in this class ties a constant to the rule or inlineMatch fields, so
  // keeping them consistent is left to callers.
  public static enum RuleType {
	  CLASSMAP,
	   INLINE_MATCH,
	   DEFAULT;
	  }
  
  
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.senum)
  private RuleType ruleType;
  public RuleType getRuleType() {
	    return ruleType;
	  }

	  public void setRuleType(RuleType ruleType) {
	    this.ruleType = ruleType;
	  }
	  
  // Holds a whole Rule object rather than its name, so any change to that object is seen through
  // this reference.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.serviceObject)
  private Rule  rule; 
public Rule getRule() {
	    return rule;
	  }
  public void setRule(Rule rule) {
	    this.rule = rule;
	  }
  
  
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.serviceObject)
  @Deprecated
  private L7SlbInlineMatch l7SlbInlineMatch; 

  @Deprecated
	public L7SlbInlineMatch getL7SlbInlineMatch() {
	    return l7SlbInlineMatch;
	  }
  @Deprecated
  public void setL7SlbInlineMatch(L7SlbInlineMatch l7slbInlineMatch) {
	    this.l7SlbInlineMatch = l7slbInlineMatch;
	  }

  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.serviceObject)
  private InlineMatch InlineMatch; 

  public InlineMatch getInlineMatch() {
		return InlineMatch;
	}
	public void setInlineMatch(InlineMatch inlineMatch) {
		this.InlineMatch = inlineMatch;
	}
  

  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.senum)
  private Action action;
	
  public Action getAction() {
		return action;
	}
	public void setAction(Action action) {
		this.action = action;
	}


  // Boolean wrapper, so null means not configured, which differs from false.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
  private Boolean sslServerProxyEnable;
	public Boolean getSslServerProxyEnable() {
		return sslServerProxyEnable;
	}
	public void setSslServerProxyEnable(Boolean sslServerProxyEnable) {
		this.sslServerProxyEnable = sslServerProxyEnable;
	}
  

  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  private String serverProxyServiceName;
	public String getServerProxyServiceName() {
		return serverProxyServiceName;
	}
	public void setServerProxyServiceName(String serverProxyServiceName) {
		this.serverProxyServiceName = serverProxyServiceName;
	}

  // Primitive boolean, so it defaults to false and cannot be null, unlike the Boolean flags around
  // it.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
  private boolean httpInsertEnable;
	public boolean isHttpInsertEnable() {
		return httpInsertEnable;
	}
	public void setHttpInsertEnable(boolean httpInsertEnable) {
		this.httpInsertEnable = httpInsertEnable;
	}
  
	// Holds any number of header name/value pairs beside the deprecated single headerName and
	// headerValue; it has no Attribute annotation, and the setter stores the caller's array
	// without copying it.
	private HttpHeader[] httpHeaders;
  
	   // Bare holder with public fields and no accessors; either field may be null.
	   public static class HttpHeader {
	    public String name;
	    public String value;
	  }
  public HttpHeader[] getHttpHeaders() {
	    return httpHeaders;
	  }

	  public void setHttpHeaders(HttpHeader[] headers) {
	    this.httpHeaders = headers;
	  }
  
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  @Deprecated
  private String headerName;
  @Deprecated
	public String getHeaderName() {
		return headerName;
	}
  @Deprecated
	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  @Deprecated
  private String headerValue;
  @Deprecated
	public String getHeaderValue() {
		return headerValue;
	}

  @Deprecated
	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}
 
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  private String serverFarm;
	public String getServerFarm() {
		return serverFarm;
	}
	public void setServerFarm(String serverFarm) {
		this.serverFarm = serverFarm;
	}
 
  // Stored apart from backupServerFarm, so a backup farm name can be present while this flag is
  // false or null.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
  private Boolean enableBackupServerFarm;
	public Boolean getEnableBackupServerFarm() {
		return enableBackupServerFarm;
	}
	public void setEnableBackupServerFarm(Boolean enableBackupServerFarm) {
		this.enableBackupServerFarm = enableBackupServerFarm;
	}
  
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  private String backupServerFarm;
	public String getBackupServerFarm() {
		return backupServerFarm;
	}
	public void setBackupServerFarm(String backupServerFarm) {
		this.backupServerFarm = backupServerFarm;
	}
  

  // Stored apart from the sticky name, so either can be set without the other.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
  private Boolean enableSticky;
	public Boolean getEnableSticky() {
		return enableSticky;
	}
	public void setEnableSticky(Boolean enableSticky) {
		this.enableSticky = enableSticky;
	}
  

  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
  private String sticky;
	public String getSticky() {
		return sticky;
	}
	public void setSticky(String sticky) {
		this.sticky = sticky;
	}
  

  // A flag only; no other compression setting sits beside it.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
  private Boolean enableCompress;
	public Boolean getEnableCompress() {
		return enableCompress;
	}
	public void setEnableCompress(Boolean enableCompress) {
		this.enableCompress = enableCompress;
	}
 


}
