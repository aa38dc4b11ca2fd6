package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.ArrayList;

/**
 * Composes a table as a title followed, for each row, by its index line
 * and its column values wrapped into indented paragraphs.
 */
public class TableParagraphCompositor extends CompositorBase {
	
    public static final String NAME = "com.inkra.mgmt.util.formatter.TableParagraphCompositor";
	
	/**
	 * A line indent.
	 */
	protected static final String INDENT = "  ";
	
	/**
	 * Used for Boolean tests.
	 */
	protected static final String BOOLEAN_FALSE = "false";

	/**
	 * Used for negating commands.
	 */
	protected static final String NEGATE_PREFIX = "no ";
	
    /**
     * This constructor will initialize the variables for the class.
     *
     * @param loggerToUse the logger to be used for this class.
     * @param width maximum display width
     */
    public TableParagraphCompositor(Logger loggerToUse, int width) {
        super(loggerToUse, width);
    }

    public Object[] compose(CompositionData component) {
    	ArrayList theData = new ArrayList();
    	CompositionTableData table = (CompositionTableData) component;
        
    	// it's possible for the data elements to get internal
    	// state values set -- this ensures they are properly
    	// initialized
    	table.initializeRows();
    	
		// add the title
		theData.add(getTableTitle(table, false));
    	// An empty table still yields the title plus one message line.
    	if (table.numItems() == 0) {
    		theData.add(INDENT + "No " + table.getTitle() + ".");
    	} else {
    	    int [] lineBreaks = null;

			// throw each row in to the list
			for (int rr = 0; rr < table.numItems(); rr++) {
				// The returned key is unused; the call is kept for any per-row state it sets
				// before values are read.
				table.getKey(rr);
				StringBuffer rowIndex = new StringBuffer();
				for (int ii = 0; ii < table.numIndices(); ii++) {
			        if (rowIndex.length() > 0) {
			        	rowIndex.append(" ");
			        }
					rowIndex.append(table.getValue(rr, ii));
				}
				theData.add(rowIndex.toString());
				
				ArrayList rowData = new ArrayList();
				// Only the first row decides where lines break; later rows reuse those breaks so
				// columns line up across rows.
				if (rr == 0) {
				    lineBreaks = formatRow(table, rr, rowData);
				} else {
				    formatRow(table, rr, lineBreaks, rowData);
				}
				
				// queue up the rows
				for (int ii = 0; ii < rowData.size(); ii++) {
					theData.add(rowData.get(ii));
				}
			}
    	}
    	
    	String[] typedArray = new String[0];
    	return (String[]) theData.toArray(typedArray);
    }

	public boolean composeInnerTable() {
		return false;
	}

    
    /**
     * Lays out one row within maxWidth and returns the column indexes after which a line was
     * ended, trimmed to the count used.
     */
    protected int[] formatRow(CompositionTableData table, int rowIndex,
    		ArrayList theRow) {
	    	int numCols = table.numNTColumns();
	    	int [] theBreakIndices = new int[numCols];
	    	int numBreaks = 0;
    		StringBuffer line = new StringBuffer(INDENT);
	    	for (int cc = 0; cc < numCols; cc++) {

	    		boolean rawData = false;
	    		StringBuffer lookAhead = new StringBuffer();
	    		
	    		String cellLabel = table.getNTColumnLabel(cc);
	    		lookAhead.append(cellLabel);
	    		
    			Object cell = table.getNTValue(rowIndex, cc);
    			if (cell != null) {
    				if (table.isColumnBoolean(cc)) {
    					// if the table implementor hasn't included other
    					// strings in the field, this will produce
    					// a nicer result
    					String valueStr = cell.toString();
    					// A false boolean shows as "no label" with no value; a true one shows only
    					// the label.
    					if (BOOLEAN_FALSE.equals(valueStr)) {
    						// if the value is false, we prefix
    						// the column label with "no " and it still
    						// looks like a command
    						lookAhead.insert(0, NEGATE_PREFIX);
    					}
    				} else if (table.isColumnPassword(cc)) {
    					// replace the actual password with "*****"
    					// and we'll leave it to other infrastructure
    					// to generate confirm prompts 
    					lookAhead.append(": ").append("*****");
    				} else if(table.isColumnRawData(cc)) {
    					rawData = true;
    				} else {
    					lookAhead.append(": ").append(cell.toString());
    				} 
    			} else {
    				lookAhead.append(": <not set>");
    			}
    			
    			// No separator follows the last column or a raw data column, since raw data goes
    			// on its own lines.
    			if (cc < numCols - 1 && !rawData) {
    				lookAhead.append(", ");
    			}    			
    			
    			// Raw data flushes the current line, writes the label line, records a break and
    			// adds the value unwrapped.
    			if (rawData) {
    			    theRow.add(line.toString());
    			    line = new StringBuffer(INDENT);
    			    line.append(lookAhead.toString());
    			    theRow.add(line.toString());
    			    // A break at the first column is recorded as -1, which the second formatRow
    			    // never matches.
    			    theBreakIndices[numBreaks++] = cc-1;
    			    theRow.add(cell.toString());
			        line = new StringBuffer(INDENT);
    			    
    			} else if (line.length() + lookAhead.length() < maxWidth) {
					line.append(lookAhead.toString());    				
    			} else if (line.length() > INDENT.length()) {
    				// if we don't have enough room for another field
    				// and we've popped at least one field into the row
    				// then we can punt the current line, add it to the row
    				// and start a new one
    			    theRow.add(line.toString());
    			    line = new StringBuffer(INDENT);
    				line.append(lookAhead.toString());
    				// The recorded index is the column before the one moved to the new line.
    				theBreakIndices[numBreaks++] = cc-1;
    			} else {
    			    // this code is broken so long as the indent is longer
    			    // than the column width
    				line.append(lookAhead.toString());
    			    // A single field wider than the width is split into continuation lines
    			    // indented twice.
    			    while (line.length() > maxWidth) {
	    			    String nextLine = Utils.splitString(line, maxWidth);
	    			    theRow.add(line.toString());
	    			    line = new StringBuffer(INDENT);
	    			    line.append(INDENT).append(nextLine);
    			    }
    			    theRow.add(line.toString());
    			    line = new StringBuffer(INDENT);    			
    			    theBreakIndices[numBreaks++] = cc;
    			}
	    	}
    			    	
	    	if (line.length() > INDENT.length()) {
    		    theRow.add(line.toString());
    		}
	    	
	    	// trim off the fat
	    	int[] breaks = new int[numBreaks];
	    	System.arraycopy(theBreakIndices, 0, breaks, 0, numBreaks);
	    	return breaks;
    	}
	    
    /**
     * Lays out a later row using the breaks from the first row rather than measuring widths, so
     * any row may overflow before its break is reached.
     */
    protected void formatRow(CompositionTableData table, int rowIndex, 
    			int [] breaks, ArrayList theRow) {
    		int breakIndex = 0;
	    	int numSimpleCols = table.numNTColumns();
    		StringBuffer line = new StringBuffer(INDENT);
	    	for (int cc = 0; cc < numSimpleCols; cc++) {
	    		boolean rawData = false;
	    	    int startPosn = line.length();	    	    
	    		String cellLabel = table.getNTColumnLabel(cc);
	    		line.append(cellLabel);
	    		
    			Object cell = table.getNTValue(rowIndex, cc);
    			
    			if (cell != null) {
    				if (table.isColumnBoolean(cc)) {
    					// if the table implementor hasn't included other
    					// strings in the field, this will produce
    					// a nicer result
    					String valueStr = cell.toString();
    					if (BOOLEAN_FALSE.equals(valueStr)) {
    						// if the value is false, we prefix
    						// the column label with "no " and it still
    						// looks like a command
    						line.insert(startPosn, NEGATE_PREFIX);
    					}
    				} else if (table.isColumnPassword(cc)) {
    					// replace the actual password with "*****"
    					// and we'll leave it to other infrastructure
    					// to generate confirm prompts 
    					line.append(": ").append("*****");
    				} else if(table.isColumnRawData(cc)) {
    					rawData = true;
    				} else {
    					line.append(": ").append(cell.toString());
    				} 
    			} else {
    				line.append(": <not set>");
    			}
    			
    			if (cc < numSimpleCols - 1 && !rawData) {
    				line.append(", ");
    			}    			
    			
    			if (rawData) {
    			    theRow.add(line.toString());
    			    theRow.add(cell.toString());
			        line = new StringBuffer(INDENT);
    			}
    			
    			// Breaks must be ascending, as the first formatRow produces them, for each to be
    			// matched once.
    			if (breakIndex < breaks.length && cc == breaks[breakIndex]) {
	    			while (line.length() > maxWidth) {
		    			    String nextLine = Utils.splitString(line, maxWidth);
		    			    theRow.add(line.toString());
		    			    line = new StringBuffer(INDENT);
		    			    line.append(INDENT).append(nextLine);
	    			 }
	    			    theRow.add(line.toString());
	    			    line = new StringBuffer(INDENT);    	
	    			 breakIndex++;
    			}
    		}
    		
	    	// Flushes trailing fields, wrapping them like over-wide fields.
	    	if (line.length() > INDENT.length()) {
	    	    while (line.length() > maxWidth) {
	    		    String nextLine = Utils.splitString(line, maxWidth);
	    		    theRow.add(line.toString());
	    		    line = new StringBuffer(INDENT);
	    		    line.append(INDENT).append(nextLine);
	    	    }
	    	    theRow.add(line.toString());
	    	}
    		return;
    	}
    
    /**
     * A continuation title omits the row count, otherwise the count is shown, e.g. "Rules (3):".
     */
    protected String getTableTitle(CompositionTableData table, boolean continuation) {
    	StringBuffer theTitle = new StringBuffer(table.getTitle());
    	if (continuation) {
    		theTitle.append(" (con't):");
    	} else {
    		theTitle.append(" (").append(table.numItems()).append(
    				"):");
    	}
    	
    	return theTitle.toString();
    }
}
