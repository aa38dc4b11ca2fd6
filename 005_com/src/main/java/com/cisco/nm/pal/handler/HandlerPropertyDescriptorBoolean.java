/*
 * Describes a true or false handler property with a Boolean default.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorBoolean extends HandlerPropertyDescriptor
{
    /**
     * Can be null when a constructor is given null.
     */
    private Boolean defaultValue;
    
    public HandlerPropertyDescriptorBoolean(String name, Boolean defaultValue) {
        this(name, defaultValue, null);
    }
    
    public HandlerPropertyDescriptorBoolean(String name, Boolean defaultValue, HandlerPropertyDescriptorHelpInformation helpInformation) {
        super(name, helpInformation);

        this.defaultValue = defaultValue;
    }

    public HandlerPropertyDescriptorBoolean(String name)
    {
		// A descriptor built from a name alone defaults to false.
		this(name, false);
	}

	public Boolean getDefaultValue()
    {
        return defaultValue;
    }



}
