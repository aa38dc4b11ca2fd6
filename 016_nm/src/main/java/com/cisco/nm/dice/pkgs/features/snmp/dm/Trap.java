/*
 * Holds the global trap settings: the trap-source interface name, the ietf link-trap flag and a
 * NotificationTable of per-community notifications. populateSrc and populateTrapTbl fill it from
 * parsed commands. generateNewCmds emits everything for a fresh configuration. generateModifyCmds
 * compares against a backup Trap, emits only the source and ietf commands that changed, and then
 * hands the notification diff to the table.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Trap implements Serializable {
    
    /**
     * Stored as a string even when set from a VLAN number; setIfName stores blank input as null.
     */
    String _ifName;
    NotificationTable _trapTbl;
    boolean _ietf= false;
    
    public final static String KEY_TRAPSRC = "trap-source";
    public final static String KEY_VLAN = "vlan";
    public final static String KEY_VLANID = "ifname";
    public final static String KEY_TRAP = "trap";
    public final static String KEY_IETF = "ietf";
    public final static String KEY_LINK = "link";
    
    
    public Trap() {
        init();
    }
    
    public void
    init() {
        _trapTbl = new NotificationTable();
    }
    
    public void
    populateSrc(CmdValues cmd) throws Exception {
        // The value is parsed as a decimal integer, so a non-numeric ifname throws
        // NumberFormatException to the caller. The number is then stored back as its decimal
        // string.
        setVlanId(new Integer(cmd.getValue(KEY_VLANID)));
    }
    
    public void
    populateTrapTbl(CmdValues cmd) {
        // commStr is always used; notifyType and notifyoption are applied only when present.
        Notification notification = new Notification(cmd.getValue("commStr"));
        if (cmd.containsKey("notifyType")) {
            notification.setNotifyType(cmd.getValue("notifyType"));
        }
        if (cmd.containsKey("notifyoption")) {
            notification.setNotifyOption(cmd.getValue("notifyoption"));
        }
        _trapTbl.addNotification(notification);
    }
    
    public  void
    generateNewCmds(ConfigValues configMode) {
        
        CmdValues cmd = null;
        // With no source interface, no trap-source command is written.
        if (_ifName != null) {
            cmd = trapSrcCmd(cmd);
            cmd.setAction(1);
            configMode.addCmdValues(cmd);
        }
        // Passing false as the old flag means the ietf command is written only when ietf is
        // enabled.
        trapCmd(configMode,false);
        
        _trapTbl.generateNewCmds(configMode);
       
        Log.println("generate new trap");
    }
    
    public  void
    generateModifyCmds(ConfigValues configMode, Trap backup) {
         Log.println("in generateModifyCmds trap "+toString());
         if (backup != null)
         Log.println("backup trap is "+backup.toString());
         
        // Reads the backup's interface name directly, so this method expects a non-null backup.
        generateTrapSrcCmd(configMode,backup._ifName);
        if (backup != null) {
            trapCmd(configMode,backup._ietf);
        }else {
            trapCmd(configMode,false);
        }
        _trapTbl.generateModifyCmds(configMode,backup.getTrapTbl());
    }
    
    /**
     * Builds "trap link ietf" with action 1 if ietf is now on and action 2 if it is off. It adds
     * the command to configMode only when the flag differs from backupietf: for example, old false
     * and new true adds it with action 1. The command is returned either way.
     */
    public CmdValues
    trapCmd(ConfigValues configMode,boolean backupietf) {
        CmdValues cmd = new CmdValues("snmp-server");
        cmd.addValue(KEY_TRAP, KEY_TRAP);
        cmd.addValue(KEY_LINK, KEY_LINK);
        cmd.addValue(KEY_IETF, KEY_IETF);
        if (isIetf()) {
            cmd.setAction(1);
        } else {
            cmd.setAction(2);
        }
        
        if (backupietf != isIetf())
            configMode.addCmdValues(cmd);
        
        return cmd;
    }
    
    public CmdValues
    trapSrcCmd(CmdValues cmd) {
        // The parameter is ignored. A fresh command is always built and returned without an
        // action, which the callers then set.
        cmd = new CmdValues("snmp-server");
        cmd.addValue(KEY_TRAPSRC, KEY_TRAPSRC);
        cmd.addValue(KEY_VLAN, KEY_VLAN);
        cmd.addValue(KEY_VLANID, _ifName);
        return cmd;
    }
    
    public void
    generateTrapSrcCmd(ConfigValues configMode, String backup) {
        CmdValues cmd = null;
        if (backup != null) {
            Log.println("backup is "+backup);
        }
        // Handles three cases. If there is no current interface but the backup has one, it emits a
        // removal (action 2) naming the backup interface. If the current interface differs from
        // the backup's, or there is no backup, it emits an add (action 1). If the names are
        // identical, it emits nothing.
        if (_ifName == null || _ifName.trim().length() == 0) {
            if (backup != null) {
                cmd = new CmdValues("snmp-server");
                cmd.addValue(KEY_TRAPSRC, KEY_TRAPSRC);
                cmd.addValue(KEY_VLAN, KEY_VLAN);
                cmd.addValue(KEY_VLANID, backup);
                cmd.setAction(2);
                configMode.addCmdValues(cmd);
            }
        }else if ((backup != null && !_ifName.equals(backup)) || backup == null){
            cmd = trapSrcCmd(cmd);
            cmd.setAction(1);
            configMode.addCmdValues(cmd);
        }
    }
    
    /** Getter for property trapTbl.
     * @return Value of property trapTbl.
     *
     */
    public NotificationTable
    getTrapTbl() {
        return _trapTbl;
    }
    
    public void
    setTrapTbl(NotificationTable table) {
        _trapTbl = table;
    }
    
    
    public String
    toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Trap Source:\t"+_ifName+"\n");
        buf.append("is ietf :\t"+_ietf+"\n");
        buf.append(_trapTbl.toString());
        return buf.toString();
    }
    
    public String
    getIfName() {
        return _ifName;
    }
    
    public void
    setIfName(String string) {
        // Blank or null input is stored as null, which the generators treat as having no trap
        // source.
        if (string != null && string.trim().length() != 0)
            _ifName = string;
           else 
            _ifName = null;
    }
    
    public void    
    setVlanId(int vlan) {
        setIfName(new Integer(vlan).toString());
    }
    
    public void    
    setIetf(boolean b) {
        _ietf = b;
    }
    
    public boolean
    isIetf() {
        return _ietf;
    } 

}
