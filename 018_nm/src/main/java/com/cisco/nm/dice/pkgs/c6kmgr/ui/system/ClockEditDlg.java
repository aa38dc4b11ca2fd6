/*
 * Shows the device clock settings in a dialog and, on save, pushes them straight to the device
 * over the CLI. The constructor fills the fields from the SystemModel, advancing the stored time
 * by how long has passed since it was read, so the date fields show an estimate of the device's
 * current time. save() validates the day, DST and GMT fields, asks the user to confirm, sends NTP,
 * summer-time and timezone commands in configuration mode, sets the clock in enabled mode and
 * re-reads it with a show clock request. The model's _time and _timeUpdated must stay in step,
 * since that estimate uses both.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.ShowClock;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

//==============================================================
//    CLOCK EDIT DIALOG     ===================================
//==============================================================
public class ClockEditDlg extends DialogBD {
  //
  // Data members
  //
  SystemModel _systemModel;
  /**
   * Supplies the CLI contexts and the request queue that save() uses to reach the device.
   */
  Device _device;
  
  //
  // GUI Components
  //
  BooleanFieldBD _ntpEnabled = new BooleanFieldBD();
  BooleanFieldBD _dstEnabled = new BooleanFieldBD();
  StringFieldBD _stdTimezoneID = new StringFieldBD();
  StringFieldBD _dstTimezoneID = new StringFieldBD();
  /**
   * _month and _day are created in the constructor rather than here; _day becomes a combo of the
   * strings 1 to 31.
   */
  MonthsField _month;
  ComboFieldBD _day;
  IntegerFieldBD _year = new IntegerFieldBD();
  IntegerFieldBD _hour = new IntegerFieldBD();
  IntegerFieldBD _minute = new IntegerFieldBD();
  IntegerFieldBD _second = new IntegerFieldBD();
  IntegerFieldBD _gmtOffsetHrs = new IntegerFieldBD();
  IntegerFieldBD _gmtOffsetMins = new IntegerFieldBD();

  //
  // Number of days that we have for each month.
  //
  public static final int[] dom = { 31, 28, 31, 30,
				    31, 30, 31, 31,
				    30, 31, 30, 31 };
  
  //
  // Constructor
  //
  ClockEditDlg(SystemModel systemModel, Device device) {
    //
    // Init
    //
    _title = "Edit Clock Settings";
    _systemModel = systemModel;
    _device = device;

    //
    // Construct our dialog buttons
    //
    constructDialogButtons();

    //
    // Set the size of our dialog
    //
    setSize(315,406);

    //
    // Add our components to the dialog
    //
    _ntpEnabled.setAlias("Update Calendar using Network Time Protocol");
    _ntpEnabled.setVal(_systemModel._ntpEnabled);
    add(_ntpEnabled);

    /* 
       The date that we store in the model is the last time that it was updated.
       So we must add the difference to get the current time.
    */ 
    
    long now =  System.currentTimeMillis();
    Date anchorDate	= _systemModel._time.getTime();
    Date updatedDate	= _systemModel._timeUpdated.getTime();
    
    // Example: if the model time was read 90 seconds ago, now - updatedDate is 90000 ms and the
    // displayed time is the stored device time plus 90 seconds.
    long display	= anchorDate.getTime() +
                         (now - updatedDate.getTime() );

    // The calendar uses the JVM's default time zone, so the fields show the instant in that zone.
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(new Date(display));

    _month = new MonthsField();
    _month.setAlias("Month");	// cal.MONTH starts at 0...
    // Months values run 0 to 11 like Calendar.MONTH, so the calendar month maps straight to its
    // Months constant.
    _month.setVal(Months.lookupEnum(cal.get(cal.MONTH))); 
    add(_month);

    _day = new ComboFieldBD();
    _day.setAlias("Day");
    // All 31 days are offered for every month; save() rejects a day beyond the chosen month's
    // length.
    for (int i = 1; i <=31; i++) {
      _day.add("" + i);
    }
    _day.setVal("" + cal.get(cal.DATE));
    add(_day);
    
    _year.setAlias("Year");
    _year.setVal(cal.get(cal.YEAR));
    add(_year);
    
    _hour.setAlias("Hour");
    _hour.setVal(cal.get(cal.HOUR_OF_DAY));  // 24 hr clock
    add(_hour);
    
    _minute.setAlias("Minute");
    _minute.setVal(cal.get(cal.MINUTE));
    add(_minute);

    _second.setAlias("Second");
    _second.setVal(cal.get(cal.SECOND));
    add(_second);
    
    _stdTimezoneID.setAlias("Timezone ID");
    _stdTimezoneID.setVal(_systemModel._stdTimezoneID);
    add(_stdTimezoneID);
    
    _gmtOffsetHrs.setAlias("Hours Offset from GMT (-23 to 23)");
    _gmtOffsetHrs.setVal(_systemModel._gmtOffsetHrs);
    add(_gmtOffsetHrs);

    _gmtOffsetMins.setAlias("Minutes Offset from GMT (0 to 59)");
    _gmtOffsetMins.setVal(_systemModel._gmtOffsetMins);
    add(_gmtOffsetMins);
    
    _dstEnabled.setAlias("Enable Daylight Saving Time");
    _dstEnabled.setVal(_systemModel._dstEnabled);
    add(_dstEnabled);

    _dstTimezoneID.setAlias("DST Timezone ID");
    _dstTimezoneID.setVal(_systemModel._dstTimezoneID);
    add(_dstTimezoneID);
    
    //
    // Set our help tag
    //
    setHelpTag("system_clock_edit");
  }
  
  //
  // constructDialogButtons
  //
  private void constructDialogButtons() {
    // The first button is a custom deliver button whose action calls doOK(); its label and image
    // are set afterwards through _buttons[0], so it must stay first in the array.
    _buttons = new ButtonBD[] {
      // Define the OK deliver button
      new ButtonBD() {
	public void m$action() {
	  doOK();
	}
      },
      
      new StdButtonBD(ButtonType.CANCEL), 
      new StdButtonBD(ButtonType.HELP)
    };
    
    //
    // Add a label and image to our OK button
    //
    _buttons[0].setLabel("  Deliver ");
    _buttons[0].setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
  }		

  //
  // save()  updates the device model data with the contents of our GUI
  //
  public void save() throws UIDException, NullException {
    
    // Commands are collected here and sent together in configuration mode only after validation
    // and the user's confirmation.
    Vector commands = new Vector();

    //
    // Day
    //
    int noOfDays = dom[_month.getVal().getValue()];
    // dom is indexed by the 0-based month value; February becomes 29 days only when a year is
    // entered and it is a leap year. Example: February in a leap year allows 29, so day 30 fails
    // with range 1 - 29; with the year left empty, 28 is used.
    if (_month.getVal().getValue() == Months.Feb_Val && _year.getVal() != null &&
	new GregorianCalendar().isLeapYear(_year.getVal().intValue()))
      noOfDays = 29;
    // parseInt cannot fail on the combo's own entries, which are all numeric strings.
    if (Integer.parseInt(_day.getStringVal()) > noOfDays) 
      throw new UIDException("Please enter a day value from 1 - " + noOfDays);

    //
    // DST
    //
    if ( _dstEnabled.getVal() &&
	 Helper.isEmpty(_dstTimezoneID.getVal()) )
      throw new UIDException("Please enter a valid DST Timezone ID.");

    //
    // GMT
    //
    if (_gmtOffsetHrs.getVal() != null) {
      // An empty offset field skips this check and is stored and sent as 0 later.
      if ( _gmtOffsetHrs.getVal().intValue() > 23 ||
	   _gmtOffsetHrs.getVal().intValue() < -23 )
	throw new UIDException("Invalid Hours Offset from GMT. Valid range is -23 to 23.");
    }
    if (_gmtOffsetMins.getVal() != null) {
      if ( _gmtOffsetMins.getVal().intValue() > 59 ||
	   _gmtOffsetMins.getVal().intValue() < 0 )
	throw new UIDException("Invalid Minutes Offset from GMT. Valid range is 0 to 59.");
    }
    
    //
    // Add our results to the commands
    //
    
    if (UIDMessageDialog.showErrorDialog(
    UIDMessageDialog.QUESTION, 
    null, "Warning", 
    "The commands will be sent to the device immediately.  Continue?") != UIDMessageDialog.YES_CLICKED)
      throw new NullException();
    
    //
    // NTP
    //
    if (_ntpEnabled.getVal() && !_systemModel._ntpEnabled) {
      // Reaching here means the user answered yes; any other answer raises NullException before
      // anything is sent. An NTP command is queued only when the checkbox differs from the model,
      // and the model flag is updated as the command is queued, before any sending.
      commands.add("ntp update-calendar");
      _systemModel._ntpEnabled = true;
    } else 
      if (!_ntpEnabled.getVal() && _systemModel._ntpEnabled) {
	commands.add("no ntp update-calendar");
	_systemModel._ntpEnabled = false;
      }
    
    //
    // DST
    //
    if (_dstEnabled.getVal()) {
      // Summer-time is always sent, either enabled with the DST zone ID and recurring or disabled,
      // so every save re-sends the DST state.
      commands.add("clock summer-time " +
		   _dstTimezoneID.getVal() +
		   " recurring");
      _systemModel._dstEnabled = true;
    } else {
      commands.add("no clock summer-time");
      _systemModel._dstEnabled = false;
    }

    // The DST zone ID is stored even when DST is off, so the field keeps it for the next edit.
    _systemModel._dstTimezoneID = _dstTimezoneID.getVal();

    //
    // GMT
    //
    if ( null != _stdTimezoneID.getVal() ) {
      // The timezone command is sent only when a zone ID is entered; empty offset fields are
      // stored and sent as 0, so an offset of -5 with empty minutes sends the zone ID followed by
      // -5 0.
      _systemModel._stdTimezoneID = _stdTimezoneID.getVal();
      if (_gmtOffsetHrs.getVal() == null)
	_systemModel._gmtOffsetHrs = 0;
      else
	_systemModel._gmtOffsetHrs = _gmtOffsetHrs.getVal();
	
      if (_gmtOffsetMins.getVal() == null)
	_systemModel._gmtOffsetMins = 0;
      else
	_systemModel._gmtOffsetMins = _gmtOffsetMins.getVal();
      commands.add("clock timezone " +
		   _stdTimezoneID.getVal() + " " +
		   _systemModel._gmtOffsetHrs + " " +
		   _systemModel._gmtOffsetMins );
	
    }
    try {
      // Perform a conf t to update NTP/DST/GMT
      CliContext cliContext; 
      // The configuration-mode context carries the NTP, DST and timezone commands; each is logged
      // and then sent in queue order.
      cliContext = _device._dc.getConfTCliContext();
      CmdSvc cmdsvc = cliContext.getCmdSvc();
      int i;
      int length = commands.size();
      
      for( i=0; i < length; i++){
	Log.println("CLI>"+(String)commands.elementAt(i));
	cmdsvc.send((String)commands.elementAt(i)); 
      }

      // Empty time fields default to 0; the day comes from the combo and was range-checked before
      // confirmation.
      int year = (_year.getVal() == null) ? 0 : _year.getVal().intValue();
      int month = _month.getVal().getValue();
      int day = Integer.parseInt(_day.getStringVal());
      int hour = (_hour.getVal() == null) ? 0 : _hour.getVal().intValue();
      int minute = (_minute.getVal() == null) ? 0 : _minute.getVal().intValue();
      int second = (_second.getVal() == null) ? 0 : _second.getVal().intValue();
      
      Calendar clock = Calendar.getInstance();
      // Only the date and time fields set here are read back below, so fields left over from
      // getInstance(), such as milliseconds, do not reach the command.
      clock.set(year, month, day, hour, minute, second);
      
      // Numbers are not zero padded, so hour 9, minute 5, second 3 give 9:5:3; the month is
      // written as its short Months label.
      String clockset = "clock set " +
	clock.get(clock.HOUR_OF_DAY) + ":" +
	clock.get(clock.MINUTE) +":" +
	clock.get(clock.SECOND) + " " +
	clock.get(clock.DATE) + " " +
	_month.getVal().getLabel() + " " +	// for month label
	clock.get(clock.YEAR);
      
 	
      // Set the clock
      CliContext context;
      // clock set is sent through the enabled-mode context, not the configuration-mode one used
      // above.
      context = _device._dc.getEnabledCliContext();
      cmdsvc = context.getCmdSvc();
      cmdsvc.send(clockset);
      Log.println("CLI> "+clockset);

      // Denote our update time
      _systemModel._time = new GregorianCalendar(year,month,day,hour,minute,second); 
      // The show clock request, with ShowClock as its handler, is queued and waited on so the
      // model is refreshed from the device before _timeUpdated is stamped.
      Request rq3 = _device._dc.enqRequest(new CliRequest(_systemModel, "show clock",
							  400 )
					   .setHandler(new ShowClock(_systemModel)));
      rq3.waitForCompletion();
      // Stamping after the re-read pairs _timeUpdated with the refreshed _time for the
      // constructor's elapsed-time estimate.
      _systemModel._timeUpdated.setTime(new Date());
    } 
    catch (Exception e) { 
      // Any failure while sending or reading back is printed and replaced by a generic
      // UIDException; commands already sent stay on the device and model fields set above keep
      // their new values.
      e.printStackTrace();	
      throw new UIDException("An error occurred during command delivery.  Please see the Java console for details."); 
    }
  }
}
