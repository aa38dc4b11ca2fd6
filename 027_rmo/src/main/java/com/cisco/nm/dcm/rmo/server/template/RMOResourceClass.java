/*
 * A non-sticky, indexable resource class whose handler accepts only the "deploy" command. Deploy
 * treats the whole argument as the id of a target object and confirms that the naming service
 * knows it. It then sends that object an "update-resource-class" request carrying this resource
 * class's leaf id and its current data set, under the user's security information. Management
 * exceptions raised while sending propagate unchanged; any other exception is logged as a warning
 * and wrapped in a MgmtException.
 */
package com.cisco.nm.dcm.rmo.server.template;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;

import javax.naming.NamingException;

public class RMOResourceClass extends RMOBase implements VCConstants
{  
    public RMOResourceClass (String id, String className)
    {
    	super(id, className);
    	
        return;
    }  

    @Override
    protected MgmtCmdHandler getClassCmdHandler() 
    {
        return new ResourceClassCmdHandler(this);
    }
    
    @Override
    public boolean isSticky() 
    {
        return false;
    }

    @Override
    protected boolean isIndexable()
    {
    	return true;
    }
    
    public static class ResourceClassCmdHandler extends GenericRMOCmdHandler implements VCConstants
    {
        public ResourceClassCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        @Override
        public void processCustomMgmtCmd(
            MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp
            ) throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            // Any other command, including a differently cased "Deploy", is rejected, and the
            // response object is left untouched.
            if (inCmd.equals("deploy"))
            {
            	onCmdDeploy(req);
            	
            	return;
            }
            else
            {
                throw new MgmtException.InvalidCmdException("Cannot handle command "+req.getCommand());
            }
        }
        
        protected void onCmdDeploy(MgmtCommandEvent.Request req) throws MgmtException
        {
        	// The argument is used as one id, without splitting or trimming.
        	String adminRmoId = req.getArg();
        	
            if (! NamingServices.getInstance().exists(adminRmoId))
            {
            	throw new MgmtException("Invalid object id: "+adminRmoId);
            }
            
            info("Going to update resource class to the Admin VCs: " + adminRmoId);
            
            setResourceClassInAdminVC(adminRmoId);
        }
        
        private void setResourceClassInAdminVC(String adminRmoId)
        	throws MgmtException
        {
            try
            {
	            // The request names this resource class by its leaf id and passes its current data
	            // set, so the receiver gets the attribute values held at the moment of deploy.
	            MgmtCommandEvent.Request vcrequest = new MgmtCommandEvent.Request(
	                    "update-resource-class", MgmtTreeUtil.getLeafId(theRmo.getId()), null,
	                    theRmo.getMgmtData().getCurrentDataSet());
	            
	            vcrequest.setMode(0);
	            vcrequest.setDoAudit(true);
	
	            //use the requester's sec context
	
	            theRmo.sendMgmtCommand(adminRmoId, vcrequest,
	                    theRmo.getUserSecInfo());
            }
            catch (MgmtException ex)
            {
            	// Management exceptions are caught separately so they keep their own type instead
            	// of being wrapped by the general handler below.
            	throw ex;
            }
            catch (Exception ex)
            {
            	// Other failures, such as a naming error, are logged with the target id and
            	// rethrown with the original exception as the cause.
            	warning("Failed to update RC properties for " + adminRmoId + ", error:" + ex.getMessage());
            	throw new MgmtException(ex.getMessage(), ex);
            }
        }
    }
}
