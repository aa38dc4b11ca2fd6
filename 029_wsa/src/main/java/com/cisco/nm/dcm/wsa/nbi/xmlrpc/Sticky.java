/*
 * Routes XML-RPC calls for sticky settings to StickyImpl, converting the context map into a
 * SessionToken before every call and converting returned Sticky objects or arrays into a map or an
 * Object[]. Create asks GenericImpl for the concrete Sticky class for the chassis and slot, builds
 * that class from the incoming map and hands it to StickyImpl.create. Write calls answer true,
 * with failures carried as WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.StickyImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class Sticky
{	
	private Converter converter = new Converter();
	private static final StickyImpl stickyImpl = new StickyImpl();
	private final GenericImpl genericImpl = GenericImpl.getInstance();
	
	@SuppressWarnings("rawtypes")
	public Map get(Map ctx, String chassis_ip, String slot, String virtualContext, String stickyName) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky sticky = 
				stickyImpl.get(context, chassis_ip, slot, virtualContext,stickyName);
		
		return (Map)converter.convert(sticky);
	}
	
	/**
	 * Listing is scoped by chassis, slot and name only; no virtual context is passed.
	 */
	public Object[] list(Map ctx, String chassis_ip, String slot,String stickyName) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky[]  stickies = 	
				stickyImpl.list(context, chassis_ip, slot, stickyName);
			
		return (Object[])converter.convert(stickies);
	}
	
	@SuppressWarnings("rawtypes")
	public boolean create(Map ctx, String chassis_ip, String slot, String virtualContext, Map sticky) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        Class clazz = genericImpl.toClass(context, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky.class, 
        				chassis_ip, slot);
        
		// The map becomes an instance of the resolved class, which is then cast to Sticky, so that
		// class must be Sticky or a subtype for the cast to succeed.
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky s = 
					(com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky)converter.convert(clazz, sticky);
		
		stickyImpl.create(context, chassis_ip, slot, 
			virtualContext,s);
		return true;
	}
	
	public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext,String sticky) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
	
		stickyImpl.delete(context, chassis_ip, slot, virtualContext,sticky);
		return true;
	}
}
