/*
 * Splits a string once, at construction, into a list of pieces and hands them out in order through
 * an index that only moves forward.
 */
package com.cisco.nm.uid.dapi;

import java.util.Vector;

public class UidStringTokenizer
{
	
    String str;
    String delim;
    boolean returnTokens;
    Vector strHolder=null;
    int currIdx = 0;

    public UidStringTokenizer(String str)
    {
	this(str,"\n");
    }
    public UidStringTokenizer(String str, String delim)
    {
	this(str,delim,false);
    }
    public UidStringTokenizer(String str, String delim, boolean returnTokens)
    {
    	this.str = str;
    	this.delim = delim;
    	this.returnTokens = returnTokens;
    	strHolder = new Vector();
    	int firstIndex =0, lastIndex =0;
    	for (;;)
    	{
	  	    // The whole delim string is one separator, and empty pieces are kept: "a,,b" with ","
	  	    // gives "a", "", "b".
	  	    firstIndex= str.indexOf(delim,lastIndex);
	  	    if(firstIndex >= 0)
	  	    {
	  		strHolder.add(str.substring(lastIndex,firstIndex));
	  		lastIndex =firstIndex + delim.length();	
	  	    }
	  	    else
	  		break;
    	}
    	// The text after the last separator is always added, so "" gives one empty token and a
    	// trailing separator gives a trailing empty one.
    	strHolder.add(str.substring(lastIndex));
    }	
    public boolean hasMoreTokens()
    {
    	return hasMoreElements();	
    }
    public String nextToken()
    {
    	// Past the end, Vector.elementAt throws ArrayIndexOutOfBoundsException, so check
    	// hasMoreTokens first.
    	String retValue = strHolder.elementAt(currIdx).toString();
    	currIdx++;
    	return retValue;
    }
    public String nextToken(String delim)
    {
        return null;
    }
    public boolean hasMoreElements()
    {
    	if(currIdx >= strHolder.size())
    		return false;
    	return true;
    }
    public Object nextElement()
    {
    	Object retValue = strHolder.elementAt(currIdx);
    	currIdx++;
    	return retValue;
    }
    public int countTokens()
    {
    	return strHolder.size()- currIdx;
    }
}
