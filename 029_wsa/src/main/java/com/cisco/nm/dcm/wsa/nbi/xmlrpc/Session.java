/*
 * Logs users in and out for XML-RPC clients: login returns the SessionToken as a map, and logout,
 * like the other facades, converts such a context map back into a SessionToken.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.SessionImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class Session
{
	private SessionImpl sessionImpl = new SessionImpl();
	private Converter converter = new Converter();
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map login(String user, String password) throws WSException
	{
		SessionToken token = sessionImpl.login(user, password);
		return (Map)converter.convert(token);
	}	
	
	public boolean logout(Map token) throws WSException
	{
		SessionToken ctx =  (SessionToken)converter.convert(SessionToken.class, token);
		sessionImpl.logout(ctx);
		return true;
	}	
}
