/*
 * Shows the device clock settings in an editable dialog, builds a new Clock from the fields, and
 * sends it to the switch on a background thread. The constructors read the current Clock from the
 * controller and then build the UI. constructUI builds the date/time and time zone fields, then
 * the date-based and recurring daylight panels, and the recurring builder ends by calling
 * updateDialog to fill every field from that Clock. Pressing Deliver runs instantDelivery:
 * getClock turns the fields into a Clock, the user confirms, and a DeliverClock thread pushes it
 * through ClockController while DeliveryProgress feeds a progress display.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.system.Clock;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ClockController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.DayOfWeek;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.DayOfWeekField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.MonthOfYear;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.MonthOfYearField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.WeekOfMonth;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.WeekOfMonthField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ProgressIf;

public class ClockDlg extends DialogBD {

	/**
	 * No ClockGrp is stored here, so _clockGrp stays null and nothing is refreshed after a
	 * delivery. _clock has to be set before constructUI, because the UI build ends by reading it
	 * in updateDialog.
	 */
	public ClockDlg(ClockController clockCtrl)
	{
		_clockCtrl = clockCtrl;
		_clock = _clockCtrl.getClock();

		constructUI();
		_title = "Edit Clock Settings";
		setSize(430,580);
	
	}

	/**
	 * Same as the other constructor, but also keeps the group that DeliverClock.run refreshes once
	 * delivery finishes.
	 */
	public ClockDlg(ClockController clockCtrl, ClockGrp grp)
	{
		_clockCtrl = clockCtrl;
		_clockGrp = grp;
		_clock = _clockCtrl.getClock();

		constructUI();
		_title = "Edit Clock Settings";
		setSize(430,580);
		
	}
	/**
	 * The daylight combo entries (None, Date, Recurring) must stay in the same order as the panels
	 * in the groups array. updateDialog picks a panel with showIndex and getClock reads
	 * getSelectedIndex, and both use index 0 for none, 1 for date and 2 for recurring.
	 */
	private void constructUI()
	{
		/* Date and Time group starts*/
	
		_date = new DateField();
		_time = new TimeField();

		GroupBD dateTime = new GroupBD();
		dateTime.add(_date, GBCHelper.getGBC(0,0,2,1,1.00,0.00,FillType.HORIZONTAL));
		dateTime.add(_time, GBCHelper.getGBC(0,1,2,1,1.00,0.00,FillType.HORIZONTAL));
		dateTime._label = "Date and Time";

		/* TimeZone Selection Group starts */

		_timezoneID = new StringFieldBD(){
			// Clearing the zone name also clears the UTC offset field, so an empty zone does not
			// keep showing an old offset.
			public void g$onChange() throws Exception
			{
				if (getStringVal()==null || getStringVal().length() == 0)
					_timezone.clearTime();
			}
		};
		_timezoneID._alias = "Time Zone:";
		_timezoneID.setWidth("XXXXXXXXXXXXX");

		_timezone = new TimeField(false, "UTC Offset(hh:mm):");
		// The offset holds only a size of 0 to 12 hours; the After-UTC and Before-UTC radios
		// supply its direction.
		_timezone._hours.setMax(12);
		_timezone._hours.setMin(0);

		_afterUTC = new BooleanFieldBD();
		_afterUTC._options.incl(FieldOption.RADIO);
		_afterUTC._alias = "After-UTC";
		// Both radio fields share group ID 45, which ties them together as one choice.
		_afterUTC.setGroupID(45);

		_beforeUTC = new BooleanFieldBD();
		_beforeUTC._options.incl(FieldOption.RADIO);
		_beforeUTC._alias = "Before-UTC";
		_beforeUTC.setGroupID(45);
		
		GroupBD zoneId = new GroupBD();
		zoneId.add(_timezoneID);

		GroupBD timezone = new GroupBD();		
		timezone.add(_timezone, GBCHelper.getGBC(0,0,1.00,0.00));
		timezone.add(_afterUTC,GBCHelper.getGBC(2,0,1.00,0.00,FillType.HORIZONTAL));
		timezone.add(_beforeUTC,GBCHelper.getGBC(4,0,1.00,0.00,FillType.HORIZONTAL));
		
		GroupBD zone = new GroupBD();
		zone.add(zoneId,GBCHelper.getGBC(0,0,1.00,0.00,FillType.NONE));
		zone.add(timezone,GBCHelper.getGBC(0,1,2,1,1.00,0.00,FillType.HORIZONTAL));
		zone._label = "Time Zone";
		
		/* Summer Setting Group starts*/

		_daylight = new VariantBD();
		_daylight._type = VariantType.COMBO;
		val = new ComboValue();
		val.add("None");
		val.add("Date");
		val.add("Recurring");
		_daylight._value = val;


		// Slot 0 is an empty group, so choosing None shows no daylight fields.
		GroupBD group[] = new GroupBD[3];
		group[0] = new GroupBD();
		// constructForDate must run before constructForRecurring. The recurring builder calls
		// updateDialog, which writes into _dateID, _added and the other date-mode fields, and
		// would fail if they were not yet created.
		group[1] = constructForDate();
		group[2] = constructForRecurring();
		_daylight._groups = group;

		_daylight._alias = "Daylight Saving";

		add(dateTime,GBCHelper.getGBC(0,0,2,1,1.00,0.00,FillType.HORIZONTAL));
		add(zone,GBCHelper.getGBC(0,2,1,1,1.00,0.00,FillType.HORIZONTAL));
		add(_daylight,GBCHelper.getGBC(0,3,2,1,1.00,1.00,FillType.BOTH));
		
		// construct Buttons
		constructDialogButtons();													
	}

	private GroupBD constructForDate()
	{

		GroupBD _group = new GroupBD();
		_dateID = new StringFieldBD();
		_dateID._alias = "Daylight Zone";
		_dateID.setLabelWidth("XXXXXXXXXXXXXXXX");
		_dateID.setWidth("XXXXXXXXXXXXX");

		_added = new DateField();
		_addedTime = new TimeField(false,"Time(hh:mm):");

		_removed = new DateField();
		_removedTime = new TimeField(false,"Time(hh:mm):");

		GroupBD _add = new GroupBD();
		_add.add(_added,GBCHelper.getGBC(0,0,1.00,0.00,FillType.HORIZONTAL));
		_add.add(_addedTime, GBCHelper.getGBC(0,1,1.00,1.00,FillType.NONE));
		_add._label = "Start Date and Time";

		GroupBD _remove = new GroupBD();
		_remove.add(_removed,GBCHelper.getGBC(0,0,1.00,0.00,FillType.HORIZONTAL));
		_remove.add(_removedTime, GBCHelper.getGBC(0,1,1.00,1.00,FillType.NONE));
		_remove._label = "End Date and Time";

		_dstDate = new IntegerFieldBD();
		_dstDate._alias = "Daylight Saving Time";
		_dstDate.setWidth("XXX");
		// 60 minutes is only a starting value; updateDialog replaces it with the clock's DST
		// amount when date mode is active.
		_dstDate.setVal(60);
		_dstDate.setUnits("minutes");

		GroupBD dstgroup = new GroupBD();
		dstgroup.add(_dstDate,GBCHelper.getGBC(0,0,1.00,0.00, FillType.NONE).setInsets(0,5,0,0));
		
		_group.add(_dateID,GBCHelper.getGBC(0,0,1,1,1.00,0.00,FillType.HORIZONTAL));
		_group.add(_add, GBCHelper.getGBC(0,1,2,1,1.00,0.00,FillType.HORIZONTAL));
		_group.add(_remove, GBCHelper.getGBC(0,2,2,1,1.00,0.00,FillType.HORIZONTAL));
		_group.add(dstgroup, GBCHelper.getGBC(0,3,2,1,1.00,1.00,FillType.HORIZONTAL));

		return _group;
	}

	private GroupBD constructForRecurring()
	{

		GroupBD _group = new GroupBD();
		_recID = new StringFieldBD();
		_recID._alias = "Daylight Zone";
		_recID.setLabelWidth("XXXXXXXXXXXXXXXX");
		_recID.setWidth("XXXXXXXXXXXXX");
		
		_addedDay = new DayOfWeekField();
		_addedDay.setWidth("XXXXXXXXXXX");                                            
		_addedDay.setEditable(false);
		_addedDay.setLabelWidth("XXXXXXXXXXXXXXX");
		_addedDay._alias = "Day Of Week:";
		// These starting values give a default rule of first Sunday in April to last Sunday in
		// October at 02:00. The rule stays visible when the clock has no recurring daylight rule.
		_addedDay.setVal(DayOfWeek.Sunday);

		_addedWeek = new WeekOfMonthField();
		_addedWeek.setWidth("XXXXXXXXXXX");                                                
		_addedWeek.setEditable(false);
		_addedWeek.setLabelWidth("XXXXXXXXXXXXXXX");
		_addedWeek._alias = "Week Of Month:";
		_addedWeek.setVal(WeekOfMonth.First);

		_addedMonth = new MonthOfYearField();
		_addedMonth.setWidth("XXXXXXXXXXXXXXX");                                     
		_addedMonth.setEditable(false);
		_addedMonth._alias = "Month:";
		_addedMonth.setVal(MonthOfYear.April);

		_rec_addedTime = new TimeField(false,"Time(hh:mm):");
		_rec_addedTime.setTime("02:00:00");

		GroupBD _recAdded = new GroupBD();		
		_recAdded.add(_addedDay, GBCHelper.getGBC(0,0,4,1,1.00,0.00,FillType.NONE));
		_recAdded.add(_addedWeek, GBCHelper.getGBC(0,1,1,1,0.00,0.00,FillType.NONE));
		_recAdded.add(_addedMonth, GBCHelper.getGBC(2,1,1,1,0.00,0.00,FillType.NONE));
		_recAdded.add(_rec_addedTime, GBCHelper.getGBC(0,2,4,1,1.00,1.00,FillType.NONE));
		_recAdded._label = "Start Day & Time";
		
		_removedDay = new DayOfWeekField();
		_removedDay.setWidth("XXXXXXXXXXX");     		
		_removedDay.setLabelWidth("XXXXXXXXXXXXXXX");                                        
		_removedDay.setEditable(false);
		_removedDay._alias = "Day Of Week:";
		_removedDay.setVal(DayOfWeek.Sunday);

		_removedWeek = new WeekOfMonthField();
		_removedWeek.setWidth("XXXXXXXXXXX");     		
		_removedWeek.setLabelWidth("XXXXXXXXXXXXXXX");                                          
		_removedWeek.setEditable(false);
		_removedWeek._alias = "Week Of Month:";
		_removedWeek.setVal(WeekOfMonth.Last);

		_removedMonth = new MonthOfYearField();
		_removedMonth.setWidth("XXXXXXXXXXXXXXX");
		_removedMonth.setEditable(false);
		_removedMonth._alias = "Month:";
		_removedMonth.setVal(MonthOfYear.October);
		
		_rec_removedTime = new TimeField(false,"Time(hh:mm):");
		_rec_removedTime.setTime("02:00:00");

		GroupBD _recRemoved = new GroupBD();		
		_recRemoved.add(_removedDay, GBCHelper.getGBC(0,0,4,1,1.00,0.00,FillType.NONE));
		_recRemoved.add(_removedWeek, GBCHelper.getGBC(0,1,1,1,0.00,0.00,FillType.NONE));
		_recRemoved.add(_removedMonth, GBCHelper.getGBC(2,1,1,1,0.00,0.00,FillType.NONE));
		_recRemoved.add(_rec_removedTime, GBCHelper.getGBC(0,2,4,1,1.00,1.00,FillType.NONE));
		_recRemoved._label = "End Day and Time";

		_dstRecurring = new IntegerFieldBD();
		_dstRecurring._alias = "Daylight Saving Time";
		_dstRecurring.setWidth("XXX");
		_dstRecurring.setVal(60);
		_dstRecurring.setUnits("minutes");

		GroupBD dstgroup = new GroupBD();
		dstgroup.add(_dstRecurring, GBCHelper.getGBC(0,0,1.00,0.00, FillType.NONE));


		_group.add(_recID,GBCHelper.getGBC(0,0,1.00,0.00,FillType.HORIZONTAL));
		_group.add(_recAdded, GBCHelper.getGBC(0,1,2,1,1.00,0.00,FillType.HORIZONTAL));
		_group.add(_recRemoved, GBCHelper.getGBC(0,2,2,1,1.00,0.00,FillType.HORIZONTAL));
		_group.add(dstgroup, GBCHelper.getGBC(0,3,2,1,1.00,1.00,FillType.HORIZONTAL));
		// By this point every field that updateDialog writes exists: the date, time and zone
		// fields came first in constructUI, and the date panel was built before this one.
		updateDialog();

		return _group; 
	}	
	/**
	 * Copies the stored _clock into the fields. A summer ID equal to "Disabled" selects None.
	 * Otherwise getDSTType true fills the date panel and false fills the recurring panel, and only
	 * the chosen panel gets the clock's values.
	 */
	private void updateDialog()
	{

		_date.setDate(_clock.getDate());
		_time.setTime(_clock.getTime());

		_timezoneID.setVal(_clock.getTimeZoneID());
		_timezone.setTimeForTimezone(_clock.getTimeZone());

		// Exactly one radio is set to true, depending on whether the clock's offset is after UTC.
		if(_clock.getUTC())
			_afterUTC._value = true;
		else
			_beforeUTC._value = true;

		if (_clock.getSummerID().equals("Disabled"))
		{
			_daylight.showIndex(0);
		}
		else
		{
			if(_clock.getDSTType())
			{
				_dateID.setVal(_clock.getSummerID());
				_added.setDateForDST(_clock.getSummerAdded());
				_addedTime.setTimeForDateDST(_clock.getSummerAdded());
				_removed.setDateForDST(_clock.getSummerRemoved());
				_removedTime.setTimeForDateDST(_clock.getSummerRemoved());
				_dstDate.setVal(_clock.getDST());
				_daylight.showIndex(1);
			}
			else
			{
				_recID.setVal(_clock.getSummerID());
				updateDSTForRecurring(_clock.getSummerAdded(),_clock.getSummerRemoved());
				_dstRecurring.setVal(_clock.getDST());
				_daylight.showIndex(2);
			}
		}
	}


	/**
	 * Each string is split on single spaces. Token 0 is read as the week, token 1 as the day and
	 * token 3 as the month, and token 2 is skipped. For tokens "A B C D", the week comes from A,
	 * the day from B and the month from D. A string with fewer than four tokens throws
	 * ArrayIndexOutOfBoundsException. The hour and minute are taken from the whole string by
	 * TimeField.
	 */
	private void updateDSTForRecurring(String added,String removed)
	{
		String temp[] = added.split(" ");
		_addedWeek.setVal(WeekOfMonth.lookupEnum(temp[0].trim()));
		_addedDay.setVal(DayOfWeek.lookupEnum(temp[1].trim()));
		_addedMonth.setVal(MonthOfYear.lookupEnum(temp[3].trim()));

		temp = removed.split(" ");
		_removedWeek.setVal(WeekOfMonth.lookupEnum(temp[0].trim()));
		_removedDay.setVal(DayOfWeek.lookupEnum(temp[1].trim()));
		_removedMonth.setVal(MonthOfYear.lookupEnum(temp[3].trim()));

		_rec_addedTime.setTimeForRecurringDST(added);
		_rec_removedTime.setTimeForRecurringDST(removed);
	}
	
	/**
	 * The Help button sits at index 2 in _buttons, so that is the entry that gets the help tag.
	 */
	private void constructDialogButtons()
	{
		ButtonBD _deliver = new ButtonBD()
		{
			public void m$action() throws Exception
			{
				instantDelivery();
			}
		};
		_deliver._label = "Deliver";
		_deliver.setImage(Util.getImageURL(imageNames[0]));
		
		_buttons = new ButtonBD [] {
				_deliver,
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP)
				};

		_buttons[2].setHelpTag("clock_settings_edit");

	}

	void instantDelivery()
	{

		Clock newClock;

		try
		{
			// Any exception while building the Clock, such as a failed validateDST, is shown as
			// "Clock Error". The method then returns, so the dialog stays open for correction.
			newClock =  getClock();
		}
		catch(Exception de)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Clock Error", de.getMessage());
			return;
		}
		int	action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Service Error",
														   "This Operation will change the Device Clock Setting immediately do you want to continue");
		// Only an explicit No cancels; any other answer from the question dialog goes on to
		// delivery.
		if (action == UIDMessageDialog.NO_CLICKED)
		{	
			return;
		}
			
		try
		{
			// Delivery runs on its own thread, so doOK can close the dialog right away. Results
			// reach the user through the progress display and the error dialogs raised by that
			// thread. An exception while starting the thread or closing the dialog is caught with
			// no message.
			Thread thrd = new Thread(new DeliverClock(newClock));
			thrd.start();
			super.doOK();
		}
		catch(Exception de)
		{
		}

	}
	
	/**
	 * Builds a fresh Clock from the fields rather than editing _clock. The Clock setters and
	 * validateDST can throw, and instantDelivery reports those errors.
	 */
	private Clock getClock()throws Exception
	{
		Clock clock = new Clock();
		clock.setDate(_date.getMonthValue(),_date.getDay(),_date.getYear());
		
		clock.setTime(_time.getHours(), _time.getMinutes(), _time.getSeconds());
		
		clock.setTimeZoneID(_timezoneID.getStringVal());
		
		// If neither radio is selected, no time zone offset is set on the new Clock.
		if(_afterUTC.getVal())
			clock.setTimeZone(_timezone.getHours(),_timezone.getMinutes(), true);
		else if (_beforeUTC.getVal())
			clock.setTimeZone(_timezone.getHours(),_timezone.getMinutes(), false);
		
		// Index 0 (None) becomes summer ID "Disabled", the same value updateDialog checks when
		// loading.
		if(_daylight.getSelectedIndex() !=0 )
		{
			if(_daylight.getSelectedIndex() == 1)
			{
				clock.setSummerID(_dateID.getStringVal());

				clock.setSummerAdded( _added.getMonth(),
									  _added.getDay(), 
									  _added.getYear(), 
									  _addedTime.getHours(),
									  _addedTime.getMinutes());

				clock.setSummerRemoved( _removed.getMonth(),
										_removed.getDay(), 
										_removed.getYear(), 
										_removedTime.getHours(),
										_removedTime.getMinutes());

				// Only the date-based rule is checked with validateDST. The check runs after both
				// start and end are set, and before the DST minutes are set.
				clock.validateDST();
				clock.setDST(_dstDate.getVal());
			}
			else if (_daylight.getSelectedIndex() == 2 )
			{
				clock.setSummerID(_recID.getStringVal());
				clock.setSummerAdded( _addedWeek.getVal(),
						  			  _addedDay.getVal(), 
						  			  _addedMonth.getVal(), 
						  			  _rec_addedTime.getHours(),
						  			  _rec_addedTime.getMinutes());

				clock.setSummerRemoved( _removedWeek.getVal(),
										_removedDay.getVal(), 
										_removedMonth.getVal(), 
										_rec_removedTime.getHours(),
										_rec_removedTime.getMinutes());
				clock.setDST(_dstRecurring.getVal());
			}
		}
		else
		{
			clock.setSummerID("Disabled");
		}
		

		return clock;
	}
	
	/**
	 * The clock as loaded from the controller; only updateDialog reads it, and user edits go into
	 * the new Clock built by getClock.
	 */
	private Clock _clock;
	private DateField _date;
	private DateField _added;
	private DateField _removed;
	private TimeField _time;
	private TimeField _addedTime;
	private TimeField _removedTime;
	private TimeField _rec_addedTime;
	private TimeField _rec_removedTime;
	private TimeField _timezone;
	private StringFieldBD _timezoneID;
	private StringFieldBD _dateID;
	private StringFieldBD _recID;
	private IntegerFieldBD _dstDate;
	private IntegerFieldBD _dstRecurring;
	private VariantBD _daylight;
	/**
	 * The None/Date/Recurring choices for the daylight combo.
	 */
	private ComboValue val;
	private BooleanFieldBD _afterUTC;
	private BooleanFieldBD _beforeUTC;
	private DayOfWeekField _addedDay;
	private DayOfWeekField _removedDay;
	private WeekOfMonthField _addedWeek;
	private WeekOfMonthField _removedWeek;
	private MonthOfYearField _addedMonth;
	private MonthOfYearField _removedMonth;
	private ClockController _clockCtrl;
	/**
	 * Null when the single-argument constructor was used; DeliverClock then skips the refresh.
	 */
	private ClockGrp _clockGrp;
	
	/**
	 * Entry 0 is the Deliver button icon.
	 */
	private static final String []imageNames = {
		"instant_deliver.gif",
	};
		
	/**
	 * Runs one delivery of a fixed Clock off the UI thread, showing progress and any error through
	 * the engine if there is one.
	 */
	class DeliverClock implements Runnable
	{
		private Clock _clock;
		
		DeliverClock(Clock clock)
		{
			_clock = clock;
		}
		
		public void run()
		{
			
			EngineIf engine = getEngineIf();
			ProgressIf progress = null; 
		
			if (engine != null)
			{
				engine.getProgressIf().clear();
				// The progress display is set up for 9 steps, and each delivered command moves it
				// one step through DeliveryProgress.delivered.
				engine.getProgressIf().init(9L);
				engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch");
				engine.getProgressIf().start(true);
				engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}
			try
			{	
				// progress is null when there is no engine; DeliveryProgress then ignores all
				// callbacks.
				_clockCtrl.deliverClock(new DeliveryProgress(progress), _clock);
			}
			catch (Exception ex)
			{
				if (engine != null)
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, engine.getMainFrame(), "Service Error", ex.getMessage());
			}

			// Reached after both success and failure, because delivery exceptions are caught
			// above, so the progress display is always closed when one exists.
			if (engine != null && engine.getProgressIf() != null)
			{
				engine.getProgressIf().exit();
			}
			// The group is refreshed after every attempt, even a failed one.
			if (_clockGrp != null)
				_clockGrp.updateGroup();
			
		}
	}

	/**
	 * Passes the controller's per-command delivery callbacks on to a ProgressIf, which may be
	 * null.
	 */
	class DeliveryProgress implements DeliverProgressIf
	{
		ProgressIf	_progress;

		DeliveryProgress(ProgressIf progress)
		{
			_progress = progress;
		}

		/**
		 * Shows each command as an info line before it is sent.
		 */
		public void delivering(String cmd)
		{
			if (_progress != null) 
			{
				_progress.info(cmd);
			}
		}

		/**
		 * Moves the progress display forward one step per delivered command; commandIndex is not
		 * used.
		 */
		public void delivered(int commandIndex)
		{
			if (_progress != null) 
			{
				_progress.next();
			}
		}
	}

}
