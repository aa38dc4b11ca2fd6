/*
 * Holds one configuration command: its original text, a Vector of CommandNodeValue tokens, a line
 * number, a credential flag, a sub-mode flag and credential token indices. generateCli turns the
 * command back into CLI text and masks credential tokens on request. The getValue and setValue
 * pairs read and change tokens by key or by index.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater;

import java.util.Enumeration;
import java.util.Vector;

public class CommandValues
{
  	/**
  	 * This is the live token list; addCommandNodeValue swaps in the caller's Vector rather than
  	 * copying the tokens into this one.
  	 */
  	private Vector cmdNode = new Vector();
	private int lineNo;
	private String cmd;
	private boolean credentialcmd;
	/**
	 * Both constructors start this as an empty array, so CredentialCommands.generateAllClis can
	 * read its length before any setter runs.
	 */
	private Integer[] creIndex;
	private boolean subModeCmd;

	public CommandValues(String cmd)
	{
	    this.cmd=cmd;
	    this.creIndex = new Integer[0];
	}

	public CommandValues(String cmd,boolean subModeCmd)
	{
	    this.cmd=cmd;
	    creIndex = new Integer[0];
	    this.subModeCmd=subModeCmd;
	}

	public Vector getCmdNode()
	{
	  return cmdNode;
	}

	public void addCommandNodeValue(Vector cnv)
	{
	   cmdNode = cnv;
	}

	public void setSubModeCmd(boolean subModeCmd)
	{
	    this.subModeCmd=subModeCmd;
	}

	public void setCredentialCmd(boolean credentialcmd)
	{
	    this.credentialcmd=credentialcmd;
	}


	public boolean isCredentialCmd()
	{
	   return credentialcmd;
	}

	public void setCredentialIndex(Integer[] creIndex)
	{
	   this.creIndex=creIndex;
	}

	public Integer[] getCredentialIndex()
	{
	  return this.creIndex;
	}

	public void setLineNo(int lineNo)
	{
	  this.lineNo=lineNo;
    }

	public int getLineNum()
	{
	  return lineNo;
	}

    /**
     * Non-credential commands return the stored text and ignore maskCredential. Credential
     * commands are rebuilt from the tokens in Vector order, each value followed by one space, and
     * a credential token becomes eight asterisks when masking. Example: values enable, secret and
     * abc, with abc marked as a credential, masked and not sub-mode, give "enable secret ********
     * " with the trailing space.
     */
    public String generateCli(boolean maskCredential)
	{
	   if(!isCredentialCmd())
	   {
	        System.out.println("I am here man..");
	        return this.cmd;
	    }
	   Enumeration e = cmdNode.elements();
	   String cli=null;
       // Sub-mode commands start with one space ahead of the first token.
       if(subModeCmd)
	       cli=" ";
	   else
	       cli="";

	   while(e.hasMoreElements())
	   {
		   CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
		   String nodeValue = cnv.getValue();
           if(cnv.isCredential() && maskCredential)
		       cli=cli+"********"+" ";
           else
		       cli=cli+nodeValue +" ";
	   }
	   return cli;

	}

    /**
     * Returns the first token whose key matches, or null; every token needs a non-null key,
     * because getKey().equals would otherwise throw.
     */
    public String getValue(String key)
	{
	   Enumeration e = cmdNode.elements();
	   while(e.hasMoreElements())
	   {
	      CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
	      if(cnv.getKey().equals(key))
		  return cnv.getValue();
	    }
	  return null;
	}

    /**
     * Unlike getValue, this updates every token whose key matches, not just the first; no match
     * changes nothing.
     */
    public void setValue(String key,String value)
	{
	  Enumeration e = cmdNode.elements();
	  while(e.hasMoreElements())
	  {
	    CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
	    if(cnv.getKey().equals(key))
		     cnv.setValue(value);
	   }
	}

	/**
	 * Keeps the same every-match rule, this time keyed on the token index.
	 */
	public void setValue(int index,String value)
	{
	  Enumeration e = cmdNode.elements();
	  while(e.hasMoreElements())
	  {
	    CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
	    if(cnv.getIndex() == index)
		     cnv.setValue(value);
	   }
	}

	public String getValue(int index)
	{
	   Enumeration e = cmdNode.elements();
	   while(e.hasMoreElements())
	   {
	      CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
	      if(cnv.getIndex() == index)
		      return cnv.getValue();
	  }
      return null;
	}


	/**
	 * Keys come out in Vector order, one per token.
	 */
	public String[] getKeys()
	{
	    String[] keys = new String[cmdNode.size()];
	    Enumeration e = cmdNode.elements();
	    int i=0;

	    while(e.hasMoreElements())
	    {
	           CommandNodeValue cnv = (CommandNodeValue)e.nextElement();
	           keys[i++] =cnv.getKey();
	     }

	     return keys;
    	}
}
