package com.cisco.nm.util;

import com.objectspace.jgl.Queue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds EvalPair items for one EvalScheduler under a fixed weight; add() wakes the scheduler so a
 * waiting thread can take the new item.
 */
public final class EvalQueue
{
    /*--------------------------------------------------------------------*/
    private Queue _readyQueue = new Queue();
    private EvalScheduler _scheduler;
    private int           _weight;
    
    private static int _DefaultWeight = 0;

    public static final Class _Class = EvalQueue.class;

    /*--------------------------------------------------------------------*/
    private static Log cat = null;

    /*--------------------------------------------------------------------*/
    public EvalQueue(EvalScheduler scheduler, int weight)
    { 
        _scheduler = scheduler;
        _weight = weight;

        // The logger is shared by all instances and set here or in defaultWeight(), whichever
        // runs first.
        if (null == cat) {
            cat = LogFactory.getLog(this.getClass().getName());
        }
    }


    /*--------------------------------------------------------------------*/

    /** This accessor tells us the weight of the current queue.
        @return the weight of this queue.
    */
    public int weight() 
    {
        return _weight; 
    }

    /*--------------------------------------------------------------------*/
    public void attach()
    {
        _scheduler.attachQueue(this);
    }

    /*--------------------------------------------------------------------*/
    /** This method detaches the current Queue from its scheduler.
    */
    public void detach()
    {
        _scheduler.detachQueue(this);
    }

    /*--------------------------------------------------------------------*/

    /** This method returns the size of the current Queue.
    */
    public synchronized int size()
    {
        return _readyQueue.size();   
    }
    /*--------------------------------------------------------------------*/
    public synchronized EvalPair nextEvalPair()
    {
        // Same lock as add(), so a consumer never sees the queue mid-update.
        return (EvalPair) _readyQueue.pop(); 
    }
    /*--------------------------------------------------------------------*/

    /** This method adds a new Eval to the queue.
        @param     newEval the new Eval added.
    */
    public void add(EvalPair newEval)
    {
        synchronized (this) {
            _readyQueue.add(newEval);
        }
        // The wake-up comes after the item is queued and outside this queue's lock, so the woken
        // thread finds the item and can take the lock itself.
        _scheduler.wakeUpThread();
    }
    /*--------------------------------------------------------------------*/

    /** This method returns the default queue weight, read once from the
        EvalQueue.defaultWeight property.
        @return     _DefaultWeight - the default weight of a Queue.
    */
    public static int defaultWeight()
    {
        // Zero or less means the property has not been read yet; after the first read the value is
        // cached.
        if (0 >= _DefaultWeight) {
            synchronized (_Class) {
                if (null == cat) {
                    cat = LogFactory.getLog(_Class.getName());
                }
                if (0 >= _DefaultWeight)
                    _DefaultWeight = AppProperties.getIntegerProperty(
                        "EvalQueue.defaultWeight", "100");
                // A configured value of zero or below, e.g. -5, is logged and replaced by 100, so
                // the property is not read again.
                if (0 >= _DefaultWeight) {
                    cat.error("Ignoring negative or zero default queue weight " 
                           + _DefaultWeight);
                    _DefaultWeight = 100;
                }
                cat.info("Default queue weight is " + _DefaultWeight);
            }
        }
        return _DefaultWeight;
    }

    /*--------------------------------------------------------------------*/
    public String toString() 
    {
        StringBuilder sb = new StringBuilder();
        sb.append("EvalQueue(pool=").append(_scheduler.name())
          .append(",weight=").append(_weight)
          .append(",uid=").append(System.identityHashCode(this))
	  .append(")");
        return new String(sb);
    }

    /***********************************************************************/
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    /***********************************************************************/
}

/***********************************************************************/
