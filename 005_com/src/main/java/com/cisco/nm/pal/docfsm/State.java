package com.cisco.nm.pal.docfsm;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 
 * The finite state machine DocFSM is made up of a set of nodes with
 * transitions between them. This class represents one of these nodes.
 */
public class State<D> {
    /**
     * A static counter shared by all states, so ids follow creation order across every FSM.
     */
    private static int idCounter = 0;

    /**
     * Returned as the live set, so callers modify it in place.
     */
    private Set<State<D>> completionStates =
        new HashSet<State<D>>();

    private int id;
    private D data;
    private Set<Transition<D>> transitions =
        new HashSet<Transition<D>>();

    public State() {
        id = idCounter;
        idCounter++;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public Set<Transition<D>> getTransitions() {
        return transitions;
    }

    public int getId() {
        return id;
    }

    /**
     * @return The set of states reachable by only following transitions with
     * no tokens.
     */
    public Set<State<D>> getEpsilonClosure() {
        // The closure always contains this state itself.
        Set<State<D>> epsilonClosure = new HashSet<State<D>>();

        // Breadth-first walk over epsilon transitions, starting at this
        // state. States already in the closure are not queued again.
        List<State<D>> queue = new LinkedList<State<D>>();
        queue.add(this);

        while (!queue.isEmpty()) {
            // A state may be queued twice before it is visited, and adding it to the set again has
            // no effect.
            State<D> state = queue.remove(0);
            epsilonClosure.add(state);
            for (Transition<D> transition : state.getTransitions()) {
                // Transitions with a null token are epsilons.
                if (transition.getToken() != null) {
                    continue;
                }

                State<D> endState = transition.getEndState();
                if (!epsilonClosure.contains(endState)) {
                    queue.add(endState);
                }
            }
        }

        return epsilonClosure;
    }

    /**
     * Given a specific token, returns every state reachable from this state
     * by following epsilon transitions and then one transition matching the
     * token.
     */
    public Set<State<D>> getTokenClosure(Token token) {
        // Text tokens also match any-text transitions, so typed text is accepted where any text is
        // allowed.
        Set<State<D>> epsilonClosure = getEpsilonClosure();

        Set<State<D>> tokenClosure = new HashSet<State<D>>();
        for (State<D> state : epsilonClosure) {
            for (Transition<D> transition : state.getTransitions()) {
                Token transitionToken = transition.getToken();
                if (transitionToken == null) {
                    continue;
                }

                // A transition matches if its token equals the given token,
                // or if it takes any text and the given token is text.
                if (transitionToken.equals(token)) {
                    tokenClosure.add(transition.getEndState());
                }
                else if ((token instanceof TextToken) &&
                         (transitionToken instanceof AnyTextToken)) {
                    tokenClosure.add(transition.getEndState());
                }
            }
        }

        return tokenClosure;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Requires data to be set, since its class name and toString are used.
        buf.append(data.getClass().getSimpleName());
        buf.append("[").append(getId()).append("]");

        buf.append(" ").append(getData().toString());

        return buf.toString();
    }

    /**
     * @return The set of states whose paths from the head node complete
     * parsing a section of a document.
     */
    public Set<State<D>> getCompletionStates() {
        return completionStates;
    }
}
