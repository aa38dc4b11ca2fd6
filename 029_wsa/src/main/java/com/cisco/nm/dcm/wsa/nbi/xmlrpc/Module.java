/*
 * Exposes module listing, lookup, existence checks and addition on a chassis as XML-RPC methods.
 * Each method converts the ctx map to a SessionToken, delegates to this instance's ModuleImpl, and
 * flattens any ModuleInfo through Converter.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.ModuleImpl;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

/**
 * This class provides Web service APIs to manipulate modules.
 */

public class Module {
    private Converter converter = new Converter();

    private ModuleImpl moduleImpl = new ModuleImpl();

    /**
     * Constructor Creates  a new Module object.
     */
    public Module() {
    }

    public Object[] list(Map ctx, String chassis_ip) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        ModuleInfo[] modules = moduleImpl.list(context, chassis_ip);
        // Each ModuleInfo becomes a map of its non-transient fields inside an Object array.
        return (Object[])converter.convert(modules);
    }

    /**
     * Returns true as an acknowledgement; failures arrive as WSException and never as false.
     */
    public boolean add(Map ctx, String chassis_ip, String slot,
                       String username, String password, String ip_address)
            throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);
        moduleImpl.add(context, chassis_ip, slot, username, password, ip_address);
        return true;
    }

    public boolean exists(Map ctx, String chassis_ip, String slot) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        return moduleImpl.exists(context, chassis_ip, slot);
    }

    
    /**
     * If the delegate returns null, Converter returns null, so the caller receives no map.
     */
    public Map get(Map ctx, String chassis_ip, String slot) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        ModuleInfo moduleInfo = moduleImpl.get(context, chassis_ip, slot);
        return (Map)converter.convert(moduleInfo);
    }    
}
