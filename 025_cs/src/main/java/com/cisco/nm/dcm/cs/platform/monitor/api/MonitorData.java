package com.cisco.nm.dcm.cs.platform.monitor.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The class encapsulates the data of a single monitor.
 * 
 * Map type is supported by this class, thus MonitorData can have
 * a value of HashMap (Object[key,value]) by {@link #setValue(Object)}
 */
public class MonitorData implements Serializable {

	/**
	 * A monitor holds either a scalar in value or a HashMap in mapValue, never both, as chosen by
	 * isMapType.
	 */
	private String name;
	/**
	 * Zero until setTimestamp is called.
	 */
	private long timestamp = 0;
	private MonitorType type;
	private Object value;
	private HashMap<String, Object> mapValue;

	private static final long serialVersionUID = 3211992435346029634L;

	public MonitorData(String name, MonitorType intType) {
		this.name = name;
		this.type = intType;
	}

	/**
	 * Throws RuntimeException for a type string MonitorType does not know.
	 */
	public MonitorData(String name, String strType) {
		this(name, MonitorType.getMonitorType(strType));
	}

	public String getName() {
		return name;
	}

	public MonitorType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public boolean isMapType() {
		return MonitorType.isMapType(type);
	}

	/**
	 * Null values are ignored; map types only accept a HashMap.
	 * @param value
	 */
	public void setValue(Object value) {
		if (value == null)
			return;
		// Any HashMap is stored as given; its contents are not checked against the type.
		if (isMapType()) {
			if (value instanceof HashMap)
				mapValue = (HashMap) value;
			else
				throw new RuntimeException("The value to set does not match the type " + type);
		} else
			this.value = value;
	}

	public HashMap<String, Object> getMapValue() {
		return mapValue;
	}

	public int getMapSize() {
		return (mapValue == null) ? 0 : mapValue.size();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(name).append("(");
		buf.append(type.toString()).append(")=");
		if (!isMapType())
			buf.append(value);
		else {
			// An empty map prints as "null", the same as an unset one.
			if (getMapSize() == 0)
				buf.append("null");
			else {
				buf.append("{");
				for (Map.Entry<String, Object> e : mapValue.entrySet()) {
					buf.append(e.getKey()).append(":");
					buf.append(e.getValue()).append(", ");
				}
				buf.append("}");
			}
		}
		return buf.toString();
	}

	/**
	 * @param data
	 * @return one line per element, or an empty string for a null or empty array
	 */
	public static String toString(MonitorData data[]) {
		if (data == null || data.length == 0)
			return "";
		StringBuffer buf = new StringBuffer("MonitorData array length=" + data.length + "\n");
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				buf.append("    MO<").append(i).append(">: ");
				// A null element throws NullPointerException.
				buf.append(data[i].toString()).append("\n");
			}
		}
		return buf.toString();
	}
	
	/**
	 * Retrieve the timestamp of the monitored data
	 * @return
	 */
    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Set the timestamp for the monitored data
     * @param timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
