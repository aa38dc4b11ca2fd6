package com.cisco.nm.util.mibservice;

import java.util.Vector;

/** Resolution of a MibInfo may throw a ResolutionException.
 *  The exception carries a Vector describing the symbols that
 *  remain unresolved.
 */
public class ResolutionException extends Exception {

    /** symbols that remain unresolved
     */
    public Vector _unresolvedVec;
    
    /**
     * Package-private, so only this package throws it; the vector reference is stored as given.
     */
    ResolutionException(String msg, Vector unresolvedVec) {
	super(msg);
	_unresolvedVec = unresolvedVec;
    }
}
