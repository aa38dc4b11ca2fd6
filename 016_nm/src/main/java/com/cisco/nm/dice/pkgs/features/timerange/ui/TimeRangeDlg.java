/*
 * Builds and runs a dialog that adds a new time range or edits an existing one. It holds a name
 * field, a start choice and an end choice, each either open or fixed to a month, day, year, hour
 * and minute, and a table of periodic entries with Add, Edit and Delete buttons. The constructor
 * builds the widgets, then in edit mode fills them from the given TimeRange. Periodic changes go
 * to a working list, _periodicEntries, whose order matches the table rows, and through the most
 * recent PeriodicTimeRangeDlg kept in dlg. doOK validates the input, writes the absolute start and
 * end into the TimeRange and, unless commit is deferred, stores it in the model's _timeRanges map;
 * with deferral, commit() does that store later.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.timerange.dm.AbsoluteEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DateTime;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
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
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Fills the inherited _title and _buttons and adds its content through the base class's add; doOK
 * and refresh override base methods, and doOK calls the base version on success.
 */
public class TimeRangeDlg extends DialogBD {

    GroupBD _startTimeGrp;

    GroupBD _endTimeGrp;

    GroupBD _group;

    GroupBD _main;

    GroupBD _periodic;

    GroupBD _tabGrp;

    Device _device;

    /**
     * Radio variants whose current index picks the option: 0 for "Start Now" or "Never End", 1 for
     * "Start At" or "End At", whose group at index 1 holds the date fields.
     */
    VariantBD _startTime, _endTime;

    MonthsField _startmonth, _endmonth;

    ComboFieldBD _startday, _endday;

    /**
     * Created here rather than in the group builders, which only configure and fill them.
     */
    ComboFieldBD _startyear = new ComboFieldBD(), _endyear = new ComboFieldBD();

    /**
     * Only _endhour is created here; _starthour stays null until constructstarttimegroup creates
     * it, while constructendtimegroup relies on this initializer.
     */
    ComboFieldBD _starthour, _endhour = new ComboFieldBD();

    /**
     * Same split as the hour fields: _startminute is created in constructstarttimegroup,
     * _endminute only here.
     */
    ComboFieldBD _startminute, _endminute = new ComboFieldBD();

    StringFieldBD _name;

    LabelBD _text;

    /**
     * Option lists for the two radio variants; their order fixes the index meaning that doOK and
     * populateUI rely on.
     */
    ComboValue _start, _end;

    StdButtonBD _add, _delete, _edit;

    /**
     * Must be set before constructUI because constructDialogPages reads it to lock the name; it
     * also selects prefilling, name validation and the add-or-update branch in doOK.
     */
    boolean _isEdit;

    /**
     * Model whose _timeRanges map, keyed by range name, receives a new range on OK or on commit.
     */
    TimeRangeModel _timeRangeDM;

    /**
     * timeRange is the range being edited, or in add mode the one doOK creates on the first valid
     * name unless one was passed in; getAddedTimeRange returns it.
     */
    TimeRange timeRange, newtimerange;

    /**
     * _periodicEntries is a lazily built working list, first filled with timeRange's entries,
     * whose index order must match the table rows because row indices are used to look entries up;
     * _periodicEntriesDeleted gathers entries removed by deletePeriodic.
     */
    PeriodicEntries _periodicEntries, _periodicEntriesDeleted;

    /**
     * Table of periodic entries; its callbacks keep the Edit and Delete buttons in step with the
     * selection.
     */
    PeriodicEntryTbl _tab;

    /**
     * The most recent periodic dialog from add or edit; each open replaces it, and doOK and commit
     * apply only this one.
     */
    PeriodicTimeRangeDlg dlg;

    /**
     * When true, doOK leaves the model untouched and the caller must call commit, which also
     * resets this flag.
     */
    private boolean _commitLater = false;

    /**
     * Reference point for the "in the past" checks in doOK and the initial value of every date
     * field; it is built once per dialog.
     */
    private DateTime _currentDateTime;

    public TimeRangeDlg(Device device, TimeRangeModel timeRangeDM, TimeRange range, boolean isEdit)
    {

        _device = device;

        _isEdit = isEdit;

        _timeRangeDM = timeRangeDM;

        timeRange = range;

        long now = System.currentTimeMillis();

        _currentDateTime = new DateTime();

        // Must follow the assignments above: constructDialogPages reads _isEdit and the date
        // builders read _currentDateTime.
        constructUI();

        if (_isEdit) {

            _title = "Edit Time Range";
            // populateUI overwrites the defaults set while building the widgets, so it has to come
            // after constructUI.
            populateUI();
        } else {

            _title = "Add Time Ranges";
        }

        this.setSize(763, 450);
    }

    /**
     * Runs the four-argument constructor, then sets deferral; the chained constructor never reads
     * _commitLater, so setting it afterwards is enough.
     */
    public TimeRangeDlg(Device device, TimeRangeModel timeRangeDM, TimeRange range, boolean isEdit,
            boolean commitLater)
    {

        this(device, timeRangeDM, range, isEdit);

        this._commitLater = commitLater;
    }

    void constructUI()
    {

        constructDialogPages();
        constructDialogButtons();
    }

    private void constructDialogButtons()
    {

        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    private void constructDialogPages()
    {

        // The main group stacks, top to bottom, the name row, the start and end groups side by
        // side, the info label and the periodic table group.
        _main = new GroupBD();
        _group = new GroupBD();
        _group._layoutMode = Orientation.HORIZONTAL;

        // Vertical weight 0.0 keeps the name row from claiming extra height when the dialog grows.
        GroupBD _timename = new GroupBD() {

            public void adjustConstraints()
            {

                _layoutConstraints.setWeighty(0.0);

            }
        };
        _name = new StringFieldBD();
        _name.setAlias("Name");
        _name.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXX");

        // In edit mode doOK never reads or revalidates the name, so the field is locked.
        if (_isEdit) {

            _name._options.incl(FieldOption.READONLY);
        }

        _timename.add(_name);
        _main.add(_timename);

        _startTimeGrp = new GroupBD();
        _startTimeGrp.setLabel("Start Date/Time");
        _start = new ComboValue();
        _start.add(new String[]{"Start Now", "Start At"});

        _startTime = new VariantBD();
        _startTime._type = VariantType.RADIO;
        _startTime._value = _start;
        // Slot 0 is an empty group for "Start Now" and slot 1 the date fields for "Start At",
        // matching the ComboValue order.
        _startTime._groups = new GroupBD[2];

        try {
            _startTime._groups[0] = new GroupBD();
            _startTime._groups[1] = constructstarttimegroup();
        } catch (Exception e) {}

        // Starts on "Start Now"; populateUI may move it to 1.
        _startTime.i$setCurrIdx(0);

        _startTimeGrp.add(_startTime);

        _endTimeGrp = new GroupBD();
        _endTimeGrp.setLabel("End Date/Time");

        _end = new ComboValue();
        _end.add(new String[]{"Never End", "End At"});

        _endTime = new VariantBD();
        _endTime._type = VariantType.RADIO;
        _endTime._value = _end;
        _endTime._groups = new GroupBD[2];
        try {
            _endTime._groups[0] = new GroupBD();
            _endTime._groups[1] = constructendtimegroup();
        } catch (Exception e) {}
        // Starts on "Never End"; populateUI may move it to 1.
        _endTime.i$setCurrIdx(0);

        _endTimeGrp.add(_endTime);

        _group.add(_startTimeGrp);
        _group.add(_endTimeGrp);
        _main.add(_group);

        // The text carries its own newline rather than going through insertNewLine.
        _text = newInfoLabel("You can further constrain the active time of this range by specifying periodic ranges. The periodic time ranges will be \n active within the start and stop time specified.");
        _main.add(_text);

        // Builds _tab, the buttons and _tabGrp, which must exist before the next line adds it.
        createPeriodicTimeRangeTableGrp();

        _main.add(_tabGrp);

        this.add(_main);

    }

    /**
     * This Method creates the Starttimegroup Panel
     */
    GroupBD constructstarttimegroup()
    {

        // Five combo fields on a grid: month, day and year in row 0 at columns 0, 2 and 4, hour
        // and minute in row 1 at columns 0 and 2; each starts at the value from _currentDateTime.
        GroupBD top = new GroupBD();

        _startmonth = new MonthsField();

        _startmonth.setAlias("Month");
        // Months.lookupEnum turns _currentDateTime's month number into the Months value the field
        // holds.
        _startmonth.setVal(Months.lookupEnum(_currentDateTime.getMonth()));
        _startmonth.setWidth("  December   ");

        _startday = new ComboFieldBD();
        _startday.setAlias("Day");
        _startday.setWidth(" XXX ");
        _startday._options.incl(FieldOption.UNEDITABLE);

        // Days 1 to 31 are offered for every month with no month-specific check here; doOK reports
        // any DiceException that setDateTime throws for the chosen values.
        for (int i = 1; i <= 31; i++) {

            _startday.add(new StringBuffer().append("").append(i).toString());
        }

        _startday.setVal(new StringBuffer().append("").append(_currentDateTime.getDate()).toString());

        _startyear.setAlias("Year");

        // Years 1993 through 2035, stored as strings; doOK parses the selected string back with
        // Integer.parseInt.
        for (int i = 1993; i <= 2035; i++) {
            _startyear.add(new StringBuffer().append("").append(i).toString());

        }

        _startyear.setVal(new StringBuffer().append("").append(_currentDateTime.getYear()).toString());
        _startyear.setWidth(" XXXXX ");
        _startyear._options.incl(FieldOption.UNEDITABLE);

        _starthour = new ComboFieldBD();
        _starthour.setAlias("Hour");
        // The hour label gets the width of the text "Month ", the field above it in column 0.
        _starthour.setLabelWidth("Month ");

        // Hours 0 to 23 and, below, minutes 0 to 59, all as unpadded strings.
        for (int i = 0; i <= 23; i++) {

            _starthour.add(new StringBuffer().append("").append(i).toString());
        }

        _starthour.setVal(new StringBuffer().append("").append(_currentDateTime.getHour()).toString());
        _starthour.setWidth(" XXX ");
        _starthour._options.incl(FieldOption.UNEDITABLE);

        _startminute = new ComboFieldBD();
        _startminute.setAlias("Minute");

        for (int i = 0; i <= 59; i++) {

            _startminute.add(new StringBuffer().append("").append(i).toString());
        }

        _startminute.setVal(new StringBuffer().append("").append(_currentDateTime.getMinute()).toString());
        _startminute.setWidth(" XXX ");
        _startminute._options.incl(FieldOption.UNEDITABLE);

        top.add(_startmonth, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_startday, new LayoutConstraints().setGridx(2).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_startyear, new LayoutConstraints().setGridx(4).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_starthour, new LayoutConstraints().setGridx(0).setGridy(1).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_startminute, new LayoutConstraints().setGridx(2).setGridy(1).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));

        return top;

    }

    /**
     * This method creates the endtimegroup panel
     */
    GroupBD constructendtimegroup()
    {

        // Mirrors constructstarttimegroup for the end fields, except that _endyear, _endhour and
        // _endminute come from their field initializers instead of being created here, so they
        // must not be null when this runs.
        GroupBD top = new GroupBD();

        long now = System.currentTimeMillis();

        GregorianCalendar e = new GregorianCalendar();

        e.setTime(new Date(now));

        _endmonth = new MonthsField();
        _endmonth.setAlias("Month");
        _endmonth.setWidth(" December   ");

        _endmonth.setVal(Months.lookupEnum(_currentDateTime.getMonth()));

        _endday = new ComboFieldBD();
        _endday.setAlias("Day");
        _endday.setWidth(" XXX ");
        _endday._options.incl(FieldOption.UNEDITABLE);

        for (int i = 1; i <= 31; i++) {
            _endday.add(new StringBuffer().append("").append(i).toString());

        }

        _endday.setVal(new StringBuffer().append("").append(_currentDateTime.getDate()).toString());

        _endyear.setAlias("Year");
        _endyear.setWidth(" XXXXX ");
        _endyear._options.incl(FieldOption.UNEDITABLE);

        for (int i = 1993; i <= 2035; i++) {
            _endyear.add(new StringBuffer().append("").append(i).toString());

        }

        _endyear.setVal(new StringBuffer().append("").append(_currentDateTime.getYear()).toString());
        _endhour.setAlias("Hour");
        _endhour.setWidth(" XXX ");
        _endhour._options.incl(FieldOption.UNEDITABLE);

        _endhour.setLabelWidth("Month ");

        for (int i = 0; i <= 23; i++) {
            _endhour.add(new StringBuffer().append("").append(i).toString());

        }

        _endhour.setVal(new StringBuffer().append("").append(_currentDateTime.getHour()).toString());

        _endminute.setAlias("Minute");
        _endminute.setWidth(" XXX ");
        _endminute._options.incl(FieldOption.UNEDITABLE);

        for (int i = 0; i <= 59; i++) {

            _endminute.add(new StringBuffer().append("").append(i).toString());

        }

        _endminute.setVal(new StringBuffer().append("").append(_currentDateTime.getMinute()).toString());

        top.add(_endmonth, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_endday, new LayoutConstraints().setGridx(2).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_endyear, new LayoutConstraints().setGridx(4).setGridy(0).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_endhour, new LayoutConstraints().setGridx(0).setGridy(1).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));
        top.add(_endminute, new LayoutConstraints().setGridx(2).setGridy(1).setFill(FillType.BOTH).setWeightx(0.0)
                .setWeighty(0.0));

        return top;

    }

    /**
     * This creates periodic Table
     */
    void createPeriodicTimeRangeTableGrp()
    {

        // Any throwable from the table or button constructors propagates unchanged through
        // sneakyThrow.
        try {

            // Its callbacks touch _delete and _edit, which createButtons assigns further down, so
            // no callback may fire before that.
            _tab = new PeriodicEntryTbl(_device) {

                public void g$onDisplay()
                {

                    // Selects the first row if rows exist and none is selected, then enables
                    // Delete for one or more selected rows and Edit for exactly one.
                    if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() <= 0) {
                        _tab.setSelectedRow(0);
                    }

                    _delete.setEnabled(_tab.getSelectedRowCount() >= 1);
                    _edit.setEnabled(_tab.getSelectedRowCount() == 1);

                    super.refresh();
                }

                public void m$action() throws Exception
                {

                    // The table's action reuses the Edit button's path.
                    editPeriodic();
                }

                public void g$onSelect()
                {

                    // A failure in the base selection handler is ignored so the button states
                    // below are still updated.
                    try {

                        super.g$onSelect();
                    } catch (Exception ex) {

                    }

                    // Zero selected turns both off; several leave only Delete on, since editing
                    // works on a single entry; one turns both on.
                    if (_tab.getSelectedRowCount() < 1) {
                        _delete.setEnabled(false);
                        _edit.setEnabled(false);
                    } else if ((_tab.getSelectedRowCount()) > 1) {
                        _delete.setEnabled(true);
                        _edit.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                        _edit.setEnabled(true);

                    }
                }

            };

            // Multi-interval selection lets deletePeriodic remove several rows at once.
            _tab._selectionMode = SelectionMode.MULTI_INTERVAL;

            _tabGrp = new GroupBD();
            _tabGrp.setLabel("Periodic Time Ranges");
            _tabGrp.add(_tab);

            _tabGrp.add(createButtons());

        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(t);
        }
    }

    /**
     * This Creates the Add Edit Delete Buttons
     */
    GroupBD createButtons()
    {

        try {
            _add = new StdButtonBD(ButtonType.ADD) {

                public void m$action() throws Exception
                {

                    addPeriodic();
                }
            };

            _edit = new StdButtonBD(ButtonType.EDIT) {

                public void m$action() throws Exception
                {

                    editPeriodic();
                }
            };

            // Edit and Delete start disabled until a selection exists; Add is never disabled in
            // this class.
            _edit.setEnabled(false);

            _delete = new StdButtonBD(ButtonType.DELETE) {

                public void g$onChange() throws Exception
                {

                    // On change, an empty table turns both Edit and Delete off.
                    if (_tab.getRowCount() < 1) {

                        _delete.setEnabled(false);
                        _edit.setEnabled(false);
                    }

                }

                public void m$action() throws Exception
                {

                    deletePeriodic();
                }
            };

            _delete.setEnabled(false);
            ButtonBD[] buttons = {_add, _edit, _delete};

            ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            buttonGroup.add(buttons);

            return buttonGroup;

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only in edit mode, where populateUI may have filled the table, repeats the table's selection
     * and button logic; in add mode nothing happens.
     */
    public void g$onDisplay()
    {

        if (_isEdit) {

            if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() <= 0) {
                _tab.setSelectedRow(0);

            }

            _delete.setEnabled(_tab.getSelectedRowCount() >= 1);
            _edit.setEnabled(_tab.getSelectedRowCount() == 1);

            super.refresh();

        }
    }

    /**
     * This methods prepopulates the Dialog
     */

    void populateUI()
    {

        String periodic = "";

        // Overwrites the current-time defaults from timeRange, so timeRange must not be null in
        // edit mode.
        _name.setVal(timeRange._name);

        // With no absolute entry the radios keep index 0 from construction, meaning start now and
        // never end.
        if (timeRange._absoluteEntry != null) {

            if (timeRange._absoluteEntry._startDateTime != null) {

                _startTime.i$setCurrIdx(1);

                // Stored numbers go in as strings matching the combo lists, e.g. hour 7 becomes
                // "7" with no zero padding.
                _startmonth.setVal(Months.lookupEnum(timeRange._absoluteEntry._startDateTime.getMonth()));
                _startday.setVal(Integer.toString(timeRange._absoluteEntry._startDateTime.getDate()));
                _startyear.setVal(Integer.toString(timeRange._absoluteEntry._startDateTime.getYear()));
                _starthour.setVal(Integer.toString(timeRange._absoluteEntry._startDateTime.getHour()));
                _startminute.setVal(Integer.toString(timeRange._absoluteEntry._startDateTime.getMinute()));

            } else {
                _startTime.i$setCurrIdx(0);
            }
        }

        if (timeRange._absoluteEntry != null) {
            if (timeRange._absoluteEntry._endDateTime != null) {

                _endTime.i$setCurrIdx(1);

                _endmonth.setVal(Months.lookupEnum(timeRange._absoluteEntry._endDateTime.getMonth()));
                _endday.setVal(Integer.toString(timeRange._absoluteEntry._endDateTime.getDate()));
                _endyear.setVal(Integer.toString(timeRange._absoluteEntry._endDateTime.getYear()));
                _endhour.setVal(Integer.toString(timeRange._absoluteEntry._endDateTime.getHour()));
                _endminute.setVal(Integer.toString(timeRange._absoluteEntry._endDateTime.getMinute()));

            } else {
                _endTime.i$setCurrIdx(0);
            }

        }

        if (timeRange._periodicEntries != null) {

            // The table fills from the TimeRange itself; _periodicEntries stays null until an add,
            // edit or delete first copies the range's entries into it.
            _tab.populatePeriodicEntries(timeRange);

        }
    }

    /**
     * This Method will get invoked on press of ok button
     */
    public void doOK()
    {

        DateTime startDateTime = null;
        DateTime endDateTime = null;

        // Name checks apply only in add mode, since edit mode locks the name. A name that is null,
        // blank, or contains "?" or a space is refused, so "lab hours" fails while "labhours"
        // passes.
        if (!_isEdit) {

            try {

                if (_name.getVal() == null || _name.getVal().trim().equals("") || _name.getVal().indexOf("?") != -1
                        || _name.getVal().indexOf(" ") != -1) {

                    throw new DiceException("Specify a valid Time Range Name");
                }

            } catch (DiceException ex) {

                String msg = "Add Time Ranges";

                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg,
                        ex.getMessage());

                // Returning here skips super.doOK, so the base OK handling never runs for refused
                // input; the same holds for every later return.
                return;

            }

            // A second OK after a refusal reuses the range created by the first instead of
            // building another.
            if (timeRange == null) {

                timeRange = new TimeRange(_name.getVal().trim());

            } else {

                // A name changed after a refused OK renames the range made by that OK.
                timeRange._name = _name.getVal().trim();

            }

        }

        // Index 1 reads the five fields into a new DateTime, index 0 removes a stored start, and
        // -1 means no option is selected, which leaves everything as it is.
        if (_startTime.i$getCurrIdx() != -1) {
            if (_startTime.i$getCurrIdx() == 1) {

                // The month string is turned back into Months, whose getValue gives the number
                // passed to setDateTime; the other fields are parsed as integers.
                Months month = Months.lookupEnum(_startmonth.getStringVal());
                int date = Integer.parseInt(_startday.getStringVal());
                int year = Integer.parseInt(_startyear.getStringVal());
                int hour = Integer.parseInt(_starthour.getStringVal());
                int minute = Integer.parseInt(_startminute.getStringVal());

                startDateTime = new DateTime();
                try {
                    // A DiceException from setDateTime aborts OK with an error titled "Start
                    // Date/Time".
                    startDateTime.setDateTime(year, month.getValue(), date, hour, minute);
                } catch (DiceException ex) {

                    String msg = "Start Date/Time";

                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                            msg, ex.getMessage());

                    return;

                }

            } else {
                // Clearing happens now, before the checks below, so a later refusal leaves this
                // change on timeRange.
                if (_startTime.i$getCurrIdx() == 0)
                    if (timeRange._absoluteEntry != null) {
                        timeRange._absoluteEntry._startDateTime = null;
                    }
            }
        }
        if (_endTime.i$getCurrIdx() != -1) {

            if (_endTime.i$getCurrIdx() == 1) {
                Months month = Months.lookupEnum(_endmonth.getStringVal());
                int date = Integer.parseInt(_endday.getStringVal());
                int year = Integer.parseInt(_endyear.getStringVal());
                int hour = Integer.parseInt(_endhour.getStringVal());
                int minute = Integer.parseInt(_endminute.getStringVal());

                endDateTime = new DateTime();

                try

                {
                    endDateTime.setDateTime(year, month.getValue(), date, hour, minute);
                } catch (DiceException ex) {

                    String msg = "End Date/Time";
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                            msg, ex.getMessage());
                    return;

                }

            } else {
                // Never End clears the end, and if the start is also null, which the start branch
                // has already made it when Start Now is chosen, the whole absolute entry is
                // dropped; this relies on the start being handled first.
                if (_endTime.i$getCurrIdx() == 0) {

                    if (timeRange._absoluteEntry != null) {
                        timeRange._absoluteEntry._endDateTime = null;

                        if (timeRange._absoluteEntry._startDateTime == null) {

                            timeRange._absoluteEntry = null;

                        }
                    }
                }
            }
        }

        // Only newly entered times are compared with _currentDateTime; an open start or end skips
        // this check.
        if (startDateTime != null || endDateTime != null) {

            try {

                if (startDateTime != null && (startDateTime.isLess(_currentDateTime))) {
                    throw new DiceException("Start time cannot be in the past. Please specify valid Start Time");

                }

                if (endDateTime != null && (endDateTime.isLess(_currentDateTime))) {

                    throw new DiceException("End time cannot be in the past. Please specify valid End Time");

                }

            } catch (DiceException ex) {

                String msg = "";
                if (!_isEdit) {
                    msg = "Add Time Ranges";
                } else {

                    msg = "Edit Time Range";
                }

                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                        msg, ex.getMessage());

                return;
            }
        }

        try {
            // OK is refused unless startDateTime.isLess(endDateTime) holds; the check runs only
            // when both times were entered.
            if (startDateTime != null && endDateTime != null
                    && (!((startDateTime).isLess(endDateTime)))) {
                throw new DiceException("Start time should be less than End time");
            }
        } catch (DiceException ex) {

            String msg = "";
            if (!_isEdit) {
                msg = "Add Time Ranges";
            } else {

                msg = "Edit Time Range";
            }
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), msg,
                    ex.getMessage());

            return;
        }

        // The new times are stored only after every check passes, creating the AbsoluteEntry when
        // the range had none.
        if (startDateTime != null) {
            if (timeRange._absoluteEntry == null)
                timeRange._absoluteEntry = new AbsoluteEntry();
            if (timeRange._absoluteEntry._startDateTime == null)
                timeRange._absoluteEntry._startDateTime = new DateTime();
            timeRange._absoluteEntry._startDateTime = startDateTime;
        }

        if (endDateTime != null) {
            if (timeRange._absoluteEntry == null)
                timeRange._absoluteEntry = new AbsoluteEntry();
            if (timeRange._absoluteEntry._endDateTime == null)
                timeRange._absoluteEntry._endDateTime = new DateTime();
            timeRange._absoluteEntry._endDateTime = endDateTime;
        }

        if (!_isEdit) {

            try {

                // The duplicate check runs only now, after the times were stored on timeRange; a
                // clash refuses OK without touching the map.
                if (_timeRangeDM._timeRanges.containsKey(_name.getVal())) {

                    throw new DiceException("The Time Range with name " + "{0}" + " already exists.", timeRange._name);

                }

                // With deferral the range stays out of the model; the caller later calls commit or
                // reads it with getAddedTimeRange.
                if (!_commitLater) {

                    _timeRangeDM._timeRanges.put(timeRange._name, timeRange);

                    // Applies the most recent periodic dialog's changes to the new range.
                    if (dlg != null) {
                        dlg.commit(timeRange);
                    }
                }

            } catch (DiceException ex) {

                String msg = "";
                if (!_isEdit) {
                    msg = "Add Time Ranges";
                } else {

                    msg = "Edit Time Range";
                }

                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                        msg, ex.getMessage());

                return;

            }

        } else {

            // Edit mode puts nothing into the map; changes land on timeRange in place.
            if (!_commitLater) {
                // When any periodic dialog was opened, only its commit is applied; the recorded
                // deletions are removed directly only when none was opened.
                if (dlg != null) {
                    dlg.commit(timeRange);
                } else if (_periodicEntriesDeleted != null) {
                    timeRange._periodicEntries.removeAll(_periodicEntriesDeleted);
                }

                // An emptied periodic list is stored as null rather than as an empty list;
                // populateUI treats null as having no entries.
                if (timeRange._periodicEntries != null && timeRange._periodicEntries.toArray().length == 0) {
                    timeRange._periodicEntries = null;
                }
            }

        }
        super.doOK();
    }

    /**
     * Deferred counterpart of the add-mode store in doOK: puts timeRange under its name with no
     * duplicate check and applies the last periodic dialog. A null timeRange stores nothing, yet
     * the flag is still cleared.
     */
    public void commit()
    {

        if (timeRange != null) {

            _timeRangeDM._timeRanges.put(timeRange._name, timeRange);

            if (dlg != null) {
                dlg.commit(timeRange);
            }
        }

        _commitLater = false;

    }

    /**
     * This method invoked on add button click
     */
    void addPeriodic()
    {

        // The working list is created once; when a range exists it starts with that range's
        // entries, so later edits go to this list rather than to timeRange until a commit, and
        // without a range it starts empty.
        if (timeRange != null) {

            if (_periodicEntries == null) {
                _periodicEntries = new PeriodicEntries();
                if (timeRange._periodicEntries != null) {
                    _periodicEntries.addAll(timeRange._periodicEntries);
                }
            }
        } else if (_periodicEntries == null) {

            _periodicEntries = new PeriodicEntries();

        }

        // The new dialog replaces any earlier one in dlg, so only its commit is applied later by
        // doOK or commit.
        dlg = new PeriodicTimeRangeDlg(_device, _periodicEntries, timeRange, null, false, true);

        dlg.open();

        // Action 0 is treated as accepted: the table is rebuilt from the dialog's list and its
        // last row is selected.
        if (dlg.getAction() == 0) {
            _delete.setEnabled(true);
            _edit.setEnabled(true);

            refreshPeriodicEntries(dlg.getPeriodicEntries());

            _tab.setSelectedRow((_tab.getRowCount() - 1));

        }
    }

    /**
     * This method is invoked on edit button click
     */

    void editPeriodic() throws Exception
    {

        PeriodicEntry pEntry = null;

        // Builds the same lazy working list as addPeriodic, but timeRange must be non-null when
        // the list has not been built yet.
        int c = _tab.getSelectedRowCount();

        if (_periodicEntries == null) {

            _periodicEntries = new PeriodicEntries();

            if (timeRange._periodicEntries != null) {

                _periodicEntries.addAll(timeRange._periodicEntries);
            }
        }

        // No selection is refused with a titled UIDException for the caller to handle; with
        // several rows selected nothing happens, and the button logic keeps Edit disabled in that
        // case.
        if (c == 0) {

            throw new UIDException("No Periodic Entry Selceted for edit").setTitle("Periodic Entry Error");
        } else {
            if (c == 1) {

                int selectedRow = _tab.getSelectedRow();

                // The selected table row doubles as the index into _periodicEntries, which is why
                // their order must match.
                pEntry = _periodicEntries.get(selectedRow);

                dlg = new PeriodicTimeRangeDlg(_device, _periodicEntries, timeRange, pEntry, true, true);

                dlg.open();

                if (dlg.getAction() == 0) {

                    _delete.setEnabled(true);
                    _edit.setEnabled(true);

                    refreshPeriodicEntries(dlg.getPeriodicEntries());
                    // After accepting, the last row is selected rather than the one that was
                    // edited.
                    _tab.setSelectedRow((_tab.getRowCount() - 1));

                }
            }
        }

    }

    /**
     * This method is invoked on delete button click
     */
    void deletePeriodic() throws Exception
    {

        // Deleted entries move from the working list to _periodicEntriesDeleted and the matching
        // table rows are removed; doOK uses the deleted list when no periodic dialog was opened.
        int c = _tab.getSelectedRowCount();
        int selectedRow = 0;

        if (c == 0) {

            throw new UIDException("No Periodic Entry is Selected For Edit. Select an Periodic Entry and retry")
                    .setTitle("Periodic Entry Error");
        }

        else {

            if (c == 1) {

                selectedRow = _tab.getSelectedRow();

                // Confirmation comes before anything changes; any answer other than yes returns
                // with no effect.
                if (!confirmDelete("Delete Periodic Entry", "Are you sure you want to delete the Periodic Entry ?"))
                    return;

                if (_periodicEntries == null) {

                    _periodicEntries = new PeriodicEntries();

                    if (timeRange._periodicEntries != null) {

                        _periodicEntries.addAll(timeRange._periodicEntries);
                    }

                }

                if (_periodicEntriesDeleted == null) {

                    _periodicEntriesDeleted = new PeriodicEntries();
                }

                // Looked up by the same row index before removal; remove is then passed the entry
                // itself rather than the index.
                _periodicEntriesDeleted.add(_periodicEntries.get(selectedRow));

                _periodicEntries.remove(_periodicEntries.get(selectedRow));

                _tab.removeRow(selectedRow);
                _tab.refresh();

            }

            else if (c > 1) {

                int seq[] = _tab.getSelectedRows();

                if (_periodicEntries == null) {

                    _periodicEntries = new PeriodicEntries();

                    if (timeRange._periodicEntries != null) {

                        _periodicEntries.addAll(timeRange._periodicEntries);
                    }
                }

                if (_periodicEntriesDeleted == null) {

                    _periodicEntriesDeleted = new PeriodicEntries();

                }

                PeriodicEntries perEntries = new PeriodicEntries();

                if (!confirmDelete("Delete Periodic Entry", "Are you sure you want to delete the Periodic Entries ?")) {
                    return;
                }

                // All entries are collected by their row indices before any removal, since
                // removing first would shift the later indices.
                for (int k = 0; k < seq.length; k++) {

                    selectedRow = seq[k];
                    perEntries.add(_periodicEntries.get(selectedRow));
                }

                _periodicEntriesDeleted.addAll(perEntries);

                _periodicEntries.removeAll(perEntries);

                // removeRow takes the whole index array so the table drops the same rows as the
                // list.
                _tab.removeRow(seq);
                _tab.refresh();

            }

            // With more than one row left, a last selected index now past the end moves to the
            // last row and anything else to row 0: deleting row 2 of 3 leaves 2 rows and selects
            // row 1, while deleting row 1 of 3 selects row 0. For a multi-row delete, selectedRow
            // holds the last index from the loop.
            if (_tab.getRowCount() > 1) {

                if (selectedRow != 0 && (_tab.getRowCount() <= selectedRow)) {
                    _tab.setSelectedRow((_tab.getRowCount() - 1));
                } else {

                    _tab.setSelectedRow(0);
                }

            } else if (_tab.getRowCount() == 1) {

                _tab.setSelectedRow(0);
            } else {
                _delete.setEnabled(false);
                _edit.setEnabled(false);
            }
        }

    }

    /**
     * clearTableColumns runs before the table's refresh, in the same order refreshPeriodicEntries
     * uses.
     */
    public void refresh()
    {

        _tab.clearTableColumns();
        _tab.refresh();
    }

    /**
     * This method populates Table data with PeriodicEntries
     * 
     * @param periodicEntries
     */
    void refreshPeriodicEntries(PeriodicEntries periodicEntries)
    {

        // Rebuilds the table from the given list after clearing; callers pass the periodic
        // dialog's list, so the table shows that list's order.
        _tab.clearTableColumns();
        _tab.populatePeriodicEntries(periodicEntries);
        _tab.refresh();

    }

    /**
     * Raises and at once catches a DiceException only to carry msg into a question dialog; returns
     * true only for YES_CLICKED, and the declared DiceException never escapes because the catch
     * handles it.
     */
    private boolean confirmDelete(String title, String msg) throws DiceException
    {

        try {

            throw new DiceException(msg);

        } catch (DiceException de) {

            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, this.getEngineIf()
                    .getMainFrame(), title, de.getMessage());

            if (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED) {

                return true;

            } else {
                return false;
            }

        }

    }

    /**
     * In add mode this is null until a doOK passes the name check, unless a range was passed to
     * the constructor.
     */
    public TimeRange getAddedTimeRange()
    {

        return timeRange;
    }

    /**
     * Pairs the given text with the informational icon from Descr's resources; the text is used as
     * given, newlines included.
     */
    public LabelBD newInfoLabel(String text)
    {

        LabelBD nlabel = new LabelBD();
        String _labelStr = text;

        nlabel.setImage(Descr.getInstance().getResource("timerange/images/informational16.gif"));
        nlabel.setText(_labelStr);

        return nlabel;
    }

    /**
     * Breaks the text at 50-character steps.
     */
    public String insertNewLine(String text)
    {

        int len = 50;

        return insertNewLine(text, len);
    }

    /**
     * Inserts len / sl line breaks, one per full sl-length step of the original length, so a
     * 120-character text with sl 50 gets 2; sl 0 throws ArithmeticException from the division.
     */
    public String insertNewLine(String text, int sl)
    {

        int len = text.length();

        int numOfCtrl = len / sl;

        StringBuffer sb = new StringBuffer(text);

        int j = 0;
        // k is the break position in the growing buffer and advances by exactly sl even though
        // each inserted newline and any earlier break point shift later text; since k never
        // exceeds numOfCtrl * sl - 1 and the buffer only grows, charAt stays in range.
        int k = sl - 1;

        while (j < numOfCtrl) {
            // With sl 4 on "aaaa bbbb", k 3 finds no space, so the break goes before index 3,
            // giving "aaa\na bbbb"; then k 7 is a "b" and the walk finds the space at 5, giving
            // "aaa\na \nbbbb". A space at k gets the newline before it, so the next line starts
            // with that space.
            if (sb.charAt(k) != ' ') {

                int l = k;
                // Walks back to the nearest space. With no space at or before k, the break goes
                // before k.
                while (l >= 0 && sb.charAt(l) != ' ') {
                    l--;
                }
                if (l < 0)
                    l = k - 1;
                sb.insert(l + 1, "\n");

            } else
                sb.insert(k, "\n");

            j++;
            k += sl;

        }

        return sb.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {

        // Erasure makes the cast unchecked, so the throwable leaves as it is; at call sites T is
        // inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }

}
