/*
 * Turns show scripts output into Scripts objects held in _runningScripts, keyed by file name, and
 * publishes the table and each script name to SystemModel. accept runs a
 * SerializedTableRegExpParser over the stream with a fresh ShowScripts as its row template, so
 * each parsed row is a ShowScripts carrying _scriptName, _scriptFileName and _loadTime. consume
 * then merges each row into the table, and getScripts, isExistingScript and addScript work on the
 * same table afterwards.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Parses result of show scripts cli command.
 * Stores the running scripts, keyed by file name, in the System object.
 */
public class ShowScripts
	extends SimpleRegExpParser
	implements SerializedTableRegExpParserDef, CliResponseHandlerIf 
{
    public static final String _1 = "(\\S+),\\s+file\\s+(.*)";
    public String _scriptName;
	public String _scriptFileName;

    public static final String _2 = "\\s+size.*load time =\\s+(.*)";
    public String _loadTime;

	SystemModel _system;

    public ShowScripts()
	{
    }

    public ShowScripts(SystemModel system)
	{
        _system = system;
    }
	
	public Hashtable _runningScripts = new Hashtable();

	public void accept(InputStream in)
		throws Exception 
	{
		SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowScripts());
		Vector v = parser.parse(in);
		Enumeration e = v.elements();
		while(e.hasMoreElements()) {
			consume(e.nextElement());
		}
		_system._runningScripts = _runningScripts;
	}

	public void consume(Object o)
		throws Exception 
	{
		ShowScripts data = (ShowScripts)o;		
		Scripts _script = new Scripts();
		String filename = data._scriptFileName;
		// When the file name is already present, its entry is replaced by one that joins the old
		// and new names. For example, rows "a" and "b" for one file give "a, b", with the later
		// row's load time. Every row's name goes into _allScriptNames either way.
		if(_runningScripts.get(filename) != null) {
			// same file already loaded under another name: join the names
			Scripts tmp = (Scripts)_runningScripts.get(filename);
			_script._fileName = filename;
			_script._name = tmp._name+", "+data._scriptName;
			_script._loadTime = data._loadTime;
			_system._allScriptNames.addElement(data._scriptName);
			_runningScripts.put(filename,_script);
		} else {
			_script._fileName = filename;
			_script._name = data._scriptName;
			_script._loadTime = data._loadTime;
			_system._allScriptNames.addElement(data._scriptName);
			_runningScripts.put(filename,_script);
		}
    }

    /**
     * Looks up by key and, on a miss, inserts and returns a new Scripts with only its name set, so
     * every miss grows the table.
     */
    public Scripts getScripts(String script) {

		Object o = _runningScripts.get(script);

		if(o != null) {
			return (Scripts)o;
		} else {
			Scripts c = new Scripts(script);
			_runningScripts.put(script, c);
			return c;
		}

	}

    public boolean isExistingScript(String script) {
		Object o = _runningScripts.get(script);
		if(o != null) {
			return true;
		} 
		return false;
    }

	public void addScript(Scripts vs)
		throws DiceException 
	{

		_runningScripts.put(vs.getScriptName(),vs);
    }

}
