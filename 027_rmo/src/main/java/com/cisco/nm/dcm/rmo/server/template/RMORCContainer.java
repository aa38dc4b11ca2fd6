/*
 * Acts as a sticky container for global resource classes and handles two text commands through its
 * nested handler. "create resource-class <name>" checks that there is a single name, refuses
 * "default" and names already present, creates an RMOResourceClass child whose id is the container
 * id, a slash and the name, and then records it with DomainUtil.updateDomain under
 * "resource_class". "delete resource-class <name>" checks that the child exists and removes it
 * through RMOFactory. Both paths act with the container's user security information.
 */
package com.cisco.nm.dcm.rmo.server.template;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;

import javax.naming.NamingException;

public class RMORCContainer extends RMOBase 
{  
    public RMORCContainer (String id, String className)
    {
    	super(id, className);
    	
        return;
    }  

    @Override
    protected MgmtCmdHandler getClassCmdHandler() 
    {
        // A new handler wrapping this container is built on each call, and its
        // processCustomMgmtCmd routes the two resource-class commands.
        return new RCContainerCmdHandler(this);
    }
    
    @Override
    public boolean isSticky() 
    {
        return true;
    }

    public static class RCContainerCmdHandler extends GenericRMOCmdHandler
    {
        public RCContainerCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        @Override
        public void processCustomMgmtCmd(
            MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp
            ) throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            // Commands are matched by exact, case-sensitive string equality, and a null command
            // raises NullPointerException here.
            if (inCmd.equals("create resource-class"))
            {
                onCmdCreate(req);
            }
            else if (inCmd.equals("delete resource-class"))
            {
                onCmdDelete(req);
            }
            else
            {
                throw new MgmtException.InvalidCmdException("Cannot handle command "+req.getCommand());
            }
            
            return;
        }
        
        /*
         * Create a new global resource class and update the domain
         */
        protected void onCmdCreate(
            MgmtCommandEvent.Request req
            ) throws MgmtException, NamingException, ModelException
        {
            String[] args = Utils.splitStr(req.getArg());
            
            // Only a single token is accepted, so an argument such as "gold silver" is rejected
            // before any lookup.
            if (args.length != 1)
            {
                throw new MgmtException.InvalidCmdException("Invalid command argument");
            }
            
            String rcName = args[0];
            
            // The name "default" is reserved and is refused before the naming lookup is made.
            if ("default".equals(rcName))
            {
            	throw new MgmtException("Cannot create global resource class with name <default>");
            }
            
            // A child id is the container id, a slash and the name, so "gold" maps to "<container
            // id>/gold".
            if (NamingServices.getInstance().exists(theRmo.getId() + "/" + rcName))
            {
            	throw new MgmtException("Global resource class " + rcName + " already exists.");
            }
            
            String targetId = theRmo.getId() + "/" + args[0];

	  	    RMOFactory.create(RMOResourceClass.class.getName(), targetId, null, theRmo.getUserSecInfo());

	  	    // The domain is updated only after creation has returned, since any exception from
	  	    // RMOFactory.create leaves this method before this call.
	  	    DomainUtil.updateDomain("resource_class", targetId, null, theRmo.getUserSecInfo());
        }
        
        /*
         * Delete a global resource class
         */
        protected void onCmdDelete(
            MgmtCommandEvent.Request req
            ) throws MgmtException, NamingException, ModelException
        {
            String[] args = Utils.splitStr(req.getArg());
            
            if (args.length != 1)
            {
                throw new MgmtException.InvalidCmdException("Invalid command argument");
            }
            
            String rcName = args[0];

            // Deletion refuses names that are not registered; unlike creation, "default" is not
            // treated specially here.
            if (! NamingServices.getInstance().exists(theRmo.getId() + "/" + rcName))
            {
            	throw new MgmtException("Global resource class " + rcName + " does not exist.");
            }
            
	  	    RMOFactory.delete(theRmo.getId() + "/" + rcName, theRmo.getUserSecInfo());
        }
        
    }
}
