/*
 * Exposes chassis operations as XML-RPC methods. Each method first rebuilds a SessionToken from
 * the incoming token map through Converter. It then hands that token and the plain string
 * arguments to this instance's ChassisImpl, and converts any result back into maps or Object
 * arrays of XML-RPC types. Methods with no natural result return true once the delegate returns.
 * Failures, including conversion failures that Converter wraps, reach the caller as WSException.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.ChassisImpl;
import com.cisco.nm.dcm.wsa.vt.ChassisInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

public class Chassis {
    private Converter converter = new Converter();
    private ChassisImpl chassisImpl = new ChassisImpl();

    /**
     * Constructor for a new Chassis object.
     */
    public Chassis() {
        System.out.println("Chassis Service created.");
    }

    /**
     * Each ChassisInfo becomes a map of its non-transient fields, and the array becomes a plain
     * Object array, because Converter flattens arrays element by element.
     */
    public Object[] list(Map tokenMap) throws WSException {
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);
        ChassisInfo[] chassis = chassisImpl.list(token);
        return (Object[])converter.convert(chassis);
    }

    public boolean add(Map tokenMap, 
                       String ip_address, 
                       String username, 
                       String password,
                       String admin_password) throws WSException {
        // The true result is only an acknowledgement: a failed add propagates as WSException and
        // never returns false.
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);;
        chassisImpl.add(token, ip_address, username, password, admin_password);
        return true;
    }

    /**
     * Same flow as the five-argument add, but it also passes a name through to ChassisImpl.add.
     */
    public boolean add(Map tokenMap, 
                       String ip_address, 
                       String name,
                       String username, 
                       String password,
                       String admin_password) throws WSException {
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);;
        chassisImpl.add(token, ip_address, name, username, password, admin_password);
        return true;
    }

    /**
     * If the delegate returns null, Converter returns null, so the caller receives no map.
     */
    public Map get(Map tokenMap, String ip_address) throws WSException {
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);;
        ChassisInfo ret = chassisImpl.get(token, ip_address);
        return (Map)converter.convert(ret);
    }

    public boolean delete(Map tokenMap, String ip_address) throws WSException {
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);;
        chassisImpl.delete(token, ip_address);
        return true;
    }

    public boolean exists(Map tokenMap, String ip_address) throws WSException {
        SessionToken token = (SessionToken)converter.convert(SessionToken.class, tokenMap);;
        return chassisImpl.exists(token, ip_address);
    }

}
