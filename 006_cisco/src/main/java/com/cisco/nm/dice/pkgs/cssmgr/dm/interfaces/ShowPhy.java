/*
 * Applies physical settings, parsed from tabular text, to interfaces already in the controller's
 * table, after waiting for the request to complete. Each row updates configured speed and duplex,
 * actual speed and duplex, and flow control on the interface found by name.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ShowPhy implements SerializedTableRegExpParserDef, CliResponseHandlerIf
{
	/**
	 * Only lines with a duplex of half, full or auto, followed by a numeric speed in Mb/s, match.
	 */
	public static final String  _1 = "\\s+(\\S+)\\s+(\\S+)\\s+.*\\s+(half|full|auto)\\s+(\\d+)\\s+Mb/s\\s+(\\S+)\\s+(\\S+)\\s+\\d+\\s+\\S+\\s+(\\S+).*";
	public String	_ifName;
	public String   _cfgSpeed;
	public String   _cfgDuplex;
	public String _actualSpeed;
	public String   _actualDuplex;
	public String _linkStatus;
	public String _flowControl;
	
	InterfaceController _ifController;
	Request _request;	
	
	public ShowPhy(){}
	
	public ShowPhy(InterfaceController ifController, Request req)
	{
		this._ifController = ifController;
		this._request = req;				
	}
		
	public void accept(InputStream in) throws Exception
	{
		// Every failure is printed and swallowed, so callers never see it. A failing row, for
		// example a non-numeric actual speed rejected by Integer.parseInt, ends the loop, and
		// earlier rows stay applied.
		try{
			
			
			this._request.waitForCompletion();
		    SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowPhy());
			Vector v = parser.parse(in);
						
			Enumeration e = v.elements();
			while (e.hasMoreElements())
			{
				consume(e.nextElement());
			}
		}catch (Exception e){e.printStackTrace();}
	    
	}
	
	public void consume(Object o)
	{
		ShowPhy data = (ShowPhy) o;
		IfTable ifTable = this._ifController.getIfTable();
		Interface intf = ifTable.getInterface(data._ifName);
		
		intf._cfgSpeed = data._cfgSpeed;
		intf._cfgDuplex = Duplex.lookupEnum(data._cfgDuplex);
		
		
		intf._actualSpeed = Integer.parseInt(data._actualSpeed);
		intf._actualDuplex = Duplex.lookupEnum(data._actualDuplex);
					
	
	    intf._flowControl = this.getFlowControl(data._flowControl);
	    
	
	}
	
	public boolean getFlowControl(String flowControl)
	{
		if (flowControl == null)
			return false;
		
		flowControl = flowControl.trim();
		// Matching is exact and case-sensitive after trimming: " Enabled " gives true, while
		// "enabled" or null gives false.
		if (flowControl.equals("Enabled"))
			return true;
		else 
			return false;
			
	}
}
