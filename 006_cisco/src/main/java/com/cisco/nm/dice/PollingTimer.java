/*
 * Runs a task repeatedly on its own daemon timer at a period in seconds, started and stopped
 * through setActive. Changing the period while active restarts the timer so the new rate applies.
 * A shared running flag skips a tick while the previous run is still in progress, including a run
 * left over from a cancelled timer.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class PollingTimer {

	private Timer _timer;
	private Runnable _task;
	private int _periodSeconds;
	private String _alias;
	private boolean _isRunning;

	/**
	 * Optional bounds checked by setPeriodSeconds; null means no bound on that side.
	 */
	public Integer _maxPeriodSeconds;
	public Integer _minPeriodSeconds;

	public PollingTimer(int periodSeconds,Runnable task) {
		_task = task;
		_periodSeconds = periodSeconds;
	}

	public PollingTimer(String alias,int periodSeconds,Runnable task) {
		this(periodSeconds,task);
		_alias = alias;
	}
	
	public boolean isActive() 
		{ return _timer!=null; }

	public boolean isRunning() 
		{ return _isRunning; }

	public PollingTimer setActive(boolean active) {
	    if (active!=isActive()) {
	        if (active) {
	            _timer = new Timer(true);
	            TimerTask tt = new TimerTask() {
	                // The flag lives on the PollingTimer, not the task, so after a restart a tick
	                // from the new timer is skipped while the old timer's run is still finishing.
	                public synchronized void run() {
	                    if (!_isRunning) {
	                        _isRunning = true;
	                        _task.run();
	                        _isRunning = false;
	                    }
	                }
	            };
	            // The first run is immediate; the period is converted to milliseconds, e.g. 3 s
	            // becomes 3000. A period of zero or less makes scheduleAtFixedRate throw
	            // IllegalArgumentException.
	            _timer.scheduleAtFixedRate(tt, 0L, 1000L * _periodSeconds);
	        } else {
	            _timer.cancel();
	            _timer = null;    
	        }
	    }
	    return this;
	}

	public String getAlias()
		{ return _alias; }

	public int getPeriodSeconds() 
		{ return _periodSeconds; }

	public void setPeriodSeconds(int value) throws DiceException {
		if (_maxPeriodSeconds!=null && value>_maxPeriodSeconds.intValue())
			throw new DiceException("polling period exceeds maximum value");
		if (_minPeriodSeconds!=null && value<_minPeriodSeconds.intValue())
			throw new DiceException("polling period exceeds minimum value");
		_periodSeconds = value;
		// Restarting also triggers an immediate run under the new period.
		if (isActive()) {
			setActive(false);
			setActive(true);
		}
	}

	/**
	 * Manual check: two timers whose tasks sleep 1.5 s, exercised through deactivation, a period
	 * change and reactivation with log output.
	 */
	public static void unitTest() throws Exception {
	    PollingTimer t1 = new PollingTimer("t1", 3, new TimerTask(){
		    public void run() {
			try {
                Log.println("t1 begin");
                Thread.sleep(1500);
                Log.println("t1 end");
			} catch (Exception ex) {
			    ex.printStackTrace();
			}
		    }
		});
		
	    PollingTimer t2 = new PollingTimer("t2", 5, new TimerTask(){
		    public void run() {
			try {
                Log.println("t2 begin");
                Thread.sleep(1500);
                Log.println("t2 end");
			} catch (Exception ex) {
			    ex.printStackTrace();
			}
		    }
		});
	    
		t1.setActive(true);
		t2.setActive(true);
		
		Thread.sleep(20000);
		
		Log.println("de-activating t2");
		t2.setActive(false);
		
		Thread.sleep(20000);
        
		Log.println("changing period of t1");
		t1.setPeriodSeconds(1);

		Thread.sleep(20000);

		Log.println("re-activating t2");
		t2.setActive(true);
		
		Thread.sleep(10000);
		
		Log.println("de-activating t1");
		t1.setActive(false);
		
		Thread.sleep(20000);
		
		Log.println("done");
	}
	
	public static void main(String[] args) {
	    try {
	        unitTest();
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
}
