package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ChartBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The top row holds the rate dropdown and the Start/Stop buttons. Charts go into _chartGrp below
 * it.
 */
public class MonitorGroupBD extends GroupBD {

    int[]           _refreshRate = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120};
    int             _defaultRefreshRate = 30;
    ComboFieldBD    _refreshRateField;
    ButtonBD        _startBtn, _stopBtn;
    GroupBD         _chartGrp;
    Runnable        _plotTask;
    Timer           _timer;
    TimerTask       _task;
    int             INIT_DELAY = 0; // No delay before the first timer fire.

    public MonitorGroupBD(Runnable plotTask) {
        _plotTask = plotTask;
        init();
    }
    public MonitorGroupBD() {
        this(null);
    }

    public void setPlotTask(Runnable task) {
        _plotTask = task;
    }

    private void init() {
        GroupBD refGrp = new GroupBD() {
            public void adjustConstraints() {
                _layoutConstraints.setWeighty(0);
            }
        };
        refGrp._layoutMode = Orientation.HORIZONTAL;

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL) {
            public void adjustConstraints() {
                _layoutConstraints.setInsets(0, 0, 0, 0);
            }
        };

        // Add display button: start first
        _startBtn = new ButtonBD() { public void m$action() { start(); } };
        _startBtn.setLabel("Start");
        // add stop button
        _stopBtn = new ButtonBD() { public void m$action() { stop(); } };
        _stopBtn.setLabel("Stop");
        // add button into button group
        btnGrp.add(new ButtonBD[] {_startBtn, _stopBtn});

        // Add refresh rate field
        // first create the combo box itself
        _refreshRateField = new ComboFieldBD() { public void g$onChange() { onRefreshRateChange(); } };
        _refreshRateField.setWidth("12345678");
        _refreshRateField.setLabel("Refresh Rate");
        _refreshRateField.setAlias("Refresh Rate(sec)");
        // Uneditable keeps the user to the listed rates, which parse as integers.
        _refreshRateField._options.incl(FieldOption.UNEDITABLE);
        // load the options into the combo box
        for(int i = 0; i < _refreshRate.length; i++)
            _refreshRateField.add(Integer.toString(_refreshRate[i]));
        // The default must be one of the listed rates for this selection to match an option.
        _refreshRateField.setVal(Integer.toString(_defaultRefreshRate));

        // then wrap it inside a group
        GroupBD outerGrp = new GroupBD();
        outerGrp.add(_refreshRateField);

        // then add everything to the group
        refGrp.add(outerGrp);
        refGrp.add(btnGrp);
        add(refGrp);

        // Add a group to hold the chart
        _chartGrp = new GroupBD();
        add(_chartGrp);
    }

    public void add(ChartBD chart) {
        _chartGrp.add(chart);
    }

    public void add(ChartBD chart, LayoutConstraints params) {
        _chartGrp.add(chart, params);
    }

    /**
     * Setup the refresh rate dropdown
     */
    public void setRefreshRate(int[] rate) {
        _refreshRate = rate;
        // The field exists only after init, so before that the array is only stored and loaded
        // into the dropdown later.
        if(_refreshRateField == null) return; // ignore if the field is not yet created.
        _refreshRateField.clear();
        for(int i = 0; i < _refreshRate.length; i++)
            _refreshRateField.add(Integer.toString(_refreshRate[i]));
        // The default is reselected after every reload, so the previous selection is lost.
        _refreshRateField.setVal(Integer.toString(_defaultRefreshRate));
    }

    /**
     * Return the currently selected refresh rate. (sec)
     */
    public int getCurrentRefreshRate() {
        // Throws NumberFormatException if the field text is not an integer. All loaded options
        // come from Integer.toString.
        return Integer.parseInt(_refreshRateField.getStringVal());
    }

    /**
     * Set the initial refresh rate. (sec)
     */
    public void setDefaultRefreshRate(int rate) {
        _defaultRefreshRate = rate;
        if(_refreshRateField != null)
            _refreshRateField.setVal(Integer.toString(_defaultRefreshRate));
    }

    /**
     * Set the button state to match whether the timer is running.
     */
    public void g$onDisplay() {
        // Sets only the buttons. A timer that is already running keeps firing.
        _startBtn.setEnabled(_timer == null);
        _stopBtn.setEnabled(_timer != null);
    }

    /**
     * Returns whether the plot task timer is running.
     */
    public boolean isTimerRunning() {
        boolean retVal = false;
        // Running means _timer is non-null. stop and onRefreshRateChange are the only places that
        // clear it.
        if(_timer != null)
            retVal = true;
        return retVal;
    }

    /**
     * Generic start(), which is to start the timer task.
     */
    public void start() {
        startTimerTask();
        _startBtn.setEnabled(false);
        _stopBtn.setEnabled(true);
    }

    private void startTimerTask() {
        if(_timer == null) _timer = new Timer();
        // A TimerTask can be scheduled only once, so a fresh one is built whenever stop or a rate
        // change has cleared _task.
        if(_task == null) {
            _task = new TimerTask() {
                public void run() {
                    if(_plotTask != null)
                        _plotTask.run();
                }
            };
        }
        // The period is the selected rate in seconds times 1000, e.g. 30 gives 30000 ms. A rate of
        // zero or less makes scheduleAtFixedRate throw IllegalArgumentException. With INIT_DELAY 0
        // the plot runs at once.
        _timer.scheduleAtFixedRate(_task, INIT_DELAY,
                Integer.parseInt(_refreshRateField.getStringVal()) * 1000);
    }

    /**
     * Generic stop(), which is to cancel the timer task.
     */
    public void stop() {
        if(_timer != null) {
            // A cancelled Timer cannot take new tasks, so both fields are nulled and
            // startTimerTask builds new ones.
            _timer.cancel();
            _timer = null;
            _task = null;
        }
        _stopBtn.setEnabled(false);
        _startBtn.setEnabled(true);
    }

    /**
     * Re-set the timer task when refresh rate changes.
     */
    public void onRefreshRateChange() {
        if(_timer != null) {  // when we are running
            // Only a running timer is restarted, with the period read again from the field.
            // Stopped monitors keep the new rate for the next start.
            _timer.cancel();
            _timer = null;
            _task = null;

            startTimerTask();
        }
    }

    /**
     * Get the group in which the charts are added to
     */
    public GroupBD getChartGrp() {
        return _chartGrp;
    }
}
