/*
 * Models one web optimization rule action: a named action list tied to a rule, an optimization
 * type, and switches for URL-map and parameter-map use. It is keyed by aname, which also selects
 * the Actionlist row; no other attribute carries a Field mapping. Static helpers map each
 * optimization type to a predefined name, alongside the rules and action lists WebOptimization
 * builds for the same types.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service( descShort = "",
        keys = {"aname"},
        attributes = { "aname", "woType", "action", "rule", "actionList", "urlMapEnable", "optParameterMapEnable", "optParameterMap" })
public class WebOptRuleAction implements ServiceObject {

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }
    
    // Key attribute mapped to the Aname column of the Actionlist row keyed by its own value.
    @ServiceObject.Attribute(dispName="Actionlist", descShort="Actionlist Attributes",valType=ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows=@Mapping.TableRow(table="Actionlist", keyIndexes={"${aname}"}),col="Aname")
    private String aname;

    // customize is the only type with no predefined name, so the name lookup returns "unknown" for
    // it.
    public enum WebOptimizationType {
        bandwidth, 
        embeddedObjLatency, 
        embeddedImgLatency, 
        containerLatency,
        customize
    }

    public enum Action { optimization }
    public enum RuleType { CLASSMAP, INLINE_MATCH, DEFAULT}
    
    // Defaults to CLASSMAP; unlike rule, ruleType is not in the Service attributes list.
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.senum, descShort = "", dispName = "")
    private RuleType ruleType = RuleType.CLASSMAP;
    
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.serviceObject, descShort = "", dispName = "")
    private Rule rule;
    
    public RuleType getRuleType() {
		return ruleType;
	}

	public void setRuleType(RuleType ruleType) {
		this.ruleType = ruleType;
	}
	
	public Rule getRule() {
		return rule;
	}

	public void setRule(Rule rule) {
		this.rule = rule;
	}
	
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
    private String optParameterMap;
	
    public String getOptParameterMap() {
		return optParameterMap;
	}

	public void setOptParameterMap(String optParameterMap) {
		this.optParameterMap = optParameterMap;
	}
	
	// Defaults to optimization, the only constant Action has, so it holds that value even if
	// setAction is never called.
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.senum, descShort = "", dispName = "")
    private Action action = Action.optimization;

	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.bool, descShort = "", dispName = "")
    private Boolean optParameterMapEnable;
	
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
	private String actionList;
	
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.bool, descShort = "", dispName = "")
    private Boolean urlMapEnable;
	
	// urlMap is not in the Service attributes list, while urlMapEnable is.
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
	private String urlMap;


	@ServiceObject.Attribute(dispName="Web Optimization type", descShort="Web Optimization type", valType=ServiceObject.Attribute.ValType.senum)	
	private WebOptimizationType woType;
	
	public Action getAction() {
		return action;
	}



	public void setAction(Action action) {
		this.action = action;
	}



	public Boolean getOptParameterMapEnable() {
		return optParameterMapEnable;
	}



	public void setOptParameterMapEnable(Boolean optParameterMapEnable) {
		this.optParameterMapEnable = optParameterMapEnable;
	}

	public String getActionList() {
		return actionList;
	}

	public void setActionList(String actionList) {
		this.actionList = actionList;
	}

	public Boolean getUrlMapEnable() {
		return urlMapEnable;
	}

	public void setUrlMapEnable(Boolean urlMapEnable) {
		this.urlMapEnable = urlMapEnable;
	}

	public String getUrlMap() {
		return urlMap;
	}

	public void setUrlMap(String urlMap) {
		this.urlMap = urlMap;
	}

	public WebOptimizationType getWoType() {
		return woType;
	}

	public void setWoType(WebOptimizationType woType) {
		this.woType = woType;
	}


	// Shows a null rule name when rule is null.
	@Override
	public String toString(){
		String str="web optimization rule is ";
		str+=	" name "+	getAname();
		str+=	" actionlist "+getActionList();
		str+=	" rule "+	(getRule()==null ? null : getRule().getName());
		return str;
	}

    // This overloads rather than overrides Object.equals, so collections and hashing do not use
    // it. A rule, name or action list that is null on either side is skipped, so two objects with null
    // action lists compare equal whenever their rule names match.
    public boolean equals(WebOptRuleAction wra){
    	// Prints both objects to standard output before comparing; a null argument throws
    	// NullPointerException at wra.toString().
    	System.out.println("this is "+this.toString());
    	System.out.println("wra is "+wra.toString());
    	if(getRule()!=null && wra.getRule()!=null && getRule().getName()!=null && wra.getRule().getName()!=null){
    		if(!(getRule().getName().equals(wra.getRule().getName())))
    			return false;
    	}

    	if(getActionList()!=null && wra.getActionList()!=null){
    		if(!(getActionList().equals(wra.getActionList())))
    			return false;
    	}

		// Reached once no pair of non-null values differed, so two objects whose rule and action
		// list are all null compare equal.
		System.out.println("webOptRuleActions are equal "+wra);

    	return true;
    	
    }
    // Tests woType against each type in turn and returns the matching static name; for example
    // embeddedImgLatency gives imgLatencyOptimizationName. customize falls through to "unknown",
    // and a null woType throws NullPointerException at the first equals call.
    public static String getCiscoPredefinedName(WebOptimizationType woType) {
    	if(woType.equals(WebOptimizationType.bandwidth))
          return bandwidthOptimizationName;
    	else if(woType.equals(WebOptimizationType.embeddedObjLatency))
    		return objLatencyOptimizationName;
    	else if(woType.equals(WebOptimizationType.embeddedImgLatency))
    		return imgLatencyOptimizationName;
    	else if(woType.equals(WebOptimizationType.containerLatency))
    		return containerLatencyOptimizationName;
    	return "unknown";
    }
    // Returns BWLOptimizationName, the fifth predefined name, which no single WebOptimizationType
    // maps to.
    public static String getCiscoPredefinedNameBoth(){
    	return BWLOptimizationName;
    }
    // These names are public, static and not final, so any code may reassign them; both lookups
    // read them at call time and return the current value.
    public static String bandwidthOptimizationName = "cisco_avs_bandwidth";
    public static String objLatencyOptimizationName = "cisco_avs_obj_latency";
    public static String imgLatencyOptimizationName = "cisco_avs_img_latency";
    public static String containerLatencyOptimizationName = "cisco_avs_container_latency";
    public static String BWLOptimizationName = "cisco_avs_bandwidth_and_latency";

}
