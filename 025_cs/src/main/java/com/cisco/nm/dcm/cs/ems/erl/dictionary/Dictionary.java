/*
 * Keys event rules by id; add returns false for a null rule or a null id, otherwise stores the
 * rule, replacing any rule already held under that id.
 */
package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import java.util.HashMap;

/**
 * Hashtable maintaining rules for processing events
 * 
 * 
 */
public class Dictionary extends HashMap<String, EventRule> {
    private static final long serialVersionUID = 2005001L;

    public boolean add(EventRule rule) {
        if (rule == null)
            return false;

        if (rule.getId() == null) {
            return false;
        }

        put(rule.getId(), rule);
        return true;
    }
}
