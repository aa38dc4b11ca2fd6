package com.cisco.nm.uii.hos.util;

import com.cisco.nm.uii.hos.HOSTreeGroupNode;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the nodes of a HOS tree level by their labels, A to Z, ignoring case.
 */
public class HOSAscendingComparator implements Comparator, Serializable {

    public int compare(Object o1, Object o2) {
        return ((HOSTreeGroupNode) o1).getNodeLabel().compareToIgnoreCase(((HOSTreeGroupNode) o2).getNodeLabel());
    }
}
