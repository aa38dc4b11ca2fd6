/*
 * Builds and runs a dialog that adds or edits one periodic entry of a time range. An entry is a
 * day choice (every day, weekdays, weekends or picked days) plus a start and end hour and minute.
 * The constructor lays out the widgets; in edit mode it then fills them from the given entry
 * through populateUI, getDays and setDays. doOK reads the widgets into a new
 * MultiWeekDayPeriodicEntry and checks that custom days are picked, that start is before end and
 * that no equal entry exists. It then stores the entry either straight in the time range's list
 * or, in commit-later mode, in the dialog's own list, which commit later copies into a time range.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeek;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeekField;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeekSet;
import com.cisco.nm.dice.pkgs.features.timerange.dm.MultiWeekDayPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntriesIterator;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.WeeklyPeriodicEntry;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

/**
 * Holds the widget tree plus the entry being edited and the list it goes into. The widget fields
 * are set by constructUI, which the constructor runs before populateUI, so populateUI and doOK can
 * rely on them.
 */
public class PeriodicTimeRangeDlg
extends DialogBD {
    GroupBD _top;
    GroupBD _bottom;
    GroupBD _main;
    GroupBD _group;
    GroupBD _startTime;
    GroupBD _endTime;
    GroupBD _interval;
    GroupBD _allDays;
    /**
     * Radio-button variant whose current index encodes the day choice: 0 every day, 1 weekdays, 2
     * weekends, 3 the seven checkboxes. populateUI, setDays and doOK all depend on this order.
     */
    VariantBD _daysOfWeek;
    /**
     * Items in these combos are unpadded decimal strings such as "7" and "5", so populateUI passes
     * Integer.toString of the hour or minute to setVal to match an item.
     */
    ComboFieldBD _starthour = new ComboFieldBD();
    ComboFieldBD _startminute = new ComboFieldBD();
    ComboFieldBD _endhour = new ComboFieldBD();
    ComboFieldBD _endminute = new ComboFieldBD();
    ComboFieldBD _intstarthour = new ComboFieldBD();
    ComboFieldBD _intstartminute = new ComboFieldBD();
    ComboFieldBD _intendhour = new ComboFieldBD();
    ComboFieldBD _intendminute = new ComboFieldBD();
    BooleanFieldBD _days;
    BooleanFieldBD _weekly;
    BooleanFieldBD _sun;
    BooleanFieldBD _mon;
    BooleanFieldBD _tue;
    BooleanFieldBD _wed;
    BooleanFieldBD _thu;
    BooleanFieldBD _fri;
    BooleanFieldBD _sat;
    DayOfWeekField _from;
    DayOfWeekField _to;
    LabelBD _text1;
    LabelBD _text2;
    /**
     * Radio labels, listed in the same order as the indices 0 to 3 used by doOK and populateUI.
     */
    ComboValue _whichday;
    /**
     * When true, doOK removes _pEntry before adding the new entry. The duplicate check also skips
     * _pEntry, so saving an unchanged entry is not reported as a duplicate of itself.
     */
    private boolean _isEdit;
    /**
     * When true, doOK writes into _periodicEntries instead of the time range, and nothing reaches
     * the time range until commit is called.
     */
    private boolean _commitLater = false;
    Device _device;
    TimeRangeModel _timeRangeDM;
    TimeRange _timerange;
    /**
     * Entry shown for editing; doOK compares it by reference in the duplicate loop and removes it
     * from the list on save.
     */
    PeriodicEntry _pEntry;
    /**
     * List searched for duplicates; in commit-later mode it also receives the saved entry, and
     * doOK creates it if it is null.
     */
    PeriodicEntries _periodicEntries;

    /**
     * Widgets are built first because populateUI writes into them. In add mode they keep their
     * defaults: every day, 0:00 to 23:59.
     */
    public PeriodicTimeRangeDlg(Device device, PeriodicEntries periodicEntries, TimeRange timeRange, PeriodicEntry pEntry, boolean isEdit) {
        this._device = device;
        this._isEdit = isEdit;
        this._periodicEntries = periodicEntries;
        this._timerange = timeRange;
        this._pEntry = pEntry;
        this.constructUI();
        if (this._isEdit) {
            this._title = "Edit Periodic Entry";
            this.populateUI();
        } else {
            this._title = "Add Periodic Entry";
        }
        this.setSize(545, 290);
    }

    /**
     * Runs the five-argument constructor first, so populateUI has already run with _commitLater
     * false; the flag only matters from doOK on.
     */
    public PeriodicTimeRangeDlg(Device device, PeriodicEntries periodicEntries, TimeRange timeRange, PeriodicEntry pEntry, boolean isEdit, boolean commitLater) {
        this(device, periodicEntries, timeRange, pEntry, isEdit);
        this._commitLater = commitLater;
    }

    void constructUI() {
        this.constructDialogPages();
        this.constructDialogButtons();
    }

    private void constructDialogButtons() {
        this._buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
    }

    /**
     * Lays out the info label and a Days of Week group that holds the four-way radio choice above
     * a row with the start and end time groups. Only the fourth choice carries widgets, the
     * checkboxes. The other three get empty groups, so picking them only changes the index.
     */
    private void constructDialogPages() {
        this._top = new GroupBD();
        this._text1 = LabelBD.create("Specify days of the week and times on which this periodic range will be active");
        this._text1.setImage(Descr.getInstance().getResource("timerange/images/informational16.gif"));
        this._top.add(this._text1);
        this._group = new GroupBD();
        this._group.setLabel("Days of Week");
        this._whichday = new ComboValue();
        this._whichday.add(new String[]{"Everyday", "Weekdays", "Weekends", "On these days of the week"});
        this._daysOfWeek = new VariantBD();
        this._daysOfWeek._type = VariantType.RADIO;
        this._daysOfWeek._value = this._whichday;
        this._daysOfWeek._groups = new GroupBD[4];
        try {
            this._daysOfWeek._groups[0] = new GroupBD();
            this._daysOfWeek._groups[1] = new GroupBD();
            this._daysOfWeek._groups[2] = new GroupBD();
            this._daysOfWeek._groups[3] = this.constructDays();
        }
        catch (Exception e) {
            // empty catch block
        }
        // Starts on Everyday, the add-mode default; populateUI may change it afterwards.
        this._daysOfWeek.i$setCurrIdx(0);
        this._group.add(this._daysOfWeek);
        GroupBD temp = new GroupBD();
        temp._layoutMode = Orientation.HORIZONTAL;
        temp.add(this.starttimegroup());
        temp.add(this.endtimegroup());
        this._group.add(temp);
        this._top.add(this._group);
        this.add(this._top);
    }

    /**
     * Creates the seven checkboxes Sunday first. setDays and doOK address them by field, not by
     * position, so this order only affects display.
     */
    GroupBD constructDays() {
        this._allDays = new GroupBD();
        this._allDays._layoutMode = Orientation.HORIZONTAL;
        this._sun = new BooleanFieldBD();
        this._sun.setAlias("Sun");
        this._mon = new BooleanFieldBD();
        this._mon.setAlias("Mon");
        this._tue = new BooleanFieldBD();
        this._tue.setAlias("Tue");
        this._wed = new BooleanFieldBD();
        this._wed.setAlias("Wed");
        this._thu = new BooleanFieldBD();
        this._thu.setAlias("Thu");
        this._fri = new BooleanFieldBD();
        this._fri.setAlias("Fri");
        this._sat = new BooleanFieldBD();
        this._sat.setAlias("Sat");
        this._allDays.add(this._sun);
        this._allDays.add(this._mon);
        this._allDays.add(this._tue);
        this._allDays.add(this._wed);
        this._allDays.add(this._thu);
        this._allDays.add(this._fri);
        this._allDays.add(this._sat);
        return this._allDays;
    }

    /**
     * Fills the hour combo with 0 to 23 and the minute combo with 0 to 59, defaulting to 0:00.
     * Both carry the UNEDITABLE option, and doOK parses their selected strings with
     * Integer.parseInt.
     */
    GroupBD starttimegroup() {
        this._startTime = new GroupBD();
        this._startTime.setLabel("Start Time");
        this._starthour.setAlias("Hour");
        for (int i = 0; i <= 23; ++i) {
            this._starthour.add("" + i);
        }
        this._starthour.setVal("0");
        this._starthour.setWidth("XXXX ");
        this._starthour._options.incl(FieldOption.UNEDITABLE);
        this._startminute.setAlias("Minute");
        this._startminute._options.incl(FieldOption.UNEDITABLE);
        for (int j = 0; j <= 59; ++j) {
            this._startminute.add("" + j);
        }
        this._startminute.setVal("0");
        this._startminute.setWidth("XXXX ");
        // Hour goes in grid column 0 and minute in column 2, with slightly more horizontal weight
        // for the hour.
        this._startTime.add(this._starthour, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.BOTH).setWeightx(1.1).setWeighty(0.0));
        this._startTime.add(this._startminute, new LayoutConstraints().setGridx(2).setGridy(0).setFill(FillType.BOTH).setWeightx(0.9).setWeighty(0.0));
        return this._startTime;
    }

    /**
     * Same layout as the start group, but defaults to 23:59, the last minute of the day, matching
     * the label's inclusive end.
     */
    GroupBD endtimegroup() {
        this._endTime = new GroupBD();
        this._endTime.setLabel("End Time (Inclusive)");
        this._endhour.setAlias("Hour");
        for (int i = 0; i <= 23; ++i) {
            this._endhour.add("" + i);
        }
        this._endhour.setVal("23");
        this._endhour.setWidth("XXXX ");
        this._endhour._options.incl(FieldOption.UNEDITABLE);
        this._endminute.setAlias("Minute");
        for (int j = 0; j <= 59; ++j) {
            this._endminute.add("" + j);
        }
        this._endminute.setVal("59");
        this._endminute.setWidth("XXXX ");
        this._endminute._options.incl(FieldOption.UNEDITABLE);
        this._endTime.add(this._endhour, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.BOTH).setWeightx(1.1).setWeighty(0.0));
        this._endTime.add(this._endminute, new LayoutConstraints().setGridx(2).setGridy(0).setFill(FillType.BOTH).setWeightx(0.9).setWeighty(0.0));
        return this._endTime;
    }

    /**
     * Does nothing when _pEntry is null or of any other PeriodicEntry subtype. A weekly entry,
     * which spans a start day to an end day, is turned into a day set and always shown as picked
     * days.
     */
    void populateUI() {
        if (this._pEntry != null) {
            if (this._pEntry instanceof WeeklyPeriodicEntry) {
                WeeklyPeriodicEntry wperiodicEnt = (WeeklyPeriodicEntry)this._pEntry;
                String shour = Integer.toString(wperiodicEnt._startTime.getHour());
                String smin = Integer.toString(wperiodicEnt._startTime.getMinute());
                String ehour = Integer.toString(wperiodicEnt._endTime.getHour());
                String emin = Integer.toString(wperiodicEnt._endTime.getMinute());
                DayOfWeekSet days = this.getDays(wperiodicEnt._startDay, wperiodicEnt._endDay);
                this.setDays(days);
                this._starthour.setVal(shour);
                this._startminute.setVal(smin);
                this._endhour.setVal(ehour);
                this._endminute.setVal(emin);
                Log.println("weekly periodic entry");
            } else if (this._pEntry instanceof MultiWeekDayPeriodicEntry) {
                MultiWeekDayPeriodicEntry mperiodicEnt = (MultiWeekDayPeriodicEntry)this._pEntry;
                if (mperiodicEnt.isDaily()) {
                    this._daysOfWeek.i$setCurrIdx(0);
                } else if (mperiodicEnt.isWeekdays()) {
                    this._daysOfWeek.i$setCurrIdx(1);
                } else if (mperiodicEnt.isWeekend()) {
                    this._daysOfWeek.i$setCurrIdx(2);
                } else {
                    this.setDays(mperiodicEnt._daysOfWeek);
                }
                // Times are shown as unpadded numbers; for example 9:05 becomes "9" and "5",
                // matching the combo items.
                String shour = Integer.toString(mperiodicEnt._startTime.getHour());
                String smin = Integer.toString(mperiodicEnt._startTime.getMinute());
                String ehour = Integer.toString(mperiodicEnt._endTime.getHour());
                String emin = Integer.toString(mperiodicEnt._endTime.getMinute());
                this._starthour.setVal(shour);
                this._startminute.setVal(smin);
                this._endhour.setVal(ehour);
                this._endminute.setVal(emin);
                Log.println("Multi Week Day entry");
            }
        }
    }

    // Collects all days from start to end, wrapping past the end of the week when start is later.
    DayOfWeekSet getDays(DayOfWeek start, DayOfWeek end) {
        DayOfWeekSet days = new DayOfWeekSet();
        // Both ends are included, e.g. values 2 and 5 give 2, 3, 4 and 5. A start later than the
        // end wraps past the end of the week.
        DayOfWeek st = start;
        DayOfWeek en = end;
        if (st.getValue() > en.getValue()) {
            // In the wrap case each of the seven days is looked up by name and kept when its value
            // is at or after the start or at or before the end.
            String[] names = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            for (String name : names) {
                DayOfWeek d = DayOfWeek.lookupEnum(name);
                if (d.getValue() >= st.getValue() || d.getValue() <= en.getValue()) {
                    days.incl(d);
                }
            }
            return days;
        }
        // Without wrapping, days are looked up by numeric value; equal start and end give a single
        // day.
        for (int i = st.getValue(); i <= en.getValue(); ++i) {
            days.incl(DayOfWeek.lookupEnum(i));
        }
        return days;
    }

    /**
     * Switches the radio choice to picked days and ticks each checkbox whose day is in the set. It
     * only ever sets boxes to true, so days absent from the set leave their box as it was.
     */
    void setDays(DayOfWeekSet days) {
        this._daysOfWeek.i$setCurrIdx(3);
        if (days.contains(DayOfWeek.lookupEnum("Monday"))) {
            this._mon.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Tuesday"))) {
            this._tue.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Wednesday"))) {
            this._wed.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Thursday"))) {
            this._thu.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Friday"))) {
            this._fri.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Saturday"))) {
            this._sat.setVal(true);
        }
        if (days.contains(DayOfWeek.lookupEnum("Sunday"))) {
            this._sun.setVal(true);
        }
    }

    /**
     * Validates the form and, on success, saves one new MultiWeekDayPeriodicEntry, whatever the
     * type of the entry being edited. Each failed check shows an error dialog and returns before
     * super.doOK, so the dialog stays open. If the radio has no current index (-1), all checks and
     * the save are skipped and the dialog closes through super.doOK.
     */
    @Override
    public void doOK() {
        String msg;
        PeriodicEntry[] pEntry;
        PeriodicEntry periodicEnt;
        PeriodicEntriesIterator pi;
        int p;
        String msg2;
        // Built fresh on every press, so editing replaces _pEntry in the list with a new object
        // rather than changing it in place.
        MultiWeekDayPeriodicEntry mPeriodicEnt = new MultiWeekDayPeriodicEntry();
        if (this._daysOfWeek.i$getCurrIdx() != -1) {
            switch (this._daysOfWeek.i$getCurrIdx()) {
                case 0: {
                    mPeriodicEnt.addDaily();
                    break;
                }
                case 1: {
                    mPeriodicEnt.addWeekdays();
                    break;
                }
                case 2: {
                    mPeriodicEnt.addWeekend();
                    break;
                }
                case 3: {
                    try {
                        // Picked-days mode needs at least one checkbox. The check throws and
                        // catches its own DiceException so that it reuses the error-dialog path.
                        if (!(this._sun.getVal() || this._mon.getVal() || this._tue.getVal() || this._wed.getVal() || this._thu.getVal() || this._fri.getVal() || this._sat.getVal())) {
                            throw new DiceException("Specify list of days.");
                        }
                    }
                    catch (DiceException ex) {
                        msg2 = "";
                        msg2 = "Periodic Time Ranges";
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg2, ex.getMessage());
                        return;
                    }
                    // Days are added in Sunday-to-Saturday order.
                    if (this._sun.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Sunday"));
                    }
                    if (this._mon.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Monday"));
                    }
                    if (this._tue.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Tuesday"));
                    }
                    if (this._wed.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Wednesday"));
                    }
                    if (this._thu.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Thursday"));
                    }
                    if (this._fri.getVal()) {
                        mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Friday"));
                    }
                    if (!this._sat.getVal()) break;
                    mPeriodicEnt.addDay(DayOfWeek.lookupEnum("Saturday"));
                    break;
                }
            }
            try {
                // setHourMinute can throw DiceException, which is shown under the title Time.
                mPeriodicEnt._startTime.setHourMinute(Integer.parseInt(this._starthour.getStringVal()), Integer.parseInt(this._startminute.getStringVal()));
                mPeriodicEnt._endTime.setHourMinute(Integer.parseInt(this._endhour.getStringVal()), Integer.parseInt(this._endminute.getStringVal()));
            }
            catch (DiceException ex) {
                msg2 = "Time";
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg2, ex.getMessage());
                return;
            }
            try {
                // Ranges stay within one day: the start must compare less than the end through
                // isLess, otherwise the entry is refused.
                if (!mPeriodicEnt._startTime.isLess(mPeriodicEnt._endTime)) {
                    throw new DiceException("Start time should be less than End time");
                }
            }
            catch (DiceException ex) {
                msg = "";
                msg = "Periodic Time Ranges";
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg, ex.getMessage());
                return;
            }
            if (this._periodicEntries != null) {
                try {
                    // The iterator and the array come from the same list. The array only supplies
                    // the length that bounds the pi.next() calls.
                    pi = this._periodicEntries.iterator();
                    pEntry = this._periodicEntries.toArray();
                    for (p = 0; p < pEntry.length; ++p) {
                        periodicEnt = pi.next();
                        // Skips the entry under edit by reference and any entry that is not
                        // multi-day, so only equality with another MultiWeekDayPeriodicEntry
                        // counts as a duplicate.
                        if (this._isEdit && periodicEnt == this._pEntry) continue;
                        if (!(periodicEnt instanceof MultiWeekDayPeriodicEntry)) continue;
                        MultiWeekDayPeriodicEntry operiodicEnt = (MultiWeekDayPeriodicEntry)periodicEnt;
                        if (!mPeriodicEnt.equals(operiodicEnt)) continue;
                        throw new DiceException("Periodic Entry already exists");
                    }
                }
                catch (DiceException ex) {
                    msg = "";
                    msg = "Periodic Time Ranges";
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg, ex.getMessage());
                    return;
                }
            }
            // Makes sure the target list exists: normally the time range's own list, in
            // commit-later mode the dialog's list.
            if (!this._commitLater) {
                if (this._timerange._periodicEntries == null) {
                    this._timerange._periodicEntries = new PeriodicEntries();
                }
            } else if (this._periodicEntries == null) {
                this._periodicEntries = new PeriodicEntries();
            }
            // Adding appends. Editing first removes the old entry by reference, so the list ends
            // up with the new entry in place of the old one.
            if (!this._isEdit) {
                if (!this._commitLater) {
                    this._timerange._periodicEntries.add(mPeriodicEnt);
                } else {
                    this._periodicEntries.add(mPeriodicEnt);
                }
            } else {
                if (!this._commitLater) {
                    this._timerange._periodicEntries.remove(this._pEntry);
                    this._timerange._periodicEntries.add(mPeriodicEnt);
                } else {
                    this._periodicEntries.remove(this._pEntry);
                    this._periodicEntries.add(mPeriodicEnt);
                }
            }
        }
        // Closes the dialog through the base class once the entry is stored, or when no day choice
        // was selected.
        super.doOK();
    }

    /**
     * Copies the dialog's list into timeRange, replacing whatever it held. Calling removeAll on
     * the list with itself as argument clears it, and a null list is created first. If the dialog
     * never got a list, the time range is left untouched. Afterwards _commitLater is false, so a
     * later doOK writes straight to this time range.
     */
    public void commit(TimeRange timeRange) {
        this._timerange = timeRange;
        if (this._periodicEntries != null) {
            if (this._timerange._periodicEntries != null) {
                this._timerange._periodicEntries.removeAll(this._timerange._periodicEntries);
            } else {
                this._timerange._periodicEntries = new PeriodicEntries();
            }
            this._timerange._periodicEntries.addAll(this._periodicEntries);
        }
        this._commitLater = false;
    }

    /**
     * Returns the commit-later list, which may be the one passed in, one created by doOK, or null.
     */
    public PeriodicEntries getPeriodicEntries() {
        return this._periodicEntries;
    }
}
