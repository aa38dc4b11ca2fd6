package com.cisco.nm.dcm.cs.framework.scheduler;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

/**
 * Task schedule
 * <p>
 * Predefined scheduling modes:
 * <pre>
 * ScheduleBy.Once:    run at the date/time specified in 'startTime'.
 * ScheduleBy.Daily:   run at the time specified in 'startTime' EVERY DAY.
 * ScheduleBy.Weekly:  run at the time specified in 'startTime' EVERY WEEK on the DAYs specified in 'arrDays'.
 * ScheduleBy.Monthly: run at the time specified in 'startTime' EVERY MONTH on the DAYs specified in 'arrDays'.
 * </pre>
 * Define arrDays range:
 * <pre>
 * ScheduleBy.Once, ScheduleBy.Daily:  none
 * ScheduleBy.Weekly:    1-7   (following Calendar.DAY_OF_WEEK)
 * ScheduleBy.Monthly:   1-31  (following Calendar.DAY_OF_MONTH)
 *
 * Notes: you may reference Calendar class for definition of DAY_OF_WEEK, DAY_OF_MONTH
 * </pre>
 * @see InfTask
 * @see Calendar
 */
public class Schedule implements TaskConstants {

    // -----------------------
    // Class methods
    // -----------------------

    /**
     * Create a new schedule object
     *
     * @param callbackClassPath
     *        The callback function's full class path, should implement InfTask
     */
    public static Schedule createSchedule(String callbackClassPath, long startTime, long endTime, ScheduleBy scheduleBy, Vector arrDays, int repeat, int unitMinutes)
            throws DcmException {
        // The Schedule is built first so an expired end time can still be returned with
        // EndSchedule status instead of throwing.
        Schedule sch = new Schedule(callbackClassPath);
        long curTime = System.currentTimeMillis();

        // check endTime
        if (endTime != 0L && endTime < curTime) {
            sch.setStatusAndReason(Status.EndSchedule, "end time is up");
            return sch;
        }

        if (scheduleBy == null) {
            throw new DcmException("Null scheduleBy");
        }

        // get arrDays
        int[] iarrDays = null;
        if (arrDays != null && arrDays.size() > 0) {
            // Sorting puts the smallest day first and the largest last, which the boundary checks
            // and the next-run search both rely on.
            Collections.sort(arrDays);
            iarrDays = new int[arrDays.size()];
            for (int v = 0; v < iarrDays.length; v++) {
                // The loop index is passed as the fallback for an element that does not convert to
                // an int.
                iarrDays[v] = Converter.objectToInt(arrDays.get(v), v);
            }
        }

        // check arrDays
        if (ScheduleBy.Weekly.equals(scheduleBy) || ScheduleBy.Monthly.equals(scheduleBy)) {
            if (iarrDays == null || iarrDays.length < 1) {
                throw new DcmException("Wrong scheduled days vector");
            }
            // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so weekly days must lie in 1..7.
            if (ScheduleBy.Weekly.equals(scheduleBy) && (iarrDays[0] < Calendar.SUNDAY || iarrDays[iarrDays.length - 1] > Calendar.SATURDAY)) {
                throw new DcmException("Weekly days out of boundary");
            }
            // Monthly days must lie in 1..31.
            if (ScheduleBy.Monthly.equals(scheduleBy) && (iarrDays[0] < 1 || iarrDays[iarrDays.length - 1] > 31)) {
                throw new DcmException("Monthly days out of boundary");
            }
        }

        sch.nextRun = calculateNextRuntime(curTime, startTime, scheduleBy, iarrDays, repeat, unitMinutes);
        // A nonpositive result or a next run past a nonzero endTime ends the schedule at once.
        if (sch.nextRun <= 0 || (endTime > 0 && sch.nextRun > endTime)) {
            sch.setStatusAndReason(Status.EndSchedule, "Wrong schedule data");
        } else {
            sch.setStatusAndReason(Status.NotStarted, "(next: " + DateUtil.DATETIMEFORMATTER.format(new Date(sch.nextRun)) + ")");
        }
        sch._startTime = startTime;
        sch._endTime = endTime;
        sch._scheduleBy = scheduleBy;
        sch._arrDays = iarrDays;
        sch._repeat = repeat;
        sch._unitMinutes = unitMinutes;

        return sch;
    }

    /**
     * Update the scheduled time after the previous run
     */
    public static void updateSchedule(Schedule sch) {
        // A Once schedule without repeats ends after its run.
        if (ScheduleBy.Once.equals(sch.getScheduleBy()) && sch._repeat <= 0) {
            sch.nextRun = 0L;
            try {
                // setStatusAndReason only throws on a null status, which cannot happen with
                // EndSchedule, so the empty catch loses nothing.
                sch.setStatusAndReason(Status.EndSchedule, "ended");
            } catch (Throwable th) {
            }
            return;
        }
        else {
            // Later runs are recomputed from the current clock and the stored settings, not from
            // the previous nextRun.
            sch.nextRun = calculateNextRuntime(System.currentTimeMillis(), sch._startTime, sch._scheduleBy, sch._arrDays, sch._repeat, sch._unitMinutes);
            if (sch.nextRun <= 0 || (sch._endTime > 0 && sch.nextRun > sch._endTime)) {
                sch.status = Status.EndSchedule;
                sch.reason = "";
            } else {
                sch.status = Status.LastRun;
                sch.reason = "(next: " + DateUtil.DATETIMEFORMATTER.format(new Date(sch.nextRun)) + ")";
            }
        }
    }

    /**
     * Calculate the next running time
     * @param curTime, startTime, scheduleBy, arrDays, repeat, unitMinutes
     */
    protected static long calculateNextRuntime(long curTime, long startTime, ScheduleBy scheduleBy, int[] arrDays, int repeat, int unitMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        calendar.setTimeInMillis(curTime);
        int cur_year = calendar.get(Calendar.YEAR);
        int cur_month = calendar.get(Calendar.MONTH);  // 0 ~ 11
        int cur_mday = calendar.get(Calendar.DAY_OF_MONTH);  // 1 ~ 31
        int cur_wday = calendar.get(Calendar.DAY_OF_WEEK);  // 1 ~ 7 (Sunday:1, Monday:2, Saturday:7)
        int cur_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int cur_minute = calendar.get(Calendar.MINUTE);
        int cur_second = calendar.get(Calendar.SECOND);

        // convert current time and scheduled start time to a comparable time of day
        long startSecond = hour*3600000 + minute*60000 + second;
        long curSecond = cur_hour*3600000 + cur_minute*60000 + cur_second;

        if ((arrDays == null || arrDays.length < 1) && (ScheduleBy.Weekly.equals(scheduleBy) || ScheduleBy.Monthly.equals(scheduleBy))) {
            return -1;
        }

        int repeatMinutes;
        // initiate calendar with HMS as startTime has
        calendar.set(cur_year, cur_month, cur_mday, hour, minute, second);

        // Before startTime, Weekly and Monthly pick the first listed day on or after today, and
        // other modes return startTime unchanged.
        if (curTime < startTime) {
            if (ScheduleBy.Weekly.equals(scheduleBy)) {
                for (int v = 0; v < arrDays.length; v++) {
                    if (arrDays[v] >= cur_wday) {
                        // A listed day equal to today is chosen even if the start clock time has
                        // already passed today.
                        calendar.set(Calendar.DAY_OF_WEEK, arrDays[v]);
                        return calendar.getTimeInMillis();
                    }
                }
                calendar.set(Calendar.DAY_OF_WEEK, arrDays[0]);
                // No listed day remains this week, so the first listed day is moved one week
                // ahead.
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                return calendar.getTimeInMillis();
            } else if (ScheduleBy.Monthly.equals(scheduleBy)) {
                for (int v = 0; v < arrDays.length; v++) {
                    if (arrDays[v] >= cur_mday) {
                        setDayOfMonth(calendar, arrDays[v], arrDays[0]);
                        return calendar.getTimeInMillis();
                    }
                }
                // No listed day remains this month, so the first listed day in the next month is
                // used.
                calendar.add(Calendar.MONTH, 1);
                setDayOfMonth(calendar, arrDays[0], arrDays[0]);
                return calendar.getTimeInMillis();
            } else {
                return startTime;
            }
        }

        // calculate the next run time
        else if (ScheduleBy.Once.equals(scheduleBy)) {
            // Once mode past startTime: each repeat adds unitMinutes from startTime; with no
            // repeat still ahead the schedule ends with -1.
            repeatMinutes = getRepeatMinutes(curTime, startTime, repeat, unitMinutes);
            if (repeatMinutes > 0) {
                // The minutes are added to today's date at the start clock time, which matches
                // startTime only when startTime was today.
                calendar.add(Calendar.MINUTE, repeatMinutes);
                return calendar.getTimeInMillis();
            } else {
                return -1;
            }
        }

        else if (ScheduleBy.Daily.equals(scheduleBy)) {
            // Today's start clock time is still ahead, so it is the next run.
            if (curSecond < startSecond) {
                return calendar.getTimeInMillis();
            }
            repeatMinutes = getRepeatMinutes(curSecond, startSecond, repeat, unitMinutes);
            if (repeatMinutes > 0) {
                calendar.add(Calendar.MINUTE, repeatMinutes);
                return calendar.getTimeInMillis();
            } else {
                // All repeats for today have passed, so the next run is tomorrow at the start
                // clock time.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                return calendar.getTimeInMillis();
            }
        }

        else if (ScheduleBy.Weekly.equals(scheduleBy)) {
            for (int v = 0; v < arrDays.length; v++) {
                // Today is a listed day: use today's start time if still ahead, else the next
                // repeat; with no repeat left the loop continues to later listed days.
                if (arrDays[v] == cur_wday) {
                    if (curSecond < startSecond) {
                        return calendar.getTimeInMillis();
                    }
                    repeatMinutes = getRepeatMinutes(curSecond, startSecond, repeat, unitMinutes);
                    if (repeatMinutes > 0) {
                        calendar.add(Calendar.MINUTE, repeatMinutes);
                        return calendar.getTimeInMillis();
                    }
                } else if (arrDays[v] > cur_wday) {
                    calendar.set(Calendar.DAY_OF_WEEK, arrDays[v]);
                    return calendar.getTimeInMillis();
                }
            }
            // No later listed day this week, so the first listed day next week is used.
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            calendar.set(Calendar.DAY_OF_WEEK, arrDays[0]);
            return calendar.getTimeInMillis();
        }

        else if (ScheduleBy.Monthly.equals(scheduleBy)) {
            for (int v = 0; v < arrDays.length; v++) {
                if (arrDays[v] == cur_mday) {
                    if (curSecond < startSecond) {
                        return calendar.getTimeInMillis();
                    }
                    repeatMinutes = getRepeatMinutes(curSecond, startSecond, repeat, unitMinutes);
                    if (repeatMinutes > 0) {
                        calendar.add(Calendar.MINUTE, repeatMinutes);
                        return calendar.getTimeInMillis();
                    }
                } else if (arrDays[v] > cur_mday) {
                    // A listed day past the end of this month (for example 31 in a 30-day month)
                    // stops the search and falls through to next month.
                    if (arrDays[v] <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        calendar.set(Calendar.DAY_OF_MONTH, arrDays[v]);
                        return calendar.getTimeInMillis();
                    } else {
                        break;
                    }
                }
            }
            // No usable day remains this month, so the first listed day next month is used.
            calendar.add(Calendar.MONTH, 1);
            setDayOfMonth(calendar, arrDays[0], arrDays[0]);
            return calendar.getTimeInMillis();
        }

        return -1;
    }

    /**
     * Set the given day in the current month
     * If the day does not fit in the current month, move to the next month and use the earlier of the two days
     */
    private static void setDayOfMonth(Calendar calendar, int theDay, int the1stDay) {
        // Example: theDay 31 in April goes to May, and the day becomes the smaller of the1stDay
        // and theDay.
        if (theDay <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            calendar.set(Calendar.DAY_OF_MONTH, theDay);
        }
        else {
            calendar.add(Calendar.MONTH, 1);
            // Adding one month before setting the day can clamp the day in the calendar, so the
            // month reached may differ by one from the call above.
            calendar.set(Calendar.DAY_OF_MONTH, (the1stDay < theDay) ? the1stDay : theDay);
        }
    }

    /**
     * Get repeat minutes from startTime
     * @param curTime, nextTime, repeat, unitMinutes
     */
    private static int getRepeatMinutes(long curTime, long nextTime, int repeat, int unitMinutes) {
        // Example: start 10:00, unitMinutes 15, repeat 4, now 10:20 returns 30, the 10:30 run;
        // past 11:00 it returns -1.
        for (int c = 1; c <= repeat; c++) {
            // unitMinutes * 60000 is computed as an int, so it overflows beyond about 35791
            // minutes.
            nextTime += unitMinutes * 60000;
            if (nextTime > curTime) {
                return c * unitMinutes;
            }
        }
        // A repeat of 0 or less skips the loop and always returns -1.
        return -1;
    }

    public String toString() {
        return "startTime=" + DateUtil.DATETIMEFORMATTER.format(new Date(_startTime)) + ", " +
               "endTime="   + DateUtil.DATETIMEFORMATTER.format(new Date(_endTime)) + ", " +
               "nextRun="   + DateUtil.DATETIMEFORMATTER.format(new Date(nextRun)) + ", " +
               "scheduleBy=" + _scheduleBy + ", " +
               "callback="  + callback + ", " +
               "arrDays="   + Converter.intArrayToString(_arrDays) + ", " +
               "repeat="    + _repeat + ", " +
               "unitMinutes=" + _unitMinutes;
    }

    // -----------------------
    // Fields
    // -----------------------

    /**
     * Next scheduled run time
     */
    protected long nextRun;

    /**
     * Callback class path
     */
    protected String callback;

    /**
     * Current schedule status
     */
    protected Status status;

    /**
     * Reason for the current status
     */
    protected String reason;

    /**
     * Previous value of status
     */
    protected Status preStatus = Status.NotStarted;

    protected long _startTime;

    /**
     * 0: no end time
     */
    protected long _endTime;

    protected ScheduleBy _scheduleBy;

    /**
     * arrDays is only applied to ScheduleBy.Weekly/Monthly, null for other modes
     */
    protected int[] _arrDays;

    /**
     * Number of times the job is repeated after the start time
     */
    protected int _repeat;

    /**
     * Used with repeat, to specify the time span between every two jobs
     */
    protected int _unitMinutes;

    // -----------------------
    // Methods
    // -----------------------

    /**
     * @return The scheduling mode
     */
    public ScheduleBy getScheduleBy() {
        return _scheduleBy;
    }

    /**
     * @return The scheduled time
     */
    public long getScheduledTime() {
        return nextRun;
    }

    public void setScheduledTime(long _nextRun) {
        this.nextRun = _nextRun;
    }

    /**
     * @return The scheduled task callback class full path
     */
    public String getCallbackClassPath() {
        return callback;
    }

    public void setCallbackClassPath(String _callback) {
        this.callback = _callback;
    }

    /**
     * @return The scheduled task's current status
     */
    public Status getScheduleStatus() {
        return status;
    }

    /**
     * @param _status
     *        The new status, must not be null
     */
    public void setScheduleStatus(Status _status) throws DcmException {
        if (_status == null) {
            throw new DcmException("Null schedule status");
        } else {
            this.status = _status;
        }
    }

    /**
     * @return Current status(normally NotStarted/LastRun/EndSchedule) reason/sub-status
     */
    public String getStatusReason() {
        return reason;
    }

    /**
     * @param _reason
     *        The reason for current status(NotStarted/LastRun/EndSchedule)
     */
    public void setStatusReason(String _reason) {
        this.reason = _reason;
    }

    /**
     * Set both the status and the reason within one call
     * @param _status
     *        The new status, must not be null
     * @param _reason
     *        The reason for current status(NotStarted/LastRun/EndSchedule)
     */
    protected void setStatusAndReason(Status _status, String _reason) throws DcmException {
        setScheduleStatus(_status);
        setStatusReason(_reason);
    }

    /**
     * @param _prevStatus
     *              Previous value of status
     */
    public void setPreviousStatus(Status _prevStatus) {
        this.preStatus = _prevStatus;
    }

    /**
     * Will return NotStarted for the 1st run.
     *
     * @return Previous status
     */
    public Status getPreviousStatus() {
        return preStatus;
    }

    /**
     * @param _callbackClassPath
     *        The full class path for the callback function, it should implement InfTask
     */
    public Schedule(String _callbackClassPath) throws DcmException {
        this.setCallbackClassPath(_callbackClassPath);
    }

    public Schedule() {
    }
}
