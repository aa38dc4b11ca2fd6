package com.cisco.nm.nom.parser.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * NOM base match information. Contains match stack information in a form of list.
 *
 * @param <T> Match data type.
 */
public class NomBaseMatchInformation<T> {
    
    // private data members
    private ArrayList<T> matches;
    
    /**
     * The match list stays null until the first addMatch, so getMatches may return null.
     */
    public NomBaseMatchInformation() {
        
    }
    
    /**
     * Copy constructor.
     * 
     * @param matchInformation Match information to copy.
     */
    public NomBaseMatchInformation(NomBaseMatchInformation<T> matchInformation) {
        // A null source list stays null here; a non-null one is copied, so later changes to either
        // object do not affect the other.
        if (matchInformation.matches != null) {
            this.matches = new ArrayList<T>(matchInformation.matches);
        }
    }

    /**
     * Adds a match to the end of internal match list.
     * 
     * @param match A match to add.
     */
    public void addMatch(T match) {
        if (this.matches == null) {
            this.matches = new ArrayList<T>();
        }
        this.matches.add(match);
    }

    /**
     * Removes a match from the internal list. In this implementation, matches removed in the stack manner.
     * 
     * @param match A match to remove.
     */
    public void removeMatch(T match) {
        // Removing from a list that was never created is ignored rather than reported.
        if (this.matches == null) {
            return;
        }
        // remove the element in stack manner, top of a stack must be matched to the removed element
        if (this.matches.remove(this.matches.size() - 1) != match) {
            // Compares by identity, not equals, so only the exact object last added passes.
            // Removing from a created but empty list throws IndexOutOfBoundsException before this
            // check.
            throw new RuntimeException("Match information stack error");
        }
    }

    /**
     * Returns matches.
     * 
     * @return Matches list.
     */
    public List<T> getMatches() {
        // Returns the live internal list, or null if nothing was ever added.
        return this.matches;
    }

    /**
     * Clears internal match list.
     */
    public void clear() {
        // Empties the list but keeps it, so getMatches then returns an empty list rather than
        // null.
        if (this.matches != null) {
            this.matches.clear();
        }
    }
}
