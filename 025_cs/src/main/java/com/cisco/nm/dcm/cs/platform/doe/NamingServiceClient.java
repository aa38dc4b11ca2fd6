/*
 * Declares the client side of a naming service whose paths are slash-separated strings. Callers
 * resolve, bind, rebind and unbind remote objects or whole contexts, create and list server-local
 * objects, and read back how the client was attached. Failures are reported through the
 * NamingContextPackage exceptions. The accessors after list let a caller check isValid and
 * getException before relying on the naming operations.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;

import java.io.Serializable;
import java.util.Properties;

public interface NamingServiceClient {
    public void createLocalObject(String path, String className, Object initArg,
            Serializable userSecInfo, String absPath) throws NotFound,
            CannotProceed, InvalidName, AlreadyBound;

    public String[] listLocalObjectChildren(String path) throws NotFound,
            CannotProceed, InvalidName;

    public void deleteLocalObject(String path) throws NotFound, CannotProceed,
            InvalidName;

    public org.omg.CORBA.Object resolve(String nameString) throws NotFound,
            InvalidName, CannotProceed;

    /**
     * Binds obj under n inside the existing context ctx; the two paths are joined, ctx first.
     */
    public void bind(String ctx, String n, org.omg.CORBA.Object obj)
            throws NotFound, InvalidName, CannotProceed, AlreadyBound;

    public void rebindContext(String ctx, String n, org.omg.CORBA.Object nobj)
            throws NotFound, InvalidName, CannotProceed;

    public void bind(String s, org.omg.CORBA.Object obj) throws NotFound,
            InvalidName, CannotProceed, AlreadyBound;

    public void unbind(String ctx, String n) throws NotFound, CannotProceed,
            InvalidName;

    public void rebind(String ctx, String n, org.omg.CORBA.Object obj)
            throws NotFound, InvalidName, CannotProceed;

    public void rebind(String s, org.omg.CORBA.Object obj) throws NotFound,
            InvalidName, CannotProceed, AlreadyBound;

    /**
     * Binds the context held by another client, taken from its nc(), under ctx/n, linking that
     * client's naming tree into this one.
     */
    public void bind(String ctx, String n, NamingServiceClient nsc)
            throws NotFound, InvalidName, CannotProceed, AlreadyBound;

    public void rebind(String ctx, String n, NamingServiceClient nsc)
            throws NotFound, InvalidName, CannotProceed;

    public void addContext(String s) throws NotFound, InvalidName, AlreadyBound,
            CannotProceed;

    public org.omg.CORBA.Object getContext(String ctx) throws NotFound,
            InvalidName, CannotProceed;

    public boolean existsContext(String ctx) throws NotFound, InvalidName,
            CannotProceed;

    /**
     * One entry returned by list: a child's name, and a type that uses the OBJECT and CONTEXT
     * constants below.
     */
    public static class NSC_Binding {
        public String name;

        public int type; // 0=object 1=context

        public static final int OBJECT = 0;

        public static final int CONTEXT = 1;
    }

    public NSC_Binding[] list(String ctx) throws NotFound, InvalidName,
            CannotProceed;

    public org.omg.CORBA.Object nc();

    public String intface();

    public int attachRev();

    public boolean ssl();

    public boolean isValid();

    public Properties getProps();

    public Exception getException();

    public void assignBase(String path) throws NotFound, CannotProceed,
            InvalidName;

}
