/*
 * Exposes real-server operations to XML-RPC clients by translating between wire maps and the
 * domain objects handled by RealServerImpl. Each method first converts the caller's context map
 * into a SessionToken, then delegates with the chassis address and slot, and converts any returned
 * object or array back into a map or Object[] for the response. Create and delete answer true, so
 * a failure reaches the client only as a WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.RealServerImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class RealServer 
{	
	/**
	 * The converter belongs to each instance, while the two implementation objects below are
	 * static and shared by every instance of this class.
	 */
	private Converter converter = new Converter();
	private static final RealServerImpl realServerImpl = new RealServerImpl();
	private static final GenericImpl genericImpl = GenericImpl.getInstance();
	
	@SuppressWarnings("rawtypes")
	public Map get(Map ctx, String chassis_ip, String slot, String virtualContext, String realServerName, int port) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer realServer = realServerImpl.get(context, chassis_ip, slot, virtualContext,
						 realServerName, port);
		return (Map)converter.convert(realServer);
	}
	
	public Object[] list(Map ctx, String chassis_ip, String slot, String realServerName) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);		
		// Unlike get, listing passes no virtual context and no port, only the chassis, slot and
		// name, and the returned array is converted to an Object[] for the XML-RPC array response.
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer[] sfs = realServerImpl.list(context, chassis_ip, slot,
						 realServerName);
		return (Object[])converter.convert(sfs);
	}
	
	@SuppressWarnings("rawtypes")
	public boolean create(Map ctx, String chassis_ip, String slot, String virtualContext, Map realServer) throws WSException
	{	
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        // The returned class is the RealServer type the map below is converted to. A WSException
        // thrown by this lookup still stops create before
        // RealServerImpl.create is reached.
        Class<?> realServerClass = genericImpl.toClass(context, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer.class, 
        				chassis_ip, slot);		
        
		// The map is built as the class found above rather than the declared RealServer type, then
		// cast back to RealServer before it reaches create.
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer s = 
			(com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer)converter.convert(realServerClass, realServer);
		
		realServerImpl.create(context, chassis_ip, slot, 
				virtualContext, s);
		return true;
	}

	public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext, String realServer, int port) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		realServerImpl.delete(context, chassis_ip, slot, 
				virtualContext, realServer, port);
		return true;
	}
}
