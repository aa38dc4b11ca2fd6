/*
 * Parses a tabular CLI response of bridge port status and copies each row's state, costs and
 * designated bridge, root and port into the matching BridgePort of the controller's bridge. accept
 * builds a SerializedTableRegExpParser with a fresh handler as its row definition and passes each
 * parsed element to consume, which casts it back to BridgePortHandler. The public fields therefore
 * serve as the row record.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class BridgePortHandler implements SerializedTableRegExpParserDef,  CliResponseHandlerIf {
    // row pattern read by the table parser
    public static final String _1 =  "(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\d+)\\s+(\\d+)\\s+(\\S+)";
    public String _portName;
    public String _bridgeState;
    public String _designatedBridgeMAC;
    public String _designatedRootMAC;
    public int _rootCost;
    public int _portCost;
    public String _designatedPort;
    BridgeController _bridgeController;
    Bridge _bridge;
    public BridgePortHandler() {
    }
    public BridgePortHandler(BridgeController bridgeController) {
	_bridgeController = bridgeController;
    }
    /**
     * The bridge is fetched from the controller only after parsing, so this needs the controller
     * constructor. Any exception is printed and swallowed, which stops the remaining rows.
     */
    public void accept(InputStream in) throws Exception {
	try {
	    SerializedTableRegExpParser parser =
		new SerializedTableRegExpParser(new BridgePortHandler());
	    Vector v = parser.parse(in);
	    _bridge = _bridgeController.getBridge();
	    
	    Enumeration e = v.elements();
	    while (e.hasMoreElements())
		consume(e.nextElement());
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    public void consume(Object o) {
	BridgePortHandler data = (BridgePortHandler) o;
	if (data == null) return;
	// The port is found by the row's port name. The observed port cost overwrites the configured
	// path cost, and a state label not known to BridgeStatus leaves the status null, shown as ""
	// by getBridgeStatus.
	BridgePort bridgePort  = _bridge._bridgePortMapTbl.get(data._portName);
        bridgePort._bridgeStatus = BridgeStatus.lookupEnum(data._bridgeState);
	bridgePort._rootCost = data._rootCost;
	bridgePort._pathCost =  new Integer(data._portCost);
	bridgePort._designatedPort = data._designatedPort;
	bridgePort._designatedBridgeMAC = data._designatedBridgeMAC;
	bridgePort._designatedRootMAC = data._designatedRootMAC;
    }
}
