package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.StringVector;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * This class will parse the output of show uptime command
 * and save the time the system came up.
 * 
 */
public class ShowUpTime implements CliResponseHandlerIf {
	
	transient SystemController systemController;
	
	public ShowUpTime(SystemController systemController){
		this.systemController = systemController;
	}

	/**
	 * @see com.cisco.nm.dice.transport.CliResponseHandlerIf#accept(java.io.InputStream)
	 */
	public void accept(InputStream inputStream) throws Exception {
		try{
			int index = -1;
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			String line = Scope.readFirstLine(br);
			while( null!=line ){
				// Only lines containing "SCM" are used, taking the text after the first colon. If
				// several lines match, the last one that parses wins.
				if( line.indexOf("SCM") != -1 ){
					index = line.indexOf(":");
					String tmp = line.substring(index+1);
					extractDate(tmp);
				}
				line = br.readLine();
			}
		}catch(Exception ex){
			// do nothing
		}
	}
	
	/**
	 * Example: "3 days 04:05:06" sets the start time to now minus 3 days, 4 h, 5 min and 6 s. If
	 * "days" is missing or parsing fails, _sysUpTime keeps its previous value.
	 */
	public void extractDate(String tmp){
		try{
			int index = tmp.indexOf("days");
			// if we do not have days in string skip it.
			// <days> <hrs> : <min> : <sec>
			if( index == -1 ){
				return;
			}
			
			StringVector tokens = new StringVector();
			StringTokenizer tokenizer = new StringTokenizer(tmp);
			while( tokenizer.hasMoreTokens() ){
				tokens.add(tokenizer.nextToken());
			}
			
			int noOfDays = Integer.parseInt(tokens.elementAt(0).trim());
			
			String time = tokens.elementAt(tokens.size()-1);
			tokenizer = new StringTokenizer(time,":");
			tokenizer.countTokens();
			int hrs= Integer.parseInt(tokenizer.nextToken().trim());
			int min= Integer.parseInt(tokenizer.nextToken().trim());
			int sec= Integer.parseInt(tokenizer.nextToken().trim());
			GregorianCalendar  calendar = new GregorianCalendar();
			calendar.add(Calendar.DATE,-noOfDays);
			// add() with HOUR shifts by whole hours, the same as HOUR_OF_DAY.
			calendar.add(Calendar.HOUR,-hrs);
			calendar.add(Calendar.MINUTE,-min);
			calendar.add(Calendar.SECOND,-sec);
			// set start-up time in system controller.
			systemController._sysUpTime = calendar.getTimeInMillis();
		}catch(Exception ex){
			// do nothing
		}
	}
}
