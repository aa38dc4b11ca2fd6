/*
 * Hosts the root of the naming tree. The constructor activates a NamingContextImpl servant with
 * the ORB, records its IOR and assigns the empty path as the root. When asked, it also starts an
 * IORXferCompat.Advertiser that publishes the IOR on a port. Construction never throws: any
 * exception is logged and kept for getException, with isValid false. start and stop only drive the
 * advertiser, so they do nothing on a server built without advertising.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

public class NamingServiceServerDOEImpl implements NamingServiceServer {
    /* ======================================================================= */
	/**
	 * 
	 * @param host string with the hostname
	 * @param port integer with the port
	 * @param logger instance of Logger to keep track of messages
	 * @param orbMgr Instance of OrbManager
	 * @param advertiseIOR true if ior is to be advertised
	 */
    public NamingServiceServerDOEImpl(String host, int port,
            Logger logger, OrbManager orbMgr, boolean advertiseIOR) {
        boolean isOK = false;
        Exception except = null;

        this.orbMgr = orbMgr;
        this.host = (host == null ? "127.0.0.1" : host);
        this.logger = logger;
        stats = new Stats();
        // The Stats instance is shared with the naming context and returned by getStats.
        NamingContextImpl nci = new NamingContextImpl(orbMgr, stats);
        this.nci = nci;

        try {
            org.omg.CORBA.Object ncObj = orbMgr.activate(
                    com.cisco.nm.dcm.cs.platform.doe.NamingContext.class, nci);

            com.cisco.nm.dcm.cs.platform.doe.NamingContext nc = (com.cisco.nm.dcm.cs.platform.doe.NamingContext) ncObj;

            IOR = orbMgr.orb().object_to_string(nc);
            this.nci.assignBase(new String[] {}); // root context
            if (advertiseIOR) {
                boolean acceptUDP = Boolean.getBoolean("doe.IORXfer.Advertiser.udp.accept");
                iorPub = new IORXferCompat.Advertiser(host, port, IOR, logger,
                		acceptUDP);
                // The recorded port is read back from the advertiser after it is built; without
                // advertising it stays -1, which getPort then returns.
                this.port = iorPub.getPort();
                iorPub.start();
            }
            isOK = true;
            except = null;
        } catch (Exception ex) {
            // FIXME root logger only?
            this.logger.error("NamingServiceServerDOEImpl: " + ex.getMessage()
                    + " (port = " + port + ")");
            System.out.println("NamingServiceServerDOEImpl: " + ex.getMessage());
            System.out.println("NamingServiceServerDOEImpl: port = " + port);
            ex.printStackTrace();
            isOK = false;
            except = ex;
        }
        this.isValid = isOK;
        this.ex = except;
    }

    /* ======================================================================= */
    public Stats getStats() {
        return stats;
    }

    /* ======================================================================= */
    // test local obj
    public static class Dummy {
        public Dummy(String path, Object arg) {
        }
    }

    /* ======================================================================= */
    public String nsior(String host, int port) {
        if (this.host.equals(host) && this.port == port && IOR != null)
            return IOR;
        return null;
    }

    /* ======================================================================= */
    public void enableRemoteQueries(boolean val)
            throws UnsupportedOperation {
        if (iorPub != null) {
            iorPub.enableRemoteQueries(val);
        }
    }

    /* ======================================================================= */
    public int getPort() {
        return port;
    }

    /* ======================================================================= */
    public void stop() {
        if (iorPub != null) {
            iorPub.halt();
        }
    }

    /* ======================================================================= */
    public void start() {
        if (iorPub != null) {
            iorPub.start();
        }
    }

    /* ======================================================================= */
    public boolean isValid() {
        return isValid;
    }

    /* ======================================================================= */
    public Exception getException() {
        return ex;
    }

    /* ======================================================================= */
    public NamingContextImpl getNamingContextImpl() {
        return nci;
    }

    /* ======================================================================= */
    private int port = -1;
    private final String host; // for validation
    private final OrbManager orbMgr;
    private final Logger logger;
    private String IOR = null;
    private IORXferCompat.Advertiser iorPub;
    private final boolean isValid;
	private final Exception ex;
    NamingServiceServer.Stats stats;
    
    NamingContextImpl nci;

}
