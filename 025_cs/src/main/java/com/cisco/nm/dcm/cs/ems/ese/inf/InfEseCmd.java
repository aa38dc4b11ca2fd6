package com.cisco.nm.dcm.cs.ems.ese.inf;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * <b>InfEseCmd</b> defines the commands available to EVM and managers.
 */
public interface InfEseCmd
{
    /**
     * Lifecycle and configuration entry points. The DataSet arguments are filled in or read in
     * place.
     */
    public void start() throws DcmEmsException;
    public void stop() throws DcmEmsException;
    public void getConfiguration(DataSet prop) throws DcmEmsException;
    public void setConfiguration(DataSet aux) throws DcmEmsException;
    public void getAllAtttributes(DataSet aux) throws DcmEmsException;

    /**
     * Executes the ESE command.
     * 
     * @param caller The security information of the caller.
     * @param rmoNode The RMOBase object representing the client, if execute() is called from CLI.
     * @param req The request object.
     * @param rsp The response object.
     * @return DataSet object that represents the result.
     * @throws DcmEmsException
     */
    public DataSet execute( SecInfo caller, RMOBase rmoNode, MgmtCommandEvent.Request req, MgmtCommandEvent.Response rsp ) throws DcmEmsException;

    /**
     * Returns EseHa object.
     * 
     * @return the EseHa object.
     * @throws DcmEmsException
     */
    public InfEseHa getEseHa( ) throws DcmEmsException;

    /**
     * Returns EseQuery object.
     * 
     * @return the EseQuery object.
     * @throws DcmEmsException
     */
    public InfEseQuery getEseQuery( ) throws DcmEmsException;

    /**
     * Returns the path to the message file directory.
     * 
     * @return the path.
     */
    public String getEventHubDir( );

    /**
     * Returns whether the disk I/O is healthy.
     */
    public boolean isDiskIoHealthy( );
}
