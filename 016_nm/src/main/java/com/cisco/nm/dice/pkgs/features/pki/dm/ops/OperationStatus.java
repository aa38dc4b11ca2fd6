/*
 * Collects the outcome of one operation: a success/failure code, an optional message and the
 * transcript text appended through `record`. `toString` formats these three as a report.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.ops;

//
//    OperationStatus
//    An Op status instance records the execution status of the operation.
//    
public class OperationStatus {
    public static final int SUCCESS = 0x0;
    public static final int FAILURE = 0x1;
    
    /**
     * As an int field it starts at 0, which is SUCCESS, until something sets FAILURE.
     */
    public int    status;
    public String statusMsg;
    public StringBuffer interactions;

    public OperationStatus() {
	interactions = new StringBuffer();
    }

    public void record(String interaction) {
	interactions = interactions.append(interaction);
    }

    public String getInteractions() {
	String resp = interactions.toString();
	
	return resp;
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();

	sb = sb.append("Status: ");
	// Any value other than SUCCESS prints as FAILURE.
	sb = ((this.status == SUCCESS) ? sb.append("SUCCESS") :
	      sb.append("FAILURE"));
	sb = (statusMsg != null) ? sb.append(" {" + statusMsg + "}\n") :
	    sb.append('\n');
	sb = sb.append("Interactions:\n");
	sb = sb.append(getInteractions());
	return sb.toString();
    }
}
