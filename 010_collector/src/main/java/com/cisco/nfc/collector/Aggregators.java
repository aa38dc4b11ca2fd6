package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every aggregator in a flat list for the timers and indexes the active ones by protocol and
 * port number for incoming data.
 */
public class Aggregators
{
	// All Aggregator instances
	private final List			aggregatorList_							= new ArrayList();

	// First two dimensions are protocol and port; each entry is an array
	// of Aggregators
	private Aggregator[][][]	aggregatorsByProtocolAndPort_			= new Aggregator[0][][];

	private final NFCLogger				logger_									= (NFCLogger) NFCLogger
																						.getLogger(getClass());
	private final boolean								isDebugEnabled_							= logger_
																						.isDebugEnabled();

	private final boolean								isOutputStartedAtTopOfTheHour_;

	// Singleton instance
	private static Aggregators	instance_								= null;

	public static Aggregators instance()
	{
		if (instance_ == null)
		{
			synchronized (Aggregators.class)
			{
				if (instance_ == null)
				{
					instance_ = new Aggregators();
				}
			}
		}
		return instance_;
	}

	private Aggregators()
	{
		isOutputStartedAtTopOfTheHour_ = Configuration.getInstance()
				.getGlobalConfig().isOutputStartedAtTopOfTheHour();
	}

	/**
	 * Send the data (represented by the input tokenizer) to all the aggregators
	 * that are configured for this port
	 */
	public synchronized void onData(Packet packet, Interpreter.DataFlowIterator iterator)
			throws Interpreter.NDEFormatException
	{
		// The outer array grows only as protocols are registered, so a higher protocol number has
		// no aggregators.
		if (packet.getProtocol() >= aggregatorsByProtocolAndPort_.length)
		{
			if (isDebugEnabled_)
				logger_.debug("aggregators.ondata.unknownprotocol",
					"" + packet.getProtocol());
			return;
		}

		// The inner array has 65535 slots, so port number 65535 would fall outside it.
		Aggregator[] aggregators = aggregatorsByProtocolAndPort_[packet
				.getProtocol()][packet.getLocalPort()];
		if (aggregators == null)
		{
			if (isDebugEnabled_)
				logger_.debug("aggregators.ondata.noaggregator",
					"" + packet.getLocalPort());
			return;
		}

		for (int i = 0; i < aggregators.length; i++)
		{
			try
			{
				// Need to reset iterator in case it was already used in one of
				// the previous iterations
				iterator.reset();

				// Pass it as a packet iterator to the aggregate method
				Aggregator aggregator = aggregators[i];

				// The per-aggregator lock is shared with the flush paths, so a snapshot never
				// catches a half-applied packet.
				synchronized (aggregator)
				{
					aggregator.aggregate(iterator);
				}
			}
			// Graceful handling of unexpected exceptions from aggregator
			catch (Exception e)
			{
				logger_.error("aggregators.ondata.unexpectedexception", e);
			}
		}
	}

	/**
	 * For every minute that passes, iterate over the aggregators and send out
	 * those that have reached their end time
	 */
	public synchronized void onMinuteTimer(long timeNow)
	{
		if (isDebugEnabled_)
			logger_.debug("aggregators.flush.timer");

		List outputJobs = new ArrayList();
		SequenceInfo seqInfo = SequenceInfo.instance().current();

		for (int i = 0; i < aggregatorList_.size(); i++)
		{
			Aggregator aggregator = (Aggregator) aggregatorList_.get(i);

			synchronized (aggregator)
			{
				// Check if the end time on this aggregator has passed
				if (aggregator.isActive() && timeNow >= aggregator.getEndTime())
				{
					if (isDebugEnabled_)
						logger_.debug("aggregators.flush.aggregator",
							aggregator.getName());

					// Create an aggregator w/ the flushed data and clear out
					// the active one
					Aggregator flushedAggregator =
							aggregator.getFlushSnapshot(seqInfo);

					// Schedule next end time
					aggregator.setStartTime(timeNow);
					// The long literal keeps the multiplication from overflowing int for long
					// periods.
					long periodMillis = aggregator.getPeriodInMinutes() * 60L * 1000;
					long endtime = aggregator.getEndTime() + periodMillis;

					// Correct the endtime if need be - if needed, add in
					// multiples of the time period until the time period is
					// after then "time now"
					while( endtime <= timeNow) {
						endtime += periodMillis;						
					}
					aggregator.setEndTime(endtime);

					// If the flushed aggregator has actual data buffers,
					// submit to the output job list
					if (flushedAggregator.getDeviceToAggBufMap().size() > 0)
					{
						outputJobs
								.add(new OutputProcessor.OutputJob(flushedAggregator));
					}
				}
			}
		}

		// Submit all aggregators to the output processor
		if (outputJobs.size() > 0)
			OutputProcessor.instance().put(outputJobs);
	}

	/**
	 * Called when the collector process is cleanly shut down. This will flush
	 * the active aggregators so we don't lose data
	 */
	public synchronized void flushOnShutdown()
	{
		if (isDebugEnabled_)
			logger_.debug("trace", "flushOnShutdown called");

		// Every flushed snapshot gets the shutdown time as its end, so the last period is shorter
		// than configured.
		long timeNow = System.currentTimeMillis();
		SequenceInfo seqInfo = SequenceInfo.instance().current();

		for (int i = 0; i < aggregatorList_.size(); i++)
		{
			Aggregator aggregator = (Aggregator) aggregatorList_.get(i);

			synchronized (aggregator)
			{
				if (aggregator.isActive())
				{
					if (isDebugEnabled_)
						logger_.debug("trace", "flushing " + aggregator.getName());

					// Create an aggregator w/ the flushed data and clear out
					// the active one
					Aggregator flushedAggregator =
							aggregator.getFlushSnapshot(seqInfo);

					// Unlike the minute timer, the live aggregator's schedule is left unchanged.
					flushedAggregator.setEndTime(timeNow);

					// Submit this aggregator to the output processor
					if (flushedAggregator.getDeviceToAggBufMap().size() > 0)
					{
						OutputProcessor.instance().put(
							new OutputProcessor.OutputJob(flushedAggregator, true));
					}
				}
			}
		}
	}

	/**
	 * Add a new aggregator
	 */
	public void add(Aggregator aggregator)
	{
		if (isDebugEnabled_)
		{
			logger_.debug("aggregators.add", new Object[] { aggregator.getName(),
					aggregator.getPort(), "" + aggregator.isActive() });
		}

		aggregatorList_.add(aggregator);

		// Inactive aggregators are listed for the timers but receive no data and hold no port
		// reference.
		if (aggregator.isActive())
		{
			// Set the initial end time
			aggregator.setStartTime(System.currentTimeMillis());
			// The first period may be short, ending on the next period boundary rather than a full
			// period from now.
			aggregator.setEndTime(Utils.nextPeriodMillis(
				aggregator.getPeriodInMinutes(), isOutputStartedAtTopOfTheHour_));

			// Add the aggregator to the port array
			addAggProtPortEntry(aggregator, aggregator.getPort());

			// Add that we are using this port
			Ports.instance().addReference(aggregator.getPort());
		}
	}

	/** Update an existing aggregator */
	public void update(Aggregator aggregator, Aggregator.Config config)
	{
		boolean isPortChanged =
				!(aggregator.getPort().equals(config.getPort()));
		boolean isWasActive = aggregator.isActive();
		// isNowActive is the negation of the current state, i.e. true when the aggregator is
		// currently inactive.
		boolean isNowActive = !aggregator.isActive(), isConfigActive = config.isActive();
		boolean isNowInactive = !config.isActive();

		if (isDebugEnabled_)
			logger_.debug("aggregators.update", new Object[] { aggregator.getName(),
					aggregator.getPort(), "" + isPortChanged, "" + isWasActive });

		// Flush partial aggregator since full $period data not captured
		if( isConfigActive) {
			if (isDebugEnabled_)
				logger_.debug("aggregators.update.partial", aggregator.getName());
            Aggregator flushedAggregator = aggregator.getFlushSnapshot(SequenceInfo.instance().current());
            flushedAggregator.setEndTime(System.currentTimeMillis());
            OutputProcessor.OutputJob outputJob =  new OutputProcessor.OutputJob(flushedAggregator, true);                      
            OutputProcessor.instance().put( outputJob);			
		}

		// 1st Case: Currently inactive but new config state is active
		// Currently active but new config active and port changed
		if ((isNowActive && isConfigActive)
				|| (isWasActive && isConfigActive && isPortChanged))
		{
			// Remove from the aggregatorsByProtAndPort_ structure (in this
			// case config update port will be used)
			if (isDebugEnabled_)
				logger_.debug("aggregators.update.port.remove", new Object[] {
						aggregator.getName(), config.getPort() });
			// This removes using the new config port, while the add below uses the aggregator's
			// current port.
			removeAggProtPortEntry(aggregator, config.getPort());
			Ports.instance().removeReference(config.getPort());
		}

		// 2nd Case:
		// Currently active but port changed
		// Currently active but new config inactive
		if (isWasActive && (isPortChanged || isNowInactive))
		{
			// Add to the aggregatorsByProtAndPort_ structure (in this case
			// update original port of the aggregator will be used)
			if (isDebugEnabled_)
				logger_.debug("aggregators.update.port.add", new Object[] {
						aggregator.getName(), aggregator.getPort() });
			addAggProtPortEntry(aggregator, aggregator.getPort());
			Ports.instance().addReference(aggregator.getPort());
		}

		// If it is an active aggregator, reset the end time
		if( isWasActive) {
			// Only an aggregator that was active gets a fresh start and end time.
			aggregator.setStartTime(System.currentTimeMillis());
			aggregator.setEndTime(Utils.nextPeriodMillis(aggregator.getPeriodInMinutes(),
                   isOutputStartedAtTopOfTheHour_));
		}
	}

	/** Remove an aggregator */
	public void remove(Aggregator aggregator)
	{
		if (isDebugEnabled_)
			logger_.debug("aggregators.remove", new Object[] { aggregator.getName(),
					aggregator.getPort() });

		// Removal from the flat list happens first, so the minute timer stops seeing it.
		aggregatorList_.remove(aggregator);

		if (aggregator.isActive())
		{
			// Remove from the aggregatorsByProtAndPort_ structure
			removeAggProtPortEntry(aggregator, aggregator.getPort());
			Ports.instance().removeReference(aggregator.getPort());

			// Flush aggregator since it may never be called onMinuteTimer again
			Aggregator flushedAggregator = aggregator.getFlushSnapshot(SequenceInfo
					.instance().current());
			flushedAggregator.setEndTime(System.currentTimeMillis());
			OutputProcessor.OutputJob outputJob = new OutputProcessor.OutputJob(
					flushedAggregator, true);
			OutputProcessor.instance().put(outputJob);
		}
	}

	private void addAggProtPortEntry(Aggregator aggregator, Port port)
	{
		// Aggregators are keyed by Port (protocol indexed and port indexed);
		// there may be more than one aggregator on a port
		if (aggregatorsByProtocolAndPort_.length <= port.protocol())
		{
			Aggregator[][][] oldAggArray = aggregatorsByProtocolAndPort_;
			aggregatorsByProtocolAndPort_ = new Aggregator[port.protocol() + 1][][];
			for (int i = 0; i < oldAggArray.length; ++i)
			{
				aggregatorsByProtocolAndPort_[i] = oldAggArray[i];
			}
		}
		if (aggregatorsByProtocolAndPort_[port.protocol()] == null)
		{
			if (isDebugEnabled_)
				logger_.debug("aggregators.addportprot.newprotocol", port);
			// One table of 65535 slots per protocol, indexed directly by port number.
			aggregatorsByProtocolAndPort_[port.protocol()] =
					new Aggregator[65535][];
		}

		Aggregator[] oldAggArray =
				aggregatorsByProtocolAndPort_[port.protocol()][port.number()];
		Aggregator[] newAggArray = null;
		if (oldAggArray == null)
		{
			newAggArray = new Aggregator[1];
		}
		else
		{
			// A new array is built each time, so an onData loop holding the old array never sees
			// it change underneath.
			newAggArray = new Aggregator[oldAggArray.length + 1];
			for (int i = 0; i < oldAggArray.length; ++i)
			{
				newAggArray[i] = oldAggArray[i];
			}
		}
		newAggArray[newAggArray.length - 1] = aggregator;
		aggregatorsByProtocolAndPort_[port.protocol()][port.number()] =
				newAggArray;
	}

	private void removeAggProtPortEntry(Aggregator aggregator, Port port)
	{
		Aggregator[] oldAggArray =
				aggregatorsByProtocolAndPort_[port.protocol()][port
						.number()];
		if (oldAggArray != null)
		{
			int index = -1;
			for (int i = 0; i < oldAggArray.length; i++)
			{
				// Only the first matching entry is removed, so a duplicate registration leaves one
				// copy behind.
				if (oldAggArray[i].equals(aggregator))
				{
					index = i;
					break;
				}
			}
			if (index < 0)
			{
				if (isDebugEnabled_)
					logger_.debug("aggregators.removeportprot.aggnotfound",
						new Object[] { aggregator, port });
				return;
			}
			// last one
			if (oldAggArray.length == 1)
			{
				aggregatorsByProtocolAndPort_[port.protocol()][port.number()] =
						null;
				return;
			}
			Aggregator[] newAggArray = new Aggregator[oldAggArray.length - 1];
			int j = 0;
			for (int i = 0; i < oldAggArray.length; i++)
			{
				if (i == index)
				{
					// Steps past the removed entry; when it was last, the copy is already
					// complete.
					if (++i >= oldAggArray.length)
					{
						break;
					}
				}
				newAggArray[j++] = oldAggArray[i];
			}
			aggregatorsByProtocolAndPort_[port.protocol()][port.number()] =
					newAggArray;
		}
		else
		// This should not happen
		{
			if (isDebugEnabled_)
				logger_.debug("aggregators.removeportprot.emptyarray", port);
		}
	}
}
