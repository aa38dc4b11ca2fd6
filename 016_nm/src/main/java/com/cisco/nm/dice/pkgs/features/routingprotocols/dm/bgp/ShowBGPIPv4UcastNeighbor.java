/*
 * Reads BGP neighbor output and copies each neighbor's type, version, state, hold time and
 * keepalive interval onto the matching peer already in the model. accept waits for the show-run
 * request, parses the stream into instances of this class, and passes each one to consume. consume
 * finds the peer by address and skips neighbors whose address is not legal or that are not in the
 * peer table.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.IPAddress;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/** Obtain BGP AFI IPv4 specific info for each peer */
public class ShowBGPIPv4UcastNeighbor implements SerializedTableRegExpParserDef, CliResponseHandlerIf {

    /** BGPModel Object */
    transient BGPModel _bgpModel;

    /** Show run request */
    Request _showrunRequest;

    /** Regular expressions for getting BGP neighbor details */
    public static final String _1 = "BGP neighbor is\\s+(\\S+),\\s+remote AS\\s+(\\S+),(.*)";
    public String _peerName;
    public String _remoteAS;
    public String _peerType;

    public static final String _2  = "\\s+BGP version\\s+(\\d+),\\s+remote router ID\\s+(\\S+).*";
    public String _bgpVersion;
    public String _remoteID;

    public static final String _3 = "\\s+BGP state\\s+=\\s+([a-zA-Z]+),?.*";
    public String _bgpState;

    public static final String _4 = "\\s+Last read\\s+\\S+,\\s+hold time is\\s+(\\d+),\\s+keepalive interval is\\s+(\\d+)\\s+.*";
    public Integer _holdTime;
    public Integer _keepAliveInterval;

    public static final String _5 = "\\s+Default minimum time between advertisement runs is\\s+(\\d+)\\s+seconds";
    public Integer _advtInterval;

    public ShowBGPIPv4UcastNeighbor() {}

    public ShowBGPIPv4UcastNeighbor(BGPModel bgpModel, Request showrunRequest) {
        _bgpModel = bgpModel;
        _showrunRequest = showrunRequest;
    }

    public PeerType getPeerType() {

        if (_peerType == null)
            return null;

        // Any text containing "internal" maps to ibgp. Every other non-null text, including an
        // empty string, maps to ebgp.
        if (_peerType.indexOf("internal") != -1)
            return PeerType.ibgp;
        else
            return PeerType.ebgp;
    }

    //-----------------------------------------CliResponseHandlerIf----------------------------------------------

    /** CLI commands */
    public void accept(InputStream in) throws Exception {
        try {
            // Blocks until the show-run request completes. Without a request the stream is left
            // unread and no peer is changed.
            if (_showrunRequest != null) {
                _showrunRequest.waitForCompletion();
            } else
                return;

            // A fresh instance serves as the parse definition, while consume runs on this
            // instance, which holds _bgpModel.
            SerializedTableRegExpParser parser = new SerializedTableRegExpParser(
                                                     new ShowBGPIPv4UcastNeighbor());

            Vector v = parser.parse(in);

            for (Enumeration e = v.elements() ;e.hasMoreElements() ;) {
                consume(e.nextElement());
            }
        } catch (Exception ex) {
            // Errors are printed and passed on to the caller.
            ex.printStackTrace();
            // The error is printed and then rethrown unchanged.
            throw ex;
        }
    }

    //-----------------------------------------SerializedTableRegExpParserDef----------------------------------------------

    /** callback for collecting data */
    public void consume(Object o) {
        ShowBGPIPv4UcastNeighbor data = (ShowBGPIPv4UcastNeighbor)o;

        // Rows whose neighbor name is not a legal address are dropped before any model lookup.
        if (!IPAddress.isLegalIPAddress(data._peerName))
            return;

        // Get the peer from the BGPModel
        Peer peer = _bgpModel.getBGPRouter().getPeerTable().getPeer(new IPAddress(data._peerName));

        // Skip neighbors that are not in the peer table
        if (peer == null)
            return;

        peer._peerType          = data.getPeerType();

        // _2 captures only digits for the version, so parseInt gets a numeric string. A missing
        // field writes 0 or an empty state to the peer rather than keeping its earlier value.
        peer._version           = data._bgpVersion != null ? Integer.parseInt(data._bgpVersion) : 0;
        peer._peerStatus        = data._bgpState != null ? data._bgpState : "";

        peer._holdTimeInterval       = data._holdTime != null ? data._holdTime.intValue() : 0;
        peer._keepAliveInterval = data._keepAliveInterval != null ? data._keepAliveInterval.intValue() : 0;
    }
}
