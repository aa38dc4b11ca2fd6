/*
 * Appends a reason in parentheses to the status of each interface listed in a fixed-width table
 * response with a simple header. accept waits for the status request passed in, then reads each
 * row's port and reason columns by header name. Only interfaces found by getIntf whose _status is
 * non-null are changed.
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

public class ShIntStatusErrDisHandler implements CliResponseHandlerIf {
    transient InterfaceModel _im;
    Request _showIntfStatusRequest;

    public ShIntStatusErrDisHandler(InterfaceModel im, Request showIntfStatusRequest) {
        _im = im;
        _showIntfStatusRequest = showIntfStatusRequest;
    }

    public void accept(InputStream in) throws Exception {
        if (Env.verbose && Descr.shIntStatusCmdTrace)
            Log.println("Response arrived for show interfaces status err-disabled cmd. Waiting for show int status cmd output request to be finished...");
        // Waiting here means the _status test below runs only after the status request has
        // finished.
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
				Log.println("Found interface " + intf._name + "  in the interface model");
			    // A reason of bpduguard becomes "(bpduguard)", turning a status of err-disabled
			    // into err-disabled(bpduguard).
			    String rea = new String("(" + r.getElement("reason") + ")");
			    // A null status is left alone, so no reason is recorded for it. Each matching row
			    // appends again, so a port listed twice gets two reasons.
			    if ( intf._status != null) {
				intf._status = intf._status + rea  ;
				if (Env.verbose && Descr.shIntStatusCmdTrace) {
				    Log.println("Found reason for err-disabled state: " + rea + "\n Status is : "+ intf._status);
				}
			    }
                        }
			    
                    }
                    catch(Exception ex) {
                        // A failing row is skipped, and its trace prints when either flag is set.
                        if (Env.verbose || Descr.shIntStatusCmdTrace) {
                            Log.println(" Exception occured while parsing 'show int status err-disabled' cmd");
                            Log.printStackTrace(ex);
                        }
                    }
                }
            }
            );
        if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
	    Log.println("ShIntStatusErrDisHandler: accept: parsing reason for errdisable is DONE");
    
    }
}
