/*
 * Drives a progress bar from step counts. init sets the step total at ten units per step, and
 * next() or next(step) jumps to that step's units. A one-second Swing timer started by start()
 * adds one unit per tick until the following step's units are reached. Each value becomes a
 * percentage of the total that is kept from going down, then is shown via setValue. exit stops the
 * timer and resets all counters.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.util.ProgressIf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class ProgressBar extends ProgressBarBD implements ProgressIf
{
    private long noOfSteps = 0;
    private long thisStep = 0;
    private long maxValue = 0;

    private long prevPercentage = 0;
    private long currPercentage = 0;

    private int value = 0;

    private static final int ONE_SECOND = 1000;
    private static final int MULTIPLICATION_FACTOR = 10;
    private Timer _timer = null;

    public void clear()
    {
        noOfSteps = 0;
        thisStep = 0;
        maxValue = 0;
        value = 0;
        prevPercentage = 0;
        currPercentage = 0;
    }

    public void init (long futureStep)
    {
        noOfSteps = futureStep;
        maxValue = noOfSteps * 10;
    }

    public void info (String msg)
    {
    }

    public void start()
    {
        startTimer();
    }
    public void expectTimeout(long msecs)
    {
    }

    private void startTimer()
    {
        if ( _timer == null )
        {
            _timer = new Timer( ONE_SECOND,  new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if ( value < ( thisStep+1 ) * MULTIPLICATION_FACTOR )
                        next( ++value );
                }
            } );
        }
        else
            _timer.stop();

        _timer.start();
    }

    public void next(long thisStep)
    {
        this.thisStep = thisStep;
        value = (int) thisStep * MULTIPLICATION_FACTOR;
        next(value);
    }

    public void next()
    {
        thisStep++;
        value = (int) thisStep * MULTIPLICATION_FACTOR;
        next( value );
    }

    private void next(int value)
    {
        if ( value > maxValue)
            return;

        // With 5 steps maxValue is 50; value 20 gives 100 - 3000/50 = 40. init must run first with
        // a positive count, since a zero maxValue makes this division throw ArithmeticException.
        currPercentage = (100 - (((maxValue - value) * 100)/maxValue));

        // Compensate for the loss of percentage, due to change in maxValue
        if ( currPercentage < prevPercentage )
        {
            // If prev is 60 and curr falls to 20, (40*20)/100 = 8 is added, giving 68.
            int remainingPercentage = ((int) ((100 - prevPercentage) * currPercentage))/100;
            currPercentage = prevPercentage + remainingPercentage;
        }

        prevPercentage = currPercentage;

        setValue((int) currPercentage);
    }

    public void exit()
    {
        if ( _timer != null )
            _timer.stop();

        clear();
    }
}
