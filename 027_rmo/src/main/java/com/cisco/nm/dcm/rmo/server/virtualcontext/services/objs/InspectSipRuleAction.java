/*
 * Holds one action entry of a SIP inspection policy: a sequence number, a permit, drop or reset
 * action, a logging flag, two ids, and a useInline flag set next to a referenced InspectSipRule
 * with its name and a single inline InspectSipRuleMatch. hashCode mixes only useInline, action and
 * logging, and equals checks all three, so equal objects hash alike. toString uses useInline to
 * choose between printing the referenced rule and printing the inline match with its action id.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class InspectSipRuleAction implements ServiceObject
{
	public enum Action {
		permit{
			public String toString() {
				return "permit";
			}
		},
		drop{
			public String toString() {
				return "drop";
			}
		},
		reset{
			public String toString() {
				return "reset";
			}
		};
		
		/**
		 * Looks up the constant by display string, ignoring case, so "Drop" yields drop. Null or
		 * an unknown word yields null.
		 */
		public static Action toAction(String value) {
			if (value == null)
				return null;
			
			for (Action a : Action.values()){
				if (a.toString().equalsIgnoreCase(value))
					return a;
			}
			
			return null;
		}
	}
	
	protected String sipInspectRuleId;	

	public String getSipInspectRuleId() {
		return sipInspectRuleId;
	}

	public void setSipInspectRuleId(String sipInspectRuleId) {
		this.sipInspectRuleId = sipInspectRuleId;
	}

	protected Integer seqNo;

	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}
	
	/**
	 * A new Boolean holding false. equals compares it with Boolean.equals, so object identity does
	 * not matter.
	 */
	protected Boolean useInline = new Boolean(false);
	
	protected InspectSipRule inspectSipRule;
	
	protected String sipInspectRuleName;

	public Boolean getUseInline() {
		return useInline;
	}

	public void setUseInline(Boolean useInline) {
		this.useInline = useInline;
	}

	public InspectSipRule getInspectSipRule() {
		return inspectSipRule;
	}

	public void setInspectSipRule(InspectSipRule inspectSipRule) {
		this.inspectSipRule = inspectSipRule;
	}

	public String getSipInspectRuleName() {
		return sipInspectRuleName;
	}

	public void setSipInspectRuleName(String sipInspectRuleName) {
		this.sipInspectRuleName = sipInspectRuleName;
	}
	
	/**
	 * ("insp", "uri", "2") gives "insp-uri-inlinematch2", and a null number drops the suffix.
	 */
	public static String generateInspectRuleName(String inspectName, String matchConditionTypeName, String nextAutoGenNumber) {
		return inspectName + "-" + matchConditionTypeName + "-" + "inlinematch" + (nextAutoGenNumber == null? "" : nextAutoGenNumber);
	}
	

	protected InspectSipRuleMatch ruleMatch;

	protected String sipInspectActionId;

	protected Action action;

	public InspectSipRuleMatch getInspectSipRuleMatch() {
		return ruleMatch;
	}

	public void setInspectSipRuleMatch(InspectSipRuleMatch ruleMatch) {
		this.ruleMatch = ruleMatch;
	}
	
	public String getSipInspectActionId() {
		return sipInspectActionId;
	}

	public void setSipInspectActionId(String sipInspectActionId) {
		this.sipInspectActionId = sipInspectActionId;
	}
	
	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
	
	/**
	 * Defaults to false. equals requires both sides to have the same value, and hashCode includes
	 * it.
	 */
	protected Boolean logging = false;

	public Boolean getLogging() {
		return logging;
	}

	public void setLogging(Boolean logging) {
		this.logging = logging;
	}
	
	/**
	 * Compares useInline, action, ruleMatch, inspectSipRule and logging. seqNo, the ids and the
	 * name are ignored. hashCode uses useInline, action and logging.
	 */
	public boolean equals (Object obj){
		if (!(obj instanceof InspectSipRuleAction))
			return false;
		
		InspectSipRuleAction sipra = (InspectSipRuleAction) obj;
		
		// Handles null on either side: two nulls match, null against a value fails, and otherwise
		// Boolean.equals decides.
		if (this.useInline == null ? sipra.getUseInline() != null : !this.useInline.equals(sipra.getUseInline()))
			return false;
		
		// Enum constants are compared by identity, which also counts two null actions as equal.
		if (this.action != sipra.getAction())
			return false;
		
		// compare InspectSipRuleMatch
		if (this.ruleMatch != null && sipra.getInspectSipRuleMatch() == null)
			return false;
		
		if (this.ruleMatch == null && sipra.getInspectSipRuleMatch() != null)
			return false;
		
		if (this.ruleMatch != null && sipra.getInspectSipRuleMatch() != null
				&& !this.ruleMatch.equals(sipra.getInspectSipRuleMatch()))
			return false;
		
		// compare inspectSipRule
		if (this.inspectSipRule != null && sipra.getInspectSipRule() == null)
			return false;

		if (this.inspectSipRule == null && sipra.getInspectSipRule() != null)
			return false;

		// Calls InspectSipRule.equals, which compares the class-map name ignoring case and the
		// match arrays in both directions.
		if (this.inspectSipRule != null && sipra.getInspectSipRule() != null
				&&!this.inspectSipRule.equals(sipra.getInspectSipRule()))
			return false;
		
		//compare logging
		if (!this.logging.equals(sipra.getLogging()))
			return false;

		return true;
	}
	
	/**
	 * Combines the three fields with multiplier 31 and counts a null field as 0. For example,
	 * useInline false (hash 1237), a null action and logging false give (1237*31+0)*31+1237 =
	 * 1189994.
	 */
	public int hashCode (){
		int result = (useInline == null ? 0 : useInline.hashCode());
		result = 31 * result + (action == null ? 0 : action.hashCode());
		result = 31 * result + (logging == null ? 0 : logging.hashCode());
		return result;
	}
	
	public String toString (){
		StringBuffer buf = new StringBuffer();
		buf.append("\tSeqNo:"+seqNo);
		buf.append("\n");
		buf.append("\tUseInline:"+useInline);
		buf.append("\n");
		buf.append("\tSipInspectRuleName:"+sipInspectRuleName);
		buf.append("\n");
		// When useInline is false, the referenced rule is printed; when it is true, the inline
		// match and the action id are printed instead. Unboxing the flag here requires useInline
		// to be non-null.
		if(!useInline){
			buf.append("\tInspectSipRule:");
			if(this.inspectSipRule != null)
				buf.append(this.inspectSipRule.toString());
			buf.append("\n");
		}
		else{
			buf.append("\tRuleMatch:"+(ruleMatch!=null?ruleMatch.toString():""));
			buf.append("\n ");
			buf.append("\t\tSipInspectActionId:"+sipInspectActionId);
			buf.append("\n");
		}
		
		// The action is printed in both branches, as empty text when it is null.
		buf.append("\tAction:"+(action!=null?action.toString():""));
		buf.append("\n");		
		return buf.toString();
	}

}
