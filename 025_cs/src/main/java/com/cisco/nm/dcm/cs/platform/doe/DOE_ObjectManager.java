/*
 * Routes object-tree operations (create, delete, list, read) from a path to a naming service,
 * after checking that the path's scope can be reached. Each naming-service exception is translated
 * into the matching DOE exception, keeping the original path in the message. Create can also
 * publish an "om_notify" event, but only once a notify ID has been set through notifyID(). Get
 * works differently from the other operations: it reads straight from the local naming context and
 * refuses paths outside the local scope. The remaining methods pass attach and notify settings
 * through to the shared DOE instance.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMCreate;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMNotify;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.Serializable;

import org.apache.oro.text.perl.Perl5Util;

class DOE_ObjectManager {

    private final Logger logger;
	private final DOE doe;
    /**
     * Stays null until notifyID() is called; while it is null, create() sends no notification.
     */
    private String notifyID;

	public DOE_ObjectManager(DOE doe){
		this.doe = doe;
        this.logger = doe.logger();
	}
	
    public void delete(String path)
	throws DOE.DOEException.NotReachable,
		   DOE.DOEException.NotFound,
		   DOE.DOEException.InvalidID,
		   DOE.DOEException.CannotProceed
    {
	    if (logger.isLogEnabled(Level.Verbose)) {
			logger.verbose("delete path: "+path);
	    }

        if (!doe.isScopeReachable(path)) {
		    throw new DOE.DOEException.NotReachable("path is not reachable: "+path);
	    }

	    // findRelatedNamingService receives the array, so it can replace the element. The
	    // naming-service call below reads p[0] afterwards rather than the original path.
	    String [] p = new String[1];
		p[0] = path;

	    NamingServiceClient nsc = doe.findRelatedNamingService(p);

        try {
			nsc.deleteLocalObject(p[0]);
	    } catch (NotFound nf) {
			throw new DOE.DOEException.NotFound("path not found: "+path);
	    } catch (CannotProceed cp) {
            throw new DOE.DOEException.CannotProceed(cp.reason);
        } catch (InvalidName in) {
            throw new DOE.DOEException.InvalidID("invalid path: "+path);
        }
	
	    if (logger.isLogEnabled(Level.Verbose)) {
			logger.verbose("Object \""+path+"\" was deleted successfully");
        }
    }    
    
    public void create(String path, String className, Object arg, Serializable userSecInfo)
	   throws DOE.DOEException.NotReachable,
		   DOE.DOEException.NotFound,
		   DOE.DOEException.InvalidID,
		   DOE.DOEException.AlreadyExists,
		   DOE.DOEException.CannotProceed
    {
	    if (logger.isLogEnabled(Level.Verbose)) {
		    logger.verbose("create Node :: path :"+path+"className: "+className+"arg: "+arg+" userSecInfo: "+userSecInfo);
	    }

        if (!doe.isScopeReachable(path)) {
		    throw new DOE.DOEException.NotReachable("path is not reachable: "+path);
	    }
	
	    String [] p = new String[1];
		p[0] = path;

	    NamingServiceClient nsc = doe.findRelatedNamingService(p);

        try {
			// The resolved p[0] and the original path are both passed on; the original is the last
			// argument.
			nsc.createLocalObject(p[0], className, arg, userSecInfo, path);
	    } catch (NotFound nf) {
			throw new DOE.DOEException.NotFound("path not found: "+path);
	    } catch (CannotProceed cp) {
            throw new DOE.DOEException.CannotProceed(cp.reason);
        } catch (InvalidName in) {
            throw new DOE.DOEException.InvalidID("invalid path: "+path);
        } catch (AlreadyBound e) {
            throw new DOE.DOEException.AlreadyExists("path already exists: "+path);
        }

	    if (logger.isLogEnabled(Level.Verbose)) {
			logger.verbose("Object \""+path+"\" was created successfully");
    	}
        // Notification happens only after a successful create. If the create throws, no event is
        // published.
        if (null == notifyID) { // if not initialized do not do notification
            if (logger.isLogEnabled(Level.Verbose)) {
                logger.verbose("no notifyID set for "+doe.name());
            }
            return;
        }
        // Create the notification event
		OMCreate.Request req=new OMCreate.Request(); 
        req.path = path;
        req.className = className;
        req.arg = arg;

        OMNotify.Indication ind = new OMNotify.Indication();
		ind.request = req;
        ind.type = "om_create";
        // The event is addressed to notifyID with type "om_notify", and the indication inside it
        // is tagged "om_create".
        DOE.Event event = new DOE.Event(notifyID,"om_notify",ind);
        doe.OMNotify(event);
    }
    
    public String[] list(String path)
	throws DOE.DOEException.NotReachable,
		   DOE.DOEException.NotFound,
		   DOE.DOEException.InvalidID,
           DOE.DOEException.CannotProceed
    {
		if(logger.isLogEnabled(Level.Verbose))
		    logger.verbose("list Node: " + path);
	
        if (!doe.isScopeReachable(path)) {
		    throw new DOE.DOEException.NotReachable("path is not reachable: "+path);
	    }
	

	    String [] p = new String[1];
		p[0] = path;
	    NamingServiceClient nsc = doe.findRelatedNamingService(p);

		String [] list;
        try {
			list = nsc.listLocalObjectChildren(p[0]);
        } catch (NotFound e) {
			throw new DOE.DOEException.NotFound("path not found: "+path);
        } catch (CannotProceed e) {
            throw new DOE.DOEException.CannotProceed(e.reason);
        } catch (InvalidName e) {
            throw new DOE.DOEException.InvalidID("invalid path: "+path);
        }

	    if (logger.isLogEnabled(Level.Verbose)) {
			// Arrays.asList is used here only to print the returned array readably.
			logger.verbose("Result of list \""+path+"\": "+java.util.Arrays.asList(list));
        }
	
        return list;
    }
    
    public Object get(String path)
    throws DOE.DOEException.InvalidID,
           DOE.DOEException.NotFound,
           DOE.DOEException.CannotProceed,
		   DOE.DOEException.NotLocal
    {
        // The legality check runs before the locality check, so an illegal path fails with
        // InvalidID even when it is not local.
        if (doe.doeCore.isScopeIllegal(path)) {
            throw new DOE.DOEException.InvalidID("path is not legal: "+path);
        }
        if (!doe.isScopeLocal(path)) {
            throw new DOE.DOEException.NotLocal("path is not local: "+path);
        }

        // This cast assumes the core naming service is the server implementation, since reading an
        // object requires its local naming context.
        NamingContextImpl nci = ((NamingServiceServerDOEImpl)doe.doeCore.ns).getNamingContextImpl();

        String [] name = new String[1];
        name[0]=path;

        // The return value is ignored; this call is made only for the rewrite it may apply to
        // name[0].
        doe.findRelatedNamingService(name);

        // split the path into its components
        Perl5Util util = new Perl5Util();
        java.util.ArrayList results = new java.util.ArrayList();
        // The path is split on "/" into components, so "a/b/c" becomes {"a","b","c"} before it is
        // passed to getLocalObj.
        util.split(results, "'/'", name[0]);
        name = (String[]) results.toArray(new String[0]);

		// Read the object from the local naming context.
        try{
        	return nci.getLocalObj(name);
        } catch (InvalidName e) {
            throw new DOE.DOEException.InvalidID("invalid path: "+path);
        } catch (NotFound e) {
            throw new DOE.DOEException.NotFound("path not found: "+path);
        } catch (CannotProceed cp) {
            throw new DOE.DOEException.CannotProceed(cp.reason);
        }
	}


    /**
     * A connect failure is logged and swallowed, so the caller returns without knowing whether the
     * attach succeeded.
     */
    public void waitForAttach() {
        try {
            doe.waitForConnect();
        } catch (DOE.DOEException ex) {
            logger.error("Exception while waiting for attach: "+ex);
        }
    }
    /**
     * Any DOEException thrown while checking the connection is reported as not attached.
     */
    public boolean attachedAlready() {
        try {
            return doe.isConnected();
        } catch (DOE.DOEException ex) {
            return false;
        }
    }

    /**
     * The ID is kept here for create() and is also given to the DOE instance.
     */
    public void notifyID(String id) {
        notifyID = id;
        doe.setNotifyID(id);
    }

    /**
     * This ID is only forwarded to the DOE instance and is not stored here, so it has no effect on
     * create().
     */
    public void localAttachNotifyID(String id) {
        doe.setLocalAttachNotifyID(id);
    }
}
