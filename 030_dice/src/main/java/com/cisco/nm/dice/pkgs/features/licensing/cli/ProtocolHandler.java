/*
 * Answers prompts in an interactive CLI exchange. Each call to handle appends the new chunk to buf
 * and tests the end of all text received so far against known prompt endings in a fixed order. It
 * returns an action holding the reply, or null when no prompt matches. The username and password
 * are each sent once, and later matches of those prompts get an empty reply. A trailing # marks
 * the exchange finished, which done then reports.
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.SessionWriter;
import com.cisco.nm.util.Log;

public class ProtocolHandler extends PromptHandler
{
	private boolean _done;
	private java.lang.String buf = "";
	String _username="";
	private boolean doneusername = false;
	private boolean donepasswd = false;
	String _passwd="";
	String _sourceFile="";

	public ProtocolHandler(String source,String username, String password)
	{
		super();
		_username=username;
		_passwd = password;
		_sourceFile = source;
	}

	/*
	 (non-Javadoc)
	 @see com.cisco.nm.lib.cmdsvc.PromptHandler#handle(java.lang.String)
	 */
	public PromptHandlerAction handle(String in) throws Exception
	{
		buf +=in;
		System.out.println("Buffer input is:"+buf);
		// buf is never cleared, so every test looks at the end of the whole output. Branch order
		// matters: text ending in "[bin] " also ends in "] ", and it is caught here before the
		// broader test below.
		if ( buf.endsWith("[y/n]: [y] ") || buf.endsWith("[bin] "))
		{
			Log.println("inside code to handler y/n");
			final PromptHandlerAction action = new PromptHandlerAction("");
			return action;
		}
		else if ( buf.trim().endsWith(".lic]") || buf.endsWith("] "))
		{
			Log.println("inside code to handle bin/[filename]");
	
			final PromptHandlerAction action = new PromptHandlerAction("");
			action._sendNewline=true;
			return action;
		}
		else if ( buf.trim().endsWith("username[]?"))
		{
			// The doneusername flag ensures the name is sent only once; a repeated prompt gets an
			// empty reply.
			if(!doneusername)
			{
				Log.println("handling username");
				final PromptHandlerAction action = new PromptHandlerAction(_username);
				action._writer = SessionWriter.Block;
				doneusername=true;
				action._echoRemove = false;
				action._sendNewline=true;
				return action;
			}
			else{
				final PromptHandlerAction action = new PromptHandlerAction("");
				return action;
			}
		}
		else if ( buf.endsWith("Password: ") || buf.trim().endsWith("password:"))
		{
			// The password follows the same send-once rule as the username, using donepasswd.
			if(!donepasswd)
			{
				Log.println("handling password");
				final PromptHandlerAction action = new PromptHandlerAction(_passwd);
				donepasswd=true;
				action._writer = SessionWriter.Block;
				action._echoRemove = false;
				action._sendNewline=true;
				return action;
			}
			else{
				final PromptHandlerAction action = new PromptHandlerAction("");
				return action;
			}
		}
		else if ( buf.trim().endsWith("#") ){
			Log.println("inside code to handle #");
			// Setting _done here is what makes done() return true.
			_done=true;
			final PromptHandlerAction action = new PromptHandlerAction("");
			action._writer = SessionWriter.Char;
			action._sendNewline=true;
			return action;
		}else if ( buf.trim().endsWith("(yes/no)?") ){
			Log.println("inside code to handle ?");
			// A yes/no confirmation is always answered with "yes".
			final PromptHandlerAction action = new PromptHandlerAction("yes");
			action._writer = SessionWriter.Block;
			action._echoRemove = false;
			action._sendNewline=true;
			return action;
		}
		// Null means no known prompt ending has arrived yet.
		return null;
	}


	/*
	 (non-Javadoc)
	 @see com.cisco.nm.lib.cmdsvc.PromptHandler#done()
	 */
	public boolean done() throws Exception
	{
		return _done;
	}


	/*
	 (non-Javadoc)
	 @see com.cisco.nm.lib.cmdsvc.PromptHandler#isStrictParse()
	 */
	public boolean isStrictParse()
	{
		return false;
	}

}
