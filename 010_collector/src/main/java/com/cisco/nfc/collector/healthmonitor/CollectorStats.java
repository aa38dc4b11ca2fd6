/*
 * Holds an immutable, serializable snapshot of collector statistics, which CollectorMonitor
 * fetches over RMI on each poll. Per-aggregator flow and record counts are kept in the nested
 * AggregatorStats, and the collector-wide totals are summed from them on request.
 */
package com.cisco.nfc.collector.healthmonitor;

import java.io.Serializable;

public class CollectorStats
	implements Serializable
{
	private final long timestamp ;
	private final int memoryUsedPercent ;
	private final long packetCount ;
	private final int queuedOutputJobCount ;
	/**
	 * The array passed to the constructor is stored and returned as is, so the caller and
	 * getAggregatorStats share it.
	 */
	private final AggregatorStats[] aggregatorStats ;
	
	public CollectorStats( long timestamp, int memoryUsedPercent, long packetCount, int queuedOutputJobCount,
						   AggregatorStats[] aggregatorStats )
	{
		this.timestamp = timestamp ;
		this.memoryUsedPercent = memoryUsedPercent ;
		this.packetCount = packetCount ;
		this.queuedOutputJobCount = queuedOutputJobCount ;
		this.aggregatorStats = aggregatorStats ;
	}
	
	public long getTimestamp()
	{
		return timestamp ;
	}
	
	public int getMemoryUsedPercent()
	{
		return memoryUsedPercent ;
	}
	
	public long getPacketCount()
	{
		return packetCount ;
	}
	
	public long getQueuedOutputJobCount()
	{
		return queuedOutputJobCount ;
	}
	
	/**
	 * Sums every aggregator's flow count with no filter on isActive, and an empty array gives 0.
	 * Example: aggregators with 10 and 5 flows give 15.
	 */
	public long getFlowCount()
	{
		long flowCount = 0 ;
		for (int i = 0 ; i < aggregatorStats.length ; i++)
			flowCount += aggregatorStats[i].getFlowCount() ;
		return flowCount ;
	}
	
	/**
	 * Summed the same way as getFlowCount; CollectorMonitor reports this total as unique records.
	 */
	public long getRecordCount()
	{
		long count = 0 ;
		for (int i = 0 ; i < aggregatorStats.length ; i++)
			count += aggregatorStats[i].getRecordCount() ;
		return count ;
	}
	
	public AggregatorStats[] getAggregatorStats()
	{
		return aggregatorStats ;
	}
	
	public static class AggregatorStats
		implements Serializable
	{
		private final String aggregatorName ;
		private final boolean isActive ;
		private final long flowCount ;
		private final long recordCount ;
		
		public AggregatorStats( String aggregatorName, boolean isActive, long flowCount, long recordCount )
		{
			this.aggregatorName = aggregatorName ;
			this.isActive = isActive ;
			this.flowCount = flowCount ;
			this.recordCount = recordCount ;
		}
		
		public String getAggregatorName()
		{
			return aggregatorName ;
		}
		
		public boolean isActive()
		{
			return isActive ;
		}
		
		public long getFlowCount()
		{
			return flowCount ;
		}
		
		public long getRecordCount()
		{
			return recordCount ;
		}
	}
}
