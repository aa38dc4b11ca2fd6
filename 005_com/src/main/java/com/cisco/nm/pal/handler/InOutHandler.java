package com.cisco.nm.pal.handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for handlers that read their input from named properties and write one output property;
 * the property names are fixed by the subclass and are the names of the calling workflow's
 * variables.
 */
public abstract class InOutHandler implements Handler
{
	private final List<String> inPropertyNames;
	private final String outPropertyName;
	/**
	 * Whether the output property holds a list.
	 */
	protected final boolean listOutput;

	/**
	 * @param inPropertyName the input property, or null for a handler without input
	 * @param outPropertyName the output property
	 */
	public InOutHandler(String inPropertyName, String outPropertyName)
	{
		this(inPropertyName == null ? null : new String[] { inPropertyName }, outPropertyName, false);
	}

	/**
	 * @param inPropertyNames the input properties, or null for none
	 * @param outPropertyName the output property
	 * @param isListOutput true if the output is a list
	 */
	public InOutHandler(String[] inPropertyNames, String outPropertyName, boolean isListOutput)
	{
		this.inPropertyNames = inPropertyNames == null ? new ArrayList<String>() : Arrays.asList(inPropertyNames);
		this.outPropertyName = outPropertyName;
		this.listOutput = isListOutput;
	}

	/**
	 * @return the first input property, or null for a handler without input
	 */
	public String getInPropertyName()
	{
		return inPropertyNames.isEmpty() ? null : inPropertyNames.get(0);
	}

	public String getOutPropertyName()
	{
		return outPropertyName;
	}

	/**
	 * Nothing to configure here; subclasses read their own settings.
	 */
	public void configure(ClassLoader classLoader, ConfigureContext configureContext) throws HandlerException
	{
	}

	/**
	 * The input properties as references to workflow variables of the same names, and the
	 * output property as the declaration of a variable of its name.
	 */
	public HandlerPropertyDescriptor[] getPropertyDescriptors()
	{
		List<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
		for (String inPropertyName : inPropertyNames)
			result.add(new HandlerPropertyDescriptorString(inPropertyName,
					HandlerPropertyDescriptorString.StringType.VariableReference, inPropertyName));
		if (outPropertyName != null)
			result.add(new HandlerPropertyDescriptorString(outPropertyName,
					HandlerPropertyDescriptorString.StringType.VariableDeclaration, outPropertyName));
		return result.toArray(new HandlerPropertyDescriptor[0]);
	}
}
