package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.InStepConnection;
import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StepGraphUtils {

    /**
     * True when every step in the collection is reachable from beginStep along links in either
     * direction; the check compares sizes only.
     */
    public static boolean isConnectedTo(Collection<Step> steps, Step beginStep) {
        Collection<Step> connected = findStepsConnectedTo(steps, beginStep, false);
        return connected.size() == steps.size();
    }

    /**
     * Find the connection which a group's tail should connect to or null if
     * there is no location in the graph to connect a tail to.
     * 
     * Unlike getUniqueTailOutConnection the connection chosen for the tail
     * need not be unique.
     */
    public static OutStepConnection getPreferredTailOutConnection(Collection<Step> steps) {
        // Check for a step none of whose preferred connections is linked.

        for (Step step : steps) {
            // First pass: looks for a step none of whose preferred out connections links inside
            // the group, and returns its first preferred connection.
            boolean someLinked = false;
            List<OutStepConnection> preferredOutStepConnections = step.getPreferredOutStepConnections();
            OutStepConnection firstUnlinked = null;

            for (OutStepConnection outStepConnection : preferredOutStepConnections) {
                if (linkedOutConnection(steps, outStepConnection)) {
                    someLinked = true;
                } else {
                    if (firstUnlinked == null) {
                        firstUnlinked = outStepConnection;
                    }
                }

            }
            // A step with no preferred connections is skipped, so the second pass can still be
            // tried.
            if (!someLinked && firstUnlinked != null) {
                return firstUnlinked;
            }
        }

        // No opening cluster was found so search for any unlinked
        // preferred connection.

        for (Step step : steps) {
            List<OutStepConnection> preferredOutStepConnections = step.getPreferredOutStepConnections();
            for (OutStepConnection outStepConnection : preferredOutStepConnections) {
                if (!linkedOutConnection(steps, outStepConnection)) {
                    return outStepConnection;
                }
            }
        }
        return null;
    }

    /**
     * Find the connection which a group's tail should connect to or null if
     * there is no unique location in the graph to connect a tail to. There is
     * no unique location if, either: no step has a free connection or; two or
     * more free out connections exist.
     */
    public static OutStepConnection getUniqueTailOutConnection(Collection<Step> steps) {
        // Check for a unique opening cluster/step.
        OutStepConnection result = null;
        for (Step step : steps) {
            // A step with exactly one out connection may supply the single opening; a free
            // connection on any step with zero or several out connections makes the result not
            // unique.
            List<OutStepConnection> outStepConnections = Arrays.asList(step.getOutStepConnections());
            if (outStepConnections.size() == 1) {
                OutStepConnection outStepConnection = outStepConnections.get(0);
                if (!linkedOutConnection(steps, outStepConnection)) {
                    if (result != null) {
                        return null; // More than one opening.
                    }
                    result = outStepConnection;
                }
            } else {
                for (OutStepConnection outStepConnection : outStepConnections) {
                    if (!linkedOutConnection(steps, outStepConnection)) {
                        return null; // More than one opening
                    }
                }
            }
        }
        return result;
    }

    /**
     * A link that leaves the collection counts as unlinked, so connections to steps outside the
     * group are treated as free.
     */
    private static boolean linkedOutConnection(Collection<Step> steps, OutStepConnection outStepConnection) {
        StepLink link = outStepConnection.getLink();
        if (link == null) {
            return false;
        }
        return steps.contains(link.getTo().getParentStep());
    }

    /**
     * Returns null when no step has a free in connection or when two or more do.
     */
    public static InStepConnection getUniqueRootInConnection(Collection<Step> steps) {
        InStepConnection result = null;
        for (Step step : steps) {
            InStepConnection inStepConnection = step.getInStepConnection();
            if (inStepConnection != null && !linkedInConnection(steps, inStepConnection)) {
                if (result != null) {
                    return null;
                }
                result = inStepConnection;
            }
        }
        return result;
    }

    /**
     * Linked if any incoming link comes from a step inside the collection.
     */
    private static boolean linkedInConnection(Collection<Step> steps, InStepConnection inStepConnection) {
        List<StepLink> links = inStepConnection.getLinks();
        for (StepLink link : links) {
            if (steps.contains(link.getFrom().getParentStep())) {
                return true;
            }
        }
        return false;
    }

    public static List<Collection<Step>> getConnectedComponents(Collection<Step> steps) {
        HashSet<Step> remainingSteps = new HashSet<Step>();
        remainingSteps.addAll(steps);
        List<Collection<Step>> connectedComponents = new ArrayList<Collection<Step>>();

        while (!remainingSteps.isEmpty()) {

            Step beginStep = remainingSteps.iterator().next();
            // Searches the full collection, but every step it reaches is also removed from the
            // remaining set, so each component is produced once.
            Collection<Step> connected = findStepsConnectedTo(steps, beginStep, false);
            connectedComponents.add(connected);
            remainingSteps.removeAll(connected);
        }

        return connectedComponents;
    }

    /**
     * Find steps in a collection which are connected to a beginstep.
     * 
     * @param forwardOnly
     *                if true only step which are successors of beginStep, or
     *                their successors are included.
     */
    public static Collection<Step> findStepsConnectedTo(Collection<Step> steps, Step beginStep, boolean forwardOnly) {
        Set<Step> visited = new HashSet<Step>();

        ArrayList<Step> queue = new ArrayList<Step>();
        queue.add(beginStep);

        while (!queue.isEmpty()) {
            // Taken from the front of the list, so this is a breadth-first search.
            Step current = queue.remove(0);
            if (visited.add(current)) {
                List<Step> neighbours = new ArrayList<Step>();

                if (!forwardOnly)
                    neighbours.addAll(current.getPredecessors());
                neighbours.addAll(current.getSuccessors());
                for (Step neighbour : neighbours) {
                    // Neighbours outside the collection are not followed, so the result never
                    // leaves it; beginStep itself is always included.
                    if (steps.contains(neighbour) && !visited.contains(neighbour))
                        queue.add(neighbour);
                }
            }
        }

        return visited;
    }

}
