package com.cisco.nm.pal.handler;

/**
 * An extension to HandlerProblem that gives the place of the problem as an item location path,
 * e.g. a rule inside a rules file.
 */
public class StringLocationHandlerProblem extends HandlerProblem
{
	private String location;

	/**
	 * @param resourceFile the file that holds the problem
	 * @param message the problem message
	 * @param severity the severity of the problem
	 * @param location item location path of the problem
	 */
	public StringLocationHandlerProblem(String resourceFile, String message, Severity severity, String location)
	{
		super(resourceFile, message, severity);
		this.location = location;
	}

	@Override
	public String getLocation()
	{
		return location;
	}
}
