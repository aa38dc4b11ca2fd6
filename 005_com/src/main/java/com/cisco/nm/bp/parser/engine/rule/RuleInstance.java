/*
 * Pairs a rule with the parse path where it applies; equality and hashing depend only on the path.
 */
package com.cisco.nm.bp.parser.engine.rule;

public class RuleInstance
{
    private String parsePath;
    private Rule rule;
    
    public RuleInstance(String parsePath, Rule rule)
    {
        this.parsePath = parsePath;
        this.rule = rule;
    }
    
    public String getParsePath()
    {
        return parsePath;
    }

    public Rule getRule()
    {
        return rule;
    }

    /**
     * Only parsePath feeds the hash, so instances with the same path but different rules hash
     * alike, which is consistent with equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((parsePath == null) ? 0 : parsePath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RuleInstance other = (RuleInstance) obj;
        // The rule is ignored here; two null paths are equal, but a null path and a non-null path
        // are not.
        if (parsePath == null)
        {
            if (other.parsePath != null)
                return false;
        }
        else if (!parsePath.equals(other.parsePath))
            return false;
        return true;
    }

    
}
