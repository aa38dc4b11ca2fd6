/*
 * Shows a non-modal "Status" dialog with a fixed message, a progress bar and a status label, and
 * polls a UIDProgressIf through a Swing Timer. On each tick callBack() is called, and a false
 * result stops the timer and disposes the dialog. The constructor builds the dialog, shows it and
 * starts polling in one go, so showProgressDialog runs it on the event dispatch thread and returns
 * the finished dialog.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.components.MultiLineLabel;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class UIDProgressDialog extends JDialog
{
	JProgressBar _progressBar;
	JLabel _statusMsg;

	UIDProgressIf _progressIf;
	
	private Timer _timer;
	final static int ONE_SECOND = 1000;
	private int _timeout = ONE_SECOND;
	final static int MIN_VALUE =0;
	final static int MAX_VALUE= 100;

	public static UIDProgressDialog showProgressDialog( final UIDProgressIf progressIf)
	{
		// Keeps the dialog built inside run() so the caller can read it once invokeAndWait has
		// returned.
		class doShowProgressDlg implements Runnable
		{
			UIDProgressDialog _dlg = null;
			
           public void run() 
           {
               _dlg = new UIDProgressDialog(progressIf);
           }
           
           public UIDProgressDialog getDialog()
           {
               return( _dlg);
           }
		}
		
		// Creates a new progress dialog in AWT thread
		doShowProgressDlg doProgressDlg = new doShowProgressDlg();   

		// When already on the event dispatch thread the dialog is built directly, because
		// invokeAndWait throws an Error if called from that thread.
		if( SwingUtilities.isEventDispatchThread() == true) {
		    doProgressDlg.run();
		} else {
	        try {
	            SwingUtilities.invokeAndWait(doProgressDlg);
	        }
	        catch(Exception ex) {
	            // If the wait fails or is interrupted, the trace is printed and getDialog() below
	            // may return null.
	            ex.printStackTrace();
	        }
		}       
		
		return( doProgressDlg.getDialog());
	}

	public UIDProgressDialog(UIDProgressIf progressIf)
	{
		this( progressIf, ONE_SECOND);
	}
	
	public UIDProgressDialog(UIDProgressIf progressIf, int timeout)
	{
	    this( progressIf, timeout, MIN_VALUE, MAX_VALUE);
	}
	
	public UIDProgressDialog(UIDProgressIf progressIf, int timeout, int min, int max)
	{		
		setModal( false);
        this._progressIf = progressIf;
        // Poll interval in milliseconds for the Timer below; the one-argument constructor passes
        // ONE_SECOND.
        this._timeout = timeout;
		_progressBar = new JProgressBar();
		_progressBar.setMinimum( min);
		_progressBar.setMaximum( max);

		// Set the size for the progress bar
		_progressBar.setPreferredSize( new Dimension( 150, 15));
		_progressBar.setMinimumSize( new Dimension( 150, 15));
		_progressBar.setMaximumSize( new Dimension( 150, 15));
		_progressBar.setBackground( Color.white);
		_progressBar.setForeground( Color.blue);

		MultiLineLabel label =
				new MultiLineLabel( "Please wait while the configuration is \n retrieved from the device.");
		
		label.setMarginWidth( 5);
		label.setMarginHeight( 5);
		
		_statusMsg = new JLabel( "Starting the progress bar");

		JPanel contentPanel = new JPanel();
		contentPanel.setLayout( new GridBagLayout());

		contentPanel.add( label,
				new GBC( "x=0,y=0,wx=1,wy=1,f=n,i=10:5:2:2"));
		contentPanel.add( _progressBar,
				new GBC( "x=0,y=1,wx=1,wy=1,f=n,i=10:20:2:2"));
		contentPanel.add( _statusMsg,
				new GBC( "x=0,y=2,wx=1,wy=1,f=n"));
		
		getContentPane().add( contentPanel);

		// Ticks run on the event dispatch thread, and the callback alone decides when polling ends
		// and the dialog closes.
		_timer = new Timer( _timeout,
				new ActionListener()
		{
			public void actionPerformed( ActionEvent evt)
			{
			    if( !UIDProgressDialog.this._progressIf.callBack()) {
			        _timer.stop();
			        UIDProgressDialog.this.dispose();
			    }
			}
		});			

		setTitle( "Status");
		// The dialog is visible before the timer starts, so the first callBack() comes one
		// interval after it appears.
		postInit();
		_timer.start();
	}

	public void postInit()
	{		
		// addNotify makes the window displayable before it is sized, centred and shown.
		addNotify();
		setSize( 300, 200);
		CommonUtil.centerMe( this);
		setVisible( true);		
	}
	
	public void setStatus( int value, String message)
	{
		// The bar's model clamps value into the min and max given to the constructor.
		_progressBar.setValue( value);	
		_statusMsg.setText( message);
	}
}
