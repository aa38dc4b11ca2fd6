/*
 * Keeps session phases in insertion order and unions the inventory attribute names they require.
 */
package com.cisco.nm.pal.cli.session;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractSessionPhaseList {

    private List<AbstractSessionPhase> phases = new ArrayList<AbstractSessionPhase>();

    public List<AbstractSessionPhase> getPhases() {
        return phases;
    }

    protected void addPhase(AbstractSessionPhase phase) {
        phases.add(phase);
    }

    /**
     * Phases are visited in list order and the LinkedHashSet keeps first occurrences; order within
     * one phase follows its HashSet. Only params that exist at the time of the call are counted.
     */
    public Set<String> getRequiredAttributes() {
        Set<String> set = new LinkedHashSet<String>();
        for (AbstractSessionPhase phase : phases) {
            set.addAll(phase.getRequiredInventoryAttributes());
        }
        return set;
    }
}
