package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.event.ReceivedUnsolicitedPacketEvent;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.reader.PacketPool;
import com.cisco.nfc.collector.reader.PacketQueue;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.pw.PW;

/**
 * Takes packets from the packet queue, processes them and returns them to the packet pool.
 *
 */
public class PacketProcessor extends Thread
{
	/**
	 * @return Singleton instance
	 */
	public static PacketProcessor instance()
	{
		if ( instance_ == null ) {
			synchronized ( PacketProcessor.class ) {
				if ( instance_ == null ) {
					instance_ = new PacketProcessor();
				}
			}
		}

		return instance_;
	}

	/**
	 * Ask the thread to stop.
	 * 
	 * When this method returns, the thread has either stopped or a
	 * failure to stop has been logged.
	 */
	public void pleaseStop()
	{
		if ( isDebugEnabled_ ) {
			logger_.debug( "trace", "pleaseStop called" );
		}

		keepRunning_ = false;

		try {
			// Gives the loop up to one second to see keepRunning_ and leave by itself; interrupt
			// is used only if it does not.
			join( 1000L );
		}
		catch ( InterruptedException e ) {
		}
		finally {
			if ( isAlive() ) {
				// Interrupting breaks a queue wait so the loop re-checks keepRunning_.
				interrupt();
			}

			try {
				join( 10000L );
			}
			catch ( InterruptedException e ) {
			}
			finally {
				if ( isAlive() ) {
					logger_.error( "flowprocessor.failedtostop" );
				}
			}
		}

		if ( isDebugEnabled_ ) {
			logger_.debug( "trace", "pleaseStop returning" );
		}
	}

	/**
	 * Called after the thread has stopped in order to flush any partially aggregated
	 * data.
	 */
	public void flushOnShutdown()
	{
		// Flushing while the loop is still running would race with onData and onMinuteTimer.
		if ( isAlive() ) {
			throw new IllegalStateException();
		}

		// Skipped when run() never started, so nothing is flushed for a thread that aggregated
		// nothing.
		if ( wasRunning_ ) {
			Aggregators.instance().flushOnShutdown();
		}
	}

	/**
	 * @return Number of packets received from the exporters
	 */
	public long getPacketsReceived()
	{
		return packetsReceived_;
	}

	/**
	 * @return Number of flows received from the exporters
	 */
	public long getFlowsReceived()
	{
		return flowsReceived_;
	}

	/**
	 * The thread run method.
	 * 
	 * See {@link java.lang.Thread#run()} for details.
	 */
	public void run()
	{
		try { // any throwable escaping the loop is fatal
			if ( isDebugEnabled_ ) {
				logger_.debug( "trace", "PacketProcessor is running" );
			}

			// Set first inside run() so flushOnShutdown can tell a thread that started from one
			// that never did.
			wasRunning_ = true;

			setPriority( Thread.NORM_PRIORITY + 4 );

			Packet packet = null;
			long nextMinuteMillis = Utils.nextMinuteMillis();

			while ( keepRunning_ ) {

				try {

					// Negative or zero once the minute boundary has passed; the wait below is then
					// skipped so the minute aggregators run without delay.
					final long timeout = nextMinuteMillis - System.currentTimeMillis();

					PacketQueue queue = PacketQueue.instance();

					synchronized ( queue ) {

						// Waiting only while the queue is empty and the timeout is positive;
						// wait(0) would block until notified, which could postpone the minute
						// timer indefinitely.
						if ( queue.isEmpty() && timeout > 0 ) {
							try {
								// Wakes on a notify from the queue or when the next minute is due,
								// whichever comes first.
								queue.wait( timeout );
							}
							catch ( InterruptedException e ) {
								/*
								 * Just carry on; the loop checks the keepRunning_ flag.
								 */
							}
						}

						if ( !queue.isEmpty() ) {
							packet = queue.get();
						}
						else {
							packet = null;
						}

					}

					/*
					 * Check if it's time to do the minute aggregators
					 */
					final long now = System.currentTimeMillis();

					// The minute check runs on every pass, including passes with no packet, so
					// aggregation keeps ticking when no traffic arrives.
					if ( now >= nextMinuteMillis ) {
						Aggregators.instance().onMinuteTimer( now );
						nextMinuteMillis = Utils.nextMinuteMillis();
					}

					if ( packet != null ) {
						packetsReceived_++;

						// Packets from devices not on the access list are counted and reported but
						// are never logged or interpreted.
						if ( !DeviceAccessList.instance().isAccessAllowed( packet.getDeviceAddress() ) ) {
							packetsDiscardedDeviceAccessDenied_++;
							logger_.warn( "flowprocessor.accessdenied", packet.getDeviceAddress().getHostAddress() );

							EventService.getInstance().sendEvent(
									new ReceivedUnsolicitedPacketEvent( "address=" + packet.getDeviceAddress().getHostAddress() ) );
						}
						else {

							Configuration.getInstance().getPacketLog().logPacket( packet );

							Interpreter interpreter = null;

							try {
								interpreter = Interpreter.getInterpreter( packet );
							}
							catch ( IllegalArgumentException e ) {
								// Packet not recognized
								logger_.warn( "noprop", "Packet not recognized: " + e + "; only NetFlow data should be sent to this port." );
							}

							if ( interpreter != null ) {

								// Sequence information is updated before any flow set is handled,
								// once per interpreted packet.
								SequenceInfo.instance().update( interpreter );

								Interpreter.FlowSetIterator j = interpreter.flowSetIterator();
								while ( j.hasNext() ) {
									Interpreter.FlowSet flowSet = j.next();
									// Flow set types other than 0 to 3 fall through the switch and
									// are silently skipped.
									switch ( flowSet.type() ) {
										case Interpreter.OPTION_DATA_FLOWSET_TYPE : // option data
											OptionDataListeners.instance().onOptionData( packet, flowSet.optionDataFlowIterator() );
											break;

										case Interpreter.DATA_FLOWSET_TYPE : // data
											flowsReceived_++;
											Aggregators.instance().onData( packet, flowSet.dataFlowIterator() );
											break;

										case Interpreter.TEMPLATE_FLOWSET_TYPE : // data template
											TemplateManager.instance().updateDataTemplates( flowSet.templateFlowIterator() );
											break;

										case Interpreter.OPTION_TEMPLATE_FLOWSET_TYPE : // option template
											TemplateManager.instance().updateOptionTemplates( flowSet.optionTemplateFlowIterator() );
											break;

									}
								}

							}

						}

						// Clearing packet after returning it keeps the finally block from
						// returning the same packet to the pool twice.
						PacketPool.instance().returnToPool( packet );
						packet = null;

					}

				}
				catch ( Interpreter.NDEFormatException e ) {
					// Here packet is still set, since the exception is thrown before the packet is
					// returned to the pool.
					logger_.error( "flowprocessor.badpacket", new Object[] { packet.getDeviceAddress().getHostAddress(), e.toString() } );
				}
				catch ( OutOfMemoryError e ) {

					// Logging may itself fail while memory is low, so any throwable from it is
					// swallowed and the loop carries on.
					try {
						logger_.error( "flowprocessor.outofmemory" );
					}
					catch ( Throwable ee ) {
						// ignore
					}

				}
				catch ( Exception e ) {
					logger_.error( "flowprocessor.unexpectedexception", e.toString(), e );
				}
				finally {
					// Returns the packet to the pool when an exception interrupted processing, so
					// pool packets are not lost.
					if ( packet != null ) {
						PacketPool.instance().returnToPool( packet );
						packet = null;
					}
				}

			}

		}
		catch ( Throwable e ) {
			try {
				logger_.fatal( "flowprocessor.unexpectedexception.fatal", e.toString(), e );
			}
			catch ( Throwable ee ) {
				// ignore
			}
			finally {
				// Runs whether or not the fatal log succeeded.
				PW.exitAndRestart();
			}
		}

		if ( isDebugEnabled_ ) {
			logger_.debug( "trace", "thread exiting normally" );
		}
	}

	private PacketProcessor()
	{
		setName( "PacketProcessor" );
	}

	private static PacketProcessor instance_ = null;

	/**
	 * Read by the run loop on a separate thread; volatile so a stop request is seen.
	 */
	private volatile boolean keepRunning_ = true;
	private boolean wasRunning_ = false;

	private long flowsReceived_ = 0;
	private long packetsReceived_ = 0;
	private long packetsDiscardedDeviceAccessDenied_ = 0;

	private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger( this.getClass() );

	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
}
