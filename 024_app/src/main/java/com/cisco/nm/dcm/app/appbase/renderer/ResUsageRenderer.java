/*
 * Builds resource-usage tables for a module, device group or virtual context. The connections and
 * features views share getResUsagePercentage, which queries stats by source and prints one row of
 * percentage columns per device. A module also gets an extra AVAILABLE row. The detail view
 * queries one virtual context grouped by stat name and prints the current, min, max and denied
 * values. Every column key ends in "-curr", and related values are found by swapping that suffix
 * for -per, -avail, -min, -max or -deni.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsObjectBean;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

public class ResUsageRenderer extends Renderer {
    /**
     * Each key is both a column title and a stat name. Its "-curr" suffix is what gets swapped to
     * reach the related values.
     */
    private static final String CONC_CONNS = "ru-conc-connections-curr";
    private static final String MGMT_CONNS = "ru-mgmt-connections-curr";
    private static final String PROXY_CONNS = "ru-proxy-connections-curr";
    
    private static final String XLATE = "ru-xlates-curr";
    private static final String STICKY = "ru-sticky-curr"; 

    private static final String ACC_CONNS = "ru-acc-connections-curr";
    
    private static final String BANDWIDTH = "ru-bandwidth-curr";
    private static final String THROUGHPUT = "ru-throughput-curr";
    
    private static final String CONN_RATE = "ru-connection-rate-curr";
    private static final String SSL_CONNS_RATE = "ru-ssl-connections-rate-curr";
    private static final String MGMT_TRAFFIC_RATE = "ru-mgmt-traffic-rate-curr";
    private static final String MAC_MISS_RATE = "ru-mac-miss-rate-curr";
    private static final String INSPECT_CONN_RATE = "ru-inspect-conn-rate-curr";
    private static final String HTTP_COMP_RATE = "ru-http-comp-rate-curr";

    private static final String ACL_MEMORY = "ru-acl-memory-curr";
    private static final String REGEXP = "ru-regexp-curr";
    private static final String SYSLOG_BUFFER = "ru-syslog-buffer-curr";
    private static final String SYSLOG_RATE = "ru-syslog-rate-curr";

    public String getResourceUsage_Connections(StatsHelperBean sbean) throws Exception {
        // Only module and device-group objects are supported; any other type gets a message back.
        if(!isDeviceModule(sbean.getObjectType()) && !isDeviceGroup(sbean.getObjectType()) ) {
            return "object_type " + sbean.getObjectType() + " is not supported";
        }
        HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
        // When getVcDevices reports a scimitar, two more columns are added.
        boolean hasScimitar = getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);

        String items = Packer.createTableTitles(new String[] {CONC_CONNS, MGMT_CONNS, PROXY_CONNS, 
                BANDWIDTH, THROUGHPUT, CONN_RATE, SSL_CONNS_RATE,  MGMT_TRAFFIC_RATE, MAC_MISS_RATE, INSPECT_CONN_RATE});
        if(hasScimitar)
            items += FIELD + ACC_CONNS + FIELD + HTTP_COMP_RATE;
        // For a group, "Last Polled Time" must stay the last column, because getResUsagePercentage
        // leaves the final column out of the data columns and fills it from the poll time.
        if(isDeviceGroup(sbean.getObjectType())) 
            items += FIELD + "Last Polled Time";
        return getResUsagePercentage(sbean, mapDev, items, "RU-Connections");
    }
    
    public String getResourceUsage_Features(StatsHelperBean sbean) throws Exception {
        if(!isDeviceModule(sbean.getObjectType()) && !isDeviceGroup(sbean.getObjectType()) ) {
            return "object_type " + sbean.getObjectType() + " is not supported";
        }
        String items = Packer.createTableTitles(new String[] {XLATE, ACL_MEMORY, REGEXP, SYSLOG_BUFFER, SYSLOG_RATE, STICKY});
        if(isDeviceGroup(sbean.getObjectType())) 
            items += FIELD + "Last Polled Time";

        HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
        // The features view ignores whether a scimitar is present.
        getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);

        return getResUsagePercentage(sbean, mapDev, items, "RU-Features");
    }
    
    public String getResourceUsage_Detail(StatsHelperBean sbean) throws Exception {
        // Only a virtual context is supported here, and the check uses the external object type.
        if(!isDeviceVC(sbean.getExternalObjectType())) {
            return "object_type " + sbean.getObjectType() + " is not supported";
        }

        HashMap<String,HashMap<String,String>> statStats = new HashMap<String,HashMap<String,String>>();
        // The join is limited to the first object id, with single quotes doubled.
        String srcIdAss = "INNER JOIN X_SRCID X_SRCID1 ON SV.SRCID=X_SRCID1.ROWID AND X_SRCID1.SRCID='"
                + String.valueOf(sbean.getObjectIds()[0]).replace("'", "''") + "'";
        long tstamp = getStatsOrderByStat(sbean, statStats, 7, null, new String[] {prefix_ru}, srcIdAss);

        // Labels are keyed by the "-curr" name. A stat with no label is printed as "null" by the
        // string concatenation.
        HashMap<String, String> dispRows = new HashMap<String, String>();
        dispRows.put(CONC_CONNS, "Concurrent Connections (Connections)");
        dispRows.put(MGMT_CONNS, "Management Connection Rate (Connections)");
        dispRows.put(PROXY_CONNS, "Proxy Connection Rate (Connectoins)");
        
        dispRows.put(XLATE, "Translation Entries");
        dispRows.put(STICKY, "Sticky Entries");

        dispRows.put(ACC_CONNS, "Application Acceleration (Connections)");
        
        dispRows.put(BANDWIDTH, "Bandwith (Bytes/Sec)");
        dispRows.put(THROUGHPUT, "Throughput (Bytes/Sec)");
        
        dispRows.put(CONN_RATE, "Connection Rate (Connections/Sec)");
        dispRows.put(SSL_CONNS_RATE, "SSL Connection Rate (Transactions/Sec)");
        dispRows.put(MGMT_TRAFFIC_RATE, "Management Traffic Rate (Connections/Sec)");
        dispRows.put(MAC_MISS_RATE, "MAC Miss Rate (Connections/Sec)");
        dispRows.put(INSPECT_CONN_RATE, "Inspect Connection Rate (Connections/Sec)");
        dispRows.put(HTTP_COMP_RATE, "HTTP-comp Rate");
        
        dispRows.put(ACL_MEMORY, "ACL Memory (Bytes)");
        dispRows.put(REGEXP, "Regular Expression Memory (Bytes)");
        dispRows.put(SYSLOG_BUFFER, "Syslog Buffer Size (Bytes)");
        dispRows.put(SYSLOG_RATE, "Syslog Message Rate (Messages/Sec)");
        

        Packer pac = new Packer();
        pac.addDataLine(Packer.createTableTitles(new String[]{"Name", "Current", "Min", "Max", "Denied"}));
        Iterator itr = statStats.keySet().iterator();
        while(itr.hasNext()) {
            String rName = (String) itr.next();
            HashMap<String, String> statValue = statStats.get(rName);
            // The "-curr" suffix is removed to get a base name. For example "ru-xlates-curr" reads
            // its -curr, -min, -max and -deni values.
            if(rName.endsWith("-curr")) 
                rName = rName.substring(0, rName.length() - "-curr".length());

            pac.addDataLine(dispRows.get(rName + "-curr") 
                    + FIELD + getNumber(sbean, statValue, rName + "-curr", NA)
                    + FIELD + getNumber(sbean, statValue, rName + "-min", NA)
                    + FIELD + getNumber(sbean, statValue, rName + "-max", NA)
                    + FIELD + getNumber(sbean, statValue, rName + "-deni", NA));
        }
        
        return pac.getData(Packer.DATATYPE.TABLE, "RU-Detail", getTimeStamp(sbean, tstamp));
    }

    private String getResUsagePercentage(StatsHelperBean sbean, HashMap<String, DevInfo> mapDev, String items, String title) throws Exception {
        // Returns null when there are no devices.
        if(mapDev.size() <1)    return null;
        String rmoId =  getRmoId(sbean);
        // for object type 61 the module part is appended to the rmo id
        if(sbean.getObjectType() == 61)  rmoId += "/module/trinity-001";
        // For a module, its own rmoId comes first in the list, so the AVAILABLE row below can find
        // its stats.
        String devIds = (isDeviceModule(sbean.getObjectType())?rmoId + ",":"") + Converter.objectArrayToString(mapDev.keySet().toArray());

        // Quotes are doubled and then each comma becomes "','". "m,d1,d2" gives IN('m','d1','d2').
        String srcIdAss = "INNER JOIN X_SRCID X_SRCID1 ON SV.SRCID=X_SRCID1.ROWID AND X_SRCID1.SRCID IN('"
            + devIds.replace("'", "''").replaceAll(",", "','") + "')";       
        HashMap<String, HashMap<String,StatsObjectBean>> ownerStats = new HashMap<String, HashMap<String,StatsObjectBean>>();
        // The stats are read for both suffix_per and suffix_avail, joined with "|" and keyed by
        // source id.
        long tstamp =  getStatsOrderBySrcId(sbean, ownerStats, 7, null, new String[] {suffix_per + "|"+ suffix_avail}, srcIdAss);

        Packer pac = new Packer();
        // Headers drop "ru-" and "-curr", so "ru-xlates-curr" shows as "xlates".
        String dispCols ="DevId" + FIELD + "Device" + FIELD 
            + items.replaceAll("ru-", "").replaceAll("-curr", "");
        pac.addDataLine(dispCols);
        String[] arrItems= Converter.stringToStringArray(items, FIELD);
        int noCols  = arrItems.length;
        // For a group, the last title is the poll-time column and is not a stat.
        int dataCols = isDeviceGroup(sbean.getObjectType())?noCols-1:noCols;
        
        Iterator itr = mapDev.keySet().iterator();
        while(itr.hasNext()) {
            String devId = (String)itr.next();
            DevInfo di = mapDev.get(devId);
            HashMap<String, StatsObjectBean> statValue = ownerStats.get(devId);
            // A device that fails the check gets the STAT_NADEV marker after its name, plus
            // padding for the remaining columns.
            if(!isEligibleDevice(di.type, di.id)) {
                pac.addDataLine(di.id + FIELD + di.name + StatsHelperBean.STAT_NADEV
                        + appendEmptyFields(noCols-1)); 
                continue;
            }
            StringBuffer dat=new StringBuffer();
            dat.append(di.id + FIELD + di.name);    

            for(int v=0; v<dataCols; v++) {
                String item = arrItems[v];
                // Each cell is read with the item key and its "-per" sibling, then formatted by
                // getPercent.
                dat.append(FIELD+getPercent(getStringValue(statValue, item, item.replace("-curr", "-per"), NA)));
            }
            if(isDeviceGroup(sbean.getObjectType())) {
                // A group's poll time is taken from the first item's stat.
                dat.append(FIELD+getPollTime(sbean, statValue, arrItems[0], NA));
            }

            pac.addDataLine(dat.toString());
        }
        //add available row if target is a module
        if(isDeviceModule(sbean.getObjectType())) {
            StringBuffer dat=new StringBuffer();
            dat.append(" " + FIELD + "<b>AVAILABLE</b>");
            HashMap<String, StatsObjectBean> statValue = ownerStats.get(rmoId);

            for(int v=0; v<dataCols; v++) {
                String item = arrItems[v];
                // The AVAILABLE row reads the module's own "-avail" values.
                dat.append(FIELD+getPercent(getStringValue(statValue, item, item.replace("-curr", "-avail"), NA)));
            }
            if(isDeviceGroup(sbean.getObjectType())) {
                dat.append(FIELD+ " ");
            }
            pac.addDataLine(dat.toString());
        }

        return pac.getData(Packer.DATATYPE.TABLE, title, getTimeStamp(sbean, tstamp));
    }
    
    /**
     * The value is read as thousandths of a percent, so a decimal point goes three digits from the
     * right: "12345" gives "12.345" and "123" gives "0.123". NA is returned unchanged.
     */
    private String getPercent(String perc) {
        final int NUM_DEC = 3;
        if(!NA.equals(perc)) {
            int len = perc.length();
            if(len > NUM_DEC) {
                perc = perc.substring(0, len-NUM_DEC) + "." + perc.substring(len-NUM_DEC);
            } else {
                perc = "0." + StringUtil.padString(perc, '0', NUM_DEC);
            }
        }
        return perc;
    }
    
    /**
     * By default only virtual-context types are eligible. A subclass can override this to accept
     * more device types.
     */
    protected boolean isEligibleDevice(int type, String devId) {
        return isDeviceVC(type);
    }
}
