/*
 * Provides a dialog for editing the syslog settings held by a SyslogModel: logging source,
 * facility, history size and level, and the console, monitor, buffered and trap destinations. The
 * constructor builds the widgets, then takes cloneModel copies of the log history and the buffered
 * and trap destinations, then fills the fields when logging is on. Console and monitor settings
 * are written straight onto the destination table's own objects at save. The buffered, trap and
 * history copies are edited and then put back into the table and the Syslog at the end of save.
 * The serverIPs vector is the working list behind the hosts table; Add and Delete change it and
 * then rebuild the table from it.
 */
package com.cisco.nm.dice.pkgs.features.syslog.ui;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.syslog.dm.FacilityField;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDestination;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDestinationTbl;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDstType;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LoggingHist;
import com.cisco.nm.dice.pkgs.features.syslog.dm.SeverityField;
import com.cisco.nm.dice.pkgs.features.syslog.dm.Syslog;
import com.cisco.nm.dice.pkgs.features.syslog.dm.SyslogModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class SyslogEditDlg extends DialogBD {
    
    SyslogModel syslogModel;
    Syslog syslog;
    LogDestinationTbl logDestinationTbl;
    /**
     * bufferLog and hostLog hold the cloned buffered and trap destinations, and save edits these
     * copies; logDestination is reused by save for the console and monitor entries in turn.
     */
    LogDestination logDestination, bufferLog, hostLog;
    LoggingHist loggingHist;
    InterfaceModel ifModel;
    GroupBD botGrp, topGrp, trapGrp;
    
    VariantBD enableSyslog;
    FacilityField facility;
    LogSrcIfSelector loggingSrc;
    BooleanFieldBD inclTimeStamp;
    IntegerFieldBD logSize;
    SeverityField logLevel;
    BooleanFieldBD consoleLogging, monitorLogging, bufferLogging;
    IntegerFieldBD bufferSize;
    VariantBD trapLogging;
    TableBD loggingHosts;
    StringColumnBD hostCol;
    
    SeverityField consoleLevel, monitorLevel, bufferLevel, trapLevel;
    
    /**
     * Holds the trap host addresses being edited; it is seeded by cloneObj and handed to hostLog
     * at save.
     */
    Vector serverIPs;
    ButtonBD add, delete;
    
    
    /** Creates new SyslogEditDlg */
    public SyslogEditDlg(SyslogModel syslogModel){
        
        this.syslogModel = syslogModel;
        ifModel = syslogModel.getIfModel();
        syslog = syslogModel.getSyslog();
        logDestinationTbl = syslog.getLogDestinationTbl();
        _title = "Edit Syslog";
        serverIPs = new Vector();
        // construct must run first because populate writes into the fields it creates.
        construct();
        setSize(400, 650);
        // cloneObj must come before populate, which reads bufferLog, hostLog and serverIPs; when
        // logging is off, the fields keep their defaults.
        cloneObj();
        if(syslog.isLogging())
            populate();
    }
    
    
    
    public void construct(){
        
        // Construct Top Group
        facility = new FacilityField();
        facility.setAlias("Facility");
        facility.setWidth("Unix-to-Unix Copy");
        
        loggingSrc = new LogSrcIfSelector(ifModel);
        loggingSrc.setAlias("Logging Source Interface");
        
        inclTimeStamp = new BooleanFieldBD();
        inclTimeStamp.setAlias("Include TimeStamp");
        
        logSize = new IntegerFieldBD();
        logSize.setAlias("Log Size");
        logSize.setWidth("500");
        
        logLevel = new SeverityField();
        logLevel.setAlias("Logging Level (0-500)");
        logLevel.setWidth("Notifications");
        
        topGrp = new GroupBD();
        topGrp.add(loggingSrc);
        
        topGrp.add(logLevel);
        topGrp.add(logSize);
        topGrp.add(facility);
        topGrp.add(inclTimeStamp);
        
        // Construct Log Destination group
        constructLogDstGrp();
        
        // Construct Main Group
        GroupBD grp = new GroupBD();
        
        // The weighty split of 0.1 for the top group and 0.9 for the bottom group gives most of
        // the spare height to the destination group.
        grp.add(topGrp, new LayoutConstraints().setGridx(0).setGridy(0).
                setWeighty(0.1).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).
                setInsets(0,0,0,0).setFill(FillType.BOTH));
        grp.add(botGrp, new LayoutConstraints().setGridx(0).setGridy(1).
                setWeighty(0.9).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).
                setInsets(0,0,0,0).setFill(FillType.BOTH));
        
        // Construct EnableSyslog Group
        enableSyslog = new VariantBD(){
            // Syncs the enabled state of both groups with the checkbox when the dialog is shown.
            public void g$onDisplay() throws Exception{
                set(getVal());
            }
            
            // Local helper that enables or disables the top and bottom groups together.
            public void set(boolean val){
                topGrp.setEnabled(val);
                botGrp.setEnabled(val);
            }
            
            // Every toggle first unticks the timestamp and destination checkboxes. When syslog is
            // switched back on, populate then restores them from the model and the clones. For
            // example, untick then retick Syslog: the checkboxes drop to false, then reload from
            // Syslog, bufferLog and hostLog. The table is cleared first because populateTbl only
            // appends.
            public void g$onChange(){
                inclTimeStamp.setVal(false);
                consoleLogging.setVal(false);
                monitorLogging.setVal(false);
                bufferLogging.setVal(false);
                trapLogging.setVal(false);
                set(getVal());
                if(getVal()){
                    loggingHosts.clearRows();
                    SyslogEditDlg.this.populate();
                }
            }
        };
        // A boolean variant that owns grp as its group, while set() drives the enabling.
        enableSyslog._type = VariantType.BOOLEAN;
        enableSyslog.setAlias("Syslog");
        enableSyslog._groups = new GroupBD[]{grp};
        add(enableSyslog);
        
        // Construct Buttons
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
                                  new StdButtonBD(ButtonType.HELP, "")};
    }
    
    public void constructLogDstGrp(){
        
        // Each destination checkbox enables its level field on change and on display, so the level
        // is editable only while that destination is ticked.
        consoleLogging = new BooleanFieldBD() {
            public void g$onChange(){
                consoleLevel.setEnabled(getVal());
            }
            
            public void g$onDisplay(){
                consoleLevel.setEnabled(getVal());
                
            }
        };
        consoleLogging.setAlias("Console Logging");
        consoleLevel = new SeverityField();
        consoleLevel.setAlias("Console Level");
        consoleLevel.setWidth("Notifications");
        
        monitorLogging = new BooleanFieldBD() {
            public void g$onChange(){
                monitorLevel.setEnabled(getVal());
            }
            public void g$onDisplay(){
                monitorLevel.setEnabled(getVal());
            }
        };
        monitorLogging.setAlias("Monitor Logging");
        monitorLevel = new SeverityField();
        monitorLevel.setAlias("Monitor Level");
        monitorLevel.setWidth("Notifications");
        
        bufferLogging = new BooleanFieldBD() {
            public void g$onChange(){
                bufferLevel.setEnabled(getVal());
            }
            public void g$onDisplay(){
                bufferLevel.setEnabled(getVal());
            }
        };
        bufferLogging.setAlias("Buffered Logging");
        
        bufferLevel = new SeverityField();
        bufferLevel.setAlias("Buffer Level");
        bufferLevel.setWidth("Notifications");
        
        bufferSize = new IntegerFieldBD();
        bufferSize.setAlias("Buffer Size");
        bufferSize.setWidth("2147483647");
        
        trapLevel = new SeverityField();
        trapLevel.setAlias("Trap Level");
        trapLevel.setWidth("Notifications");
        
        
        hostCol = new StringColumnBD();
        hostCol.setLabel("Logging Hosts");
        // Selecting a row enables Delete; g$onDisplay keeps Delete disabled until then.
        loggingHosts = new TableBD(){
            public void g$onSelect(){
                delete.setEnabled(true);
            }
        };
        loggingHosts.add(hostCol);
        
        trapGrp = new GroupBD();
        trapGrp.add(trapLevel, new LayoutConstraints().setGridx(0).setGridy(0).
                    setWeighty(0.1).setWeightx(0).setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.BOTH));
        // The hosts table spans two grid columns and takes most of the trap group's height.
        trapGrp.add(loggingHosts, new LayoutConstraints().setGridx(0).setGridy(1).
                    setWeighty(0.8).setWeightx(1).setGridwidth(2).
                    setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        // The Add and Delete button row sits below the table inside trapGrp, so toggling trap
        // logging enables or disables the buttons too.
        trapGrp.add(constructButtons());
        
        // Toggles the whole trap group (level, hosts table and buttons) to match the checkbox.
        trapLogging = new VariantBD() {
            public void g$onChange(){
                trapGrp.setEnabled(getVal());
            }
            
            public void g$onDisplay(){
                trapGrp.setEnabled(getVal());
            }
        };
        trapLogging.setAlias("Trap Logging");
        trapLogging._type = VariantType.BOOLEAN;
        trapLogging._groups = new GroupBD[]{trapGrp};
        
        GroupBD consoleGrp = new GroupBD();
        consoleGrp._layoutMode = Orientation.HORIZONTAL;
        consoleGrp.add(consoleLogging);
        consoleGrp.add(consoleLevel);
        
        GroupBD monitorGrp = new GroupBD();
        monitorGrp._layoutMode = Orientation.HORIZONTAL;
        monitorGrp.add(monitorLogging);
        monitorGrp.add(monitorLevel);
        
        // The buffered row puts the checkbox on the left, with the level and size fields stacked
        // on the right.
        GroupBD bufferGrp = new GroupBD();
        bufferGrp._layoutMode = Orientation.HORIZONTAL;
        
        GroupBD leftGrp = new GroupBD();
        leftGrp.add(bufferLogging);
        
        GroupBD rightGrp = new GroupBD();
        rightGrp.add(bufferLevel);
        rightGrp.add(bufferSize);
        
        bufferGrp.add(leftGrp);
        bufferGrp.add(rightGrp);
        
        GroupBD grp = new GroupBD();
        grp.add(consoleGrp);
        grp.add(monitorGrp);
        grp.add(bufferGrp);
        
        botGrp = new GroupBD();
        botGrp.setLabel("Log Destination");
        
        botGrp.add(grp, new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.1).
                   setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        botGrp.add(trapLogging, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.9).
                   setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        
    }
    
    ButtonGroupBD constructButtons(){
        
        // Collects one address from LogServerIPAddDlg, reading its close action after open
        // returns.
        add = new ButtonBD(){
            public void m$action() throws Exception {
                LogServerIPAddDlg addDlg;
                addDlg = new LogServerIPAddDlg();
                addDlg.open();
                int closeAction = addDlg.getAction();
                // A close action of 1 leaves the list unchanged.
                if(closeAction == 1){
                    return;
                }
                // An address already in serverIPs is ignored, so this button never adds a
                // duplicate.
                if(serverIPs.contains(addDlg.serverIP.getVal()))
                    return;
                
                serverIPs.add(addDlg.serverIP.getVal());
                // The table is rebuilt from serverIPs because populateTbl only appends rows.
                loggingHosts.clearRows();
                populateTbl();
                SyslogEditDlg.this.refresh();
                
            }
            
        };
        add.setLabel("Add...");
        
        delete = new ButtonBD(){
            public void m$action() throws Exception {
                // Column 0 of the selected row holds the host string that populateTbl wrote.
                Object[] rowValue = loggingHosts.getSelectedRowValue();
                int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Delete Syslog Server IP",
                                                              "Delete Syslog Server IP?");
                // Any answer other than NO_CLICKED goes ahead with the delete.
                if(action == UIDMessageDialog.NO_CLICKED)
                    return;
                
                // Vector.remove(Object) drops the first element equal to the row text; if none
                // matches, nothing changes.
                serverIPs.remove(rowValue[0].toString());
                loggingHosts.clearRows();
                populateTbl();
                SyslogEditDlg.this.refresh();
                
                
            }
            
        };
        delete.setLabel("Delete");
        
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        
        ButtonBD[] btn = new ButtonBD[2];
        btn[0] = add;
        btn[1] = delete;
        buttons.add(btn);
        return buttons;
    }
    
    /**
     * Loads the master checkbox from the model, then calls each onDisplay by hand so the enabled
     * states match the values before the user acts.
     */
    public void g$onDisplay() throws Exception{
        enableSyslog.setVal(syslog.isLogging());
        enableSyslog.g$onDisplay();
        consoleLogging.g$onDisplay();
        monitorLogging.g$onDisplay();
        bufferLogging.g$onDisplay();
        trapLogging.g$onDisplay();
        delete.setEnabled(false);
    }
    
    /**
     * Reads the history and the buffered and trap destinations, and keeps cloneModel results so
     * that edits reach the model only through save. addAll appends, so this runs once, from the
     * constructor.
     */
    public void cloneObj(){
        loggingHist = syslog.getLogHist().cloneModel();
        bufferLog = syslog.getLogDestinationTbl().
                        getDestination(LogDstType.buffered).cloneModel();
        hostLog = syslog.getLogDestinationTbl().
                        getDestination(LogDstType.trap).cloneModel();
        serverIPs.addAll(hostLog.getServerIPVec());
        
    }
    
    /**
     * Top fields come from Syslog and the history copy. Console and monitor come from the live
     * table, buffered and trap from the clones, and the table rows from serverIPs. Callers must
     * clear the table first, since rows are appended.
     */
    public void populate(){
        loggingSrc.setVal(syslog.getSrcIfName());
        logLevel.setVal(loggingHist.getSeverity());
        logSize.setVal(loggingHist.getSize());
        facility.setVal(syslog.getFacility());
        this.inclTimeStamp.setVal(syslog.isInclTimeStamp());
        
        LogDestinationTbl logDestinationTbl = syslog.getLogDestinationTbl();
        
        LogDestination logDestination = null;
        logDestination = logDestinationTbl.getDestination(LogDstType.console);
        consoleLogging.setVal(logDestination.isEnabled());
        consoleLevel.setVal(logDestination.getSeverity());
        
        logDestination = logDestinationTbl.getDestination(LogDstType.monitor);
        monitorLogging.setVal(logDestination.isEnabled());
        monitorLevel.setVal(logDestination.getSeverity());
        
        bufferLogging.setVal(bufferLog.isEnabled());
        bufferLevel.setVal(bufferLog.getSeverity());
        bufferSize.setVal(bufferLog.getSize());
        
        trapLogging.setVal(hostLog.isEnabled());
        trapLevel.setVal(hostLog.getSeverity());
        
        populateTbl();
        
        
    }
    
    /**
     * Appends one row per serverIPs entry using toString; an empty vector adds no rows.
     */
    public void populateTbl(){
        for(int i=0; i<serverIPs.size(); i++){
            hostCol.appVal(serverIPs.elementAt(i).toString());
        }
    }
    
    /**
     * With syslog switched off, only the logging flag is written, and every other model setting
     * keeps its previous value.
     */
    public void save() throws Exception {
        try{
            if(!enableSyslog.getVal()){
                
                syslog.setLogging(enableSyslog.getVal());
                return;
            }
            
            // Update bufferLog and hostLog copies
            syslog.setLogging(enableSyslog.getVal());
            // From here the copies are filled first and the live objects after; the copies reach
            // the model only through the setDestination and setLogHist calls at the end.
            loggingHist.setSize(logSize.getVal());
            loggingHist.setSeverity(logLevel.getVal());
            bufferLog.setEnabled(bufferLogging.getVal());
            bufferLog.setSeverity(bufferLevel.getVal());
            bufferLog.setSize(bufferSize.getVal());
            hostLog.setEnabled(trapLogging.getVal());
            hostLog.setSeverity(trapLevel.getVal());
            // hostLog receives the serverIPs vector that the dialog edits.
            hostLog.setServerIPs(serverIPs);
            
            // Update Syslog and LogDestinations
            syslog.setSrcIfName(loggingSrc.getVal());
            syslog.setFacility(facility.getVal());
            syslog.setInclTimeStamp(inclTimeStamp.getVal());
            
            // Console and monitor are not cloned, so these setters change the table's entries
            // directly.
            logDestination =
                    logDestinationTbl.getDestination(LogDstType.console);
            logDestination.setEnabled(consoleLogging.getVal());
            logDestination.setSeverity(consoleLevel.getVal());
            
            logDestination =
                    logDestinationTbl.getDestination(LogDstType.monitor);
            logDestination.setEnabled(monitorLogging.getVal());
            logDestination.setSeverity(monitorLevel.getVal());
            
            // Puts the edited buffered and trap copies and the history copy back into the table
            // and the Syslog.
            logDestinationTbl.setDestination(LogDstType.buffered, bufferLog);
            logDestinationTbl.setDestination(LogDstType.trap, hostLog);
            syslog.setLogHist(loggingHist);
            
        }catch(Exception ex){
            // Changes applied before a failure stay on the live objects. The error is printed and
            // shown with the dialog title, and the caller then receives a NullException instead of
            // the original exception.
            ex.printStackTrace();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                             _title, ex.getMessage());
            throw new NullException();
        }
    }
}
