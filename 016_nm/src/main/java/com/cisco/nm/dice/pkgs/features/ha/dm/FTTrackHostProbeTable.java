/*
 * Keeps an ordered list of track host probes and turns it into configuration commands, either all
 * as new or as a diff against a backup table. Probes are matched in two ways: by equals when
 * diffing in generateModifyCmds, and by case-insensitive name plus peer flag when adding,
 * removing, looking up by name and comparing tables. Most readers go through getProbes, which
 * copies the vector into a fresh array, so loops work on a snapshot. The vector is created by
 * init, which the constructor calls, and the other methods rely on it existing.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Table of ft track host probes.
 */
public class FTTrackHostProbeTable implements Serializable{
    /**
     * Holds FTTrackHostProbe elements in insertion order; init replaces it with an empty vector
     * rather than clearing it.
     */
    Vector _probes;
    public FTTrackHostProbeTable(){
        init();
    }
    
    public void init(){
	_probes = new Vector();
    }

    /**
     * Deep copy through Cloner; if cloning throws, the stack trace is printed and null is
     * returned, so callers must check the result.
     */
    public FTTrackHostProbeTable cloneModel(){
	try{
	    return (FTTrackHostProbeTable)Cloner.deepClone(this);
	} catch(Exception ex){
	    ex.printStackTrace();
	}
	return null;
    }
    
    public void generateNewCmds(ConfigValues configMode){
	FTTrackHostProbe[] probes = getProbes();
	for(int i=0; i<probes.length; i++){
	    Log.println("generate FTTrackHostProbe new cmds "+probes[i].toString());
	    probes[i].generateNewCmds(configMode);
	}
    }
    
    public void generateModifyCmds(ConfigValues configMode, FTTrackHostProbeTable backup){
	Log.println("FTTrackHostProbe - generate modify cmd");
	Log.println("new config "+probeNames()+toString());
	// With a null backup nothing is generated beyond the log lines.
	if(backup != null){
	    Log.println("\nold config "+backup.probeNames()+backup.toString());
	    FTTrackHostProbe[] bkProbes = backup.getProbes();
	    FTTrackHostProbe probe = null;
	    //check if there are deleted
	    for(int i=0;i<bkProbes.length; i++){
		// First pass walks the backup: a backup probe with no equal probe here gets delete
		// commands, otherwise the matching current probe diffs itself against it. Example: backup
		// {A,B}, current {B,C} gives delete A, modify B, and in the second pass new C.
		probe = getFTTrackHostProbe(bkProbes[i]);
		if(probe == null){
		    bkProbes[i].generateDeleteCmds(configMode);
		} else {
		    probe.generateModifyCmds(configMode,bkProbes[i]);
		}
	    }
	    
	    FTTrackHostProbe[] probes = getProbes();
	    for(int i=0; i<probes.length; i++){
		// Second pass: current probes with no equal probe in the backup are new and get add
		// commands.
		probe = backup.getFTTrackHostProbe(probes[i]);
		//check if there are add cmds
		if(probe == null){
		    probes[i].generateNewCmds(configMode);
		}
	    }
	}
    }
    
    /**
     * Replaces a stored probe with the same name, ignoring case, and the same peer flag, then
     * appends the argument at the end. Re-adding "p1" over "P1" leaves one entry, now last. If
     * several match, only the last one found is removed.
     */
    public void addFTTrackHostProbe(FTTrackHostProbe probe){
	Log.println("adding probe "+probe);
	FTTrackHostProbe tmp = null;
	FTTrackHostProbe[] list = getProbes();
	for(int i=0; i<list.length; i++){
	    if(list[i].getProbeName().equalsIgnoreCase(probe.getProbeName()) &&
	       list[i].isPeer() == probe.isPeer()){
		tmp = list[i];
	    }
	}
	if(tmp != null && _probes != null){
	    _probes.removeElement(tmp);
	}
	if(_probes != null)	_probes.addElement(probe);
	Log.println("after adding "+toString());
    }

    public void removeFTTrackHostProbe(FTTrackHostProbe probe){
	Log.println("remove probe "+probe);
	// Lookup is by name and peer flag, so the argument need not be the stored instance.
	FTTrackHostProbe tmp = getFTTrackHostProbeSameName(probe);
	_probes.remove(tmp);
	Log.println("remove probe "+probeNames());
    }
    
    /**
     * Matches with FTTrackHostProbe.equals and returns the stored instance, or null.
     */
    public FTTrackHostProbe getFTTrackHostProbe(FTTrackHostProbe probe){
	FTTrackHostProbe[] list = getProbes();
	for(int i=0; i<list.length; i++){
	    if(list[i].equals(probe)){
		return list[i];
	    }
	}
	return null;
    }

    /**
     * Returns the first stored probe with a case-insensitive equal name and the same peer flag, or
     * null.
     */
    public FTTrackHostProbe getFTTrackHostProbeSameName(FTTrackHostProbe probe){
	FTTrackHostProbe[] list = getProbes();
	for(int i=0; i<list.length; i++){
	    if(list[i].getProbeName().equalsIgnoreCase(probe.getProbeName()) &&
	       list[i].isPeer() == probe.isPeer()){
		return list[i];
	    }
	}
	return null;
    }
    

  /**
   * Returns the probes.
   */
    public FTTrackHostProbe[] getProbes(){
	// The copy lets callers change the vector while looping over the returned array.
	FTTrackHostProbe[] probes = new FTTrackHostProbe[_probes.size()];
	_probes.copyInto(probes);
	return probes;
    }
    
    public boolean isEmpty(){
        if(_probes.size() == 0) return true;
        return false;
    }

    public Vector getProbesVector(){
	// Returns the live vector, so changes made through it change the table.
	return _probes;
    }
    
    /**
     * Two-way check: each backup probe needs a same-name, same-peer probe here that is equal to
     * it, and each probe here needs one in the backup. Two empty tables compare equal.
     */
    public boolean equals(FTTrackHostProbeTable back){
	Vector v = back.getProbesVector();
	Enumeration benum = v.elements();
	while(benum != null && benum.hasMoreElements()){
	    FTTrackHostProbe b = (FTTrackHostProbe)benum.nextElement();
	    FTTrackHostProbe probe = getFTTrackHostProbeSameName(b);
	    if(probe == null || 
	       (probe != null && !probe.equals(b))
		){
		return false;
	    }
	}
	v = this.getProbesVector();
	benum = v.elements();
	while(benum != null && benum.hasMoreElements()){
	    FTTrackHostProbe cur = (FTTrackHostProbe)benum.nextElement();
	    FTTrackHostProbe probe = back.getFTTrackHostProbeSameName(cur);
	    if(probe == null||
	       (probe != null && !probe.equals(cur))
		){
		return false;
	    }
	}
	return true;
    }
    
    public String toString(){
	StringBuffer buf = new StringBuffer();
	FTTrackHostProbe[] probes = getProbes();
	for(int i=0; i<probes.length; i++){
	    buf.append(probes[i].toString()+"\n");
	}
	return buf.toString();
    }

    public String probeNames(){
	StringBuffer buf = new StringBuffer();
	FTTrackHostProbe[] probes = getProbes();
	for(int i=0; i<probes.length; i++){
	    buf.append(probes[i].getProbeName()+"\n");
	}
	return buf.toString();
    }
}
