/*
 * Builds nondeterministic automata over document tokens out of small pieces: one-token machines,
 * tag-wrapped content, choice, sequence, repetition and an empty machine. A Transition with a null
 * token is an epsilon move. Each builder returns a new DocFSM but reuses the State objects of its
 * inputs and adds transitions to them in place, so an input machine is consumed by the call.
 * minMaxOccurs builds only from clones of its input, which leaves that input untouched. Most
 * builders finish by recording the result's final states as completion states of its start state,
 * and FsmMerger follows those when it meets a wildcard.
 */
package com.cisco.nm.pal.docfsm;

import com.cisco.nm.bp.parser.engine.rules.schema.SchemaAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocFSM<D> {

    /**
     * Insertion order is kept, so clone and toString walk the states in the order the builders
     * added them.
     */
    private Set<State<D>> states = new LinkedHashSet<State<D>>();

    /**
     * Each final state is also expected in states; the builders add it to both sets.
     */
    private Set<State<D>> finalStates = new HashSet<State<D>>();

    /**
     * Null until setStartState is called; toString and addFinalStatesAsCompletions both
     * dereference it.
     */
    private State<D> startState;

    /**
     * Returns all states in the FSM, in the order they were added.
     *
     * @return the states of this FSM
     */
    public Set<State<D>> getStates() {
        // The live set is returned, not a copy, and the builder methods add to it directly.
        return states;
    }

    public State<D> getStartState() {
        return startState;
    }

    public void setStartState(State<D> startState) {
        this.startState = startState;
    }

    public Set<State<D>> getFinalStates() {
        return finalStates;
    }

    /**
     * Same as the four-argument form with an empty attribute list.
     */
    public DocFSM<D> addTags(
            DocFSM<D> subFSM,
            String tag,
            D stateData) {
        return addTags(subFSM, tag, new ArrayList<SchemaAttribute>(), stateData);
    }

    /**
     * Wraps subFSM in a tag: a new start state goes to subFSM's start on the start tag, and every
     * final state of subFSM goes to one new final state on the matching end tag. The old final
     * states stay in the state set but are no longer final in the result. Both new states carry
     * stateData.
     */
    public DocFSM<D> addTags(
            DocFSM<D> subFSM, String tag, List<SchemaAttribute> attributes, D stateData) {
        DocFSM<D> fsm = new DocFSM<D>();

        State<D> startState = new State<D>();
        startState.setData(stateData);
        fsm.getStates().add(startState);
        fsm.setStartState(startState);

        State<D> finalState = new State<D>();
        finalState.setData(stateData);
        fsm.getStates().add(finalState);
        fsm.getFinalStates().add(finalState);

        // The sub-machine's states follow the two new states in the insertion order.
        fsm.getStates().addAll(subFSM.getStates());

        startState.getTransitions().add(
                new Transition<D>(new StartTagToken(tag, attributes), subFSM.getStartState()));

        // A single EndTagToken instance is shared by every end-tag transition added below.
        EndTagToken endTagToken = new EndTagToken(tag);
        for (State<D> subFinalState : subFSM.getFinalStates()) {
            subFinalState.getTransitions().add(
                    new Transition<D>(endTagToken, finalState));
        }

        addFinalStatesAsCompletions(fsm);

        return fsm;
    }

    /**
     * Puts a fresh start state carrying stateData in front of subFSM through one epsilon move. The
     * final states stay those of subFSM.
     */
    public DocFSM<D> addEpsilonStart(DocFSM<D> subFSM, D stateData) {
        DocFSM<D> fsm = new DocFSM<D>();

        State<D> startState = new State<D>();
        startState.setData(stateData);
        fsm.getStates().add(startState);
        fsm.setStartState(startState);

        fsm.getFinalStates().addAll(subFSM.getFinalStates());

        fsm.getStates().addAll(subFSM.getStates());

        // A null token marks an epsilon move: getAlphabet skips it, and FsmMerger crosses it
        // through getEpsilonClosure.
        startState.getTransitions().add(
                new Transition<D>(null, subFSM.getStartState()));

        addFinalStatesAsCompletions(fsm);

        return fsm;
    }

    /**
     * One state that is both start and final, so it accepts only the empty input. Its completion
     * set ends up containing itself.
     */
    public DocFSM<D> empty(D stateData) {
        DocFSM<D> fsm = new DocFSM<D>();

        State<D> startState = new State<D>();
        startState.setData(stateData);
        fsm.setStartState(startState);
        fsm.getStates().add(startState);
        fsm.getFinalStates().add(startState);
        
        addFinalStatesAsCompletions(fsm);

        return fsm;
    }

    public DocFSM<D> typedText(String textType, D stateData) {
        DocFSM<D> fsm = singleTransition(new TextToken(textType), stateData);
        addFinalStatesAsCompletions(fsm);
        return fsm;
    }

    public DocFSM<D> anyText(D stateData) {
        DocFSM<D> fsm = singleTransition(new AnyTextToken(), stateData);
        addFinalStatesAsCompletions(fsm);
        return fsm;
    }

    public DocFSM<D> wildcard(D stateData) {
        DocFSM<D> fsm = singleTransition(new WildcardToken(), stateData);
        addFinalStatesAsCompletions(fsm);
        return fsm;
    }

    /**
     * Two states joined by one token transition; the public callers add the completion states.
     */
    private DocFSM<D> singleTransition(Token token, D stateData) {
        DocFSM<D> fsm = new DocFSM<D>();

        State<D> startState = new State<D>();
        startState.setData(stateData);
        fsm.getStates().add(startState);
        fsm.setStartState(startState);

        State<D> finalState = new State<D>();
        finalState.setData(stateData);
        fsm.getStates().add(finalState);
        fsm.getFinalStates().add(finalState);

        startState.getTransitions().add(
                new Transition<D>(token, finalState));

        return fsm;
    }

    /**
     * Builds a choice between the alternatives. A single alternative is returned as it is, with no
     * new state and stateData unused. An empty list gives a lone start state with no final state
     * and no completions, which accepts nothing.
     */
    public DocFSM<D> or(List<DocFSM<D>> subFSMs, D stateData) {
        if (subFSMs.size() == 1) {
            return subFSMs.get(0);
        }

        DocFSM<D> fsm = new DocFSM<D>();

        State<D> startState = new State<D>();
        startState.setData(stateData);
        fsm.getStates().add(startState);
        fsm.setStartState(startState);

        // no alternatives: a start state without any final state
        if (subFSMs.size() == 0) {
            return fsm;
        }

        // Each alternative is reached from the new start through its own epsilon move, and the
        // result's final states are the union of the alternatives' final states.
        for (DocFSM<D> subFSM : subFSMs) {
            fsm.getStates().addAll(subFSM.getStates());
            startState.getTransitions().add(
                    new Transition<D>(null, subFSM.startState));
            fsm.getFinalStates().addAll(subFSM.getFinalStates());
        }

        addFinalStatesAsCompletions(fsm);

        return fsm;
    }

    /**
     * Chains the machines: each machine's final states get an epsilon move to the next machine's
     * start. For A, B, C, the finals of A lead to B's start, the finals of B lead to C's start,
     * and only C's finals are final. The start state is A's own, so stateData is used only when
     * the list is empty.
     */
    public DocFSM<D> sequence(List<DocFSM<D>> subFSMs, D stateData) {
        if (subFSMs.isEmpty()) {
            return empty(stateData);
        }

        DocFSM<D> fsm = new DocFSM<D>();
        Iterator<DocFSM<D>> subFSMsIter = subFSMs.iterator();
        DocFSM<D> lastSubFSM = subFSMsIter.next();
        fsm.getStates().addAll(lastSubFSM.getStates());
        fsm.setStartState(lastSubFSM.getStartState());
        while (subFSMsIter.hasNext()) {
            DocFSM<D> currentSubFSM = subFSMsIter.next();
            fsm.getStates().addAll(currentSubFSM.getStates());
            // One Transition object is shared by all final states of the previous machine.
            Transition<D> epsilonTransition = new Transition<D>(null, currentSubFSM.getStartState());
            for (State<D> finalState : lastSubFSM.getFinalStates()) {
                finalState.getTransitions().add(epsilonTransition);
            }
            lastSubFSM = currentSubFSM;
        }

        fsm.getFinalStates().addAll(lastSubFSM.finalStates);

        // This adds to the first machine's start state, which may already hold completions from
        // its own construction, so the set accumulates.
        addFinalStatesAsCompletions(fsm);

        return fsm;
    }

    /**
     * Builds the repetition from a required part and an optional part. The required part is
     * minOccurs clones in sequence. With maxBounded and maxOccurs below 2, the optional part is
     * maxOccurs minus minOccurs more clones. Otherwise it is one clone looping back to itself. For
     * min 1 and max 1, no optional clone is made and the required sequence is returned alone. For
     * min 0 and bounded max 0, the result is empty(stateData).
     */
    public DocFSM<D> minMaxOccurs(DocFSM<D> subFSM, int minOccurs, int maxOccurs, boolean maxBounded,
            D stateData) {
        List<DocFSM<D>> minClones = new ArrayList<DocFSM<D>>();
        for (int i = 0; i < minOccurs; i++) {
            minClones.add(subFSM.clone());
        }

        DocFSM<D> minSequence = sequence(minClones, stateData);

        List<DocFSM<D>> maxClones = new ArrayList<DocFSM<D>>();
        if (maxBounded && (maxOccurs < 2)) {
            // fixed upper-bound
            int numMaxClones = maxOccurs - minOccurs;
            for (int i = 0; i < numMaxClones; i++) {
                maxClones.add(subFSM.clone());
            }
        } else {
            // unbounded or upper-bound of 2 or more
            // repeat the original FSM
            DocFSM<D> repeaterFSM = subFSM.clone();
            State<D> repeaterStartState = repeaterFSM.getStartState();
            for (State<D> repeaterEndState : repeaterFSM.getFinalStates()) {
                repeaterEndState.getTransitions().add(
                        new Transition<D>(null, repeaterStartState));
            }
            maxClones.add(repeaterFSM);
        }

        if (maxClones.size() == 0) {
            return minSequence;
        }

        DocFSM<D> maxSequence = sequence(maxClones, stateData);
        // A single end state gives every skip move one target.
        maxSequence = ensureUniqueFinalState(maxSequence, stateData);
        State<D> maxSequenceEndState = maxSequence.getFinalStates().iterator().next();

        // Each optional clone's start gets an epsilon move straight to the end of the optional
        // part. Skipping clone i also skips all later clones, so with k clones any count from 0 to
        // k is accepted.
        for (DocFSM<D> maxClone : maxClones) {
            maxClone.getStartState().getTransitions().add(new Transition<D>(null, maxSequenceEndState));
        }

        // ensureUniqueFinalState adds no completions, so they are added here before returning
        // without a required part.
        if (minClones.size() == 0) {
            addFinalStatesAsCompletions(maxSequence);
            return maxSequence;
        }

        List<DocFSM<D>> twoFSMs = new ArrayList<DocFSM<D>>();
        twoFSMs.add(minSequence);
        twoFSMs.add(maxSequence);

        // sequence links the required part's final states to the optional part's start and sets
        // the completions.
        return sequence(twoFSMs, stateData);
    }

    /**
     * Returns subFSM itself when it has exactly one final state. Otherwise it adds a new final
     * state reached by an epsilon move from each old final state, which stops being final. The
     * start state and its completion set are reused unchanged. With no final states at all, the
     * new final state gets no incoming move.
     */
    public DocFSM<D> ensureUniqueFinalState(DocFSM<D> subFSM, D stateData) {
        if (subFSM.getFinalStates().size() == 1) {
            return subFSM;
        }

        DocFSM<D> fsm = new DocFSM<D>();
        fsm.getStates().addAll(subFSM.getStates());
        fsm.setStartState(subFSM.getStartState());

        State<D> finalState = new State<D>();
        finalState.setData(stateData);

        fsm.getStates().add(finalState);
        fsm.getFinalStates().add(finalState);

        for (State<D> subFinalState : subFSM.getFinalStates()) {
            Transition<D> epsilonTransition = new Transition<D>(null, finalState);
            subFinalState.getTransitions().add(epsilonTransition);
        }

        return fsm;
    }

    @Override
    public DocFSM<D> clone() {
        // Clone the whole FSM.
        // The clone of each state is stored in a map, which is used when cloning
        // transitions to ensure they point to cloned states. State data is shared,
        // and the completion state references are mapped to cloned states too.
        Map<State<D>, State<D>> stateToState = new HashMap<State<D>, State<D>>();
        // Two passes are needed: every state must be cloned before transitions can be remapped,
        // because a transition may point to a state that comes later in the order.
        DocFSM<D> clonedDocFSM = new DocFSM<D>();
        Set<State<D>> clonedStates = clonedDocFSM.getStates();
        for (State<D> state : getStates()) {
            State<D> clonedState = new State<D>();
            clonedState.setData(state.getData());
            stateToState.put(state, clonedState);
            clonedStates.add(clonedState);
        }

        clonedDocFSM.setStartState(stateToState.get(getStartState()));

        Set<State<D>> clonedFinalStates = clonedDocFSM.getFinalStates();
        for (State<D> finalState : getFinalStates()) {
            clonedFinalStates.add(stateToState.get(finalState));
        }

        for (State<D> state : getStates()) {
            State<D> clonedState = stateToState.get(state);
            Set<Transition<D>> clonedStateTransitions = clonedState.getTransitions();
            for (Transition<D> transition : state.getTransitions()) {
                // The token object is shared with the original; only the end state is remapped.
                Transition<D> clonedTransition = new Transition<D>(
                        transition.getToken(), stateToState.get(transition.getEndState()));
                clonedStateTransitions.add(clonedTransition);
            }

            for (State<D> completionState : state.getCompletionStates()) {
                clonedState.getCompletionStates().add(stateToState.get(completionState));
            }
        }
        return clonedDocFSM;
    }

    /**
     * Collects every non-null token on any transition, so epsilon moves are left out. Duplicates
     * merge according to Token's equals and hashCode.
     */
    public Set<Token> getAlphabet() {
        // TODO this should build and/or use a cache
        Set<Token> alphabet = new HashSet<Token>();
        for (State<D> state : getStates()) {
            for (Transition<D> transition : state.getTransitions()) {
                Token token = transition.getToken();
                if (token != null) {
                    alphabet.add(token);
                }
            }
        }
        return alphabet;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Doc FSM with " + getStates().size() + " states\n");
        buf.append("Start state: ").append(getStartState().getId()).append("\n");
        buf.append("Final states: ");
        for (State<D> finalState : getFinalStates()) {
            buf.append(finalState.getId()).append(" ");
        }
        buf.append("\nState details:\n");
        for (State<D> state : getStates()) {
            buf.append("    ").append(state.toString()).append("\n");
            buf.append("        Transitions:\n");
            for (Transition<D> transition : state.getTransitions()) {
                buf.append("        ").append(transition.toString()).append("\n");
            }
        }
        return buf.toString();
    }

    /**
     * FsmMerger takes the epsilon closure of each completion state when it follows a wildcard, so
     * the closure is computed there and not here.
     */
    private void addFinalStatesAsCompletions(DocFSM<D> fsm) {
        // only the final states themselves are added, not their epsilon closure
        fsm.getStartState().getCompletionStates().addAll(fsm.getFinalStates());
    }
    
}
