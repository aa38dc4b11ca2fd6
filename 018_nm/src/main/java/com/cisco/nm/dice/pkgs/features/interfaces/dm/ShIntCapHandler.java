/*
 * Fills the capability fields of interfaces in an InterfaceModel from a serialized table response.
 * accept blocks until the associated show run request completes, then passes the stream to
 * Scope.parseSerializedTable with a content handler and a row detector. For each row the handler
 * finds the interface named in the first element and stores its speed and duplex lists, its
 * receive and send flow-control states, and its trunk encapsulation types. Rows for unknown
 * interfaces are skipped, and a failure in one row is logged while parsing goes on.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.RowDetector;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class ShIntCapHandler implements CliResponseHandlerIf {
    /**
     * Model updated in place, keyed in _intfTbl by the trimmed interface name; transient, so Java
     * serialization leaves it out.
     */
    transient InterfaceModel _im;
    //
    // request for "show run". We must keep a reference to it here because this handler has to wait until
    // "show run" request is done, before it can process response to "show int ... cap"
    //
    Request _showrunRequest;

    public ShIntCapHandler(InterfaceModel im, Request showrunRequest) {
        _im = im;
        _showrunRequest = showrunRequest;
    }

    public ShIntCapHandler() {
    }

    public void accept(InputStream in) throws Exception {
        if (Env.verbose && Descr.shIntCapCmdTrace)
            Log.println("Response arrived for show interfaces capabilities cmd. Waiting for show run to finish..");
        // Blocks the calling thread until the show run request finishes, so rows are matched
        // against the model only after that request is done.
        _showrunRequest.waitForCompletion();
        if (Env.verbose && Descr.shIntCapCmdTrace)
            Log.println("Show run response completed");
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        Scope.parseSerializedTable(br, new DefaultContentHandler() {
                public void endRow(Row r) {
                    try {
                        if (Env.verbose && Descr.shIntCapCmdTrace)
                            Log.println("Response = " + r);
                        String intfName = r.getElement(0);
                        if (Env.verbose && Descr.shIntCapCmdTrace)
                            Log.println("intfName : " + intfName);
                        // The first column is trimmed before lookup; a name absent from the table
                        // yields null and the whole row is ignored.
                        Interface intf = (Interface)(_im._intfTbl.get(intfName.trim()));
                        if (null != intf) {
                            if (Env.verbose && Descr.shIntCapCmdTrace)
                                Log.println("Found interface " + intf._name + " in interface model");
                            //
                            // put data into interface model object
                            //
                            String speed = r.getElement("speed");
                            intf._speedCap = intoTokens(speed);
                            String duplex = r.getElement("duplex");
                            intf._duplexCap = intoTokens(duplex);
                            String fc = r.getElement("flowcontrol");
                            // The first parenthesised list in the flowcontrol cell becomes the
                            // receive capabilities and the last one the send capabilities:
                            // "rx-(off,on),tx-(on)" gives receive [off, on] and send [on]. With a
                            // single pair, both fields get the same list. With none, substring
                            // throws and the catch ends the row, keeping the speed and duplex
                            // values already stored.
                            intf._rcvFlowConCap = flowConTokens(fc.substring(fc.indexOf('(') + 1, fc.indexOf(')')));
                            intf._sendFlowConCap = flowConTokens(fc.substring(fc.lastIndexOf('(') + 1, fc.lastIndexOf(')')));
                            String te = r.getElement("trunk_encap__type");
                            intf._trunkEncapModeCap = trunkEncapTokens(te);

                            // Printed whenever the trace flag is on, without the Env.verbose check
                            // used by the other traces.
                            if (Descr.shIntCapCmdTrace) {
                                Log.println("speed capabilities: " + speed +
                                            "\n duplex capabilities: " + duplex +
                                            "\n flowcontrol capabilities: " + fc +
                                            "\n trunk encap type capabilities: " + te);
                            }
                        }
                    }
                    catch(Exception ex) {
                        // The stack trace is printed when either flag is set, not both.
                        if (Env.verbose || Descr.shIntCapCmdTrace)
                            Log.printStackTrace(ex);
                    }
                }

                // Splits on commas. StringTokenizer drops empty tokens and keeps spaces, so
                // "10,100,,1000" gives [10, 100, 1000] and an empty string gives a zero-length
                // array. Null input gives null.
                protected String[] intoTokens(String str) {
                    if (null == str) {
                        return null;
                    }
                    StringTokenizer st = new StringTokenizer(str, ",");
                    String[] tmp = new String[st.countTokens()];
                    int i = 0;
                    while (st.hasMoreTokens()) {
                        tmp[i] = st.nextToken();
                        i++;
                    }
                    return tmp;
                }
                
                // Maps each token through FlowConState.lookupEnum by position, so the result is as
                // long as the token array; null in gives null out.
                protected FlowConState[] flowConTokens(String str) {
                    String[] tmp = intoTokens(str);
                    if (null != tmp) {
                        FlowConState[] ret = new FlowConState[tmp.length];
                        for(int i = 0; i < tmp.length; i++) {
                            ret[i] = FlowConState.lookupEnum(tmp[i]);
                        }
                        return ret;
                    }
                    else {
                        return null;
                    }
                }
                
                // Ignoring case, keeps tokens 802.1Q or dot1q (both become dot1q) and ISL, and
                // drops the rest: "802.1Q,ISL,none" yields [dot1q, isl]. Duplicates are kept, and
                // when nothing matches the result is null, not an empty array.
                protected TrunkEncapType[] trunkEncapTokens(String str) {
                    String[] tmp = intoTokens(str);
                    Vector v = new Vector(3);
                    if (null != tmp) {
                        for(int i = 0; i < tmp.length; i++) {
                            if (tmp[i].equalsIgnoreCase("802.1Q") || tmp[i].equalsIgnoreCase("dot1q")) {
                                v.addElement(TrunkEncapType.dot1q);
                            }
                            else if (tmp[i].equalsIgnoreCase("ISL")) {
                                v.addElement(TrunkEncapType.isl);
                            }
                        }
                    }
                    if (v.size() > 0) {
                        TrunkEncapType[] ret = new TrunkEncapType[v.size()];
                        int n = v.size();
                        for(int i = 0; i < n; i++) {
                            ret[i] = (TrunkEncapType)v.elementAt(i);
                        }
                        return ret;
                    }
                    else {
                        return null;
                    }
                }
            }, new RowDetector() {
                    // Accepts only a non-empty line whose first character is not whitespace as the
                    // start of a row; indented lines do not qualify.
                    public boolean isFirstRowLine(String line) {
                        return (line != null) &&
                               (line.length() > 0) &&
                               !(Character.isWhitespace(line.charAt(0)));
                    }
                }
            );
        if (Env.verbose && (Descr.shIntCapCmdTrace || Descr.tracePortsDM))
            Log.println("Parsing speed, duplex, flowcontrol and trunk encap capabilities is DONE");
    }
 
    /**
     * Parses each file named on the command line in turn. The stream is closed in finally, and an
     * exception for one file is logged before moving to the next.
     */
    public static void main(String[] args) {
        for(int i = 0; i < args.length; i++) {
            try {
                ShIntCapHandler vs = new ShIntCapHandler();
                FileInputStream fis = new FileInputStream(args[i]);
                try {
                    vs.accept(fis);
                }
                finally {
                    fis.close();
                }
            }
            catch(Exception ex) {
                Log.printStackTrace(ex);
            }
        }
    }

}
