/*
 * Models one named resource class and its set of properties, with name-based property lookup, text
 * rendering and value equality. Equality treats the properties as an unordered set: each non-null
 * property on one side must have an equal partner on the other, as judged by the property's own
 * equals.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class ResourceClass implements Serializable
{

    public String _resourceClassName = "";
    public ResourceClassProperties _props = new ResourceClassProperties();
    
    public String toString() 
    {
        // Output is the class name, a newline, then each property's toString on its own line; a
        // class gold with one default property cpu gives gold, newline, cpu::unlimited::, newline.
        StringBuffer buf = new StringBuffer(_resourceClassName);
        ResourceClassProperty[] rcs = _props.toArray();
        if(rcs == null) return new String(buf);
        else  buf.append("\n");
        for(int i = 0;i< rcs.length;i++)
        	buf.append(rcs[i]+"\n");
        return new String(buf);
    }
    
    /**
     * Null-tolerant string equality: two nulls are equal, a single null is not, and otherwise
     * String.equals decides.
     */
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
        if (!(obj instanceof ResourceClass)) return false;
        ResourceClass rc = (ResourceClass)obj;
         
        // Names must match exactly, including case, with nulls handled by stringCompare.
        if(!stringCompare(_resourceClassName, rc._resourceClassName)) return false;
        
        // Two null property sets count as equal; a null set against a non-null one does not.
        if(_props == null) 
        {
            if(rc._props == null) 
            {
                return true;
            }
            return false;
        }
        
        if(rc._props == null) return false;
        ResourceClassProperty[] cpa = _props.toArray();
        ResourceClassProperty[] opa = rc._props.toArray();
        
        // Two passes test containment both ways, so order and duplicates do not matter: properties
        // a, a on one side and a alone on the other compare equal. Null entries are skipped in
        // both passes.
        for(int j=0;j<cpa.length;j++) 
        {
            ResourceClassProperty cp = cpa[j];
            if(cp == null) continue;
            boolean found = false;
            for(int k=0;k<opa.length;k++) 
            {
                ResourceClassProperty op = opa[k];
                if(op == null) continue;
                if(cp.equals(op)) 
                {
                    found = true;
                    break;
                }
            }
            if(!found) return false;
        }
        //check the other way!
        for(int j=0;j<opa.length;j++) 
        {
            ResourceClassProperty op = opa[j];
            if(op == null) continue;
            boolean found = false;
            for(int k=0;k<cpa.length;k++) 
            {
                ResourceClassProperty cp = cpa[k];
                if(cp == null) continue;
                if(op.equals(cp)) 
                {
                    found = true;
                    break;
                }
            }
            if(!found) return false;
        }
        
        return true;
    }
    
    public ResourceClass()
    {
    }

    public ResourceClass(String rName) throws DiceException
    {
        // A null, empty or all-whitespace name is rejected; any other name has surrounding
        // whitespace stripped, so a name given as "  gold " is stored as "gold".
        if (rName == null || rName.trim().length() == 0)
            throw new DiceException(
                "You have not specified a name for the context.");
        _resourceClassName = rName.trim();
        
    }

    public String getResourceClassName()
    {
	return _resourceClassName;
    }

    public void setResourceClassName(String name)
    {
    	// Unlike the name constructor, stores the value as given, with no trimming and no null
    	// check.
    	_resourceClassName = name;
    }

    public void setResourceClassProperties(ResourceClassProperties props)
    {
    	// Replaces the whole property set by reference rather than copying its entries.
    	_props = props;
    }

    public ResourceClassProperty[] getAllResourceProperties()
    {
	    return _props.toArray(); 
    }
    
    public ResourceClassProperty getResourceProperty(String propertyname) 
    {
        if (propertyname == null || propertyname.length() == 0) return null;

        // Linear scan on each property's own name field, not its map key; a null or empty query
        // returns null without scanning, and no match also returns null.
        for(ResourceClassPropertiesValuesIterator e = _props.valuesIterator(); e.hasNext();) 
        {
            ResourceClassProperty rp = e.next();
            if(rp._propertyName.equals(propertyname) == true) return rp;
        }
        return null;
    }

}
