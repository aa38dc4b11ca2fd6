/*
 * Holds one token of a command line: a key, its value, a credential flag and a position index.
 * CommandValues looks tokens up by key or by index, and it masks a token's value when the
 * credential flag is set. toString prints the four fields on four lines.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater;

public class CommandNodeValue
{
    	String key=null;
	String value=null;
	boolean credential;
	/**
	 * The index need not be unique; CommandValues.setValue(int, String) changes every token that
	 * shares it.
	 */
	int index;


	public void setKey(String key)
	{
	    this.key=key;
	}

	public String getKey()
	{
	   return this.key;
        }

	public String getValue()
	{
	    return value;
	}

	public void setValue(String value)
	{
	    this.value=value;
	}

	public void setCredential(boolean credential)
	{
	    this.credential=credential;
	}

	public boolean isCredential()
	{
	    return credential;
	}

	public void setIndex(int index)
	{
	    this.index=index;
	}

	public int getIndex()
	{
	    return index;
	}

    public String toString()
    {
        String output="";
	output+="Key="+getKey()+"\n";
	output+="Value="+getValue()+"\n";
	output+="Credential="+isCredential()+"\n";
	output+="Index="+getIndex()+"\n";

        return output;
    }

}
