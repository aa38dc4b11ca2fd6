/*
 * Pairs a raw Subscription record with a DOE_Scope built from its Scope reference and exposes the
 * record's fields read-only. assign overwrites both from another instance.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.util.Utils;

class DOE_Subscription {
    private DOE_Scope scope;
    private Subscription sub;

    DOE_Subscription(DOE doe, Subscription sub, Scope scope) {
	this.sub = sub;
	// The subscription id doubles as the scope name of the wrapper.
	this.scope = new DOE_Scope(doe, this.sub.id, scope);
    }

    public String id() {
	return sub.id;
    }

    public String type() {
	return sub.type;
    }

    public String listenerId() {
        return sub.sid;
    }

    DOE_Scope scope() {
        return scope;
    }
    Subscription sub() {
        return sub;
    }

    public String scopeDOE() {
	return sub.doe;
    }

    public String toString() {
	return toString(sub);
    }

    /**
     * A null id or type prints as null without quotes, while non-null ones are quoted, e.g. [Sub:
     * "x" null Sid: ...].
     */
    public static String toString(Subscription sub) {
	String type = sub.type;
	String id = sub.id;
	if (type != null) {
	    type = "\"" + type + "\"";
	}
	if (id != null) {
	    id = "\"" + id + "\"";
	}
	String tstamp = Utils.formatLogMsgDateTime(sub.tstamp);
	return "[Sub: " + id + " " +
	    type + " Sid: " + sub.sid +
	    " Date: " + tstamp + "]";
    }

    void assign(DOE_Subscription dsub) {
	this.scope = dsub.scope;
	this.sub = dsub.sub;
    }
}
