/*
 * Connects XML-RPC calls for server farms to ServerFarmImpl, turning the caller's context map into
 * a SessionToken before each call and turning returned ServerFarm objects or arrays back into a
 * map or an Object[]. Create first resolves the concrete ServerFarm class for the chassis and slot
 * and converts the incoming map into that class before passing it on. Create and delete return
 * true and report failure only through WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.ServerFarmImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class ServerFarm
{	
	private Converter converter = new Converter();
	/**
	 * The field name equals its type name, so the calls below go through this shared static
	 * instance rather than through static methods.
	 */
	private static final ServerFarmImpl ServerFarmImpl = new ServerFarmImpl();
	private final GenericImpl genericImpl = GenericImpl.getInstance();
	
	@SuppressWarnings("rawtypes")
	public Map get(Map ctx, String chassis_ip, String slot, String virtualContext, String serverFarmName)  throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm serverFarm = 
			ServerFarmImpl.get(context, chassis_ip, slot, virtualContext, serverFarmName);
	
		Map ret =  (Map)converter.convert(serverFarm);
		return ret;
	}
	
	/**
	 * Unlike get and delete, listing takes no virtual context; the name argument is passed
	 * straight to ServerFarmImpl.list.
	 */
	public Object[] list(Map ctx, String chassis_ip, String slot, String serverFarmName) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);		
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm[] sfs = 
			ServerFarmImpl.list(context, chassis_ip, slot, serverFarmName);
		
		Object[] ret =  (Object[])converter.convert(sfs);
		return ret;
	}
	
	@SuppressWarnings("rawtypes")
	public boolean create(Map ctx, String chassis_ip, String slot, String virtualContext, Map serverFarm) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        Class clazz = genericImpl.toClass(context, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.class, chassis_ip, slot);        
        
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm s = (com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm)converter.convert(clazz, serverFarm);
	
		ServerFarmImpl.create(context, chassis_ip, slot, 
								virtualContext, s);
		return true;
	}
	
	public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext, String serverFarm) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		ServerFarmImpl.delete(context, chassis_ip, slot, virtualContext, serverFarm);
		return true;
	}
}
