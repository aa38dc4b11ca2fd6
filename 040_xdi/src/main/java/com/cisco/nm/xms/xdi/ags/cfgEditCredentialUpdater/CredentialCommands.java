/*
 * Keeps an ordered collection of CommandValues. addElement appends an entry, getCommandAt reads
 * one by position, and generateAllClis turns each entry into CLI text through
 * CommandValues.generateCli. The output array has one string per stored command, in insertion
 * order, so its length equals numberOfCommands() at the time of the call.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater;

import java.util.Enumeration;
import java.util.Vector;

public class CredentialCommands{

	Vector commandValues = new Vector();

	public void addElement(CommandValues cv)
	{
	   commandValues.addElement(cv);
	}

	public Vector getCommandValues()
	{
	  return commandValues;
	}

	public int numberOfCommands()
	{
	  return commandValues.size();
	}

	/**
	 * An index at or past the size gives null; a negative index reaches elementAt and throws.
	 */
	public CommandValues getCommandAt(int index)
	{
	  return index < commandValues.size() ?
			(CommandValues)commandValues.elementAt(index) : null;

	}

	public CommandValues lookFor(String cmd)
	{
	   return null;
	}

	public void insertCommandValues(CommandValues cmdValues,int index)
	{

	}

	public void addCommandValues(CommandValues cmdValues)
	{

	}

	/**
	 * Strings come out in stored order, and each command applies maskCredential through its own
	 * generateCli.
	 */
	public String[] generateAllClis(boolean maskCredential,boolean includeCreCmdsOnly)
	{
	  String[] clis = new String[commandValues.size()];

	  Enumeration e = commandValues.elements();

	  int i=0;

	  while(e.hasMoreElements())
	  {
	     CommandValues cv = (CommandValues)e.nextElement();
	     Integer[] credentialIndex = cv.getCredentialIndex();
		 for(int j=0;j<credentialIndex.length;j++)
		{
		    System.out.println("Credential Index..:"+credentialIndex[j].intValue());
	    }

	     clis[i++] = cv.generateCli(maskCredential);
	  }

	  return clis;
	    }



}
