/*
 * Builds the alarm views from the X_ALARM table joined with X_SRCID. getAlarmEvents selects alarms
 * in the CREATED state and hands the query to the inherited pacEvents. getAlarmNote reads one
 * alarm's NOTES and packs it as an attribute record, and setAlarmNote passes a new note to the
 * session's EventControl. The two pattern overrides list this table's column names, each set
 * wrapped in commas.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.model.EventControl;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;

public class AlarmRenderer extends EventRenderer
{
	public String getAlarmEvents( StatsHelperBean sbean, String eventCols, String predict, String orderby, String filterby, String limitby) throws Exception
	{
		// Only alarms whose state equals the CREATED index are selected; the text from getFilterby
		// is appended to this condition.
		String moreWhere = "L.STATE=" + AlarmMsg.AlarmState.CREATED.index + getFilterby(sbean, filterby, null);
		
		// SRCID must be the first column
		if( !eventCols.startsWith("SRCID"))
			eventCols = "SRCID," + eventCols;	
		// Runs before the list is pasted into the SQL below.
		checkColumnNames( eventCols);
		
		// Each match of COMMA is replaced by ",L.", so the first column, SRCID, is prefixed with
		// S. and every later one with L.
		String sql = "SELECT S."+eventCols.replaceAll(COMMA,",L.")+" FROM X_ALARM L,X_SRCID S WHERE L.SRCID=S.ROWID";
		return pacEvents(sbean, eventCols, predict, orderby, limitby, sql, moreWhere, "Alarm-Active");
	}
	
	public String getAlarmNote( StatsHelperBean sbean, String alarmNum) throws Exception
	{
		if( alarmNum == null || alarmNum.trim().length() < 1)
			throw new Exception( "Alarm number must not be empty!");
		
		String sql = "SELECT L.SRCID, L.NOTES FROM X_ALARM L INNER JOIN X_SRCID X_SRCID1 ON "
			       + "L.SRCID=X_SRCID1.ROWID WHERE L.ALARMNUM="+Converter.stringToInt( alarmNum.trim(), -1);
		
		DataSet ds = ((EventControl) sbean.getSession().getEventControl()).queryEvents( sql, "false", 0, 0);
		
		if( ds == null)
			return "no data return";
		 
		DataTable dt = ds.getTableObject( "data");
		if( dt == null || dt.size() < 1)
			return "empty data table";
		
		Packer pac = new Packer();
		// Column 1 of row 0 is NOTES, since the SELECT lists SRCID then NOTES; only the first row
		// is used, HTML-encoded, behind a blank first field.
		pac.addDataLine( " " + FIELD + nullToNa((String)Util.encodeHtml(dt.getRowColumn( 0, 1))));
		return pac.getData( Packer.DATATYPE.ATTR, "Alarm-Get-Note", getTimeStamp( sbean, System.currentTimeMillis()));
	}
	
	public String setAlarmNote( StatsHelperBean sbean, String alarmNum, String note) throws Exception
	{
		if( alarmNum == null || alarmNum.trim().length() < 1)
			throw new Exception( "Alarm number must not be empty!");
		if( note == null || note.trim().length() < 1)
			throw new Exception( "Alarm note must not be empty!");
		
		// Single quotes are doubled before the note is handed on.
		note = note.replaceAll( "'", "''");
		((EventControl) sbean.getSession().getEventControl()).createAlarmAuditNote( 
				Converter.stringToInt( alarmNum.trim(), -1), note);
		
		return null;
	}

	private static void checkColumnNames( String cols) throws Exception
	{
		// Splitting with limit -1 keeps trailing empty entries, so "SRCID,DETAIL," yields an empty
		// name that fails the pattern and throws.
		for( String col : cols.split( ",", -1))
		{
			if( !col.trim().matches( "[A-Za-z_][A-Za-z0-9_]*"))
				throw new Exception( "Invalid column name in column list!");
		}
	}

	@Override
	protected String getPatternStr() {
		return ",SRCID,ALARMID,DETAIL,NOTES,";
	}

	@Override
	protected String getPatternInt() {
		return ",ALARMNUM,SEVERITY,STATE,";
	}
}
