package com.cisco.nm.util;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.HashMap;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that manages a thread pool and the order in which work from
 * the registered EvalQueue is done.
 */
public final class EvalScheduler
{
    private String _name;
    private int _priority;
    private int _minCount;
    private int _maxCount;
    private long _timeout;
    private ThreadGroup _group;

    /**
     * _count is the number of registered tasks. _runningThreads is how many of them are not idle
     * waiting for work, so it should never exceed _count.
     */
    private int _count;
    private int _runningThreads;

    /**
     * Indexed by task number, and a null slot is free. The length is maxCount, which caps how many
     * tasks can exist at once.
     */
    private EvalTask[] _tasks;
    private Array _queues = new Array();
    private HashMap _taskToQueue = new SmallHashMap();

    /**
     * One scheduler per pool name, filled by createInstances or by the no-argument
     * createEvalScheduler.
     */
    private static HashMap _Instances = new SmallHashMap();

    public static final int PRIORITY_LOW    = 1;
    public static final int PRIORITY_NORMAL = 3;
    public static final int PRIORITY_HIGH   = 5;

    public static final String BACKGROUND_POOL  = "background";
    public static final String INTERACTIVE_POOL = "interactive";
    public static final String POLLING_POOL = "polling";

    /**
     * Resolved through classForName so that a lookup failure surfaces as an Error in the static
     * initializer. It is used only to name the log.
     */
    public static final Class _Class = (EvalScheduler._classCache == null) ? (EvalScheduler._classCache = classForName("com.cisco.nm.util.EvalScheduler")) : EvalScheduler._classCache;

    static Class _classCache;

    /**
     * Assigned only by createInstances and the no-argument createEvalScheduler. These are the only
     * paths to the constructor, so the log is set before any instance uses it.
     */
    private static Log cat = null;

    /**
     * Private constructor called internally by the static methods of this
     * class.
     */
    private EvalScheduler(String name, int priority, int minCount, 
			  int maxCount, long timeout)
    {
	_name = name;
	_priority = priority;
	_minCount = minCount;
	_maxCount = maxCount;
	_timeout = timeout;
	_group = new ThreadGroup("EvalScheduler(" + name + ")");

	_tasks = new EvalTask[_maxCount];
	_runningThreads = _count = 0;

	// Start the minimum number of threads up front. These threads never time out while the count
	// stays at the minimum.
	synchronized (this)
	{
	    while(_count < _minCount)
	    {
		createTask();
	    }
	}
	cat.info("Created " + this);
    }

    //**************************************************************************
    // PUBLIC INTERFACE
    //**************************************************************************

    /**
     * Returns what the name of the eval scheduler.
     */
    public String name() { return _name; }

    /**
     * Attaches the specified flow queue.
     */
    public synchronized void attachQueue(EvalQueue queue)
    {
        int numQueues = _queues.size();

	cat.info("numQueues => " + numQueues);
	
        boolean alreadyExist = false;
	// Queues are matched by identity, not equals, and a duplicate attach is only logged.
	for (int i = 0; (i < numQueues) && (alreadyExist == false); i++)
	{
	    if (((MyEvalQueue)_queues.at(i)).queue() == queue)
	    {
	        alreadyExist = true;
		cat.warn("already exist");
	    }
	}
	if (alreadyExist)
	{
	    cat.warn("attachQueue: " + queue + " is already attached " +
		     "to " + this);
	}
	else
	{
	    MyEvalQueue myQueue = new MyEvalQueue(queue);
	    // Only an empty queue may be attached.
	    if (!myQueue.isEmpty())
	    {
		cat.error("INTERNAL ERROR - Attaching non-empty queue " + queue +
		          " to " + this);
		throw new IllegalStateException("Detach non-empty queue");
	    }        

	    cat.debug("Attaching " + queue + " to " + this);
	    _queues.add(myQueue);
	}
    }


    /**
     * Deteaches the specified flow queue.
     */
    public synchronized void detachQueue(EvalQueue queue)
    {
	int numQueues = _queues.size();

        boolean foundIt = false;
        for (int i = 0; (i < numQueues) && (foundIt == false); i++)
        {
            if (((MyEvalQueue)_queues.at(i)).queue() == queue)
	    {
		// The queue's data structure is not thread safe, so we
		// better make sure the queue is empty or else some may
		// be using it
		//
		if (((MyEvalQueue)_queues.at(i)).isEmpty())
		{
		    cat.debug("Detaching " + queue + " from " + this);
		    foundIt = true;
		    // Removing inside the loop is fine because foundIt ends the loop right after.
		    _queues.remove(i);
		}
		else
		{
		    cat.error("INTERNAL ERROR - Detatching non-empty queue " +
			       queue + " from " + this);
		    throw new IllegalStateException("Detach non-empty queue");
		}
	    }
	}
	if (!foundIt)
        {
            cat.warn("detachQueue: Queue is not attached to " + _name);
        }
    }


    //**************************************************************************
    // INTERNAL METHODS to keep track of the tasks
    //**************************************************************************

    private void registerTask(EvalTask task)
    {
	int n = task.taskNumber();
	// A taken slot means the numbering is inconsistent. The task is then not counted, although its
	// thread is already started.
	if (_tasks[n] != null)
	{
	    cat.error("INTERNAL ERROR - Incorrect registration of task " + n +
		      " in pool " + _name);
	}
	else
	{
	    cat.debug("Registering " + task + " to " + this);
	    _tasks[n] = task;
	    _count++;
	    // A new task counts as running because its first nextEvalPair call reports it done, which
	    // decrements this again.
	    _runningThreads++;
	}
    }

    private void deregisterTask(EvalTask task)
    {
	int n = task.taskNumber();
	if (_tasks[n] != task)
	{
	    cat.error("INTERNAL ERROR - Incorrect deregistration of task " + n +
		      " in pool " + _name);
	}
	else
	{
	    cat.debug("Deregistering " + task + " from " + this);
	    _tasks[n] = null;
	    // _runningThreads is left alone, because reportTaskDone at the start of nextEvalPair
	    // already counted this task as idle.
	    _count--;
	}
    }


    //**************************************************************************
    // INTERNAL METHODS: to create tasks
    //**************************************************************************

    private void createTask()
    {
	// Find a free task number
	int n;
	// Take the lowest free slot, so numbers are reused after tasks exit.
	for (n = 0; (n < _maxCount) && (_tasks[n] != null); n++)
	    ;
	if (n == _maxCount)
	{
	    cat.error("INTERNAL ERROR - Attempted to create task in " + _name + 
		      " but could not find a free number");
	}
	else
	{
	    try
	    {
		EvalTask task = new EvalTask(this, n);

		// Create a thread name with the zero-filled task number
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2 );
		// Task number 0 in pool "background" gives "EvalTask-background-01", and number 11 gives
		// "EvalTask-background-12".
		String threadName = "EvalTask-" + _name + "-" + nf.format(n+1);

		// Make the thread and monitor it
		Thread thread = new Thread(_group, task, threadName);
		// PRIORITY_LOW, PRIORITY_NORMAL and PRIORITY_HIGH (1, 3, 5) are used directly as Java
		// thread priorities.
		thread.setPriority(_priority);
		// When called from wakeUpThread the lock is held, so the new thread cannot enter
		// nextEvalPair until registerTask has run.
		thread.start();

		// Keep track of the task object and add to the thread count
		registerTask(task);
	    }
	    catch(Exception e)
	    {
		// Any failure leaves the slot free and the counts unchanged.
		cat.error("Could not create task for " + _name + " because " + e);
	    }
	}
    }

    //**************************************************************************
    // INTERNAL METHODS: The method for finding the next work
    //**************************************************************************

    private MyEvalQueue findBestReadyQueue()
    {
	int numQueues = _queues.size();

	// Check for common cases where there is only one or zero queues
        if (numQueues == 0)
            return null;
        // With a single queue no weighting is needed. It is chosen whenever it has work.
        if (numQueues == 1)
        {
            MyEvalQueue myQueue = (MyEvalQueue) _queues.at(0);
            return (myQueue.isEmpty() ? null : myQueue);
        }

	// Otherwise look through each of the queues
	MyEvalQueue candidateQueue = null;
	for (int i = 0; i < numQueues; i++)
	{
	    // Get the next queue and see if it is better than the candidate
	    MyEvalQueue currentQueue = (MyEvalQueue) _queues.at(i);
	    if (currentQueue.isBetterThan(candidateQueue))
	    {
                candidateQueue = currentQueue;
	    }
	}
	// Null when every queue is empty.
	return candidateQueue;
    }

    //**************************************************************************
    // INTERNAL METHODS: To keep track of when we are running work
    //**************************************************************************

    private void reportTaskRunning(EvalTask task, MyEvalQueue queue)
    {
        cat.debug("Running work from " + queue.queue() + " on " + task);
        // Remembered so that reportTaskDone credits the same queue when this task asks for its
        // next item.
        _taskToQueue.add(task, queue);
        queue.reportTaskRunning();
	_runningThreads++;
    }

    private void reportTaskDone(EvalTask task)
    {
	// On a task's first call there is no mapping, but _runningThreads is still decremented, which
	// balances the increment in registerTask.
	MyEvalQueue queue = (MyEvalQueue) _taskToQueue.remove(task);
	if (queue != null)
	{
	    cat.debug("Done running work on " + task);
	    queue.reportTaskDone();
	}
	_runningThreads--;
    }

    //**************************************************************************
    // INTERNAL METHODS: For controlling normal running of the threads
    //**************************************************************************

    /**
     * This method is synchronized so it can be called by the EvalTask
     * threads inorder to tell the EvalScheduler that you have finished
     * your last job and waiting for one. Returns null when no work was
     * found before the timeout, in which case the task is deregistered.
     */
    public synchronized EvalPair nextEvalPair(EvalTask task)
    {
        // Report that we are no longer running EvalPair on behalf of the last
        // task that requested work
	reportTaskDone(task);

        MyEvalQueue candidateQueue = findBestReadyQueue();

	// If we can't find work, wait for new work and then look again.
	if (candidateQueue == null)
	{
	    long now = System.currentTimeMillis();
	    long deadline = now + _timeout;

	    // We must use a loop here because the java spec says that
	    // spurios wakeups may happen.
	    while ((candidateQueue == null) && (now < deadline))
	    {
	        try
	        {
		    // wait(0) would wait forever. The loop condition keeps deadline - now positive.
		    wait(deadline - now);
	        }
                catch(InterruptedException e)
		{
		    // An interrupt does not end the loop. The deadline still decides.
		    cat.warn("Unexpected interrupt " + e);
		}

		candidateQueue = findBestReadyQueue();
		if (candidateQueue == null)
		{
		    // Get new time because we probably waited
		    now = System.currentTimeMillis();

		    // Extend the timeout only if we are at the minimum
		    // number of threads
		    if (_count <= _minCount)
		    {
                        // Tasks at or below the minimum never time out, while surplus tasks leave
                        // after _timeout ms without work. Once gracefulShutdown sets the minimum
                        // to 0, this extension stops and idle tasks drain.
                        deadline = now + _timeout;
		    }
		}
	    }
	}

	// Check if we found work
	if (candidateQueue != null)
	{
	    // Note: the work will be done on this task we're at
            reportTaskRunning(task, candidateQueue);
	    // The queue's nextEvalPair runs under this scheduler's lock, which is what guards the
	    // queue's data structure.
	    return candidateQueue.queue().nextEvalPair();
	}
	else
	{
	    // Didn't find any work - deregister this thread so that it
	    // will terminate.
	    deregisterTask(task);
	    // Null makes EvalTask.run leave its loop and the thread end.
	    return null;
	}
    }

 
    /** 
     * Creates a new thread when all existing threads are busy and the
     * maximum thread count has not been reached, then wakes up a waiting
     * thread.
     */
    public synchronized void wakeUpThread()
    {
	if (_runningThreads > _count)
	{
	    cat.error("INTERNAL ERROR - Thread count in " + _name + " appears to be wrong");
	}
	cat.info("_runningThreads => " + _runningThreads + ", _count => " + _count + "_maxCount => " + _maxCount);
	// Grow only when no registered task is idle. Otherwise notify alone hands the work to a
	// waiting task.
	if ((_runningThreads == _count) &&
	    (_count < _maxCount))
	{
	    // There are at least as many running threads as the thread
	    // count and there are room for more threads, so we must go
	    // ahead and create one
	    createTask();
	}
	// Wakes a single waiting task. The others wait until their own deadline.
	notify();
    }

    //**************************************************************************
    // Utility methods
    //**************************************************************************

    public String toString()
    {
	return "EvalScheduler(" + _name
	    + ", priority=" + _priority
	    + ", minCount=" + _minCount
	    + ", maxCount=" + _maxCount
	    + ", timeout=" + ((int)(_timeout / 1000)) + ")";
    }


    //**************************************************************************
    // Managing the instances
    //**************************************************************************

    /**
     * Returns the instance of EvalScheduler for the given pool name.
     */
    public static EvalScheduler getScheduler(String poolName)
    {
	return (EvalScheduler) _Instances.get(poolName);
    }

    /**
     * Interprets the priority specified in the properties.
     */
    private static int parsePriority(String s)
    {
	// Matching is case-sensitive, so "low" falls back to NORMAL with an error.
	if (s.equals("LOW"))
	    return PRIORITY_LOW;
	else if (s.equals("NORMAL"))
	    return PRIORITY_NORMAL;
	else if (s.equals("HIGH"))
	    return PRIORITY_HIGH;
	else
	{
	    cat.error("Unrecognized priority " + s + " defaulting to NORMAL");
	    return PRIORITY_NORMAL;
	}
    }

    /**
     * Creates a instance of EvalScheduler from the properties associated
     * with the pool.
     */
    private static void createEvalScheduler(String poolName)
    {
        // Get all of the parameters that we need
	int priority = parsePriority
	    (AppProperties.getProperty("ThreadPool." + poolName + ".priority", "NORMAL"));
	// Defaults are count 1, min and max equal to count, and a timeout of 2 seconds. Setting only
	// count=4 gives a fixed pool of four threads.
	int count = AppProperties.getIntegerProperty("ThreadPool." + poolName + ".count", "1");
	int minCount = AppProperties.getIntegerProperty("ThreadPool." + poolName + ".count.min", String.valueOf(count));
	int maxCount = AppProperties.getIntegerProperty("ThreadPool." + poolName + ".count.max", String.valueOf(count));
	// Configured in seconds and converted to milliseconds below.
	int timeout = AppProperties.getIntegerProperty("ThreadPool." + poolName + ".timeout", "2");

        if (minCount > maxCount)
        {
            cat.error("minCount is greater than maxCount for " + poolName);
            // Clamp so the constructor never tries to start more tasks than _tasks can hold.
            minCount = maxCount;
        }

        // Now register a new instance
	_Instances.put(poolName, new EvalScheduler
		(poolName, priority, minCount, maxCount, timeout * 1000L));
    }

    /**
     * Creates a set of EvalScheduler instances based on what is configured
     * in the application properties. The background, interactive and
     * polling pools are created with defaults if they are not configured.
     */
    public static void createInstances()
    {
	if (cat == null) { cat = LogFactory.getLog(_Class.getName()); }
 
	// Search the properties for entries that match the required format
        // and then call createEvalScheduler.
	Enumeration e = AppProperties.propertyNames();
	while (e.hasMoreElements())
	{
	    String key = (String) e.nextElement();
	    Vector tokens = StringUtils.split(key, '.');
	    // Only a key of the form ThreadPool.<name>.priority, such as ThreadPool.polling.priority,
	    // declares a pool. A pool with only count settings is not found here.
	    if ((tokens.size() >= 3) &&
		((String) tokens.elementAt(0)).equals("ThreadPool") &&
		((String) tokens.elementAt(2)).equals("priority"))
	    {
		createEvalScheduler((String) tokens.elementAt(1));
	    }
	}

	//  Make sure we have the standard thread pools
	if (getScheduler(BACKGROUND_POOL) == null)
	{
            // After these checks the three standard pools always exist, built from whichever of
            // their properties are set.
            cat.error("Standard thread pool " + BACKGROUND_POOL + " not defined.  Using defaults.");
	    createEvalScheduler(BACKGROUND_POOL);
	}
	if (getScheduler(INTERACTIVE_POOL) == null)
	{
            cat.error("Standard thread pool " + INTERACTIVE_POOL + " not defined.  Using defaults.");
	    createEvalScheduler(INTERACTIVE_POOL);
	}

	if (getScheduler(POLLING_POOL) == null)
	{
            cat.error("Standard thread pool " + POLLING_POOL + " not defined.  Using defaults.");
	    createEvalScheduler(POLLING_POOL);
	}
    }

    /**
     * Same scan as createInstances, but the standard pools are not created.
     */
    public static void createEvalScheduler()
    {
	if (cat == null) { cat = LogFactory.getLog(_Class.getName()); }
 
	// Search the properties for entries that match the required format
        // and then call createEvalScheduler.
	Enumeration e = AppProperties.propertyNames();
	while (e.hasMoreElements())
	{
	    String key = (String) e.nextElement();
	    Vector tokens = StringUtils.split(key, '.');
	    if ((tokens.size() >= 3) &&
		((String) tokens.elementAt(0)).equals("ThreadPool") &&
		((String) tokens.elementAt(2)).equals("priority"))
	    {
		createEvalScheduler((String) tokens.elementAt(1));
	    }
	}
    }


    /** 
     * Clears the attached queues and queue assignments and asks every
     * registered task to stop.
     */
    public synchronized boolean terminate()
    {
        // set the minimum thread count to zero
        _minCount = 0;

	_queues.clear();
	_taskToQueue.clear();

	// stopTask only sets a flag that EvalTask reads between items, so a task in the middle of an
	// item finishes it first.
	for (int ii = 0; ii < _tasks.length ; ii++) {
	    EvalTask tt = _tasks[ii];
	    if (tt != null) {
		tt.stopTask();
	    }
	}

	// Always returns true.
	return true;
    }

    /**
     * Set the minimum thread count to zero so that evaluators gracefully
     * terminate and can be garbage collected.
     */
    public synchronized boolean gracefulShutdown()
    {
        // With the minimum at 0, nextEvalPair stops extending idle deadlines, so each idle task
        // exits after _timeout. Always returns true.
        _minCount = 0;
        return true;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so the method can be used in a field
            // initializer.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Inner class used to keep track of the number of thread for each queue
     */
    private static final class MyEvalQueue
    {
        private EvalQueue _queue;
	/**
	 * Number of tasks currently running work taken from this queue.
	 */
	private int _runningThreads = 0;

	public MyEvalQueue(EvalQueue queue)
	{
	    _queue = queue;
	}

	public EvalQueue queue() { return _queue; }
	public boolean isEmpty() { return (_queue.size() == 0); }
	public int runningThreads() { return _runningThreads; }

	public boolean isBetterThan(MyEvalQueue other)
	{
	    if (isEmpty())
		return false;
	    else if ((other == null) || other.isEmpty())
		return true;
	    else
	    {
		// Compares weight divided by runningThreads by cross-multiplying, which avoids division by
		// zero. Weight 3 with 1 running against weight 1 with 0 running gives f=0 and g=1, so the
		// idle queue wins. Weight 2 against weight 1, both with 1 running, gives f=2 and g=1, so
		// the heavier queue wins.
		int f = _queue.weight() * other.runningThreads();
		int g = other.queue().weight() * _runningThreads;
		// On a tie the longer queue wins. When neither queue has a running task, f and g are both
		// 0 and size alone decides.
		return ((f > g) ||
			((f == g) && (_queue.size() > other.queue().size())));
	    }
	}

	public void reportTaskRunning()
	{
	    _runningThreads++;
	}

	public void reportTaskDone()
	{
	    _runningThreads--;
	}
    }

}
