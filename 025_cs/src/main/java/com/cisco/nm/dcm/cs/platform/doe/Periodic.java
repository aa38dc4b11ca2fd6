/*
 * Runs an Executable again and again on its own thread. Between runs it pauses either a fixed
 * number of seconds or, in exponential mode, starting at one second and doubling up to the
 * interval. Periodic is the public handle: start() stops any current PeriodicTask and builds a
 * fresh one, and the other methods delegate to that task. The task thread and its callers share
 * the halt and isHalted flags under the task's monitor, and stop waits on that monitor until the
 * thread sets isHalted and notifies.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

public class Periodic
{
    /**
     * Callback for the work done each period; returning true ends the loop after that run, while
     * false schedules another run.
     */
    public interface Executable
    {
        /**
         * @return true if periodic task is done, false otherwise
         */
        boolean run();
    }

    private static class PeriodicTask implements Runnable
    {
        private final Executable exec;
        private final int interval;
        private final boolean exponential;

        PeriodicTask(Executable exec, int interval, boolean exponential)
        {
            this.exec = exec;
            this.interval = interval;
            this.exponential = exponential;
        }

        public void run()
        {
            Thread.currentThread().setName(this.name);

            Logger.getLogger("DOE").info("PeriodicTask started: "+name);

            int secs;

            // Exponential mode begins at one second; with an interval of 10 the waits are 1, 2, 4,
            // 8, 10, 10 seconds and so on.
            if(exponential)
                secs = 1;
            else
                secs = interval;

            while(true)
            {
                synchronized(this)
                {
                    try
                    {
                        // An interrupt from stop or runNow cuts the wait short; after that the
                        // halt flag decides between exiting and running early.
                        wait(secs*1000);
                    }
                    catch (InterruptedException ex){}
                    if (halt)
                    {
                        isHalted = true;
                        notifyAll();
                        break;
                    }
                }
                // The Executable runs outside the monitor, so stop and runNow callers are not
                // blocked while it works.
                boolean rc = exec.run();

                synchronized(this)
                {
                    if(rc || halt)
                    {
                        isHalted = true;
                        notifyAll();
                        break;
                    }
                }

                if(exponential)
                {
                    if(secs < interval)
                        secs = Math.min(secs*2, interval);
                }
            }
            Logger.getLogger("DOE").info("PeriodicTask finito: "+name);
        }

        synchronized void start()
        {
            // Stops and waits for any previous thread before the flags are reset, so the old
            // thread cannot see the cleared halt flag and keep running.
            stop(false);
            t = new Thread(this);
            isHalted = false;
            halt = false;
            t.start();
        }

        synchronized void stop(boolean noWait)
        {
            if(t == null)
                return;

            halt = true;
            t.interrupt();

            // With noWait the thread is only signalled, and the caller does not wait for it to
            // finish its current run.
            if(noWait)
            {
                t = null;
                return;
            }
            /* wait for thread to exit */
            while(!isHalted)
            {
                try
                {
                    wait();
                }
                catch(InterruptedException ex) {}
            }
            t = null;
        }

        synchronized boolean isActive()
        {
            return t != null && !isHalted;
        }

        synchronized void runNow()
        {
            if(!isActive())
                return;

            // Interrupting the sleeping thread ends its wait, so the Executable runs at once; halt
            // stays false, so the loop continues.
            t.interrupt();
        }

        void setName(String name)
        {
            this.name = name;
        }

        private boolean halt = false;
        private boolean isHalted = true;
        private Thread t;
        private String name = "DOE Periodic";
    }

    public Periodic(Executable exec, int interval, boolean exponential)
    {
        this.exec = exec;
        this.interval = interval;
        this.exponential = exponential;
    }

    public synchronized void start()
    {
        if(pTask != null)
        {
            pTask.stop(false);
        }
        pTask = null;
        pTask = new PeriodicTask(exec, interval, exponential);
        if (name != null)
            pTask.setName(name);
        pTask.start();
    }

    public synchronized void stop()
    {
        stop(false);
    }

    public synchronized void stop(boolean noWait)
    {
        if (pTask == null)
            return;

        pTask.stop(noWait);
        pTask = null;
    }

    public synchronized void setName(String name)
    {
        this.name = name;

        if (pTask == null)
            return;

        pTask.setName(name);
    }

    public synchronized boolean isActive()
    {
        if (pTask == null)
            return false;

        return pTask.isActive();
    }

    public synchronized void runNow()
    {
        if (pTask == null)
            return;

        pTask.runNow();
    }

    private PeriodicTask pTask;

    private String name;

    private final Executable exec;
    private final int interval;
    private final boolean exponential;
}
