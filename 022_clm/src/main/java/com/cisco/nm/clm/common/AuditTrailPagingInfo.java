/*
 * Pairs a Status and a total count with one array of AuditTrail items, all fixed in the
 * constructor.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class AuditTrailPagingInfo implements Serializable {
    private Status m_status;

    /**
     * Stored separately from the array, and nothing ties it to m_items.length.
     */
    private int m_total_count;

    private AuditTrail[] m_items;

    public AuditTrailPagingInfo(Status status, int cnt, AuditTrail[] items) {
        this.m_status = status;
        this.m_total_count = cnt;
        this.m_items = items;
    }

    public Status getStatus() {
        return m_status;
    }

    public int getTotalCount() {
        return m_total_count;
    }

    public AuditTrail[] getAuditTrailItems() {
        return m_items;
    }
}
