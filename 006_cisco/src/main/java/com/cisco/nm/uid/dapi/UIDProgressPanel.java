/*
 * Tracks step-based progress and shows it either in its own Status dialog or, when not a popup,
 * through the frame engine's progress value and status text. A caller calls init with a step
 * count, then start, then next or info as work advances, and exit at the end, which closes the
 * dialog, stops the timer and resets the counters. Each step counts as MULTIPLICATION_FACTOR
 * units. A one-second timer adds single units up to the next step's boundary, so the bar moves
 * between the caller's steps. Percentages are computed against maxValue and kept from moving
 * backwards.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.components.MultiLineLabel;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.MultiInfoProgressIf;
import com.cisco.nm.util.Str;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * This class creates a progress bar on a JDialog with messages
 * and support multi-messages at a time.
 * 
 */
public class UIDProgressPanel implements MultiInfoProgressIf 
{

	JProgressBar _progressBar;
	JLabel _statusMsg;

	// internal data
	private long noOfSteps = 0;
	private long thisStep = 0;
	/**
	 * Total in units, with MULTIPLICATION_FACTOR units per step; init sets it and clear resets it
	 * to 0.
	 */
	private long maxValue = 0;
	/**
	 * Last shown percentage, which next(int) uses to keep the bar from moving backwards.
	 */
	private long prevPercentage = 0;
	private long currPercentage = 0;
	private int  value = 0;
	private JDialog _dialog = null;
	private FrameBD _frame = null;
	/**
	 * Selects the display: the own dialog when true, the frame engine's progress and status
	 * otherwise.
	 */
	private boolean _isPopup = true;

	private String _contentLabel = "Please wait while the configuration is \n retrieved from the device.";
	private String _statusInfo = "Starting the progress bar";
	
	private static final int ONE_SECOND = 1000;
	private static final int MULTIPLICATION_FACTOR = 10; // to show with increments;
	private Timer _timer = null;

	/**
	 * Set by start and cleared by exit; next(int) drops every update while it is false.
	 */
	private boolean _isProgressRunning = false;
	
	private boolean _isIndeterminate = false;
	
	public UIDProgressPanel()
	{
		super();
	}

	public UIDProgressPanel(FrameBD frame)
	{
		_frame = frame;
	}

	public void setFrame(FrameBD frame)
	{
		_frame = frame;
	}
	
	public void setIndeterminate(boolean b)
	{
	    _isIndeterminate = b;
	}
	
	public void clear()
	{
		if (Env.verboseProgress)
			Log.println(1, "clear()");
		// Resets the counters and the pending status text, but leaves _isProgressRunning and any
		// open dialog as they are.
		_statusInfo="";
		noOfSteps = 0;
		thisStep = 0;
		maxValue = 0;
		value = 0;
		prevPercentage = 0;
		currPercentage = 0;
	}

	public void init(long futureStep)
	{
		if (Env.verboseProgress)
			Log.println(1, "init(" + futureStep + ")");
		noOfSteps = futureStep;
		// Example: init(5) gives maxValue 50, which is ten units for each of five steps.
		maxValue = noOfSteps * MULTIPLICATION_FACTOR;
	}

	public void start()
	{
		start(_isPopup);
	}

	public void expectTimeout(long msecs)
	{
	}
	
	public void setPopup(boolean isPopup)
	{
	    _isPopup = isPopup;
	}
	
	public void start(boolean isPopup)
	{
		if (Env.verboseProgress)
			Log.println(1, "start();isPopup=" + isPopup);
		_isProgressRunning = true;
		_isPopup = isPopup;
		// The timer starts even without a popup, because its ticks also drive the frame's progress
		// value.
		startTimer();
		
		// A dialog is built only once; a later start while it still exists reuses it.
		if (isPopup && _dialog == null)
		{
            Runnable aRunnable = new Runnable()
            {
            public void run()
            {
                createAndShowGUI();
            }
            };
            
            if( SwingUtilities.isEventDispatchThread() == true) {
                aRunnable.run();
            } else {	            
                try {
                    SwingUtilities.invokeAndWait(aRunnable);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }   
		}
	}
	
	private void startTimer()
	{
		// The timer is created once, and later calls stop it and start it again.
		if( _timer == null) {
			// Advance the progress bar once every second
			_timer  = new Timer(ONE_SECOND, new ActionListener() {
				public void actionPerformed(ActionEvent e) {								
					// Locks the same monitor as the next methods, because ticks run on the event
					// dispatch thread while callers may advance from other threads.
					synchronized (UIDProgressPanel.this) {
						// ++value is an int, so this calls the private next(int). With thisStep 2
						// the value creeps by one unit per second up to 30 and then waits for the
						// caller to advance.
						if( value < (thisStep+1)*MULTIPLICATION_FACTOR) {
							next(++value);					
						}
					}			
				}
			});			
		} else {
			_timer.stop();
		}	

		// start the timer
		_timer.start();
	}

	public synchronized void next(long thisStep)
	{
		if (Env.verboseProgress)
			Log.println(1, "next(" + thisStep + ")");
		this.thisStep = thisStep;
		// Jumps to an absolute step, for example next(3) sets value 30, and drops any units the
		// timer had added.
		value = (int) thisStep * MULTIPLICATION_FACTOR;
		next(value);
	}

	public synchronized void next()
	{
		if (Env.verboseProgress)
			Log.println(1, "next()");		
		// Advances one step from the last reported one; timer units added in between are
		// discarded.
		thisStep += 1;
		value = (int) thisStep * MULTIPLICATION_FACTOR;
		next(value);
	}
	
	private synchronized void next(int value)
	{
		if (Env.verboseProgress)
			Log.println("In next value = " + value/MULTIPLICATION_FACTOR + "; maxValue = "
					+ maxValue/MULTIPLICATION_FACTOR);
		if (!_isProgressRunning)
			return;
		// Values beyond maxValue are ignored, leaving the bar where it was.
		if (value > maxValue)
			return;
		// Example: maxValue 50 and value 23 give 100 - (27*100)/50 = 100 - 54 = 46 percent.
		currPercentage = 100 - ((maxValue - (value)) * 100) / (maxValue);

		// Never let the bar move backwards
		if (currPercentage < prevPercentage)
		{
			// Example: prev 80 and curr 40 give remaining (20*40)/100 = 8, so the bar shows 88
			// instead of dropping back.
			int remainingPercentage = (int) ((100 - prevPercentage) * currPercentage) / 100;
			currPercentage = prevPercentage + remainingPercentage;
		}

		prevPercentage = currPercentage;
		if (Env.verboseProgress)
			Log.println("In next percentage = " + currPercentage);
		
		// In popup mode only the dialog's bar is updated, and nothing is shown until that bar
		// exists.
		if( _isPopup) {
			if( _progressBar != null) {
				_progressBar.setValue((int) currPercentage);
			}
		} else {
			if( _frame != null) {
				_frame._engine.setProgressValue(_frame, (int) currPercentage);
			}
		}			
	}

	public void exit()
	{
		if (Env.verboseProgress)
			Log.println(1, "exit()");
		// The dialog is disposed on the event dispatch thread, and the busy cursor set in
		// createAndShowGUI is cleared only in this case.
		if (_dialog != null)
		{
			Runnable aRunnable = new Runnable()
			{
				public void run()
				{
					_dialog.dispose();
					_dialog = null;
				}
			};
			if( SwingUtilities.isEventDispatchThread() == true) {
				aRunnable.run();
			} else {	            
				try {
					SwingUtilities.invokeAndWait(aRunnable);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			}  

			if( _frame != null) {
				_frame._engine.setBusyCursor( false);
			}
		}
		
		if ( _frame != null)
			_frame._engine.setStatus( "");
		if( !_isPopup && _frame != null) {
			_frame._engine.setProgressValue(_frame, -1);
		}
		if( _timer != null) {
			_timer.stop();
		}
		// After the reset _isPopup becomes false, so a later start() without an argument uses the
		// frame unless setPopup(true) is called first.
		clear();
		_isProgressRunning = false;
		_isPopup  =  false;
	}

	/**
	 * Shows the given status message.
	 * @param msg
	 */
	public void info(String msg)
	{
		if (Env.verboseProgress)
			Log.println(1, "info(" + Str.quoted(msg) + ")");
		// Stored so that a dialog built later starts with the latest message.
		_statusInfo = msg;
		if( _statusMsg != null) {
		    _statusMsg.setText(msg);
		}		
		if (Env.verboseProgress)
			Log.println("Frame = " + _frame);
		if (!_isPopup && _frame != null)
			_frame._engine.setStatus( msg);
	}

	/**
	 * Shows the given status message prefixed with the key.
	 * @param key
	 * @param msg
	 */
	public void info(String key, String msg)
	{
		if (Env.verboseProgress)
			Log.println(1, "info(" + Str.quoted(msg) + ")");
		// Only msg is stored; the key prefix appears only on the live label and the engine status.
		_statusInfo = msg;
		if( _statusMsg != null) {
		    _statusMsg.setText( key + ":" + msg);
		}		
		if (Env.verboseProgress)
			Log.println("Frame = " + _frame);
		if (!_isPopup && _frame != null)
			_frame._engine.setStatus(key + ":" + msg);
	}

	public JComponent getProgressPanel()
	{

		JPanel contentPanel = new JPanel();
		contentPanel.setLayout( new GridBagLayout());
		// Each call creates a new bar and label and replaces the fields, so next(int) and info
		// update the most recently built panel.
		_progressBar = new JProgressBar();
		
		_progressBar.setMinimum( 0);
		_progressBar.setMaximum( 100);

		// Set the size for the progress bar
		_progressBar.setPreferredSize( new Dimension( 150, 15));
		_progressBar.setMinimumSize( new Dimension( 150, 15));
		_progressBar.setMaximumSize( new Dimension( 150, 15));
		_progressBar.setBackground( Color.white);
		
		_progressBar.setForeground( Engine.PROGRESS_FG_COLOR);
		// The indeterminate flag is read only here, so it takes effect only for panels built after
		// setIndeterminate.
		_progressBar.setIndeterminate( _isIndeterminate);
		MultiLineLabel label =
			new MultiLineLabel( _contentLabel);
		label.setFont( label.getFont().deriveFont( Font.BOLD));
		
		label.setMarginWidth( 5);
		label.setMarginHeight( 5);

		_statusMsg = new JLabel( _statusInfo);
		
		contentPanel.add( label,
			new GBC( "x=0,y=0,wx=1,wy=1,f=n,i=10:5:2:2"));
		contentPanel.add( _progressBar,
			new GBC( "x=0,y=1,wx=1,wy=1,f=n,i=10:20:2:2"));
		contentPanel.add( _statusMsg,
			new GBC( "x=0,y=2,wx=1,wy=1,f=n"));
		
		return contentPanel;
	}
	/**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    public void createAndShowGUI()
    {
    	//Create and set up the window.
    	if( _frame != null) {
    		// With a frame the dialog is owned by the engine's main frame and the busy cursor is
    		// set; exit clears that cursor.
    		_dialog = new JDialog( _frame._engine.getMainFrame());
    		_frame._engine.setBusyCursor( true);
    	} else {
    		_dialog = new JDialog();
    	}
		_dialog.setTitle( "Status");
    	
        _dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        //Create and set up the content pane.
        JComponent newContentPane = getProgressPanel();
        newContentPane.setOpaque(true); //content panes must be opaque
        _dialog.setContentPane(newContentPane);
        postInit();
    }
    
	public void postInit()
	{		
		// Requires _dialog to be built first; addNotify makes it displayable before it is sized,
		// centred and shown non-modal.
		_dialog.addNotify();
		_dialog.setSize( 300, 200);
		CommonUtil.centerMe( _dialog);
		_dialog.setVisible( true);		
	}
	
	public void setContent(String content)
	{
		_contentLabel = content;
	}
	
	public boolean isProgressRunning()
	{
		return _isProgressRunning;
	}
}
