/*
 * Parses the file named by args[0] with a ParserThread, fetches the description named by args[1],
 * and prints each entity's key followed by its attribute map.
 */
package com.cisco.vnm.parser.util;

import com.cisco.vnm.parser.IOScommand;
import com.cisco.vnm.parser.Parser;
import com.cisco.vnm.parser.ParserThread;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility to test parsing of an IOS file
 */


public class extract{

    public static void main(String[] args){
	Logger.getLogger("Parser").
		setLevel(Level.WARNING);
	try{
	    ParserThread pt = new ParserThread
			(null, null, null);
	    HashMap c = pt.parseFile
			(args[0], null, null).getDesc(args[1], 
			pt.getParser());
	    // The setup file from args[2] is applied only after parsing and getDesc have already run.
	    if(Array.getLength(args) > 2) 
			pt.setSetupFile(args[2], false);
	    // A null result prints nothing and still exits with status 0.
	    if(c != null){
		for(Iterator i = c.entrySet().iterator(); i.hasNext();){
		    Map.Entry me = (Map.Entry) i.next();
		    IOScommand h = (IOScommand) me.getValue();
		    System.out.println("Entity '" + me.getKey() + "':");
		    Parser.dumpMap(h.getAttr(), System.out);
		}
	    }
	}
	catch(Exception e){
	    e.printStackTrace();
	    System.exit(1);
	}
	System.exit(0);
    }
}
