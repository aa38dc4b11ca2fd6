package com.cisco.nm.dcm.cs.ems.ese.inf;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

/**
 * <b>InfRbacFilter</b> defines the security interfaces that check for
 * VSM, virtual rack, or organizational access of the profile.
 */
public interface InfRbacFilter
{
    /**
     * Source table columns used to match rows against the caller's access.
     */
    public static final String T_SRC_COL_SRCID = "SRCID";
    public static final String T_SRC_COL_ROWID = "ROWID";

    /**
     * Keys for the rows kept and the rows removed in the returned DataSet.
     */
    public static final String IN_SET          = "Inset";
    public static final String OUT_SET         = "Outset";

    /**
     * Filters the query result by the source access of the caller.
     *
     * @param caller
     *        The security information of the caller.
     * @param inSet
     *        The DataTable object that contains the query result.
     * @return The DataSet object representing the result.
     */
    public DataSet sortSrcSecurity( SecInfo caller, DataTable inSet, boolean override, String name );
}
