/*
 * Holds one FTP inspection rule: its inspectFtpL7CMName and the tuples that carry request methods.
 * Inspect.convertToBlockedFtpRequestMethods reads these tuples to collect blocked commands.
 * RequestMethod lists the FTP commands a rule can name, each printing its own name.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class InspectFtpRule implements ServiceObject {
	
	/**
	 * getAllowAction gives deny for every command except syst, whose override gives maskReply.
	 */
	public enum RequestMethod {
		appe { public String toString() {return "appe";} },
		cdup { public String toString() {return "cdup";} },
		dele { public String toString() {return "dele";} },
		get { public String toString() {return "get";} },
		help { public String toString() {return "help";} },
		mkd { public String toString() {return "mkd";} },
		put { public String toString() {return "put";} },
		rmd { public String toString() {return "rmd";} },
		rnfr { public String toString() {return "rnfr";} },
		rnto { public String toString() {return "rnto";} },
		site { public String toString() {return "site";} },
		stou { public String toString() {return "stou";} },
		syst { public String toString() {return "syst";}
			public InspectFtpRuleAction.Action getAllowAction() {
				return InspectFtpRuleAction.Action.maskReply;
			}},
			;
		
		public InspectFtpRuleAction.Action getAllowAction() {
			return InspectFtpRuleAction.Action.deny;
		}
	}
	

	
	protected String inspectFtpL7CMName = null;
	
	public String getInspectFtpL7CMName() {
		return inspectFtpL7CMName;
	}
	public void setInspectFtpL7CMName(String inspectFtpL7CMName) {
		this.inspectFtpL7CMName = inspectFtpL7CMName;
	}
	/**
	 * Appends "-cm-" and the number to the inspect name, so "vs1-ftp" with "3" gives
	 * "vs1-ftp-cm-3". A null number leaves the name ending in "-cm-".
	 */
	public static String generateInspectRuleName(String inspectName, String nextAutoGenNumber) {
		return inspectName+"-"+"cm-"+ ((nextAutoGenNumber!=null)?nextAutoGenNumber:"");
	}
	
	
 
	protected InspectFtpRuleTuple[] inspectFtpRuleTuples = null;

	public InspectFtpRuleTuple[] getInspectFtpRuleTuples() {
		return inspectFtpRuleTuples;
	}
	public void setInspectFtpRuleTuples(
			InspectFtpRuleTuple[] inspectFtpRuleTuples) {
		this.inspectFtpRuleTuples = inspectFtpRuleTuples;
	}
	
	/**
	 * Tuples are appended back to back with no separator, and null entries are skipped.
	 */
	public String toString(){
		StringBuffer buf =new StringBuffer();
		buf.append("InspectFtpL7CMName:"+inspectFtpL7CMName);
		buf.append("\n");
		buf.append("InspectFtpRuleTuples:");
		if (null!=inspectFtpRuleTuples) {
			for(int i=0; i<inspectFtpRuleTuples.length; i++) {
				if (null!=inspectFtpRuleTuples[i])
					buf.append(inspectFtpRuleTuples[i].toString());
			}
		}
		buf.append("\n");
		return buf.toString();
	}	
}
