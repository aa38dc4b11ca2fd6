package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.VirtualServerImpl;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

/**
 * @xmlrpc.namespace VirtualServer
 */
public class VirtualServer {
    /**
     * Each handler instance owns its own converter and VirtualServerImpl, while GenericImpl is
     * shared through getInstance.
     */
    private Converter converter = new Converter();
    private final VirtualServerImpl virtualServerImpl = new VirtualServerImpl();
    private final GenericImpl genericImpl = GenericImpl.getInstance();

    /**
     * @xmlrpc.doc <b>getInfo</b> returns Map where elements are defined by VirtualServerInfo object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Virtual server name
     * @xmlrpc.return Map with VirtualServerInfo
     */
    public Map getInfo(Map ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
        // The client's session map becomes a SessionToken before any lookup, and every method here
        // does this first.
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

        com.cisco.nm.dcm.wsa.vt.VirtualServerInfo virtualServerInfo = virtualServerImpl.getInfo(context, chassis_ip, slot, virtualContext, virtualServer);
        // The result is cast to Map, so the converter must turn a VirtualServerInfo into a Map
        // that XML-RPC can return.
        return (Map)converter.convert(virtualServerInfo);
    }
    
    /**
     * @xmlrpc.doc <b>setInfo</b> sets VirtualServerInfo object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Virtual server name
     * @xmlrpc.param Map with VirtualServerInfo
     * @xmlrpc.return Boolean true if success (Boolean)
     */
    public boolean setInfo(Map ctx, String chassis_ip, String slot, String virtualContext, String virtualServer, Map info) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

        // This map is converted with the fixed VirtualServerInfo class, unlike set and create,
        // which resolve the class per chassis and slot.
        com.cisco.nm.dcm.wsa.vt.VirtualServerInfo virtualServerInfo = (com.cisco.nm.dcm.wsa.vt.VirtualServerInfo)converter.convert(com.cisco.nm.dcm.wsa.vt.VirtualServerInfo.class, info);
        virtualServerImpl.setInfo(context, chassis_ip, slot, virtualContext, virtualServer, virtualServerInfo);

        // True is the only value ever returned. A failed update surfaces as a WSException from
        // setInfo, never as false, and set, create and delete follow the same rule.
        return true;
    }

    
    /**
     * @xmlrpc.doc <b>get</b> returns Map where elements are defined by VirtualServer object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Virtual server name
     * @xmlrpc.return Map with VirtualServer
     */
    public Map get(Map ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer vs = virtualServerImpl.get(context, chassis_ip, slot, virtualContext, virtualServer);
        return (Map)converter.convert(vs);
    }
    
    /**
     * @xmlrpc.doc <b>set</b> sets VirtualServer object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Map with VirtualServer
     * @xmlrpc.return Boolean true if success (Boolean)
     */
    public boolean set(Map ctx, String chassis_ip, String slot, String virtualContext, Map virtualServer) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

    
        // The mapper is built from the same session, chassis and slot and passed to the converter.
        // Create converts without one, so changes to mapping here do not carry over there.
        GenericImpl.ClassMapper mapper = 
            new GenericImpl.ClassMapper(context, chassis_ip, slot);
        // The target class is resolved for this chassis and slot instead of using
        // VirtualServer.class directly. The converted object is then cast to VirtualServer, so
        // whatever toClass returns must be assignable to it or the cast throws ClassCastException.
        Class clazz = genericImpl.toClass(context, 
                                          com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.class, 
                                          chassis_ip, slot);
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer vs =
            (com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer)
            converter.convert(clazz, mapper, virtualServer);

        virtualServerImpl.set(context, chassis_ip, slot, virtualContext, vs);

        return true;
    }


    /**
     * @xmlrpc.doc <b>list</b> returns list of Maps where each element is defined by VirtualServerInfo object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.return Array of Maps with VirtualServerInfo
     */
    public Object[] list(Map ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

        com.cisco.nm.dcm.wsa.vt.VirtualServerInfo[] servers = virtualServerImpl.list(context, chassis_ip, slot, virtualContext);
        // The cast requires the converter to return an Object[] when given an array.
        return (Object[])converter.convert(servers);
    }

    
    /**
     * @xmlrpc.doc <b>create</b> creates VirtualServer object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Map with VirtualServer
     * @xmlrpc.return Boolean true if success (Boolean)
     */
    public boolean create(Map ctx, String chassis_ip, String slot, String virtualContext, Map virtualServer) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 


        // As in set, the class comes from toClass for this chassis and slot, but this conversion
        // takes no ClassMapper.
        Class clazz = genericImpl.toClass(context, 
                                          com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.class, 
                                          chassis_ip, slot);
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer vs =
            (com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer)
            converter.convert(clazz, virtualServer);

        virtualServerImpl.create(context, chassis_ip, slot, virtualContext, vs);

        return true;
    }

    /**
     * @xmlrpc.doc <b>delete</b> deletes VirtualServer object
     * @xmlrpc.param SessionToken
     * @xmlrpc.param Chassis ID
     * @xmlrpc.param Slot
     * @xmlrpc.param Virtual context name
     * @xmlrpc.param Virtual server name
     * @xmlrpc.return Boolean true if success (Boolean)
     */
    public boolean delete(Map ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
        com.cisco.nm.dcm.wsa.vt.SessionToken context = (com.cisco.nm.dcm.wsa.vt.SessionToken)converter.convert(com.cisco.nm.dcm.wsa.vt.SessionToken.class, ctx); 

        virtualServerImpl.delete(context, chassis_ip, slot, virtualContext, virtualServer);

        return true;
    }
}
