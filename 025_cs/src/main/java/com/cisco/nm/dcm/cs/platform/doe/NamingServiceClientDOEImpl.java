/*
 * Implements the naming client over a CORBA NamingContext proxy. Each constructor gets the proxy
 * either by narrowing a given IOR string or, when none is given, by reading the server's
 * advertised properties over the network. It records validity, the failure and attach metadata
 * instead of throwing. Every naming operation turns its slash-separated paths into name-component
 * arrays through split and forwards them to the proxy; the ones that change bindings are
 * synchronized on the client, and checkNC makes them fail with CannotProceed only when no proxy
 * was obtained.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

@SuppressWarnings("deprecation")
public class NamingServiceClientDOEImpl implements NamingServiceClient {
    /* ======================================================================= */
    public NamingServiceClientDOEImpl(Logger logger, OrbManager orbMgr,
            String serverIOR, String id) {
        // Only a CORBA SystemException from converting or narrowing the IOR is caught; on failure
        // nc stays null and ex holds the cause, while intf, props, attach_rev and ssl keep their
        // defaults.
        NamingContext t_nc = null;
        boolean isOK = false;
        Exception except = null;

        try {
            t_nc = com.cisco.nm.dcm.cs.platform.doe.NamingContextHelper
                    .narrow(orbMgr.orb().string_to_object(serverIOR));
            isOK = true;
        } catch (SystemException e) {
            logger.warning("NamingServiceClientDOEImpl CORBA failure (2): "
                    + e.getMessage() + ": " + e);
            except = e;
        }

        this.id = id;
        this.ex = except;
        this.isValid = isOK;
        this.nc = t_nc;
    }

    /* ======================================================================= */
    public NamingServiceClientDOEImpl(int port, String host, Logger logger,
            OrbManager orbMgr, String serverIOR, boolean isLocal, String id,
            String myHost) {
        this.id = id;
        boolean isOK = false;
        NamingContext t_nc = null;
        Exception except = null;

        // With no IOR given, the server's properties (IOR, interface, attach_rev, ssl) are fetched
        // from host and port through IORXferCompat; otherwise the given IOR is narrowed directly,
        // as in the other constructor.
        if (serverIOR == null) {
            try {
                // filled in by readProps with the remote SSL state
                boolean[] sslHolder = new boolean[1];
                // Boolean.getBoolean yields false when the system property is unset.
                boolean force_udp = Boolean
                        .getBoolean("doe.IORXfer.Reader.udp.force");
                // Integer.getInteger returns null when the property is unset; that case is reported
                // as an IOException so the client is left invalid.
                Integer tcp_timeout_prop = Integer
                        .getInteger("doe.IORXfer.Reader.tcp.timeout");
                if (tcp_timeout_prop == null)
                    throw new IOException("doe.IORXfer.Reader.tcp.timeout not set");
                int tcp_timeout = tcp_timeout_prop;
                props = IORXferCompat.Reader.readProps(host, port, tcp_timeout,
                        isLocal, id, myHost, sslHolder, force_udp, logger);

                String ior = props.getProperty("IOR");
                t_nc = com.cisco.nm.dcm.cs.platform.doe.NamingContextHelper
                        .narrow(orbMgr.orb().string_to_object(ior));
                intf = props.getProperty("interface");
                // attach_rev must be present and numeric in the fetched properties.
                attach_rev = Integer.parseInt(props.getProperty("attach_rev"));
                ssl = new Boolean((props.getProperty("ssl", "false")));

                // If the advertised ssl value matches the local DOE setting, the client is valid.
                // On a mismatch it becomes valid only if root SSL is not ignored and the remote
                // side reported SSL on; local SSL is then switched on to match. Otherwise the
                // error is logged and isValid stays false with ex left null, while nc is still
                // kept.
                if (ssl != DOE.isSSLEnabled()) {
                    if (DOE.ignoreRootSSL() || !sslHolder[0])
                        logger.error("SSL MISMATCH preventing attach (remote:"
                                + sslHolder[0] + "   local:" + DOE.isSSLEnabled() + ")");
                    else {
                        // corrects the SSL state
                        logger.warning("correcting SSL MISMATCH (remote:" + sslHolder[0]
                                + "   local:" + DOE.isSSLEnabled() + ")");
                        DOE.enableSSL(sslHolder[0]);
                        isOK = true;
                    }
                } else
                    isOK = true;
            } catch (IOException e) {
                logger.warning("NamingServiceClientDOEImpl readProps failure: "
                        + e.getMessage());
                except = e;
            } catch (SystemException e) {
                logger.warning("NamingServiceClientDOEImpl CORBA failure (1): "
                        + e.getMessage() + ": " + e);
                except = e;
            }
        } else {
            try {
                t_nc = com.cisco.nm.dcm.cs.platform.doe.NamingContextHelper
                        .narrow(orbMgr.orb().string_to_object(serverIOR));
                isOK = true;
            } catch (SystemException e) {
                logger.warning("NamingServiceClientDOEImpl CORBA failure (2): "
                        + e.getMessage() + ": " + e);
                except = e;
            }
        }

        // Assigned after both branches so each final field is set exactly once on every path.
        this.isValid = isOK;
        this.nc = t_nc;
        this.ex = except;
    }

    /* ======================================================================= */
    static String[] split(String s, String delim, String[] prefix)
            throws InvalidName {
        if (s == null)
            return new String[0];
        StringTokenizer st;
        if (delim == null)
            st = new StringTokenizer(s);
        else
            st = new StringTokenizer(s, delim);
        int extraLen = 0;
        String[] result = null;
        if (prefix != null && prefix.length > 0 && prefix[0] != null) {
            extraLen = prefix.length;
            result = new String[st.countTokens() + prefix.length];
            System.arraycopy(prefix, 0, result, 0, prefix.length);
        } else
            result = new String[st.countTokens()];
        for (int i = 0; i < result.length - extraLen; i++) {
            result[i + extraLen] = st.nextToken();
        }
        return result;
    }

    /* ======================================================================= */
    static void giveupOnTransient(boolean value) {
        giveupOnTransient = value;
    }

    /* ======================================================================= */
    public org.omg.CORBA.Object resolve(String nameString) throws NotFound,
            InvalidName, CannotProceed {
        checkNC();
        String[] name = split(nameString, "/", null);
        org.omg.CORBA.Object obj = nc.resolveCorbaObj(name);
        return obj;
    }

    /* ======================================================================= */
    public synchronized void bind(String ctx, String n, NamingContext nobj)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        nc.rebindContext(name, nobj, false);
    }

    /* ======================================================================= */
    public synchronized void rebindContext(String ctx, String n,
            org.omg.CORBA.Object nobj) throws NotFound, InvalidName,
            CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        // The object is narrowed to NamingContext before the call because the proxy's
        // rebindContext takes a context.
        NamingContext ncObj = NamingContextHelper.narrow(nobj);
        nc.rebindContext(name, ncObj, false);
    }

    /* ======================================================================= */
    public synchronized void unbind(String ctx, String n) throws NotFound,
            InvalidName, CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        nc.unbindContext(name);
    }

    /* ======================================================================= */
    public synchronized void bind(String ctx, String n,
            org.omg.CORBA.Object obj) throws NotFound, InvalidName,
            AlreadyBound, CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        nc.bindCorbaObj(name, obj, false);
    }

    /* ======================================================================= */

    public synchronized void rebind(String ctx, String n,
            org.omg.CORBA.Object obj) throws NotFound, InvalidName,
            CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        nc.rebindCorbaObj(name, obj, false);
    }

    /* ======================================================================= */
    private String print(String[] name) {
        String out = "";
        for (int i = 0; i < name.length; i++)
            out += " " + name[i];
        return out;
    }

    /* ======================================================================= */

    public synchronized void bind(String s, org.omg.CORBA.Object obj)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed {
        checkNC();
        String[] name = split(s, "/", null);
        nc.bindCorbaObj(name, obj, false);
    }

    /* ======================================================================= */

    public synchronized void rebind(String s, org.omg.CORBA.Object obj)
            throws NotFound, InvalidName, CannotProceed {
        checkNC();
        String[] name = split(s, "/", null);
        nc.rebindCorbaObj(name, obj, false);
    }

    /* ======================================================================= */

    public synchronized void bind(String ctx, String n, NamingServiceClient nsc)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        // The other client's nc() is cast straight to NamingContext, so a client that never
        // obtained a proxy passes null on to the proxy call.
        nc.rebindContext(name, (NamingContext) nsc.nc(), false);
    }

    /* ======================================================================= */

    public synchronized void rebind(String ctx, String n,
            NamingServiceClient nsc) throws NotFound, InvalidName,
            CannotProceed {
        checkNC();
        String[] context = split(ctx, "/", null);
        String[] name = split(n, "/", context);
        nc.rebindContext(name, (NamingContext) nsc.nc(), false);
    }

    /* ======================================================================= */
    public NamingServiceClient.NSC_Binding[] list(String ctx) {
        if (nc == null)
            return null;
        try {
            String[] name = split(ctx, "/", null);
            String[] list = nc.listContexts(name);
            NSC_Binding[] binding = new NSC_Binding[list.length];
            for (int i = 0; i < list.length; i++) {
                binding[i] = new NSC_Binding();
                binding[i].name = list[i];
                binding[i].type = NSC_Binding.CONTEXT;
            }
            return binding;
        } catch (Exception e) {
            return null;
        }
    }

    /* ======================================================================= */
    private byte[] serialize(Object obj) throws CannotProceed {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(os);
            out.writeObject(obj);
            return os.toByteArray();
        } catch (Exception ex) {
            throw new CannotProceed("cannot serialize object: " + ex);
        }
    }

    /* ======================================================================= */

    public void assignBase(String path) throws NotFound, CannotProceed,
            InvalidName {
        checkNC();
        String[] nameComponent = split(path, "/", null);
        nc.assignBase(nameComponent);
    }

    /* ======================================================================= */
    public void createLocalObject(String path, String className,
            Object initArg, Serializable userSecInfo, String absPath)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        checkNC();
        String[] nameComponent = split(path, "/", null);
        // Both initArg and userSecInfo are serialized before the remote call, so a serialization
        // failure stops creation before anything reaches the server.
        nc.createLocalObj(nameComponent, className, serialize(initArg), false,
                absPath, serialize(userSecInfo));
    }

    /* ======================================================================= */
    public String[] listLocalObjectChildren(String path) throws NotFound,
            CannotProceed, InvalidName {
        checkNC();
        String[] nameComponent = split(path, "/", null);
        return nc.listLocalObjs(nameComponent);
    }

    /* ======================================================================= */
    public void deleteLocalObject(String path) throws NotFound,
            CannotProceed, InvalidName {
        checkNC();
        String[] nameComponent = split(path, "/", null);
        nc.deleteLocalObj(nameComponent);
    }

    /* ======================================================================= */
    public void addContext(String nameString) throws NotFound, InvalidName,
            AlreadyBound, CannotProceed {
        checkNC();
        String[] name = split(nameString, "/", null);
        String out = "";
        for (int i = 0; i < name.length; i++)
            out += " " + name[i];
        nc.addContext(name, false);
    }

    /**
     * Checks only that a proxy exists; a client left invalid by the SSL check still passes.
     */
    private void checkNC() throws CannotProceed {
        if (nc == null)
            throw new CannotProceed("not attached");
    }

    /**
     * Get NamingContext
     */
    public org.omg.CORBA.Object getContext(String ctx) throws NotFound,
            InvalidName, CannotProceed {
        checkNC();

        String[] name = split(ctx, "/", null);

        return nc.resolveContext(name);

    }

    /**
     * Returns true whenever checkContext returns normally; otherwise checkContext's exception
     * propagates, so this method never returns false.
     */
    public boolean existsContext(String ctx) throws NotFound, InvalidName,
            CannotProceed {
        checkNC();
        String[] name = split(ctx, "/", null);
        nc.checkContext(name);

        return true;
    }

    /* ======================================================================= */
    public org.omg.CORBA.Object nc() {
        return nc;
    }

    public String intface() {
        return intf;
    }

    public int attachRev() {
        return attach_rev;
    }

    public boolean ssl() {
        return ssl;
    }

    public boolean isValid() {
        return isValid;
    }

    public Properties getProps() {
        return props;
    }

    public Exception getException() {
        return ex;
    }

    /* ======================================================================= */
    private static final String[] notFoundReason = {
            "missing_node",
            "not_context",
            "not_object"
    };

    /* ======================================================================= */
    protected void finalize() {
        Boolean.getBoolean("doe.enableOrbDestroy");
    }

    /* ======================================================================= */
    private final NamingContext nc; // name server proxy
    /**
     * Parsed from the fetched ssl property, defaulting to "false"; stays false for a client built
     * from an IOR.
     */
    private boolean ssl = false; // server-side SSL enabled
    private final boolean isValid; // built properly
    /**
     * Set only by the host/port constructor when it fetches properties; null otherwise.
     */
    private Properties props = null; // optional cached properties
    /**
     * Shared by all clients in the process; written through giveupOnTransient.
     */
    private static boolean giveupOnTransient = false;
    private String intf = null;
    /**
     * Parsed from the attach_rev property; 0 when the client was built from an IOR.
     */
    private int attach_rev;
    /**
     * The failure that left the client without a proxy; null on success and also when an SSL
     * mismatch refused the attach.
     */
    private final Exception ex;
    private final String id;
}
