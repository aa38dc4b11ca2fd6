package com.cisco.nm.util;

/**
 * Class that sets up a sample thread pool and runs some tasks on it
 */
public class ThreadPoolMain
{
  /**
   * Entry point
   */
  public static void main(String[] args)
  {
    // The property names carry the pool name "DmDdThreadPool", the same name passed to
    // getScheduler. They are set before the scheduler is created.
    AppProperties.setProperty("ThreadPool.DmDdThreadPool.priority", "NORMAL");
    AppProperties.setProperty("ThreadPool.DmDdThreadPool.count", "5");
    AppProperties.setProperty("ThreadPool.DmDdThreadPool.count.min", "2");
    AppProperties.setProperty("ThreadPool.DmDdThreadPool.count.max", "8");
    AppProperties.setProperty("ThreadPool.DmDdThreadPool.timeout", "1");

    EvalScheduler.createEvalScheduler();
    EvalScheduler scheduler = EvalScheduler.getScheduler("DmDdThreadPool");
	EvalQueue myQue1 = new EvalQueue(scheduler, 12);
	myQue1.attach();
	EvalQueue myQue2 = new EvalQueue(scheduler, 6);
	myQue2.attach();
    new CreateThreads(scheduler, myQue1, myQue2);
    // All ten requests go to myQue2. Request 9 sleeps 18 s, longer than the 6 s wait before
    // shutdown.
    for(int i=0; i < 10; i++) {
      ServeRequest req = new ServeRequest(i, "Device Delete");
      myQue2.add(req);
    }
    try {
        // This keeps main alive while the queued requests run.
        Thread.sleep(6000);
    } catch (InterruptedException ex) {
        System.out.println("InterruptedException " + ex);
    }

    // Shut down the thread pool.
    scheduler.gracefulShutdown();
  } // end of main()
}
