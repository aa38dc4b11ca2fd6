package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Correlates the events of several files of a lifeline package (a ZipStore) by time: it keeps
 * the events of the time range that match the filters (all of them, or any, as the dialog chose;
 * the dialog lower-cases the filters when case is ignored) and merges them in time order, each
 * marked with the index of its file, whose colour the viewer shows. An event starts at a line
 * with a time stamp (an event file's "yy-MM-dd HH:mm:ss.SSS" or a log's "yyyy-MM-dd HH:mm:ss");
 * the lines without one belong to the event before them.
 */
public class Correlator
{
	/** One event of the result. */
	public static class Indexing implements Serializable
	{
		static final long serialVersionUID = 20050620123451L;

		public long time;
		public int fileIndex;
		public int eventNo;
		public String eventStr;
	}

	static final Pattern EVENT_TIME = Pattern.compile("\\b(\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d)\\b");
	static final Pattern LOG_TIME = Pattern.compile("\\b(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)");

	private ZipStore zipstore;
	private long timeFr;
	private long timeTo;
	private Vector files;
	private String[] filters;
	private boolean careCase;
	private boolean logicAnd;
	private Vector<Indexing> result = new Vector<Indexing>();

	public boolean initialize(ZipStore zs, long from, long to, Vector vecFiles, String[] arrFilters, boolean caseSensitive, boolean and)
	{
		if( zs == null || vecFiles == null || vecFiles.size() < 1 || to < from )  return false;
		zipstore = zs;
		timeFr = from;
		timeTo = to;
		files = vecFiles;
		filters = arrFilters == null ? new String[0] : arrFilters;
		careCase = caseSensitive;
		logicAnd = and;
		return true;
	}

	/** Reads the files and builds the result; false when a file cannot be read. */
	public boolean parse()
	{
		result.clear();
		try
		{
			for( int f = 0; f < files.size(); f++ )
			{
				Object obj = files.get(f);
				String path = obj instanceof NodeData ? ((NodeData)obj).getModelNodeId() : String.valueOf(obj);
				BufferedReader in = reader(zipstore.getRawEntry(path, true));
				if( in == null )
				{
					Logger.loglnAndPrintln("Correlator.parse() - cannot read " + path);
					return false;
				}
				Indexing event = null;
				for( String line; (line = in.readLine()) != null; )
				{
					long time = timeOf(line);
					if( time < 0 && event != null )
					{
						event.eventStr += line + "\n";
						continue;
					}
					keep(event);
					event = null;
					if( time >= 0 )
					{
						event = new Indexing();
						event.time = time;
						event.fileIndex = f;
						event.eventStr = line + "\n";
					}
				}
				keep(event);
				in.close();
			}
			// in time order; events of one time keep the order of their files
			Collections.sort(result, (a, b) -> Long.compare(a.time, b.time));
			for( int i = 0; i < result.size(); i++ )
				result.get(i).eventNo = i + 1;
			return true;
		}
		catch( Throwable th )
		{
			Logger.loglnAndPrintln("Correlator.parse() - " + Converter.stackTraceToString(th, 800));
			return false;
		}
	}

	static BufferedReader reader(Object entry)
	{
		if( entry instanceof InputStream )
			return new BufferedReader(new InputStreamReader((InputStream)entry));
		if( entry instanceof byte[] )
			return new BufferedReader(new StringReader(new String((byte[])entry)));
		if( entry != null )
			return new BufferedReader(new StringReader(entry.toString()));
		return null;
	}

	/** The time of the line's stamp, -1 when it has none. */
	static long timeOf(String line)
	{
		try
		{
			Matcher m = EVENT_TIME.matcher(line);
			if( m.find() )
				return new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS").parse(m.group(1)).getTime();
			m = LOG_TIME.matcher(line);
			if( m.find() )
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(m.group(1)).getTime();
		}
		catch( Exception notATime ) {}
		return -1;
	}

	private void keep(Indexing event)
	{
		if( event == null || event.time < timeFr || event.time > timeTo )  return;
		String text = careCase ? event.eventStr : event.eventStr.toLowerCase();
		boolean matches = logicAnd;
		for( int i = 0; i < filters.length; i++ )
		{
			boolean has = text.indexOf(filters[i]) >= 0;
			matches = logicAnd ? (matches && has) : (matches || has);
		}
		if( filters.length == 0 || matches )
			result.add(event);
	}

	/** The events kept, in time order. */
	public Vector getResult() { return result; }

	/** The files correlated; an event's fileIndex is its place here. */
	public Vector getFileIndexes() { return files; }

	public void cleanup()
	{
		result = new Vector<Indexing>();
		files = null;
	}
}
