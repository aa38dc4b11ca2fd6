/*
 * Client-side proxy for BGPInterface that forwards each of its four methods to a remote object
 * through the RemoteRef inherited from RemoteStub. The static initializer resolves each overload
 * to a reflected Method once, when the class loads. Each call boxes its int arguments into an
 * Object array, passes that array to ref.invoke with its matching Method and its own long
 * constant, and casts the reply to String. Exceptions are sorted so that callers only ever see
 * runtime exceptions or RemoteException.
 */
package com.cisco.nfc.bgp;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class BGPPeer$RMIAccess_Stub extends RemoteStub implements BGPInterface, Remote {
    private static final long serialVersionUID = 2L;
    /**
     * Reflected methods filled in by the static initializer, one per overload; the numeric suffix
     * only tells the overloads apart, since two of them share each name.
     */
    private static java.lang.reflect.Method $method_getAttribute_0;
    private static java.lang.reflect.Method $method_getAttribute_1;
    private static java.lang.reflect.Method $method_getCompleteASPath_2;
    private static java.lang.reflect.Method $method_getCompleteASPath_3;
    
    // class variables
    static java.lang.Class bgpInterfaceClass;
    /**
     * Lazily filled Class caches: each ternary below loads the class on first use and reuses it
     * afterwards, so every lookup sees the same Class object.
     */
    static java.lang.Class inetAddressClass;
    
    static {
        // Each overload is found by its exact parameter types, so a change to a BGPInterface
        // signature makes getMethod throw; the catch turns that into an Error, and loading this
        // class then fails.
        try {
            $method_getAttribute_0 = ((bgpInterfaceClass != null) ? bgpInterfaceClass : (bgpInterfaceClass = classForName("com.cisco.nfc.bgp.BGPInterface")))
                .getMethod("getAttribute", new java.lang.Class[] { ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), Integer.TYPE });
            $method_getAttribute_1 = ((bgpInterfaceClass != null) ? bgpInterfaceClass : (bgpInterfaceClass = classForName("com.cisco.nfc.bgp.BGPInterface")))
                .getMethod("getAttribute", new java.lang.Class[] { ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), Integer.TYPE, Integer.TYPE });
            $method_getCompleteASPath_2 = ((bgpInterfaceClass != null) ? bgpInterfaceClass : (bgpInterfaceClass = classForName("com.cisco.nfc.bgp.BGPInterface")))
                .getMethod("getCompleteASPath", new java.lang.Class[] { ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), Integer.TYPE, ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), Integer.TYPE });
            $method_getCompleteASPath_3 = ((bgpInterfaceClass != null) ? bgpInterfaceClass : (bgpInterfaceClass = classForName("com.cisco.nfc.bgp.BGPInterface")))
                .getMethod("getCompleteASPath", new java.lang.Class[] { ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))), ((inetAddressClass != null) ? inetAddressClass : (inetAddressClass = classForName("java.net.InetAddress"))) });
        }
        catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    // constructors
    public BGPPeer$RMIAccess_Stub(java.rmi.server.RemoteRef ref) {
        // Stores the remote reference that every method below sends its call through.
        super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of getAttribute(InetAddress, InetAddress, int)
    public java.lang.String getAttribute(java.net.InetAddress $param_InetAddress_1, java.net.InetAddress $param_InetAddress_2, int $param_int_3)
        throws java.rmi.RemoteException
    {
        try {
            // For example, getAttribute(a, b, 7) sends {a, b, Integer(7)}; the long constant
            // travels with this method's Method and must stay paired with it. A reply that is not
            // a String would fail the cast with ClassCastException.
            Object $result = ref.invoke(this, $method_getAttribute_0, new java.lang.Object[] { $param_InetAddress_1, $param_InetAddress_2, new java.lang.Integer($param_int_3) }, -1425553455119344198L);
            return ((java.lang.String) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getAttribute(InetAddress, InetAddress, int, int)
    public java.lang.String getAttribute(java.net.InetAddress $param_InetAddress_1, java.net.InetAddress $param_InetAddress_2, int $param_int_3, int $param_int_4)
        throws java.rmi.RemoteException
    {
        try {
            // Same marshalling as the three-argument overload, with both int arguments boxed in
            // their original order.
            Object $result = ref.invoke(this, $method_getAttribute_1, new java.lang.Object[] { $param_InetAddress_1, $param_InetAddress_2, new java.lang.Integer($param_int_3), new java.lang.Integer($param_int_4) }, 5909000425116149788L);
            return ((java.lang.String) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getCompleteASPath(InetAddress, InetAddress, int, InetAddress, int)
    public java.lang.String getCompleteASPath(java.net.InetAddress $param_InetAddress_1, java.net.InetAddress $param_InetAddress_2, int $param_int_3, java.net.InetAddress $param_InetAddress_4, int $param_int_5)
        throws java.rmi.RemoteException
    {
        try {
            // The five arguments keep their declared order in the array, and both ints are boxed.
            Object $result = ref.invoke(this, $method_getCompleteASPath_2, new java.lang.Object[] { $param_InetAddress_1, $param_InetAddress_2, new java.lang.Integer($param_int_3), $param_InetAddress_4, new java.lang.Integer($param_int_5) }, 3562615385123671229L);
            return ((java.lang.String) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getCompleteASPath(InetAddress, InetAddress, InetAddress)
    public java.lang.String getCompleteASPath(java.net.InetAddress $param_InetAddress_1, java.net.InetAddress $param_InetAddress_2, java.net.InetAddress $param_InetAddress_3)
        throws java.rmi.RemoteException
    {
        try {
            // With no primitive parameters, the three addresses go into the array as they are.
            Object $result = ref.invoke(this, $method_getCompleteASPath_3, new java.lang.Object[] { $param_InetAddress_1, $param_InetAddress_2, $param_InetAddress_3 }, -8133990280237069610L);
            return ((java.lang.String) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // helper methods
    static java.lang.Class classForName(java.lang.String name) {
        try {
            // A missing class becomes NoClassDefFoundError carrying only the original message, so
            // a failed lookup surfaces as an Error during class initialization.
            return java.lang.Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
