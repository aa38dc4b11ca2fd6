/*
 * Builds a read-only clock settings panel. constructUI lays out the date/time, time zone and
 * summer time fields, fills them from the ClockController, and adds an Edit button that opens
 * ClockDlg. A separate SNTP panel, built by constructSntpInfo, shows the primary and secondary
 * server details in two tabs. editSntpDlg opens SntpDlg and then reloads the server data. The
 * display fields are shared state: the construct methods create them, and the update methods
 * refill them from the controller and refresh the enclosing group, either date or sntpServer.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.system.Clock;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ClockController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.DayOfWeekField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.MonthOfYearField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.Sntp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SntpServer;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class ClockGrp extends GroupBD
{

	/**
	 * Source of both the Clock snapshot and the SntpServer; the update methods ask it again on
	 * each call instead of reusing an earlier result.
	 */
	private ClockController		_clockCtrl;
	/**
	 * Latest Clock read by updateGroup; it is replaced on every refresh.
	 */
	private Clock			_clock;
	/**
	 * Holds whichever button row was built last, because constructButtons and constructSntpButtons
	 * both assign it.
	 */
	private ButtonGroupBD		_buttons;
	private MonthOfYearField	_month;
	private DayOfWeekField		_day;
	private IntegerFieldBD		_year, _hour, _minutes, _seconds;
	private SntpServer		_server;
	/**
	 * Primary and secondary SNTP entries; null means that server is not configured, and every fill
	 * path branches on this to either set the fields or show the not-configured label.
	 */
	private Sntp			_primary, _sec;
	private StringFieldBD		_time, _timezone, _summerTime, _changeInMinutes;
	private StringFieldBD		_summerAdded, _summerRemoved;
	private IPAddressFieldBD	_primaryAddress, _secAddress;
	private IntegerFieldBD		_primaryVer, _secVer;
	private IntegerFieldBD		_primaryPoll, _secPoll;
	private IntegerFieldBD		_primaryUpdate, _secUpdate;
	private StringFieldBD		_primaryStatus, _secStatus;
	/**
	 * Created at declaration, unlike the per-server fields, because both the configured and
	 * not-configured branches set their text.
	 */
	private LabelBD 		_primarylbl = new LabelBD();
	private LabelBD 		_seclbl = new LabelBD();
	/**
	 * Tab container holding the primary and secondary server groups.
	 */
	private VariantBD		sntp;
	private GroupBD			date;
	/**
	 * Outer SNTP group, assigned only in constructSntpInfo and refreshed at the end of
	 * updateSntpInfo and updateSntp.
	 */
	private GroupBD			sntpServer;
	private ClockDlg		_dlg;
	private SntpDlg			_sntpDlg;

	public ClockGrp(ClockController clockCtrl)
	{
		_clockCtrl = clockCtrl;
		// constructUI ends up calling updateGroup, which reads _clockCtrl, so the controller must
		// be stored first.
		constructUI();
		_helpTag = "global_settings_edit_clock_settings";
	}

	private void constructUI()
	{
		// date must exist before constructClockInfo runs, because that method calls updateGroup,
		// which ends with date.refresh().
		date = new GroupBD();
		date.add(constructClockInfo(), GBCHelper.getGBC(0,0,1,0,FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
		date.add(constructButtons(), GBCHelper.getGBC(0,1,1,1,FillType.HORIZONTAL));
		date.setLabel("Clock Settings");
		add(date, GBCHelper.getGBC(0,0,1,1,FillType.BOTH).setInsets(0,4,0,0));
	}

	/**
	 * Builds two columns of read-only fields: time and time zone on the left, the four summer time
	 * fields on the right. The fields are filled once through updateGroup before the group is
	 * returned.
	 */
	public GroupBD constructClockInfo()
	{
		GroupBD _group = new GroupBD();

		_time = new StringFieldBD();
		_time._options.incl(FieldOption.READONLY);
		_time._alias = "Time:";
	
		_timezone = new StringFieldBD();
		_timezone._options.incl(FieldOption.READONLY);
		_timezone._alias = "Time Zone:";
	
		GroupBD right = new GroupBD();
		_summerTime = new StringFieldBD();
		_summerTime._options.incl(FieldOption.READONLY);
		_summerTime._alias = "Summer Time:";

		_changeInMinutes = new StringFieldBD();
		_changeInMinutes._options.incl(FieldOption.READONLY);
		_changeInMinutes._alias = "Change:";

		LabelBD _minutes = new LabelBD();
		_minutes.setText("minutes");

		_summerAdded = new StringFieldBD();
		_summerAdded._options.incl(FieldOption.READONLY);
		_summerAdded._alias = "Added:";

		_summerRemoved = new StringFieldBD();
		_summerRemoved._options.incl(FieldOption.READONLY);
		_summerRemoved._alias = "Removed:";

		right.add(_summerTime, GBCHelper.getGBC(0,0,1,0,FillType.HORIZONTAL));
		right.add(_changeInMinutes, GBCHelper.getGBC(0,1,1,0,FillType.HORIZONTAL));
		right.add(_summerAdded, GBCHelper.getGBC(0,2,1,0,FillType.HORIZONTAL));
		right.add(_summerRemoved, GBCHelper.getGBC(0,3,1,0,FillType.HORIZONTAL));

		GroupBD left = new GroupBD();
		left.add(_time, GBCHelper.getGBC(0,0,1,0,FillType.HORIZONTAL));
		left.add(_timezone, GBCHelper.getGBC(0,1,1,0,FillType.HORIZONTAL));

		_group.add(left, GBCHelper.getGBC(0,0,1,1,1,0,FillType.HORIZONTAL));
		_group.add(right, GBCHelper.getGBC(1,0,1,1,1,0,FillType.HORIZONTAL));

		updateGroup();
		return _group;
	}

	/**
	 * Re-reads the Clock from the controller and writes joined strings into the fields, for
	 * example the date and time separated by a space, and the zone ID followed by the zone.
	 */
	public void updateGroup()
	{
		_clock = _clockCtrl.getClock();

		_time.setVal(_clock.getDate() + " " + _clock.getTime());
		_timezone.setVal(_clock.getTimeZoneID() + " " + _clock.getTimeZone());

		// When summer time is "Disabled", only that word is shown and the added, removed and
		// change fields are blanked, so values from an earlier enabled state do not linger.
		// Otherwise getDST() is turned into text by concatenating it with an empty string.
		if(_clock.getSummerID().equals("Disabled"))
		{
			_summerTime.setVal(_clock.getSummerID());
			_summerAdded.setVal("");
			_summerRemoved.setVal("");
			_changeInMinutes.setVal("");
		}
		else
		{
			_summerTime.setVal(_clock.getSummerID());
			_summerAdded.setVal(_clock.getSummerAdded());
			_summerRemoved.setVal(_clock.getSummerRemoved());
			_changeInMinutes.setVal("" + _clock.getDST());
		}
		date.refresh();
	}

	private ButtonGroupBD constructButtons()
	{
		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);

		// A one-element array because ButtonGroupBD.add is given an array of buttons.
		ButtonBD[] _btn = new ButtonBD[1];

                _btn[0] = new StdButtonBD(ButtonType.EDIT)
                {
                        public void m$action() throws Exception
                        {
				editDlg();
                        }
                };

		_buttons.add(_btn);
		return _buttons;
	}

	/**
	 * Same layout as constructButtons, but its Edit action opens the SNTP dialog instead of the
	 * clock dialog.
	 */
	private ButtonGroupBD constructSntpButtons()
	{
		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);

		ButtonBD[] _btn = new ButtonBD[1];

                _btn[0] = new StdButtonBD(ButtonType.EDIT)
                {
                        public void m$action() throws Exception
                        {
				editSntpDlg();
                        }
                };

		_buttons.add(_btn);
		return _buttons;
	}

	private void editDlg()
	{
		// Passes this group to the dialog along with the controller, so the dialog holds a
		// reference back to the panel.
		_dlg = new ClockDlg(_clockCtrl, this);
		_dlg.open();
	}

	private void editSntpDlg()
	{
		// updateSntp is called after open() so the panel re-reads the server entries from the
		// controller.
		_sntpDlg = new SntpDlg(_clockCtrl);
		_sntpDlg.open();
		updateSntp();
	}

	/**
	 * For each server this builds either a heading label plus five read-only fields (address,
	 * version, poll interval, time since last update, status) or only a not-configured label. The
	 * field objects for a server exist only if it was non-null at this point, and the later fill
	 * code relies on the same null check.
	 */
	public GroupBD constructSntpInfo()
	{
		GroupBD _group = new GroupBD();
	
		GroupBD primary = new GroupBD();

		GroupBD sec = new GroupBD();

		// _primary and _sec are loaded from the controller here; updateSntp reloads them after the
		// SNTP dialog has been opened.
		sntpServer = _group;
		_server = _clockCtrl.getSntpServer();
		_primary = _server.getPrimary();
		_sec = _server.getSecondary();
		if(_primary != null)
		{
			_primarylbl.setText("Primary SNTP Server");

			_primaryAddress = new IPAddressFieldBD();
			_primaryAddress._alias = "Server Address";
			_primaryAddress._options.incl(FieldOption.READONLY);

			_primaryVer = new IntegerFieldBD();
			_primaryVer._alias = "Version";
			_primaryVer._options.incl(FieldOption.READONLY);

			_primaryPoll = new IntegerFieldBD();
			_primaryPoll._alias = "Poll Interval";
			_primaryPoll._options.incl(FieldOption.READONLY);

			_primaryUpdate = new IntegerFieldBD();
			_primaryUpdate._alias = "Time Since Last Update";
			_primaryUpdate._options.incl(FieldOption.READONLY);

			_primaryStatus = new StringFieldBD();
			_primaryStatus._alias = "Status";
			_primaryStatus._options.incl(FieldOption.READONLY);

			primary.add(_primarylbl, GBCHelper.getGBC(0,0,1,0,FillType.NONE));
			primary.add(_primaryAddress, GBCHelper.getGBC(0,1,1,0,FillType.NONE));
			primary.add(_primaryVer, GBCHelper.getGBC(0,2,1,0,FillType.NONE));
			primary.add(_primaryPoll, GBCHelper.getGBC(0,3,1,0,FillType.NONE));
			primary.add(_primaryUpdate, GBCHelper.getGBC(0,4,1,0,FillType.NONE));
			primary.add(_primaryStatus, GBCHelper.getGBC(0,5,1,1,FillType.NONE));
		}
		else
		{
			_primarylbl.setText("Primary SNTP Server not configured.");
			primary.add(_primarylbl, GBCHelper.getGBC(0,0,1,1,FillType.NONE));
		}

		if(_sec != null)
		{
			_seclbl.setText("Secondary SNTP Server");

			_secAddress = new IPAddressFieldBD();
			_secAddress._alias = "Server Address";
			_secAddress._options.incl(FieldOption.READONLY);

			_secVer = new IntegerFieldBD();
			_secVer._alias = "Version";
			_secVer._options.incl(FieldOption.READONLY);

			_secPoll = new IntegerFieldBD();
			_secPoll._alias = "Poll Interval";
			_secPoll._options.incl(FieldOption.READONLY);

			_secUpdate = new IntegerFieldBD();
			_secUpdate._alias = "Time Since Last Update";
			_secUpdate._options.incl(FieldOption.READONLY);

			_secStatus = new StringFieldBD();
			_secStatus._alias = "Status";
			_secStatus._options.incl(FieldOption.READONLY);

			sec.add(_seclbl, GBCHelper.getGBC(0,0,1,0,FillType.NONE));
			sec.add(_secAddress, GBCHelper.getGBC(0,1,1,0,FillType.NONE));
			sec.add(_secVer, GBCHelper.getGBC(0,2,1,0,FillType.NONE));
			sec.add(_secPoll, GBCHelper.getGBC(0,3,1,0,FillType.NONE));
			sec.add(_secUpdate, GBCHelper.getGBC(0,4,1,0,FillType.NONE));
			sec.add(_secStatus, GBCHelper.getGBC(0,5,1,1,FillType.NONE));
		}
		else
		{
			_seclbl.setText("Secondary SNTP Server not configured.");
			sec.add(_seclbl, GBCHelper.getGBC(0,0,1,1,FillType.NONE));
		}

		GroupBD[] array = new GroupBD[2];
		array[0] = primary;
		array[1] = sec;

		// The two groups become the variant's tabs; their _label values are set through _groups,
		// on the same group objects placed in the array.
		sntp = new VariantBD();
		sntp._type = VariantType.TAB;
		sntp._groups = array;
		sntp._groups[0]._label = "Primary Server";
		sntp._groups[1]._label = "Secondary server";

		_group.add(sntp, GBCHelper.getGBC(0,0,1,1,FillType.BOTH));

		updateSntpInfo();
		return _group;
	}

	/**
	 * Fills the SNTP fields from the cached _primary and _sec without asking the controller again.
	 * It needs constructSntpInfo to have run, since sntpServer and the field objects are created
	 * there.
	 */
	public void updateSntpInfo()
	{
		if(_primary != null)
		{
			_primaryAddress.setVal(_primary.getAddress());
			_primaryPoll.setVal(_primary.getPollInterval());
			_primaryUpdate.setVal(_primary.getTimeSinceLastUpdate());
			_primaryVer.setVal(_primary.getVersion());
			_primaryStatus.setVal(_primary.getStatus());
		}
		else
		{
			_primarylbl.setText("Primary SNTP Server not configured");
		}

		if(_sec != null)
		{
			_secAddress.setVal(_sec.getAddress());
			_secPoll.setVal(_sec.getPollInterval());
			_secUpdate.setVal(_sec.getTimeSinceLastUpdate());
			_secVer.setVal(_sec.getVersion());
			_secStatus.setVal(_sec.getStatus());
		}
		else
		{
			_seclbl.setText("Secondary SNTP Server not configured");
		}

		sntpServer.refresh();	
	}

	// needs to be called only when sntp dlg has been opened.
	private void updateSntp()
	{
		// Unlike updateSntpInfo, this first reloads _server, _primary and _sec from the
		// controller, so changes made through SntpDlg are shown.
		_server = _clockCtrl.getSntpServer();

		_primary = _server.getPrimary();
		_sec = _server.getSecondary();

		if(_primary != null)
		{
			_primaryAddress.setVal(_primary.getAddress());
			_primaryPoll.setVal(_primary.getPollInterval());
			_primaryUpdate.setVal(_primary.getTimeSinceLastUpdate());
			_primaryVer.setVal(_primary.getVersion());
			_primaryStatus.setVal(_primary.getStatus());
		}
		else
		{
			_primarylbl.setText("Primary SNTP Server not configured");
		}

		if(_sec != null)
		{
			_secAddress.setVal(_sec.getAddress());
			_secPoll.setVal(_sec.getPollInterval());
			_secUpdate.setVal(_sec.getTimeSinceLastUpdate());
			_secVer.setVal(_sec.getVersion());
			_secStatus.setVal(_sec.getStatus());
		}
		else
		{
			_seclbl.setText("Secondary SNTP Server not configured");
		}

		sntpServer.refresh();	
	}
}
