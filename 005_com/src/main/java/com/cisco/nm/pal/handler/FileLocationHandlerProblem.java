package com.cisco.nm.pal.handler;

/**
 * An extension to HandlerProblem that supports giving a start/length within a source file.
 */
public class FileLocationHandlerProblem extends HandlerProblem
{
	/**
	 * Start and length are stored unchecked; start + length is not tested against the file size.
	 */
	private int start;
	private int length;

	/**
	 * Construct a problem object with a message and severity
	 * @param message the problem message
	 * @param severity the severity of the problem
	 * @param start start location within the source file
	 * @param length length of the item within the source file
	 */
	public FileLocationHandlerProblem(String message, Severity severity, int start, int length)
	{
		super(message, severity);
		this.start = start;
		this.length = length;
	}

	/**
	 * Construct a problem object with a resource file, a message, and severity
	 * @param resourceFile the xft file
	 * @param message the problem message
	 * @param severity the severity of the problem
	 * @param start start location within the source file
	 * @param length length of the item within the source file
	 */
	public FileLocationHandlerProblem(String resourceFile, String message, Severity severity, int start, int length)
	{
		super(resourceFile, message, severity);
		this.start = start;
		this.length = length;
	}

	/**
	 * Get the start of this problem object
	 * @return start location within the source file
	 */
	public int getStart()
	{
		return start;
	}

	/**
	 * Get the length of this problem object
	 * @return length of the item within the source file
	 */
	public int getLength()
	{
		return length;
	}
	
}
