/*
 * Represents a managed credential pool whose only custom command, persist, writes the object's
 * current management data set to the database through DBUtil.updateCredentialPool. The framework
 * gets the nested handler from getClassCmdHandler. That handler dispatches requests by exact
 * command name and rejects anything else with InvalidCmdException. Configuration changes are only
 * logged.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.rmo.device.persist.DBUtil;

import javax.naming.NamingException;

public class RMOCredentialPool extends RMOBase implements IPDiscoveryConstants
{
    /**
     *  constructor for this class.
     */
    public RMOCredentialPool(final String inMoType, final String inNavParams)
    {
        super(inMoType, inNavParams);
    }

    /**
     * Each call builds a new handler bound to this object, which lets onCmdPersist reach its data
     * through theRmo.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new RMOCredentialPoolCmdHandler(this);
    }

    public boolean isSticky()
    {
        return true;
    }

    @Override
    public void init(final Long inInstance, final SecInfo secInfo) throws ModelException
    {
        super.init(inInstance, secInfo);
        info("inside RMOCredentialPool::init()");
    }

    public static class RMOCredentialPoolCmdHandler extends GenericRMOCmdHandler
                                                    implements IPDiscoveryConstants
    {
        public RMOCredentialPoolCmdHandler(final RMOBase inRmo)
        {
            super(inRmo);
        }

        @Override
        public void processCustomMgmtCmd(final MgmtCommandEvent.Request req, final MgmtCommandEvent.Response inResp)
                        throws MgmtException, NamingException, ModelException
        {
            final String inCmd = req.getCommand();
        
            // Because equals is called on the command string, a request with a null command throws
            // NullPointerException instead of InvalidCmdException.
            if (inCmd.equals(CMD_NAME_PERSIST))
                onCmdPersist(req);
            else
                throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
        }

        protected void execConfig(final ConfigEntries changedConfig) throws MgmtException
        {
            // With debug enabled the entries are formatted and logged twice, once here and once at
            // info level below.
            if ( isDebugEnabled() )
            {
                debug("RMOCredentialPool:execConfig: " + changedConfig.toString(true));
            }
            info("Changed config entries =");
            info(changedConfig.toString(true) );
        }
        
        protected void onCmdPersist(final MgmtCommandEvent.Request req) throws MgmtException
        {
            info("inside RMOCredentialPool::onCmdPersist()");
            try
            {
                // The data set is read at the moment the command runs; any exception, checked or
                // unchecked, is logged and rethrown as MgmtException with the original as its
                // cause.
                DBUtil.updateCredentialPool( theRmo.getMgmtData().getCurrentDataSet() );
            }
            catch(Exception e)
            {
                error(e.getMessage());
                throw new MgmtException(e.getMessage(),e);
            }
        }
    }
}
