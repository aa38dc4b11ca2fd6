package com.cisco.nm.uid.base;

import java.lang.reflect.Field;
import java.util.Hashtable;

/**
 *  Utility with helper methods for reflection and mapping of Object value dynamically 
 */
public class ReflectUtil 
{
 /**
	 * Returns the mapped value of the given field name from the mapping table,
	 * or the String field value of an Object identified by name of the
	 * field using Java-reflection when no mapping exists
	 * 
	 * @param mappingTable
	 * @param object
	 * @param fieldName
	 * @return String
	 */
	public static String getValueByReflection(Hashtable mappingTable,Object object, String fieldName)
	{
	    if (mappingTable == null) 
		{
			throw new NullPointerException("Parameter mappingTable is null for getValueByReflection");
	    }

		if (object == null) 
		{
			throw new NullPointerException("Parameter object is null for getValueByReflection");
		}

	    if (fieldName == null) 
		{
			throw new NullPointerException("Parameter fieldName is null for getValueByReflection");
	    }

	    try 
		{
	    	// A mapped value takes precedence over the object's own field.
	    	if(mappingTable.get(fieldName) == null)
	    	{
	    		Class cls = object.getClass();
	    		// getDeclaredField sees only fields declared on the object's own class, not
	    		// inherited ones. An unknown name throws NoSuchFieldException.
	    		Field field = cls.getDeclaredField(fieldName);
	    		Object obj = field.get(object);
	    		return obj.toString();
	    	}
	    	else
	        {return (String)mappingTable.get(fieldName);}    		
	    } 
		catch (Exception ex) 
		{
	        // A missing field, an inaccessible field or a null field value all end here, and the
	        // method returns null.
	        ex.printStackTrace();
	    }
	    return null;
	}
	
	/**
	 * Populates a mapping table with String values from all fields of the given Object
	 * with field name as the key of the mapping
	 * 
	 * @param mappingTable
	 * @param object
	 */
	public static void populateValues(Hashtable mappingTable, Object object)
	{
		if(mappingTable == null)
			throw new NullPointerException("Parameter mappingTable is null for populateValues");
		if(object == null)
			throw new NullPointerException("Parameter object is null for populateValues");
		
		Class cls = object.getClass();
		// Only fields declared on the object's own class are read. Inherited fields are skipped.
		Field[] fields = cls.getDeclaredFields();
		
		String variableName	= null;
		String variableValue = null;
		
		for (int count = 0; count < fields.length; count++) 
		{
			variableName = fields[count].getName();
			// do not carry a previous field's value over to this field
			variableValue = null;
		    try 
			{
		    	// A null field value, or a field that cannot be accessed, throws here, and that
		    	// field is skipped.
		    	variableValue = fields[count].get(object).toString();
		    } catch (Exception ex) 
			{
		    }
		    // Existing keys are never overwritten, so entries placed earlier win over field
		    // values.
		    if(variableValue != null && mappingTable.get(variableName) == null)
		    	mappingTable.put(variableName, variableValue);
		}	    			
	}
}
