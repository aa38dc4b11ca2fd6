/*
 * Supervises a worker pool: execute lets the thread pool start a worker if one is needed, then
 * queues the task, and run keeps taking updated tasks from the shared container, removing those
 * that have terminated. A JVM shutdown hook, or an explicit terminate, flushes all tasks, stops
 * the workers with a 15 second join limit and ends the loop.
 */
package com.cisco.vnm.engine;

public class Engine extends WorkThread {
	private static final long Interval_15sec = 15000; // 15 sec
	private static final long Interval_30sec = 30000; // 30 sec

	private ShutdownHandler shutdownHandler = new ShutdownHandler(this);

	private static class ShutdownHandler extends Thread {

		private final Engine this$0;

		private ShutdownHandler(Engine engine) {
			this$0 = engine;
		}

		public void run() {
			if (this$0.taskContainer != null)
				this$0.taskContainer.flush();

			if (this$0.threadContainer != null) {
				this$0.threadContainer.shutdown(Interval_15sec);
			}
			this$0.active = false;
		}
	}

	public Engine(int maxThreads, String className) throws Exception {
		super(new WorkThreadContainer(maxThreads, className),
				new WorkTaskContainer());

		Runtime.getRuntime().addShutdownHook(shutdownHandler);
		initialize();
	}

	public void execute(WorkTask task) throws Exception {
		threadContainer.startThread(taskContainer);
		taskContainer.put(task);
	}

	public void terminate() {
		try {
			Runtime.getRuntime().removeShutdownHook(shutdownHandler);
			// Removing the hook first lets this same handler thread be started here without it
			// also running at JVM exit.
			shutdownHandler.start();
			shutdownHandler.join(Interval_30sec);
		} catch (Exception e) {
			System.err.println("shutdownHandler.start(): " + e);
		}
	}

	protected void pass() {
	}

	public void run() {
		while (active) {
			pass();

			WorkTask task = null;
			try {
				// Drains every updated task before active is checked again; a null result, from a
				// timeout or a swallowed exception, ends the drain.
				do {
					try {
						task = taskContainer.getUpdated(2000L);
					} catch (Exception e) {
					}
					;
					if (task != null && task.isTerminated())
						taskContainer.remove(task.getName());
				} while (task != null);
			} catch (Exception e) {
				failure(e);
			}
		}
	}
}
