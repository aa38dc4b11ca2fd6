/*
 * Builds the log-event query for the selected object and passes it to EventRenderer.pacEvents. It
 * limits rows to the object's sources and to the chosen pipes, adds the user's filters, checks the
 * requested columns, and uses the shared rendering path to page and pack the result.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

import java.util.HashMap;
import java.util.Iterator;

/**
 *  @class description: Returns log events
 */
public class LogRenderer extends EventRenderer {

    /**
     * How the source is restricted depends on the external object type. A device group gets an OR
     * list of exact SRCIDs, a module or chassis gets a prefix match on rmoId plus SEP, and
     * anything else gets an exact SRCID match.
     */
    public String getLogEvents(StatsHelperBean sbean, String pipe, String eventCols, String predict,
            String orderby, String filterby, String limitby) throws Exception {
        int objType = sbean.getExternalObjectType();
        String rmoId =  getRmoId(sbean);
        String andSrcId="S.SRCID";
        String srcIdPrefix = rmoId;

        if(isDeviceGroup(objType))  {    
            srcIdPrefix = null;
            //for DG, we need to construct a list of "S.SRCID='" + devId + "'" for all devices in the group
            StringBuffer sb = new StringBuffer();  // using StringBuffer, since eventually would be a long list
            HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
            getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);
            Iterator itr = mapDev.keySet().iterator();
            while(itr.hasNext()) {
                String devId = (String)itr.next();
                DevInfo di = mapDev.get(devId);
                // Chassis entries are left out of the OR list.
                if(isDeviceChassis(di.type)) {
                    continue;
                }
                if(sb.length()>0)
                    sb.append(" OR ");
                sb.append("S.SRCID='" + devId + "'");
            }
            // An empty group becomes "1=0", so the query returns no rows and does not fail on an
            // empty pair of brackets.
            andSrcId = sb.length()>0 ? "(" + sb.toString() + ")" : "1=0";
        } else  if(isDeviceModule(objType) || isDeviceChassis(objType))   { 
            rmoId += SEP;
            srcIdPrefix = rmoId;
            andSrcId +=" LIKE '" + rmoId.replace("'", "''") +"%'";
        } else {
            andSrcId +="='" + rmoId.replace("'", "''") + "'";
            int pos = rmoId.lastIndexOf(SEP);
            // For an exact match, srcIdPrefix is rmoId up to and including its last SEP, so SRCID
            // filters stay within that parent.
            if(pos >0)  srcIdPrefix = rmoId.substring(0, pos+1);
        }

        // With no pipe given, only the SYSLOG and SNMP pipe indexes are queried.
        String moreWhere = andSrcId + " AND L.PIPE IN("
            + (pipe!=null?toPipeList(pipe): InfMsgBase.Pipe.SYSLOG.index + "," + InfMsgBase.Pipe.SNMP.index)
            +")";

        moreWhere += getFilterby(sbean, filterby, srcIdPrefix);
        
        for(String col : eventCols.split(COMMA)) {
            // Column names go into the SELECT text as they are, so anything other than word
            // characters is rejected.
            if(!col.trim().matches("\\w+"))
                throw new IllegalArgumentException("Invalid column: " + col);
        }
        // SRCID is forced to be the first column because pacEvents treats column 0 as the source
        // id.
        if(!eventCols.startsWith("SRCID"))   eventCols = "SRCID," + eventCols;
        String dispCols = eventCols;
        // "SRCID,SEVERITY" becomes "SRCID,L.SEVERITY", and the SELECT below adds "S." to the first
        // column.
        eventCols= eventCols.replaceAll(COMMA, ",L.");
        // Negative port numbers are shown as empty text.
        eventCols = eventCols.replace("L.SRCPORT", "CASE WHEN L.SRCPORT<0 THEN '' ELSE L.SRCPORT END");
        eventCols = eventCols.replace("L.DSTPORT", "CASE WHEN L.DSTPORT<0 THEN '' ELSE L.DSTPORT END");

        String sql = "SELECT S." + eventCols 
                + " FROM X_LOG L,X_SRCID S WHERE L.SRCID=S.ROWID"; 
        
        return pacEvents(sbean, dispCols, predict, orderby, limitby, sql, moreWhere, "Event-Query");
    }
    
    // pipe is a comma separated list of pipe indexes
    private static String toPipeList(String pipe) {
        StringBuilder sb = new StringBuilder();
        for(String p : pipe.split(",")) {
            if(sb.length()>0) sb.append(',');
            // Each index is parsed as an integer, so a value that is not a number throws, and "1,
            // 2" is rewritten as "1,2".
            sb.append(Integer.parseInt(p.trim()));
        }
        return sb.toString();
    }

    // filtering is allowed only on the fields listed in getPatternStr() and getPatternInt()
    @Override
    protected String getPatternStr() {
        return ",SRCID,DOCREF,LOGCAT,ORGTIME,SRCIP,DSTIP,PROTOCOL,DETAIL,";
    }
    
    @Override
    protected String getPatternInt() {
        return ",SEVERITY,LOGID,SRCPORT,DSTPORT,";
    }
}
