/*
 * Serves global real server operations as XML-RPC methods. Each converts the ctx map into a
 * SessionToken and delegates to a GlobalRealServerImpl. The delegate and the GenericImpl are
 * static and shared by every instance, while each instance has its own Converter. Results go back
 * through Converter as maps or Object arrays, and create and delete return true once the delegate
 * returns.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.GenericImpl;
import com.cisco.nm.dcm.wsa.impl.GlobalRealServerImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class GlobalRealServer {
    
    private Converter converter = new Converter();

    private static final GlobalRealServerImpl globalRealServerImpl = new GlobalRealServerImpl();

    private static final GenericImpl genericImpl = GenericImpl.getInstance();


    public Map get(Map ctx, String chassis_ip, String slot, 
    		String virtualContext, String globalRealServerName) throws WSException {

        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer globalRealServer = globalRealServerImpl.get(context, chassis_ip,
        																						slot, virtualContext, globalRealServerName);
        // The server object is flattened into a map of its non-transient fields, and a null result
        // becomes null.
        return (Map)converter.convert(globalRealServer);
    }
    
    public Object[] list(Map ctx, String chassis_ip, String slot,
                         String globalRealServerName) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer[] grss = globalRealServerImpl.list(context,
        		chassis_ip, slot, globalRealServerName);
        // Returns an Object array holding one field map per server returned by the delegate.
        return (Object[])converter.convert(grss);
    }

    public boolean create(Map ctx, String chassis_ip, String slot,
    		String virtualContext, Map globalRealServer) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        // GenericImpl.toClass picks the concrete class to build from the session, chassis IP and
        // slot. The cast below requires that class to be GlobalRealServer or a subclass.
        Class grsClass = genericImpl.toClass(context, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer.class, chassis_ip, slot);
        // Converter instantiates the chosen class, so the map keys must match that class's field
        // names.
        com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer s = (com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer)converter.convert(
                                                        grsClass, globalRealServer);
        globalRealServerImpl.create(context, chassis_ip, slot, virtualContext, s);
        return true;
    }
    
    public boolean delete(Map ctx, String chassis_ip, String slot,
    		String virtualContext, String globalRealServer) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        globalRealServerImpl.delete(context, chassis_ip, slot, virtualContext, globalRealServer);
        return true;
    }
}
