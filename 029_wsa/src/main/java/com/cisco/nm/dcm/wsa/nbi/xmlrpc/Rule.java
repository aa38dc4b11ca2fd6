/*
 * Maps XML-RPC calls for rules onto RuleImpl, converting the context map to a SessionToken before
 * each call and converting returned Rule objects or arrays back into XML-RPC structures. Create
 * resolves the concrete Rule class for the target chassis and slot, then converts the incoming map
 * with a class mapper bound to the same session, chassis and slot. Each write call returns true;
 * failures surface as WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.RuleImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class Rule
{	
	private Converter converter = new Converter();
	/**
	 * The static field has the same name as its type, so RuleImpl.list and the other calls below
	 * go through this shared instance, not through static methods.
	 */
	private static final RuleImpl RuleImpl = new RuleImpl();
	private final GenericImpl genericImpl = GenericImpl.getInstance();
	
	public Object[] list(Map ctx, String chassis_ip, String slot, String vc) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule[] rules = RuleImpl.list(context,chassis_ip, slot,vc);
		Object[] ret =  (Object[])converter.convert(rules);
		return ret;
	}
	
	@SuppressWarnings("rawtypes")
	public Map get(Map ctx, String chassis_ip, String slot, String virtualContext, String ruleName) throws WSException, WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule rule = RuleImpl.get(context,chassis_ip, slot,virtualContext, ruleName);		
		Map ret =  (Map)converter.convert(rule);
		return ret;
	}

	@SuppressWarnings("rawtypes")
    public boolean create(Map ctx, String chassis_ip, String slot, String virtualContext, Map rule) throws WSException
	{
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        Class clazz = genericImpl.toClass(context, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule.class, 
        				chassis_ip, slot);
        
        // The mapper is handed to the converter together with the resolved class; the create
        // methods of the other facades convert their maps without one.
        GenericImpl.ClassMapper mapper = new GenericImpl.ClassMapper(context, chassis_ip, slot);
        
		com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule r = 
			(com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule)converter.convert(clazz, mapper, rule);
		
		RuleImpl.create(context, chassis_ip, slot, virtualContext,r);
		return true;
	}
	
    public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext, String ruleName) throws WSException
    {
		SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
    	RuleImpl.delete(context,chassis_ip, slot,virtualContext,ruleName);
    	return true;
    }
}
