/*
 * Serializable message carrying an id, a type and a payload, plus routing data (original id,
 * transaction id, reply address), free-form user data, optional string properties and tracing
 * fields such as hop count and flow id. Package-private setters let the surrounding framework fill
 * routing and tracing fields, while public accessors expose them. getEvent and toByteArray convert
 * an event to and from bytes with Java serialization, and the copy constructor duplicates an event
 * with its own properties table.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

class DOE_Event implements Serializable {

	private final static long serialVersionUID = 1;

	final static int TTL = 42;

	/**
	 * xid starts at -1; tracing fields take their declared defaults.
	 */
	public DOE_Event(String id, String type, Serializable payload) {
		this.id = id;
		this.type = type;
		this.payload = payload;
		this.xid = -1;
	}

	/**
	 * Builds a follow-on event: scope becomes the new id and only flowId is taken from origEvent,
	 * so the event stays on the same flow while hop count, properties and routing fields start
	 * fresh.
	 */
	public DOE_Event(DOE_Event origEvent, String scope, String type, Serializable payload) {
		this(scope, type, payload);
		this.flowId = origEvent.flowId;
	}

	public String id() { return(this.id); }

	void id(String id) { this.id = id; }

	public String type() { return(this.type); }

	void type(String type) { this.type = type; }

	public Serializable payload() { return(this.payload); }

	/**
	 * Compares exact runtime classes, so a subclass of expectedClass is rejected with
	 * WrongClassException; a null payload passes and is returned as null.
	 */
	public Object object(Class expectedClass) throws IOException, ClassNotFoundException, DOE.WrongClassException {
		Object obj = this.object();
		if(obj != null && obj.getClass() != expectedClass) {
			throw new DOE.WrongClassException(obj.getClass().getName());
		}
		return(obj);
	}

	public Serializable object() { return(this.payload); }

	void origID(String origID) { this.origID = origID; }

	String origID() { return(this.origID); }

	long xid() { return(this.xid); }

	void xid(long xid) { this.xid = xid; }

	public String replyTo() { return(this.replyTo); }

	public void replyTo(String replyTo) { this.replyTo = replyTo; }

	public void userData(Serializable userData) { this.userData = userData; }

	public Serializable userData() { return((Serializable)this.userData); }

	/**
	 * The table is created on the first setProperty; every method touching it is synchronized on
	 * the event.
	 */
	public synchronized void setProperty(String key, String value) {
        if(props == null)
            props = new Properties();
        props.setProperty(key, value);
    }

	/**
	 * Stores a clone, so later changes to the argument don't reach the event; null leaves the
	 * current table in place.
	 */
	public synchronized void setProperties(Properties properties) {
        if(properties == null) {
            return;
        }
        this.props = (Properties)properties.clone();
    }

	/**
	 * Returns null both when no table exists and when the key is absent.
	 */
	public synchronized String getProperty(String key) {
        if(this.props == null)
            return null;
        return this.props.getProperty(key);
    }

	/**
	 * Quotes a non-null id and type and prints null bare: id a, type b, payload 5 give [Event:
	 * "a", "b", <5>].
	 */
	public String toString() {
		StringBuffer sbuf = new StringBuffer();

		String id = this.id;
		String type = this.type;
		String payload = "<" + this.payload + ">";

        if (id == null) {
            id = "null";
        }else{
			id = "\"" + id + "\"";
        }
        if (type == null) {
            type = "null";
        }else{
			type = "\"" + type + "\"";
        }

		sbuf.append("[Event: ").append(id).append(", ").append(type);
		sbuf.append(", ").append(""+payload).append("]");

		return(new String(sbuf));
	}

	/**
	 * Reads one serialized object; a blob holding another class fails the cast with
	 * ClassCastException.
	 */
	static DOE_Event getEvent(byte[] eventBlob) throws IOException, ClassNotFoundException {
		ByteArrayInputStream is = new ByteArrayInputStream(eventBlob);
		ObjectInputStream ois = new ObjectInputStream(is);
		Object o = ois.readObject();
		DOE_Event event = (DOE_Event) o;
		return(event);
	}

	/**
	 * Serializes the whole event, payload and userData included, so both must be serializable when
	 * this runs.
	 */
	static byte[] toByteArray(DOE_Event event) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(os);
		out.writeObject(event);
		byte[] bytes = os.toByteArray();
		return(bytes);
	}


	/* ==========================================================================
	 * Event tracing and logging
	 * ========================================================================== */

	public String origId() { return(this.origID); }

	void flowId(String flowId) { this.flowId = flowId; }

	public String flowId() { return(this.flowId); }

	void hopCount(int hopCount) { this.hopCount = hopCount; }

	public int hopCount() { return(this.hopCount); }

	public boolean isTraceEvent() { return(this.isTraceEvent); }

	public void isTraceEvent(boolean isTraceEvent) { this.isTraceEvent = isTraceEvent; }

	public boolean isLogEvent() { return(this.isLogEvent); }

	public void isLogEvent(boolean isLogEvent) { this.isLogEvent = isLogEvent; }


	/* ==========================================================================
	 * Copy Constructor
	 * ========================================================================== */

	DOE_Event(DOE_Event other) {
		this.id = other.id;
		this.type = other.type;
		this.payload = other.payload;
		this.origID = other.origID;
		this.xid = other.xid;
		this.replyTo = other.replyTo;
		this.userData = other.userData;
		// Only the properties table is cloned; payload and userData are shared with the original
		// event.
		this.props = other.props;
		if(props != null)
			this.props = (Properties)this.props.clone();
		this.hopCount = other.hopCount;
		this.flowId = other.flowId;
		this.ttl = other.ttl;
		this.timeStamp = other.timeStamp;
		this.isLogEvent = other.isLogEvent;
		this.isTraceEvent = other.isTraceEvent;
	}


	private String id;
	private String type;
	private Serializable payload;
	private String origID;
	private long xid;
	private String replyTo;
	private Object userData;
	private Properties props;

	//
	// Event tracing and logging
	//

	// hop count start at zero
	private int hopCount = 0;

	// flow id connecting events through multiple hops of the same flow,
	// initialized to null
	private String flowId = null;

	// time to live; not used for now
	private int ttl = TTL;

	// time stamp of the event
	private long timeStamp;

	// true if a trace event , defaults to false
	private boolean isTraceEvent = false;

	// true if this is a log event
	private boolean isLogEvent = false;
}
