/*
 * Turns a raw syslog notification into log event attributes. The payload is decoded and matched
 * against a Linux-style or a priority-prefixed header pattern, and the sending host is mapped to a
 * managed object id. The message tag then yields a severity digit and a six-digit message id,
 * which selects a dictionary rule that sets category and severity or drops the message. When a
 * body pattern exists for that id, parseMessageBody fills protocol, addresses and ports. Static
 * counters shared by every instance give each result a sequence number under one lock, and any
 * failed step returns null so the message is dropped.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSyslogHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.dictionary.SyslogDictionary;
import com.cisco.nm.dcm.cs.ems.erl.dictionary.SyslogEventRule;
import com.cisco.nm.dcm.cs.ems.erl.normalizer.NormalizerImpl;
import com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyslogClassifier extends Classifier  {

	/**
	 * Shared by all instances and threads; the next sequence number handed out, starting at 1 and
	 * read and incremented only inside the lock block.
	 */
	static int seqnum=1;
	/**
	 * Holds the start time set by a payload containing "{{", and is then overwritten with the
	 * elapsed milliseconds when a payload containing "}}" arrives.
	 */
	static long ts=0;
	static long counter=0;
	/**
	 * Common monitor for seqnum, counter and ts, so increments from concurrent classifiers do not
	 * interleave.
	 */
	static String lock="";
	private static final Pattern syslogRFC3164PATTERN = Pattern.compile("<\\d+>([A-Z][a-z][a-z])\\s+(\\d+)\\s(\\d{2}):(\\d{2}):(\\d{2})\\s(\\S+)\\s(\\S+)(.*)");
	/**
	 * syslog pattern in Linux format, RFC3164 can be found at:
	 * http://tools.ietf.org/html/rfc3164.html
	 */
	private static final Pattern syslogLinuxPATTERN = Pattern.compile("([A-Z][a-z][a-z]\\s+\\d+ \\d{2}:\\d{2}:\\d{2}) (\\S+) (.*)");
	/**
	 * Requires a priority prefix and a numeric field between the day and the time; the host before
	 * ": " is optional, so group 2 may be absent.
	 */
	private static final Pattern syslogTrinityPATTERN = Pattern.compile("<\\d+>([A-Z][a-z][a-z]\\s+\\d+ \\d+ \\d{2}:\\d{2}:\\d{2}) (\\S+)?: (.*)");
	private static final Pattern syslogPATTERN2 = Pattern.compile("<\\d+>(\\S+)\\s(\\S+)\\s(\\.*)");
	/**
	 * Found anywhere in the body, so leading text such as a device name is skipped; group 1 is the
	 * severity 0 to 7, group 2 the six-digit id, group 3 the remaining text.
	 */
	private static final Pattern msgPATTERN = Pattern.compile("%ACE-([0-7])-(\\d{6}): (.*)");

	/**
	 * Maps a six-digit message id to the body pattern whose capture groups parseMessageBody reads
	 * by position.
	 */
	private static final HashMap msgBodyPATTERNs = new HashMap();
    
    static{
    	msgBodyPATTERNs.put("106021", Pattern.compile("Deny (\\S*) reverse path check from (\\S*) to (\\S*)")); //example from syslog: Deny TCP reverse path check from 10.0.0.35 to 10.1.0.22 on interface inside
    	msgBodyPATTERNs.put("106023", Pattern.compile("Deny (\\S*) src (?:\\S*):(\\S*) dst (?:\\S*):(\\S*)")); //Deny TCP src inside:10.0.0.19/35748 dst outside:10.1.0.18/80 by access-group "inside" [0x60ea2b5c, 0xb8143b3c]
    	// Groups are protocol, source address, source port, destination address and destination
    	// port; the non-capturing parts skip the connection number and interface names.
    	msgBodyPATTERNs.put("302022", Pattern.compile("Built (\\S*) connection (?:\\S*) for (?:\\S*):(\\S*)/(\\d+) (?:.*?) to (?:\\S*):(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302023", Pattern.compile("Teardown (\\S*) connection (?:\\S*) for (?:\\S*):(\\S*)/(\\d+) to (?:\\S*):(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302024", Pattern.compile("Built (\\S*) connection (?:\\S*) for (?:\\S*):(\\S*)/(\\d+) (?:.*?) to (?:\\S*):(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302025", Pattern.compile("Teardown (\\S*) connection (?:\\S*) for (?:\\S*):(\\S*)/(\\d+) to (?:\\S*):(\\S*)/(\\d+)"));
    	// Captures faddr, gaddr and laddr pairs as groups 2 to 7; parseMessageBody uses faddr as
    	// source and laddr as destination.
    	msgBodyPATTERNs.put("302026", Pattern.compile("Built (\\S*) connection for faddr (\\S*)/(\\d+) gaddr (\\S*)/(\\d+) laddr (\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302027", Pattern.compile("Teardown (\\S*) connection for faddr (\\S*)/(\\d+) gaddr (\\S*)/(\\d+) laddr (\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302028", Pattern.compile("Built(?:\\s*?)(\\S*) connection(?:\\s*?)(?:\\S*)(?:\\s*?)for(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)(?:\\s*?)(?:\\S*)(?:\\s*?)(?:\\S*) to(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302029", Pattern.compile("Teardown(?:\\s*?)(\\S*) connection(?:\\s*?)(?:\\S*)(?:\\s*?)for(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)(?:\\s*?)(?:\\S*) to(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302030", Pattern.compile("Built(?:\\s*?)(\\S*) connection(?:\\s*?)(?:\\S*)(?:\\s*?)for(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)(?:\\s*?)(?:\\S*)(?:\\s*?)(?:.*?) to(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("302031", Pattern.compile("Teardown(?:\\s*?)(\\S*) connection(?:\\s*?)(?:\\S*)(?:\\s*?)for(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)(?:\\s*?)(?:\\S*) to(?:\\s*?)(?:\\S*)(?:\\s*?):(?:\\s*?)(\\S*)/(\\d+)"));
    	msgBodyPATTERNs.put("313004", Pattern.compile("Denied (\\S*) type=(\\d+), from laddr (\\S*) on interface (?:\\S*) to (\\S*):"));
    	msgBodyPATTERNs.put("410001", Pattern.compile("Dropped (\\S*) DNS (?:\\S*) from (?:\\S*):(\\S*)/(\\d+) to (?:\\S*):(\\S*)/(\\d+)"));
    	
	}
    
    /** tokenize syslog message body, refer to the following rfc3164 for details. 
     * http://www.ietf.org/rfc/rfc3164.txt 
     */
    @Override
    public EventAttributes parseNotification() {
        // Decoded with the platform default charset, so the 1024 limit below counts characters,
        // not bytes.
        String payload= new String(getNotification().getPayload());
        Matcher match = null;
        String msg = null;  // syslog message body
        String srcIP = null;     // syslog source IP
        String rmoid = null;     // managed object id of the source device
        
        logCB("Normalizing syslog message: " + payload);
        int len = payload.length();
        if(len > 1024) // reject oversized messages
        {
            logCB("Syslog message is too long: "+len);
            return null;
        }
        
        //<181>1782 Apr 09 11:54:10 192.168.65.131 :  cat-131  %SEC-4-ACL_DROP:WAN2-DPC3 %FWSM-4-302015: Built outbound UDP connection 1534 for FWSM20:192.168.65.31/1025 (192.168.65.31/1025) to FWSM20:172.24.11.201/53 (172.24.11.201/53)
        //<181>1776 Apr 09 11:58:43 192.168.65.131 :  cat-131  %ACE-6-313004: Denied ICMP type=3, from laddr 10.18.3.141 on interface cntrl to 192.168.65.131: no matching session
        if (!(match = syslogLinuxPATTERN.matcher(payload)).find() // use linux syslog pattern first
        		&& !(match = syslogTrinityPATTERN.matcher(payload)).find())
        {
            logCB("Ignore unmatched syslog format: "+payload);
            return null;
        }

        // For both header patterns group 3 is the text after the host, e.g. ":  cat-131
        // %ACE-6-313004: Denied ..." still carries the device name that msgPATTERN skips.
        msg = match.group(3); 
        srcIP = match.group(2); 
        
    	// A null id means the host is not managed, and the message is dropped before any
    	// dictionary lookup.
    	rmoid = getRMOID(srcIP);
		if(rmoid == null)
		{
			logCB("Ignore syslog from unmanaged device: "+ srcIP);
			return null;
		}			
        
        match = msgPATTERN.matcher(msg);
        if (!match.find())
        {
        	logCB("Ignore unmatched message format: "+msg);
            return null;
        }
        String severity = match.group(1);
        String id 		= match.group(2);
        String text 	= match.group(3);
        
        if( severity == null || id == null || text == null )
        {
        	logCB("Malformed message: "+msg);
            return null;
        }
        
        
        // get identifier, severity and category from syslog dictionary
        String action 	=  null;
        String eventName = null;
        InfMsgBase.Category  e_category = InfMsgBase.Category.LOG;
        InfEventMsg.Severity  e_severity = InfEventMsg.Severity.INFO;
        // The six-digit id is the dictionary key; with no rule the event falls back to the LOG
        // category and the severity digit from the tag.
        SyslogEventRule rule = SyslogDictionary.getRule(id);

        if(rule == null)
        {
        	logCB("Syslog id is not defined in syslog dictionary: " +  id);
        	e_category=InfMsgBase.Category.LOG;
        	try {
        		// For example, tag digit "6" is passed as 6; if the conversion throws, e_severity
        		// stays INFO.
        		e_severity=InfEventMsg.Severity.getSeverity(Integer.parseInt(severity));
			} catch (Exception e) {
				// keep the default INFO severity
			}
            // Without a rule the whole tagged message body serves as the event name.
            eventName=msg;
        }    
        else
        {
        	action 	  = rule.getAction(); // log or ignore
            eventName = rule.getEventname();
        	// An "ignore" action in any letter case drops the message; any other or null action
        	// keeps it.
        	if(action!=null && action.equalsIgnoreCase("ignore"))
        	{
        		logCB("Action in dictionary to ignore syslog: " + eventName);
        		return null;
        	}
            e_category=rule.getE_category();
            e_severity=rule.getE_severity();
        }    
        
        String subject = null;
        
        LogAttributes attributes = new LogAttributes(id, e_category, e_severity, rmoid, subject, text);

        // Sequence number and counter change together, so counter equals the number of attributes
        // numbered so far.
        synchronized (lock) {
        	attributes.setSeqnum(seqnum++);
			counter++;
		}
        attributes.setDocref(id);
        
        debug(payload+ " is normalized to: "+attributes);
        // indexOf greater than 0 means a marker at the very start of the payload is not counted;
        // "{{" starts a timing run and "}}" ends it.
        if(payload.indexOf("{{") > 0 ){
        	synchronized (lock) { ts=System.currentTimeMillis();}
        }
        else if(payload.indexOf("}}") > 0)
        	synchronized (lock) {
		try{
        	ts=System.currentTimeMillis()-ts;
 
        	// Prints elapsed time, pool statistics and the normalized count to standard output; a
        	// normalizer exception only prints its stack trace and normalization goes on.
        	System.out.println(payload+"\nSyslog classifer run time (ms) = "+ ts 
        			+ "\nWorking threads: "+NormalizerImpl.getInstance().getClassifier().getLargestPoolSize() 
        			+ "\nCompletedTaskCount: "+NormalizerImpl.getInstance().getClassifier().getCompletedTaskCount() 
        			+ "\nWaiting tasks: "+NormalizerImpl.getInstance().numPendingNotifications() +"\nNormalized syslogs: "+counter);
		} catch (DcmErlNormalizerException e) {
			e.printStackTrace();
		}
		}
        
        // Runs after numbering, so the attributes keep their sequence number even when the body
        // pattern does not match.
        parseMessageBody(attributes);
        // The callback is fired only for ids with a registered handler, passing the id, managed
        // object id, current time as text and the message text.
        ERLCallBackSyslogHandlerIf callback = ERLDeviceManager.getRegisteredSyslogsHandler(id);
        if(callback != null)
        	RMOCallBack.RMOCallback(id, rmoid,  new java.util.Date(System.currentTimeMillis()).toString(), text);
        return attributes;
    }
    
    private boolean parseMessageBody(LogAttributes attributes) // certain syslog specific
    {
    	// Ids without a body pattern get ports -1 and false; an id with a pattern that does not
    	// match returns false with ports left unset.
    	Pattern pattern = (Pattern)msgBodyPATTERNs.get(attributes.identifier) ;
    	if(pattern != null)
    	{
            Matcher match = pattern.matcher(attributes.detail);
            if (!match.find()){
                return false;
            }
            // The identifier is always six digits from msgPATTERN, so the conversion to int for
            // the switch succeeds.
            switch (Integer.valueOf(attributes.identifier)) {
            case 302022:
            case 302023:
            case 302028: 
        	case 302029:
        	case 302030:
        	case 302031:
        	case 302024:
        	case 302025:
        	case 410001:
            	    // Example "Teardown TCP connection 12 for outside:hostA/443 to
            	    // inside:hostB/51000" gives protocol TCP, source hostA port 443, destination
            	    // hostB port 51000.
            	    attributes.setProtocol(match.group(1));
            	    attributes.setSrcIp(match.group(2));
            	    // A source port that cannot be converted becomes -1, while the destination
            	    // port below uses Integer.valueOf directly.
            	    attributes.setSrcPort(Converter.objectToInt(match.group(3),-1));
            	    attributes.setDstIp(match.group(4));
            	    attributes.setDstPort(Integer.valueOf(match.group(5)));
            	    break;
			case 106021:
			case 106023:	    
            	attributes.setProtocol(match.group(1));
            	attributes.setSrcIp(match.group(2));
            	attributes.setDstIp(match.group(3));
        	    // These patterns capture no ports, so both are set to -1.
        	    attributes.setSrcPort(-1);
        	    attributes.setDstPort(-1);
        	    break;
			case 302026:
			case 302027:
				attributes.setProtocol(match.group(1));
				attributes.setSrcIp(match.group(2));
				attributes.setSrcPort(Converter.objectToInt(match.group(3),-1));
				attributes.setDstPort(Converter.objectToInt(match.group(7),-1));
				attributes.setDstIp(match.group(6));
				break;	
			case 313004:
        	    // Group 2 holds the ICMP type number and is not stored; the laddr becomes the
        	    // source address.
        	    attributes.setProtocol(match.group(1));
        	    attributes.setSrcPort(-1);
        	    attributes.setSrcIp(match.group(3));
        	    attributes.setDstIp(match.group(4));
        	    attributes.setDstPort(-1);
        	    break;
            default:
        	    // Reached only by an id that has a body pattern but no case here, so adding a
        	    // pattern needs a matching case to extract fields.
        	    attributes.setSrcPort(-1);
        	    attributes.setDstPort(-1);
                break;
            }
            
    		return true;
    	}
	    attributes.setSrcPort(-1);
	    attributes.setDstPort(-1);
    	return false;
    }

    /** according to the message body pattern, extract event subject*/
    private final String[] identifyEventSubjects(Pattern message_pattern, String msg)
    {
        // Returns null for a null or blank message, a null pattern, no match, or a pattern without
        // groups; otherwise the groups in order, group 1 at index 0.
        if( msg == null || msg.trim().equals("") )
            return null;
        if( message_pattern == null )
            return null;

        Matcher match = message_pattern.matcher(msg);
        if( !match.find() )
            return null;

        if( match.groupCount() == 0 )
            return null;

        String[] args = new String[match.groupCount()];
        for( int i = 1; i <= args.length; ++i )
                args[i - 1] = match.group(i);
        return args;
    }
    
    public SyslogClassifier(SyslogNotification syslog) {
        // The superclass receives the notification and the shared dictionary instance;
        // parseNotification reads the payload from it.
        super(syslog, SyslogDictionary.getInstance());
    }
    
	public static void logCB(String msg){
		// Every classifier message is sent to the device manager log under the "syslog" source.
		ERLDeviceManager.logMessage2CB("syslog", msg);
	}
	
	public static void main(String[] args) {

		String h="<165>CHASSIS1234RMO/rmos/trinity1/vc1 %ACE-7-123456: Om Namaha Sivayah";
		// Sample in the Linux-style format, so the first header pattern matches and the 313004
		// body pattern is exercised.
		h="Apr  9 11:58:43 192.168.65.131 :  cat-131  %ACE-6-313004: Denied ICMP type=3, from laddr 172.24.11.177 on interface vlan30 to 192.168.65.131: no matching session";
		byte[] buf = h.getBytes();
		SyslogNotification n= new SyslogNotification(buf);
		SyslogClassifier cl= new SyslogClassifier(n);
		EventAttributes a =cl.parseNotification();
		if (a!=null)
		debug(a);

	}
	

    
}
