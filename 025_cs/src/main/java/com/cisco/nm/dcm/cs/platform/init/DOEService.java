/*
 * Service wrapper around the root DOE: create reads its settings from PropertyManager, start
 * creates the root DOE, looks it up by id and enables remote access, and stop closes it. create
 * must run before start, because createDOE passes the fields create fills in. destroy always
 * throws, isEnabled always reports true, and setEnabled has no effect.
 */
package com.cisco.nm.dcm.cs.platform.init;

import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

public class DOEService implements DOEServiceMBean {

    private DOE doe;
    private DOE activeDOE; // not used at the moment
    
    private String id;
    private int nsPort;
    private String[] mountPoints;
    private String[] contexts;
    private String host;
    private int port;
    
    public void create() throws ServiceException {
        PropertyManager pm = PropertyManager.getInstance();
        id = pm.getProperty("doe.<main>.id");
        // Integer.parseInt throws NumberFormatException if the property is missing or not numeric.
        nsPort = Integer.parseInt(pm.getProperty("doe.<main>.nameServerPort"));
        mountPoints = pm.getPropertyArray("doe.<main>.mountPoints");
        contexts = pm.getPropertyArray("doe.<main>.contexts");
        host = pm.getProperty("doe.<main>.host");
        // An empty host property is kept as null, and that null is what createDOE passes to
        // createRootDOE.
        if ("".equals(host))
            host = null;
        port = Integer.parseInt(pm.getProperty("doe.<main>.port"));
    }


    private DOE createDOE() throws ServiceException {

        try { // load our default DOE        
            // Both creation failures are rethrown as ServiceException with the original as cause,
            // so start aborts before any lookup.
            DOE.createRootDOE(id, nsPort, mountPoints, contexts, host, port);
        }
        catch (DOE.DOEException.AlreadyExists e) {
            throw new ServiceException("Cannot create DOE Service: " + e.getMessage(), e);
        }
        catch (DOE.DOEException.InitializationFailure e) {
            throw new ServiceException("Cannot create DOE Service: " + e.getMessage(), e);
        }
        
        try {
            // The new root DOE is fetched by its id so that remote access can be enabled on the
            // returned object.
            DOE doe = DOE.getDOE(id, "DOE_Service");

            doe.enableRemoteAccess();    
            return doe;
        }
        catch (DOE.DOEException.NotFound e) {
            throw new ServiceException("Cannot obtain DOE Service: " + e.getMessage(), e);
        }
    }
 
    public void start() throws ServiceException {
        doe = createDOE();
    }

    public void stop() throws ServiceException {
        // Stopping a service that was never started or is already stopped does nothing.
        if (doe == null) {
            return;
        }
        try {
        	doe.close();
        }
        catch (DOE.DOEException e) {
            throw new ServiceException("Cannot stop DOE: " + e.getMessage(), e);

        }
        // doe is cleared only after a successful close, so a failed close leaves it set and stop
        // can be retried.
        doe = null;
    }
   
    public void destroy() throws ServiceException {
    	String msg = "DOE: destroy not implemented";
    	throw new ServiceException(msg);
    }

    public String getId() { return id; }
    public int getNameServerPort() { return nsPort; }
    public String[] getMountPoints() { return mountPoints; }
    public String[] getContexts() { return contexts; }
    public String getHost() { return host; }
    public int getPort() { return port; }

    public boolean isEnabled() throws ServiceException { return true; }
    public void setEnabled(boolean flag) throws ServiceException {}  // not implemented
}
