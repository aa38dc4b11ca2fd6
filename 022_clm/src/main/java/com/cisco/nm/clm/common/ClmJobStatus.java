/*
 * A serializable Status that also carries an array of ClmJobStatusItem. The setter stores the
 * caller's array reference as is.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Status of array of ClmJobs
 */
public class ClmJobStatus  extends Status implements Serializable{

    private ClmJobStatusItem[] m_item_list;
    public ClmJobStatusItem[] getClmJobStatusItems() {
        return m_item_list;
    }

    public void setClmJobStatusItems(ClmJobStatusItem[] item_list) {
        m_item_list = item_list;
    }
}
