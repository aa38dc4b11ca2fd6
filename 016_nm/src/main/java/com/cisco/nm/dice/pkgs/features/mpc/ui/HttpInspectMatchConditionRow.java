/*
 * Wraps one match condition as a grid row without children and formats the cell text that the HTTP
 * inspection label renderer requests. The max-length and URL text methods cast the condition to
 * the subclass for that type, so each may be called only for a condition of that type. The
 * renderer ensures this by checking _type before each call.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_HTTP_Appl_Inspection_url;
import com.jidesoft.grid.AbstractRow;

/** A row that represents a Match Condition entry.
 * The class reflects the MatchCondition describing the attributes of a traffic classification.
 * The parent of this is a class map row or a policy row.
 */
public class HttpInspectMatchConditionRow extends AbstractRow {

	public HttpInspectMatchConditionRow(Device device, MatchCondition matchCondition) {
		_device = device;
		_matchCondition = matchCondition;
	}
	                
	public Object getValueAt(int columnIndex) {
		return this;	
	}
	
	/**
	 * Returns null; the label renderer passes it to setText, which leaves the cell empty.
	 */
	public String getHeaderNameValueText() {
		return null;
	}
	
	public String getHeaderMaxLengthText() {
		// Example: a max length of 1024 gives Max Length=1024; a null _maxLength throws at
		// toString.
		MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength mc_maxlength = (MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength) _matchCondition;
		Integer len = mc_maxlength._maxLength;
		StringBuffer length = new StringBuffer("Max Length=").append(len.toString());
		return length.toString();
	}

	public String getURLText() {
		MatchCondition_L7_HTTP_Appl_Inspection_url matchCondition_L7_HTTP_Appl_Inspection_url = (MatchCondition_L7_HTTP_Appl_Inspection_url) _matchCondition; 
		String urlExpression = matchCondition_L7_HTTP_Appl_Inspection_url._urlExpr; 
		// A null expression is appended as the text null, giving url=null.
		StringBuffer url = new StringBuffer("url=").append(urlExpression);
		return url.toString ();
	}
	
	public String getPortMisUseText() {
		return null;
	}

	public String getRFCMethodText() {
		return null;
	}
 
	public String getTransferEncodingText() {
		return null;
	}
	
	public String getContentText() {
		return null;
	}
	
	Device _device;
	MatchCondition _matchCondition;
}
