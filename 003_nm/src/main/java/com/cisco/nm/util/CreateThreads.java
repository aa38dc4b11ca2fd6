package com.cisco.nm.util;

/**
 * The second client of ThreadPoolMain's sample pool: a thread of its own that adds requests to the
 * first queue while main fills the second, so that the scheduler shares its worker threads between
 * the two queues by their weights.
 */
class CreateThreads extends Thread
{
    private static final int REQUESTS = 5;

    private final EvalQueue _queue;

    public CreateThreads(EvalScheduler scheduler, EvalQueue queue1, EvalQueue queue2)
    {
        super("CreateThreads(" + scheduler.name() + ")");
        _queue = queue1;
        start();
    }

    public void run()
    {
        for (int i = 0; i < REQUESTS; i++) {
            _queue.add(new ServeRequest(i, "Device Add"));
        }
    }
}
