/*
 * Rule property bag; the second constructor starts empty, then loads another instance's properties
 * through setProperties.
 */
package com.cisco.nm.bp.parser.engine.rule;

import com.cisco.nm.util.properties.ObjectProperties;

public class RuleProperties extends ObjectProperties
{

    public RuleProperties()
    {
        super();
    }

    public RuleProperties(RuleProperties other)
    {
        super();
        this.setProperties(other);
    }
    
}
