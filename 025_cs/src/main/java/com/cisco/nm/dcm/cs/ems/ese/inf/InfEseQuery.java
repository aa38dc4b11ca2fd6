package com.cisco.nm.dcm.cs.ems.ese.inf;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * <b>InfEseQuery</b> provides the facility that executes the database query.
 */
public interface InfEseQuery
{
    /**
     * Must stay equal to EseConstants.DB_QUERY.
     */
    public static final String DB_QUERY        = "db query";

    // query parameter
    public static final String QUERY_DATA      = "data";
    /**
     * Request keys for paging: offset, batch size and maximum size.
     */
    public static final String QUERY_MAXSIZE   = "maxsize";
    public static final String QUERY_OFFSET    = "offset";
    public static final String QUERY_BATCH     = "batchsize";
    public static final String QUERY_NOTE      = "note";

    // query result
    public static final String QUERY_LDATA     = "dataLen";
    /**
     * Length fields in the result, for the data, the index and the total.
     */
    public static final String QUERY_LINDEX    = "indexLen";
    public static final String QUERY_LTOTAL    = "totalLen";

    /** 
     * Queries the status from the database.
     *
     * @return DataSet representing the query result.
     * @throws DcmEmsException
     */
    public DataSet query(SecInfo caller, RMOBase rmoNode, MgmtCommandEvent.Request req, MgmtCommandEvent.Response rsp ) throws DcmEmsException;

    /** 
     * Sets the callback for the access control of the query source.
     */
    public void setRbacCallBack(InfRbacFilter ifilter);
}
