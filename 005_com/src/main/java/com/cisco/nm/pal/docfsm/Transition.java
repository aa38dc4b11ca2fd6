package com.cisco.nm.pal.docfsm;

/**
 * The DocFSM finite state machine is composed of connected states (nodes) and
 * transitions between those states. This class represents one of the
 * transitions.
 */
public class Transition<D> {
    /**
     * A null token marks an epsilon transition, which is followed without consuming input.
     */
    private Token token;
    private State<D> endState;

    public Transition(Token token, State<D> endState) {
        this.token = token;
        this.endState = endState;
    }

    public State<D> getEndState() {
        return endState;
    }

    /**
     * Lets a transition be redirected after creation. Any set holding it keeps the same element,
     * since Transition does not override hashCode.
     */
    public void setEndState(State<D> endState) {
        this.endState = endState;
    }

    public Token getToken() {
        return token;
    }

    @Override
    public String toString() {
        String tokenString;
        if (token == null) {
            tokenString = "Epsilon";
        }
        else {
            tokenString = token.toString();
        }

        return tokenString + " to " + getEndState().getId();
    }
}
