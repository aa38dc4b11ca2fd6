package com.cisco.nm.pal.inventory;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InventoryPropertyMetadata {
	
	String name();  // displayable name
	String description();  //  the description shown to users
	/**
	 * With Enum the value must be one of typeValues, while EnumEditable also lets the user enter
	 * other values.
	 */
	InventoryPropertyType type();  // use InventoryPropertyType.EnumEditable if the user can edit the value otherwise Enum
	/**
	 * There is no default, so every annotated field must give this, even as an empty array for
	 * non-enum types.
	 */
	String[] typeValues();   // String array of available enum values
	
	enum InventoryPropertyType { String, Enum, EnumEditable, Boolean, Integer, IPAddress, XML }
}
