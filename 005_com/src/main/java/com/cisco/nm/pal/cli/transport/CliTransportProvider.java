package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;

/**
 * This is a reader/writer class where the read and write
 * calls are blocking.  These calls are wrapped up in
 * a thread and translated in to the asynchronous calls used
 * by the communicator.
 *
 */
abstract public class CliTransportProvider extends CliTransportProviderAsync
{

	private CliTransportCommunicatorReader reader;
	private String deviceId;

	private CliSessionDescription cliSession;
	
	public CliTransportProvider() 
	{	

	}
	
	/**
	 * Connect to the device via the credentials
	 * @throws CliException
	 */
	abstract public void connect(CliCredentials credentials) throws CliException;
	
	/**
	 * Disconnect from the device.  No exceptions.
	 */
	abstract public void disconnect();
	
	/**
	 * Read bytes from the device.  Blocking.
	 * @throws CliException
	 */
	abstract public int read(byte[] b, int timeout) throws CliException;


	
	/**
	 * Write bytes to the device.  Blocking.
	 * @throws CliException
	 */	
	abstract public void write(byte[] b) throws CliException;
	
	/**
	 * See how many bytes are available for reading.
	 * @throws CliException
	 */
	abstract public int available() throws CliException;
	
	
	public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback)
	{
		CliTransportCommunicatorReader currentReader = reader;
		if(currentReader != null)
		{
			currentReader.setNotificationCallback(notificationCallback);
		}
	}

	/**
	 * Stores the session, creates the reader and runs it on the sync transport pool. Only a
	 * CliException is reported as startFailure; anything else propagates.
	 */
	public void start(CliTransportProviderAsyncLifeCycleCallback callback,CliTransportThreadServices threadServices, CliSessionDescription cliSession, CliCredentials cliCredentials,CliTransportCommunicatorBuffer buffer)
    {
		try
		{
			this.cliSession = cliSession;
			
			boolean singleByteReading = cliCredentials.getSingleByteReading();		
			deviceId = cliCredentials.getDeviceId();
			reader = new CliTransportCommunicatorReader(this, buffer, singleByteReading);
			threadServices.getThreadPoolSyncTransport().execute(reader);
		}catch(CliException clie)
		{
			callback.startFailure(clie);
			return;
		}
		callback.startSuccess();			
    }
	
	/**
	 * Waits at most about 1000 one-millisecond waits for the reader to report stopped, then gives
	 * up and clears the reader anyway. stopSuccess is always called.
	 */
	public void stop(CliTransportProviderAsyncLifeCycleCallback callback)
	{
		reader.stop();
		int time = 0;
		// wait briefly for the reader thread to finish
		synchronized(reader)
		{
			// Wakes the reader in case it is waiting on its own monitor, so it can see the stop
			// flag.
			reader.notify();
			while(!reader.stopped())
			{
				try { reader.wait(1);}catch(InterruptedException ie){}
				if(++time > 1000)
					break;
			}
		}
		reader = null;
		callback.stopSuccess();
	}
	
	public void connect(CliTransportProviderAsyncConnectionCallback callback,CliTransportThreadServices threadServices, CliSessionDescription cliSession, CliCredentials cliCredentials,CliTransportCommunicatorBuffer buffer)
	{
		try
		{
			this.cliSession = cliSession;
			connect(cliCredentials);
			callback.connectionSuccess();
		} catch (CliException ce)
		{
			callback.connectionFailure(ce);
		}catch (Throwable th)
		{				
            // Failures other than CliException are wrapped as ERROR_CONNECTION so the callback
            // always hears of the failure.
            callback.connectionFailure(cliCredentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION, "Exception while connecting to device:" + th.getMessage(), th));
		}
	}
	
	public void disconnect(CliTransportProviderAsyncConnectionCallback callback)
	{
		try
		{
			disconnect();
			callback.disconnectSuccess();
		} catch (Throwable th)
		{				
            callback.disconnectFailure(new CliException(CliException.CliErrorCode.ERROR_CONNECTION, deviceId, "Exception while connecting to device:" + th.getMessage(), th));
		}
	}
	
	/**
	 * Blocking write on the calling thread. writeSuccess is invoked before this returns.
	 */
	public void write(CliTransportProviderAsyncWriteCallback callback, byte[] bytes)
	{
		try
		{
			write(bytes);
			callback.writeSuccess();
		} catch (CliException ce)
		{
			callback.writeFailure(ce);
		}catch (Throwable th)
		{				
            callback.writeFailure(new CliException(CliException.CliErrorCode.ERROR_CONNECTION, deviceId, "Exception while writing to device:" + th.getMessage(), th));
		}
	}
	
	public CliSessionDescription getCliSession()
	{
	    return cliSession;
	}
}
