/*
 * Appends the inactive reason, in parentheses, to the status of each interface listed in a
 * fixed-width table response with a simple header. accept waits for the status request passed in,
 * then reads the port and reason columns of each row. Interfaces absent from getIntf, or whose
 * _status is null, are left unchanged.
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

public class ShIntStatusInactiveHandler implements CliResponseHandlerIf {
    transient InterfaceModel _im;
    // request for "show interfaces status"; it must complete before the inactive reasons are parsed
    Request _showIntfStatusRequest;

    public ShIntStatusInactiveHandler(InterfaceModel im, Request showIntfStatusRequest) {
	_im = im;
        _showIntfStatusRequest = showIntfStatusRequest;
    }

    public void accept(InputStream in) throws Exception {
        if (Env.verbose && Descr.shIntStatusCmdTrace)
            Log.println("Response arrived for show interfaces status inactive cmd. Waiting for show int status cmd output request to be finished...");
        // The status request is awaited first, so _status is read only after it finishes.
        _showIntfStatusRequest.waitForCompletion();
        if (Env.verbose && Descr.shIntStatusCmdTrace)
            Log.println("show int status cmd request finished.");
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        Scope.parseFixedWidthTableWithSimpleHeader(br, new DefaultContentHandler() {
                public void endRow(Row r) {
                    try {
                        if (Env.verbose && Descr.shIntStatusCmdTrace)
                            Log.println("Response: " + r.toString());
                        String intfName = r.getElement("port");
                        if (Env.verbose && Descr.shIntStatusCmdTrace)
                            Log.println("intf name is " + intfName);
                        Interface intf =  _im.getIntf(intfName.trim());
                        if (intf != null) {
			    if (Env.verbose && Descr.shIntStatusCmdTrace)
				Log.println("Response: " + r.toString());
			    // A status of inactive with reason X becomes inactive(X). Each matching row
			    // appends again, so a repeated port gets the reason twice.
			    String rea = new String("(" + r.getElement("reason") + ")");
			    if ( intf._status != null) {
				intf._status = intf._status + rea  ;
				if (Env.verbose && Descr.shIntStatusCmdTrace) {
				    Log.println("Found reason for inactive state: " + rea);
				    Log.println("Status is : "+ intf._status);
				}
			    }
                        }
			    
                    }
                    catch(Exception ex) {
                        // Unlike the other handlers, this one logs the failure only when both
                        // Env.verbose and the trace flag are on; otherwise the row is skipped
                        // silently.
                        if (Env.verbose && Descr.shIntStatusCmdTrace) {
                            Log.println("Exception while parsing 'show int status inactive' cmd output. IGNORE this exception.");
                            Log.printStackTrace(ex);
                        }
                    }
                }
            }
            );
        // Reached after every row has passed through endRow.
        if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
	    Log.println("Parsing reason for inactive is DONE");
    
    }

}
