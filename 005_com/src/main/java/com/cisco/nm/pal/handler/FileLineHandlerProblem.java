package com.cisco.nm.pal.handler;

/**
 * An extension to HandlerProblem that supports giving a line # in a source file.
 */
public class FileLineHandlerProblem extends HandlerProblem
{
	/**
	 * Stored as given; no range is checked, so zero or negative values pass through.
	 */
	private int fileLine;

	/**
	 * Construct a problem object with a message and severity
	 * @param message the problem message
	 * @param severity the severity of the problem
	 * @param fileLine line # in the source file
	 */
	public FileLineHandlerProblem(String message, Severity severity, int fileLine)
	{
		super(message, severity);
		this.fileLine = fileLine;
	}

	/**
	 * Construct a problem object with a resource file, a message, and severity
	 * @param resourceFile the xft file
	 * @param message the problem message
	 * @param severity the severity of the problem
	 * @param fileLine line # in the source file
	 */
	public FileLineHandlerProblem(String resourceFile, String message, Severity severity, int fileLine)
	{
		super(resourceFile, message, severity);
		this.fileLine = fileLine;
	}

	/**
	 * Get the fileLine of this problem object
	 * @return line # in the source file
	 */
	public int getFileLine()
	{
		return fileLine;
	}

}
