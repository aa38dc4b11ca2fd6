package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;

/**
 * The <code>FormattedDataCompositor</code> class indicates that the data 
 * passed to this formatter for formatting is already formatted (if it was 
 * necessary, itself.) Therefore, this formatter just returns the data as 
 * is.
 */

public class FormattedDataCompositor extends CompositorBase {
   /**
    * CVS ID
    */
    public static final String _id = "$Header$";


    /**
     * String descriptor of this class
     */
	public static final String NAME = "com.inkra.mgmt.util.formatter.FormattedDataCompositor";

	/**
	 * Read state is kept between calls, so successive ranged calls continue where the last one
	 * stopped.
	 */
	CompositionData theData = null;
	int nextItem = 0;
	String nextDisplayRow = null;
	int nextDisplayRowStart = -1;	   

	
	/**
	 * Constructs an <code>FormattedDataCompositor</code> object. 
	 * 
	 * @param loggerToUse The Logger to use for this task.
	 * @param dontCare A number. This is not used by this formatter.
	 */
	public FormattedDataCompositor (Logger loggerToUse, int dontCare) {
		// Width is passed as -1, so the line width stays at the default 80.
		super(loggerToUse, -1);
	}

    /**
     * Returns an indication whether a formatter can retrieve a range of rows
     * from the original data. If subclasses implement their own
     * {@link #compose(CompositionData, int, int)} method
     * then they should override this method. compose(int, int) MUST work under
     * the assumption that the next range is the next item in the data
     * component.
     *
     * @return <code>true</code> if the formatter can selectively retrieve
     * rows. <code>false</code> if only all rows can be retrieved.
     */
    public boolean canRetrieveRange() { 
		return true;
	}

	/**
	 * Returns an indication whether this this formatter can compose an inner 
	 * table.
	 * 
	 * @return <code>true</code> if the formatter can compose an inner table. 
	 * <code>false</code> if inner tables should be passed as data tables.
	 */
	public boolean composeInnerTable() {
		return true;
	}

	/**
	 * Returns the data already formated by the caller.
	 * 
	 * @param component The data component information to be used to compose
	 * the table. Note that the data component is already formatted.
	 * @return The data already formatted by the calling function.
	 */
	public Object[] compose(CompositionData component) {
		// Asks for everything from the current position; last of -1 lifts the line limit.
		return compose(component, 0, -1);
	}

    /**
     * Does the actual formatting.
     * @param component The data component whose underlying data is to be
     * formatted.
     * @param first The position of the first item to retrieve, starting from
     * 0. If &lt;0, the first item is returned, to support interactive
     * display.
     * @param last The position of the last item to retrieve. If <0, the last
     * item is returned, to support interactive display.  Otherwise, the value
     * should not be any smaller than <code>first</code>.
     * @return The converted data, or <code>null</code> if it cannot cannot be
     * converted by this formatter.
     */
	public Object[] compose(CompositionData component, int first, int last) {
		ArrayList theLines = null;
		if (component != null) {
			// A null component keeps reading the previous data; the first call must pass one or
			// hasMore throws.
			theData = component;
		}
		if (hasMore()) {
			int numLinesRequested = -1;
			// Lines requested are last - first + 1, e.g. first 0 and last 9 give 10; when last is
			// below first and is not -1, no lines are added.
			if (last >= first) {
				numLinesRequested = last - first + 1;
			}
			// Create the array to hold the array of strings
			theLines = new ArrayList();
			// Create the array lines and return it
			while (((theLines.size() < numLinesRequested) || (last == -1)) && 
					hasMore()) {
				// A row is split at each newline and handed out one line at a time, resuming
				// mid-row on the next call.
				if (nextDisplayRowStart > -1) {
					int newLineIndex = nextDisplayRow.indexOf('\n',
															  nextDisplayRowStart);
					if (newLineIndex > -1) {
						theLines.add(nextDisplayRow.substring(nextDisplayRowStart,
															  newLineIndex));
						nextDisplayRowStart = newLineIndex + 1; // from '\n'
					}
					else {
						theLines.add(nextDisplayRow.substring(nextDisplayRowStart));
						nextDisplayRow = null;
						nextDisplayRowStart = -1;
					}
				}
				else {
					// Moving on to the next row
					nextDisplayRow = (String) theData.getValue(nextItem++, 0);
					nextDisplayRowStart = 0;
				}
			}
		}
		if (theLines != null) {
			return theLines.toArray(new String[0]);
		}
		return null;
	}

	/**
	 * Indicates if there are more items left to be formatted.
	 * 
	 * @return <code>true</code> if there are more items to be formatted; or
	 * <code>false</code> otherwise.
	 */
	protected boolean hasMore() {
		// True while a partly returned row remains or items are left unread.
		return ((nextDisplayRowStart > -1) || (nextItem < theData.numItems()));
	}
}
