/*
 * A named route map that owns its entries, kept in two parallel structures: a Vector in list order
 * and a Hashtable keyed by the sequence number as a string. Entries come from parsed commands
 * through populate or from edits through addEntry and deleteEntry. Command generation works
 * through the entries, and a modify run diffs them against a backup copy by sequence number.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class RouteMap implements Serializable{


	/**
	 * _entries and _entriesHash must hold the same entries. Methods that add or remove entries
	 * update both.
	 */
	String       	 	_name;
  Hashtable       _entriesHash;
  Vector       		_entries;
  
  /**
   * Set to 10 by the name-based constructors; the CmdValues constructor leaves it at 0.
   */
  int 						_startSeq;
    
	/**
	 * init runs first so the collections exist before any entry is populated.
	 */
	public RouteMap (CmdValues routeMapCmd){
		init();
		_name = routeMapCmd.getValue("map-tag");
	}
	
	

	public RouteMap(String name){
		_name = name;
		_startSeq = 10;
		init();
	}

	/**
	 * Checks the name before creating the map: null or blank names throw, and so does any
	 * character Character.isSpace accepts, which includes tab and newline as well as space. A name
	 * that already exists in the model's collection also throws.
	 */
	public RouteMap(String name, RouteMapModel rm) throws Exception {

		if (name == null || name.trim().length() == 0) {
			throw new DiceException("Please enter a RouteMap name.");
		}

		for (int i = 0; i < name.length(); i++) {
			if (Character.isSpace(name.charAt(i))) {
				throw new DiceException(
					"Space is not allowed in Route Map, Please enter a valid name.");
			}
		}

		if (rm.getRouteMapCollection().isPresent(name)) {
			throw new DiceException(
				"already exists. Please enter a different name.");
		}

		_name = name;
		_startSeq = 10;
		init();
	}
	
  public void init(){
  	_entries			= new Vector();
  	_entriesHash	= new Hashtable();	
  }
  
  /**
   * Deep-copies the whole map, including its entries. If cloning fails, the stack trace is printed
   * and null is returned, so callers must handle null.
   */
  public RouteMap cloneModel() {
  	
  	RouteMap obj = null;
  	
		try {
			obj = (RouteMap)Cloner.deepClone(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
  	
  	return obj;
  }
  
  /**
   * Appends at the end without sorting, so the list keeps parse order, unlike addEntry.
   */
  public void populate(CmdValues cmd) {

  	RouteMapEntry entry = new RouteMapEntry(cmd);
  	entry.populate(cmd);

  	_entries.addElement(entry);
  	_entriesHash.put(""+entry.getSeqNo(),entry);  	

  }

  public void generateNewCmds(ConfigValues cMode){
  	
  	RouteMapEntry[] newEntries = getEntries();
  	
  	for(int index = 0; index < newEntries.length; index++){
    	newEntries[index].generateNewCmds(cMode);
    }
  }
  
  /**
   * This map is the new state and backup is the old one, with entries matched by sequence number.
   * A backup entry missing here is deleted and an entry in both is modified. A second pass creates
   * the entries found only here.
   */
  public void generateModifyCmds(ConfigValues cMode, RouteMap backup){
  	
  	RouteMapEntry[] entries = backup.getEntries();
  	RouteMapEntry   entry   = null;

  	for(int index = 0; index < entries.length; index++){
    	
  		entry	= getEntry(entries[index].getSeqNo());
    	
      if(entry == null){
      	entries[index].generateDeleteCmds(cMode);
      }
      else{
      	entry.generateModifyCmds(cMode, entries[index]);
      }            
		
    }

  	entries	= getEntries();

    for(int index = 0; index < entries.length; index++){
    	entry = backup.getEntry(entries[index].getSeqNo());
    	
      if(entry == null){
      	entries[index].generateNewCmds(cMode);
      }
    }    
   
  }
  
  /**
   * Emits one "route-map" command, with the map tag and action code 2, for the whole map; it does
   * not emit per-entry commands.
   */
  public void generateDeleteCmds(ConfigValues cMode){   				
		CmdValues cmdValues   = new CmdValues("route-map");		
		
		cmdValues.addValue("map-tag", getName());
		cmdValues.setAction(2);
		
		cMode.addCmdValues(cmdValues);  	
  }
  
  // inserts the entry so the list stays ordered by sequence number
  public void addEntry(RouteMapEntry entry){
  	
  	RouteMapEntry 		tmpEntry = null;
  	
  	int seq					 = entry.getSeqNo();
  	int index 			 = -1;
  	
  	// The entry goes before the first entry whose number is greater than or equal to its own. For
  	// 10, 20, 30, adding 15 stops at 20 (index 1) and gives 10, 15, 20, 30. Adding 40 finds no
  	// match, index stays -1, and the entry is appended.
  	for(int i = 0; i < _entries.size(); i++){
  		tmpEntry	= (RouteMapEntry)_entries.elementAt(i);
  		if(tmpEntry._seqNo >= seq){
				index = i;
				break;
			}
  	}
  		
  	if(index == -1){
  		_entries.addElement(entry);
  	}
  	else  	
  		_entries.insertElementAt(entry,index);
  	
  	_entriesHash.put(""+entry.getSeqNo(),entry);  	

  }
  
  /**
   * seqNo must exist; otherwise entry is null and getSeqNo throws NullPointerException after the
   * Vector removal.
   */
  public void deleteEntry(int seqNo){
  	RouteMapEntry entry = getEntry(seqNo);
  	_entries.remove(entry);
  	_entriesHash.remove(""+entry.getSeqNo());
  }
  
  /**
   * Takes the last entry's number plus one, for example 20 gives 21. An empty map throws from
   * lastElement. The last entry holds the highest number only while the order set by addEntry
   * holds.
   */
  public int getNextSeq(){
  	return (getLastEntry().getSeqNo() + 1);	
  }
  
  public int getStartSeq(){
  	return _startSeq;	
  }  
  
  public RouteMapEntry getLastEntry(){
  	return(RouteMapEntry)_entries.lastElement();
  }
  
  public RouteMapEntry getEntry(int seqNo){
    return (RouteMapEntry)_entriesHash.get(""+seqNo);
  }
  
  /**
   * Returns a copy in list order, so callers can change the map while looping over the array.
   */
  public RouteMapEntry[] getEntries(){
  	RouteMapEntry[] entries = new RouteMapEntry[_entries.size()];
  	_entries.copyInto(entries);
    
    return entries;
  }
  
  public int noOfEntries(){
  	return _entries.size();
  }
  
  public String getName(){
  	return _name;
  }
  
  public int size(){
  	return _entries.size();
  }
  
  /**
   * Each entry is prefixed with "CHECK NAME:" and the map name; a map with no entries gives "".
   */
  public String toString(){
  	
    StringBuffer buf = new StringBuffer();	
  	
		try{
			RouteMapEntry[] entries = getEntries();

			for(int i = 0; i < entries.length; i++){					
				buf.append("CHECK NAME:" + _name);
				buf.append(entries[i].toString());
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		        
		return buf.toString();
  }
}
