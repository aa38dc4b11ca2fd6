/*
 * Builds and reads the CLI polls for the Admin virtual context. getCliList chooses which show
 * commands to send from the monitored attributes that are configured. parseResults sends each
 * returned XML document to one parser, chosen by the tags it holds, and each parser writes string
 * or stats values into CliPollResults under the attribute names listed in the static groups. On
 * ACE1 and ACE4710 devices the output arrives as plain text under a command element, so it is
 * split into lines and matched by label. That fault-tolerance parser also fills in the peer's HA
 * state: it finds the peer's AdminVCCliPoller through PollController and calls getMyHAState, which
 * reads that poller's last stored pollResults.
 */
package com.cisco.nm.dcm.rmo.server.monitor.clipoller;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollOperation;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.PollController;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class to do CLI polling at VC level for context Admin
 *
 */
public class AdminVCCliPoller extends VCCliPoller {
    /**
     * 
     * @throws DcmEmsException
     */
    public AdminVCCliPoller() throws DcmEmsException {
        // Only delegates; any DcmEmsException raised while building the base poller passes
        // straight to the caller.
        super();
    }
    
    /**
     * Seconds in one minute; the minutes part of the show version uptime is multiplied by this.
     */
    public static final int SECONDS_IN_MIN = 60;
    
    /**
     * Seconds in one hour; the hours part of the uptime is multiplied by this.
     */
    public static final int SECONDS_IN_HOUR = 3600;
    
    /**
     * Seconds in one day; the days part of the uptime is multiplied by this.
     */
    public static final int SECONDS_IN_DAY = 86400;
    
    /**
     * Turns the summed uptime in seconds into hundredths of a second for sysUpTime; for example 1
     * day and 2 minutes is 86400 + 120 = 86520 s, stored as 8652000.
     */
    public static final int TIMETICKS_IN_SECOND = 100;

    /**
     * Attribute names filled from show version output; if any one of them is configured for
     * polling, getCliList adds "show version", and parseVersionInfo writes these names.
     */
    private static Vector<String> SHOW_VERSION_STATS = new Vector<String>() {
        {
            add("sysName");
            add("sysUpTime");
            add("entPhysicalFirmwareRev");
            add("entPhysicalSoftwareRev");
            add("ver-total-memory");
            add("ver-free-memory");
            add("ver-share-memory");
            add("ver-buffer-memory");
            add("ver-cache-memory");
            add("ver-last-boot-reason");
        }
    };
    
    /**
     * Attribute names filled from the fault-tolerance peer output; any one configured adds "show
     * ft peer 1 detail" to the poll.
     */
    private static Vector<String> SHOW_FT_PEER_STATS = new Vector<String>() {
        {
            add("ft-my-state");
            add("ft-peer-state");
            add("ft-my-ip");
            add("ft-peer-ip");
            add("ft-software-compatibility");
            add("ft-license-compatibility");
            add("ft-num-groups");
            add("ft-num-tx-heartbeat");
            add("ft-num-rx-heartbeat");
        }
    };
    /**
     * The single per-feature license attribute; if it is configured, "show license status" is
     * polled.
     */
    private static Vector<String> SHOW_LICENSE_STATS = new Vector<String>() {
        {
            add("lic-max-usages");
        }
    };
    
    /**
     * 
     * @return Current HA state
     */
    @SuppressWarnings("unchecked")
	public String getMyHAState() {
        // Returns the first key in the inner map of the "ft-my-state" value from this poller's
        // most recent results. The peer's poller calls it from parseFtPeerInfoACE1, so the answer
        // is only as fresh as this poller's last completed poll. It returns null, with a log line,
        // when there are no results yet, no state value, or an empty inner map.
        String haState = null;
        
        if (pollResults != null) {
            // The map is raw, which is why the unchecked warning is suppressed; the value stored
            // under an attribute name is cast to MonitorData.
            HashMap stringValues = pollResults.getStringValue();
            MonitorData peerHAValue = 
            	(MonitorData) stringValues.get("ft-my-state");
            if (peerHAValue != null) {
                HashMap mapValues = peerHAValue.getMapValue();
                // Only the first key the iterator returns is used; if the inner map holds several
                // keys, which one comes first is not fixed by HashMap.
                Iterator itr = mapValues.keySet().iterator();
                if (itr.hasNext()) {
                    haState = (String)itr.next();
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "getMyHAState: no inner map value found.");
                }
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", 
            			"getMyHAState: no ft-my-state value found.");
            }
        } else {
            ERLDeviceManager.logMessage2CB("clipoller", "getMyHAState: no pollResults found.");
        }
        
        return haState;
    }

    
    /* (non-Javadoc)
	 * @see com.cisco.nm.dcm.rmo.server.monitor.clipoller.VCCliPoller#getCliList(boolean)
	 */
    @Override
    protected String[] getCliList(boolean isOndemand) {
        // Works in two passes. The first marks each command group that has at least one configured
        // attribute and counts the marked groups. The second allocates an array of exactly that
        // size and fills it in a fixed order: version, ft peer, resource, license, probe. For
        // example, if only "sysUpTime" and "lic-max-usages" are configured, the result is {"show
        // version", "show license status"}. With no matching attributes the result is an empty
        // array, not null.
        String[] clis = null;
        boolean doVersion = false;
        boolean doFtPeer = false;
        boolean doResource = false;
        boolean doLicense = false;
        boolean doProbe = false;
        
        int cliCount = 0;
        
        HashMap<String, MonitorType> attributes = getPollingAttributes();
        
        // The break stops at the first configured attribute, so each group adds at most one to
        // cliCount, and cliCount stays equal to the number of flags set.
        for (int i = 0; i < SHOW_VERSION_STATS.size(); i++) {
            MonitorType mto = attributes.get(SHOW_VERSION_STATS.get(i));
            if (null != mto) {
                doVersion = true;
                cliCount++;
                break;
            }        
        }
        for (int i = 0; i < SHOW_FT_PEER_STATS.size(); i++) {
        	MonitorType mto = attributes.get(SHOW_FT_PEER_STATS.get(i));
            if (null != mto) {
                doFtPeer = true;
                cliCount++;
                break;
            }        
        }
        

        // Uses the resource and probe name lists that are not declared in this class, in the same
        // way as the local groups.
        for (int i = 0; i < SHOW_RESOURCE_STATS.size(); i++) {
        	MonitorType mto = attributes.get(SHOW_RESOURCE_STATS.get(i));
            if (null != mto) {
                doResource = true;
                cliCount++;
                break;
            }        
        }
        
        for (int i = 0; i < SHOW_LICENSE_STATS.size(); i++) {
            MonitorType mto = attributes.get(SHOW_LICENSE_STATS.get(i));
            if (null != mto) {
                doLicense = true;
                cliCount++;
                break;
            }        
        }
        
        for (int i = 0; i < PROBE_STATS.size(); i++) {
        	MonitorType mto = attributes.get(PROBE_STATS.get(i));
            if (null != mto) {
                doProbe = true;
                cliCount++;
                break;
            }        
        }
        
        // The array is sized from the count; the filling steps below must set exactly the same
        // flags they check, or the write index would run past the end.
        clis = new String[cliCount];
        // cliCount is reused as the write index for the second pass.
        cliCount = 0;

        if (doVersion) {
            clis[cliCount] = "show version";
            cliCount++;
        }
        if (doFtPeer) {
            clis[cliCount] = "show ft peer 1 detail";
            cliCount++;
        }
        if (doResource) {
            // A scheduled poll asks for resource usage across all contexts, while an on-demand
            // poll asks only for the Admin context.
            if (!isOndemand) {
                clis[cliCount] = "show resource usage all";
            } else {
                clis[cliCount] = "show resource usage context Admin";
            }
            cliCount++;
        }
        if (doLicense) {
            clis[cliCount] = "show license status";
            cliCount++;
        }
        if (doProbe) {
            clis[cliCount] = "show probe";
            cliCount++;
        }
        return clis;
    }

    /* (non-Javadoc)
	 * @see com.cisco.nm.dcm.rmo.server.monitor.clipoller.VCCliPoller#parseResults(com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollResults, org.w3c.dom.Element)
	 */
    @Override
    protected void parseResults(CliPollResults results, Element docEle) {
        // Each call handles one response document. The else-if chain checks tags in a fixed order
        // (resource usage, ft, version, license status, probe, then raw command), so a document
        // holding several of these tags is parsed only by the first match.
        NodeList resource_usage =
            docEle.getElementsByTagName("xml_show_resource_usage");
        NodeList ft_peer =
            docEle.getElementsByTagName("xml_show_ft");
        NodeList version_info = 
            docEle.getElementsByTagName("xml_show_version");
        NodeList license_info =
            docEle.getElementsByTagName("license_statuses");
        NodeList probe_info =
            docEle.getElementsByTagName("xml_show_probe");
        NodeList command_info = 
            docEle.getElementsByTagName("command");
   
        if (resource_usage != null 
            && resource_usage.getLength() > 0) {
            parseResourceUsage(results, docEle);
        } else if (ft_peer != null
            && ft_peer.getLength() > 0) {
            parseFtPeerInfo(results, docEle);
        } else if (version_info != null 
            && version_info.getLength() > 0) {
            parseVersionInfo(results, docEle);
        } else if (license_info != null 
            && license_info.getLength() > 0) {
            parseLicenseInfo(results, docEle);
        } else if (probe_info != null 
                && probe_info.getLength() > 0) {
        	parseProbeInfo(results, docEle);
        } else if (command_info != null
            && command_info.getLength() > 0) {
            // Fallback for plain-text replies. The loop looks at each command element and stops at
            // the first probe or ft-peer command on an ACE1 or ACE4710 device; on other device
            // types it moves on without parsing anything.
            for (int i = 0; i < command_info.getLength(); i++) {
                // Expects each command element to have a text child holding the command that was
                // sent.
                String command = command_info.item(i).getFirstChild().getNodeValue(); 
                if (command.indexOf("show probe") != -1) {
                    // The device type is matched without regard to case, so "ace1" counts as
                    // "ACE1".
                    if ("ACE1".compareToIgnoreCase(vcDeviceType) == 0 ||
                        "ACE4710".compareToIgnoreCase(vcDeviceType) == 0) {
                        parseProbeInfoACE1(results, docEle);
                        break;
                    }
                } else if (command.indexOf("show ft peer 1 detail") != -1) {
                    if ("ACE1".compareToIgnoreCase(vcDeviceType) == 0 ||
                        "ACE4710".compareToIgnoreCase(vcDeviceType) == 0) {
                        parseFtPeerInfoACE1(results, docEle);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Parses the XML form of the ft peer output, reading only the first element of each tag. Tags
     * that are absent leave their attributes unset without a log line. Text attributes are
     * trimmed, but counters are passed as they stand. The peer HA state is not set here; only the
     * ACE1 path fills "ft-peer-state".
     */
    private void parseFtPeerInfo(CliPollResults results, Element docEle) {
        NodeList my_ha_state = 
            docEle.getElementsByTagName("my_state");
        NodeList my_ip = 
            docEle.getElementsByTagName("my_ip_address");
        NodeList peer_ip = 
            docEle.getElementsByTagName("peer_ip_address");
        NodeList srg_comp =
            docEle.getElementsByTagName("srg_Compatibility");
        NodeList lic_comp =
            docEle.getElementsByTagName("license_Compatibility");
        NodeList ft_groups =
            docEle.getElementsByTagName("ft_group_id");
        NodeList tx_pkts =
            docEle.getElementsByTagName("tx_packets");
        NodeList rx_pkts =
            docEle.getElementsByTagName("rx_packets");
        
        if (my_ha_state != null
            && my_ha_state.getLength() > 0) {
            String value = 
                my_ha_state.item(0).getFirstChild().getNodeValue().trim();
            if (value != null) {
                results.setStringValue("ft-my-state", value);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid HA State value.");
            }
        }
        if (my_ip != null
            && my_ip.getLength() > 0) {
            String value = 
                my_ip.item(0).getFirstChild().getNodeValue().trim();
            if (value != null) {
                results.setStringValue("ft-my-ip", value);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT IP value.");
            }
        }
        if (peer_ip != null
            && peer_ip.getLength() > 0) {
            String value = 
                peer_ip.item(0).getFirstChild().getNodeValue().trim();
            if (value != null) {
                results.setStringValue("ft-peer-ip", value);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT Peer IP value.");
            }
        }
        if (srg_comp != null
            && srg_comp.getLength() > 0) {
            String value = 
                srg_comp.item(0).getFirstChild().getNodeValue().trim();
            if (value != null) {
                results.setStringValue(
                    "ft-software-compatibility", value);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT Software Compatibility value.");
            }
        }
        if (lic_comp != null
            && lic_comp.getLength() > 0) {
            String value = 
                lic_comp.item(0).getFirstChild().getNodeValue().trim();
            if (value != null) {
                results.setStringValue(
                    "ft-license-compatibility", value);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT License Compatibility value.");
            }
        }
        if (ft_groups != null
            && ft_groups.getLength() > 0) {
            String value = 
                ft_groups.item(0).getFirstChild().getNodeValue();
            if (value != null) {
                // The second argument carries a per-item key, as the license parser passes the
                // feature name in it; these counters are single values, so the key is empty.
                results.setStatsValue("ft-num-groups", "", value, null);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT Group value.");
            }
        }
        if (tx_pkts != null
            && tx_pkts.getLength() > 0) {
            String value = 
                tx_pkts.item(0).getFirstChild().getNodeValue();
            if (value != null) {
                results.setStatsValue("ft-num-tx-heartbeat", "", value, null);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT Tx heartbeat value.");
            }
        }
        if (rx_pkts != null
            && rx_pkts.getLength() > 0) {
            String value = 
                rx_pkts.item(0).getFirstChild().getNodeValue();
            if (value != null) {
                results.setStatsValue("ft-num-rx-heartbeat", "", value, null);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Invalid FT Rx heartbeat value.");
            }
        }
    }
    
    /**
     * Parses the plain-text ft peer output from ACE1 and ACE4710 devices. It takes the text of the
     * first xml_show_result element, splits it into lines, and matches fixed labels in each line.
     * Then it looks up the peer's HA state from the peer's own poller. Values found before a
     * failed peer lookup stay in the results.
     */
    private void parseFtPeerInfoACE1(CliPollResults results, Element docEle) {
        NodeList ftpeer_info =
            docEle.getElementsByTagName("xml_show_result");
        
        // A reply with no result element ends parsing here, so none of the ft attributes,
        // including the peer state, are set.
        if (ftpeer_info != null && ftpeer_info.getLength() == 0)
            return;
        
        // Only the first text node of the first result element is read; passArguments gives the
        // lines that the loop scans.
        String[] lines = StringUtil.passArguments(ftpeer_info.item(0).getFirstChild().getNodeValue());
        String my_ha_state = null;
        String my_ip = null;
        String peer_ip = null;
        String srg_comp = null;
        String lic_comp = null;
        String ft_groups = null;
        String tx_pkts = null;
        String rx_pkts = null;
        // Every line is checked against every label, so a line containing several labels sets
        // several values; the last matching line for a label wins, except for the state label.
        for (String line : lines) {
            line = line.trim();
            
            // The same index variable is reassigned for each label; each test both finds the label
            // and records where it starts.
            int index = 0;
            // Only the first line containing "State", the main state line, is taken; later state
            // lines are ignored.
            if (my_ha_state == null && (index = line.indexOf("State")) != -1) {
                // The text starting one character after the start of the label goes to
                // extractCLIValue; a null result is logged and the attribute is left unset.
                my_ha_state = extractCLIValue(line.substring(index + 1));
                if (my_ha_state != null) {
                    results.setStringValue("ft-my-state", my_ha_state);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT state string " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("My IP Addr")) != -1) {
                my_ip = extractCLIValue(line.substring(index + 1));
                if (my_ip != null) {
                    results.setStringValue("ft-my-ip", my_ip);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT IP Addr " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("Peer IP Addr")) != -1) {
                peer_ip = extractCLIValue(line.substring(index + 1));
                if (peer_ip != null) {
                    results.setStringValue("ft-peer-ip", peer_ip);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT Peer IP Addr " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("SRG Compatibility")) != -1) {
                srg_comp = extractCLIValue(line.substring(index + 1));
                if (srg_comp != null) {
                    results.setStringValue("ft-software-compatibility", srg_comp);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT Software Compatibility " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("License Compatibility")) != -1) {
                lic_comp = extractCLIValue(line.substring(index + 1));
                if (lic_comp != null) {
                    results.setStringValue("ft-license-compatibility", lic_comp);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT License Compatibility " + line.substring(index+1));
                }
            }
            
            // Group count, keepalive Tx and keepalive Rx are stored as stats values, while the
            // lines above are stored as strings, matching the XML parser's split.
            if ((index = line.indexOf("FT Groups")) != -1) {
                ft_groups = extractCLIValue(line.substring(index + 1));
                if (ft_groups != null) {
                    results.setStatsValue("ft-num-groups", "", ft_groups, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT Group " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("Tx Keepalive Packets")) != -1) {
                tx_pkts = extractCLIValue(line.substring(index + 1));
                if (tx_pkts != null) {
                    results.setStatsValue("ft-num-tx-heartbeat", "", tx_pkts, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT Tx Keepalive Packets " + line.substring(index+1));
                }
            }
            
            if ((index = line.indexOf("Rx Keepalive Packets")) != -1) {
                rx_pkts = extractCLIValue(line.substring(index + 1));
                if (rx_pkts != null) {
                    results.setStatsValue("ft-num-rx-heartbeat", "", rx_pkts, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "parseFtPeerIinfoACE1: Invalid FT Rx Keepalive Packets " + line.substring(index+1));
                }
            }
        }
        
        //poll HA peer state
        String peerId = RMOVC.getRuntimeState(containerId, "ha-peer");
        // The "ha-peer" runtime state gives the peer's container id for this container; without it
        // the peer's pollers cannot be found, so the method stops after storing only the local
        // values.
        if (peerId == null) {
            ERLDeviceManager.logMessage2CB("clipoller", 
                "parseFtPeerIinfoACE1: Cannot retrieve HA Peer Id");
            return;
        }

        // Looks at every poll operation registered for the peer. The first Admin poller with a
        // known state supplies ft-peer-state; if the peer has not completed a poll yet, no peer
        // state is set this time.
        Vector<PollOperation> pollerList = 
            PollController.getInstance().getPollers(peerId);
        if (pollerList !=  null) {
            for (PollOperation poller : pollerList) {
                if (poller != null && poller instanceof AdminVCCliPoller) {
                    String peerHAState = 
                        ((AdminVCCliPoller)poller).getMyHAState();
                    if (peerHAState != null) {
                        results.setStringValue("ft-peer-state", peerHAState);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Parses the XML form of show version, reading only the first element of each tag. The whole
     * body is in one try block, and uptime is parsed first, so a non-numeric uptime part throws
     * there, is logged, and leaves the hostname, versions, boot reason and memory values unset for
     * this poll.
     */
    private void parseVersionInfo(CliPollResults results, Element docEle) {
        NodeList ver_loader =
            docEle.getElementsByTagName("ver_loader");
        NodeList ver_system = 
            docEle.getElementsByTagName("ver_system");
        NodeList ver_memory_total =
            docEle.getElementsByTagName("ver_memory_total");
        NodeList ver_memory_free = 
            docEle.getElementsByTagName("ver_memory_free");
        NodeList ver_memory_shared = 
            docEle.getElementsByTagName("ver_memory_shared");
        NodeList ver_memory_buffers = 
            docEle.getElementsByTagName("ver_memory_buffers");
        NodeList ver_memory_cached = 
            docEle.getElementsByTagName("ver_memory_cached");
        NodeList ver_last_boot_reason =
            docEle.getElementsByTagName("ver_last_boot_reason");
        NodeList ver_hostname = 
            docEle.getElementsByTagName("ver_hostname");
        NodeList ver_uptime_day = 
            docEle.getElementsByTagName("ver_day");
        NodeList ver_uptime_hour = 
            docEle.getElementsByTagName("ver_hour");
        NodeList ver_uptime_min = 
            docEle.getElementsByTagName("ver_min");
        NodeList ver_uptime_sec = 
            docEle.getElementsByTagName("ver_sec");
        try  {
            // The parts are summed into seconds, and a missing part adds zero. For example, day 2,
            // hour 3, min 4 and sec 5 give 172800 + 10800 + 240 + 5 = 183845 s, which is stored as
            // 18384500. If no part is present, zero is stored.
            long uptime = 0;
            if (ver_uptime_day != null && ver_uptime_day.getLength() > 0) {
                uptime += 
                    (Integer.parseInt(ver_uptime_day.item(0).getFirstChild().getNodeValue().trim())
                    * SECONDS_IN_DAY);
            }
            
            if (ver_uptime_hour != null && ver_uptime_hour.getLength() > 0) {
                uptime += 
                    (Integer.parseInt(ver_uptime_hour.item(0).getFirstChild().getNodeValue().trim())
                    * SECONDS_IN_HOUR);
            }
            
            if (ver_uptime_min != null && ver_uptime_min.getLength() > 0) {
                uptime += 
                    (Integer.parseInt(ver_uptime_min.item(0).getFirstChild().getNodeValue().trim())
                    * SECONDS_IN_MIN);
            }

            if (ver_uptime_sec != null && ver_uptime_sec.getLength() > 0) { 
                uptime += 
                    (Integer.parseInt(ver_uptime_sec.item(0).getFirstChild().getNodeValue().trim()));
            }

            // The product is computed as a long, so long uptimes are not wrapped.
            uptime = uptime * TIMETICKS_IN_SECOND; 
            String uptime_value = String.valueOf(uptime);
            
            if (uptime_value != null) {
                // Uptime goes in as a stats value with an empty key, like the other single-value
                // counters.
                results.setStatsValue("sysUpTime", "", uptime_value, null);
            } else {
                ERLDeviceManager.logMessage2CB("clipoller", "Unable to convert uptime to integer: " + uptime_value);
            }
            
            if (ver_hostname != null && ver_hostname.getLength() > 0) {
                String value = ver_hostname.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStringValue("sysName", value);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid hostname.");
                }
            }
            
            if (ver_system != null && ver_system.getLength() > 0) {
                String value = 
                    ver_system.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    // Everything from the first '[' onward is dropped, with nothing trimmed
                    // afterwards; for example "abc [def]" is stored as "abc " with its trailing
                    // space.
                    int index = value.indexOf('[');
                    if (index != -1) {
                        results.setStringValue("entPhysicalSoftwareRev",value.substring(0, index));
                    }
                    else
                        results.setStringValue("entPhysicalSoftwareRev", value);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Software version.");
                }
            }
            
            if (ver_loader != null && ver_loader.getLength() > 0) {
                String value =
                    ver_loader.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStringValue("entPhysicalFirmwareRev", value);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Loader version.");
                }
            }

            if (ver_last_boot_reason != null 
                && ver_last_boot_reason.getLength() > 0) {
                // The boot reason element may be empty, meaning it has no child node, so an empty
                // string is stored instead of reading a missing child.
                String value = "";
                if (ver_last_boot_reason.item(0).getFirstChild() != null) {
                    value = ver_last_boot_reason.item(0).getFirstChild().getNodeValue();
                }
                if (value != null) {
                    results.setStringValue("ver-last-boot-reason", value);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Last Boot Reason.");
                }
            }
            
            // The memory figures are stored as stats values exactly as the device reports them,
            // with no unit conversion or trimming.
            if (ver_memory_total != null && ver_memory_total.getLength() > 0) {
                String value = 
                    ver_memory_total.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStatsValue("ver-total-memory", "",value, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Total Memory.");
                }
            }
            
            if (ver_memory_free != null && ver_memory_free.getLength() > 0) {
                String value = 
                    ver_memory_free.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStatsValue("ver-free-memory", "", value, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Free Memory.");
                }
            }
            
            if (ver_memory_shared != null && ver_memory_shared.getLength() > 0) {
                String value =
                    ver_memory_shared.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStatsValue("ver-share-memory", "", value, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Shared Memory.");
                }
            } 
            
            if (ver_memory_buffers != null 
                && ver_memory_buffers.getLength() > 0) {
                String value =
                    ver_memory_buffers.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStatsValue("ver-buffer-memory", "", value, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", 
                        "Invalid Buffered Memory.");
                }
            }
            
            if (ver_memory_cached != null
                && ver_memory_cached.getLength() > 0) {
                String value = 
                    ver_memory_cached.item(0).getFirstChild().getNodeValue();
                if (value != null) {
                    results.setStatsValue("ver-cache-memory", "", value, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid Cached Memory.");
                }
            }
        } catch (Exception ex) {
            ERLDeviceManager.logMessage2CB("clipoller", 
                "Caught exception parsing show version info:" + ex);
        }
    }
    
    /**
     * Pairs the i-th license element with the i-th license_count element and stores the count as
     * "lic-max-usages" keyed by the feature name. Any exception, such as a pair whose count
     * element or text is missing, ends the loop and is logged, while pairs already stored stay in
     * the results.
     */
    private void parseLicenseInfo(CliPollResults results, Element docEle) {
        NodeList license_list =
            docEle.getElementsByTagName("license");
        NodeList license_count_list = 
            docEle.getElementsByTagName("license_count");
        if (license_list == null 
            || license_count_list == null) {
            return;
        }
        try {
            for(int i = 0; i < license_list.getLength(); i++) {
                String feature = 
                    license_list.item(i).getFirstChild().getNodeValue();
                String count =
                    license_count_list.item(i).getFirstChild().getNodeValue();
                if (feature != null && count != null) {
                    results.setStatsValue("lic-max-usages", feature, count, null);
                } else {
                    ERLDeviceManager.logMessage2CB("clipoller", "Invalid license max usage.");
                }
            }
        } catch (Exception ex) {
            ERLDeviceManager.logMessage2CB("clipoller", 
                "Error in parsing license info: " + ex.getMessage());
        }
    }
}
