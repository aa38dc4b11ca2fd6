/*
 * Handles XML-RPC requests to create, delete and list virtual contexts by converting the context
 * map to a SessionToken and delegating to VirtualContextImpl. Creation properties arrive as a map
 * and are converted into VirtualContextImpl.Props, and listing returns VirtualContextInfo entries
 * converted to an Object[].
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.VirtualContextImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.VirtualContextInfo;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class VirtualContext {
    
    /**
     * Unlike in the other facades, the converter here is static and so shared by all instances of
     * this class.
     */
    private static final Converter converter = new Converter();
	private static final VirtualContextImpl virtualContextImpl = new VirtualContextImpl();
    
    public boolean create(Map ctx, String chassis_ip, String slot, String name, String resourceClass,
            Map props) throws WSException
    {  
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        
		// The props map is converted straight into the fixed Props class, with no per-chassis
		// class lookup as in the other create methods.
		com.cisco.nm.dcm.wsa.impl.VirtualContextImpl.Props p = 
					(com.cisco.nm.dcm.wsa.impl.VirtualContextImpl.Props)converter.convert(VirtualContextImpl.Props.class, props);
		
        virtualContextImpl.create(context, chassis_ip, slot, name, resourceClass, p);
        return true;
    }
    
    public boolean delete(Map ctx, String chassis_ip, String slot, String name) throws WSException
    {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        virtualContextImpl.delete(context, chassis_ip, slot, name);
        return true;
    }

    public Object[] list(Map ctx, String chassis_ip, String slot) throws WSException
    {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        VirtualContextInfo[] modules = virtualContextImpl.list(context, chassis_ip, slot);
        return (Object[])converter.convert(modules);
    }
}
