/*
 * Stand-in for a CMF appliance: the remote object behind CMFServiceImpl_Stub. It exports itself
 * over RMI (through that stub) and joins the Jini lookup services of a group, or one named lookup
 * host, so that CMFClient and the discovery servlets find it. Its documents are empty. See
 * README.md, "Stand-ins".
 *
 * Usage: java com.cisco.nm.cmf.jini.service.CMFServiceImpl group webPort [locatorHost [sys]]
 *        ("sys" adds the SystemMenuAttribute)
 */
package com.cisco.nm.cmf.jini.service;

import com.ibm.xml.parser.TXDocument;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.discovery.LookupDiscoveryManager;
import net.jini.lookup.JoinManager;

public class CMFServiceImpl extends UnicastRemoteObject implements CMFService {

    /** The appliance that main started, held so that it stays exported. */
    static CMFServiceImpl appliance;

    private final HostInfo hostInfo;

    public CMFServiceImpl(String webPort) throws Exception {
        InetAddress local = InetAddress.getLocalHost();
        hostInfo = new HostInfo(local.getHostName(), webPort, local.getHostAddress());
    }

    public HostInfo getHostInfo() throws RemoteException {
        return hostInfo;
    }

    public TXDocument getIdentity() throws RemoteException {
        return new TXDocument();
    }

    public TXDocument getLocalMenu() throws RemoteException {
        return new TXDocument();
    }

    public TXDocument getSystemMenu() throws RemoteException {
        return new TXDocument();
    }

    public void isAlive() throws RemoteException {
    }

    /** Joins the lookup services and returns the join manager, whose terminate() leaves them. */
    public JoinManager join(String group, String locatorHost, boolean systemMenu) throws Exception {
        LookupLocator[] locators = null;
        if (locatorHost != null) {
            locators = new LookupLocator[] { new LookupLocator(locatorHost, 4160) };
        }
        Entry[] attrs = systemMenu ? new Entry[] { new SystemMenuAttribute() } : new Entry[0];
        LookupDiscoveryManager mgr = new LookupDiscoveryManager(new String[] { group }, locators, null);
        return new JoinManager(toStub(this), attrs, (net.jini.lookup.ServiceIDListener) null, mgr, null);
    }

    public static void main(String[] args) throws Exception {
        appliance = new CMFServiceImpl(args[1]);
        appliance.join(args[0], args.length > 2 ? args[2] : null, args.length > 3);
        System.out.println("CMF appliance " + appliance.hostInfo.host + ":" + args[1] + " joined group " + args[0]);
    }
}
