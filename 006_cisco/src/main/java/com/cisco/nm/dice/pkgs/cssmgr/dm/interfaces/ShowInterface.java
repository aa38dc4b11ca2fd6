/*
 * Parses tabular interface-listing text and applies the rows to an InterfaceController, either
 * rebuilding its whole interface table or refreshing one Interface. The parser receives a fresh
 * no-argument instance as its row definition and returns row objects of this same class. accept
 * hands each row to consumeAll or consume, depending on which constructor built the handler, and
 * type and status text is turned into constants by label.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ShowInterface implements SerializedTableRegExpParserDef, CliResponseHandlerIf
{

	/**
	 * A matching line starts with whitespace and yields seven groups, the second of which is
	 * digits only.
	 */
	public static final String  _1 = "\\s+(\\S+)\\s+(\\d+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(.*)";
	public String    _ifName;
	public int       _ifIndex;
	public String    _ifType;
	public String    _ifOperStatus;
	public String    _ifAdminStatus;
	public String    _lastChgDate;
	public String    _lastChgTime;
	
	InterfaceController ifController;
	boolean	updateAllInterfaces = true;
	Interface ifInstance;
	IfTable _ifTable;
	
	
	public ShowInterface(){	 }
	
	public ShowInterface(InterfaceController ifController)
	{
	    this.ifController = ifController;	   
	    
	}
	
	public ShowInterface(InterfaceController ifController, Interface ifInstance)
	{
	    this.ifController = ifController;
	    this.ifInstance = ifInstance;
	    // Switches accept to per-row updates of this one instance instead of a full table rebuild.
	    this.updateAllInterfaces = false;	    
	    
	}
		
	public void accept(InputStream in) throws Exception
	{
	    // Any failure in parsing or consuming is printed. A full refresh then puts back the table
	    // the controller had before and rethrows it; a single interface's update does not.
	    IfTable previousTable = this.updateAllInterfaces ? this.ifController._ifTable : null;
	    try{
	    SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowInterface());
		Vector v = parser.parse(in);
		
		// The new table is installed before rows arrive, because consumeAll adds to whatever table
		// the controller currently holds.
		if (this.updateAllInterfaces == true)
		    this.ifController._ifTable = new IfTable();
		
		Enumeration e = v.elements();
		while (e.hasMoreElements())
		{
			Object o = e.nextElement();
			if (this.updateAllInterfaces == true)
			    consumeAll(o);
			else
			    consume(o);
		}
	    }
	    catch (Exception e){
	        e.printStackTrace();
	        if (this.updateAllInterfaces == true) {
	            this.ifController._ifTable = previousTable;
	            throw e;
	        }
	    }
	    
	}
	
	/**
	 * Adds the interface described by a parsed row to the interface table.
	 */
	public void consumeAll(Object o)
	{
		ShowInterface data = (ShowInterface) o;
		L2Interface intf = new L2Interface(data._ifIndex);
		intf._name = data._ifName;
		intf._type = IfType.lookupEnum(data._ifType);
		// Text that matches no OperStatus label leaves null here.
		intf._operaStatus = OperStatus.lookupEnum(data._ifOperStatus);
		intf._adminStatus = AdminStatus.lookupEnum(data._ifAdminStatus);
    
		ifController._ifTable.add(intf);
	}
	
	/**
	 * Updates the single interface instance when a parsed row matches its name.
	 */
	public void consume(Object o)
	{
		ShowInterface data = (ShowInterface) o;
		new L2Interface(data._ifIndex);
		
		// Rows for other names are ignored. Only type and statuses are copied; name and index stay
		// as they were.
		if (data._ifName.equals(this.ifInstance._name))
		{
		    ifInstance._type = IfType.lookupEnum(data._ifType);
		    ifInstance._operaStatus = OperStatus.lookupEnum(data._ifOperStatus);
		    ifInstance._adminStatus = AdminStatus.lookupEnum(data._ifAdminStatus);
		}
		
		
	}
	
	

}
