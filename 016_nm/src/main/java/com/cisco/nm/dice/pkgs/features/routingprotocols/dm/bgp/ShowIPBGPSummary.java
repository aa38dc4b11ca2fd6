package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.IPAddress;

import java.io.InputStream;

public class ShowIPBGPSummary extends SimpleRegExpParser implements CliResponseHandlerIf {

    /** Router ID */
    public String _routerID;
    public static final String _routerID_RE = "BGP router identifier\\s+(\\S+),.*";

    /** BGP Model object */
    BGPModel _bgpModel;

    /** Show run request to wait for before parsing */
    Request _showRunReq;

    public ShowIPBGPSummary() {}

    public ShowIPBGPSummary(BGPModel bgpModel, Request showRunReq) {
        _bgpModel   = bgpModel;
        _showRunReq = showRunReq;
    }

    //-----------------------------------------CliResponseHandlerIf----------------------------------------------

    /** CLI commands */
    public void accept(InputStream in) throws Exception {
        try {
            // Unlike the neighbor handler, parsing still runs when there is no show-run request.
            if (_showRunReq != null)
                _showRunReq.waitForCompletion();

            // If no router ID is parsed, or it is not a legal IP address, the model's router ID is
            // left unchanged.
            load(in);

            // Set the router id in model
            if (IPAddress.isLegalIPAddress(_routerID))
                _bgpModel.getBGPRouter().getGlobalParam()._routerID = new IPAddress(_routerID);
        } catch (Exception e) {
            // Errors are printed and passed on to the caller.
            e.printStackTrace();
            throw e;
        }
    }

}
