package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A named interface-range macro, kept both as its range string and as the expanded list of
 * interface names.
 */
public class InterfaceRange implements Serializable
{
    public String         _name;
    public String         _intfRangeStr;
    public StringVector   _intfList;

    protected InterfaceRange (String name, String intfRangeStr)
    {
	_name = name;
	_intfRangeStr = intfRangeStr;
	// The list is always derived from the string here, so the two agree at construction.
	_intfList = getIntfListFromRangeStr(intfRangeStr);
    }

    public InterfaceRange (String name, StringVector intfNamesList)
    {
	_name = name;
	_intfList = intfNamesList;

	String[] tmp = intfNamesList.getAll();
	// The names are sorted so that the shortened range string comes out in a stable order.
	InterfaceModel.sortIntfNames(tmp);
	String rangeStr = IfName.createShortenIntfRange(tmp);
	rangeStr = rangeStr.trim();
	// Put spaces around each '-' and before each ',' in the range string
	StringBuffer rangeStrWithSpaces = new StringBuffer();
	int n = rangeStr.length();
	for (int i=0; i< n; i++)
	{
	    char c = rangeStr.charAt(i);
	    
	    if (c == '-')
		rangeStrWithSpaces.append(" - ");
	    else
		if (c == ',')
		    rangeStrWithSpaces.append(" ,");
		else
		    rangeStrWithSpaces.append(c);
	}
	_intfRangeStr = rangeStrWithSpaces.toString();
    }

    // parse the string and return the list of interfaces in that range
    public StringVector getIntfListFromRangeStr(String intfRangeStr)  
    {
	StringVector intfList = new StringVector();
	// Remove all spaces, then parse
	StringTokenizer st = new StringTokenizer(removeSpaces(intfRangeStr),",");
	String token;
	String pre;
	int index = 0;
	int hyphenIndex=0, slashIndex =0, j=0, digitIndex= 0;

	while (st.hasMoreTokens())
	{
	    token = st.nextToken();
	    hyphenIndex = token.indexOf("-");
	    if ( hyphenIndex > 0)
	    {
		slashIndex = token.lastIndexOf("/");
		if (slashIndex <= 0)
		{
		    digitIndex=0;
		    for (j=0; j< token.length(); j++)
		    {
			if (Character.isDigit(token.charAt(j)))
			{
			    digitIndex = j;
			    break;
			}
		    }
		    pre = token.substring(0, digitIndex);
		    String portRange = token.substring(digitIndex);
		    IntSet set = new IntSet();
		    set.add(portRange);
		    int[] ports = set.toArray();
		    for (j=0; j< ports.length; j++)
			intfList.add(pre + String.valueOf(ports[j]));
		}
		// Port# has a slash, like 3/1-4
		else
		{
		    pre = token.substring(0, slashIndex+1);
		    String portRange = token.substring(slashIndex+1);
		    IntSet set = new IntSet();
		    set.add(portRange);
		    int[] ports = set.toArray();
		    for (j=0; j< ports.length; j++)
			intfList.add(pre + String.valueOf(ports[j]));
		}
	    }
	    else
	    {
		intfList.add(token);
	    }
	    index++;
	}
	return intfList;
    }

    static String removeSpaces(String str)
    {
	StringBuffer sb = new StringBuffer();
	if (str != null && str.length() > 0)
	{
	    for (int i=0; i < str.length(); i++)
	    {
		char c = str.charAt(i);
		if (!Character.isWhitespace(c))
		    sb.append(c);
	    }
	}
	return sb.toString();
    }

    public String toString ()
    {
	return new String("Macro: " + _name + "Intf list: " + _intfRangeStr);
    }

    /**
     * Returns names joined by ", ", or null for an empty list; substring(2) drops the leading
     * separator.
     */
    public String getListOfIntfs()
    {
	if (_intfList.size() > 0)
	{
	    StringBuffer sb = new StringBuffer();
	    int n = _intfList.size();
	    for (int i=0; i< n; i++) 
	    {
		sb.append(", ");
		sb.append(_intfList.elementAt(i));
	    }
	    return sb.substring(2);
	}
	return null;
    }

    /**
     * Rebuilt from the current list, so it lacks the spaces that the list constructor inserts.
     */
    public String getIntfRangeStr()
    {
	return IfName.createShortenIntfRange(_intfList.getAll());
    }

    /**
     * An unchanged macro emits no commands. The removal built from the backup is queued before the
     * new define, so the old macro is removed first.
     */
    protected void generateCmds (ConfigValues cfgVals, InterfaceRange backup) {
	if (backup == null) { 
	    // Newly added macro. Create cmds
	    cfgVals.addCmdValues (generateNewCmd());
	} else if (isModified(backup._intfList)) {
	    // Macro exists. See if it is modified.
	    // If modified, remove the current macro and re-add 
	    cfgVals.addCmdValues (backup.generateNoCmd());
	    cfgVals.addCmdValues (generateNewCmd());
	}
    }
    
    private CmdValues generateNewCmd () {
	// Use interface-range name intfrangestr
	CmdValues cmd = new CmdValues ("define");
	cmd.addValue ("interface-range", " interface-range");
	cmd.addValue ("macroName", _name);
	cmd.addValue ("intfRange", _intfRangeStr);
	cmd.setAction(1);
	return cmd;
    }

    protected CmdValues generateNoCmd () {
	
	CmdValues cmd = new ExtendedCmdValues ("define", new IntfRangePromptHandler (_name));		
	// use no interface range name
	cmd.addValue ("interface-range", " interface-range");
	cmd.addValue ("macroName", _name);
	cmd.setAction(2);
	return cmd;
    }

    
    /**
     * Compares as sets: order and duplicates are ignored, so [a, a, b] equals [b, a]. A null list
     * differs from any non-null list.
     */
    private boolean isModified (StringVector backup) {
	if (_intfList == null) {
	    if (backup == null)  // both are null
		return false;

	    // current is null and backup is not null. 
	    return true;
	} else {
	    if (backup == null) // current is not null. backup is null
		return true;
	}

	// get vectors from the string vectors
	Vector v1 = _intfList.getVector();
	Vector v2 = backup.getVector();
	
	for (Enumeration e = v1.elements(); e.hasMoreElements();) {
	    String str = (String)e.nextElement();
	    if (!v2.contains (str)) {
		return true; // More interfaces in _intfList
	    }	    
	}

	for (Enumeration e = v2.elements(); e.hasMoreElements();) {
	    String str = (String)e.nextElement();
	    if (!v1.contains (str)) {
		return true; // More interfaces. This time in backup...
	    }	    
	}
	return false;
    }

    /**
     * Tests if the interface range contains ports that are all access, trunk,
     * routed or SVI and hence editable.
     * @param im InterfaceModel is needed to determine the type of interfaces
     * @return false if one of the ports in this macro is not access, trunk, routed or SVI
     */
    public boolean isEditable (InterfaceModel im) {
	// An empty list passes the loop, so an empty macro counts as editable.
	String[] intfList = _intfList.getAll();
	// if no specified interface exists in the model, not editable
 	int n = intfList.length;
	for (int i =0; i<n; i++) {
	    Interface intf = im.getIntf(intfList[i]);
	    if (intf == null)
		return false;
	    // look at the specific intf types
	    if ( !(intf.isAccessPort()
		   || intf.isTrunkPort()
		   || intf.isRoutedPort()
		   || intf.isSVI()) ) {
		return false;
	    }
	}
	return true;
    }

    class IntfRangePromptHandler extends PromptHandler {

	String _intfRangeName;
	boolean _done = false;

	IntfRangePromptHandler (String intfRangeName) {
	    _intfRangeName = intfRangeName;
	}

	/**
	 * Sends no reply; it waits one second and then reports done, so the removal ends after the
	 * first prompt.
	 */
	public PromptHandlerAction handle(String input) throws Exception {
	    if (Env.verbose) Log.println("Sent no interface-range " + _intfRangeName + " cmd. Wait for 1 sec.");
	    Thread.sleep (1000);
	    
	    _done = true;
	    // No more command to send. Just exit.
	    return null;
	}
	/**
	 * Returns true if the PromptHandler has done everything it needed to do
	 **/
	public boolean done() throws Exception 	{
	    return _done;
	}
	
	public boolean isStrictParse() {
        return false;
    }
}


}
