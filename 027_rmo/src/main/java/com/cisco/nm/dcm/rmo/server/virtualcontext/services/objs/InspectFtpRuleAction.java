/*
 * Holds one action entry of an FTP inspection policy: a sequence number, a request method, the
 * action to take, two ids, and a useInline flag set next to both a referenced InspectFtpRule and
 * its name. All state lives in plain fields reached through getters and setters, with no checks
 * between them. generateInspectRuleName builds the name for an inline match, and toString prints
 * each field on its own line.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class InspectFtpRuleAction implements ServiceObject
{
	public enum Action {
		maskReply{
			public String toString() {
				return "mask-reply";
			}
		},
		deny{
			public String toString() {
				return "deny";
			}
		};
		
		/**
		 * Compares value, ignoring case, with each constant's toString rather than its Java name,
		 * so "MASK-REPLY" yields maskReply but "maskReply" yields null. Null input or a word with
		 * no match also returns null.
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
	
	protected String ftpInspectRuleId;
	
	protected Integer seqNo;

	public String getFtpInspectRuleId() {
		return ftpInspectRuleId;
	}

	public void setFtpInspectRuleId(String ftpInspectRuleId) {
		this.ftpInspectRuleId = ftpInspectRuleId;
	}

	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}
	
	/**
	 * Starts as false, so an action built without calling setUseInline reports false rather than
	 * null.
	 */
	protected Boolean useInline = false;
	
	protected InspectFtpRule inspectFtpRule;
	
	protected String ftpInspectRuleName;	

	public Boolean getUseInline() {
		return useInline;
	}

	public void setUseInline(Boolean useInline) {
		this.useInline = useInline;
	}

	public InspectFtpRule getInspectFtpRule() {
		return inspectFtpRule;
	}

	public void setInspectFtpRule(InspectFtpRule inspectFtpRule) {
		this.inspectFtpRule = inspectFtpRule;
	}

	public String getFtpInspectRuleName() {
		return ftpInspectRuleName;
	}

	public void setFtpInspectRuleName(String ftpInspectRuleName) {
		this.ftpInspectRuleName = ftpInspectRuleName;
	}
	
	/**
	 * Joins the parts with hyphens and puts the number straight after "inlinematch": ("insp",
	 * "get", "3") gives "insp-get-inlinematch3", and a null number gives "insp-get-inlinematch". A
	 * null inspectName or method shows up as the text "null".
	 */
	public static String generateInspectRuleName(String inspectName, String method, String nextAutoGenNumber) {
		return inspectName + "-" + method + "-" + "inlinematch" + (nextAutoGenNumber == null? "" : nextAutoGenNumber);
	}
	
	protected InspectFtpRule.RequestMethod requestMethod;
	
	protected String ftpInspectActionId;
	
	protected Action action;

	public InspectFtpRule.RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(InspectFtpRule.RequestMethod requestMethod) {
		this.requestMethod = requestMethod;
	}

	public String getFtpInspectActionId() {
		return ftpInspectActionId;
	}

	public void setFtpInspectActionId(String ftpInspectActionId) {
		this.ftpInspectActionId = ftpInspectActionId;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
	public String toString (){
		StringBuffer buf = new StringBuffer();
		buf.append("SeqNo:"+seqNo);
		buf.append("\n");
		buf.append("UseInline:"+useInline);
		buf.append("\n");
		buf.append("FtpInspectRuleName:"+ftpInspectRuleName);
		buf.append("\n");
		buf.append("InspectFtpRule:");
		// A null rule leaves the "InspectFtpRule:" label with nothing after it, while seqNo, the
		// name and the ids print as "null".
		if(this.inspectFtpRule != null)
			buf.append(this.inspectFtpRule.toString());

		buf.append("\n");
		// The request method and the action print as empty text when null, not as "null".
		buf.append("RequestMethod:"+ (requestMethod!=null?requestMethod.toString():""));

		buf.append("\n");
		buf.append("FtpInspectActionId:"+ftpInspectActionId);

		buf.append("\n");
		buf.append("Action:"+(action!=null?action.toString():""));
		buf.append("\n");
		return buf.toString();
	}

}
