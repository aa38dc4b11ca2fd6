package com.cisco.nm.uii.hos.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the nodes of a HOS tree level by their labels, Z to A, ignoring case.
 */
public class HOSDescendingComparator implements Comparator, Serializable {

    public int compare(Object o1, Object o2) {
        return new HOSAscendingComparator().compare(o2, o1);
    }
}
