/*
 * Client-side RMI proxy for the CMFService interface. The static initializer resolves each
 * interface method once by reflection. Each call then forwards through the inherited RemoteRef
 * with no arguments and casts the result back. Runtime and remote exceptions pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.cisco.nm.cmf.jini.service;

import com.ibm.xml.parser.TXDocument;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CMFServiceImpl_Stub
    extends RemoteStub
    implements CMFService, Remote
{
    /**
     * Fixed so that stubs serialised on one side deserialise on the other with a matching class
     * version.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Method handles are resolved once in the static initializer and shared by all stub instances.
     */
    private static Method $method_getHostInfo_0;

    private static Method $method_getIdentity_1;

    private static Method $method_getLocalMenu_2;

    private static Method $method_getSystemMenu_3;

    private static Method $method_isAlive_4;

    /**
     * Filled on first use in the static block, then reused for the remaining lookups.
     */
    static Class cmfServiceClass;
    
    static {
        try {
            // Each lookup names a method with no parameters. If any is missing from the interface,
            // class initialisation fails with NoSuchMethodError and the stub cannot be used.
            $method_getHostInfo_0 = ((cmfServiceClass != null)
                ? cmfServiceClass
                : (cmfServiceClass = loadClass(
                   "com.cisco.nm.cmf.jini.service.CMFService")))
                .getMethod("getHostInfo", new Class[] {});
            $method_getIdentity_1 = ((cmfServiceClass != null)
                ? cmfServiceClass
                : (cmfServiceClass = loadClass(
                   "com.cisco.nm.cmf.jini.service.CMFService")))
                .getMethod("getIdentity", new Class[] {});
            $method_getLocalMenu_2 = ((cmfServiceClass != null)
                ? cmfServiceClass
                : (cmfServiceClass = loadClass(
                   "com.cisco.nm.cmf.jini.service.CMFService")))
                .getMethod("getLocalMenu", new Class[] {});
            $method_getSystemMenu_3 = ((cmfServiceClass != null)
                ? cmfServiceClass
                : (cmfServiceClass = loadClass(
                   "com.cisco.nm.cmf.jini.service.CMFService")))
                .getMethod("getSystemMenu", new Class[] {});
            $method_isAlive_4 = ((cmfServiceClass != null)
                ? cmfServiceClass
                : (cmfServiceClass = loadClass(
                   "com.cisco.nm.cmf.jini.service.CMFService")))
                .getMethod("isAlive", new Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    
    /**
     * Constructs a CMFServiceImpl_Stub.
     * 
     * @param ref the remote reference to servers.
     */
    public CMFServiceImpl_Stub(RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Maps ClassNotFoundException to NoClassDefFoundError so a missing interface also fails class
     * initialisation.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Remote interface getHostInfo 
     */
    public HostInfo getHostInfo() throws RemoteException {
        try {
            // Passes no arguments; the long is the operation hash that RemoteRef.invoke uses to
            // identify the method to the server.
            Object result = ref.invoke(this, $method_getHostInfo_0, null,
                -1376328943234026145L);
            // A result of another type would raise ClassCastException, which passes through as a
            // RuntimeException.
            return ((HostInfo) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Only checked exceptions other than RemoteException reach here, since the interface
            // declares no others.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Remote interface getIdentity 
     */
    public TXDocument getIdentity() throws RemoteException {
        try {
            // Same invocation pattern, with this method's own handle and hash.
            Object result = ref.invoke(this, $method_getIdentity_1, null,
                931032326831202300L);
            return ((TXDocument) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Remote interface getLocalMenu 
     */
    public TXDocument getLocalMenu() throws RemoteException {
        try {
            // Same invocation pattern, with this method's own handle and hash.
            Object result = ref.invoke(this, $method_getLocalMenu_2, null,
                5423920390018439896L);
            return ((TXDocument) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Remote interface getSystemMenu 
     */
    public TXDocument getSystemMenu() throws RemoteException {
        try {
            // Same invocation pattern, with this method's own handle and hash.
            Object result = ref.invoke(this, $method_getSystemMenu_3, null,
                -1599683420558132896L);
            return ((TXDocument) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Remote interface isAlive -
     * client must catch exception and deem service as DOWN
     * if exception is caught
     */
    public void isAlive() throws RemoteException {
        try {
            // Returns nothing; a normal return means the remote call completed.
            ref.invoke(this, $method_isAlive_4, null,
                7363159874232279141L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
