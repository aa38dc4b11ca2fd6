/*
 * Adapts the synchronous CliTransportProviderTest to the asynchronous transport interface. Each
 * lifecycle, connection and write call is queued on one static pool that all instances share, and
 * its outcome is reported through the given callback rather than returned. connect creates that
 * pool on first use, so it must run before start, stop, disconnect or write are called on any
 * instance. start builds a reader that pulls bytes from testImpl on the transport pool supplied by
 * the thread services, and stop tears that reader down and clears the field again.
 * getNewlineSequence and isConnected answer directly on the caller's thread.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.config.SyncThreadMgmt;
import com.cisco.nm.workflow.util.XDELogger;

public class CliTransportProviderTestAsync extends CliTransportProviderAsync
{
    /**
     * Created lazily under the class lock in connect and never replaced afterwards. Every instance
     * queues its work here, so tasks from different instances share its threads.
     */
    private static UnboundedThreadPool asyncThreadPool;
    private CliTransportProviderTest testImpl = new CliTransportProviderTest();
    /**
     * Set on the pool thread inside start's task and cleared at the end of stop's task. It is null
     * before start's task has run and after stop has completed.
     */
    private CliTransportCommunicatorReader reader;
   
    /**
     * Takes effect only when a reader exists. start builds the reader asynchronously, so a
     * callback set right after start returns may find no reader and be dropped.
     */
    @Override
    public void setNotificationCallback(final CliTransportProviderAsyncNotificationCallback notificationCallback) {
        CliTransportCommunicatorReader currentReader = reader;
        if (currentReader != null) {
            currentReader.setNotificationCallback(notificationCallback);
        }
    }
    
    @Override
    public void start(final CliTransportProviderAsyncLifeCycleCallback callback, final CliTransportThreadServices threadServices, 
                      final CliSessionDescription cliSession, 
                      final CliCredentials cliCredentials,
                      final CliTransportCommunicatorBuffer buffer)
    {
        // Work runs on the shared pool, so start returns before the reader exists or startSuccess
        // is delivered.
        asyncThreadPool.execute(new Runnable() 
        {
            public void run()
            {
                // Gives the reader a read-only view of testImpl: only isConnected, available and
                // read forward to it, and the remaining methods throw.
                reader = new CliTransportCommunicatorReader(new CliTransportProvider() 
                {
                    @Override
                    public boolean isConnected() {
                        return CliTransportProviderTestAsync.this.testImpl.isConnectedInternal();
                    }

                    @Override
                    public int available() throws CliException {
                        return CliTransportProviderTestAsync.this.testImpl.availableInternal();
                    }

                    @Override
                    public int read(byte[] data, int length) throws CliException
                    {
                        return CliTransportProviderTestAsync.this.testImpl.readInternal(data, length);
                    }

                    /**
                     * NOT TO BE USED, define solid class if need be
                     */
                    @Override
                    public String getNewlineSequence() {
                        throw new RuntimeException("NOT IMPLEMENTED");
                    }

                    // Writes reach testImpl only through this class's own write(callback, data),
                    // never through the reader.
                    @Override
                    public void write(byte[] data) throws CliException
                    {
                        throw new RuntimeException("NOT IMPLEMENTED");
                    }

                    /**
                     * NOT TO BE USED, define solid class if need be
                     */
                    @Override
                    public void disconnect() {
                        throw new RuntimeException("NOT IMPLEMENTED");
                    }

                    /**
                     * NOT TO BE USED, define solid class if need be
                     */
                    @Override
                    public void connect(CliCredentials credentials) throws CliException {
                        throw new RuntimeException("NOT IMPLEMENTED");
                    }
                }, buffer, false);

                // The reader keeps running until stop and is placed on the sync transport pool
                // rather than the shared test pool, so it does not hold the threads that serve
                // connect, write and stop.
                threadServices.getThreadPoolSyncTransport().execute(reader);
                // Success is reported once the reader is submitted, not once it has begun reading.
                callback.startSuccess();
            }
        });
    }
    
    @Override
    public void stop(final CliTransportProviderAsyncLifeCycleCallback callback)
    {
        asyncThreadPool.execute(new Runnable() 
        {
            public void run()
            {
                // Reads the field once; with no reader yet or any more there is nothing to stop.
                CliTransportCommunicatorReader currentReader = reader;
                if (currentReader == null) {
                    callback.stopSuccess();
                    return;
                }
                currentReader.stop();
                // Counts waits of at most 1 ms each; the loop breaks when the count reaches 1001.
                int time = 0;
                // wait and notify both require holding the reader's monitor, which is why the
                // notify and the polling loop sit inside this block.
                synchronized(currentReader) {
                    // wake the reader up once
                    currentReader.notify();
                    // then poll until it reports stopped, giving up after about a second
                    while (!currentReader.stopped()) { 
                        // An interrupt only ends the current wait early, and polling continues.
                        try { 
                            currentReader.wait(1); 
                        } catch (InterruptedException ie) {}
                        if (++time > 1000) {
                            break;
                        }
                    }
                }
                
                // The field is cleared whether the reader stopped or the wait limit ran out, and
                // stopSuccess follows in both cases.
                reader = null;
                callback.stopSuccess();
            }
        });
    }

    @Override
    public void connect(final CliTransportProviderAsyncConnectionCallback callback, CliTransportThreadServices threadServices, final CliSessionDescription cliSession, final CliCredentials credentials, final CliTransportCommunicatorBuffer buffer)
    {
        // A class-level lock makes concurrent first connects from different instances create only
        // one pool.
        synchronized (CliTransportProviderTestAsync.class)
        
        {
            if (asyncThreadPool == null)
            {
                asyncThreadPool = new UnboundedThreadPool(XDELogger.logger,
                        "ASYNC_TEST_TRANSPORT",
                        CliTransportProviderTestAsync.class.getSimpleName(),
                        SyncThreadMgmt.instance());
            }
        }
        // connectInternal runs on the pool thread. Only a CliException becomes connectionFailure;
        // any other exception ends the task without a callback.
        asyncThreadPool.execute(new Runnable() 
        {
            public void run()
            {                   
                try
                {
                    testImpl.connectInternal(credentials);
                    callback.connectionSuccess();
                } catch(CliException ex)
                {
                    callback.connectionFailure(ex);
                }          
            }
        });
    }
    
    @Override
    public void disconnect(final CliTransportProviderAsyncConnectionCallback callback)
    {
        // There is no failure path: disconnectSuccess is sent once disconnectInternal returns.
        asyncThreadPool.execute(new Runnable() 
        {
            public void run()
            {
                testImpl.disconnectInternal();
                callback.disconnectSuccess();
            }
        });
    }

    @Override
    public void write(final CliTransportProviderAsyncWriteCallback callback, final byte[] data)
    {
        // The task captures a reference to data, so changes the caller makes to the array before
        // the task runs are seen by writeInternal.
        asyncThreadPool.execute(new Runnable() 
        {
            public void run()
            {
                try
                {
                    testImpl.writeInternal(data);
                    callback.writeSuccess();
                } catch(CliException ex)
                {
                    callback.writeFailure(ex);
                }          
            }
        });
    }
    
    /**
     * Answered synchronously on the caller's thread, unlike connect and write.
     */
    @Override
    public String getNewlineSequence() {
        return testImpl.getNewlineSequenceInternal();
    }

    @Override
    public boolean isConnected()
    {
        return testImpl.isConnectedInternal();
    }
}
