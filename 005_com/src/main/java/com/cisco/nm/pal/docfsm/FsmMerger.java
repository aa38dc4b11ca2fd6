/*
 * Merges two token automata into one deterministic automaton with a subset construction. Each
 * merged state carries a StateData pair: a set of states from A and a set from B, each already
 * closed under epsilon moves. Merged states are processed breadth-first from a queue, and a map
 * keyed by StateData makes each distinct pair appear only once. A merged state is final when
 * either side holds a final state of its own machine, so the result accepts what either input
 * accepts. When any state in a pair has a wildcard move, that pair gets only a wildcard
 * transition, which leads to the completion states.
 */
package com.cisco.nm.pal.docfsm;

import com.cisco.nm.pal.run.PALLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FsmMerger<DA, DB> {

    public DocFSM<StateData> mergeFSMs(DocFSM<DA> fsmA, DocFSM<DB> fsmB) {
        DocFSM<StateData> mergedFSM = new DocFSM<StateData>();

        // Lookups depend on StateData equality being set equality, so reaching the same pair of
        // sets twice reuses one merged state.
        Map<StateData, State<StateData>> completedStates = new HashMap<StateData, State<StateData>>();
        // remove(0) on this list takes the oldest entry, so states are expanded breadth-first.
        List<State<StateData>> newStatesQueue = new LinkedList<State<StateData>>();

        // initialize the start states
        Set<State<DA>> aStartStates = fsmA.getStartState().getEpsilonClosure();
        Set<State<DB>> bStartStates = fsmB.getStartState().getEpsilonClosure();
        StateData startStateData = new StateData(aStartStates, bStartStates);
        State<StateData> mergedStart = new State<StateData>();
        mergedStart.setData(startStateData);
        mergedFSM.getStates().add(mergedStart);
        mergedFSM.setStartState(mergedStart);
        // The start is final when either epsilon closure already contains a final state of its own
        // machine.
        if (intersects(fsmA.getFinalStates(), aStartStates) || intersects(fsmB.getFinalStates(), bStartStates)) {
            mergedFSM.getFinalStates().add(mergedStart);
        }
        completedStates.put(startStateData, mergedStart);
        newStatesQueue.add(mergedStart);

        if (PALLogger.debugEnabled()) {
            PALLogger.logger.debug("FSM A has " + fsmA.getStates().size() + " states");
            PALLogger.logger.debug("FSM B has " + fsmB.getStates().size() + " states");
        }
        // process new states, creating their outgoing transitions
        while (!newStatesQueue.isEmpty()) {
            if (PALLogger.debugEnabled()) {
                int mergedFsmStates = mergedFSM.getStates().size();
                // Progress is logged only when the count is an exact multiple of 5000 at the top
                // of the loop.
                if (mergedFsmStates % 5000 == 0) {
                    PALLogger.logger.debug("mergedFSM has " + mergedFsmStates + " states");
                }
            }
            State<StateData> fromState = newStatesQueue.remove(0);
            StateData fromStateData = fromState.getData();

            // Holds the distinct non-epsilon, non-wildcard tokens leaving any state of the pair on
            // either side.
            Set<Token> localAlphabet = new HashSet<Token>();
            boolean aStatesAllowWildcard = false;
            boolean bStatesAllowWildcard = false;
            for (State<DA> fromStateA : fromStateData.getAStates()) {
                for (Transition<DA> transition : fromStateA.getTransitions()) {
                    Token transitionToken = transition.getToken();
                    if (transitionToken != null) {
                        if (transitionToken instanceof WildcardToken) {
                            aStatesAllowWildcard = true;
                        } else {
                            localAlphabet.add(transitionToken); // this set might be large
                        }
                    }
                }
            }
            for (State<DB> fromStateB : fromStateData.getBStates()) {
                for (Transition<DB> transition : fromStateB.getTransitions()) {
                    Token transitionToken = transition.getToken();
                    if (transitionToken != null) {
                        if (transitionToken instanceof WildcardToken) {
                            bStatesAllowWildcard = true;
                        } else {
                            localAlphabet.add(transitionToken);
                        }
                    }
                }
            }

            Set<Token> mergeTokens;
            // A wildcard on either side replaces the whole local alphabet, so no other token
            // transitions are built from this merged state.
            if (aStatesAllowWildcard || bStatesAllowWildcard) {
                mergeTokens = new HashSet<Token>();
                mergeTokens.add(new WildcardToken());
            } else {
                mergeTokens = localAlphabet;
            }

            for (Token token : mergeTokens) {
                // for each token, collect the epsilon closures of the states reached
                // on each side; a wildcard jumps to the completion states instead
                Set<State<DA>> aStatesViaToken = new HashSet<State<DA>>();
                Set<State<DB>> bStatesViaToken = new HashSet<State<DB>>();
                for (State<DA> fromStateA : fromStateData.getAStates()) {
                    if (token instanceof WildcardToken) {
                        for (State<DA> completionState : fromStateA.getCompletionStates()) {
                            aStatesViaToken.addAll(completionState.getEpsilonClosure());
                        }
                    } else {
                        for (Transition<DA> transition : fromStateA.getTransitions()) {
                            // Matching uses the transition token's accepts method, so one input
                            // token can match transitions whose tokens differ.
                            if (acceptsToken(token, transition.getToken())) {
                                aStatesViaToken.addAll(transition.getEndState().getEpsilonClosure());
                            }
                        }
                    }
                }
                for (State<DB> fromStateB : fromStateData.getBStates()) {
                    if (token instanceof WildcardToken) {
                        for (State<DB> completionState : fromStateB.getCompletionStates()) {
                            bStatesViaToken.addAll(completionState.getEpsilonClosure());
                        }
                    } else {
                        for (Transition<DB> transition : fromStateB.getTransitions()) {
                            if (acceptsToken(token, transition.getToken())) {
                                bStatesViaToken.addAll(transition.getEndState().getEpsilonClosure());
                            }
                        }
                    }
                }
                // Both sides empty means the token leads nowhere, and no dead state is created.
                if (aStatesViaToken.size() + bStatesViaToken.size() > 0) {
                    // one side may have no states left; the other side then continues alone
                    StateData stateDataViaToken = new StateData(aStatesViaToken, bStatesViaToken);
                    State<StateData> mergedStateViaToken = completedStates.get(stateDataViaToken);
                    if (mergedStateViaToken == null) {
                        mergedStateViaToken = new State<StateData>();
                        mergedStateViaToken.setData(stateDataViaToken);
                        completedStates.put(stateDataViaToken, mergedStateViaToken);
                        mergedFSM.getStates().add(mergedStateViaToken);
                        // Finality is decided once, when the merged state is first created.
                        if (intersects(fsmA.getFinalStates(), aStatesViaToken) || intersects(fsmB.getFinalStates(), bStatesViaToken)) {
                            mergedFSM.getFinalStates().add(mergedStateViaToken);
                        }
                        newStatesQueue.add(mergedStateViaToken);
                    }
                    // The transition is added even when the target already existed, which is how
                    // loops and shared targets arise in the result.
                    fromState.getTransitions().add(new Transition<StateData>(token, mergedStateViaToken));
                }
            }

            completedStates.put(fromStateData, fromState);
        }
        if (PALLogger.debugEnabled()) {
            PALLogger.logger.debug("merge complete: mergedFSM has " + mergedFSM.getStates().size()+ " states");
        }
        return mergedFSM;
    }

    /**
     * Raw sets let this work for either side's state type; an empty first set gives false.
     */
    private static boolean intersects(Set states1, Set states2) {
        for (Object state1 : states1) {
            if (states2.contains(state1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null transition token is an epsilon move and never consumes a token; those moves are
     * already covered by the epsilon closures.
     */
    private boolean acceptsToken(Token token, Token transitionToken) {
        if (transitionToken == null) {
            return false;
        } else {
            return transitionToken.accepts(token);
        }
    }

    
    /**
     * Inner class, so it uses the enclosing merger's DA and DB. The constructor keeps the given
     * sets themselves rather than copies, so changing them after use as a map key would break
     * lookups in completedStates.
     */
    public class StateData {

        private Set<State<DA>> aStates = new HashSet<State<DA>>();
        private Set<State<DB>> bStates = new HashSet<State<DB>>();

        public Set<State<DA>> getAStates() {
            return aStates;
        }

        public Set<State<DB>> getBStates() {
            return bStates;
        }

        public StateData(Set<State<DA>> aStates, Set<State<DB>> bStates) {
            this.aStates = aStates;
            this.bStates = bStates;
        }

        /**
         * A HashSet hash code is the sum of its element hashes, so order does not matter, and the
         * result agrees with equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((aStates == null) ? 0 : aStates.hashCode());
            result = prime * result + ((bStates == null) ? 0 : bStates.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // An exact class match is required, so subclasses never compare equal.
            if (getClass() != obj.getClass())
                return false;
            FsmMerger<DA, DB>.StateData other = (StateData) obj;
            if (aStates == null) {
                if (other.aStates != null)
                    return false;
            } else if (!aStates.equals(other.aStates))
                return false;
            if (bStates == null) {
                if (other.bStates != null)
                    return false;
            } else if (!bStates.equals(other.bStates))
                return false;
            return true;
        }

        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("A states:");
            for (State<DA> state : aStates) {
                buf.append(" ").append(state.getId());
            }
            buf.append(" B states:");
            for (State<DB> state : bStates) {
                buf.append(" ").append(state.getId());
            }
            return buf.toString();
        }

    }

    public static void main(String[] args) {
    }
}
