/*
 * Collects lifeline data by running each generator in the given list, in list order, and writing
 * what it gathers into the packager. create() gives each generator a byte grant and a timeout that
 * is the smaller of the per-generator limit and the total time left. It runs the generator on a
 * Timer thread through threadManager(), then copies the files and serializable objects the
 * generator placed in a shared Hashtable. threadManager() and wakeup() both lock this instance:
 * the timer task sets a done flag and calls wakeup() to release the waiting caller. Report text is
 * moved from the reporter into the readme buffer after each step, and lastWords() adds the totals
 * at the end.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * It manages all registered generators, creates lifeline packages dir and collects lifeline
 * data using generators to package them.
 */
public class LlCollector
{
	/**
	 * Created on the first getInstance() call and returned by every later call.
	 */
	static LlCollector myself = null;

	/** singleton */
	public static LlCollector getInstance()
	{
		if( myself == null ) {
			myself = new LlCollector();
		}
		return myself;
	}
	//////////////////////////////////////////////////////////////////
	//INSTANCE
	private Timer runTimer = new Timer();
	/**
	 * Set false before each generator is scheduled and true once that generator's timer task has
	 * returned from generate(), so the waiting thread can tell completion from timeout.
	 */
	private boolean runningThrough;
	
	////////////////////////////////////////
	/** compartor */
	public static class PriorityComparator implements Comparator
	{
		/** Comparator method */
		public int compare( Object obj1, Object obj2 )
		{
			// Orders generators by ascending getPriority(), so priorities 3 and 7 give -1. Any
			// pair where either object is not a GeneratorBase compares as equal.
			if( obj1 instanceof GeneratorBase && obj2 instanceof GeneratorBase )
			{
				GeneratorBase pri1 = (GeneratorBase)obj1;
				GeneratorBase pri2 = (GeneratorBase)obj2;
				return (pri1.getPriority()==pri2.getPriority())
						? 0 : (( pri1.getPriority() < pri2.getPriority()) ? -1 : 1);
			}
			else {
				return 0;
			}
		}
		
		/** Comparator method */
		public boolean equals( Object obj ) {
			return super.equals( obj );
		}
	}

	////////////////////////////////////////
	/**
	 * It invokes generators and packages data.
	 * @return Number of errors occurred.
	 * @see GeneratorBase
	 * @see LlPackager
	 */
	public int create( Vector<InfGenerator> vecGens, LlPackager llPkg,
				InfFilter filter, StringBuffer bufReadme, InfReporter reporter, long allTimeout, long genTimeout )
	{
		int theNumErrors = 0;
		
		// Tests the registrar's count, not vecGens. With no registered generators it returns 0
		// errors and only writes a note to the readme.
		if( LlRegistrar.getInstance().getGeneratorCount() < 1 )
		{
			bufReadme.append("LlCollector: No lifeline generators registered!\n");
			return 0;
		}
		////////////////////////////////////////////////////////////////////////////////////
		
		//init
		LlUtil.info( "LlCollector.create() - start creating lifeline packages" );
		//add header info
		String msg = "LIFELINE GENERATORS:";
		for( int v=0; v<vecGens.size(); v++ ) {
			msg = msg + "\n" + vecGens.get(v);
		}
		bufReadme.append( msg + "\n" );
		bufReadme.append( "MAX-PACKAGE-SIZE: " + llPkg.getMaxPkgSize() + " (bytes)\n" );
		bufReadme.append( "TOTAL-TIMEOUT: " + allTimeout + " (seconds)\n" );
		bufReadme.append( "GENERATOR-TIMEOUT: " + genTimeout + " (seconds)\n" );
		//collect every generator
		long llstart = (new Date()).getTime();
		// Starts as the whole budget and is recomputed from the start time after each generator,
		// so slow generators shrink the timeout of the ones after them.
		long timeleft = allTimeout;
		for( int gen=0; gen<vecGens.size(); gen++ )
		{
			final InfGenerator gg = vecGens.get(gen);
			// A use percentage below 1 gives the generator no share of the package, so it is
			// skipped with a warning and never run.
			if( gg.getUsePercentage() < 1 ) //not this time
			{
				msg = "GENERATOR \"" + gg.getGeneratorName() + "\" has wrong priority.";
				bufReadme.append( "\n" + msg + "\n" );
				LlUtil.warning( msg );
				continue;
			}
			
			////////////////////////////////////////////////////////////////////////////////////
			
			int bytesUsed = 0;
			// Caps the generator at the time left. For example, an allTimeout of 60000 and a
			// genTimeout of 20000, with 10000 left, gives 10000.
			final long timeout = timeleft<genTimeout ? timeleft : genTimeout;
			
			try
			{
				reporter.resetLog();
				reporter.println( "\n  " + gg.getGeneratorName() + ": " + gg.getDescription() );
				LlUtil.info( "LlCollector.create() - collecting generator=" + gg.getGeneratorName() );
				
				// A full package ends the whole run here, including the total line from
				// lastWords(), instead of trying the rest of the generators.
				if( llPkg.getBytesAvailable() < 1 ) {
					msg = "NO MORE AVAILABLE SIZE. STOP PACKAGING!!!";
					reporter.println( "  " + msg );
					bufReadme.append( msg + "\n" );
					LlUtil.warning( msg );
					return lastWords( llPkg, theNumErrors, bufReadme, reporter );
				}
				LlPackager.INTEGER grant = new LlPackager.INTEGER();
				grant.value = llPkg.getUncompressesdGrantSize( gg.getUsePercentage() );
				msg = "PACKAGING \"" + gg.getGeneratorName() + "\". "
						+ "AVAILABLE=" + llPkg.getBytesAvailable() + "(B), ALLOCATED=" + grant.value + "(B), TIMEOUT=" + (timeout/1000) + "(S)";
				bufReadme.append( "\n" + msg + "\n" );
				LlUtil.info( msg );
				
				////////////////////////////////////////////////////////////////////////////////////
				
				final Hashtable target = new Hashtable();

				// Blocks until the generator returns or the timeout elapses. In either case,
				// target holds whatever the generator added so far.
				threadManager( gg, timeout, target, filter, reporter, grant.value );
				
				////////////////////////////////////////////////////////////////////////////////////
				
				bufReadme.append( "GENERATOR REPORT: \n" + reporter.getLogContent() );
				reporter.resetLog();

				// An empty target means nothing to package, so only the log is moved into the
				// readme.
				if( target.size() < 1 ) {
					bufReadme.append( reporter.getLogContent() );
					reporter.resetLog();
				}
				else {
					
					////////////////////////////////////////////////////////////////////////////////////

					reporter.print("    PACKAGING " + gg.getGeneratorName() + " ..");
					
					//start packaging data
					Iterator itr = target.keySet().iterator();
					String subDir = gg.getPreferredPath();
					if( subDir == null || subDir.trim().length() < 1 ) {
						subDir = gg.getGeneratorName();
					}
					// Each generator's data goes under "lifeline/<name>". The name is its
					// preferred path, or its generator name when that path is blank, made legal as
					// a file name.
					subDir = "lifeline" + File.separator + FileUtil.getLegalFileName(subDir);
					
					// Adds 1024 bytes of slack to the grant before any copying starts.
					grant.value += 1024;
					//while loop
					while( itr.hasNext() )
					{
						reporter.print(".");
						Object key = itr.next();
						Object value = target.get( key );

						// File keys are copied, and a directory goes into a subfolder named after
						// the last part of its path. A Hashtable value is passed as that copy's
						// filter; any other value means no filter.
						if( key instanceof File )
						{
							File file = (File)key;
							final Hashtable ffilter = value instanceof Hashtable ? (Hashtable)value : null;
							String destDir = subDir;
							if( file.isDirectory() ) {
								destDir += File.separator + StringUtil.getLastStrPart( file.getAbsolutePath(), File.separator );
							}
							LlPackager.INTEGER noFiles = new LlPackager.INTEGER(0);
							int grantSize = grant.value;
							// Bytes used are the grant before the call minus the remaining grant
							// that copyFiles returns.
							int remainGrant = llPkg.copyFiles( file, destDir, ffilter, grant, reporter, noFiles );
							bytesUsed += ( grantSize - remainGrant );
						}
						else if( key instanceof String && value instanceof Serializable )
						{
							// A String key with a Serializable value is written as one object file
							// named after the key. The bytes written are taken off the grant.
							final int bytes = llPkg.objectToFile( subDir + File.separator + key.toString(),
									(Serializable)value, grant.value, reporter );
							grant.value -= bytes;
							bytesUsed += bytes;
						}
						
						//granted size used up: list the skipped objects
						if( grant.value <= 0 ) {
							msg = "WARNING: Max granted size reached! The package may have objects skipped.\n";
							reporter.log( msg );
							reporter.println( "\n  " + msg );
							LlUtil.info( msg );
							if( itr.hasNext() ) {
								msg = "KNOWN SKIPPED OBJECTS:\n";
								reporter.log( msg );
								reporter.print( "  " + msg );
								msg = "";
								while( itr.hasNext() )
								{
									msg += "    " + itr.next().toString();
									if( itr.hasNext() ) {
										msg += "\n";
									}
								}
								reporter.log( msg + "\n" );
								reporter.print( msg + "\n" );
							}
						}
						
						//append package report
						bufReadme.append( reporter.getLogContent() );
						reporter.resetLog();
					}
					
					//end -- while( itr.hasNext() )
				}
			}
			catch( Throwable ex ) {
				// Any Throwable while packaging one generator counts as one error. The loop then
				// goes on to the next generator, so one failure does not abort the run.
				theNumErrors ++;
				reporter.println( "\nWARNING: " + ex.getMessage() + "\n" );
				reporter.log( "\nWARNING: " + ex.getMessage() + "\n" );
				LlUtil.custWarning( "LlCollector.create() - ex: "
						+ Converter.stackTraceToString(ex, 800) );
			}
			////////////////////////////////////////////////////////////////////////////////////
			
			reporter.log( "BYTES PACKAGED: " + bytesUsed + "\n" );
			
			//take a note of time
			final long llcurrent = (new Date()).getTime();
			// Time left is allTimeout minus the elapsed time. A start at t and a current time of
			// t+65000 with a 60000 budget gives -5000, which stops the loop.
			timeleft = allTimeout - llcurrent + llstart;
			if( timeleft <= 0 ) {
				msg = "LIFELINE TIMES OUT!";
				reporter.println( "\n\n  " + msg );
				reporter.log( "\n" + msg );
				LlUtil.custWarning( "Lifeline collector times out! generator=" + gg.getGeneratorName() );
				//for for loop
				bufReadme.append( reporter.getLogContent() + "\n" );
				reporter.resetLog();
				break;
			}
			
			///////////
			reporter.print( "\n" );
			//append package report
			bufReadme.append( reporter.getLogContent() );
			reporter.resetLog();
		}
		
		//end -- for( int gen=0; gen<vecGens.size(); gen++ )
		
		return lastWords( llPkg, theNumErrors, bufReadme, reporter );
	}

	/**
	 * Writes the total bytes packaged and the return value of recalculatePkgSize() to the
	 * reporter, the readme and the log, and returns the error count unchanged.
	 */
	private int lastWords( LlPackager llPkg, int theNumErrors, StringBuffer bufReadme, InfReporter reporter )
	{
		String msg = "TOTAL BYTES PACKAGED: " + llPkg.getBytesPackaged();
		if( llPkg.getBytesPackaged() > 0 ) {
			//compression ratio of the whole package
			double ratio = 1.0 - (double)llPkg.recalculatePkgSize() / (double)llPkg.getBytesPackaged();
			msg += ", AVERAGE RATIO: " + String.format( Locale.US, "%.2f", ratio );
		}
		reporter.println( "\n  " + msg );
		bufReadme.append( "\n" + msg );
		LlUtil.info( msg );
		return theNumErrors;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//*** This section collects generator to a package within a timeout.
	//
	synchronized void threadManager( final InfGenerator gg, final long timeout, final Hashtable target,
			final InfFilter filter, final InfReporter reporter, int maxSize )
	{
		// Reset on each call, so it reflects only the generator being run now.
		runningThrough = false;
		// A one-element array lets the anonymous task set a flag that the waiting thread reads. It
		// is written under this instance's lock.
		final boolean[] done = new boolean[1];
		
		// Runs the generator on the Timer's own thread after a 5 ms delay. The caller keeps this
		// instance's lock until wait() releases it.
		runTimer.schedule( new TimerTask() {
			public void run() {
				Thread.currentThread().setName( "LL." + gg.getGeneratorName() );
				try {
					reporter.log( "START: " + DateUtil.TIMEFORMATTER.format( new Date() )
							+ ", Timeleft=" + timeout + "(ms)\n" );
					gg.generate( target, filter, reporter, maxSize );
				}
				catch( Throwable lex ) {
					reporter.log( "Exception: " + lex.getMessage() );
					LlUtil.custWarning( "LlCollector.threadManager() - ex:"
						+ Converter.stackTraceToString(lex, 800) );
				}
				finally {
					// Runs even when generate() threw, so an empty result is always reported
					// before COMPLETE.
					if( target.size() < 1 ) {
						reporter.print("    empty");
						reporter.log("    empty\n");
					}
					reporter.log( "COMPLETE: " + DateUtil.TIMEFORMATTER.format( new Date() ) + "\n" );
				}
				// Sets the flag under the same lock the waiter holds. The flag is therefore
				// visible when the waiter wakes, even if the notify arrives before the waiter
				// calls wait().
				synchronized( LlCollector.this ) {
					done[0] = true;
				}
				wakeup();
			}
		}, 5 );
		try {
			final long deadline = System.currentTimeMillis() + timeout;
			long waitLeft = timeout;
			// The loop re-checks done after spurious or early wakeups and recomputes the wait from
			// a fixed deadline. A timeout of 0 means waiting with no limit.
			while( !done[0] && ( timeout == 0 || waitLeft > 0 ) ) {
				wait( timeout == 0 ? 0 : waitLeft );
				waitLeft = deadline - System.currentTimeMillis();
			}
			runningThrough = done[0];
			if( !runningThrough )
			{
				reporter.log( "TIMEOUT: " + DateUtil.TIMEFORMATTER.format( new Date() ) + "\n" );
				LlUtil.custWarning( "LLCollector.threadMananger() - times out for generator: "
						+ gg.getGeneratorName() );
				// A Timer runs its tasks one at a time on a single thread, so a generator still
				// running would hold up the next one. The Timer is cancelled and replaced so the
				// next generator gets a new thread.
				runTimer.cancel();
				runTimer = new Timer();
			}
		}
		catch( Throwable e ) {
			String msg = "LLCollector.threadManager() failed. ex: " + Converter.stackTraceToString(e, 800);
			System.out.println( msg );
			LlUtil.error( msg );
		}
	}

	///
	synchronized void wakeup()
	{
		try {
			// notifyAll() must be called while holding the monitor, which this synchronized method
			// provides. It wakes the thread waiting in threadManager().
			notifyAll();
		}
		catch( Throwable e ) {
			LlUtil.error( "LLCollector.wakeup() failed. ex: " + Converter.stackTraceToString(e, 800) );
		}
	}

}
