/*
 * Serves virtual server operations as XML-RPC methods, addressed by chassis IP, slot, virtual
 * context and server name. Each call first rebuilds a SessionToken from the ctx map, delegates to
 * this instance's DerivedVirtualServerImpl, and converts results to maps or Object arrays through
 * Converter. Two object types cross this boundary: VirtualServerInfo for getInfo, setInfo and
 * list, and the services-layer DerivedVirtualServer for get and create. The services-layer type
 * shares this class's simple name, so it is written fully qualified. Operations without a result
 * return true once the delegate returns, and errors surface as WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.DerivedVirtualServerImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.VirtualServerInfo;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class DerivedVirtualServer {
    
    private Converter converter = new Converter();
    
    private final DerivedVirtualServerImpl virtualServerImpl = new DerivedVirtualServerImpl();
    
    
    public Map getInfo(Map ctx, String chassis_ip, String slot,
    		String virtualContext, String virtualServer) throws WSException {
        
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        
        VirtualServerInfo info = virtualServerImpl.getInfo(context, chassis_ip, slot, 
        		virtualContext, virtualServer);
        
        // A VirtualServerInfo becomes a map of its non-transient, non-null fields, collected from
        // the class and its superclasses.
        return (Map)converter.convert(info);
    }
    
    public boolean setInfo(Map ctx, String chassis_ip, String slot,
    		String virtualContext, String virtualServer, Map info) throws WSException {
        
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        // No class mapper is used, so the map keys must match VirtualServerInfo field names. An
        // unknown key fails the call before the delegate is reached.
        VirtualServerInfo vsInfo = (VirtualServerInfo)converter.convert(VirtualServerInfo.class, info);
        virtualServerImpl.setInfo(context, chassis_ip, slot, virtualContext, virtualServer, vsInfo);
        
        return true;
    }

    public Map get(Map ctx, String chassis_ip, String slot, 
    		String virtualContext, String virtualServer) throws WSException {
        
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);

        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer vs = virtualServerImpl.get(context, chassis_ip, slot, 
        		virtualContext, virtualServer);
        
        // The services-layer object is flattened field by field, and nested objects become nested
        // maps.
        return (Map)converter.convert(vs);
    }
    
    public Object[] list(Map ctx, String chassis_ip, String slot,
    		String virtualContext) throws WSException { 
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        VirtualServerInfo[] infos = virtualServerImpl.list(context, chassis_ip, slot,
        		virtualContext);
        // Returns an Object array holding one field map per VirtualServerInfo.
        return (Object[])converter.convert(infos);
    }

    public boolean create(Map ctx, String chassis_ip, String slot,
    		String virtualContext, Map virtualServer) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        // Built directly from the map with no ClassMapper, unlike GlobalRealServer.create, which
        // first resolves the class through GenericImpl.toClass.
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer vs = (com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer)converter.convert
        		(com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer.class, virtualServer);
        virtualServerImpl.create(context, chassis_ip, slot, virtualContext, vs);
        return true;
    }
    
    public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        virtualServerImpl.delete(context, chassis_ip, slot, virtualContext, virtualServer);
        return true;
    }
}
