package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.IPAddress;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Uses the SerializedTableRegExpParser to parse the output of 
 * "show ip ospf" command
 */
public class ShowIPOSPF implements SerializedTableRegExpParserDef, CliResponseHandlerIf {

    transient OSPFModel _ospfModel;
    Request _showrunRequest;

    // Expression for the parser; its groups fill _processID and _routerID
    public static final String _1 = "\\s*Routing Process\\s+\"ospf\\s+(\\d+)\"\\s+with ID\\s+(\\S+)";

    public Integer _processID;
    
    public String _routerID;

    /**
     * Needed for the instance passed to the parser as its definition in accept.
     */
    public ShowIPOSPF() {

    }

    public ShowIPOSPF(OSPFModel ospfModel, Request showrunRequest) {
        this._ospfModel = ospfModel;
        this._showrunRequest = showrunRequest;
    }

    /**
     * Returns 0 when no process id was parsed.
     */
    public int getProcessID() {
        if (_processID != null) {
            return _processID.intValue();
        }
        return 0;
    }


    /**
     * Waits for the paired request to complete before parsing; with no request the stream is not
     * read. Exceptions are printed and passed on to the caller.
     */
    public void accept(InputStream in) throws Exception {
        try {
            if (this._showrunRequest != null) {
                this._showrunRequest.waitForCompletion();

                SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowIPOSPF());
                Vector v = parser.parse(in);
                Enumeration e = v.elements();

                while (e.hasMoreElements()) {
                    consume(e.nextElement());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Only updates processes the model already holds, looked up by the id as a string. Rows for
     * unknown processes are dropped.
     */
    public void consume(Object o) {
        ShowIPOSPF data = (ShowIPOSPF) o;
        
        String processid = data.getProcessID() + "";
        
        Process process = this._ospfModel.getProcess(processid);
        if (process!=null) {
        	process._routerid = new IPAddress(data._routerID);
        }
    }
}
