/*
 * Shows one syslog configuration, read from a SyslogModel, as read-only text fields, a one-column
 * table of logging hosts and an Edit button. The constructor calls construct first, which builds
 * the widgets through constructGenGrp and constructLogDstGrp and keeps them in fields, and then
 * populate, which fills those fields from the model. On-off settings show as "Enabled" or
 * "Disabled", and each log destination shows its severity description or "Disabled". The Edit
 * button opens SyslogEditDlg on the same model, then clears, repopulates and refreshes the view
 * unless the dialog's action is 1.
 */
package com.cisco.nm.dice.pkgs.features.syslog.ui;

import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDestination;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDestinationTbl;
import com.cisco.nm.dice.pkgs.features.syslog.dm.LogDstType;
import com.cisco.nm.dice.pkgs.features.syslog.dm.Syslog;
import com.cisco.nm.dice.pkgs.features.syslog.dm.SyslogModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;

/**
 * Syslog Read-only view
 */
public class SyslogGrp extends GroupBD {
    // The data
    Syslog _syslog;

    // Read-only display fields
    StringFieldBD _syslogEnabled;
    StringFieldBD _logFacility;
    StringFieldBD _timeStamp;
    StringFieldBD _logSrcInterface;
    StringFieldBD _logHistorySize;
    StringFieldBD _loggingHistory;

    GroupBD _genGrp;
    GroupBD _logDestGrp;
    StringFieldBD _consoleLog;
    StringFieldBD _monitorLog;
    StringFieldBD _bufferLog;
    StringFieldBD _bufferSize;
    StringFieldBD _trapLog;
    TableBD _remoteLogHost;
    StringColumnBD _hostCol;

    SyslogModel _syslogModel;

    /**
     * construct must run before populate, because populate writes into the field objects that
     * construct creates.
     */
    public SyslogGrp(SyslogModel model) {
        _syslogModel = model;
        construct();
        populate();
    }

    public void construct()
    {
	StdGroupButtonBD _editBtn = new StdGroupButtonBD(ButtonType.EDIT) {
	    public void m$action() {
		SyslogEditDlg _syslogEditDlg = new SyslogEditDlg(SyslogGrp.this._syslogModel);
		_syslogEditDlg.open();
		// When getAction returns 1, the method returns early and the displayed values stay as they
		// were; any other value reloads the view from the model.
		int _action = _syslogEditDlg.getAction();
		if(_action == 1) {
		    return;
		}
		// The fields are cleared before populate because populate adds hosts with appVal; without
		// clearRows, every edit would append the same hosts again.
		SyslogGrp.this.clearAllFields();
		SyslogGrp.this.populate();
		SyslogGrp.this.refresh();
	    }
	};

	GroupBD _mainGrp = new GroupBD();
	_mainGrp.add(constructGenGrp());
	_mainGrp.add(constructLogDstGrp());
	// The group of fields sits on row 0 and fills both ways, while the button on row 1 keeps its
	// natural size at the right; the 0.1 and 0.9 weights give most spare height to the button's
	// row, so the fields stay near the top.
	add(_mainGrp,
            new LayoutConstraints().setGridx(0)
            .setGridy(0).setWeighty(0.1)
            .setWeightx(1.00).setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH));
	add(_editBtn,new LayoutConstraints().setGridx(0)
            .setGridy(1).setWeighty(0.9)
            .setWeightx(0.00).setAnchor(AnchorType.NORTHEAST)
            .setFill(FillType.NONE));
    }

    public GroupBD constructGenGrp()
    {
	_syslogEnabled = new StringFieldBD();
	_syslogEnabled.setAlias("Syslog");
	_syslogEnabled._options.incl(FieldOption.READONLY);
	_logFacility = new StringFieldBD();
	_logFacility.setAlias("Facility");
	_logFacility._options.incl(FieldOption.READONLY);
	_timeStamp = new StringFieldBD();
	_timeStamp.setAlias("Include TimeStamp");
	_timeStamp._options.incl(FieldOption.READONLY);
	_logHistorySize = new StringFieldBD();
	_logHistorySize.setAlias("Log Size");
	_logHistorySize._options.incl(FieldOption.READONLY);
	_loggingHistory = new StringFieldBD();
	_loggingHistory.setAlias("Logging Level");
	_loggingHistory._options.incl(FieldOption.READONLY);
	_logSrcInterface = new StringFieldBD();
	_logSrcInterface.setAlias("Logging Source Interface");
	_logSrcInterface._options.incl(FieldOption.READONLY);
	GroupBD _left = new GroupBD();
	_left.add(_syslogEnabled);
	_left.add(_logFacility);
	_left.add(_timeStamp);
	GroupBD _right = new GroupBD();
	_right.add(_logSrcInterface);
	_right.add(_loggingHistory);
	_right.add(_logHistorySize);
	_genGrp = new GroupBD();
	// Horizontal layout puts the left and right groups side by side as two columns.
	_genGrp._layoutMode = Orientation.HORIZONTAL;
	_genGrp.add(_left);
	_genGrp.add(_right);
	return _genGrp;
    }

    public GroupBD constructLogDstGrp()
    {
	_consoleLog = new StringFieldBD();
	_consoleLog.setAlias("Console Logging");
	_consoleLog._options.incl(FieldOption.READONLY);
	_monitorLog = new StringFieldBD();
	_monitorLog.setAlias("Monitor Logging");
	_monitorLog._options.incl(FieldOption.READONLY);
	_bufferLog = new StringFieldBD();
	_bufferLog.setAlias("Buffered Logging");
	_bufferLog._options.incl(FieldOption.READONLY);
	_bufferSize = new StringFieldBD();
	_bufferSize.setAlias("Buffer Size");
	_bufferSize._options.incl(FieldOption.READONLY);
	_trapLog = new StringFieldBD();
	_trapLog.setAlias("Trap Logging");
	_trapLog._options.incl(FieldOption.READONLY);
	// The host table has this one column, and populate adds one row to it for each server address.
	_hostCol = new StringColumnBD();
	_hostCol.setAlias("Logging Hosts");
	_hostCol.setLabel("Logging Hosts");
	_remoteLogHost = new TableBD();
	_remoteLogHost.setWidth("255.255.255.255");
	_remoteLogHost.add(_hostCol);

	GroupBD _left = new GroupBD();
	_left.add(_consoleLog);
	_left.add(_monitorLog);
	_left.add(_bufferLog);
	_left.add(_bufferSize);
	GroupBD _right = new GroupBD();
	_right.add(_trapLog);
	_right.add(_remoteLogHost);
	_logDestGrp = new GroupBD();
	_logDestGrp.setLabel("Log Destinations");
	_logDestGrp._layoutMode = Orientation.HORIZONTAL;
	_logDestGrp.add(_left);
	_logDestGrp.add(_right);
	return _logDestGrp;
    }

    public void populate()
    {
        // The Syslog is fetched from the model again on every call, so after the edit dialog the
        // view shows what the dialog left in the model.
        _syslog = _syslogModel.getSyslog();

	//populate syslog fields
	if (_syslog.isLogging() == false) {
	    _syslogEnabled.setVal("Disabled");
	} else {
	    _syslogEnabled.setVal("Enabled");
	}
	_logFacility.setVal(_syslog.getFacility().getDescr());



	if (_syslog.isInclTimeStamp()) {
	    _timeStamp.setVal("Enabled");
	} else {
	    _timeStamp.setVal("Disabled");
	}

	_logSrcInterface.setVal(_syslog.getSrcIfName());
	// The size is turned into text by string concatenation, so a size of 4096 shows as "4096".
	_logHistorySize.setVal(""+_syslog.getLogHist().getSize());
	_loggingHistory.setVal(_syslog.getLogHist().getSeverity().getDescr());
	/*
	   Get the Destination Table
	*/
	LogDestinationTbl _logDstTbl = _syslog.getLogDestinationTbl();
	LogDestination _dstEntry=null;
	/*
	 *LogDstType is _console_
	 */
	_dstEntry = _logDstTbl.getDestination(LogDstType.console);
	if(_dstEntry.isEnabled())
	    {
		_consoleLog.setVal( (_dstEntry.getSeverity()).getDescr() );
	    }
	else
	    {
		_consoleLog.setVal("Disabled");
	    }
	/*
	 *LogDstType is _monitor_
	 */
	_dstEntry = _logDstTbl.getDestination(LogDstType.monitor);
	if(_dstEntry.isEnabled())
	   {
	      _monitorLog.setVal( (_dstEntry.getSeverity()).getDescr() );
	   }
	else
	   {
	      _monitorLog.setVal("Disabled");
	   }
	/*
	 *LogDstType is _buffered_
	 */
	_dstEntry = _logDstTbl.getDestination(LogDstType.buffered);
	if(_dstEntry.isEnabled())
	    {
		_bufferLog.setVal( (_dstEntry.getSeverity()).getDescr() );
		// The buffer size is written only when buffered logging is enabled. Otherwise the field
		// keeps its previous value, which on the edit path is the null set by clearAllFields.
		_bufferSize.setVal(""+_dstEntry.getSize());
	    }
	else
	    {
		_bufferLog.setVal("Disabled");
	    }
	/*
	 *LogDstType is _trap_
	 */
	_dstEntry = _logDstTbl.getDestination(LogDstType.trap);
	if(_dstEntry.isEnabled())
	{
	    _trapLog.setVal( (_dstEntry.getSeverity()).getDescr() );
	}
	else
	{
	    _trapLog.setVal("Disabled");
	}
	//remote logging hosts
	IPAddress [] _ips = _dstEntry.getServerIPs();
	// _dstEntry still holds the trap entry fetched just above, so the hosts come from that entry.
	// They are added one row each, in array order, and an empty array leaves the table empty.
	for(int i=0;i<_ips.length;i++) {
		_hostCol.appVal(_ips[i].toString());
	}
    }

    /**
     * Resets the shown values to null and removes all host rows. _syslogEnabled and
     * _logSrcInterface are not reset here, but populate always overwrites both.
     */
    public void clearAllFields() {
    	_logFacility.setVal(null);
    	_timeStamp.setVal(null);
    	_loggingHistory.setVal(null);
    	_logHistorySize.setVal(null);
    	_consoleLog.setVal(null);
    	_monitorLog.setVal(null);
    	_bufferLog.setVal(null);
    	_bufferSize.setVal(null);
    	_trapLog.setVal(null);
    	_remoteLogHost.clearRows();
    }
}
