/*
 * Reports the progress of a long task either in its own non-modal status dialog or through the
 * owning frame's engine progress bar and status line, depending on the popup flag. Callers set the
 * step count with init, call start, advance with next and post messages with info, then finish
 * with exit, which disposes the dialog, stops the timer and resets the counters. Each step is
 * split into ten sub-units, and a one-second Swing timer adds one sub-unit per tick until the next
 * step boundary, so the bar keeps moving while a step runs. Updates from callers and from the
 * timer share the instance lock and all pass through the private next(int), which turns the
 * sub-unit count into a percentage that never moves backward.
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
import javax.swing.WindowConstants;

public class UIDProgressPanel implements MultiInfoProgressIf {

    JProgressBar _progressBar;

    JLabel _statusMsg;

    private long noOfSteps = 0;

    private long thisStep = 0;

    /**
     * noOfSteps times ten, the sub-unit count that maps to 100 percent; value below holds the
     * current sub-unit count.
     */
    private long maxValue = 0;

    /**
     * The last percentage shown, kept so that a later, smaller value never moves the bar backward.
     */
    private long prevPercentage = 0;

    private long currPercentage = 0;

    private int value = 0;

    private JDialog _dialog = null;

    private FrameBD _frame = null;

    private boolean _isPopup = true;

    /**
     * Read only when the panel is built, so setContent must be called before start to change the
     * dialog text.
     */
    private String _contentLabel = "Please wait while the configuration is \n retrieved from the device.";

    /**
     * Seeds the status label when the panel is built; info keeps it current afterward.
     */
    private String _statusInfo = "Starting the progress bar";

    private static final int ONE_SECOND = 1000;

    private static final int MULTIPLICATION_FACTOR = 10;

    private javax.swing.Timer _timer = null;

    private boolean _isProgressRunning = false;

    private boolean _isIndeterminate = false;

    public UIDProgressPanel() {
    }

    public UIDProgressPanel(FrameBD frame) {
        _frame = frame;
    }

    public void setFrame(FrameBD frame) {
        _frame = frame;
    }

    /**
     * Read only when the popup panel is built, so it takes effect only if set before start.
     */
    public void setIndeterminate(boolean b) {
        _isIndeterminate = b;
    }

    /**
     * Resets only the counters and the status text; the running flag, popup flag, timer and dialog
     * are left as they are.
     */
    public void clear() {
        if (Env.verboseProgress) {
            Log.println(1, "clear()");
        }
        _statusInfo = "";
        noOfSteps = 0;
        thisStep = 0;
        maxValue = 0;
        value = 0;
        prevPercentage = 0;
        currPercentage = 0;
    }

    public void init(long futureStep) {
        if (Env.verboseProgress) {
            Log.println(1, "init(" + futureStep + ")");
        }
        noOfSteps = futureStep;
        // Example: init(5) gives maxValue 50, so each step spans ten sub-units of the whole.
        maxValue = noOfSteps * MULTIPLICATION_FACTOR;
    }

    public void start() {
        start(_isPopup);
    }

    public void expectTimeout(long msecs) {
    }

    /**
     * Before showing a popup, call setPopup(true) before calling start(). When
     * UIDProgressPanel is launched as a JPanel, setPopup(false) should be
     * called before calling start().
     * 
     */
    public void setPopup(boolean isPopup) {
        _isPopup = isPopup;
    }

    public void start(boolean isPopup) {
        if (Env.verboseProgress) {
            Log.println(1, "start();isPopup=" + isPopup);
        }
        _isProgressRunning = true;
        _isPopup = isPopup;

        startTimer();

        // The dialog is created once per run; calling start again while it exists only restarts
        // the timer.
        if (isPopup && _dialog == null) {
            Runnable aRunnable = new Runnable() {
                public void run() {
                    createAndShowGUI();
                }
            };
            // invokeAndWait cannot be called from the event dispatch thread, so on that thread the
            // GUI is built directly; any other caller blocks until the dialog is built and shown.
            if (SwingUtilities.isEventDispatchThread()) {
                aRunnable.run();
            } else {
                try {
                    SwingUtilities.invokeAndWait(aRunnable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    private void startTimer() {
        // The timer fires on the event dispatch thread and locks this instance, so a tick and a
        // caller's next never update value at the same time. Ticks stop at the start of the
        // following step: with thisStep 2, value climbs at most to 30.
        if (_timer == null) {
            _timer = new javax.swing.Timer(ONE_SECOND, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    synchronized (UIDProgressPanel.this) {
                        if (value < ((thisStep + 1) * MULTIPLICATION_FACTOR)) {
                            next(++value);
                        }
                    }
                }
            });
        } else {
            // Restarting the existing timer resets its one-second delay rather than adding a
            // second timer.
            _timer.stop();
        }
        _timer.start();
    }

    public synchronized void next(long thisStep) {
        if (Env.verboseProgress) {
            Log.println(1, "next(" + thisStep + ")");
        }
        this.thisStep = thisStep;
        // The cast applies to thisStep before the multiplication, so next(3) sets value to 30, the
        // first sub-unit of step 3; the call below resolves to the private int overload.
        value = (int) thisStep * MULTIPLICATION_FACTOR;
        next(value);
    }

    public synchronized void next() {
        if (Env.verboseProgress) {
            Log.println(1, "next()");
        }
        thisStep = thisStep + 1;
        value = (int) thisStep * MULTIPLICATION_FACTOR;
        next(value);
    }

    private synchronized void next(int value) {
        if (Env.verboseProgress) {
            Log.println("In next value = " + value / MULTIPLICATION_FACTOR
                    + "; maxValue = " + maxValue / MULTIPLICATION_FACTOR);
        }

        // Updates that arrive before start or after exit are ignored, and values past maxValue
        // leave the bar where it is.
        if (!_isProgressRunning)
            return;

        if (value > maxValue)
            return;

        // Integer percentage of value against maxValue: with maxValue 50 and value 21, (29 * 100)
        // / 50 = 58, giving 42.
        currPercentage = 100 - ((maxValue - value) * 100) / maxValue;

        // A smaller percentage than last time, for example after next is called with an earlier
        // step, moves the bar forward by that share of what remains: previous 40 and new 20 give
        // 40 + (60 * 20) / 100 = 52.
        if (currPercentage < prevPercentage) {
            int remainingPercentage = (int) ((100 - prevPercentage) * currPercentage)
                    / 100;
            currPercentage = prevPercentage + remainingPercentage;
        }

        prevPercentage = currPercentage;

        if (Env.verboseProgress) {
            Log.println("In next percentage = " + currPercentage);
        }

        // Popup mode drives the dialog's own bar, which exists only once the dialog is built;
        // embedded mode passes the value to the frame's engine.
        if (_isPopup) {
            if (_progressBar != null) {
                _progressBar.setValue((int) (currPercentage));
            }
        } else {
            if (_frame != null) {
                ((FrameBD) _frame)._engine.setProgressValue(_frame,
                        (int) currPercentage);
            }
        }

    }

    public void exit() {
        if (Env.verboseProgress) {
            Log.println(1, "exit()");
        }

        // Disposal runs on the event dispatch thread, as in start. The busy cursor that was turned
        // on when the dialog was created with a frame is turned off here.
        if (_dialog != null) {
            Runnable aRunnable = new Runnable() {
                public void run() {
                    _dialog.dispose();
                    _dialog = null;
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                aRunnable.run();
            } else {
                try {
                    SwingUtilities.invokeAndWait(aRunnable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (_frame != null) {
                _frame._engine.setBusyCursor(false);
            }
        }

        if (_frame != null) {
            ((FrameBD) _frame)._engine.setStatus("");
        }

        if (!_isPopup) {
            if (_frame != null) {
                ((FrameBD) _frame)._engine.setProgressValue(_frame, -1);
            }
        }

        if (_timer != null) {
            _timer.stop();
        }

        clear();
        _isProgressRunning = false;
        // With _isPopup reset, a later start() without an argument runs embedded unless
        // setPopup(true) is called again.
        _isPopup = false;

    }

    /**
     * The label exists only after the popup panel is built; in embedded mode the message goes to
     * the frame's status line.
     */
    public void info(String msg) {
        if (Env.verboseProgress) {
            Log.println(1, "info(" + Str.quoted(msg) + ")");
        }
        _statusInfo = msg;

        if (_statusMsg != null) {
            _statusMsg.setText(msg);
        }
        if (Env.verboseProgress) {
            Log.println("Frame = " + _frame);
        }
        if (!_isPopup) {
            if (_frame != null) {
                ((FrameBD) _frame)._engine.setStatus(msg);
            }

        }

    }

    /**
     * Shows key and msg joined by a colon, but stores only msg, so a panel built later shows msg
     * alone.
     */
    public void info(String key, String msg) {
        if (Env.verboseProgress) {
            Log.println(1, "info(" + Str.quoted(msg) + ")");
        }
        _statusInfo = msg;

        if (_statusMsg != null) {
            _statusMsg.setText(key + ":" + msg);
        }
        if (Env.verboseProgress) {
            Log.println("Frame = " + _frame);
        }
        if (!_isPopup) {
            if (_frame != null) {
                ((FrameBD) _frame)._engine.setStatus(key + ":" + msg);
            }
        }

    }

    public JComponent getProgressPanel() {
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new GridBagLayout());
        
        
        // The 0 to 100 range matches the percentages computed in next. Setting equal preferred,
        // minimum and maximum sizes fixes the bar at 150 by 15.
        _progressBar = new JProgressBar();
        _progressBar.setMinimum(0);
        _progressBar.setMaximum(100);
        _progressBar.setPreferredSize(new Dimension(150, 15));
        _progressBar.setMinimumSize(new Dimension(150, 15));
        _progressBar.setMaximumSize(new Dimension(150, 15));
        _progressBar.setBackground(Color.white);
        _progressBar.setForeground(Engine.PROGRESS_FG_COLOR);
        _progressBar.setIndeterminate(_isIndeterminate);

        MultiLineLabel label = new MultiLineLabel(_contentLabel);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setMarginWidth(5);
        label.setMarginHeight(5);
        // Kept in a field so info can change the text after the dialog is shown.
        _statusMsg = new JLabel(_statusInfo);

        contentPanel.add(label, new GBC("x=0,y=0,wx=1,wy=1,f=n,i=10:5:2:2"));
        contentPanel.add(_progressBar, new GBC(
                "x=0,y=1,wx=1,wy=1,f=n,i=10:20:2:2"));
        contentPanel.add(_statusMsg, new GBC("x=0,y=2,wx=1,wy=1,f=n"));
        return contentPanel;
    }

    public void createAndShowGUI() {
        if (_frame != null) {
            // With a frame, the dialog is owned by the engine's main frame and the busy cursor
            // stays on until exit; without a frame, the dialog has no owner.
            _dialog = new JDialog(((FrameBD) _frame)._engine.getMainFrame());
            _frame._engine.setBusyCursor(true);
        } else {
            _dialog = new JDialog();
        }

        _dialog.setTitle("Status");
        _dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Create and set up the content pane.
        JComponent newContentPane = getProgressPanel();
        newContentPane.setOpaque(true); // content panes must be opaque

        _dialog.setContentPane(newContentPane);

        postInit();
    }

    public void postInit() {
        // addNotify makes the dialog displayable before it is sized and centered; a JDialog is
        // non-modal by default, so setVisible returns without blocking start.
        _dialog.addNotify();
        _dialog.setSize(300, 200);

        CommonUtil.centerMe(_dialog);
        _dialog.setVisible(true);
    }

    public void setContent(String content) {
        _contentLabel = content;
    }

    public boolean isProgressRunning() {
        return _isProgressRunning;
    }
}
