/*
 * Keeps one device's syslog configuration in step between its CLI and a Syslog object model. init
 * waits for the system model, sets the CLI parser version and queues a show-running request with
 * this object as handler. accept then feeds the returned command stream through a table of
 * per-command handler classes into the Syslog model and marks this controller and the abstract
 * syslog model CONSTRUCTED. generateDelivery uses the same table to compare the live Syslog with
 * its backup and add CLI commands to the delivery set. The table is rebuilt on every call rather
 * than kept.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.model.CommandDefinitionFile;
import com.cisco.nm.dice.pkgs.features.model.MajorCmdDE;
import com.cisco.nm.dice.pkgs.features.model.ModelControllerDataDrivenEngine;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.AbstractSyslogModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SyslogModel extends ModelController implements Serializable,ShowRunResponseHandlerIf {
    
    /**
     * These models are not assigned anywhere in this class, yet init reads the system and version
     * models. They must therefore be set before init runs, and they are null after
     * deserialization.
     */
    transient SystemModel _systemModel;
    transient AbstractVersionModel _abstractVersionModel;
    transient AbstractConnectionModel _connectionModel;
    
    /**
     * Holds the live Syslog (_syslog) and a backup copy (_backup._syslog). accept fills the live
     * one and generateDelivery compares the two. Because the field is transient, it is null after
     * deserialization: field initializers of a Serializable class do not run then.
     */
    public transient AbstractSyslogModel _abstractSyslogModel = new AbstractSyslogModel();
    
    public SyslogModel() {
    }
    
    /**
     * Blocks until the system model reaches CONSTRUCTED, then reads the IOS version. The parser
     * info is set before the show-running request is queued, so the reply is handled with parser
     * info for that version.
     */
    public void init() throws Exception {
        // wait for parent model and get the version object
        _systemModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        
        // enqueue show running request
        _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
    }
    
    
    /**
     * Builds the table that drives both parsing and delivery. Each entry pairs a command key with
     * a handler class, such as LoggingTrapMajorCmd, and names Syslog as the data model the handler
     * receives.
     */
    private CommandDefinitionFile constructCommandDefinitionFile()
    {
        CommandDefinitionFile cdf = new CommandDefinitionFile();
        String str = "Trinity::SyslogModel";
        cdf.setModelControllerName(str);
        
        // Handler and model classes are given as strings, not class literals, so the compiler does
        // not check them. Renaming or moving a handler class means updating its string here.
        MajorCmdDE major = new MajorCmdDE("logging-enable", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingEnableMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-buffered", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingBufferedMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-console", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingConsoleMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-facility", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingFacilityMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-history", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingHistoryMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-message", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingMessageMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-monitor", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingMonitorMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-queue", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingQueueMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-timestamp", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingTimestampMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-trap", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingTrapMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-supervisor", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingSupervisorMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-standby", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingStandbyMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-persistent", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingPersistentMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-fastpath", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingFastpathMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-device-id", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingDeviceIdMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-rate-limit", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingRateLimitMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-host", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingHostMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        major = new MajorCmdDE("logging-reject-new-conn", "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingRejectNewconnMajorCmd");
        major._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog";
        cdf.addCmd(major);
        
        // Runs only after every command has been added. The table is then printed and returned,
        // and each call of this method repeats all of this work.
        cdf.createCLIJavaImpl();
        cdf.print();
        return cdf;
    }
    
    /**
     * Takes the command stream for the show-running request queued in init. The model is filled
     * first and the states are changed afterwards, so code waiting for CONSTRUCTED sees a
     * populated Syslog. If populating throws, the exception propagates and both states stay
     * unchanged.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        
        CommandDefinitionFile cdf = constructCommandDefinitionFile();
        
        // go through each and every command record and populate the corresponding 
        // MDL
        
        ModelControllerDataDrivenEngine.populateObjectModel(cvs, cdf, _abstractSyslogModel._syslog);
        
        changeState(ModelState.CONSTRUCTED);
        _abstractSyslogModel.changeState(ModelState.CONSTRUCTED);
    }
    
    /**
     * Reads the delivery ConfigValues from the ConfT CLI context, and the engine adds commands for
     * each difference between the live Syslog and its backup. If either Syslog is null, the method
     * prints an error and returns without touching the delivery set.
     */
    public void generateDelivery() {
        
        ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
        System.out.println("entering SyslogModel.generateDelivery()");
        Syslog current = _abstractSyslogModel._syslog;
        Syslog backup = _abstractSyslogModel._backup._syslog;
        if ( current == null || backup == null )
        {
            System.out.println( "In SyslogModel.generateDelivery(), error, current or backup is null" );
            return;
        }
        
        System.out.println("Trying regular generate delivery");
        
        System.out.println("before populate SyslogModel cdf");
        CommandDefinitionFile cdf = constructCommandDefinitionFile();
        
        // go through the MDL model and generate CLI
        ModelControllerDataDrivenEngine.generateDeliery(current, backup, cvs, cdf);
        
    }    
}
