/*
 * Describes an HTTP inspection class map: its name, whether its matches combine as match-any or
 * match-all, and an array of InspectHttpRuleMatch entries. The Service annotation declares
 * inspectHttpL7CMName as both the only exposed attribute and the key. equals checks the name, then
 * the match type, then the match array, and hands element comparison to compareRuleMatch and
 * InspectHttpRuleMatch.equals. toString prints the same three parts.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(attributes = {
        "inspectHttpL7CMName" },
		descShort = "",
        keys = { "inspectHttpL7CMName" })

public class InspectHttpRule implements ServiceObject{
	
	// toString gives the short form ("any", "all") and toRMOName the prefixed form ("match-any",
	// "match-all"). Each constant overrides toRMOName, and the shared body falls back to toString.
	static public enum MatchType {
		any{
			public String toString() {
				return "any";
			}
			public String toRMOName(){
				return "match-any";
			}
		},
		all{
			public String toString() {
				return "all";
			}

			public String toRMOName(){
				return "match-all";
			}
		};
		
		public String toRMOName(){
			return this.toString();
		}
	}
	
	// Defaults to any, so a rule built without setMatchType compares and prints as "any".
	private MatchType matchType = MatchType.any;
	
	@Attribute(descShort = "Inspect HTTP Class Map Name", 
            dispName = "", valType=Attribute.ValType.string)
	protected String inspectHttpL7CMName;
	
	public MatchType getMatchType() {
		return matchType;
	}

	public void setMatchType(MatchType matchType) {
		this.matchType = matchType;
	}

	public String getInspectHttpL7CMName() {
		return inspectHttpL7CMName;
	}

	public void setInspectHttpL7CMName(String inspectHttpL7CMName) {
		this.inspectHttpL7CMName = inspectHttpL7CMName;
	}
	
	// ("insp", "2") gives "insp-cm-2", and a null number gives "insp-cm-" with the trailing hyphen
	// kept.
	public static String generateInspectRuleName(String inspectName, String nextAutoGenNumber) {
		return inspectName + "-" + "cm-" + (nextAutoGenNumber == null? "" : nextAutoGenNumber);
	}


	protected InspectHttpRuleMatch[] inspectHttpRuleMatches;

	public InspectHttpRuleMatch[] getInspectHttpRuleMatches() {
		return inspectHttpRuleMatches;
	}

	public void setInspectHttpRuleMatches(
			InspectHttpRuleMatch[] inspectHttpRuleMatches) {
		this.inspectHttpRuleMatches = inspectHttpRuleMatches;
	}
	
	public boolean equals(Object obj) {
		
		if (!(obj instanceof InspectHttpRule))
			return false;
		
		InspectHttpRule httpr = (InspectHttpRule) obj;
		
		// Both names must be null, or equal when case is ignored, so "Web" and "WEB" pass this
		// step.
		if (this.inspectHttpL7CMName != null && httpr.getInspectHttpL7CMName() == null)
			return false;
		if (this.inspectHttpL7CMName == null && httpr.getInspectHttpL7CMName() != null)
			return false;
		if (this.inspectHttpL7CMName != null && !this.inspectHttpL7CMName.equalsIgnoreCase(httpr.getInspectHttpL7CMName()))
			return false;
		
		// The match type is compared only when this side has one; a null here skips the check
		// whatever the other side holds.
		if (this.matchType != null && this.matchType != httpr.getMatchType()){
			return false;
		}
		
		// compare InspectHttpRuleMatch[]
		if (this.inspectHttpRuleMatches != null && httpr.getInspectHttpRuleMatches() == null)
			return false;

		if (this.inspectHttpRuleMatches == null && httpr.getInspectHttpRuleMatches() != null)
			return false;

		if (this.inspectHttpRuleMatches != null && httpr.getInspectHttpRuleMatches() != null
				&&!compareRuleMatch(this.inspectHttpRuleMatches, httpr.getInspectHttpRuleMatches()))
			return false;
		

		return true;
	}
	
	// The lengths must be equal, then every element of matches1 must equal some element of
	// matches2, found by scanning all of it. Order is ignored, so [a, b] against [b, a] passes.
	private boolean compareRuleMatch(InspectHttpRuleMatch[] matches1, InspectHttpRuleMatch [] matches2)
	{
		if (matches1.length != matches2.length)
			return false;
		
		boolean found;
		for (int i=0; i<matches1.length; i++){
			found = false;
			for (int j=0; j<matches2.length; j++){
				if (matches1[i].equals(matches2[j]))
					found = true;
			}
			if (!found)
				return false;
		}
		return true;
	}
	
	public String toString (){
		StringBuffer buf = new StringBuffer();
		// A null match type prints "error" instead of throwing. No newline separates it from the
		// name that follows.
		buf.append("MatchType:"+(matchType!=null? matchType.toString(): "error"));
		buf.append("InspectHttpL7CMName:"+inspectHttpL7CMName);
		buf.append("\n");
		buf.append("InspectHttpRuleMatches:");
		buf.append("\n");

		// Null entries are skipped but keep their index, so the printed "(i)" numbers can have
		// gaps.
		if(inspectHttpRuleMatches!=null){
			buf.append("numOfMatches:"+inspectHttpRuleMatches.length);
			buf.append("\n");
			for(int i=0;i<inspectHttpRuleMatches.length;i++){
				if(inspectHttpRuleMatches[i]!=null){
					buf.append("   ("+i+")");
					buf.append(inspectHttpRuleMatches[i].toString());
					buf.append("\n");
				}
			}
		}
		buf.append("\n");
		return buf.toString();
	}
	
	// Prints "name:match-any" and then "name:match-all".
	public static void main(String[] args){
		System.out.println("name:"+MatchType.any.toRMOName());
		System.out.println("name:"+MatchType.all.toRMOName());
	}
}
