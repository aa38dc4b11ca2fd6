package com.cisco.nm.lib.snmp.lib;

/**
 * An int whose value can be changed, usable as a hash key: equal values give equal keys.
 */
public class MutableInteger
{
    public MutableInteger()             {   }
    public MutableInteger(int value)    {   _value = value; }

    public int intValue()               {   return _value;  }
    public void intValue(int value)     {   _value = value; }

    public int hashCode()               {   return _value;  }

    public boolean equals(Object o)
    {
        return (o instanceof MutableInteger) && ((MutableInteger)o)._value == _value;
    }

    public String toString()            {   return String.valueOf(_value);  }

    private int _value;
}
