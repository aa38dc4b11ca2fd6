/*
 * Pairs a policy name with an access rule direction, and compares and hashes by both. getDirection
 * turns the direction into fixed text, which toString, getInstanceTypeName and hashCode use.
 * equals instead compares the direction objects themselves, and print logs the direction's own
 * string form. eqaulsByIdentifier is full equality here, since name and direction are the only
 * fields.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class ServicePolicy
    implements Serializable, DataModelIntf
{

    public String              _name;
    public AccessRuleDirection _ruleDirection;
    
    public ServicePolicy()
    {
        super();
    }
    
    public String toString()
    {
        StringBuffer buf = new StringBuffer("\nServicePolicy:");
        buf.append(new StringBuffer().append("name:").append(_name).toString());
        buf.append(new StringBuffer().append("\tRuleDirection:").append(getDirection(_ruleDirection)).toString());
        
        return new String(buf);
    }
    public ServicePolicy(String name, AccessRuleDirection ruleDirection)
    {
        this._name = name;
        this._ruleDirection = ruleDirection;
    }
 
    /**
     * Returns null for a null direction or for any value other than the three matched constants,
     * so such a value adds 0 to the hash and shows as null in toString.
     */
    public static String getDirection(AccessRuleDirection d)
    {
        if(d == null)
        {
            return null;
        }
        if(d.equals(AccessRuleDirection.INPUT))
        {
            return "input";
        }
        else if(d.equals(AccessRuleDirection.INOUT))
        {
            return "in-out";
        }
        else if(d.equals(AccessRuleDirection.OUTPUT))
        {
            return "output";
        }       
        return null;
    }
    
    public String getInstanceTypeName()
    {
        // Concatenates with no separator: name "outside" with INPUT gives "outsideinput", and a
        // null name puts the text null in front.
        return (new StringBuffer()).append(_name).append(getDirection(_ruleDirection)).toString();
    }

    public boolean eqaulsByIdentifier(Object obj) 
    {
        return this.equals(obj);
    }
    
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof ServicePolicy))
        {
            return false;
        }
        if(this == obj)
        {
            return true;
        }
        ServicePolicy sp = (ServicePolicy)obj;
        
        if(!ModelUtil.objectEqual(_name, sp._name))
        {
            return false;
        }
        
        return ModelUtil.objectEqual(_ruleDirection, sp._ruleDirection);        
    }
    
    public int hashCode()
    {
        String dir = getDirection(_ruleDirection);
        // Multiplies the name hash by 31 and adds the hash of the direction text, using 0 for
        // either part when it is null.
        return (_name == null ? 0 : _name.hashCode()) * 31 + (dir == null ? 0 : dir.hashCode());
    }
    
    /** print us out */    
    public void print()    
    {        
        Log.println("*********************************");         
        Log.println("Name: " + _name);          
        Log.println("Service Policy Type(Direction): "+ _ruleDirection); 
                
        Log.println("*********************************");    
    }    

}
