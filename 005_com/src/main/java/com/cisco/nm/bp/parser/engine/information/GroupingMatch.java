package com.cisco.nm.bp.parser.engine.information;

import java.util.ArrayList;
import java.util.List;

public class GroupingMatch extends Match {
    public GroupingMatch(String rulePath)
    {
        super(rulePath);
    }
    
    /**
     * Created on first access, so the getter never returns null.
     */
    private List<Match> subMatches = null;

    /**
     * Retrieve the sub matches
     * @return all the sub match data
     */
    public List<Match> getSubMatches()
    {
        // Callers add to the returned list directly; it is the stored list, not a copy.
        if(subMatches == null)
            subMatches = new ArrayList<Match>();
        return subMatches;
    }
}
