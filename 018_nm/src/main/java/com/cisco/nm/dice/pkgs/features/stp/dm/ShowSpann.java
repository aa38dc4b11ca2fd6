/*
 * Parses spanning-tree CLI output into the shared StpModel. split cuts the text into per-VLAN
 * pairs of a VLAN section and an interface section. accept feeds these pairs in ascending VLAN
 * order to a single VlanBlockHandler. main runs the parse over a file.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

public class ShowSpann implements CliResponseHandlerIf {
    private static String[] _Args;
    StpModel _stpModel;

    ShowSpann(StpModel stpModel){
	_stpModel = stpModel;
    }

    /**
     * Prefills _vlanTable with VLANs 1 to 4096, parses the file named by the first argument left
     * after Env processing, and logs the port names of each VLAN that has any.
     */
    public static void main(String[] args) throws Exception{
	_Args = args;
	args = Env.instance().load( _Args.clone() );

        FileInputStream f = new FileInputStream(args[0]);
	StpModel m = new StpModel();

	for (int i=1; i<4097; i++){
	    m._vlanTable.put(i, new StpVlan());
	}

	ShowSpann s = new ShowSpann(m);
	s.accept(f);

	for (int i=1; i<4097; i++){
	    StpVlan v = m._vlanTable.get(i);

	    if (( v._portNames != null) && (v._portNames.length > 0)){
		Log.println("Vlan " + i + "");

		for (int j=0; j<v._portNames.length; j++){
		    Log.println("" + v._portNames[j]);
		}
	    }
	}
    }

    public void accept(InputStream in) throws Exception{
	Hashtable h = split(in);

	// split returns null when the output says no spanning tree instance exists; the model is then
	// left as it was.
	if (null == h){
	    return;
	}
	
	int[] intArray = new int[h.size()];
	VlanBlockHandler vbh = new VlanBlockHandler(_stpModel);
	Enumeration e = h.keys();

    	int counter = 0;
  
    	while (e.hasMoreElements()){
    	    Integer i = (Integer)e.nextElement();
	    intArray[counter++] = i.intValue();
    	}

	// Hashtable order is unspecified; sorting makes VLANs reach the handler in ascending number.
	Arrays.sort(intArray);
  
    	for (int i = 0; i< intArray.length; i++){
    	    String s[] = (String[]) h.get(new Integer(intArray[i]));
	    InputStream vlanBlock = new ByteArrayInputStream(s[0].getBytes());
	    InputStream portBlock = new ByteArrayInputStream(s[1].getBytes());
	    vbh.accept(intArray[i], vlanBlock, portBlock);
        }
    }

    /**
     * Text from a VLAN line up to the next Interface line becomes buffer[0]; from there to the
     * next VLAN line or the end becomes buffer[1], stored under the VLAN's number. Blank lines are
     * dropped, and text before the first VLAN line is discarded because vlanNumber is still 0.
     */
    private Hashtable split(InputStream in) throws Exception{
    	BufferedReader br = new BufferedReader(new InputStreamReader(in));
    	String line;
    	Hashtable retval = new Hashtable();

 	String buffer[] = new String[2];
	int    vlanNumber = 0;
 	String block = "";

	line = Scope.readFirstLine(br);

	while (null != line){
	    if (line.trim().startsWith("No spanning tree")){
		if (Descr.traceStpDataModel){
		    Log.println("No spanning tree instance exists.");
		}
		return null;
	    }

	    else if (line.startsWith("VLAN")){
		if ( !Helper.isEmpty(block)){
		    buffer[1] = block;

		    if (vlanNumber>0){
		    	retval.put(new Integer(vlanNumber), buffer);
		    }

 		    // Each VLAN needs a fresh array because the one just stored stays referenced by the
 		    // table.
 		    buffer = new String[2];
 		}
 	    	
 		vlanNumber = getNumber(line);
		block = "";
 		block += line + "\n";
 	    }
 	    
 	    else if (line.startsWith("Interface")){
 		if ( !Helper.isEmpty(block)){
 		    buffer[0] = block;
 		}

		block = "";
 		block += line + "\n";
 	    }
 
		
 	    else if ( !Helper.isEmpty(line.trim())){
 		block += line + "\n";
 	    }

	    line = br.readLine();
 	}

	if ( !Helper.isEmpty(block)){
	    buffer[1] = block;

	    if (vlanNumber>0){
		retval.put(new Integer(vlanNumber), buffer);
	    }

	    buffer = new String[2];
	}

	return retval;
	
    }

    private int getNumber(String line){
	// Takes characters 4 to 7, so "VLAN0010" gives "0010"; a line shorter than eight characters
	// throws.
	return (Helper.intValue(line.substring(4, 8)));
    }
}
