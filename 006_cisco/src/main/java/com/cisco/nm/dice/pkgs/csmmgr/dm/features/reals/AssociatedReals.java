package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import java.io.Serializable;
import java.util.StringTokenizer;

/*
 * A cross reference object. Its name has two tokens separated by : (colon).
 * One is the name of the real server and the second one is the port. Without
 * a colon the port is zero. The farm names using it are joined by '?'.
 */

public class AssociatedReals implements Serializable
{
    public AssociatedReals(String name) {
        _name = name ;
        _farmName = "" ;
    }

    /**
     * Splits at the last colon, so "a:b:80" gives the name "a:b" and port 80.
     */
    public String getName()
    {
        int separatorIdx = _name.lastIndexOf(":");
        String nameFromReal = _name;
        if (separatorIdx != -1)
            nameFromReal = _name.substring(0,separatorIdx);
        return nameFromReal;
    }

    public int getPort()
    {
        int separatorIdx = _name.lastIndexOf(":");
        String port = "0";
        if (separatorIdx != -1)
        {
            port = _name.substring(separatorIdx+1);
        }

        // Throws NumberFormatException if the text after the colon is not a number, e.g. "web:"
        // gives "".
        return Integer.parseInt(port);
    }

    public String getFarmName() {
        return _farmName ;
    }

    public boolean isNamed()
    {
        return _isNamed;
    }

    /**
     * StringTokenizer skips empty tokens, so an empty farm list counts 0.
     */
    public int useCount()
    {
        StringTokenizer st = new StringTokenizer(_farmName, "?");
        return st.countTokens();
    }

    /**
     * No duplicate check. Adding the same farm twice counts it twice.
     */
    public void setFarmName(String farmName)
    {
        if (_farmName.equals(""))
            _farmName = farmName;
        else
            _farmName = _farmName + "?" + farmName;
    }

    /**
     * Removes every occurrence of farmName. Order of the rest is kept.
     */
    public void removeFarmName(String farmName)
    {
        StringTokenizer st = new StringTokenizer(_farmName, "?");
        int count = st.countTokens();
        String dest = "";

        for (int i=0; i<count; i++)
        {
            String tkn = st.nextToken().toString();
            if (!tkn.equals(farmName))
            {
                if (dest.trim().length() == 0)
                    dest = tkn;
                else
                    dest = dest + "?" + tkn;
            }
        }
        _farmName = dest;
    }

    public void setType(boolean isNamed)
    {
        _isNamed = isNamed;
    }


    String _name;
    String _farmName;
    boolean _isNamed = false;
}
