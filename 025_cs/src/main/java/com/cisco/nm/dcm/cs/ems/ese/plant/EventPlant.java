/*
 * Rebuilds an alarm, log, audit or stats message object from one line of event text whose fields
 * are each ended by "; ". Every generator walks the line with two indexes: pos2 finds the next
 * separator at or after pos1, the field is the text between them, and pos1 then steps past the
 * two-character separator. A separator missing at any step makes the generator return null instead
 * of a partial message. The first field, the category, is passed over without being kept. Times
 * are parsed with InfMsgBase.DATE_FORMATTER; a true flag stamps the message with the current
 * clock, while a parsed time still goes to setOriginalTimestamp.
 */
package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

public class EventPlant {

	public static final byte VER_RH = 1;
	public static final byte VERBATIM = 2;
	/**
	 * Carriage return plus line feed; the field is public and not final, so other code can
	 * reassign it.
	 */
	public static String EOL = "\r\n";

	/**
	 * Expects a category field, then alarm id, number, state, severity, time, sequence, host,
	 * source, four component fields and details, each ended by "; ", the last one included. If
	 * details lacks its trailing separator, the result is null. A time the formatter cannot parse
	 * raises an exception here rather than returning null.
	 */
	public static MsgBase generateAlarm(String text, boolean live) throws Exception {
		if ( text == null ) return null;

		//alarmId; Number; State; Severity; Time; MsgId; Host; SourceId; CG; CN; CId; CurState; Details; 

		int pos1 = 0, pos2 = 0;
		String eventColonSpace = "; ", tmStamp = "";

		// This first separator only marks the end of the category field, so the parsing of real
		// fields starts just after it.
		pos2 = text.indexOf( eventColonSpace );
		if ( pos2 < 0 ) {
			return null;
		}

		// alarm id
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		// For "ALARM; A1; 7; ", pos2 is first 5 and pos1 becomes 7; the next separator is at 9, so
		// the id is substring(7, 9), "A1".
		String alarmId = text.substring( pos1, pos2 );

		// alarm number
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		int alarmNum = Converter.stringToInt(text.substring( pos1, pos2 ), 99999);

		// alarm state
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		// The state text is passed as it stands, while the severity on the next field is trimmed
		// first.
		AlarmMsg.AlarmState state = AlarmMsg.AlarmState.getAlarmState( text.substring( pos1, pos2) );

		// alarm level
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		AlarmMsg.AlarmSeverity level = AlarmMsg.AlarmSeverity.getAlarmSeverity( text.substring( pos1, pos2).trim() );

		// alarm time
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		// eTms keeps the time written in the line, and orgTms starts out equal to it.
		long orgTms, eTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();
		
		//check for simulation option
		orgTms = eTms;
		// Live mode stamps the message with the time of replay, but the written time is still kept
		// through setOriginalTimestamp below.
		if ( live ) {
			orgTms = System.currentTimeMillis();
		}
		
		//Alarm sequence
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		int alarmSeq = Converter.stringToInt( text.substring( pos1, pos2 ), 0 );
		pos1 = pos2 + eventColonSpace.length();
		
		//alarm host
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String reportingHost = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//alarm source
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String source = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//alarm component data
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String companyGroup = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String companyName = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String companyId = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String companyState = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		// Details is the last field read, so any text after its separator is ignored.
		String details = text.substring( pos1, pos2 );

		// The constructor takes severity before state, which is the reverse of their order in the
		// line.
		AlarmMsg msg = new AlarmMsg("main", orgTms, alarmSeq, reportingHost, source,
						alarmId, alarmNum, level, state, companyGroup, companyName, companyId, companyState, details);

		msg.setOriginalTimestamp(eTms);
		return msg;
	}

	/**
	 * Reads a category field, then severity, doc ref, facility, pipe, time, sequence, host,
	 * source, sub-source id and source name. Seven more fields are stepped over, and details comes
	 * last, as the nineteenth field. Every field must end with "; ", or the result is null.
	 */
	public static MsgBase generateLog(String text, boolean live) throws Exception {
		if ( text == null ) return null;

		//event.LogMsg: Severity; DocRef; Facility; Pipe; Time; Sequence; Host; SourceId; SubSrcId; SrcName;
		//  LogCategory; LogId; SrcIp; SrcPort; DstIp; DstPort; Protocol; Details^ (LogMsg.toString)

		int pos1 = 0, pos2 = 0;
		long orgTms, eTms;
		String eventColonSpace = "; ", tmStamp = "";

		pos2 = text.indexOf( eventColonSpace );
		if ( pos2 < 0 ) {
			return null;
		}

		// log level
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		InfEventMsg.Severity level = InfEventMsg.Severity.getSeverity( text.substring( pos1, pos2 ).trim() );

		// log doc ref
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String docref = text.substring( pos1, pos2 );

		// log facility
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String facility = text.substring( pos1, pos2 );

		// log pipe
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		// The pipe read here is only used when live is false; see the constructor call below.
		InfMsgBase.Pipe pipe = InfMsgBase.Pipe.getPipe( text.substring( pos1, pos2) );

		// log arrival time
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		// Log lines carry a single time, so it serves as the arrival time, the event time and,
		// unless live is true, the message time.
		long arrTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();
		eTms = arrTms;
		//check for simulation option
		orgTms = eTms;
		if ( live ) {
			orgTms = System.currentTimeMillis();
		}

		//Log sequence
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		int logSeq = Converter.stringToInt( text.substring( pos1, pos2 ), 0 );
		pos1 = pos2 + eventColonSpace.length();

		//log host
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String reportingHost = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//log source
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String source = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//log data
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String subSrcId = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String srcName = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		// log category, log id, source and destination address and port, protocol
		for ( int skip = 0; skip < 7; skip++ ) {
			pos2 = text.indexOf( eventColonSpace, pos1 );
			if ( pos2 < 0 ) {
				return null;
			}
			pos1 = pos2 + eventColonSpace.length();
		}

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String details = text.substring( pos1, pos2 );

		// In live mode the message goes out on Pipe.SIM instead of the parsed pipe. The seven
		// skipped fields are not carried into the message; constants take their places in the
		// constructor.
		LogMsg msg = new LogMsg("main", (live) ? InfMsgBase.Pipe.SIM : pipe, orgTms, logSeq, reportingHost, source,
				subSrcId, srcName, facility, level, docref, null, 3, null, 3, null, 3, null,  details);

		msg.setOriginalTimestamp(arrTms);
		return msg;
	}

	/**
	 * Audit lines carry two times: an arrival time in the sixth field and an audit time in the
	 * seventh. The audit time, or the clock in live mode, becomes the message time, and the
	 * arrival time becomes the original timestamp.
	 */
	public static MsgBase generateAudit(String text, boolean live) throws Exception {
		if ( text == null ) return null;

		//AuditMsg: Activity; State; User; UserHost; UserSession; ArrivalTime; AuditTime; Sequence; Reporting Host; SrcId; SubSourceId; SourceName; Details^

		int pos1 = 0, pos2 = 0;
		long orgTms, eTms;
		String eventColonSpace = "; ", tmStamp = "";

		pos2 = text.indexOf( eventColonSpace );
		if ( pos2 < 0 ) {
			return null;
		}

		// audit activity
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		// Activity and state are both trimmed before lookup. User, host and session are kept
		// exactly as written.
		AuditMsg.Activity activity = AuditMsg.Activity.getActivity( text.substring( pos1, pos2 ).trim() );

		// audit state
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		AuditMsg.AuditState state = AuditMsg.AuditState.getAuditState( text.substring( pos1, pos2 ).trim() );

		// audit user
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String user = text.substring( pos1, pos2 );

		// audit user host
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String userHost = text.substring( pos1, pos2 );

		// audit user session
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String userSession = text.substring( pos1, pos2 );

		// audit arrival time
		pos1 = pos2 + eventColonSpace.length();
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		long arrTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();

		// audit time
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		// A second parse; an unparsable audit time throws just as the arrival time would.
		eTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();
		
		//check for simulation 
		orgTms = eTms;
		if ( live ) {
			orgTms = System.currentTimeMillis();
		}

		//Audit sequence
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		int auditSeq = Converter.stringToInt( text.substring( pos1, pos2 ), 0 );
		pos1 = pos2 + eventColonSpace.length();

		//audit host
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String reportingHost = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//audit source
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String source = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//audit data
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String subSrcId = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String srcName = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String details = text.substring( pos1, pos2 );

		AuditMsg msg = new AuditMsg("main", orgTms, auditSeq, reportingHost, source,
				subSrcId, srcName, activity, state, user, userHost, userSession,  details);

		// Unlike generateAlarm, the original timestamp here is the arrival time, not the event
		// time.
		msg.setOriginalTimestamp(arrTms);
		return msg;
	}

	/**
	 * text must be non-null, because the first indexOf call below dereferences it. After the
	 * category, arrival time, stat time, sequence, host, source, sub-source id and source name,
	 * everything left is kept as the details string.
	 */
	public static MsgBase generateStats(String text, boolean simulation) throws Exception {
		//StatsMsg: Category; ArrivalTime; StatTime; Sequence; Host; SrcId; SubSrcId; SrcName; Items...
		int pos1 = 0, pos2 = 0;
		String eventColonSpace = "; ", tmStamp = "";

		// skip the category
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		pos1 = pos2 + eventColonSpace.length();

		//arrival time
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		// The arrival time parsed here becomes the original timestamp, while the stat time on the
		// next field drives the message time.
		long eTms, orgTms, arrTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();

		//stat time
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		tmStamp = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();
		eTms = InfMsgBase.DATE_FORMATTER.parse(tmStamp).getTime();
		//check for simulation option
		orgTms = eTms;
		// Here simulation plays the part that live plays in the other generators: true swaps in
		// the current clock.
		if ( simulation ) {
			orgTms = System.currentTimeMillis();
		}		

		//Stat sequence
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		int statSeq = Converter.stringToInt( text.substring( pos1, pos2 ), 0 );
		pos1 = pos2 + eventColonSpace.length();

		//host
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String host = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//source
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String source = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//sub source
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String subSrcId = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		//source name
		pos2 = text.indexOf( eventColonSpace, pos1 );
		if ( pos2 < 0 ) {
			return null;
		}
		String srcName = text.substring( pos1, pos2 );
		pos1 = pos2 + eventColonSpace.length();

		// The rest of the line, its separators and line breaks included, is copied as one block of
		// stat items.
		StringBuffer buff = new StringBuffer(text.length());
		buff.append(text.substring(pos1));

		// The steps below strip carriage returns, turn each newline-tab into "^" and drop other
		// newlines. The first character is then removed whatever it is, guarded only against an
		// empty string.
		String details = buff.toString();

		// replacing /r with ""
		details = StringUtil.removeSubstring(details, "\r" );
		// replacing /n/t with ^
		details = StringUtil.replaceString(details, "\n\t", "^" );
		// removing /n, if there's any...
		details = StringUtil.removeSubstring(details, "\n" );
		// removing first ^
		if ( details.length() > 0 ) details = details.substring(1);

		// One trailing "; " is trimmed and a "^" is appended. For example, "a; ^b; " becomes "a;
		// ^b" and then "a; ^b^".
		if ( details.endsWith(eventColonSpace) ) {
			int len = details.length() - eventColonSpace.length();
			details = details.substring(0, len);
		}
		details = details + "^";

		StatsMsg msg = new StatsMsg("main", 1, orgTms,
										statSeq, host, source,
										subSrcId, srcName,
										details);

		// As in generateAudit, the arrival time is kept as the original timestamp.
		msg.setOriginalTimestamp(arrTms);
		return msg;


	}
}
