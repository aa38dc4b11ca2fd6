package com.cisco.nm.pal.snmp;

import com.cisco.nm.run.CancelController;

/**
 * A GetOperation object represents a get operation against the agent.
 * 
 * @param <A> the type of data the get contains
 */
public interface GetOperation<A> {
    
    /**
     * Kinds of get operation; toString gives a readable label instead of the constant name.
     */
    public enum OpType { 
        SCALAR("Get Scalar Operation"), 
        ROW("Get Row Operation"), 
        TABLE("Get Table Operation"), 
        DENSE_TABLE("Get Dense Table Operation"), 
        SIMPLE_TABLE_WALK("Get Table By Column Walk Operation");
        
        private String verboseToString;
        OpType(String verboseForm) {
            this.verboseToString = verboseForm;
        }
        
        /**
         * Returns the verbose label, so callers needing the constant name must use name().
         */
        public String toString() {
            return verboseToString;
        }
    };
    
    /**
     * Set the <code>CancelController</code> for the get operation.
     */
    public void setCancelController(CancelController controller);
}
