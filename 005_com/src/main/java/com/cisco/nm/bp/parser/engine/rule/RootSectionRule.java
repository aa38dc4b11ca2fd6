/*
 * Section rule that can also be emptied and reset to default properties.
 */
package com.cisco.nm.bp.parser.engine.rule;

public interface RootSectionRule extends SectionRule
{
    
    public void clear();
    
    public void resetProperties();
    
}
