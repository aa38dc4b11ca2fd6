package com.cisco.nm.expression.function;

import java.util.Comparator;

/**
 * The signature of a function
 */
public class FunctionSignature {
    /**
     * Parameter name that marks a variadic tail; a signature may hold it only in the last
     * position.
     */
    public static String ELIPSES = "...";
    private String name;
    private String[] paramNames;
    private int elipsesPosition;
    private int functionId;
    private static int nextFunctionId = 0;

    /**
     * Builds placeholder parameter names p0..p(arity-1), so arity 2 gives "p0" and "p1". Hyphens
     * in the name become underscores.
     */
    public FunctionSignature(String name, int arity) {
        this.name = name.replace('-', '_');
        // Ids come from an unsynchronized static counter, so the first signature gets 1 and later
        // ones count up from there.
        this.functionId = ++nextFunctionId;
        String[] paramNames = new String[arity];
        for (int i = 0; i < paramNames.length; i++) {
            paramNames[i] = "p" + i;
        }
        setParamNames(paramNames);
    }

    public FunctionSignature(String name, String[] paramNames) {
        this.name = name.replace('-', '_');
        this.functionId = ++nextFunctionId;
        setParamNames(paramNames);
    }

    /**
     * Recomputes the ellipsis position, -1 when there is none. Only the first "..." found counts,
     * and null names are skipped.
     */
    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
        elipsesPosition = -1;
        for (int i = 0; i < paramNames.length; i++) {
            if ((paramNames[i] != null) && paramNames[i].equals(ELIPSES)) {
                elipsesPosition = i;
                break;
            }
        }
        // Position 0 is checked as well, so {"...", "a"} is rejected.
        if (elipsesPosition >= 0 && elipsesPosition < paramNames.length - 1) {
            throw new IllegalArgumentException("Ellipsis argument must be the last argument");
        }
    }

    public int getElipsesPosition() {
        return elipsesPosition;
    }

    /**
     * Get the name of the function
     * @return the name of the function
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name for the function
     * @param newName the new name for the function
     */
    public void setName(String newName) {
        // Unlike the constructors, this does not replace hyphens with underscores.
        name = newName;
    }

    /**
     * Return a list of all the parameter names
     * @return a list of all the parameter names
     */
    public String[] getParamNames() {
        return paramNames;
    }
    
    /**
     * Get the functions global id
     * @return the functions global id
     */
    public int getFunctionId() {
        return functionId;
    }
    
    /**
     * Get the function and signature as would appear in XDE, with variables replaced by the parameter names
     * @return the function and signature as would appear in XDE, with variables replaced by the parameter names
     */
    public String getFunctionAndSignatureAsVars() {
        StringBuilder paramString = new StringBuilder(getName());
        paramString.append("(");
        for (int i = 0; i < getParamNames().length; i++) {
            paramString.append(getParamNames()[i]);
            if (i != (getParamNames().length - 1)) {
                paramString.append(", ");
            }
        }
        paramString.append(")");
        return paramString.toString();
    }
    
    /**
     * Get the function and signature as would appear in XDE, listing the parameter names
     * @return the function and signature as would appear in XDE, listing the parameter names
     */
    public String getFunctionAndSignature() {
        StringBuilder paramString = new StringBuilder(getName());
        paramString.append("(");
        for (int i = 0; i < getParamNames().length; i++) {
            paramString.append("").append(getParamNames()[i]);
            if (i != (getParamNames().length - 1)) {
                paramString.append(", ");
            }
        }
        paramString.append(")");
        return paramString.toString();
    }
    
    @Override
    public String toString() {
        return getFunctionAndSignature();
    }

    /**
     * Check if the given signature can be substituted for this signature
     * @param other the other signature
     */
    public boolean matchedBy(FunctionSignature other) {
        // Names must match exactly, and the other signature must be able to take this one's call
        // shape.
        return name.equals(other.name) && other.moreInvokableThan(this);
    }

    /**
     * For function invocation matching, determine which function set is more invokable
     * @param other the other function signature to compare this signature with
     * @return true if this signature is more invokable than the other, false otherwise
     */
    public boolean moreInvokableThan(FunctionSignature other) {
        // Without an ellipsis on either side, only equal arity matches.
        if ((elipsesPosition == -1) && (other.elipsesPosition == -1)) {
            return paramNames.length == other.paramNames.length;
        }
        if (elipsesPosition == -1) {
            return false;
        }
        if (other.elipsesPosition == -1) {
            // A variadic signature covers a fixed one when the fixed one has at least as many
            // names as come before the ellipsis. For example, ("a","...") at position 1 covers any
            // fixed arity of 1 or more.
            return (elipsesPosition <= other.paramNames.length);
        }
        return (elipsesPosition <= other.elipsesPosition);
    }

    /**
     * Comparator to sort function signatures for matching
     */
    public static class MatchingOrderComparator implements Comparator<FunctionSignature> {
        /**
         * Fixed signatures sort before variadic ones; otherwise more parameters sort first. Equal
         * lengths compare as 0.
         */
        public int compare(FunctionSignature fs1, FunctionSignature fs2) {
            if (fs1.elipsesPosition == -1 && fs2.elipsesPosition != -1) {
                return -1;
            }
            if (fs2.elipsesPosition == -1 && fs1.elipsesPosition != -1) {
                return 1;
            }
            if (fs1.paramNames.length < fs2.paramNames.length) {
                return 1;
            }
            return fs1.paramNames.length > fs2.paramNames.length ? -1 : 0;
        }
    }
}
