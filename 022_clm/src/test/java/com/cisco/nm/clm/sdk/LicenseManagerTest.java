package com.cisco.nm.clm.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

import stubs.clm.LicenseManagerServer;

public class LicenseManagerTest
{
    /** The SDK's login reaches the licence server (here the refusing stand-in) and reports its refusal. */
    @Test
    public void loginReportsTheServersRefusal() throws Exception
    {
        int port;
        int callbackPort;
        try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
            port = a.getLocalPort();
            callbackPort = b.getLocalPort();
        }
        Registry registry = LicenseManagerServer.start(port);
        try {
            new LicenseManager(callbackPort).login("admin", "secret", "127.0.0.1", port, 60, null);
            fail("login was accepted");
        } catch (RemoteException e) {
            assertTrue(e.toString(), e.getMessage().contains(LicenseManagerServer.REFUSAL + " (login)"));
        } finally {
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }

    /** A login to a port where no server listens fails with the shipped message of error 1009. */
    @Test
    public void loginWithoutServerReportsConnectionError() throws Exception
    {
        int port;
        try (ServerSocket a = new ServerSocket(0)) {
            port = a.getLocalPort();
        }
        try {
            new LicenseManager().login("admin", "secret", "127.0.0.1", port, 60, null);
            fail("login without a server succeeded");
        } catch (RemoteException e) {
            assertEquals("Cannot connect to the licence manager server: no server answers at the given host and port.",
                e.getMessage());
        }
    }
}
