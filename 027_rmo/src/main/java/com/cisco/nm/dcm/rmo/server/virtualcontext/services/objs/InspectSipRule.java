/*
 * Describes a SIP inspection class map: its name, a match-any or match-all mode, and an array of
 * InspectSipRuleMatch entries. inspectSipL7CMName is declared as the Service attribute and as the
 * key. equals compares the name ignoring case, then compares the match arrays in both directions
 * through compareRuleMatch; the match type takes no part in it. hashCode folds the case of each
 * character so that it agrees with the name comparison.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(attributes = {
        "inspectSipL7CMName" },
		descShort = "",
        keys = { "inspectSipL7CMName" })

public class InspectSipRule implements ServiceObject{
	
	// toString gives "any" or "all", and toRMOName gives "match-any" or "match-all". Both
	// constants override toRMOName, and the shared body returns toString.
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
	
	// Defaults to any, so a rule built without setMatchType prints as "any".
	private MatchType matchType = MatchType.any;	
		
	@Attribute(descShort = "Inspect SIP Class Map Name", 
            dispName = "", valType=Attribute.ValType.string)
	protected String inspectSipL7CMName;
	
	public MatchType getMatchType() {
		return matchType;
	}

	public void setMatchType(MatchType matchType) {
		this.matchType = matchType;
	}

	public String getInspectSipL7CMName() {
		return inspectSipL7CMName;
	}

	public void setInspectSipL7CMName(String inspectSipL7CMName) {
		this.inspectSipL7CMName = inspectSipL7CMName;
	}
	
	// ("insp", "4") gives "insp-cm-4", and a null number leaves "insp-cm-".
	public static String generateInspectRuleName(String inspectName, String nextAutoGenNumber) {
		return inspectName + "-" + "cm-" + (nextAutoGenNumber == null? "" : nextAutoGenNumber);
	}


	protected InspectSipRuleMatch[] inspectSipRuleMatches;

	public InspectSipRuleMatch[] getInspectSipRuleMatches() {
		return inspectSipRuleMatches;
	}

	public void setInspectSipRuleMatches(
			InspectSipRuleMatch[] inspectSipRuleMatches) {
		this.inspectSipRuleMatches = inspectSipRuleMatches;
	}
	
	public boolean equals(Object obj) {
		
		if (!(obj instanceof InspectSipRule))
			return false;
		
		InspectSipRule sipr = (InspectSipRule) obj;				
		
		// Names are compared ignoring case, so "Sip1" equals "SIP1". Equality depends on the name
		// and the matches only, not on the match type.
		if (!this.inspectSipL7CMName.equalsIgnoreCase(sipr.getInspectSipL7CMName()))
			return false;
		
		// compare InspectSipRuleMatch[]
		if (this.inspectSipRuleMatches != null && sipr.getInspectSipRuleMatches() == null)
			return false;

		if (this.inspectSipRuleMatches == null && sipr.getInspectSipRuleMatches() != null)
			return false;

		if (this.inspectSipRuleMatches != null && sipr.getInspectSipRuleMatches() != null
				&&!compareRuleMatch(this.inspectSipRuleMatches, sipr.getInspectSipRuleMatches()))
			return false;
		

		return true;
	}
	
	// Same-length check, then each element of matches1 must equal some element of matches2, and vice versa.
	// Multiplicity is not checked, and a null element in matches1 throws.
	private boolean compareRuleMatch(InspectSipRuleMatch[] matches1, InspectSipRuleMatch [] matches2)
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
		for (int i=0; i<matches2.length; i++){
			found = false;
			for (int j=0; j<matches1.length; j++){
				if (matches1[j].equals(matches2[i]))
					found = true;
			}
			if (!found)
				return false;
		}
		return true;
	}

	// Works like String.hashCode over case-folded characters, so names that equalsIgnoreCase
	// treats as equal hash alike. For example, "Ab" and "AB" both fold to 'a','b', giving 31*97+98
	// = 3105. A null name hashes to 0, and the matches are not included.
	public int hashCode() {
		int h = 0;
		if (inspectSipL7CMName != null)
			for (int i = 0; i < inspectSipL7CMName.length(); i++)
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(inspectSipL7CMName.charAt(i)));
		return h;
	}
	
	public String toString (){
		StringBuffer buf = new StringBuffer();
		buf.append("\tMatchType:"+matchType.toString());
		buf.append("\tInspectSipL7CMName:"+inspectSipL7CMName);
		buf.append("\n");
		buf.append("InspectSipRuleMatches:");
		buf.append("\n");

		// Null entries are skipped but keep their index in the "(i)" prefix, so the printed
		// numbers can have gaps.
		if(inspectSipRuleMatches!=null){
			buf.append("\tnumOfMatches:"+inspectSipRuleMatches.length);
			buf.append("\n");
			for(int i=0;i<inspectSipRuleMatches.length;i++){
				if(inspectSipRuleMatches[i]!=null){
					buf.append("   ("+i+")");
					buf.append(inspectSipRuleMatches[i].toString());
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
