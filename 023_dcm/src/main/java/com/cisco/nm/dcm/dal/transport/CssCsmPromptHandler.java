/*
 * Answers the prompts of one interactive device command. Output accumulates across handle calls,
 * and a "[y/n]:" confirmation gets "n" plus a newline. A trailing "#" prompt marks the handler
 * done and triggers a scan of the output for an error marker. If "%%" or "% " is found, the text
 * from the marker to the line end is logged and thrown with the command; otherwise an empty action
 * is returned.
 */
package com.cisco.nm.dcm.dal.transport;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.util.Log;

public class CssCsmPromptHandler extends PromptHandler {

	String _expectStr = "[y/n]:";

	String _cmd;

	private boolean _done = false;

        private String buf="";

	private LogWrapper log;

	public CssCsmPromptHandler(String cmd) {
		_cmd = cmd;
	}

	public PromptHandlerAction handle(String in) throws Exception {

		Log.println(in+" IN");
		// buf is never cleared, so every check sees all output received so far.
		buf = buf+in;
		if(buf.trim().endsWith(_expectStr)){
			                _done = false;

			PromptHandlerAction action = new PromptHandlerAction("n");
			action._sendNewline = true;
			return action;
		} else if(buf.trim().endsWith("#")){
			_done=true;
			            int cssindex = buf.indexOf("%%");
        		    int csmindex = buf.indexOf("% ");
			int errorindex = -1;
			    // "%%" takes precedence over "% " even when "% " appears earlier in buf.
			    if (cssindex != -1) {
				errorindex = cssindex;
			} else if(csmindex != -1) {
				errorindex = csmindex;
			}
			    if(errorindex != -1) {
				int startindex = errorindex;
				int endindex = buf.indexOf("\n",startindex);
				String errorstr="";
				if(endindex<0) {
					// Offsets come from the untrimmed buf and are applied to that same buf, so
					// leading whitespace does not shift the cut.
					errorstr = buf.substring(startindex);
				} else { 
					// endindex-1 also drops the character before the newline, e.g. the "\r" of a
					// "\r\n" line end.
					errorstr = (buf.substring(startindex,endindex-1));
				} 
				Log.println("Error string is:"+ errorstr.trim());
				Log.println("\nOffending command:"+ _cmd +"\nReason:"+errorstr.trim());
				throw new Exception("\nOffending command:"+ _cmd +"\nReason:"+errorstr.trim());
			}
			PromptHandlerAction action = new PromptHandlerAction("");
			
			return action;
			
		}
		// Null while neither the confirmation nor the "#" prompt has arrived yet.
		return null;
	}

	public boolean done() throws Exception {
		return _done;
	}

	public boolean isStrictParse() {
		return false;

	}

}
