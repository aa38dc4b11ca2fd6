package com.cisco.nm.dcm.cs.platform.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Runs command lines built from plain strings, emulating a single pipe and " < " / " > "
 * redirection in Java because Runtime.exec does not go through a shell.
 */
public class ShellCmd
{
	static final int TIMEOUT = 1200000; // 20 minutes
	static final String QUOTATION = "\"";
	
	// execShellCmd()
	// performs: REDIRECT, PIPE
	public static String execShellCmd(String cmdline, boolean destroy)
	{
		if (cmdline == null) {
			return "ShellCmd.execShellCmd(): null cmdline";
		}
		String result = "";
		Process process = null;
		
		try{
			// Only one pipe is handled: the first command is everything before the first "|" and
			// the second is everything after the last "|", so any middle commands are dropped.
			int pos = cmdline.indexOf("|");
			if (pos < 0)
				return execShellCmd3(cmdline, destroy); // run 3rd version
			
			// else, there's a pipe
			String cmdline1 = StringUtil.getFirstStrPart(cmdline, "|").trim();
			String cmdline2 = StringUtil.getLastStrPart(cmdline, "|").trim();
			// The first command always runs to completion and is destroyed before the second
			// starts, so its whole output is held in memory as a string.
			String strOut = execShellCmd3(cmdline1, true);
			
			String OUTPUT = " > ";
			String redirectOutput = null;
			// The operator must be space-delimited and not at position 0; "a>b" is passed through
			// to exec unchanged.
			if (cmdline2.indexOf(OUTPUT) > 0) {
				redirectOutput = StringUtil.getLastStrPart(cmdline2, OUTPUT).trim();
				cmdline2 = StringUtil.getFirstStrPart(cmdline2, OUTPUT).trim();
			}
			
			// execute the second command and feed it the output of the first one
			process = Runtime.getRuntime().exec(cmdline2);
			
			ByteArrayInputStream is = new ByteArrayInputStream(strOut.getBytes());
			// A non-empty stderr from the second command while its input is fed counts as failure
			// and is returned without reading its stdout.
			result = redirectInput(process, is);
			if (result != null && result.length() > 0) {
				process.destroy();
				return result;
			}
			
			OutputStream os = (redirectOutput != null) ? new FileOutputStream(redirectOutput) : new ByteArrayOutputStream();

			result = redirectOutput(process, result, redirectOutput, os, destroy);
			return result;
		}catch(Throwable ex){
			// Errors come back as text in the result rather than as exceptions, so callers cannot
			// tell command output from a failure report by type.
			result += Converter.stackTraceToString(ex, 800);
		}

		return result;
	}
	
	/**
	 * Arguments are already split, so no quoting or redirection parsing is done; null elements are
	 * left as they are.
	 */
	public static String execShellCmd2(String[] cmdline, boolean destroy)
	{
		if (cmdline == null) {
			return "ShellCmd.execShellCmd2(): null cmdline";
		}
		for (int i=0; i<cmdline.length; i++) {
			if (cmdline[i] != null) {
				cmdline[i] = cmdline[i].trim(); // remove leading/ending whitespace chars
			}
		}
		String result = "";
		Process process = null;
		
		try{
			// There's only 1 command, execute and report the output
			process = Runtime.getRuntime().exec(cmdline);
			
			OutputStream os = new ByteArrayOutputStream();
			result = redirectOutput(process, result, null, os, destroy);
		}catch(Throwable ex){
			result += Converter.stackTraceToString(ex, 800);
		}
		return result;
	}
	
	// performs: QUOTATION, REDIRECT
	public static String execShellCmd3(String cmdline, boolean destroy)
	{
		if (cmdline == null) {
			return "ShellCmd.execShellCmd3(): null cmdline";
		}
		String result = "";
		Process process = null;
		
		try{
			String INPUT =" < ", OUTPUT = " > ";
			String redirectInput=null, redirectOutput = null;
			// Output redirection is stripped first, so in "cmd < in > out" the output file is not
			// mistaken for part of the input file name.
			int pos = cmdline.indexOf(OUTPUT);
			
			// 1. fetch the redirect output information if any
			if (pos > 0) {
				redirectOutput = StringUtil.getLastStrPart(cmdline, OUTPUT).trim();
				cmdline = StringUtil.getFirstStrPart(cmdline, OUTPUT).trim();
			}
			// 2. fetch the redirect input info. if any
			if (cmdline.indexOf(INPUT) > 0) {
				redirectInput = StringUtil.getLastStrPart(cmdline, INPUT).trim();
				cmdline = StringUtil.getFirstStrPart(cmdline, INPUT).trim();
			}
						
			// Without quotes, exec splits the line on whitespace, so an argument containing spaces
			// needs double quotes to stay whole.
			pos = cmdline.indexOf(QUOTATION);
			// 3. there's only 1 command, no quoted arg within, execute and report the output
			if (pos < 0)
			{
				process = Runtime.getRuntime().exec(cmdline);
			} // 4. has quoted argument
			else 
			{
				Vector<String> vecArg = new Vector<String>();
				String mStr, fStr;
				String cmdarg = cmdline;
				
				// Each pass adds the unquoted words before a quote, then the quoted text as one
				// argument, e.g. a "b c" d gives [a, b c, d].
				while((pos=cmdarg.indexOf(QUOTATION)) >= 0)
				{
					// parse arguments if any
					int pos2 = cmdarg.indexOf(QUOTATION, pos+1);
					
					if(pos2 < 0)
						throw new Exception("ShallCmd3: unbalanced quotation: "+cmdline);
					
					fStr = cmdarg.substring(0, pos);
					mStr = cmdarg.substring(pos+1, pos2);
					fetchElements(vecArg, fStr);
					vecArg.add(mStr);
					
					// Trailing words are added only once no quote remains; otherwise the next pass
					// picks them up as the prefix of the following quote.
					if(cmdarg.length()>pos2+1)
					{
						cmdarg = cmdarg.substring(pos2+1);
						if(cmdarg.indexOf(QUOTATION)<0)
							fetchElements(vecArg, cmdarg);
					}
					else
						cmdarg = "";
				}

				String args[] = vecArg.toArray(new String[vecArg.size()]);
				process = Runtime.getRuntime().exec(args);
			}
			
			// 5. inject the input file if any by using a pipe
			if (redirectInput != null) {
				FileInputStream is = new FileInputStream(redirectInput);
				result = redirectInput(process, is);
				if (result != null && result.length() > 0) {
					process.destroy();
					return result;
				}
			}
			
			// 6. read the results from output stream of the cmd exe's
			OutputStream os = (redirectOutput != null) ? new FileOutputStream(redirectOutput) : new ByteArrayOutputStream();
			result = redirectOutput(process, result, redirectOutput, os, destroy);
			return result;
			
		}catch(Throwable ex){
			result += Converter.stackTraceToString(ex, 800);
		}
		return result;
	}
	
	/**
	 * Splits on single spaces; how repeated spaces are handled depends on
	 * Converter.stringToStringArray.
	 */
	private static void fetchElements(Vector<String> vecArg, String arg)
	{
		String[] arrArg = Converter.stringToStringArray(arg, " ");

		for( String a : arrArg )
		{
			vecArg.add(a);
		}
	}
	
	/**
	 * Returns the text the process wrote to stderr while its input was being fed, or an empty
	 * string; the input stream is closed here.
	 */
	private static String redirectInput(Process process, InputStream is)
	{
		String result = "";
		try
		{
			FileUtil.StreamPiper pipeIn =  new FileUtil.StreamPiper(is, process.getOutputStream());
			ByteArrayOutputStream bosErr = new ByteArrayOutputStream();
			FileUtil.StreamPiper pipeErr = new FileUtil.StreamPiper(process.getErrorStream(), bosErr);
			
			int sleepCount = 0;
			pipeIn.start();
			pipeErr.start();
			Thread.sleep(50);
			// Waits up to 600000 ms, about 10 minutes, in 200 ms steps for the input copy to
			// finish, then stops it whether or not it has.
			while(sleepCount<600000 && pipeIn.isRunning())
			{
				Thread.sleep(200);
				sleepCount=sleepCount+200;
			}
			is.close();
			bosErr.flush();
			bosErr.close();
			pipeIn.setKilled(true);
			pipeIn = null;
			pipeErr.setKilled(true);
			result = bosErr.toString();
			// Closing the process stdin signals end of input; commands that read until EOF would
			// otherwise never finish.
			process.getOutputStream().close();
		}catch(Throwable ex){
			return Converter.stackTraceToString(ex, 800);
		}
		System.out.println("redirectInput() - exiting...");
		return result;
	}
	
	/**
	 * Drains stdout into os and stderr into a buffer; the result is stdout, or the redirect
	 * notice, or stderr if stdout is blank.
	 */
	private static String redirectOutput(Process process, String result, String redirectOutput, OutputStream os, boolean destroy)
	{
		try
		{
			ByteArrayOutputStream bosErr = new ByteArrayOutputStream();
			FileUtil.StreamPiper pipeOut = new FileUtil.StreamPiper(process.getInputStream(), os);
			FileUtil.StreamPiper pipeErr = new FileUtil.StreamPiper(process.getErrorStream(), bosErr);
			
			pipeOut.start();
			pipeErr.start();
			Thread.sleep(100);
			// Both streams are drained by their own threads before waiting, so a process that
			// fills a pipe buffer cannot block waitFor.
			process.waitFor();
			
			// force the end of the piped stream
			int sleepCount = 0;
			// After exit, waits up to TIMEOUT (1200000 ms = 20 minutes) in 200 ms steps for the
			// stdout and stderr copies to drain.
			while(sleepCount< TIMEOUT && (pipeOut.isRunning() || pipeErr.isRunning()))
			{
				Thread.sleep(200);
				sleepCount=sleepCount+200;
			}
			
			os.flush();
			os.close();
			bosErr.flush();
			bosErr.close();
			pipeOut.setKilled(true);
			pipeOut = null;
			pipeErr.setKilled(true);
			
			// 9.3 report the result if there's no error reported from exec()
			result = (redirectOutput != null)? "Output is redirected to " + redirectOutput : os.toString() + "\n";
			// With a redirect file the notice is never blank, so stderr is reported only when
			// stdout was captured in memory.
			if (result == null || result.trim().length() < 1) // an error occurred when exec the command, the error msg has been routed to bosErr
			{
				result = bosErr.toString();
			}
		}catch(Throwable ex){
			result += Converter.stackTraceToString(ex, 800);
		}
		finally
		{
			// 10. destroy the process
			if (destroy && process != null)
			{
				try
				{
					process.destroy();
					System.out.println("redirectOutput() - pipe destroyed");
				}catch(Throwable ex0){
					result += Converter.stackTraceToString(ex0, 800);
				}
			}
		}
		System.out.println("redirectOutput() - exiting...");
		return result;
	}
}
