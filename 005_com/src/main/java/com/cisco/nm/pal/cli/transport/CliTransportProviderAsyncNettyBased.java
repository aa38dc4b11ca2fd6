/*
 * Opens a Netty TCP connection to a device, either directly or through a SOCKS proxy, and delivers
 * at most one connect outcome. connectWithProxying stores the credentials, handler initializer and
 * callback. It then configures a bootstrap, registers an optional deadline with the timeout
 * service and starts the connect. Its listener stores the channel and either runs postConnectSetup
 * or starts the SOCKS handshake. When the handshake ends, socksConnectionSuccess installs the
 * device handlers and runs the same setup. Success, failure and timeout all go through
 * connectionSuccess or connectionFailure, which race for the stored callback through
 * takeConnectionCallback.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.asynctransport.AsyncTransportResources;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.socks.SocksChannelInitializer;
import com.cisco.nm.pal.cli.transport.socks.SocksProtocolConnectionCallback;
import com.cisco.nm.pal.cli.transport.socks.SocksProtocolHandler;
import com.cisco.nm.util.async.TimeoutService;
import com.cisco.nm.util.async.TimeoutServiceCallback;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.GenericFutureListener;

abstract public class CliTransportProviderAsyncNettyBased extends CliTransportProviderAsync implements SocksProtocolConnectionCallback, TimeoutServiceCallback
{
    /**
     * Set by the connect listener and null until the connect succeeds; isConnected relies on this.
     */
    private SocketChannel								channel;
    private CliCredentials								credentials;
    private CliSessionDescription                       cliSession;
    private CliTransportHandlerInitializer				handlerInitializer;
    /**
     * Non-null only while a connect is pending; takeConnectionCallback clears it once the first
     * outcome is delivered.
     */
    private CliTransportProviderAsyncConnectionCallback	connectionCallback;
    
    //Timeout information 
    private long                                        timeoutTime;
    /**
     * Set only when a non-negative connect timeout is configured, and cancelTimeout skips
     * cancelling while it is null. The matching absolute deadline is kept in timeoutTime so that
     * the same registration can be cancelled.
     */
    private TimeoutService                              timeoutService;
    
    
    protected CliSessionDescription getCliSession() {
		return cliSession;
	}
    
    protected void setCliSession(CliSessionDescription cliSession) {
		this.cliSession = cliSession;
	}

	protected SocketChannel getChannel()
    {
        return channel;
    }
    
    
    /**
     * Only records the session and does not call the lifecycle callback; subclasses that must
     * report startSuccess do it themselves.
     */
    public void start(CliTransportProviderAsyncLifeCycleCallback callback,CliTransportThreadServices services, CliSessionDescription cliSession, CliCredentials cliCredentials, CliTransportCommunicatorBuffer buffer)
    {
        this.cliSession = cliSession;
    }
    
    protected void connectWithProxying(final CliCredentials credentials, CliTransportThreadServices threadServices, final CliTransportHandlerInitializer handlerInitializer, CliTransportProviderAsyncConnectionCallback connectionCallback){
    	this.credentials = credentials;
        this.handlerInitializer = handlerInitializer;
        this.connectionCallback = connectionCallback;
        
        final String proxyAddress;
		try
		{
			// A failed proxy lookup is reported before any socket is opened.
			proxyAddress = credentials.getProxyAddress();
		} catch (CliException e1)
		{
			connectionCallback.connectionFailure(e1);
			return;
		}

        ChannelInitializer<SocketChannel> channelInitializer = new ChannelInitializer<SocketChannel>()
            {
                protected void initChannel(SocketChannel ch) throws Exception
                {
                    handlerInitializer.initHandlers(ch);
                }
            };

        final SocksProtocolHandler socksProtocolHandler;

        // A null or blank proxy means a direct connection, with the device handlers installed when
        // the channel is initialized. Otherwise the SOCKS initializer replaces them, and the
        // device handlers are added only in socksConnectionSuccess.
        if(proxyAddress == null || proxyAddress.trim().length() == 0)
        {
        	socksProtocolHandler = null;
        }
        else
        {
        	//Use Socks Proxy
        	socksProtocolHandler = new SocksProtocolHandler(credentials);
        	socksProtocolHandler.setConnectionCallback(this);
        	channelInitializer = new SocksChannelInitializer(socksProtocolHandler);
        }
        
        final EventLoopGroup eventLoopGroup = AsyncTransportResources.getInstance().getEventLoopGroup();
        Bootstrap b = new Bootstrap();
        b.group(eventLoopGroup);
        b.channel(NioSocketChannel.class);
        b.handler(channelInitializer);
        b.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
        b.option(ChannelOption.SO_KEEPALIVE, true);
        // Nothing is read before the listener below has set the channel up: a device that speaks
        // first would otherwise be read into a pipeline without its handlers, and lost.
        b.option(ChannelOption.AUTO_READ, false);
        
        try
        {
	        // The long timeout is cast to int. A negative value sets neither Netty's connect
	        // timeout nor the timeout service deadline.
	        int deviceConnectionTimeout = (int)credentials.getDeviceConnectionTimeout();
	        
	        if(deviceConnectionTimeout >= 0)
	        {
	        	b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, deviceConnectionTimeout);
	        	timeoutService = threadServices.getTimeoutService();
	        	setupTimeout(deviceConnectionTimeout);
	        }
	        
	        final String host;
	        final int port;
	        
	        // With a proxy, the TCP connect goes to the proxy host and port; the SOCKS handler is
	        // built from the credentials, so it has the device's details.
	        if(socksProtocolHandler != null)
	        {
	        	host = proxyAddress.trim();
	        	port = credentials.getProxyPort();
	        }
	        else
	        {
	        	host = credentials.getHost();
	        	port = credentials.getPort();
	        }
	        
	        ChannelFuture connectFuture = b.connect(host, port);
	        
	        connectFuture.addListener(new GenericFutureListener<ChannelFuture>(){
	        	public void operationComplete(ChannelFuture future) throws Exception
	        	{
	        		// Runs on a Netty event loop thread once the connect attempt completes.
	        		if(future.isSuccess())
	        		{
	        			channel = (SocketChannel) future.channel();
	        			
	        			if(socksProtocolHandler == null)
	        			{
		        			try
		        			{
		        				// Nothing in this class calls connectionSuccess, so
		        				// postConnectSetup or later subclass code must report success.
		        				postConnectSetup();
		        			}catch(CliException clie)
		        			{
		        				connectionFailure(clie);
		        			}
	        			}
	        			else
	        			{
		        			// Starts the SOCKS exchange; its result arrives in
		        			// socksConnectionSuccess or socksConnectionFailure.
		        			socksProtocolHandler.init(channel);
	        			}
	        			// Reading is enabled even if postConnectSetup just failed; until this
	        			// point, no device bytes enter the pipeline.
	        			channel.config().setAutoRead(true);
	        		}
	        		else
	        		{
	        			Throwable e = future.cause();
	        			// buildException appends the cause's message again after this text.
	        			connectionFailure(buildException(e, CliException.CliErrorCode.ERROR_CONNECTION, "Error connecting to device [Host: " + host + ":" + port + "]" + e.getMessage()));
	        		}
	        	}
	        });
        }catch(Throwable e)
        {
            // Covers errors thrown while configuring or starting the connect, before any listener
            // runs.
            connectionFailure(buildException(e, CliException.CliErrorCode.ERROR_CONNECTION, "Unspecified error when connecting to device"));   
        }
    }

    protected abstract void postConnectSetup() throws CliException;

    protected CliException buildException(Throwable e, CliException.CliErrorCode code, String message)
    {
        // Produces "message : cause message", using the stored credentials and session.
        CliException ce = credentials.buildException(code, message + " : " + e.getMessage(), e, CliCredentials.CLI_LOG_CREDENTIALS, getCliSession());
        return ce;
    }
    
    public boolean isConnected()
    {
        // False before a successful connect and after the channel closes.
        return channel != null && channel.isOpen();
    }
    
    public void socksConnectionSuccess()
    {
        try
        {
            // The device handlers join the pipeline only after the SOCKS exchange has finished;
            // setup then proceeds as in the direct path.
            handlerInitializer.initHandlers(channel);
            postConnectSetup();
        }catch(CliException clie)
        {
            connectionFailure(clie);
        }
    }
    
    public void socksConnectionFailure(CliException cliException)
    {
        connectionFailure(cliException);   
    }

	protected CliCredentials getCredentials()
	{
		return credentials;
	}
	
	public void timeout()
	{
		// Called by the timeout service at the deadline. If an outcome was already delivered,
		// takeConnectionCallback returns null and nothing is reported.
		final CliException ce = getCredentials().buildException(CliException.CliErrorCode.ERROR_CONNECTION, "Connect timed out to the given device", null, CliCredentials.CLI_LOG_CREDENTIALS, getCliSession());
		connectionFailure(ce);		
	}

	private void setupTimeout(int deviceConnectionTimeout)
	{
		cancelTimeout();
		if(deviceConnectionTimeout >= 0)
		{
			// The deadline is 500 ms past the configured connect timeout: with 10000 ms it becomes
			// now plus 10500 ms, later than Netty's own connect timeout set to the same value.
			timeoutTime = System.currentTimeMillis() + deviceConnectionTimeout + 500;		
			timeoutService.registerAbsoluteTimeout(this, timeoutTime);
		}
	}
	
	private void cancelTimeout()
	{
		// timeoutService stays null when no timeout was configured, so there is nothing to cancel.
		if(timeoutService != null)
			timeoutService.cancelTimeout(this, timeoutTime);
	}

	protected void connectionSuccess()
	{
		// Cancelling first keeps a late timeout from firing, and taking the callback means only
		// the first of success, failure or timeout reaches the caller.
		cancelTimeout();
		CliTransportProviderAsyncConnectionCallback callback = takeConnectionCallback();
		if(callback != null)
		{
			callback.connectionSuccess();
		}
	}
	
	protected void connectionFailure(CliException ex)
	{
		cancelTimeout();
		CliTransportProviderAsyncConnectionCallback callback = takeConnectionCallback();
		if(callback != null)
		{
			callback.connectionFailure(ex);
		}
	}

	/**
	 * Takes and clears the field under the lock so only one competing completion gets the
	 * callback.
	 */
	private synchronized CliTransportProviderAsyncConnectionCallback takeConnectionCallback()
	{
		CliTransportProviderAsyncConnectionCallback callback = connectionCallback;
		connectionCallback=null;
		return callback;
	}

	/**
	 * Also true before connectWithProxying has stored a callback.
	 */
	protected boolean connectionComplete()
	{
		if(connectionCallback == null)
			return true;
		return false;
	}
	
    /**
     * Reports true, overriding the base class default of false.
     */
    public boolean supportsCredentialsUpdates()
    {
    	return true;
    }

    @Override
    public void updateCredentials(CliTransportThreadServices threadServices, CliSessionDescription cliSession, CliCredentials credentials)
    {
    	super.updateCredentials(threadServices, cliSession, credentials);
    }
    
}
