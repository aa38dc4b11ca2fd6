/*
 * Routes an application data adapter's calls either to a remote server over a DOE connection or
 * straight to the in-process naming services. register picks the mode. When the REMOTE_SERVER
 * system property is set, initDoe builds a non-root DOE client and registration goes out as a
 * proxy command; otherwise the wrapped adapter registers itself. The doe field is the shared
 * switch: deregister, listNode, requestReply and publishEvent take the remote path while it is
 * non-null and the local path while it is null. shutdown closes and clears it, so remote calls
 * happen only after a successful register.
 */
package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.proxy.ModelDoeProxyCmdEvent;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Iterator;

import javax.naming.NamingException;

import org.apache.commons.collections.iterators.ArrayIterator;

@SuppressWarnings("unchecked")
public class DataAdapterCore {
	
	/**
	 * Wrapped adapter; its id becomes the DOE client id, and it handles register and deregister on
	 * the local path.
	 */
	ApplDataAdapter adapter = null;
	
    /**
     * Non-null only while a remote connection is up; a failed initDoe or register resets it to
     * null, and so does a shutdown whose close succeeds.
     */
    private DOE doe = null;
    
    public DataAdapterCore(ApplDataAdapter adapter) {
    	this.adapter = adapter;
    }
    
    /**
     * Failures in connecting or in the register command are printed and swallowed, and the
     * connection is closed and cleared, so later calls fall back to the local path instead of
     * throwing.
     */
    protected void register() {
        // App id is the DOE client ID during registration
        if (System.getProperty("REMOTE_SERVER") != null) {
            try {
                initDoe(System.getProperty("REMOTE_SERVER"));
                this.sendCmdToProxyServer("register", adapter.getId());
                System.out.println("Registered client.");
            }
            catch(Exception ex) {
                ex.printStackTrace();
                shutdown();
                doe = null;
            }
        }
        else {  // same VM server
            adapter.register();
        }
    }

    protected void deregister() {
        if (this.getDoe() == null) {
        	adapter.deregister();
        }
        else {
            try {
                this.sendCmdToProxyServer("unregister", adapter.getId());
                System.out.println("Registered client.");
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The name-server port comes from cs.properties; a non-numeric value makes parseInt throw
     * NumberFormatException before any connection attempt. The DOE is keyed by the app id plus its
     * leaf id, and LOCAL_HOST_IP overrides the detected local address when it is non-empty.
     */
    private void initDoe(String server) throws DOE.DOEException, IOException
    {
        // load the DOE settings from the properties file
    	PropertyManager pm = PropertyManager.getInstance();
    	pm.loadProperties("cs.properties");
        
        String doeServerPort = pm.getProperty("doe.<main>.nameServerPort");
        int pn = Integer.parseInt(doeServerPort);
        
        String appId = adapter.getId();
        String subId =  MgmtTreeUtil.getLeafId(appId);
        
        // Cleared before connecting so that a throw from createNonRootDOE or getDOE leaves no
        // stale handle behind.
        doe = null;
        String hostIp = System.getProperty("LOCAL_HOST_IP");
        if (hostIp == null || hostIp.length() == 0) {
            InetAddress addr = InetAddress.getLocalHost();
            hostIp = addr.getHostAddress();
        }
        
        DOE.createNonRootDOE(appId, server, pn, "app", new String[] {subId}, hostIp, 0);
        
        doe = DOE.getDOE(appId, subId);
        doe.enableRemoteAccess();
        
        // wait up to ten seconds for the connection to come up
        boolean connected = false;
        // Polls once per second for at most ten tries; a link that is up by the third check ends
        // the loop after about three seconds. Interrupts during the sleep are ignored and polling
        // continues.
        for (int i = 0; i < 10 && !connected; i ++) {
            try {
                Thread.sleep(1000);
            }
            catch (Exception ex) {
            }
            connected = doe.isConnected();
            System.out.println("##### DOE client connected? " + connected);
        }
        
        // After ten failed checks the half-open DOE is closed and cleared before NotReachable is
        // thrown, which register then catches.
        if (!connected) {
            shutdown();
            doe = null;
            System.out.println("##### Cannot connect to " + server);
            throw new DOE.DOEException.NotReachable("Cannot connect to " + server);  
        }
    }

    //
    // Send a command to the proxy
    //

    private Object sendCmdToProxyServer(String cmd, String arg) throws DOE.DOEException, Exception {
        // Sends the command as a DoeProxyCmd event to "/dcm" and waits up to 30000 ms. The
        // requestor is closed in finally even when the request throws. An exception carried in the
        // response is rethrown to the caller, otherwise its object is returned, and a null payload
        // yields null.
        ModelDoeProxyCmdEvent.Request req = new ModelDoeProxyCmdEvent.Request(cmd, arg);
        DOE.Event ev = new DOE.Event("/dcm", "DoeProxyCmd", req);
        DOE.Requestor requestor = new DOE.Requestor(doe);
        DOE.Event respEvent;
        try {
            respEvent = requestor.request(ev, 30000);
        }
        finally {
            requestor.close();
        }
        if (respEvent.payload() != null) {
            ModelDoeProxyCmdEvent.Response resp = (ModelDoeProxyCmdEvent.Response)respEvent.payload();
            if (resp.ex != null)
                throw resp.ex;
            else
                return resp.obj;
        }
        else {
            return null;
        }

    }
    
    public DOE getDoe() {
		return doe;
	}
    
    /**
     * Synchronized so concurrent shutdowns close the handle once; if close throws, the exception
     * is printed and doe keeps its value.
     */
    public synchronized void shutdown() {
        if (doe != null) {
            try {
                doe.close();
                doe = null;
            }
            catch (DOE.DOEException e) {
            	e.printStackTrace();
            }
        }
    }

	/**
	 * For example, "indexTable" gives "/dcm/sw/indexTable".
	 */
	public String getHostSwObjectId(String name) {
        return "/dcm/sw/" + name;
    }

    /**
     * Get index table manager path.
     */
    public String getIndexTableManagerPath() {
        return getHostSwObjectId("indexTable");
    }
    
    /**
     * @param nodeName
     * @return nodes under nodename according to securityinfo passed
     * @throws Exception
     */
    public String[] listNode(String nodeName, SecInfo secinfo) throws Exception {
		// The remote path returns the proxy's array as is, with no domain filtering here. Any
		// other result type raises an exception.
		HashSet returnnodes = new HashSet();
		String[] nodes = null;
	    if (this.getDoe() != null) {
	        try {
	            Object obj = this.sendCmdToProxyServer("list-node", nodeName);
	            if (obj.getClass() == String[].class ) {
	                return (String[])obj;
	            }
	            else {
	                throw new Exception("listNode: received unknown object type.");
	            }
	        }
	        catch(DOE.DOEException ex) {
	           throw ex;
	        }
	        catch(Exception ex) {
	           throw ex;
	        }
	    }
	    else {
			// The local path keeps only children whose full path passes the caller's domain check.
			nodes = NamingServices.getInstance().listChildren(nodeName, secinfo); 
			//check if valid nodes in securityinfo
			ArrayIterator nodeit = new ArrayIterator(nodes); 
			while (nodeit.hasNext()) {
				String it = (String)nodeit.next();
				// Avoids a double slash at the root: "/" with child "a" gives "/a", while "/dcm"
				// with "a" gives "/dcm/a".
				String fullnode = nodeName.equals("/")?nodeName+it:nodeName+"/"+it;
				boolean res = secinfo.checkDomain(fullnode);
				if (res) {
					returnnodes.add(it);
			 	}
			}
			// The set drops duplicates, so the result order follows HashSet iteration rather than
			// listChildren order.
			Iterator retit = returnnodes.iterator();
			nodes = new String[returnnodes.size()];
			for (int i=0;i<returnnodes.size();i++){
			 nodes[i]=(String)retit.next(); 	        
			}
		}
		return nodes;
	}

    /**
     * Remotely, the whole request event becomes the payload of a DoeProxy event to "/dcm", and the
     * method waits msecs for the reply. Locally, the request's userData must be a SecInfo, and the
     * target model object's callback produces the response.
     */
    protected DOE.Event requestReply(DOE.Event reqEvent, int msecs)
    throws DataAdapterException.CommException, DOE.DOEException.IO {

        DOE.Event respEvent = null;

        try {
            
            if (getDoe() != null) {
                DOE.Event ev = new DOE.Event(
                    "/dcm", "DoeProxy", reqEvent);
                DOE.Requestor requestor = new DOE.Requestor(doe);
                try {
                    respEvent = requestor.request(ev, msecs);
                }
                finally {
                    requestor.close();
                }
            } else {
                // invoke directly
                SecInfo secinfo = (SecInfo)reqEvent.userData();

                // check DCM initialization status
                if (!Boolean.getBoolean("cisco.dcm.ignore-init-error")) {
                    int status = PsManager.getDcmInitStatus();
                    if (PsManager.DCM_INIT_INPROGRESS == status) {
                        throw new DataAdapterException.CommException("/dcm",
                            "ANM initialization is in progress. Try again in a few minutes.");
                    } else if (PsManager.DCM_INIT_PARTIALSUCCESSFUL == status) {
                        throw new DataAdapterException.CommException("/dcm",
                            "ANM initialization failed (" +
                            PsManager.getDcmInitStatusString() +
                            "). Contact your technical support team."
                        );
                    }
                }

                // The permission check runs before lookup, so a request outside the user's domains
                // never reaches the model object.
                if(secinfo.checkDomain(reqEvent.id())) {
                    ModelObject mo = NamingServices.getInstance().lookup(reqEvent.id());
                    respEvent = mo.callback(reqEvent);
                }
                else {
                    throw new DOE.DOEException.NotReachable("Not enough permission");
                }
            }

            return respEvent;
        }
        catch(NamingException ex) {
            throw new DOE.DOEException.NotReachable("Internal error: cannot find " + reqEvent.id());
        }
        catch(ModelException ex) {
            throw new DOE.DOEException.IO("Internal error: failed to send request.");
        }
    }

    
    /**
     * Without a connection the event is not sent and no exception is raised; only a console
     * message is printed. An IO failure becomes a DataAdapterException with destination as source
     * and the event type as command.
     */
    public void publishEvent(String destination, String evtType, Serializable evtData)
    throws DataAdapterException {

        DOE.Event theEvent = null;
        
        theEvent = new DOE.Event(destination, evtType, evtData);

        try {
            if (getDoe() != null) {
                getDoe().publish(theEvent);
            }
            else {
                System.out.println("### Try to publish events withou DOE.");
            }
        }
        catch(DOE.DOEException.IO ex) {
            throw new DataAdapterException(destination, evtType, ex.getMessage());
        }
    }
    
    /*
     * Always reports the connection as available.
     */
    protected boolean checkConnection() {
    	return (true);
    }

}
