/*
 * Keeps the threshold state for one source id: monitor objects and the thresholds built on them,
 * both keyed by threshold name, plus the container ids it accepts samples from, email recipients,
 * trap hosts and a map of active alarm keys to alarm numbers. Configuration calls such as
 * createThreshold, addThresholdDevice, addEmailList and addTrapHost fill these. setMonitorData
 * then routes each sample from a registered container into the matching monitor object. Threshold
 * events come back through sendThreshEvent, which dispatches an AlarmMsg and may send email and an
 * SNMP trap. The alarm map is seeded at construction from the alarm history, so alarms raised
 * before a restart can still be cleared.
 */
package com.cisco.nm.dcm.cs.platform.monitor.manager;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.dispatcher.Client;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.monitor.api.EmailMgr;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.api.SnmpTrapMgr;
import com.cisco.nm.dcm.cs.platform.monitor.api.ThresholdNotifier;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MeterMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MeterObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MonitorObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.StatusMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.StatusObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.ThresholdBase;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class ThresholdGroup implements ThresholdNotifier, MonitorConstants {
    
    private String srcId = null; // the src id for this class: device, port etc.
    
    /**
     * Monitor objects keyed by threshold name (tname), not by monitor name; createMonitorObject
     * stores them under tname, and deleteThreshold removes them under the same key as the matching
     * thresholdList entry.
     */
    private HashMap<String, MonitorObject> boList = null;
    /**
     * Thresholds keyed by the same tname as boList; createThreshold replaces an existing entry
     * when the same name is added again.
     */
    private HashMap<String, ThresholdBase> thresholdList = null;
    /**
     * Latest device type reported for each container id; each sample passed to setMonitorData
     * overwrites it.
     */
    private HashMap<String, String> deviceTypeList = null; // containerid, devicetype
    /**
     * Containers whose samples this group accepts; setMonitorData drops samples from any container
     * id not listed here.
     */
    private Vector<String> containerIdList = null;
    /**
     * Maps a key of containerId + alarmId + componentName, joined with no separator, to its alarm
     * number; an entry is present while the alarm is active and is removed when it is cleared.
     */
    private HashMap<String, Integer> alarmList = null;
    
    /**
     * Recipients passed to EmailMgr; deleteRemovedEmails may swap in a new vector, so a reference
     * taken earlier from getEmailList can then point at the old one.
     */
    private Vector<String> emailList = null; // list of email id's for this tg.
    /**
     * Trap destinations, IP address to port; one port per address, and adding the same address
     * again replaces its port.
     */
    private HashMap<String, String> trapHosts = null;
    
    /**
     * Source of alarm numbers for createAlarm.
     */
    Random generator = null; 
    
    protected LoggingService log = null;
    public static int INFO = 1;
    public static int DEBUG = 2;
    public static int VERBOSE = 3;
    static Logger logger = Logger.getLogger("MonitorPool");
    
    private String name;
    private String description;
    private String groupSeverity;
    
    /**
     * Read once at construction and passed unchanged with every SNMP trap this group sends.
     */
    private long boottime = 0;

    /**
     * The group name starts equal to srcId. alarmList must exist before alarmListLoad runs,
     * because that call fills it.
     */
    public ThresholdGroup(String srcId) {
        this.srcId = srcId;
        
        this.name = srcId; // srcid is the name.
        
        boList = new HashMap<String, MonitorObject>();
        thresholdList =  new HashMap<String, ThresholdBase>();
        containerIdList = new Vector<String>();
        alarmList = new HashMap<String, Integer>();
        emailList = new Vector<String>(); 
        trapHosts = new HashMap<String, String>();
        
        generator = new Random();
        this.log = Logger.getLogger(srcId);
        debug("Created ThresholdGroup " + srcId);
        
//  We load the current alarm list from ese.
        alarmListLoad();
        
        // Created after alarmListLoad; that method touches only alarmList, so this ordering does
        // not matter to it.
        deviceTypeList = new HashMap<String, String>();
        
        boottime = PsManager.getSystemBootTime();
    }

    public String getId() {
        return srcId;
    }

    /**
     * Drops the sample if it is null or comes from an unregistered container. It then looks up the
     * monitor object under data name + threshdevtype and stores the value there. A monitor type
     * mismatch makes getMonitorObject throw a RuntimeException, which reaches the caller.
     */
    public synchronized void setMonitorData(MonitorData data, String containerId, String threshdevtype, 
                String devType) {
        if (data == null) {
            return;
        }
        if (!checkContainerId(containerId)) {
            return;
        }
        // The key is a plain concatenation: data name "cpu" with threshdevtype "_dev" gives
        // "cpu_dev". A sample reaches a monitor object only when its defaultthreshold name equals
        // that string.
        String tname = data.getName() + threshdevtype;
        // Recorded before the monitor lookup, so samples dropped below still update the device
        // type.
        deviceTypeList.put(containerId, devType);

        MonitorObject mo = getMonitorObject(data.getName(), tname, data.getType());
        if (logger.isLogEnabled(Level.Debug)) 
            logger.debug("Thresholding  mo is " + mo + " container id is " + containerId);
        if (mo == null) {
            if (logger.isLogEnabled(Level.Debug)) 
                logger.debug("Thresholding returning 1");
            return;
        }

        // Without a trigger the value is not stored at all, so nothing is evaluated for this
        // sample.
        if (mo.getTrigger() == null) {
            if (logger.isLogEnabled(Level.Debug)) 
                logger.debug("Thresholding returning 2");
            return;
        }

        // Map-typed data carries a map value and other data a scalar; each goes to the matching
        // setValue overload.
        if (data.isMapType()) {
            mo.setValue(data.getMapValue(), tname, containerId, data.getTimestamp());
        } else {
            mo.setValue(data.getValue(), tname, containerId, data.getTimestamp());
        }
        MonitorPool.logActivity("Thresholding thresholdgroup - mo is " + mo);
    }

    public void update() {
    }

    /**
     * Duplicates are skipped, so registering the same container twice has no further effect.
     */
    public void addThresholdDevice(String containerId) { 
        if (!containerIdList.contains(containerId))
            containerIdList.add(containerId);    
    }

    /**
     * Makes emailList hold exactly the addresses in addList. For example, existing [a, b] with
     * addList [b, c] becomes [a, b, c] after the adds and [b, c] after deleteRemovedEmails. A null
     * addList throws from the loop, outside the try.
     */
    public void addEmailList(Vector<String> addList) {
//  if emailList (member list) does not have emails to be added, add it.
        //  update the local emaillist with details of addlist.
        
        for (String email : addList) {
            try {
                addEmail(email);  // addEmail checks whether it is already there or not.
                // if it is already there, it wont add here.
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // before returning from here, we have to read through the local emaillist whether they are 
        // also there in the new local email list.
        deleteRemovedEmails(addList);
    }

    /**
     * Uses equals, so addresses that differ only in case are both kept.
     */
    public void addEmail(String email) { 
        if (!emailList.contains(email)) 
            emailList.add(email);
    }
    
    // for the deleted emails, compare the addlist with the existing emailList. Delete it if it is not there.
    public void deleteRemovedEmails(Vector<String> addList) {
        // Removing from a copy while iterating the original avoids changing the vector being
        // iterated.
        Vector<String> newList = new Vector<String>(emailList);
        for (String email : emailList) {
            if (!addList.contains(email)) {
                newList.remove(email);
            }
        }
        // The field is replaced only when something was removed; otherwise the existing vector
        // object is kept.
        if ( newList.size() != emailList.size()) {
            emailList = newList;
        }
    }
    
    public void addTrapHost(String ipAddr, String port) { trapHosts.put(ipAddr, port); }
    /**
     * Removes by address alone; the port argument is not consulted.
     */
    public void deleteTrapHost(String ipAddr, String port) { trapHosts.remove(ipAddr); }
    
    /**
     * Creates the monitor object under tname only if none exists yet. The status string map is
     * registered through a static call keyed by monitor name, not tname. Exceptions are printed
     * and swallowed, so createThreshold checks boList afterwards to detect a failure.
     */
    private void createMonitor(String name, String tname, MonitorType type, String statusString) {
        try {
            MonitorObject monitor = getMonitorObject(name, tname, type);
            if (monitor == null) 
                createMonitorObject(name, tname, type);
    
            //  register the status string map for this monitor, if one is given.
            if (!StringUtil.isEmptyString(statusString))
                StatusObject.setStatusStringMap(name, statusString);
        } catch (Exception ex) {
            ex.printStackTrace();
        } 
    }

    /**
     * Stops at the first invalid entry; thresholds created before it stay in place.
     */
    private void createThresholds(List<HashMap> addList) 
        throws MonitorException.InvalidConfig {
        for (HashMap map : addList) {
            createThreshold(map);
        }
    }

    /**
     * The map's "defaultthreshold" value is the threshold name. Column 1 of that default
     * threshold's row names the monitor. The monitor table row then supplies the monitor name
     * (column 0), type (column 1) and status string (column 4). If the monitor table has no row,
     * no threshold is created.
     */
    public synchronized void createThreshold(HashMap map) 
        throws MonitorException.InvalidConfig {

        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Thresholding adding threshold to tg " + this.name + 
                         " \n" + map);
        }
        MonitorObject obj;
        String tname = (String)map.get("defaultthreshold");
        String monitor = null;
        Vector df = MonitorPool.defaultThresholds.getRow(tname).getRowData();
        if (df != null)
            monitor = (String)df.get(1);

        if (MonitorPool.monitorTable.getRow(monitor) != null) {
            Vector row = MonitorPool.monitorTable.getRow(monitor).getRowData();
            if (row == null)
                throw new MonitorException.InvalidConfig("Failed to create threshold " + tname + ": can't find monitor " + monitor);

            createMonitor((String)row.get(0), tname, MonitorType.getMonitorType((String) row.get(1)),
                                          (String)row.get(4));

            // Looked up again because createMonitor reports no failure; a missing object here
            // means creation failed.
            obj = boList.get(tname);
            if (obj == null) {
                MonitorPool.logActivity("Thresholding Failed to create threshold " + this.name + ": can't find monitor " + monitor);
                throw new MonitorException.InvalidConfig("Failed to create threshold " + tname + ": can't find monitor " + monitor);
            }
            if (!obj.getType().equals(MonitorType.getMonitorType((String) row.get(1)))) {
                throw new MonitorException.InvalidConfig("Failed to create threshold " + tname + ": monitor " + monitor
                                                         + " is of type " + obj.getType());
            }

            // This group is passed to the factory along with the monitor object and the config
            // map; the result replaces any threshold already stored under tname.
            thresholdList.put(tname, ThresholdFactory.createThreshold(this, obj, tname, map));
        }
        // Logged even when the monitor row was missing and nothing was added.
        MonitorPool.logActivity("Thresholding added threshold " + tname + " to group " + this.toString());
    }

    /**
     * Removes both the threshold and its monitor object under the defaultthreshold name; an
     * unknown name leaves both maps unchanged.
     */
    public synchronized void deleteThreshold(HashMap map) throws MonitorException.InvalidConfig {
        String name = (String)map.get("defaultthreshold");
        ThresholdBase thresh = thresholdList.remove(name);
        boList.remove(name);
    }

    private void deleteThreshold(List<HashMap> delList) 
        throws MonitorException.InvalidConfig {
        for (HashMap map : delList) {
            deleteThreshold(map);
        }
    }

    /**
     * Update maps are keyed by "id", the row id that getConfig stores, not by "defaultthreshold".
     * Maps before a failing one have already been applied.
     */
    private void updateThresholds(List<HashMap> updateList) 
        throws MonitorException.InvalidConfig {
        for (HashMap map : updateList) {
            String name = (String)map.get("id");
            ThresholdBase thresh = thresholdList.get(name);
            
            if (thresh == null) 
                throw new MonitorException.InvalidConfig("Failed to find threshold to update " + name);
            thresh.update(map);
        }
    }

    /**
     * Builds one map per entry of the given table: "id" holds the row id, then each column is
     * added by name. A column named "id" overwrites the row id because it is put afterwards.
     * Returns an empty list when no entry matches.
     */
    private List getConfig(ConfigTableEntry[] entries, String table) 
    {
        List list = new LinkedList<HashMap>();
       
        for (ConfigTableEntry ent : entries) {
            if (! ent.getTableName().equals(table)) {
            continue;
            }
        
//  we are traversing the entire list for each table; not efficient.
            HashMap map = new HashMap();
            
            map.put("id", ent.getRowId());
            for (ConfigNameValue nv : ent.getColumns()) {
                map.put(nv.getName(), nv.getValue());
            }
            list.add(map);
        }
        return list;
    }

    /**
     * Queries the alarm history through a management command and records each row's alarm number.
     * Any failure, including a non-numeric number, is printed and stops loading the remaining
     * rows; rows read before that stay in alarmList.
     */
    public void alarmListLoad()
    {
        try {
            MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand("/dcm/sw/ese", "show alarm history",
                                                    null, null, new SecInfo(SystemUser.getLoginName()));
        
            DataSet ds = resp.getAttrSet();
            ds.keySet().iterator();
            DataTable dt = ds.getTableObject("data");    
            if ((dt != null) && (dt.size() > 0)) {
                Vector rowData;
                for (int i = 0; i < dt.size(); i++) {
                    rowData = dt.getRow(i).getRowData();
                    MonitorPool.logActivity("Thresholding st is " + rowData);
                    // Columns 0, 1 and 3 are concatenated in the same order as sendThreshEvent's
                    // key (containerId, alarmId, componentName), matching the slots alarmListClear
                    // passes them into.
                    String alarm = (String)rowData.get(0) + (String)rowData.get(1) + (String)rowData.get(3);
                    // A non-numeric value throws NumberFormatException, which the outer catch
                    // handles, ending the load.
                    Integer alarmNum = new Integer(((String)rowData.get(2)).trim());
                    alarmList.put(alarm, alarmNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Re-reads the alarm history and dispatches a CLEARED message for each row, with severity
     * taken from column 5. alarmList is left unchanged, so its entries stay until sendThreshEvent
     * clears them.
     */
    public void alarmListClear() {
        try {
            MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand("/dcm/sw/ese", "show alarm history",
                                                    null, null, new SecInfo(SystemUser.getLoginName()));
        
            DataSet ds = resp.getAttrSet();
            ds.keySet().iterator();
            DataTable dt = ds.getTableObject("data");    
            if ((dt != null) && (dt.size() > 0)) {
                for (int i = 0; i < dt.size(); i++) {
                    Vector rowData = dt.getRow(i).getRowData();
                    MonitorPool.logActivity("Thresholding st is " + rowData);
                    Integer alarmNum = new Integer(((String)rowData.get(2)).trim());
                    String host = "main";
                    long timestamp = System.currentTimeMillis();
                    // Column 1 fills both the alarm id slot and the display name slot, and the
                    // threshold value is sent as "0".
                    AlarmMsg alarm = new AlarmMsg(host, timestamp, 0, host, (String)rowData.get(0), (String)rowData.get(1),
                          new Integer(((String)rowData.get(2)).trim()), 
                               AlarmMsg.AlarmSeverity.getAlarmSeverity(new Integer(((String)rowData.get(5)).trim())), 
                               AlarmMsg.AlarmState.CLEARED, name, (String)rowData.get(3), (String)rowData.get(1), "0",
                               "should be cleared");
                    MonitorPool.logActivity("clearing alarm Thresholding  Alarm details  device name is " + (String)rowData.get(0) +
                                            " alarmnumber is " + alarmNum);
                    if (alarmNum != null) {
                        Client.getInstance().dispatch(alarm);
                    }
                }    
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
    
    /**
     * Acts only for thresholds held by this group. Creates reuse or allocate an alarm number;
     * clears act only on a known alarm. The alarm is dispatched, and on a first raise or a real
     * clear a trap is sent, with email on every such create and on clears only when the threshold
     * is a notification. Exceptions are printed, so callers never see them.
     */
    @Override
    public void sendThreshEvent(short code, Level level, String msg, String alarmId, String containerId, 
            long timestamp, String statname, String thresholdname, int threshval, long value, 
            boolean isCreate, String componentName, String displayname, String status, int high, int low) {
            
        try {
            if ((getThresholdList() != null) && (getThresholdList().containsKey(thresholdname))) {
                                  
                String targetId = srcId;
                MonitorPool.logActivity("Threshold event (" + code + ") for " + targetId + ": " + msg);
                boolean isNotif = false;
                boolean firsttime = false;
                ThresholdBase t = getThresholdList().get(thresholdname);
                if (t != null) {                
                    if (logger.isLogEnabled(Level.Debug)) 
                        logger.debug("Thresholding  threshname is " + thresholdname + "isNotif is " + t.isNotification() + " isrising " + t.isRisingEvent());
                    isNotif = t.isNotification();                      
    
                    String host = "main";
                    // The host comes from the container path: "device/sw1/port/3" gives "sw1",
                    // "device/sw1/module/m2/x" gives "m2", and any other shape keeps "main".
                    String str[] = Utils.splitStr(containerId, '/');      
                    if ((str.length >= 2) && ("device".equals(str[0]))) {
                        host = str[1];
                        if ((str.length >= 4) && ("module".equals(str[2]))) {
                            host = str[3];
                        }    
                    }
                    Integer alarmNum = null;
                    AlarmMsg alarm = null;
                    String aStr = null;
                    // Appended with no separator: "High CPU" in group "tg1" becomes "High CPUtg1".
                    msg = msg + name; // we are appending the threshold group name to the msg.
                    // For example, code 1001 gives severity 3, which is then turned into an
                    // AlarmSeverity and its text.
                    int sev = Short.valueOf(code).intValue() - 998;  //998 is offset added. minus remove it.
                    String severity = AlarmMsg.AlarmSeverity.getAlarmSeverity(sev).toString();
                    String deviceName = null;
                    if (NamingServices.getInstance() != null)
                        deviceName = NamingServices.getInstance().getDisplayName(containerId);
                    String sval = Long.toString(value);
                    String tval = Integer.toString(threshval);
                    // A failed local host lookup throws before the inner try; the outer catch
                    // prints it and no alarm is sent.
                    String machineName = InetAddress.getLocalHost().getHostName();
                    String machineIp = InetAddress.getLocalHost().getHostAddress();
                    // For status monitors the status text replaces both the measured value and the
                    // threshold value in the alarm, email and trap.
                    if (status != null) {
                        sval = status;
                        tval = status;
                    }
                    try {
                        if (isCreate) {                             
                            // A repeated create for an active key reuses its number and leaves
                            // firsttime false. The alarm is dispatched again, but no email or trap
                            // is sent.
                            alarmNum = getAlarm(containerId + alarmId + componentName);
                            if (alarmNum == null) {
                                alarmNum = createAlarm(containerId + alarmId + componentName);
                                firsttime = true; // if no alarm has been created before, then trap is raised.
                            }
                            MonitorPool.logActivity("creating alarm " + statname + " id " + containerId);
                            alarm = new AlarmMsg(host, timestamp, 0, host, containerId, alarmId, alarmNum.intValue(),
                                                      AlarmMsg.AlarmSeverity.getAlarmSeverity(sev),
                                                  AlarmMsg.AlarmState.CREATED, name, componentName, displayname, tval, msg);
                            aStr = "Active";
                        } else {
                            // A clear for a key not in alarmList leaves alarmNum null, so nothing
                            // is dispatched; only the log line below records it.
                            alarmNum = getAlarm(containerId + alarmId + componentName);
                            if (alarmNum != null) {
                                MonitorPool.logActivity("clearing alarm " + statname + " id " + containerId);
                                alarm = new AlarmMsg(host, timestamp, 0, host, containerId, alarmId, alarmNum.intValue(),
                                                          AlarmMsg.AlarmSeverity.getAlarmSeverity(sev), 
                                                          AlarmMsg.AlarmState.CLEARED, name, componentName, displayname, tval, msg);
                                firsttime = true; // clearing a known alarm raises the clear trap.
                            }
                            aStr = "Cleared";
                        }
                        MonitorPool.logActivity("Thresholding  Alarm details \n" + 
                                " severity is " + severity + " sev is " + sev + " device name is " + deviceName + 
                                " alarmnumber is " + alarmNum + "  " + aStr + " statname " + statname + 
                                " thresholdname is " + thresholdname );
                        if (alarmNum != null) {
                            Client.getInstance().dispatch(alarm);
                            MonitorPool.logActivity("Thresholding  emailist is " + emailList );
                            // The email goes out on a first create, or on a clear only when the
                            // threshold is a notification; the trap goes out on both.
                            if (firsttime) { // email on creation, or on clearing when notification is on; trap always.
                                if ((isCreate) || (!isCreate && isNotif)) {
                                    String emsg = "";
                                    if (machineName != null && machineName.length() > 0) {
                                            emsg += "ANM Server Host Name\t: " + machineName; 
                                    }
                                    if (machineIp != null && machineIp.length() > 0) {
                                            emsg += "\nANM Server IP Address\t: " + machineIp + "\n"; 
                                    }
                                    emsg += "Device ID\t\t\t: " + deviceName;
                                    if (componentName != null && componentName.length() > 0) {
                                            emsg += "\nComponent Name\t\t: " + componentName; 
                                    }
                                    emsg += "\nSeverity\t\t\t: " + severity.toLowerCase();
                                    emsg += "\nTime \t\t\t\t: " + MonitorPool.easyDateFormat(timestamp, "dd-MMM-yyyy hh:mm:ss zzz");
                                    emsg += "\nAlarm Name\t\t\t: " + displayname;
                                    emsg += "\nAlarm Value\t\t\t: " + sval; 
                                    emsg += "\nThreshold Assert Value\t: " + tval;
                                    emsg += "\nThreshold Group Name\t: " + name; 
                                    emsg += "\nAlarm State\t\t\t: " + aStr + "\n";
                                    String header = displayname + " Alarm of severity " + severity.toLowerCase();
                                    new EmailMgr().sendMessage(emsg, header, containerId, System.currentTimeMillis(), 
                                                                 emailList);
                                }
                                MonitorPool pool = MonitorPool.getInstance();
                                // The current sent count is passed in, and the value SnmpTrapMgr
                                // returns is stored as the new count.
                                if (alarmNum != null)
                                    pool.updateTrapSentCount(new SnmpTrapMgr().sendMessage(msg,
                                       containerId, statname, severity, System.currentTimeMillis(), boottime, null, trapHosts,
                                       pool.getTrapSentCount(), componentName, name, sval, 1, machineIp));
                            }
                            // Removing the key after dispatch means the next create for this alarm
                            // gets a fresh number and counts as a first raise again.
                            if (!isCreate) {
                                removeAlarm(containerId + alarmId + componentName);
                            }
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                        // This exception is caught by the outer catch below and only printed.
                        throw new MonitorException("" + e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } 
 
    /**
     * Read-only lookup; null means no active alarm for the key.
     */
    private Integer getAlarm(String alarm) {
        Integer alarmNum = alarmList.get(alarm);
        return alarmNum;
    }

    /**
     * Returns the existing number for the key, or stores and returns a new random value in the
     * range 0 to Integer.MAX_VALUE - 1.
     */
    private Integer createAlarm(String alarm) {
        Integer alarmNum = alarmList.get(alarm);
        if (alarmNum == null) {
            int num = generator.nextInt(Integer.MAX_VALUE);
            while (num < 0) 
                num = generator.nextInt(Integer.MAX_VALUE);
            alarmNum = new Integer(num);
            alarmList.put(alarm, alarmNum);
        }
        return alarmNum;
    }
    
    /**
     * The presence check keeps the log line limited to keys that were actually removed.
     */
    private void removeAlarm(String alarm) {
        if (alarmList.containsKey(alarm)) {
            alarmList.remove(alarm);
            MonitorPool.logActivity("alarm is removed from list " + alarm);
        }
    }

    /**
     * Returns "tname@high@low". Each watermark comes from the map when present and non-empty,
     * otherwise from the default threshold's column 2 (high) or 3 (low), otherwise 0. For example,
     * tname "t1" with high "80", an empty low and a default low "20" gives "t1@80@20".
     */
    public String convertTName(HashMap map, String tname) {
        int highWatermark = 0;
        int lowWatermark = 0;
        
        Vector df = MonitorPool.defaultThresholds.getRow(tname).getRowData();
        if (df != null) 
            logger.debug("defaultthreshold details " + df);
        
        // a missing or empty watermark falls back to the default threshold's value.
        if ((map.get("high-watermark") != null) && ((String)map.get("high-watermark")).length() != 0) {
            // A non-numeric map value gives 0 through parseInt, not the default.
            highWatermark = parseInt(map, "high-watermark");
        } else if ((df != null) && (df.get(2) != null) && (((String)df.get(2)).length() > 0)) {
            highWatermark = new Integer((String)df.get(2)).intValue();
        }
        
        if ((map.get("low-watermark") == null) || 
           ((map.get("low-watermark") != null) && ((String)map.get("low-watermark")).length() == 0)) {
            if ((df != null) && (df.get(3) != null) && (((String)df.get(3)).length() > 0))
                lowWatermark = new Integer((String)df.get(3)).intValue();
        }
        
        // Checked after the default branch, so a non-empty map value overrides any low watermark
        // set there.
        if ((map.get("low-watermark") != null) && ((String)map.get("low-watermark")).length() != 0) {
            lowWatermark = parseInt(map, "low-watermark");
        }
              
        return (tname + "@" + highWatermark + "@" + lowWatermark);
    }
    
    /**
     * Linear search of the vector using equals.
     */
    public boolean checkContainerId(String cid) {
        if (containerIdList.contains(cid))
            return true;
        return false;
    }


    /**
     * Only the monitor object is removed; a threshold stored under the same name stays in
     * thresholdList.
     */
    public synchronized void removeMonitorObject(String name) {
        boList.remove(name);
    }

    /**
     * Returns the object stored under tname, or null when there is none. An object of a different
     * type throws a RuntimeException rather than being returned.
     */
    private MonitorObject getMonitorObject(String name, String tname, MonitorType type) {
        MonitorObject bo = null;
        
        if ((bo = boList.get(tname)) != null) {
            if (!bo.getType().equals(type)) {
                throw new RuntimeException("The found monitor is of type " 
                                    + bo.getType() + ", expecting type " + type);
            }

            return bo;
        }    
        return null;
    }

    /**
     * Same lookup without the type check.
     */
    private MonitorObject getMonitorObject(String tname) {
        MonitorObject bo = null;
        if ((bo = boList.get(tname)) != null) {
            return bo;
        }    
        return null;
    }

    /**
     * Builds the concrete monitor object for each supported type and stores it under tname,
     * replacing any earlier entry. An unsupported type throws before anything is stored.
     */
    private MonitorObject createMonitorObject(String name, String tname, MonitorType type) {
        MonitorObject bo = null;
    
        switch (type) {
            case Counter:
                    bo =  new CounterObject(name, tname);
                    break;

            case Meter:
                    bo =  new MeterObject(name, tname);
                    break;

            case Status:
                    bo =  new StatusObject(name, tname);
                    break;

            case CounterMap:
                    bo =  new CounterMapObject(name, tname);
                    break;

            case MeterMap:
                    bo =  new MeterMapObject(name, tname);
                    break;

            case StatusMap:
                    bo =  new StatusMapObject(name, tname);
                    break;

            default:
                throw new RuntimeException("Unsupported monitor object type: " + type);
        }
        boList.put(tname, bo);
        return bo;
    }

    /**
     * With no logger, reports true, matching the stdout fallback in verbose that prints every
     * message.
     */
    public boolean isVerboseEnabled() {
        if (log != null)
            return log.isLogEnabled(Level.Verbose);

        return true; //always print out
    }

    public void verbose(String msg) {
        if (log != null)
            log.verbose(msg);
        else
            System.out.println("<<<BA>>>: "+msg);
    }

    public boolean isDebugEnabled() {
        if (log != null)
            return log.isLogEnabled(Level.Debug);

        return true; //always print out
    }

    /**
     * Without a logger, messages go to standard output with a fixed prefix; info does the same.
     */
    public void debug(String msg) {
        if (log != null)
            log.debug(msg);
        else
            System.out.println("BillingAgent: "+msg);
    }

    public void info(String msg) {
        if (log != null)
            log.info(msg);
        else
            System.out.println("BillingAgent: "+msg);
    }
    
    /**
     * Lists thresholds, monitor objects, containers and emails; trap hosts and alarms are not
     * included.
     */
    @Override
    public String toString() {
    // print the boList too.
        String nameList = "";
        try {
            for (String name : thresholdList.keySet()) 
                nameList += name + " ";
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String boNames = "";
        try {
            for (String name : boList.keySet()) 
                boNames += name + " ";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        StringBuffer buf = new StringBuffer();
        buf.append("\n");
        buf.append("srcId " + srcId);
        buf.append("\nboList name " + boNames);
        buf.append("\nthresholdnames " + nameList);
        buf.append("\ncontainerIdList " + containerIdList);
        buf.append("\nemailList " + emailList);
        buf.append("\n");
        
        return buf.toString();
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupSeverity() {
        return groupSeverity;
    }

    public void setGroupSeverity(String groupSeverity) {
        this.groupSeverity = groupSeverity;
    }

    public Vector<String> getEmailList() {
        return emailList;
    }

    /**
     * Keeps the caller's vector itself, so later addEmail calls change that same vector.
     */
    public void setEmailList(Vector<String> emailList) {
        this.emailList = emailList;
    }

    public Vector<String> getContainerIdList() {
        return containerIdList;
    }

    /**
     * Keeps the caller's vector itself; addThresholdDevice and checkContainerId then use it
     * directly.
     */
    public void setContainerIdList(Vector<String> containerIdList) {
        this.containerIdList = containerIdList;
    }

    public HashMap<String, ThresholdBase> getThresholdList() {
        return thresholdList;
    }

    public void setThresholdList(HashMap<String, ThresholdBase> thresholdList) {
        this.thresholdList = thresholdList;
    }
    
    /**
     * Returns 0 when the key is missing or its value is not a number, so "0" and bad input look
     * the same. For example, "80" gives 80, while "8O" prints a stack trace and gives 0. A
     * non-String value throws ClassCastException.
     */
    public int parseInt(HashMap map, String key) {
        if (map.get(key) != null) {
            String str = (String) map.get(key);
            try {
                int n = Integer.parseInt(str);
                return n;
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }
}
