/*
 * Turns the device's running time-range configuration into the time-range model, and later turns
 * differences between that model and its backup copy into CLI command values for delivery. init
 * must run first: it fills the model through a show-run parser, and the model's backup is what
 * generateDelivery compares against. generateDelivery walks every current time range and diffs it
 * against the backup entry of the same name through generateCfg. Those diff helpers write
 * "absolute" and "periodic" subcommands into a mode ConfigValues. Backup ranges with no current
 * counterpart become delete commands. Action value 1 marks an add or change and 2 marks a removal
 * in every command built here.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeek;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeekSet;
import com.cisco.nm.dice.pkgs.features.timerange.dm.MultiWeekDayPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntriesIterator;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRanges;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangesKeysIterator;
import com.cisco.nm.dice.pkgs.features.timerange.dm.WeeklyPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.ui.Months;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * This class represents CLI based implementation for the TimeRange model ,
 * this class extends ModelController which implements the model lifecycle
 * operations. This implementation class provides the following capabilities :
 * Deliver the changes
 */

public class TimeRangeCliImpl extends ModelController {

    /*
     * Time Range Model instance
     */
    private transient TimeRangeModel _timeRangeModel;

    /*
     * Connection Model instance
     */
    private transient AbstractConnectionModel _connectionModel;

    /*
     * Abstract Version Model instance
     */
    private transient AbstractVersionModel _abstractVersionModel;

    /*
     * Reads the running configuration of the device into the time range model
     */
    public void init() throws Exception {

        // Without a connection nothing is read, and only this controller moves to CONSTRUCTED. The
        // time-range model keeps its current state.
        if (_connectionModel.isConnected() != true) {
            changeState(ModelState.CONSTRUCTED);
            return;
        }

        // The parser context is set to the device's IOS version before the request is queued, so
        // the show-run output is parsed with the grammar for that version.
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel
                .getIosVersion());

        // ShowRunParser writes what it parses straight into _timeRangeModel. The request is queued
        // on the device's dispatcher rather than run here.
        Request rq = _device._dc.enqRequest(new ShowRunRequest(this, 400,
                new ShowRunParser(_timeRangeModel)));

        // Blocks until the show-run request finishes, so the model is filled before either state
        // change below marks it constructed.
        rq.waitForCompletion();

        _timeRangeModel.changeState(ModelState.CONSTRUCTED);
        changeState(ModelState.CONSTRUCTED);

    }

    /**
     * Appends to the delivery ConfigValues of the config-terminal context, so commands from
     * earlier models already in it are kept. For example, with current ranges {A, B} and backup
     * {B, C}: A gets a full add, B gets only its differences, and C gets a delete.
     */
    public void generateDelivery() {
        Log.println("**********Time Range Generate Delivery*********");
        // Reads the array and the size separately. The loop bound comes from size(), so both must
        // reflect the same collection contents.
        TimeRange[] trList = _timeRangeModel._timeRanges.toArray();

        int size = _timeRangeModel._timeRanges.size();
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

        /*  clone the backup Time Range List, any object we find in here 
         *  before any delivery is done represents one that needs to be removed
         */
        TimeRanges backupTrs = new TimeRanges();
        // The copy is pruned as matches are found. This leaves the real backup in the model intact
        // while the copy ends up holding only deleted ranges.
        backupTrs.putAll(_timeRangeModel._backup._timeRanges);
        TimeRange tr = null;
        TimeRange backup_tr = null;
        CmdValues cmds = null;

        for (int idx = 0; idx < size; idx++) {
            tr = trList[idx];

            // Ranges are matched by name only. A renamed range therefore shows up as one add plus
            // one delete.
            backup_tr = _timeRangeModel._backup._timeRanges.get(tr._name);

            // Returns null when an existing range has no differences, so nothing is appended for
            // unchanged ranges.
            cmds = generateCfg(tr, backup_tr);

            if (cmds != null)
                cfg.addCmdValues(cmds);

            // A range with no backup was never in the copy, so only matched names need removing.
            if (backup_tr != null)
                backupTrs.remove(backup_tr._name);

            cmds = null;
            tr = null;
            backup_tr = null;
        }

        // remove the remaining Time Range in the backupTrs collection
        TimeRange backup = null;

        // Anything still in the copy had no same-named current range, so each one gets a delete
        // command.
        for (TimeRangesKeysIterator it = backupTrs.keysIterator(); it.hasNext();) {

            backup = backupTrs.get(it.next());
            cmds = generateDeleteCfg(backup);
            cfg.addCmdValues(cmds);

            cmds = null;
            backup = null;
        }
    }

    /**
     * A delete names only the range. Its absolute and periodic subcommands are not listed, because
     * the whole range goes with action 2.
     */
    CmdValues generateDeleteCfg(TimeRange tr) {
        CmdValues cmd = new CmdValues("time-range");
        cmd.setValue("TIME-RANGE-NAME", tr._name);
        cmd.setAction(2);
        return cmd;
    }

    /**
     * A range with no backup gets a full add. Otherwise a "time-range" mode command is built only
     * if the absolute or periodic diff wrote at least one subcommand.
     */
    CmdValues generateCfg(TimeRange tr, TimeRange backup) {

        ConfigValues subcfg = null;
        CmdValues cmd = null;
        subcfg = new ConfigValues();
        if (backup == null) {
            // This is a Add Event of the tr object
            cmd = generateAddCfg(tr);
        } else {
            Log.println("generateCfg for TR: " + tr._name);

            generateAbsoluteChangeCfg(tr, backup, subcfg);
            generatePeriodicEntryChangeCfg(tr, backup, subcfg);

            // If there were commands in mode then send them
            if (subcfg.numCmds() > 0) {

                // Uses addValue here while the add path uses setValue for the same key. The mode
                // commands carry only the changed entries, not the whole range.
                cmd = new CmdValues("time-range");
                cmd.addValue("TIME-RANGE-NAME", tr._name);
                cmd.setModeCmdsValues(subcfg);
                cmd.setAction(1);

            }
        }

        // Null on the change path when subcfg stayed empty; generateDelivery skips null results.
        return cmd;
    }

    // This method generates the command to create a time range
    // when it does not exist on the device
    CmdValues generateAddCfg(TimeRange tr) {

        // Creates the range in one command with action 1, holding its absolute entry (if any) and
        // all periodic entries as mode subcommands.
        ConfigValues subcfg = new ConfigValues();
        CmdValues cmd = new CmdValues("time-range");
        cmd.setValue("TIME-RANGE-NAME", tr._name);

        cmd.setAction(1);
        generateAbsoluteCfg(tr, subcfg);
        generatePeriodicEntryCfg(tr, subcfg, 1);

        cmd.setModeCmdsValues(subcfg);

        return cmd;

    }

    /**
     * Builds one "absolute" subcommand. Start only fills STARTOREND=start and the
     * TIME/DAY/MONTH/YEAR keys. Start plus end also fills END and the END-* keys. End only puts
     * "end" in STARTOREND and reuses the TIME/DAY/MONTH/YEAR keys for the end date.
     */
    void generateAbsoluteCfg(TimeRange tr, ConfigValues subcfg) {

        if (tr._absoluteEntry != null) {
            CmdValues cmd = new CmdValues("absolute");

            // If the absolute entry has neither start nor end, the command is still added at the
            // bottom, with no values and no action set.
            if (tr._absoluteEntry._startDateTime != null) {

                cmd.setValue("STARTOREND", "start");

                // Hour and minute are joined with ":" without padding, so 8 hours 5 minutes yields
                // "8:5" and 14:30 yields "14:30".
                String time = Integer.toString(tr._absoluteEntry._startDateTime
                        .getHour());
                time = time + ":"
                        + Integer
                                .toString(tr._absoluteEntry._startDateTime.getMinute());
                cmd.setValue("TIME", time);

                cmd.setValue("DAY", Integer
                        .toString(tr._absoluteEntry._startDateTime.getDate()));

                cmd.setValue("MONTH", Months
                        .lookupLabel(tr._absoluteEntry._startDateTime
                                .getMonth()));

                cmd.setValue("YEAR", Integer
                        .toString(tr._absoluteEntry._startDateTime.getYear()));

                cmd.setAction(1);

            }

            // With a start already present, the end values go into the separate END-* keys so they
            // do not overwrite the start fields.
            if (tr._absoluteEntry._endDateTime != null) {

                if (tr._absoluteEntry._startDateTime != null) {

                    cmd.setValue("END", "end");

                    String time = Integer
                            .toString(tr._absoluteEntry._endDateTime.getHour());
                    time = time
                            + ":"
                            + Integer
                                    .toString(tr._absoluteEntry._endDateTime.getMinute());

                    cmd.setValue("END-TIME", time);
                    cmd.setValue("END-DAY", Integer
                            .toString(tr._absoluteEntry._endDateTime.getDate()));

                    cmd.setValue("END-MONTH", Months
                            .lookupLabel(tr._absoluteEntry._endDateTime
                                    .getMonth()));

                    cmd.setValue("END-YEAR", Integer
                            .toString(tr._absoluteEntry._endDateTime.getYear()));

                    cmd.setAction(1);

                } else {

                    // End without start shares the start slots, with STARTOREND distinguishing
                    // which boundary they mean.
                    cmd.setValue("STARTOREND", "end");

                    String time = Integer
                            .toString(tr._absoluteEntry._endDateTime.getHour());
                    time = time
                            + ":"
                            + Integer
                                    .toString(tr._absoluteEntry._endDateTime.getMinute());

                    cmd.setValue("TIME", time);
                    cmd.setValue("DAY", Integer
                            .toString(tr._absoluteEntry._endDateTime.getDate()));

                    cmd.setValue("MONTH", Months
                            .lookupLabel(tr._absoluteEntry._endDateTime
                                    .getMonth()));

                    cmd.setValue("YEAR", Integer
                            .toString(tr._absoluteEntry._endDateTime.getYear()));

                    cmd.setAction(1);

                }
            }
            // Added once per absolute entry, whichever of the three cases filled it.
            subcfg.addCmdValues(cmd);

        }
    }

    /**
     * Emits one "periodic" subcommand per entry with the given action. The change path passes 2 to
     * remove every entry of a backup range. A null entry collection produces nothing.
     */
    void generatePeriodicEntryCfg(TimeRange timeRange, ConfigValues subcfg,
            int action) {

        // The iterator supplies the entries, and the array only fixes the loop count.
        if (timeRange._periodicEntries != null) {

            PeriodicEntriesIterator pi = timeRange._periodicEntries.iterator();
            PeriodicEntry[] pEntry = timeRange._periodicEntries
                    .toArray();
            for (int p = 0; p < pEntry.length; p++) {
                PeriodicEntry periodicEnt = pi.next();
                generatePeriodicEntry(periodicEnt, subcfg, action);
            }
        }
    }

    /**
     * Each mismatch re-sends the whole absolute entry from tr rather than patching single fields.
     * Only the first matching case fires, and an unchanged entry adds nothing. When both entries
     * are null, nothing is sent either.
     */
    void generateAbsoluteChangeCfg(TimeRange tr, TimeRange backup,
            ConfigValues subcfg) {
        CmdValues cmd;
        if ((backup._absoluteEntry == null) && tr._absoluteEntry != null) {
            generateAbsoluteCfg(tr, subcfg);
        } else if ((backup._absoluteEntry != null)
                && (tr._absoluteEntry == null)) {
            // The old absolute entry is removed with a bare "absolute" command carrying no date
            // values.
            cmd = new CmdValues("absolute");
            cmd.setAction(2);
            subcfg.addCmdValues(cmd);
        } else if (backup._absoluteEntry != null) {
            // Reaching this branch means tr._absoluteEntry is non-null, because the case where
            // backup is non-null and tr is null was handled above.
            if ((backup._absoluteEntry._startDateTime == null)
                    && (tr._absoluteEntry._startDateTime != null)) {
                generateAbsoluteCfg(tr, subcfg);
            } else if ((backup._absoluteEntry._startDateTime != null)
                    && (tr._absoluteEntry._startDateTime == null)) {
                generateAbsoluteCfg(tr, subcfg);
            } else if ((backup._absoluteEntry._endDateTime == null)
                    && (tr._absoluteEntry._endDateTime != null)) {
                generateAbsoluteCfg(tr, subcfg);
            } else if ((backup._absoluteEntry._endDateTime != null)
                    && (tr._absoluteEntry._endDateTime == null)) {
                generateAbsoluteCfg(tr, subcfg);
            } else if ((backup._absoluteEntry._startDateTime != null)
                    && (tr._absoluteEntry._startDateTime != null)
                    && !backup._absoluteEntry._startDateTime
                            .equals(tr._absoluteEntry._startDateTime)) {
                generateAbsoluteCfg(tr, subcfg);
            } else if ((backup._absoluteEntry._endDateTime != null)
                    && (tr._absoluteEntry._endDateTime != null)
                    && !backup._absoluteEntry._endDateTime
                            .equals(tr._absoluteEntry._endDateTime)) {
                generateAbsoluteCfg(tr, subcfg);
            }
        }
    }

    /**
     * Diffs the periodic entries as sets. For example, new {P1, P2} against old {P2, P3} adds P1
     * with action 1 and removes P3 with action 2, while P2 produces nothing.
     */
    void generatePeriodicEntryChangeCfg(TimeRange tr, TimeRange backup,
            ConfigValues subcfg) {
        boolean flag = false;

        // Both null falls through every branch, so nothing is emitted.
        if (backup._periodicEntries == null && tr._periodicEntries != null) {
            generatePeriodicEntryCfg(tr, subcfg, 1);
        } else if (backup._periodicEntries != null
                && tr._periodicEntries == null) {

            // Every backup entry is removed one by one with action 2.
            generatePeriodicEntryCfg(backup, subcfg, 2);

        } else if (backup._periodicEntries != null) {

            // For every new periodic entry in tr
            PeriodicEntriesIterator pi = tr._periodicEntries.iterator();
            PeriodicEntry[] pEntry = tr._periodicEntries
                    .toArray();

            // Copy the _backup._periodicEntries into a local copy that we
            // can destroy.
            PeriodicEntries periodicEntries = new PeriodicEntries();
            // Matched backup entries are removed from this local copy. Each old entry can
            // therefore match at most one new entry, and duplicates in tr beyond the old count are
            // added again.
            periodicEntries.addAll(backup._periodicEntries);

            // flag records whether the current new entry found an equal old entry. It is reset for
            // every new entry.
            for (int p = 0; p < pEntry.length; p++) {
                flag = false;
                PeriodicEntry periodicEnt = pi.next();

                // For every old periodic entry in backup
                PeriodicEntriesIterator bpi = periodicEntries.iterator();
                // The array is rebuilt from the shrinking copy on every outer pass, so entries
                // already matched are not seen again.
                PeriodicEntry[] bpEntry = periodicEntries
                        .toArray();

                for (int bp = 0; bp < bpEntry.length; bp++) {

                    PeriodicEntry bperiodicEnt = bpi.next();

                    // If the subject periodic entry is a multi weekday periodic entry
                    if ((periodicEnt instanceof MultiWeekDayPeriodicEntry)
                            && bperiodicEnt instanceof MultiWeekDayPeriodicEntry) {
                        MultiWeekDayPeriodicEntry mperiodicEnt = (MultiWeekDayPeriodicEntry) periodicEnt;
                        MultiWeekDayPeriodicEntry mbperiodicEnt = (MultiWeekDayPeriodicEntry) bperiodicEnt;

                        // Periodic entries are the same
                        if (mperiodicEnt.equals(mbperiodicEnt)) {
                            // Entries match only when both are of the same subtype and equals
                            // holds. A weekly entry never matches a multi-weekday entry even if
                            // they cover the same time.
                            flag = true;
                            // Remove the periodic entry in the backup local copy
                            // There is no need to process the remaining periodic entries for the
                            // subject perdiodic Entry in tr, since we found a match.
                            periodicEntries.remove(bperiodicEnt);
                            break;
                        }

                    } else if (periodicEnt instanceof WeeklyPeriodicEntry
                            && bperiodicEnt instanceof WeeklyPeriodicEntry) {
                        WeeklyPeriodicEntry mperiodicEnt = (WeeklyPeriodicEntry) periodicEnt;
                        WeeklyPeriodicEntry mbperiodicEnt = (WeeklyPeriodicEntry) bperiodicEnt;

                        // Periodic entries are the same
                        if (mperiodicEnt.equals(mbperiodicEnt)) {
                            flag = true;
                            // Remove the periodic entry in the backup local copy
                            // There is no need to process the remaining periodic entries for the
                            // subject perdiodic Entry in tr, since we found a match.
                            periodicEntries.remove(bperiodicEnt);
                            break;
                        }

                    }
                }
                // No equal old entry was found, so this entry is sent as an addition.
                if (flag == false) {
                    generatePeriodicEntry(periodicEnt, subcfg, 1);
                }
            }
            // Backup entries left without a match are removed
            PeriodicEntriesIterator bpi = periodicEntries.iterator();
            // Only unmatched old entries are left here, and each one is sent with action 2.
            PeriodicEntry[] bpEntry = periodicEntries
                    .toArray();
            for (int bp = 0; bp < bpEntry.length; bp++) {
                PeriodicEntry bperiodicEnt = bpi.next();
                generatePeriodicEntry(bperiodicEnt, subcfg, 2);
            }
        }
    }

    /**
     * Only the weekly and multi-weekday subtypes produce a command. Any other PeriodicEntry
     * subtype adds nothing to subcfg.
     */
    void generatePeriodicEntry(PeriodicEntry periodicEnt, ConfigValues subcfg,
            int action) {
        CmdValues cmd = new CmdValues("periodic");

        // A weekly entry carries both a start day and an end day, each taken from the day's
        // toString.
        if (periodicEnt instanceof WeeklyPeriodicEntry) {
            WeeklyPeriodicEntry wperiodicEnt = (WeeklyPeriodicEntry) periodicEnt;

            String time = Integer.toString(wperiodicEnt._startTime.getHour());
            time = time + ":"
                    + Integer.toString(wperiodicEnt._startTime.getMinute());
            cmd.setValue("START-DAY", wperiodicEnt._startDay.toString());
            cmd.setValue("START-TIME", time);
            cmd.setValue("to", "to");

            time = Integer.toString(wperiodicEnt._endTime.getHour());
            time = time + ":"
                    + Integer.toString(wperiodicEnt._endTime.getMinute());
            cmd.setValue("END-DAY", wperiodicEnt._endDay.toString());
            cmd.setValue("END-TIME", time);

            cmd.setAction(action);
            subcfg.addCmdValues(cmd);

            Log.println("weekly periodic entry created");
        } else if (periodicEnt instanceof MultiWeekDayPeriodicEntry) {
            MultiWeekDayPeriodicEntry mperiodicEnt = (MultiWeekDayPeriodicEntry) periodicEnt;

            // The checks run in this order: daily, then weekdays, then weekend, and only then an
            // explicit day list. A set matching an earlier keyword never reaches the later checks.
            if (mperiodicEnt.isDaily()) {
                cmd.setValue("DAILY", "daily");
            } else if (mperiodicEnt.isWeekdays()) {
                cmd.setValue("WEEKDAYS", "weekdays");
            } else if (mperiodicEnt.isWeekend()) {
                cmd.setValue("WEEKEND", "weekend");
            } else {
                // The explicit day list goes into the START-DAY key as one string, and a
                // multi-weekday entry has no END-DAY.
                String start = getDays(mperiodicEnt._daysOfWeek);
                cmd.setValue("START-DAY", start);
            }
            String time = Integer.toString(mperiodicEnt._startTime.getHour());
            time = time + ":"
                    + Integer.toString(mperiodicEnt._startTime.getMinute());
            cmd.setValue("START-TIME", time);
            cmd.setValue("to", "to");

            time = Integer.toString(mperiodicEnt._endTime.getHour());
            time = time + ":"
                    + Integer.toString(mperiodicEnt._endTime.getMinute());
            cmd.setValue("END-TIME", time);
            cmd.setAction(action);
            subcfg.addCmdValues(cmd);

            Log.println("multi week day periodic entry created");
        }
    }

    /**
    *   Returns the list of days.
    */
    public String getDays(DayOfWeekSet daysOfWeek) {

        // Days are always emitted Monday through Sunday, whatever order the set holds them in,
        // joined by "?". For example, {Friday, Monday} gives "Monday?Friday". An empty set returns
        // "".
        String days = "";

        // The empty-string check keeps the separator off the first day that is present, whichever
        // day that is.
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Monday")))) {

            if (days.equals(""))
                days = "Monday";
            else
                days = days + "?Monday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Tuesday")))) {
            if (days.equals(""))
                days = "Tuesday";
            else
                days = days + "?Tuesday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")))) {
            if (days.equals(""))
                days = "Wednesday";
            else
                days = days + "?Wednesday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Thursday")))) {

            if (days.equals(""))
                days = "Thursday";
            else
                days = days + "?Thursday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Friday")))) {

            if (days.equals(""))
                days = "Friday";
            else
                days = days + "?Friday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Saturday")))) {

            if (days.equals(""))
                days = "Saturday";
            else
                days = days + "?Saturday";

        }
        if ((daysOfWeek.contains(DayOfWeek.lookupEnum("Sunday")))) {

            if (days.equals(""))
                days = "Sunday";
            else
                days = days + "?Sunday";
        }
        // A single day comes back with no separator, for example "Sunday".
        return days;
    }

}
