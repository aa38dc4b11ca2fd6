/*
 * Parses OSPF interface listings into one record per interface, then attaches each record to the
 * OSPF model. Each static pattern `_1`…`_7` matches one line, and its regex groups fill the public
 * fields declared right after it, in order. `accept` first waits for the other request to finish.
 * It then runs a fresh parser over the stream and hands each parsed record to `consume`, which
 * finds the record's process and area in the model and adds an `OSPFIf` built from it. Only after
 * every record is consumed does the model recompute process admin status.
 */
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
 * Line patterns for the parser; the fields declared after each pattern
 * take its groups in order.
 **/

public class ShowIPOSPFIf implements SerializedTableRegExpParserDef, CliResponseHandlerIf
{
    /**
     * Receives the parsed interfaces; set only by the two-argument constructor, so parser-created
     * records leave it null.
     */
    transient OSPFModel _ospfModel;
    /**
     * Must complete before parsing starts; when null, `accept` ignores the stream entirely.
     */
    Request _showrunRequest;

    /**
     * Groups: interface name, admin status, line-protocol status, e.g. "Vlan1 is up, line protocol
     * is up" gives "Vlan1", "up", "up"; the trailing `.*` lets extra text follow.
     */
    public static final String _1 = "([a-zA-Z0-9/]+)\\s+is\\s+([a-zA-Z]+),\\s*line protocol is\\s+([a-zA-Z]+).*";
    public String _ifName;
    public String _adminStatus;
    public String _operStatus;

    public static final String _2 = "\\s+Internet Address\\s+(\\S+),\\s+Area\\s+(\\S+)";
    public String _ifIP;
    public String _areaID;

    /**
     * Network type matches uppercase letters only, and cost matches digits only, so the parser can
     * fill the `Integer` fields.
     */
    public static final String _3 = "\\s+Process ID\\s+(\\d+),\\s+Router ID\\s+(\\S+),\\s+Network Type\\s+([A-Z]+),\\s+Cost:\\s+(\\d+)";
    public Integer _processID;
    public String _routerID;
    public String _networkType;
    public Integer _cost;
    
    public static final String _4 = "\\s+Transmit Delay is\\s+(\\d+)\\s+sec,\\s+State\\s+([A-Z]+),\\s+Priority\\s+(\\d+)";
    public Integer _transmitDelay;
    public String _state;
    public Integer _priority;
    
    public static final String _5 = "\\s+Designated RouterID\\s+(\\S+),\\s+Interface address\\s+(\\S+)";
    public String _drID;
    public String _drIP;
    
    public static final String _6 = "\\s+Backup Designated RouterID\\s+(\\S+),\\s+Interface address\\s+(\\S+)";
    public String _bdrID;
    public String _bdrIP;
    
    public static final String _7 = "\\s+Timer interval configured, Hello\\s+(\\d+),\\s+Dead\\s+(\\d+),\\s+Wait\\s+(\\d+),\\s+Retransmit\\s+(\\d+)";
    public Integer _helloInterval;
    public Integer _deadInterval;
    public Integer _waitInterval;
    public Integer _retransmitInterval;
    
    /**
     * Used as the parser's definition and record holder; such instances have no model or request.
     */
    public ShowIPOSPFIf() {}
    public ShowIPOSPFIf(OSPFModel ospfModel, Request showrunRequest)
    {
        _ospfModel = ospfModel;
        _showrunRequest = showrunRequest;
    }
    
    /**
     * Builds a new `IPAddress` on each call and returns null when no address line was matched.
     */
    public IPAddress getIfIP()
    {
        if (_ifIP == null) return null;
        return new IPAddress(_ifIP);
    }
    
    public String getIfName()
    {
        return _ifName;
    }
    
    public String getAdminStatus()
    {
        return _adminStatus;
    }
    
    public String getOperStatus()
    {
        return _operStatus;
    }
    
    public String getAreaID()
    {
        return _areaID;
    }
    
    /**
     * Returns 0 when no delay line was parsed.
     */
    public int getTransmitDelay()
    {
        if (_transmitDelay == null) return 0;
        return _transmitDelay.intValue();
    }
    
    public String getState()
    {
        return _state;
    }
    
    public int getPriority()
    {
        if (_priority == null) return 0;
        return _priority.intValue();
    }

    public IPAddress getDRIP()
    {
        if (_drIP == null) return null;
        return new IPAddress(_drIP);
    }
    
    public IPAddress getBDRIP()
    {
        if (_bdrIP == null) return null;
        return new IPAddress(_bdrIP);
    }
    
    /**
     * Returns -1 when the timer line was absent, so a missing value is told apart from 0.
     */
    public int getHelloInterval()
    {
        if (_helloInterval == null) return -1;
        return _helloInterval.intValue();
    }
    
    public int getDeadInterval()
    {
        if (_deadInterval == null) return -1;
        return _deadInterval.intValue();
    }
    
    public int getRetransmitInterval()
    {
        if (_retransmitInterval == null) return -1;
        return _retransmitInterval.intValue();
    }
    
    /**
     * Defaults to 0, which `consume` turns into the process key "0".
     */
    public int getProcessID()
    {
        if (_processID != null) return _processID.intValue();
        return 0;
    }
    
    public int getCost()
    {
        if (_cost == null) return -1;
        return _cost.intValue();
    }
    
    /**
     * Returns -1 for a missing priority, whereas `getPriority` returns 0.
     */
    public int getPriorirty()
    {
        if (_priority == null) return -1;
        return _priority.intValue();
    }
    
    public String getNetworkType()
    {
        return _networkType;
    }
    
    public void accept(InputStream in) throws Exception {
        try {
            if (_showrunRequest != null) {
                _showrunRequest.waitForCompletion();
                // A fresh definition object is passed, so parsed records are new instances rather
                // than this handler.
                SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowIPOSPFIf());
                // A null result skips consumption, but admin status is still updated below.
                Vector v = parser.parse(in);
                if (v != null) {
                    Enumeration e = v.elements();
                    while (e.hasMoreElements())
                        consume(e.nextElement());
                }
                // Runs once, after every record has been attached.
                _ospfModel.updateProcessAdminStatus();
            }
        }
        catch (Exception ex)
        {
            // Errors are printed and passed on to the caller.
            ex.printStackTrace();
            // The exception is printed and then rethrown, so the caller still sees the failure.
            throw ex;
        }
    }
    
    public void consume(Object o)
    {
        try
        {
            ShowIPOSPFIf data = (ShowIPOSPFIf)o;
            // Process keys are strings, so process ID 10 becomes "10".
            String processid = "" + data.getProcessID();
            String areaid = data.getAreaID();
            // If the lookup yields null, the next line throws, and the record is dropped by the
            // catch below.
            Process process = _ospfModel.getProcess(processid);
            // The process is marked enabled even when the area lookup then fails.
            process._adminStatus = AdminStatus.enabled;
            Area area = process.getArea(areaid);
            // Interfaces whose area is not known to the process are skipped without notice.
            if (area!=null)
            {
                OSPFIf ospfif = new OSPFIf(data.getIfName());
                ospfif.populate(data);
                area.addIf(ospfif);
                // The interface is registered in both the area and the model-wide list.
                _ospfModel.addIf(ospfif);
            }
        }
        catch (Exception ex)
        {
            // Errors are swallowed per record, so the remaining records are still consumed.
            ex.printStackTrace();
        }
    }
}
