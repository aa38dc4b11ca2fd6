/*
 * Describes a string handler property. It has a type that picks how the string is presented or
 * treated, and one or more default strings. Every constructor ends in one of the two
 * helpInformation forms, and the single-string form wraps its default into a one-element array.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorString extends HandlerPropertyDescriptor {

    public static enum StringType { Normal, MultiLine, VariableAssist, VariableReference, VariableDeclaration, Combo }
    
    private StringType type;
    /**
     * getDefaultValue reads only the first element.
     */
    private String[] defaultValues;
    
    public HandlerPropertyDescriptorString(String name, StringType type, String defaultValue, HandlerPropertyDescriptorHelpInformation helpInformation )
    {
        super(name, helpInformation);
        this.type = type;
        // Example: a default of "" is stored as {""}.
        this.defaultValues = new String[] {defaultValue};
    }    

    public HandlerPropertyDescriptorString(String name, StringType type, String[] defaultValues, HandlerPropertyDescriptorHelpInformation helpInformation )
	{
		super(name, helpInformation);
		this.type = type;
		// The array is kept as given.
		this.defaultValues = defaultValues;
	}
      
    public HandlerPropertyDescriptorString(String name, StringType type, String[] defaultValues )
    {
    	this(name, type, defaultValues, null);
    }
    
    public HandlerPropertyDescriptorString(String name, StringType type, String defaultValue )
    {
        this(name, type, defaultValue, null);
    }

    public HandlerPropertyDescriptorString(String name, StringType type )
    {
        // With no default given, the default is the empty string and the type is as passed.
        this(name, type, "");
    }

    public HandlerPropertyDescriptorString(String name )
    {
        // Example: a name alone gives type Normal and a default of "".
        this(name, StringType.Normal, "");
    }

    public StringType getType()
    {
        return type;
    }

    @Override
    public String getDefaultValue()
    {
        // An empty array throws ArrayIndexOutOfBoundsException here, and a null array throws
        // NullPointerException.
        return defaultValues[0];
    }
    
    public String[] getDefaultValues()
    {
    	// Returns the stored array itself, so caller edits change the defaults.
    	return defaultValues;
    }

}
