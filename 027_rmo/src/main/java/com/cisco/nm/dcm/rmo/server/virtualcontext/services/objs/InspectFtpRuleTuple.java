/*
 * Pairs a sequence number with an FTP request method as a plain value holder, which toString
 * renders as "seqNo:method".
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class InspectFtpRuleTuple implements ServiceObject{
	protected Integer seqNo;
	
	protected InspectFtpRule.RequestMethod requestMethod;

	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}

	public InspectFtpRule.RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(InspectFtpRule.RequestMethod requestMethod) {
		this.requestMethod = requestMethod;
	}

	public String toString (){
		StringBuffer buf = new StringBuffer();
		// A null seqNo prints "<no seqno>" and a null method prints nothing, so an empty tuple
		// renders as "<no seqno>:".
		buf.append((seqNo!=null?seqNo.toString():"<no seqno>") + ":" + (requestMethod!=null?requestMethod.toString():""));
		return buf.toString();
	}
	
}
