/*
 * Splits an interface name such as GigabitEthernet3/1.2 into a table of named parts. getIfType
 * takes everything up to the last letter as the type. parseInterface then tokenizes the rest,
 * storing numbers under part0, part1 and so on, under subinterface after a dot and under timeslot
 * after a colon.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.Log;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Hashtable;

public class InterfaceParser 
{
    private InterfaceParser() {};
 
    private static String getIfType(String myInterface) {
	// Work backward and find the last letter
	int i;
	// Stops at index 0, so a string with no letters yields its first character, and an empty
	// string yields an empty type.
	for (i = myInterface.length() - 1; i > 0 && 
	     !Character.isLetter(myInterface.charAt(i)); i--);
	
	return myInterface.substring(0, i + 1);
    }
	
    public static Hashtable parseInterface(String myInterface) {
	Hashtable ht = new Hashtable();

	try {
	    String ifType = getIfType(myInterface);

	    StringReader rd = new StringReader(myInterface.substring(ifType.length()));
	    StreamTokenizer st = new StreamTokenizer(rd);
	    StringBuffer value = null;
	    int index = 0;
	    String type = null;

	    // Treat digits, "." and "/" as ordinary characters, so each one
	    // comes back as a single token.
	    st.ordinaryChars('0', '9');
	    st.ordinaryChar('.');
	    st.ordinaryChar('/');
	    int token = st.nextToken();
	    ht.put("type", ifType);
	    type = "part" + index ++;
	    // For "Serial1/0:1", after the type "Serial", '/' stores part0=1 and moves to part1. ':'
	    // stores part1=0 and moves to timeslot, and EOF stores timeslot=1.
	    while (token != StreamTokenizer.TT_EOF) {
		switch (token) {
		case '.':
		    if (value != null) {
			ht.put(type, value.toString());
			value = null;
			type = "subinterface";
		    }
		    break;

		case '/':
		    // A separator with no digits pending is ignored and does not advance the key, so
		    // "3//1" gives part0=3 and part1=1.
		    if (value != null) {
			ht.put(type, value.toString());
			value = null;
			type = "part" + index ++;
		    }
		    break;

		case ':':
		    if (value != null) {
			ht.put(type, value.toString());
			value = null;
			type = "timeslot";
		    }
		    break;

		default:
		    // Each digit is its own token, so a number like 10 is built up one character at a
		    // time.
		    char ch = (char)st.ttype;
		    if (value == null) {
			value = new StringBuffer();
			value.append(ch);
		    }
		    else
			value.append(ch);
		}	
		token = st.nextToken();
	    }
	    // Stores the last number, which has no separator after it.
	    if (value != null)
		ht.put(type, value.toString());
	    rd.close();
	} catch (IOException e) {
	    Log.printStackTrace(e);
	}

	return ht;
    }
    public static void main(String[] args) {
	// The result is discarded; this only runs the parser on the first argument.
	parseInterface(args[0]);
    }
}
