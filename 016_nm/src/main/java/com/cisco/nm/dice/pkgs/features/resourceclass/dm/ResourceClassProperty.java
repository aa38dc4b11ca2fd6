/*
 * Holds one named property of a resource class as five strings: the defined minimum and maximum
 * and the allocated minimum and maximum. Identity covers only the name and the defined bounds,
 * because equals and hashCode both use just those three fields. Two equal properties can therefore
 * differ in their allocated values, while toString renders all five fields joined by colons.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;
import java.util.Objects;

public class ResourceClassProperty implements Serializable
{

	// Public fields - explicitly outwardly accessible
	public String _propertyName = "";
	public String _definedMin = "";
	/**
	 * A new property starts with its defined maximum set to the text unlimited and every other
	 * field empty.
	 */
	public String _definedMax = "unlimited";
	public String _allocMin = "";
	public String _allocMax = "";

	private boolean stringCompare(String a, String b) 
    {
        if(a == null) 
        {
            if(b == null) 
            {
                return true;
            }
            return false;
        }
        else 
        {
            //a is not null...
            if(b == null) 
            {
                return false;
            }
            return a.equals(b);
        }
    }
	
    public boolean equals(Object obj) 
    {
        if (obj == null) return false;
        if (!(obj instanceof ResourceClassProperty)) return false;
        ResourceClassProperty p = (ResourceClassProperty)obj;
        
        // Allocated minimum and maximum are not compared, so a property cpu with allocMax 4 equals
        // a property cpu with allocMax 8 when the name and defined bounds match.
        if(!stringCompare(_propertyName, p._propertyName)) return false;
        if(!stringCompare(_definedMin, p._definedMin)) return false;
        if(!stringCompare(_definedMax, p._definedMax)) return false;
        return true;
    }
    
    /**
     * Uses the same fields as equals: name, definedMin and definedMax.
     */
    public int hashCode() 
    {
        // Null fields hash without error, matching the null handling stringCompare gives equals.
        return Objects.hash(_propertyName, _definedMin, _definedMax);
    }
    
    
    
	public ResourceClassProperty()
	{
	}

	public ResourceClassProperty(String propertyname, String definedmin, String definedmax, 
	                             String allocmin, String allocmax) throws DiceException
	{
	    // REVISIT - may need to add some validation
		_propertyName = propertyname;
		// Stores all five arguments as given, nulls included.
		_definedMin = definedmin;
		_definedMax = definedmax;
		_allocMin = allocmin;
		_allocMax = allocmax;
	}

	public String getPropertyName()
	{
		return _propertyName;
	}

	public void setPropertyName(String name)
	{
		_propertyName = name;
	}

	public String getAllocMin()
	{
		return _allocMin;
	}

	public void setAllocMin(String min)
	{
		_allocMin = min;
	}

	public String getAllocMax()
	{
		return _allocMax;
	}

	public void setAllocMax(String max)
	{
		_allocMax = max;
	}
	
	public String getdefinedMin()
	{
		return _definedMin;
	}
	
	public void setdefinedMin(String min)
	{
		_definedMin = min;
	}
	
	public String getdefinedMax()
	{
		return _definedMax;
	}
	
	public void setdefinedMax(String max)
	{
		_definedMax = max;
	}
	
	public String toString() 
	{
	    // Fields are joined in the order name, defined min, defined max, alloc min, alloc max; a
	    // default property named cpu prints as cpu::unlimited:: and a null field prints as null.
	    return new StringBuffer().append(_propertyName)
	                             .append(":")
	                             .append(_definedMin)
	                             .append(":")
	                             .append(_definedMax)
	                             .append(":")
	                             .append(_allocMin)
	                             .append(":")
	                             .append(_allocMax).toString();
	}


}
