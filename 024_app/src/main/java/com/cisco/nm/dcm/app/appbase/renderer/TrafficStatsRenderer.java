/*
 * Builds traffic-statistics tables for network interfaces as Packer table text. There are two
 * views: a summary that turns two stored samples of interface counters into per-interface rates,
 * and a detail view listing named counter values with descriptions for one interface.
 * getTrafficSummary either packs the selected object directly or gathers devices through
 * getVcDevices, passing each to packDeviceTrafficSummary while keeping the newest poll time for
 * the table. Both views read data through getStatsOrderByOwner, keyed first by owner (interface
 * name) and then by stat name. Object type 63 selects the 32-bit counters, and other types the HC
 * counters.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Declares no instance fields; FIELD, NA, prefix_if and the stat query and number-formatting
 * helpers it calls come from Renderer.
 */
public class TrafficStatsRenderer extends Renderer {

    /**
     * Stat-map keys that match IF-MIB object names; the ifHC ones are the 64-bit versions of the
     * packet and octet counters.
     */
    private static final String AdminStatus         = "ifAdminStatus";
    private static final String OperStatus          = "ifOperStatus";
    private static final String InUnicastPkts       = "ifInUcastPkts";
    private static final String InOctets            = "ifInOctets";
    private static final String InErrors            = "ifInErrors";
    private static final String InDiscards          = "ifInDiscards";
    private static final String InUnknownProtos     = "ifInUnknownProtos";

    private static final String OutUnicastPkts      = "ifOutUcastPkts";
    private static final String OutOctets           = "ifOutOctets";
    private static final String OutErrors           = "ifOutErrors";
    private static final String OutDiscards         = "ifOutDiscards";

    private static final String HcInUnicastPkts     = "ifHCInUcastPkts";
    private static final String HcInOctets          = "ifHCInOctets";

    private static final String HcOutUnicastPkts    = "ifHCOutUcastPkts";
    private static final String HcOutOctets         = "ifHCOutOctets";

    /**
     * Flow-manager keys, listed in the detail table only for object type 63.
     */
    private static final String  CSS_UDP_Total      = "apFlowMgrStatIfUDPTotal";
    private static final String  CSS_UDP_Current    = "apFlowMgrStatIfUDPCur";
    private static final String  CSS_UDP_Hight      = "apFlowMgrStatIfUDPHigh";
    private static final String  CSS_UDP_Average    = "apFlowMgrStatIfUDPAvg";
    private static final String  CSS_UDP_Active     = "apFlowMgrStatIfCurrentActiveUDP";
    private static final String  CSS_TCP_Total      = "apFlowMgrStatIfTCPTotal";
    private static final String  CSS_TCP_Current    = "apFlowMgrStatIfTCPCur";
    private static final String  CSS_TCP_High       = "apFlowMgrStatIfTCPHigh";
    private static final String  CSS_TCP_Active     = "apFlowMgrStatIfCurrentActiveTCP";
    private static final String  CSS_TCP_Average    = "apFlowMgrStatIfTCPAvg";
    private static final String  CSS_FCB_Count      = "apFlowMgrStatIfFcbCount";

    /**
     * Display label per stat key, filled once in the static block and only read afterwards;
     * getTrafficDetail uses it for the Name column.
     */
    static HashMap<String, String> mapName = new  HashMap<String, String>();
    /**
     * Description per stat key, shown in the detail table's Description column.
     */
    static HashMap<String, String> mapDesc = new  HashMap<String,String>();

    static {
        // The HC and 32-bit keys get the same labels, so the detail table reads the same whichever
        // counter set the object type selects.
        mapName.put(HcInUnicastPkts, "Packets In");
        mapName.put(HcOutUnicastPkts, "Packets Out");
        mapName.put(HcInOctets, "Bytes In");
        mapName.put(HcOutOctets, "Bytes Out");

        mapName.put(InUnicastPkts, "Packets In");
        mapName.put(OutUnicastPkts, "Packets Out");
        mapName.put(InOctets, "Bytes In");
        mapName.put(OutOctets, "Bytes Out");

        mapName.put(InErrors, "Inbound Packet Errors");
        mapName.put(InUnknownProtos, "Inbound Packets with Unknown Protocol");
        mapName.put(InDiscards, "Discarded Inbound Packets");
        mapName.put(OutErrors, "Outbound Packet Errors");
        mapName.put(OutDiscards, "Discarded Outbound Packets");

        mapName.put( CSS_UDP_Total, "UDP Total");
        mapName.put( CSS_UDP_Current, "UDP Current");
        mapName.put( CSS_UDP_Hight, "UDP High");
        mapName.put( CSS_UDP_Average, "UDP Average");
        mapName.put( CSS_UDP_Active, "Active UDP");
        mapName.put( CSS_TCP_Total, "TCP Total");
        mapName.put( CSS_TCP_Current, "TCP Current");
        mapName.put( CSS_TCP_High, "TCP High");
        mapName.put( CSS_TCP_Active, "Active TCP");
        mapName.put( CSS_TCP_Average, "TCP Average");
        mapName.put( CSS_FCB_Count, "FCB Count");

        // The HC and 32-bit keys share descriptions for the same reason.
        mapDesc.put(InUnicastPkts,
        "The number of packets, delivered by this " + "sub-layer to a higher (sub-)layer, which were not addressed "
        + "to a multicast or broadcast address at this sub-layer.");

        mapDesc.put(OutUnicastPkts,
        "The total number of packets that higher-level protocols " + "requested be transmitted, and "
        + "which were not addressed to a multicast or broadcast address at this sub-layer, including "
        + "those that were discarded or not sent.");

        mapDesc.put(InOctets,
        "The total number of octets received on the "
        + "interface, including framing characters.");

        mapDesc.put(OutOctets,
        "The total number of octets transmitted out of the " + "interface, including framing characters.");

        mapDesc.put(HcInUnicastPkts,
        "The number of packets, delivered by this " + "sub-layer to a higher (sub-)layer, which were not addressed "
        + "to a multicast or broadcast address at this sub-layer.");

        mapDesc.put( HcOutUnicastPkts,
        "The total number of packets that higher-level protocols " + "requested be transmitted, and "
        + "which were not addressed to a multicast or broadcast address at this sub-layer, including "
        + "those that were discarded or not sent.");

        mapDesc.put(HcInOctets,
        "The total number of octets received on the "
        + "interface, including framing characters.");

        mapDesc.put(HcOutOctets,
        "The total number of octets transmitted out of the " + "interface, including framing characters.");

        mapDesc.put(InErrors,
        "Total number of inbound packet errors");

        mapDesc.put(InUnknownProtos,
        "Total number of inbound packets discarded because of an unknown or unsupported protocol");

        mapDesc.put(InDiscards, "The number of inbound packets which were chosen "
        + "to be discarded even though no errors had been detected to " + "prevent their being deliverable to a "
        + "higher-layer protocol.");

        mapDesc.put(OutErrors, "For packet-oriented interfaces, the number of outbound "
        + "packets that could not be transmitted because of errors.");

        mapDesc.put(OutDiscards, "The number of outbound packets which were chosen "
        + "to be discarded even though no errors had been detected to " + "prevent  their being transmitted.");

        mapDesc.put(CSS_UDP_Total,
        "Total UDP flows on interface.");

        mapDesc.put(CSS_UDP_Current,
        "Number of new UDP flows within last second on interface.");

        mapDesc.put(CSS_UDP_Hight,
        "Maximum number of UDP flows in any one second interval on interface");

        mapDesc.put(CSS_UDP_Average,
        "Five second moving average of UDP flows per second on interface");

        mapDesc.put(CSS_UDP_Active,
        "Current number of active UDP flows on interface");

        mapDesc.put(CSS_TCP_Total,
        "Total TCP flows on interface");

        mapDesc.put(CSS_TCP_Current,
        "Number of new TCP flows within last second on interface");

        mapDesc.put(CSS_TCP_High,
        "Maximum number of TCP flows in any one second interval on interface");

        mapDesc.put(CSS_TCP_Active,
        "Current number of active TCP flows on interface");

        mapDesc.put(CSS_TCP_Average,
        "Five second moving average of TCP flows per second on interface");

        mapDesc.put(CSS_FCB_Count,
        "Number of unused fastpath flow control blocks for interface");
    }

    /**
     * Returns one packed table with a row per interface; when the selection is a device module or
     * group, rows from every member device are stacked under a wider header.
     */
    public String getTrafficSummary(StatsHelperBean sbean) throws Exception {
    	// Unsupported type is rejected before any query, returning a message string instead of
    	// table data.
    	if (sbean.getExternalObjectType() == 59) 
        	return "object_type "+ sbean.getObjectType() + " is not supported";
    	
        String dispCols = Packer.createTableTitles(new String[] {"Interface", "Admin Status",
                                                "Operation Status",
                                                "Packets In", "Packets Out",
                                                "Bytes In","Bytes Out",
                                                "Errors In","Errors Out"});
        Packer pac = new Packer();
        long tstamp = 0;

        // The column count comes from the header itself and is later handed to appendEmptyFields,
        // which pads the rows of devices that have no data.
        int noCols = StringUtil.getNoSubStrings(dispCols, FIELD);

        if( !this.isDeviceModule(sbean.getObjectType()) && !this.isDeviceGroup(sbean.getObjectType()) ) {
            pac.addDataLine(dispCols);
            // A single object uses the plain nine-title header, and its rows carry no device or
            // poll-time columns.
            tstamp = this.packDeviceTrafficSummary(pac, null, sbean , noCols);
        }
        else {
            HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
            this.getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);

            // The header widens to twelve columns: DevId, Device, the nine titles, then Last
            // Polled Time, which matches the rows packDeviceTrafficSummary builds when given a
            // DevInfo.
            dispCols = "DevId" + FIELD + "Device" + FIELD + dispCols + FIELD + "Last Polled Time";
            pac.addDataLine(dispCols);

            // Keeps the padding count in step with the two device columns added to the front of
            // the header.
            noCols += 2;
            for (Iterator<String> itr=mapDev.keySet().iterator(); itr.hasNext();) {
                String devId = itr.next();
                long ts = this.packDeviceTrafficSummary(pac, mapDev.get(devId), sbean, noCols);
                // The table timestamp is the newest poll among devices; devices that return 0
                // because they had no data cannot lower it.
                if( ts > tstamp ) tstamp = ts;
            }
        }
        // tstamp stays 0 when nothing was packed with data, and getTimeStamp receives that value
        // as is.
        return pac.getData(Packer.DATATYPE.TABLE, "TrafficSummary", getTimeStamp(sbean, tstamp));
    }

    // adds the traffic rows of one device (or of the selected object when devInf is null)
    // and returns the timestamp of the latest poll, 0 if nothing was available
    private long packDeviceTrafficSummary(final Packer pac,
                                    final DevInfo devInf,
                                    final StatsHelperBean sbean,
                                    final int noCols) throws Exception {

        // A device whose pollStatus is anything but 3 gets a placeholder row and is not queried.
        if( devInf != null && devInf.pollStatus != 3 ) {
            pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols));
            return 0;
        }

        // Without a DevInfo, the type and the first object id of the bean describe the row source.
        int objType = devInf==null? sbean.getObjectType():devInf.type;
        String devId = devInf==null? sbean.getObjectIds()[0]:devInf.id;

        // Chassis objects and type 59 get a placeholder row; in the single-object case this row
        // starts with the id alone, without a name column.
        if(  isDeviceChassis(objType) || objType == 59 ) {
            pac.addDataLine((devInf==null? devId : devInf.id + FIELD + devInf.name) + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols));
            return 0;
        }

        HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
        // The returned timestamp doubles as a presence flag: 0 means no data was found.
        long tstamp1 = this.getStatsOrderByOwner(sbean, ownerStats_curr, 7,
                                             new String[] {prefix_if}, null, null, devId, objType);
        if( tstamp1 == 0 ) {
            // Only the multi-device table gets a placeholder row here; a single object with no
            // data leaves only the header.
            if( devInf != null ) pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols));
            return 0;
        }

        HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
        // The second query fills a separate map, and getRateNumber is given both maps with the
        // time between them.
        long tstamp2 = this.getStatsOrderByOwner(sbean, ownerStats_prev, 8,
                            new String[] {prefix_if}, null, null, devId, objType);
        // Timestamps are divided by 1000, so the rate period is in seconds; for example,
        // 1,000,060,000 and 1,000,000,000 give a period of 60.
        long period = (tstamp1 - tstamp2)/1000;

        for(Iterator<String> itr=ownerStats_curr.keySet().iterator(); itr.hasNext();) {
            String owner = itr.next();

            HashMap<String, String> statValue_1 = ownerStats_curr.get(owner);
            // This is null when an owner appears only in the first map; getRateNumber receives the
            // null unchanged.
            HashMap<String, String> statValue_2 = ownerStats_prev.get(owner);

            // The row layout must follow the header order. Error and discard keys are passed to
            // getRateNumber together so they fill one Errors In column and one Errors Out column,
            // and the poll time is appended only when the header has that column.
            String dat = (devInf==null?"":devId+FIELD) +
                         ((devInf==null)? owner:(devInf.name + FIELD + owner)) + FIELD +
                         this.getValueFromKey(statValue_1, AdminStatus) + FIELD +
                         this.getValueFromKey(statValue_1, OperStatus) + FIELD +

                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                (objType==63? InUnicastPkts:HcInUnicastPkts)) + FIELD +
                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                (objType==63? OutUnicastPkts:HcOutUnicastPkts)) + FIELD +

                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                (objType==63? InOctets:HcInOctets)) + FIELD +
                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                (objType==63? OutOctets:HcOutOctets)) + FIELD +

                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                new String[] {InErrors, InDiscards, InUnknownProtos}) + FIELD +
                         this.getRateNumber(sbean, period, statValue_1, statValue_2,
                                new String[] {OutErrors, OutDiscards}) +
                         (devInf==null?"":(FIELD + this.getTimeStamp(sbean, tstamp1)));

            pac.addDataLine(dat);
        }
        // Returned so the caller can keep the latest poll time across devices.
        return tstamp1;
    }


    /**
     * Builds a three-column table (Name, Value, Description) for one interface. devId and objType
     * fall back to the bean's values when passed as null or negative.
     */
    public String getTrafficDetail(StatsHelperBean sbean, String devId, int objType, String ifName) throws Exception {
        // An empty interface name returns an empty string rather than a table.
        if (ifName == null || ifName.length() < 1) return "";
        if (devId == null) devId = sbean.getObjectIds()[0];
        if (objType < 0) objType = sbean.getExternalObjectType();

        // For a group, the type is replaced by its leaf object type before the mapping below.
        if( isDeviceGroup(objType) ) objType = this.getGroupLeafObjectType(sbean, devId);
        // map the device type to its admin or regular interface type
        switch( objType ) {
            // Types 46, 60 and 61 are remapped, and the target depends on whether devId ends with
            // "Admin"; other types pass through unchanged.
            case 46:
                objType = devId.endsWith("Admin")? 72 : 66;
                break;
            case 60:
                objType = devId.endsWith("Admin")? 71 : 65;
                break;
            case 61:
                objType = devId.endsWith("Admin")? 70 : 64;
                break;
        }

        // The check runs after remapping, so the message shows the remapped type.
        if( isDeviceChassis(objType) || objType == 59 ) return "object_type "+ objType + " is not supported";

        String[] arrItems;
        // Type 63 lists twenty items: the 32-bit counters, the error keys and the flow-manager
        // keys; all other types list nine: the HC counters plus the error keys.
        if( objType == 63)
            arrItems = new String[] {InUnicastPkts, OutUnicastPkts, InOctets, OutOctets,
                                    InErrors, InUnknownProtos, InDiscards, OutErrors, OutDiscards,
                                    CSS_UDP_Total, CSS_UDP_Current, CSS_UDP_Hight, CSS_UDP_Average, CSS_UDP_Active,
                                    CSS_TCP_Total, CSS_TCP_Current, CSS_TCP_High, CSS_TCP_Active, CSS_TCP_Average, CSS_FCB_Count };
        else  arrItems = new String[] {HcInUnicastPkts, HcOutUnicastPkts, HcInOctets, HcOutOctets,
                                    InErrors, InUnknownProtos, InDiscards, OutErrors, OutDiscards };

        HashMap<String, HashMap<String, String>> ownerStats = new HashMap<String, HashMap<String, String>>();
        // The query filters on the interface name and always passes type 9, so objType only
        // decides the item list and the unsupported check above.
        long tstamp = this.getStatsOrderByOwner(sbean, ownerStats, 7, null, (ifName==null?null:new String[] {ifName}), null,
                            devId, 9);

        // statValue is null when the query returned no row for this interface; getNumber is given
        // NA as the value to use.
        HashMap<String, String> statValue = ownerStats.get(ifName);

        Packer pac = new Packer();
        pac.addDataLine(Packer.createTableTitles(new String[] {"Name", "Value", "Description"}));
        for(String item: arrItems) {
            // One row per listed item, in list order, with the label and description looked up by
            // key.
            pac.addDataLine(mapName.get(item) + FIELD + getNumber(sbean, statValue, item, NA) + FIELD + mapDesc.get(item));
        }

        // The table is stamped with the time returned by the query.
        return pac.getData(Packer.DATATYPE.TABLE, "TrafficDetail", getTimeStamp(sbean, tstamp));
    }
}
