/*
 * Holds event rules keyed by id with the same add behaviour: false for a null rule or null id,
 * else a put that overwrites a repeated id.
 */
package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import java.util.HashMap;

/**
 * Hashtable maintaining rules for processing events
 * 
 * 
 */
public class EventRuleTable extends HashMap<String, EventRule> {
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
