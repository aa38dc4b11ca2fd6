/*
 * Copies per-interface flow-control admin and operational states, for send and receive, into an
 * InterfaceModel from a fixed-width table response. accept first blocks on the show run request,
 * then lets Scope.parseFixedWidthTable call endRow for each row. Columns are read by position: 0
 * is the interface name, 1 and 2 are send admin and oper, and 3 and 4 are receive admin and oper.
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

public class ShIntFlowConHandler implements CliResponseHandlerIf {
    /**
     * Model updated in place, searched through getIntf by trimmed name; transient, so excluded
     * from Java serialization.
     */
    transient InterfaceModel _im;
    //
    // request for "show run". We must keep a reference to it here because this handler has to wait until
    // "show run" request is done, before it can process response to "show int ... flowcontrol"
    //
    Request _showrunRequest;

    public ShIntFlowConHandler(InterfaceModel im, Request showrunRequest) {
        _im = im;
        _showrunRequest = showrunRequest;
    }

    public void accept(InputStream in) throws Exception {
        if (Env.verbose && Descr.shIntFlowConCmdTrace)
            Log.println("\n\nResponse arrived for 'show interfaces flowcontrol' cmd. Waiting for show run request to be completed...");
        // Rows are applied only once the show run request has completed, so they act on the model
        // as that request left it.
        _showrunRequest.waitForCompletion();
        if (Env.verbose && Descr.shIntFlowConCmdTrace)
            Log.println("Show Run request completed");
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        Scope.parseFixedWidthTable(br, new DefaultContentHandler() {
                public void endRow(Row r) {
                    try {
                        if (Env.verbose && Descr.shIntFlowConCmdTrace)
                            Log.println("Response = " + r.toString());
                        String intfName = r.getElement(0);
                        if (Env.verbose && Descr.shIntFlowConCmdTrace)
                            Log.println("intf name = " + intfName);
                        // A name the model does not hold gives null, and the row is skipped
                        // without any log line.
                        Interface intf = _im.getIntf(intfName.trim());
                        if (intf != null) {
                            if (Env.verbose && Descr.shIntFlowConCmdTrace)
                                Log.println("Found interface: " + intf._name + " in the interface model ");
                            //
                            // find what is send flow control admin state
                            //
                            String sndAdmin = r.getElement(1);
                            if (null != sndAdmin) {
                                // The cell unsupp., in any case, maps to FlowConState.none, and
                                // other text goes through lookupEnum. A null cell leaves the
                                // existing field untouched, so a short row updates only the
                                // columns it has.
                                intf._sendFlowConAdmin = sndAdmin.equalsIgnoreCase("unsupp.")? FlowConState.none : FlowConState.lookupEnum(sndAdmin);
                            }
                            String sndOper = r.getElement(2);
                            if (null != sndOper) {
                                intf._sendFlowConOper = sndOper.equalsIgnoreCase("unsupp.")? FlowConState.none : FlowConState.lookupEnum(sndOper);
                            }
                            String rcvAdmin = r.getElement(3);
                            if (null != rcvAdmin) {
                                intf._rcvFlowConAdmin = rcvAdmin.equalsIgnoreCase("unsupp.")? FlowConState.none : FlowConState.lookupEnum(rcvAdmin);
                            }
                            String rcvOper = r.getElement(4);
                            if (null != rcvOper) {
                                intf._rcvFlowConOper = rcvOper.equalsIgnoreCase("unsupp.")? FlowConState.none : FlowConState.lookupEnum(rcvOper);
                            }

                            if (Env.verbose && Descr.shIntFlowConCmdTrace) {
                                Log.println("send admin/oper flow control: " + sndAdmin + "/" + 
                                            sndOper + "\n" +
                                            " rcv admin/oper flow control: " + rcvAdmin + "/" +
                                            rcvOper);
                            }
                        }
                    }
                    catch(Exception ex) {
                        // An exception ends only the current row, and fields assigned earlier in
                        // it keep their new values. The trace prints if either flag is on.
                        if (Env.verbose || Descr.shIntFlowConCmdTrace) {
                            Log.println("Exception while parsing show int flowcon cmd output");
                            Log.printStackTrace(ex);
                        }
                    }
                }
            }
            );
        // Reached after parseFixedWidthTable returns, once every row has been handled.
        if (Env.verbose && (Descr.shIntFlowConCmdTrace || Descr.tracePortsDM))
            Log.println("Parsing flowcontrol send/rcv admin/oper status is DONE");
    }

}
