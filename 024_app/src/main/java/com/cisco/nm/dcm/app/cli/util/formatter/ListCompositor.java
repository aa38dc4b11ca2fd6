package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.ArrayList;

/**
 * Composes a list one key per line, wrapping keys that reach the width into continuation lines
 * that are returned on later calls.
 */
public class ListCompositor extends CompositorBase {

	public static final String NAME = "com.inkra.mgmt.util.formatter.ListCompositor";

	/**
	 * The data object.
	 */
	CompositionData theData = null;

	/**
	 * Wrapped remainders of long items waiting to be returned.
	 */
	protected ArrayList buffer = new ArrayList();

	/**
	 * The next item.
	 */
	int nextItem = 0;

    /**
     * This constructor will initialize the variables for the class.
     *
     * @param loggerToUse the logger to be used for this class.
     * @param width maximum display width
     */
    public ListCompositor(Logger loggerToUse, int width) {
        super(loggerToUse, width);
     }

	public boolean canRetrieveRange() {
		return true;
	}

    public Object[] compose(CompositionData component) {
    	// A last index of -1 asks for every remaining line.
    	return compose(component, 0, -1);
    }

    public Object[] compose(CompositionData component, 
    		int first, int last) {
    	
    	// compose at most (last - first + 1) lines, or everything if last is -1
    	ArrayList theLines = null;
		// A null component keeps the data from the previous call, so later ranges continue where
		// the last call stopped.
		if (component != null) {
    		theData = component;
    	}
    
    	if (hasMore()) {
    	    
        	int numLinesRequested = -1;
        	// When last is less than first, the count stays -1 and the loop runs only if
        	// last is -1; for example first 1 and last 0 returns an empty array.
        	if (last >= first) {
        		numLinesRequested = (last - first) + 1;
        	}
        	
        	theLines = new ArrayList();
        	while ((theLines.size() < numLinesRequested || last == -1)
        			&& hasMore()) {
    	    
    	    	// Wrapped remainders are drained before new keys are read so line order is kept
    	    	// across calls.
    	    	if (buffer.size() > 0) {		        	    
    	    		theLines.add(buffer.remove(0));
    	    	
    	    	} else {
    		    	String nextDisplayRow = theData.getKey(nextItem++);
    		    	// A negative maxWidth disables wrapping. Keys of length equal to the width are
    		    	// also split, leaving room for one column.
    		    	if (maxWidth >= 0 && nextDisplayRow.length() >= maxWidth) {
    		    		StringBuffer nextRow = new StringBuffer(nextDisplayRow);
    		    		String remainder = Utils.splitString(nextRow, maxWidth - 1);
    		    		theLines.add(nextRow.toString());
    
    		    		// Splits the remainder again until every piece is shorter than maxWidth;
    		    		// with width 10 a 25 character key gives a first line and queued pieces of
    		    		// at most 9 characters.
    		    		do { 
    		    			// queue up the remains of the string
    		    			if (remainder.length() < maxWidth) {
    		    				buffer.add(remainder);
    		    				remainder = null;
    		    			} else {
    		    				StringBuffer remainderTruncated = new StringBuffer(remainder);
    		    				remainder = Utils.splitString(remainderTruncated, maxWidth - 1);
    		    				buffer.add(remainderTruncated.toString());
    		    			}
    		    		} while (remainder != null);		    		
    		    	} else {    				        
    		    		theLines.add(nextDisplayRow);
    		    	}
    	    	}        	       
        	}
    	}

		if (theLines != null) {
			return theLines.toArray(new String[0]);
		}
		
		// Returns null once no lines are left, not an empty array.
		return null;
	}
    
    
	public boolean composeInnerTable() {
		return true;
	}

    /**
     * Dereferences theData, so the first compose call must pass a non-null component.
     */
    protected boolean hasMore() {
    	return (buffer.size() > 0 || nextItem < theData.numItems());
    }
}
