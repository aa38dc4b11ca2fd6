/*
 * Reads status, duplex, speed and hardware type for each port from a fixed-width table with a
 * simple header and stores them on interfaces of an InterfaceModel. accept waits for the show run
 * request, then handles each row by column name. A port missing from the regular interfaces is
 * looked up among service module ports. Duplex and speed go through helpers that split an
 * auto-negotiated value into admin and oper parts.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShIntStatusHandler implements CliResponseHandlerIf {
    transient InterfaceModel _im;
    //
    // request for "show run". We must keep a reference to it here because this handler has to wait until
    // "show run" request is done, before it can process response to "show int status"
    //
    Request _showrunRequest;

    public ShIntStatusHandler(InterfaceModel im, Request showrunRequest) {
        _im = im;
        _showrunRequest = showrunRequest;
    }

    public void accept(InputStream in) throws Exception {
        if (Env.verbose && Descr.shIntStatusCmdTrace)
            Log.println("\n\nResponse arrived for 'show interfaces status' cmd. Waiting for show run request to be completed...");
        _showrunRequest.waitForCompletion();
        if (Env.verbose && Descr.shIntStatusCmdTrace)
            Log.println("Show Run request completed");
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        Scope.parseFixedWidthTableWithSimpleHeader(br, new DefaultContentHandler() {
                public void endRow(Row r) {
                    try {
                        if (Env.verbose && Descr.shIntStatusCmdTrace)
                            Log.println("Response = " + r.toString());
                        String intfName = r.getElement("port");
                        if (Env.verbose && Descr.shIntStatusCmdTrace)
                            Log.println("interface name is " + intfName);
                        // The port column is trimmed before lookup. A null port cell throws, and
                        // the catch below skips the row.
                        Interface intf = _im.getIntf(intfName.trim());
			if (intf == null)
			    //
			    // Interface is a service module port, look in service module interfaces table
			    //
			    intf = _im.getSrvcBldPort(intfName.trim());
                        if (intf != null) {
                            if (Env.verbose && Descr.shIntStatusCmdTrace)
                                Log.println("Found interface: " + intf._name + " in the interface model ");
                            //
                            // find what is the status and put in interface model object
                            //
                            intf._status = r.getElement("status");
                            //
                            // find what is the duplex and put it in interface model object
                            //
                            processDuplex (r.getElement("duplex"), intf); 
 			    //
 			    // find speed and put it in interface model object
 			    //
                            processSpeed (r.getElement("speed"), intf);
                            //
                            // find what is the type and put it in interface model object
                            //
                            intf._hwType = r.getElement("type");

                            // Printed whenever the trace flag is on, even when Env.verbose is off.
                            if (Descr.shIntStatusCmdTrace) {
                                Log.println(" Status is  " + intf._status);
                                Log.println(" Duplex is  " + intf._duplexOper);
                                Log.println(" Admin Speed is   " + intf._speedAdmin);
                                Log.println(" Oper Speed is   " + intf._speedOper);
                                Log.println(" Hw type is " + intf._hwType); 
                            }
                        }
                    }
                    catch(Exception ex) {
                        // An exception stops only the current row, and fields already set on that
                        // interface stay set.
                        if (Env.verbose || Descr.shIntStatusCmdTrace) {
                            Log.println(" Exception occured while parsing 'show int status' cmd");
                            Log.printStackTrace(ex);
                        }
                    }
                }
            }
            );
        if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
            Log.println("Parsing status, speed, duplex and hardware type is DONE");
    
    }  

    /**
     * Ignores a null cell. Otherwise it stores the cell in _speedOper and fills _speedAdmin only
     * when that is still null: a-1000 gives admin auto and oper 1000, while 100 gives both 100. If
     * _speedAdmin is already set, _speedOper keeps the cell as given, a- prefix included.
     */
    private void processSpeed (String operSpeed, Interface intf) {
	if (null == operSpeed)
	    return;

	intf._speedOper = operSpeed;	
	if ( null == intf._speedAdmin) {
	    if (operSpeed.startsWith ("a-")) {
		intf._speedOper = operSpeed.substring (2);
		intf._speedAdmin = "auto" ;
	    } else {
		intf._speedAdmin = operSpeed ;
	    }	 
	}
    }
        
    /**
     * Same rules as processSpeed for duplex. With no admin value, a-full gives admin auto and oper
     * full, and half gives both half. With _duplexAdmin already set, _duplexOper takes the raw
     * cell.
     */
    private void processDuplex (String operDuplex, Interface intf) {
	if (null == operDuplex)
	    return;

	intf._duplexOper = operDuplex;		    
	if ( null == intf._duplexAdmin) {
	    if  (operDuplex.startsWith ("a-")) {
		intf._duplexOper = operDuplex.substring (2);
		intf._duplexAdmin = "auto" ;
	    } else {
		intf._duplexAdmin = operDuplex ;
	    }
	}	
    }
}
