/*
 * Kinds of monitored value, each with a fixed integer code, plus lookups from a name or code back
 * to the constant; codes 11 to 13 mark the map kinds.
 */
package com.cisco.nm.dcm.cs.platform.monitor.api;

import java.util.HashMap;
import java.util.Map;

public enum MonitorType
{
	Dummy (0), Counter (1), Meter(2), Status(3), CounterMap(11), MeterMap(12), StatusMap(13);

	private final int intType;
	private static HashMap<String, MonitorType> typeMap = new HashMap<String, MonitorType>();
	static {
		typeMap.put(Dummy.name(), Dummy);
		typeMap.put(Counter.name(), Counter );
		typeMap.put(Meter.name(), Meter );
		typeMap.put(Status.name(), Status);
		typeMap.put(CounterMap.name(), CounterMap );
		typeMap.put(MeterMap.name(), MeterMap );
		typeMap.put(StatusMap.name(), StatusMap);
		// for compatibility
		typeMap.put("counter", Counter );
		typeMap.put("meter", Meter );
		typeMap.put("status", Status);
		typeMap.put("counter-map", CounterMap );
		typeMap.put("meter-map", MeterMap );
		typeMap.put("status-map", StatusMap);
	}
	 
	 
	MonitorType(int intType)
	{
		this.intType = intType;
	}
	 
	public int value()
	{
		return intType;
	}

	public String toString()
	{
		return name();
	}

	public static boolean isMapType(MonitorType type)
	{
		// True only for codes of 11 or more, so a new non-map kind must keep a code below 11; a
		// null type throws NullPointerException.
		return type.value() >= CounterMap.value();
	}
	
	public static MonitorType getMonitorType( int type) {
		for (Map.Entry<String, MonitorType> e : typeMap.entrySet())
			if ( type==e.getValue().value())
				return e.getValue();
		throw new RuntimeException("Unknown monitor type: " + type);
	}
	
	public static MonitorType getMonitorType( String type) {
		MonitorType t = typeMap.get(type);
		if (t == null)
			throw new RuntimeException("Unknown monitor type: " + type);
		else
			return t;
	}

}
