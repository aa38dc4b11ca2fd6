package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;
import com.cisco.nm.xms.ctm.client.CTMClientProxy;
import com.cisco.nm.xms.ctm.common.CTMException;

import java.io.NotSerializableException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;

/**
 * Client for the Logging Dispatcher.
 *
 * See Server for the documentation.
 */
public class Client implements Dispatcher, ClientMBean {

	/**
	 * Created lazily under the class lock in getInstance, so only one Client and one MBean
	 * registration ever exist.
	 */
	private static Client client; // singleton instance

	private final Worker worker;

	protected Client() {
		this.worker = Worker.getInstance();
	}

	public synchronized static Dispatcher getInstance() {
		if (client == null) {
			client = new Client();

			// Register in MBean.
			MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
			// A failed MBean registration is printed but not rethrown; the client still works
			// without management access.
			try {
				MBeanProxy proxy = new MBeanProxy("com.cisco", "type", "Dispatcher.Client", mbs);
				proxy.register(client);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return client;
	}


	/**
	 * Dispatch the event, have it placed in the worker's queue
	 */
	@Override
	public void dispatch(MsgBase event) throws NotSerializableException {
		worker.dispatch(event);
	}

	/**
	 * Dispatch the event, sending it directly to the server.
	 * Can throw a CTMException on any failure
	 * @throws NotSerializableException
	 */
	public void directDispatch(MsgBase event) throws NotSerializableException {
		// Goes to the server only once the worker has a dispatcher; before the first queued event
		// is sent, this returns without doing anything.
		worker.directDispatch(event);
	}

	/******************************************************** MBean ********************************************************/
	public long getRxCnt() {
		return worker.getRxCnt();
	}

	public long getTxCnt() {
		return worker.getTxCnt();
	}

	public long getDropCnt() {
		return worker.getDropCnt();
	}

	public long getBufSize() {
		return worker.getQueueSize();
	}

	public long getBufCapacity() {
		return worker.getQueueCapacity();
	}

	public void resetCounts() {
		worker.resetCounts();
	}

	public List<String> showBuffer() {
		return worker.showBuffer();
	}

	public void clearBuffer() {
		worker.clear();
	}

	public void flushBuffer() {
		// Events are drained continuously by the worker thread, so there is nothing to flush on
		// demand.
		throw new UnsupportedOperationException("flushBuffer is moot now due to worker thread");
	}

	public Client getClient() {
		return this;
	}

	/**
	 * Worker class that explicitly does the dispatching on a new
	 * thread. Callers only place events in its queue, the worker
	 * thread takes them out and sends them to the server.
	 *
	 * The two threads communicate through the BlockingQueue API
	 */
	private static class Worker implements Runnable {
		/**
		 * Unlike Buffer, a full queue here rejects the new event instead of evicting the oldest.
		 */
		public static final int DEFAULT_CAPACITY = 500;
		private static Worker worker;
		private final ArrayBlockingQueue<MsgBase> buffer;
		/**
		 * Poll wait in milliseconds (60000 = one minute); it bounds how long the worker idles
		 * before looping again.
		 */
		private final int timeout = 60000;

		private Dispatcher dispatcher;
		private long rxCnt;
		private long txCnt;
		private long dropCnt;

		/**
		 * Starts the worker thread from the constructor; getInstance guarantees this happens only
		 * once.
		 */
		private Worker() {
				this.buffer = new ArrayBlockingQueue<MsgBase>(DEFAULT_CAPACITY);
				Thread t = new Thread(this);
				t.setName("Logging Client.Worker");
				t.start();
		}

		public static synchronized Worker getInstance() {
			if (worker == null) {
					worker = new Worker();
			}
			return worker;
		}

		/**
		 * Place the event in the queue without blocking.
		 * If the queue is full, the event is dropped and counted.
		 */
		public void dispatch(MsgBase event) throws NotSerializableException {
			// Counters are plain longs updated without synchronisation from caller and worker
			// threads, so MBean readings are approximate.
			rxCnt++;
			boolean added = buffer.offer(event);
			if (!added) { dropCnt++; }
		}

		@Override
		public void run() {
			long lastDropCnt = 0;
			while (true) {
				MsgBase event;
				try {

					// Waits up to the timeout for an event; a null result means the wait expired.
					event = buffer.poll(timeout, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					// If it's interrupted, immediately try loading again
					event = null;
				}

				// No event was available within the timeout
				if (event == null) {
					continue;
				}

				try {
					getDispatcher().dispatch(event);
					txCnt++;
					// Reports drops from full-queue rejections only after a send succeeds, so
					// nothing is logged while the server is unreachable.
					if (dropCnt > lastDropCnt) {
						System.out.println("Log Client run: Dropped "+(dropCnt-lastDropCnt)+" more events");
					}
					lastDropCnt = dropCnt;
				} catch (NotSerializableException e) {
					System.out.println("Internal Error");
					e.printStackTrace();
				} catch (CTMException e) {
					//keep count of it getting dropped
					dropCnt++;
					/* too noisy when server is down and dispatcher is slow, let it happen on large interval */
					if (dropCnt % 1000 == 0) {
						// Logs one line per 1000 failed sends, for example at 1000, 2000 and 3000.
						System.out.println("Log Client run: dropped "+dropCnt+" total events");
					}
				}
			}
		}

		/**
		 * Creates the remote proxy on first use and caches it; if creating it throws CTMException,
		 * nothing is cached and the next call tries again.
		 */
		private synchronized Dispatcher getDispatcher() throws CTMException {
			if (dispatcher != null) {
				return dispatcher;
			}
			dispatcher = (Dispatcher) CTMClientProxy.getProxy(Dispatcher.class, Server.DISPATCHER_SERVER_URL, "127.0.0.1");
			return this.dispatcher;
		}

		public void directDispatch(MsgBase event) throws NotSerializableException, CTMException {
			// The check is done without the lock, so a dispatcher created at the same moment on
			// the worker thread may not be seen yet.
			if (dispatcher == null) {
				return;
			}
			getDispatcher().dispatch(event);
		}

		public void clear() {
			buffer.clear();
		}

		public long getRxCnt() {
			return rxCnt;
		}

		public long getTxCnt() {
			return txCnt;
		}

		public long getDropCnt() {
			return dropCnt;
		}

		public void resetCounts() {
			dropCnt = 0;
			rxCnt = 0;
			txCnt = 0;
		}

		public long getQueueSize() {
			return buffer.size();
		}

		public long getQueueCapacity() {
			return DEFAULT_CAPACITY;
		}

		public List<String> showBuffer() {
			// Takes a snapshot so the worker thread can keep polling while the strings are built.
			Object[] x = buffer.toArray();
			ArrayList<String> al = new ArrayList<>(buffer.size());
			for (Object event : x) {
				al.add(event.toString());
			}
			return al;
		}
	}
}
