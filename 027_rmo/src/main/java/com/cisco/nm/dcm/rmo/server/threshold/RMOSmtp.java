package com.cisco.nm.dcm.rmo.server.threshold;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;

/**
 * RMO class for the SMTP server setting.
 */
public class RMOSmtp extends RMOBase
        implements DcmCommonConstants, MonitorConstants
{

    public RMOSmtp(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    /**
     * Overridden to return the SMTP-specific command handler. This one
     * handles only config commands.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new SmtpCmdHandler(this);
    }

    /**
     * Overridden from base class. Takes care of deploying config from RMO
     * ensemble.
     */
    public void reload(Long primKey) throws ModelException
    {
        super.reload(primKey);
        
        System.out.println("primekey is " + primKey);
        System.out.println("smtp data ? " + getMgmtData().getCurrentDataSet());

        // The data set is read after super.reload so that the SMTP server follows the freshly
        // reloaded values.
        deploySmtp(getMgmtData().getCurrentDataSet());
    }

    /**
     * Overridden from base class. Deploys the SMTP server after init.
     */
    public void init(Long parentKey, SecInfo secInfo) throws ModelException
    {
        super.init(parentKey, secInfo);

        // Deploys after super.init so that the current data set is populated.
        deploySmtp(getMgmtData().getCurrentDataSet());
    }

    protected void deploySmtp(DataSet newDs)
    {
        // A missing smtpserver leaves the pool's previous server unchanged; the value must be a
        // String.
        if (newDs.get("smtpserver") != null)
        {
        	MonitorPool.getInstance().setSmtpServer((String) newDs.get("smtpserver"));
        }
    }   

    public boolean isSticky()
    {
        return false;     
    }
    
    /**
     * Overriding to make it child of parent. 
     */
    public String getContainerId()
    {
        // The container is the parent node of this RMO's id, not the RMO itself.
        return MgmtTreeUtil.getParentId(getId());
    }
    
    /**
     * Command handler for SMTP settings.
     */
    public static class SmtpCmdHandler extends GenericRMOCmdHandler
    {
        public SmtpCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }

        public void execConfig(ConfigEntries changedConfig )
                throws MgmtException
        {
			// Reads the new data set rather than changedConfig, so the whole current smtpserver
			// value is pushed even if only other entries changed.
			DataSet newDs = theRmo.getMgmtData().getNewDataSet();

			System.out.println("newDs" + newDs);
			if (newDs.get("smtpserver") != null) {
				MonitorPool.getInstance().setSmtpServer((String) newDs.get("smtpserver"));
			}
        }    
         

    }
    
}
