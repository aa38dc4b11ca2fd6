/*
 * Mutable holder for the fields a classifier parses from one notification: identifier, category,
 * severity, source, subject and detail, plus sequence number, document reference and alarm id and
 * number. Classifier.classify reads these fields to build log or alarm messages. getModule derives
 * a module name from a source path of the form /device/name/...
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

public class EventAttributes 
{
    static final String DEVICE = "/device/";
    static final String MODULE = "/module/";
    /**
     * Stays SYSLOG unless a parser changes it; classify passes it straight into LogMsg.
     */
    InfMsgBase.Pipe pipe = InfMsgBase.Pipe.SYSLOG;
    InfMsgBase.Category category;
    InfEventMsg.Severity severity;
    public String identifier;
    public String detail;
    public int alarmNum;
    /**
     * The initial value "tbd" stays unless a parser assigns an alarm id; classify reads the field
     * directly for alarms.
     */
    public String alarmId = "tbd";
    public String source;
    public int seqnum;
    public String docref;
    
    public void setSeqnum(int seqnum) {
    	this.seqnum=seqnum;
    }
    
    public String getDocref() {
    	return docref;
    }
    
    public void setDocref(String docref) {
    	this.docref = docref;
    }
  
    public int getSeqnum() {
    	return seqnum;
    }

    public void setIdentifier(String identifier) {
      this.identifier = identifier;
    }

    // subject of alarm or event, such as host cs or some specified device
    String subject;

    public EventAttributes(String id,
        InfMsgBase.Category category,
        InfEventMsg.Severity level, 
        String source,
        String subject,
        String detail) {
    	super();
    	this.identifier = id;
    	this.category = category;
    	this.severity = level;
     this.source = source;
    	this.subject = subject;
    	this.detail = detail;
    }
    
    public String toString() {    	
    	return 	"EventAttributes::"+
    	        " identifier="+identifier+
    	        ", category="+category+
    	        ", severity="+severity+
    	        ", source="+source+
    	        ", subject="+subject+
    	        ", detail="+detail;
    }

    /**
     * Same as the other constructor except that severity comes before category; both leave pipe,
     * seqnum, docref and the alarm fields at their defaults.
     */
    public EventAttributes(String id, InfEventMsg.Severity level, 
        InfMsgBase.Category category, String source, String subject, String detail)
    {
    	super();
    	this.identifier = id;
    	this.category = category;
    	this.severity = level;
    	this.source = source;
    	this.detail = detail;
    	this.subject = subject;
    }

    public final InfMsgBase.Category getCategory() {
      return this.category;
    }

    public final String getDetail() {
      return this.detail;
    }

    public final String getIdentifier() {
      return this.identifier;
    }

    public final InfEventMsg.Severity getSeverity() {
      return this.severity;
    }

    public final String getSource() {
      return this.source;
    }

    public final String getModule() {
      int pos1 = -1;
      int pos2 = -1;

      // A null source throws NullPointerException here.
      if (this.source.startsWith(DEVICE)) {
        pos1 = DEVICE.length();
        pos2 = this.source.indexOf("/",pos1);
      }

      // Example: "/device/sw1/port" gives "sw1"; "/device/sw1" has no later slash, so indexOf
      // returns -1 and the result is "unknown", as it is for any source not starting with
      // /device/; "/device//x" gives an empty string.
      if ((pos1 < 0) || (pos2 <= 0)) return "unknown";

      return this.source.substring(pos1,pos2);
    }

    public final String getSubject() {
      return this.subject;
    }

    public final void setCategory(InfMsgBase.Category category) {
      this.category = category;
    }

    public final void setDetail(String detail) {
      this.detail = detail;
    }

    public final void setSeverity(InfEventMsg.Severity level) {
     this.severity = level;
    }
    
    public final void setSubject(String subject) {
      this.subject = subject;
    }
}
