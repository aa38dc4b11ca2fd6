/*
 * Shows a time range's periodic entries as a three-column table of days, start time and end time,
 * with one row per entry. The constructor builds and adds the columns. populatePeriodicEntries
 * then fills row p from the p-th entry, turning a day span or day set into comma-separated day
 * names through getAllDays and getDays, and times into hour and minute text. getPeriodic reads one
 * row back as a single line, and clearTableColumns empties all three columns.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeek;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeekSet;
import com.cisco.nm.dice.pkgs.features.timerange.dm.MultiWeekDayPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntriesIterator;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.WeeklyPeriodicEntry;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

/**
 * This table contains the list of periodic entries of the selected time range
 * object.
 */

public class PeriodicEntryTbl extends TableBD {

    /**
     * Suffixes go after the plain hour and minute numbers and each starts with a space, so hour 9
     * and minute 5 read "9 hr 5 min" once populatePeriodicEntries adds its own separating space.
     */
    private final static String HOUR=" hr";
    private final static String MINUTE=" min";

    StringColumnBD _days;

    StringColumnBD _starttime;

    StringColumnBD _endtime;
    TimeRangeModel _timeRangeDM;
    Device _device;
    StdButtonBD _addpb;
    StdButtonBD _deletepb;

    StdButtonBD _editpb;

    /**
     * Constructs PeriodicEntryTbl with the specified parameters.
     *
     * @param device
     *            Device references to fetch respective DMs.
     */
    public PeriodicEntryTbl(Device device) {
        _device = device;
        // The columns are built here so they exist before any populate, clear or read call touches
        // them.
        constructPeriodicEntryTbl();
    }

    private void constructPeriodicEntryTbl() {

        _days = new StringColumnBD();
        _days.setLabel("Days Of Week");
        _days.setAlias("Days Of Week");

        _starttime = new StringColumnBD();
        _starttime.setLabel("Start Time");
        _starttime.setAlias("Start Time");
        _starttime.setWidth("XXXXXXXXXXXXXXXXXXXXX");
        _endtime = new StringColumnBD();
        _endtime.setLabel("End Time");
        _endtime.setAlias("End Time");
        _endtime.setWidth("XXXXXXXXXXXXXXXXXXXXXXX");

        add(_days);
        add(_starttime);
        add(_endtime);
    }

    /**
     *
     * Clears the table columns.
     */

    public void clearTableColumns(){
        // All three columns are cleared together because getPeriodic reads a row across the
        // columns by one shared index.
        _days.clear();
        _starttime.clear();
        _endtime.clear();

    }

    /**
     * Populates the corresponding time range objects periodic entries into the
     * table.
     *
     * @param timeRange
     *            TimeRange object.
     */

    public void populatePeriodicEntries(TimeRange timeRange){

        // A time range with no periodic entries leaves the table as it was, including rows from an
        // earlier population.
        if(timeRange._periodicEntries != null) {
            populatePeriodicEntries(timeRange._periodicEntries);
        }
    }

    /**
     * Populates the periodic entries into the table.
     *
     * @param periodicEntries
     *            PeriodicEntries object.
     */

    public void populatePeriodicEntries(PeriodicEntries periodicEntries) {

        String days = "";
        if (periodicEntries != null) {
            // The array is used only for its length, and the entries come from the iterator. The
            // loop therefore relies on both holding the same number of entries, and the iterator's
            // order decides which row each entry fills.
            PeriodicEntriesIterator pi = periodicEntries.iterator();
            PeriodicEntry pEntry[] = periodicEntries
                    .toArray();
            // Rows are written by index p and nothing is cleared first, so rows past the new entry
            // count keep their old values unless clearTableColumns runs before this. An entry of
            // any other subtype leaves row p unset.
            for (int p = 0; p < pEntry.length; p++) {
                PeriodicEntry periodicEnt = pi.next();

                if (periodicEnt instanceof WeeklyPeriodicEntry) {
                    WeeklyPeriodicEntry wperiodicEnt = (WeeklyPeriodicEntry) periodicEnt;
                    wperiodicEnt._startDay.toString();
                    String shour = Integer.toString(wperiodicEnt._startTime
                            .getHour());
                    String smin = Integer.toString(wperiodicEnt._startTime
                            .getMinute());
                    wperiodicEnt._endDay.toString();
                    String ehour = Integer.toString(wperiodicEnt._endTime
                            .getHour());
                    String emin = Integer.toString(wperiodicEnt._endTime
                            .getMinute());
                    // A weekly entry holds only its first and last day, so the span between them
                    // is expanded into a set and then listed by name.
                    DayOfWeekSet alldays = getAllDays(wperiodicEnt._startDay,
                            wperiodicEnt._endDay);
                    _days.setVal(p, getDays(alldays));
                    // Times are not zero-padded, so hour 8 and minute 0 become "8 hr 0 min".
                    _starttime.setVal(p, shour + HOUR + " " + smin + MINUTE);
                    _endtime.setVal(p, ehour + HOUR + " " + emin + MINUTE);
                      Log.println("weekly periodic entry");
                } else if (periodicEnt instanceof MultiWeekDayPeriodicEntry) {
                    MultiWeekDayPeriodicEntry mperiodicEnt = (MultiWeekDayPeriodicEntry) periodicEnt;
                    // The named patterns are tested in the order daily, weekdays, weekend, so the
                    // first match wins. Only when none match are the days listed one by one.
                    if (mperiodicEnt.isDaily()) {
                        days = "Daily";
                    } else if (mperiodicEnt.isWeekdays()) {
                        days = "Weekdays";
                    } else if (mperiodicEnt.isWeekend()) {
                        days = "Weekend";
                    } else {
                        days = getDays(mperiodicEnt._daysOfWeek);
                    }
                    String shour = Integer.toString(mperiodicEnt._startTime
                            .getHour());
                    String smin = Integer.toString(mperiodicEnt._startTime
                            .getMinute());
                    String ehour = Integer.toString(mperiodicEnt._endTime
                            .getHour());
                    String emin = Integer.toString(mperiodicEnt._endTime
                            .getMinute());

                    _days.setVal(p, days);
                    _starttime.setVal(p, shour + HOUR + " " + smin + MINUTE);
                    _endtime.setVal(p, ehour + HOUR + " " + emin + MINUTE);
                      Log.println("Multi Week Day entry");
                }
            }
        }

    }

    /**
     * Builds the set of week days lying between the two given days.
     *
     * @param start
     *            DayOfWeek value.
     * @param end
     *            DayOfWeek value.
     */
    private DayOfWeekSet getAllDays(DayOfWeek start, DayOfWeek end) {
        DayOfWeekSet days;
        DayOfWeek st;
        DayOfWeek en;
        days = new DayOfWeekSet();
        DayOfWeek temp;
        st = start;
        en = end;
        // Swapping puts the smaller value first, so a span is never taken as wrapping round the
        // week. Values 5 and 2 both give the days with values 2, 3, 4 and 5.
        if (st.getValue() > en.getValue()) {
            temp = st;
            st = en;
            en = temp;
        }
        // Both ends are inclusive, so equal start and end values give a single day.
        for (int i = st.getValue(); i <= en.getValue(); i++)
            days.incl(DayOfWeek.lookupEnum(i));

        return days;
    }

    /**
     * Retrieves the week days from the DayOfWeekSet.
     *
     * @param daysOfWeek
     *            DayOfWeekSet object.
     */
    private String getDays(DayOfWeekSet daysOfWeek) {
        // Days are listed in a fixed Monday-to-Sunday order whatever the set's order, joined by a
        // comma and a space. A set holding Sunday and Monday gives "Monday, Sunday", and an empty
        // set gives an empty string.
        String days = "";
        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Monday"))) {
            // The empty check keeps a separator off the front of the first day found.
            if (days.equals(""))
                days = "Monday";
            else
                days = days + ", " + "Monday";
        }
        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Tuesday"))) {
            if (days.equals(""))
                days = "Tuesday";
            else
                days = days + ", " + "Tuesday";
        }
        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday"))) {
            if (days.equals(""))
                days = "Wednesday";
            else
                days = days + ", " + "Wednesday";
        }

        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Thursday"))) {
            if (days.equals(""))
                days = "Thursday";
            else
                days = days + ", " + "Thursday";
        }
        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Friday"))) {
            if (days.equals(""))
                days = "Friday";
            else
                days = days + ", " + "Friday";
        }
        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Saturday"))) {
            if (days.equals(""))
                days = "Saturday";
            else
                days = days + ", " + "Saturday";
        }

        if (daysOfWeek.contains(DayOfWeek.lookupEnum("Sunday"))) {
            if (days.equals(""))
                days = "Sunday";
            else
                days = days + ", " + "Sunday";
        }
        return days;
    }
    /**
     * Joins the three cells of one row into a single line, such as "Monday 9 hr 0 min to 17 hr 30
     * min", using whatever the columns hold at that row.
     */
    public String getPeriodic(int row){
       return _days.getVal(row)+" " + _starttime.getVal(row)+" to "+_endtime.getVal(row);
    }
}
