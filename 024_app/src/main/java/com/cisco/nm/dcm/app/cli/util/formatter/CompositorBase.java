package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;

/**
 * The <code>CompositorBase</code> class is the abstract superclass from which
 * all classes that implement an output formatting algorithm extend from.
 */
public abstract class CompositorBase {

	/**
	 * String constant to display when a password is presented
	 */
	public static final String PASSWORD_DISPLAY = "*****";

	protected Logger logger;
	/**
	 * Default line width, kept when the constructor is given 10 or less.
	 */
	protected int maxWidth = 80;

	/**
	 * Constructs an <code>CompositorBase</code> object.
	 * 
	 * @param loggerToUse The Logger to use for this task.
	 * @param width Maximum number of characters in a line. Values of 10 or
	 * less keep the default of 80.
	 */
	public CompositorBase (Logger loggerToUse, int width) {
		logger = loggerToUse;
		// Widths of 10 or less, including -1, leave the default of 80.
		if (width > 10) {
			maxWidth = width;
		}
	}

	/**
	 * Returns an indication whether a formatter can retrieve a range of rows
	 * from the original data.
	 * 
	 * @return <code>true</code> if the formatter can selectively retrieve 
	 * rows. <code>false</code> if only all rows can be retrieved.
	 */
	public boolean canRetrieveRange() { return false; }

	/**
	 * Returns an indication whether this this formatter can compose an inner 
	 * table.
	 * 
	 * @return <code>true</code> if the formatter can compose an inner table. 
	 * <code>false</code> if inner tables should be passed as data tables.
	 */
	public abstract boolean composeInnerTable();

	/**
	 * Converts the data encapsulated by the given component into the format 
	 * this formatter is designed for.
	 * 
	 * @param component The data component whose underlying data is to be
	 * formatted.
	 * @return The converted data, or <code>null</code> if it cannot cannot be
	 * converted by this formatter.
	 */
	public abstract Object[] compose(CompositionData component);

	/**
	 * Converts the data encapsulated by the given component into the format 
	 * this formatter is designed for.
	 * 
	 * @param component The data component whose underlying data is to be
	 * formatted.
	 * @param first The position of the first item to retrieve, starting from 
	 * 0. If &lt;0, the first item is returned.
	 * @param last The position of the last item to retrieve. If <0, the last
	 * item is returned. Otherwise, the value should not be any smaller than
	 * <code>first</code>.
	 * @return The converted data, or <code>null</code> if it cannot cannot be
	 * converted by this formatter.
	 */
	public Object[] compose(CompositionData component, int first, int last) {
		// By default a range request ignores first and last and composes everything.
		return compose(component);
	}

	/**
	 * Not callable, so every subclass must pass a logger and width.
	 */
	private CompositorBase() {}

}
