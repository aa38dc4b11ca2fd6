/*
 * Sends one string to the device and reports the outcome once through the send callback. execute
 * encodes and writes the string. writeSuccess then waits for the device to echo it back.
 * finishedExpect may then write the provider's newline sequence, and that write's writeSuccess
 * re-enters finishedExpect with mainString cleared, ending in sendSuccess. Encoding, write and
 * echo failures all go through sendFailure. Both outcomes run the callback on the session runner's
 * global pool, directly when already on one of its threads.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.StringUtilities;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.List;

public class CliTransportCommunicatorSendStringEngine implements CliTransportProviderAsyncWriteCallback,
    CliTransportCommunicatorExpectEngineCallback
{
	private CliTransportCommunicator				communicator;
	private CliTransportCommunicatorSendEngineCallback		callback;				
	/**
	 * Text still to send. It is set to null once the newline stage starts, which is how
	 * writeSuccess and finishedExpect tell the two stages apart.
	 */
	private String							mainString;
	/**
	 * A value of -1 skips waiting for the echo.
	 */
	private long							mainExpectTimeout;
	/**
	 * Bit flags; only SendOptionsWithNewLine is tested here.
	 */
	private long							sendOptions;

	public CliTransportCommunicatorSendStringEngine(CliTransportCommunicator communicator,
			CliTransportCommunicatorSendEngineCallback callback, String string, long expectTimeout, long sendOptions)
	{
		this.communicator = communicator;
		this.callback = callback;
		mainString = string;
		mainExpectTimeout = expectTimeout;
		this.sendOptions = sendOptions;
	}

	public void execute()
	{
		if (CliTransportCommunicator.logger.isDebugEnabled())
    		CliTransportCommunicator.logger.debug(communicator.getCliSession().getSessionDescription() + " SENDING \"" + mainString + "\" TO DEVICE, TIMEOUT " + mainExpectTimeout);
		
		byte[] bytes;
		
		try
		{
			// An encoding failure is reported without writing anything to the device.
			bytes = encodeString(mainString);
		} catch (CliException e)
		{
			sendFailure(e);
			return;
		}

		try
		{
			communicator.getProvider().write(this, bytes);
		}catch (Throwable th)
		{
			sendFailure(communicator.getCliCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Unknown error when sending to device : " + th.getMessage(), th, false, mainString, null, null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, communicator.getCliSession()));
		}
	}

    public void writeSuccess()
    {
    	// A null string means the newline write just finished; that write is never echo-checked. A
    	// timeout of -1 also skips the echo wait for the string itself.
    	if ( mainString == null || mainExpectTimeout== -1)
    	{
    		finishedExpect();
    	}
    	else
    	{
    		// wait for the device to echo the string back
    		List<Expect> commandExpects = new ArrayList<Expect>();


    		// Escaped so regex characters in the command match literally: the pattern built for
    		// "a.b" matches only "a.b", not "axb".
    		commandExpects.add(new SimpleRegexExpect(RegexUtil.escapeRE(mainString), 0));
			communicator.expectAsync(this, commandExpects, mainExpectTimeout);
    	}
    }

	/**
	 * The match is not inspected; any result counts as the echo having arrived.
	 */
	public void expectResult(ExpectResult result)
	{
		finishedExpect();
	}

	private void finishedExpect()
	{
		// Clearing mainString first makes the next writeSuccess skip the echo wait and reach the
		// else branch. For example, "show version" sent with the newline bit gives two writes, one
		// echo wait and one sendSuccess.
		if (mainString != null && (sendOptions & CliTransportCommunicator.SendOptionsWithNewLine) > 0)
		{
			// the string is done; now send the newline sequence
			mainString = null;
			
			byte[] bytes;
			
			try
			{
				bytes = encodeString(communicator.getProvider().getNewlineSequence());
			} catch (CliException e)
			{
				sendFailure(e);
				return;
			}

			try
			{
				communicator.getProvider().write(this, bytes);
			}catch (Throwable th)
			{
				sendFailure(communicator.getCliCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Unknown error when sending to device : " + th.getMessage(), th, false, mainString, null, null, CliCredentials.CLI_LOG_CREDENTIALS_WITH_EXPECT, communicator.getCliSession()));
				return;
			}
    	}else
    	{
    	    // The callback runs inline only on a global pool thread; from any other thread it is
    	    // queued to the pool at the communicator's priority.
    	    if(communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread()))
    	    {    	    
    	        callback.sendSuccess();
    	    }else
    	    {
    	        communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable()
    	        {
    	            public void run()
    	            {
    	                callback.sendSuccess();
    	            }

    	            public int getThreadPriority()
    	            {
    	                return communicator.getPriority();
    	            }
    	        });
    	    }
    	}
	}

	public void writeFailure(CliException ce)
	{
	    sendFailure(ce);
	}
	
	public void expectFailure(CliException ce)
	{
	    sendFailure(ce);
	}
	
	private void sendFailure(final CliException ce)
	{
	    // Every failure gets this name, including encoding and write errors, not just echo
	    // timeouts.
	    ce.setErrorName("echoExpectError");
	    
        // An exception that already names a command keeps it.
        if (ce.getLastCommandSent() == null)
        	ce.setLastCommandSent(mainString);

        if(communicator.getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread()))
        {	    
	        callback.sendFailure(ce);
        }else
        {
            communicator.getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable()
            {
                public void run()
                {
                    callback.sendFailure(ce);
                }
                
                public int getThreadPriority()
                {
                    return communicator.getPriority();
                }
            });
        }
	}
	
	private byte[] encodeString(String s) throws CliException
	{
		CharsetEncoder enc = communicator.getBuffer().getCharsetEncoder();
		
		// Without a buffer encoder the string is sent as UTF-8.
		if (enc == null)
		{
			return StringUtilities.stringAsUTF8Bytes(s);
		}else
		{
			ByteBuffer b = null;
			
			try
			{
				b = enc.encode(CharBuffer.wrap(s));
			} catch (CharacterCodingException cce){
				throw communicator.getCliCredentials().buildException(CliException.CliErrorCode.ERROR_CHARSET, "Encoding exception: " + cce.getMessage(), cce, false, null, null, null, CliCredentials.CLI_LOG_CREDENTIALS, communicator.getCliSession());
			}
						
			// The encoder's backing array can be longer than the encoded data, so only the bytes
			// up to limit are copied.
			byte[] bytes = new byte[b.limit()];
			System.arraycopy(b.array(), 0, bytes, 0, bytes.length);
			return bytes;
		}
	}
}
