/*
 * Delivers one event to a subscriber as a Runnable: either a DOE.Event through a CallBackServer or
 * a raw event blob through a CallBack, chosen by which constructor built it.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSIENT;

class RunThread implements Runnable
{
    CallBackServer cbs = null;
    DOE.Event ev;
    CallBack cb;
    byte[] eventBlob;
    Logger logger;

    static Random r = new Random(System.currentTimeMillis());

    RunThread (CallBackServer cbs, DOE.Event ev, Logger logger)
    {
        this.cbs = cbs;
        this.ev = ev;
        this.logger = logger;
    }

    public RunThread (CallBack cb, byte[] eventBlob, Logger logger)
    {
        this.cb = cb;
        this.eventBlob = eventBlob;
        this.logger = logger;
    }

    public void run()
    {
        try 
        {
            // A non-null CallBackServer marks the first constructor; otherwise cb and eventBlob
            // were set.
            if (cbs != null) 
                cbs.call(ev);
            else
                cb.call(eventBlob);
        } catch (TRANSIENT ex) {
            // CORBA TRANSIENT and OBJECT_NOT_EXIST mean the target was unreachable or gone, so
            // they are logged as warnings; any other exception is logged as an error with its full
            // stack trace.
            logger.warning("RunThread.run: Exception caught: "+ex);
        } catch (OBJECT_NOT_EXIST ex) {
            logger.warning("RunThread.run: Exception caught: "+ex);
        } catch (java.lang.Exception  ex) {
          String msg = "RunThread.run: Exception caught: "+ex;
          logger.error(msg);
          StringWriter sw=new StringWriter();
          PrintWriter pw = new PrintWriter(sw);
          ex.printStackTrace(pw);
          pw.flush();
          logger.error(sw.toString());
        }
    }
}
