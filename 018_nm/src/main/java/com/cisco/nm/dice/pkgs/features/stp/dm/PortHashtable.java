/*
 * Wraps a Hashtable that maps port-name strings to StpPort objects, adding a key-array snapshot, a
 * membership test that trims its argument, and a comma-separated text dump.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class PortHashtable implements Serializable
{
    private Hashtable t = new Hashtable();

    PortHashtable(){}

    public void put(String s, StpPort p)
    {
        t.put(s,p);
    }

    public void remove(String s)
    {
        t.remove(s);
    }

    public StpPort get(String s)
    {
        return (StpPort)t.get(s);
    }

    /**
     * Keys are copied in the Hashtable's enumeration order, which is unspecified, so callers must
     * not rely on ordering.
     */
    public String[] keys()
    {
        String[] retval = new String[t.size()];
        int i = 0;
        for(Enumeration e = t.keys(); e.hasMoreElements() ; )
        {
            retval[i++] = (String)e.nextElement();
        }

        return retval;
    }

    public int size()
    {
        return t.size();
    }

    /**
     * Only the argument is trimmed, not the stored keys, so " Gi1/1 " matches a stored "Gi1/1" but
     * a stored " Gi1/1" never matches; a null name throws.
     */
    public boolean containsKey(String name)
    {
        for (Enumeration e = t.keys(); e.hasMoreElements() ;) {
            String s = (String) e.nextElement();
            if (s.equals(name.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Produces one line per port holding _shSpannLink, _cost, _priority and _number joined by
     * commas, in keys() order.
     */
    public String toAscii()
    {
        String retval = "";
        String [] k = keys();

        for (int i=0; i<k.length; i++){
            StpPort p = get(k[i]);
            retval += p._shSpannLink + "," + p._cost + "," + p._priority + "," + p._number + "\n";
        }

        return retval;
        
        
    }
}
