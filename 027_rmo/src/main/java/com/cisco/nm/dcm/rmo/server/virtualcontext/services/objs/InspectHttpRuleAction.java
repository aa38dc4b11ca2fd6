/*
 * Holds one action entry of an HTTP inspection policy: a sequence number, a permit or reset
 * action, two ids, and a useInline flag set next to both a referenced InspectHttpRule with its
 * name and a single inline InspectHttpRuleMatch. equals compares the flag, the action, the inline
 * match and the referenced rule, handing the last two to InspectHttpRuleMatch.equals and
 * InspectHttpRule.equals. seqNo, the ids and the name take no part in equality. toString prints
 * each field on its own line.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class InspectHttpRuleAction implements ServiceObject
{
	public enum Action {
		permit{
			public String toString() {
				return "permit";
			}
		},
		reset{
			public String toString() {
				return "reset";
			}
		};
		
		/**
		 * Looks up the constant by display string, ignoring case, so "RESET" yields reset. Null or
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
	
	protected String httpInspectRuleId;	

	public String getHttpInspectRuleId() {
		return httpInspectRuleId;
	}

	public void setHttpInspectRuleId(String httpInspectRuleId) {
		this.httpInspectRuleId = httpInspectRuleId;
	}

	protected Integer seqNo;

	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}
	
	/**
	 * A new Boolean holding false rather than the shared Boolean.FALSE. equals compares it with
	 * Boolean.equals, so object identity does not matter.
	 */
	protected Boolean useInline = new Boolean(false);
	
	protected InspectHttpRule inspectHttpRule;
	
	protected String httpInspectRuleName;

	public Boolean getUseInline() {
		return useInline;
	}

	public void setUseInline(Boolean useInline) {
		this.useInline = useInline;
	}

	public InspectHttpRule getInspectHttpRule() {
		return inspectHttpRule;
	}

	public void setInspectHttpRule(InspectHttpRule inspectHttpRule) {
		this.inspectHttpRule = inspectHttpRule;
	}

	public String getHttpInspectRuleName() {
		return httpInspectRuleName;
	}

	public void setHttpInspectRuleName(String httpInspectRuleName) {
		this.httpInspectRuleName = httpInspectRuleName;
	}
	
	/**
	 * ("insp", "url", "1") gives "insp-url-inlinematch1", and a null number drops the suffix,
	 * giving "insp-url-inlinematch".
	 */
	public static String generateInspectRuleName(String inspectName, String matchConditionTypeName, String nextAutoGenNumber) {
		return inspectName + "-" + matchConditionTypeName + "-" + "inlinematch" + (nextAutoGenNumber == null? "" : nextAutoGenNumber);
	}
	

	/**
	 * The inline match; its getter and setter use the longer name InspectHttpRuleMatch, and equals
	 * reaches the other object's value through that getter.
	 */
	protected InspectHttpRuleMatch ruleMatch;
	
	public InspectHttpRuleMatch getInspectHttpRuleMatch() {
		return ruleMatch;
	}

	public void setInspectHttpRuleMatch(InspectHttpRuleMatch ruleMatch) {
		this.ruleMatch = ruleMatch;
	}
	
	protected String httpInspectActionId;

	
	public String getHttpInspectActionId() {
		return httpInspectActionId;
	}

	public void setHttpInspectActionId(String httpInspectActionId) {
		this.httpInspectActionId = httpInspectActionId;
	}
	

	protected Action action;

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
	
	public boolean equals (Object obj){
		if (!(obj instanceof InspectHttpRuleAction))
			return false;
		
		InspectHttpRuleAction httpra = (InspectHttpRuleAction) obj;
		
		// Handles null on either side: two nulls match, null against a value fails, and otherwise
		// Boolean.equals decides.
		if (this.useInline == null ? httpra.getUseInline() != null : !this.useInline.equals(httpra.getUseInline()))
			return false;
		
		// Identity comparison is enough for enum constants, and it also counts two null actions as
		// equal.
		if (this.action != httpra.getAction())
			return false;
		
		// compare InspectHttpRuleMatch
		if (this.ruleMatch != null && httpra.getInspectHttpRuleMatch() == null)
			return false;
		
		if (this.ruleMatch == null && httpra.getInspectHttpRuleMatch() != null)
			return false;
		
		if (this.ruleMatch != null && httpra.getInspectHttpRuleMatch() != null
				&& !this.ruleMatch.equals(httpra.getInspectHttpRuleMatch()))
			return false;
		
		// compare inspectHttpRule
		if (this.inspectHttpRule != null && httpra.getInspectHttpRule() == null)
			return false;

		if (this.inspectHttpRule == null && httpra.getInspectHttpRule() != null)
			return false;

		// Calls InspectHttpRule.equals, which checks the class-map name ignoring case, then the
		// match type, then the matches.
		if (this.inspectHttpRule != null && httpra.getInspectHttpRule() != null
				&&!this.inspectHttpRule.equals(httpra.getInspectHttpRule()))
			return false;
		

		return true;
	}
	
	public String toString (){
		StringBuffer buf = new StringBuffer();
		buf.append("SeqNo:"+seqNo);
		buf.append("\n");
		buf.append("UseInline:"+useInline);
		buf.append("\n");
		buf.append("HttpInspectRuleName:"+httpInspectRuleName);
		buf.append("\n");
		buf.append("InspectHttpRule:");
		// A null rule leaves the label empty; ruleMatch and action also print as empty text rather
		// than "null".
		if(this.inspectHttpRule != null)
			buf.append(this.inspectHttpRule.toString());
		buf.append("\n");
		buf.append("RuleMatch:"+(ruleMatch!=null?ruleMatch.toString():""));
		buf.append("\n");
		buf.append("HttpInspectActionId:"+httpInspectActionId);
		buf.append("\n");
		buf.append("Action:"+(action!=null?action.toString():""));
		buf.append("\n");		
		return buf.toString();
	}

}
