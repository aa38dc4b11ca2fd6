/*
 * Holds the web optimization settings of one virtual server, keyed by vsname: a policy map name,
 * an array of rule actions and the flags isEZ, isBandwidth and isLatency. Static factories turn a
 * WebOptimizationType into a new Rule with a URL match string and a new Actionlist with delta and
 * flashforward settings. Separate Both variants handle the combined case, and each call returns
 * new objects. addServiceObject gathers further service objects into a list created on first use.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.LinkedList;
import java.util.List;

@ServiceObject.Service(
descShort = "",
keys = { "vsname" }, 
attributes = {"optPolicyMapName", "vsname", "isEZ", "webOptRuleActionList", "isBandwidth", "isLatency"})
public class WebOptimization implements ServiceObject {

	public void setVsname(String name) {
		this.vsname = name;		
	}

	public String getVsname() {
		return vsname;
	}
	@ServiceObject.Attribute(  dispName = "Name", descShort = "The name of the Virtual Server.", valType = ServiceObject.Attribute.ValType.string)
    private String vsname;
	
	
	@ServiceObject.Attribute(  dispName = "Name", descShort = "The name of the Virtual Server.", valType = ServiceObject.Attribute.ValType.string)
    private String optPolicyMapName;
	
	
	// Null until set; the setter keeps the caller's array, so later changes to that array show
	// here.
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.serviceObject, descShort = "", dispName = "")
	private WebOptRuleAction[] webOptRuleActionList;
	
	public String getOptPolicyMapName() {
		return optPolicyMapName;
	}

	public void setOptPolicyMapName(String optPolicyMapName) {
		this.optPolicyMapName = optPolicyMapName;
	}

	public WebOptRuleAction[] getWebOptRuleActionList() {
		return webOptRuleActionList;
	}

	public void setWebOptRuleActionList(WebOptRuleAction[] webOptRuleActionList) {
		this.webOptRuleActionList = webOptRuleActionList;
	}
	
	
	// No initializer, so it stays null until set.
	@ServiceObject.Attribute(  dispName = "Is Delta", descShort = "enable delta", valType = ServiceObject.Attribute.ValType.bool)
	private Boolean isEZ;
	
	public Boolean getIsEZ() {
		return isEZ;
	}

	public void setIsEZ(Boolean isEZ) {
		this.isEZ = isEZ;
	}

	public static int noOfCustoms = 4;
	
	// A new instance starts with bandwidth off and, from isLatency's initializer, latency on.
	@ServiceObject.Attribute(  dispName = "isBandwidth", descShort = "isBandwidth", valType = ServiceObject.Attribute.ValType.bool)	
	private Boolean isBandwidth = Boolean.FALSE;
	
	public Boolean getIsBandwidth() {
		return isBandwidth;
	}

	public void setIsBandwidth(Boolean isBandwidth) {
		this.isBandwidth= isBandwidth;
	}

	public static int noOfLatency = 3;


	
	@ServiceObject.Attribute(  dispName = "Is Delta", descShort = "enable delta", valType = ServiceObject.Attribute.ValType.bool)
	private Boolean isLatency = Boolean.TRUE;
	
	public Boolean getIsLatency() {
		return isLatency;
	}

	public void setIsLatency(Boolean delta) {
		this.isLatency =delta;
	}
	public static String httpPmapName = "cisco_avs_parametermap" ;
	public static int both = 3;
	// Created by the first addServiceObject call, so getContainedObjectList returns null before
	// then and afterwards the live list, which callers can change.
	private List<ServiceObject> containedObject=null;

    public List<ServiceObject> getContainedObjectList() {
        return containedObject;
    }

    public void addServiceObject(ServiceObject so){
    	if(containedObject == null)
    		containedObject = new LinkedList<ServiceObject>();
    	containedObject.add(so);
    }
    
    // Builds a new Rule on each call. Object and image latency match lists of URL suffixes joined
    // by "or", while bandwidth and container latency both match any URL with url:=.*. customize
    // returns null, and a null wotype throws NullPointerException. The printed name is whatever a
    // new Rule holds, since none is set.
    public static Rule getOptRule(WebOptRuleAction.WebOptimizationType wotype){
    	if(wotype.equals(WebOptRuleAction.WebOptimizationType.embeddedObjLatency))
    	{	Rule rff = new Rule();
    		// The first literal ends in "or " so the two parts join into one unbroken or-list.
    		rff.setMatchString("url:=.*gif or url:=.*css or url:=.*js or url:=.*class or url:=.*jar or url:=.*cab or url:=.*txt or " +
    				"url:=.*ps or url:=.*vbs or url:=.*xsl or url:=.*xml or url:=.*pdf or url:=.*swf");
    		System.out.println("Creating Rule: "+ rff.getName());
            System.out.println("MATCH STRING: " + rff.getMatchString());
            return rff;
         }
    	if(wotype.equals(WebOptRuleAction.WebOptimizationType.embeddedImgLatency))
    	{	Rule rff = new Rule();
    		rff.setMatchString("url:=.*jpg or url:=.*jpeg or url:=.*jpe or url:=.*png");
    		System.out.println("Creating Rule: "+ rff.getName());
            System.out.println("MATCH STRING: " + rff.getMatchString());
            return rff;
        }
    	if(wotype.equals(WebOptRuleAction.WebOptimizationType.bandwidth))
    	{	Rule rff = new Rule();
    		rff.setMatchString("url:=.*");
    		System.out.println("Creating Rule: "+ rff.getName());
            System.out.println("MATCH STRING: " + rff.getMatchString());
            return rff;
        }
    	if(wotype.equals(WebOptRuleAction.WebOptimizationType.containerLatency))
    	{	Rule rff = new Rule();
    		rff.setMatchString("url:=.*");
    		System.out.println("Creating Rule: "+ rff.getName());
            System.out.println("MATCH STRING: " + rff.getMatchString());
            return rff;
        }
    	return null;
    }
    // Uses the same match string as the bandwidth and container-latency rules, so the combined
    // case also matches every URL.
    public static Rule getOptRuleBoth(){
    	Rule rff = new Rule();
		rff.setMatchString("url:=.*");
		System.out.println("Creating Rule: "+ rff.getName());
        System.out.println("MATCH STRING: " + rff.getMatchString());
        return rff;   
    }

    // Object and image latency get delta off with flashforwardobject, bandwidth gets delta on
    // only, and container latency gets flashforward only, with delta left as a new Actionlist has
    // it. customize returns null, and a null wotype throws NullPointerException.
    public static Actionlist getOptActionlist(WebOptRuleAction.WebOptimizationType wotype){
    	if(wotype.equals(WebOptRuleAction.WebOptimizationType.embeddedObjLatency))
    	{	Actionlist aff = new Actionlist();
    		aff.setDelta(false);
    		aff.setFlashforward(Actionlist.FFType.flashforwardobject);
            return aff;
         }
    	else if(wotype.equals(WebOptRuleAction.WebOptimizationType.embeddedImgLatency))
    	{	Actionlist aff = new Actionlist();
    		aff.setDelta(false);
    		aff.setFlashforward(Actionlist.FFType.flashforwardobject);
            return aff;
        }
    	else if(wotype.equals(WebOptRuleAction.WebOptimizationType.bandwidth))
    	{	Actionlist aff = new Actionlist();
    		aff.setDelta(true);
            return aff;
        }
    	else if(wotype.equals(WebOptRuleAction.WebOptimizationType.containerLatency))
    	{	Actionlist aff = new Actionlist();
    		aff.setFlashforward(Actionlist.FFType.flashforward);
            return aff;
        }
    	return null;
    }
    
    // Combines the bandwidth setting (delta on) with the container-latency one (flashforward), so
    // one Actionlist covers both.
    public static Actionlist getOptActionlistBoth(){
    	Actionlist aff = new Actionlist();
        aff.setDelta(true);
        aff.setFlashforward(Actionlist.FFType.flashforward);
        return aff;
    }
    
}
