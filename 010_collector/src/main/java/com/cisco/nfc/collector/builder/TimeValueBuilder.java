package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Base class for absolute time values
 */
public abstract class TimeValueBuilder implements ValueBuilder {

    protected final String name_;
    protected final String id_;
    private final String usage_;

    public TimeValueBuilder(Node node, Configuration configuration)
                    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        name_ = XMLUtil.getChildText(node, "name");
        if (name_ == null) {
            throw new ConfigurationException("name not defined");
        }

	// optional usage attribute
	Node item = node.getAttributes().getNamedItem("usage");
        usage_ = (item == null) ? null : item.getNodeValue();
    }

    public final String getName() {
        return name_;
    }

    public final String getId() {
        return id_;
    }

    /**
     * Returns the fixed type code 4; subclasses may override it.
     */
    public int getType() {
        return AggFieldType.UTC;
    }

    public final String getUsage() {
        return usage_;
    }

    /** toString method: creates a String representation of the object */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("id=").append(getId());
        buffer.append(", name=").append(getName());
        buffer.append(", class=").append(Utils.unqualifiedClassName(this));

        return buffer.toString();
    }

    /*
     * utility methods for calculating absolute times based on 
     * the router's uptime in the packet header
     */

    // converts a router uptime value in the flow to UTC seconds,
    // using the packet header's uptime and timestamp
    public static final long relativeTimeInFlowAsUTCTimeSecs(int timeFieldId, 
		    			                     int timeFieldEnterpriseNum, 
    		 				                     Interpreter.DataFlow dataFlow)
                                       	   throws Interpreter.FieldNotFoundException {

    	final long  absoluteTime = dataFlow.getLongValue(timeFieldId, timeFieldEnterpriseNum);
        final long sysUptime = dataFlow.flowSet().packetHeader().sysUptimeMillis();

	// The flow time is a router uptime in ms, and diff is how long before the header uptime it
	// lies, allowing for 32-bit wrap.
	long diff = timeDifferenceMillis(absoluteTime, sysUptime);
	// a difference of 2^31 ms or more means the flow time lies after the header's uptime
	if (diff >= 2147483648L) {
	    // A flow time slightly after the header uptime would otherwise look nearly 49.7 days in
	    // the past; negating the reverse difference gives a small negative diff instead.
	    diff = -timeDifferenceMillis(sysUptime, absoluteTime);
	}
	// For example, a header timestamp of 1000 s and a flow 5000 ms before the header uptime gives
	// 995.
	return dataFlow.flowSet().packetHeader().timestampUTCSecs() - diff / 1000;
	 }

	 public static final long timeDifferenceMillis(int abstimeFid1,
	                                               int abstime1EnterpriseId,
	                                               int abstimeFid2,
	                                               int abstime2EnterpriseId,
	                                               Interpreter.DataFlow df)
	                                        throws Interpreter.FieldNotFoundException {
	     return timeDifferenceMillis(df.getLongValue(abstimeFid1, abstime1EnterpriseId),
	                                 df.getLongValue(abstimeFid2, abstime2EnterpriseId));
	 }

	 private static final long timeDifferenceMillis(long time1Millis,
	                                                long time2Millis) {
	     // Both values must fit in an unsigned 32-bit counter, or IllegalArgumentException is
	     // thrown.
	     if ((time1Millis & 0xffffffff00000000L) != 0 || // check that no bit set in the high dword
	         (time2Millis & 0xffffffff00000000L) != 0) {
	         throw new IllegalArgumentException();
	     }
	
	     final long diff;
	
	     // 2^32 mSecs = 4294967296, ~49.7 days
	     if (time2Millis >= time1Millis) {
	         // When no wrap occurs this is the plain difference; equal values give 0.
	         diff = time2Millis - time1Millis;
	     } else {
	         // the 32-bit millisecond counter wrapped around
		 diff = time2Millis + (4294967296L - time1Millis);
	     }
	
	     return diff;
    	}    
}
