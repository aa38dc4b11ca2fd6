package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Handles "show interfaces | include line protocol|bia" output and stores each interface's MAC
 * address in the model.
 */
public class ShIntForMacAddressHandler implements CliResponseHandlerIf {
    transient InterfaceModel _im;
    //
    // request for "show run". We must keep a reference to it here because this handler has to wait until
    // "show run" request is done, before it can process response to "show int | include line proto|bia"
    // It parses the output of show interface command and fetches the mac address displayed for that interface
    // and keeps it in interface model.
    //
    Request _showrunRequest;

    public ShIntForMacAddressHandler(InterfaceModel im, Request showrunRequest) {
        _im = im;
        _showrunRequest = showrunRequest;
    }

    public ShIntForMacAddressHandler() {
    }

    public void accept(InputStream in) throws Exception {
        if (Descr.tracePortsDM)
            Log.println("Response arrived for show interfaces | include line protocol|bia cmd. Waiting for show run to finish..");
        _showrunRequest.waitForCompletion();
        if (Descr.tracePortsDM)
            Log.println("Show run response completed");

        parseOutput(in);
	if (Descr.tracePortsDM)
	    Log.println("Parsing for mac address is done");
    }

    /**
     * This method parses the input stream and fetches the interface name
     * and mac address present for that interface. Then it updates the mac
     * address for that interface in interface model.
     */
    private void parseOutput(InputStream in) throws Exception {
	// Parsed line by line rather than as a table. The interface name from one line is carried to
	// the following "(bia" line.
	BufferedReader br = new BufferedReader(new InputStreamReader(in));

	String line;
	String intfName = null;

	line = Scope.readFirstLine(br);

	while (null !=line) {
	    if (Descr.tracePortsDM)
		Log.println("Line is: " + line);
	    
	    // A "line protocol" line starts a new interface. Its first token is taken as the name.
	    if(line.trim().indexOf("line protocol") >= 0) {
		StringTokenizer st = new StringTokenizer(line); 
		
		if (st.hasMoreTokens()) {
		    intfName = st.nextToken();
		}
	    }
	    else if (line.trim().indexOf("(bia") >= 0) {
		StringTokenizer st = new StringTokenizer(line); 
		
		String token = null;
 		String preToken = null;
		
		while (st.hasMoreTokens()) {
		    token = st.nextToken();
 	
		    // The stored address is the token just before "(bia": in "... is X (bia Y)" it is X.
		    // If "(bia" is the first token, null is stored.
		    if(token.equals("(bia")) {
                        if (Descr.tracePortsDM)
			    Log.println("For Interface: " + intfName + " Mac Address is: " +
                                        preToken);
			// A "(bia" line seen before any "line protocol" line leaves intfName null. The
			// exception then leaves accept and stops the parse.
			Interface intf = (Interface)(_im._intfTbl.get(intfName.trim()));
			if (intf != null)
			    intf._macAddr = preToken;
			// Only the first "(bia" on a line counts.
			break;
		    }		    
		    preToken = token;
		}
	    }    
	    line = br.readLine();
	}
    }    
 
    public static void main(String[] args) {
        for(int i = 0; i < args.length; i++) {
            try {
                ShIntForMacAddressHandler vs = new ShIntForMacAddressHandler();
                FileInputStream fis = new FileInputStream(args[i]);
                try {
                    vs.accept(fis);
                } finally {
                    fis.close();
                }
            }
            catch(Exception ex) {
                Log.printStackTrace(ex);
            }
        }
    }

}
