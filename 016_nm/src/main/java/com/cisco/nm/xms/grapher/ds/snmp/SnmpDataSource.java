package com.cisco.nm.xms.grapher.ds.snmp;

import com.cisco.nm.xms.grapher.ds.api.DataObject;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;
import com.cisco.nm.xms.grapher.ds.api.DataSourceInterface;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
* Snmp DataSource implementation of the DataSourceInterface
*/

public class SnmpDataSource implements DataSourceInterface {

	/**
	 * This one PollRequest identifies this source to IOProcess; processRequest, getData and stop
	 * must all receive the same instance.
	 */
	PollRequest newPr = new PollRequest();
	
	final static int OIDS = 1;
	final static int DEVIPS = 2;
	final static int RCOMM = 3;
	final static int POLLINT = 4;
	final static int TO = 5;
	final static int RET = 6;
	
	String[] _oidLst;
	String[] _devIps;
	String[] _rComms;
	
	private int numIps = 0;
	
	/**
	 * Maps the exact, case-sensitive config keys to the switch constants below, so each constant
	 * must stay distinct.
	 */
	static Hashtable h = new Hashtable();
	
	static
	{
		h.put("oids", new Integer(OIDS));
		h.put("devips", new Integer(DEVIPS));
		h.put("rcomm", new Integer(RCOMM));
		h.put("pollinterval", new Integer(POLLINT));
		h.put("timeout", new Integer(TO));
		h.put("retries", new Integer(RET));
	}
	
	/**
	* Constructor
	* @param configInfo string that describes the data source
	* @exception DataSourceException on error
	*/
	public SnmpDataSource(String configInfo) throws DataSourceException
	{
		try
		{
			String oids = null;
			String devips = null;
			String rcomm = null;
			String pollinterval = null;
			String timeout = null;
			String retries = null;
			
			SnmpService service = new SnmpService();
			service.init();
			// Splitting on "&?;=:" turns "oids=a,b&devips=x,y&rcomm=p,q" into key and value
			// tokens. Commas are not delimiters, so each list stays one token, but a value cannot
			// contain any of these five characters.
			StringTokenizer st = new StringTokenizer(configInfo, "&?;=:");
			while (st.hasMoreTokens())
			{
				String tok = st.nextToken();
				// Tokens that are not keys are skipped one at a time. A value spelled like a key
				// is read as a key. A repeated key keeps its last value.
				Integer i = (Integer)h.get(tok);

				if(i != null)
				{
					int key = i.intValue();
					switch (key)
					{
					case (OIDS):
						// If a key is the last token, nextToken throws NoSuchElementException,
						// which the generic catch below turns into a DataSourceException.
						oids = st.nextToken();
						break;
					case (DEVIPS):
						devips = st.nextToken();
						break;
					case (RCOMM):
						rcomm = st.nextToken();
						break;
					case (POLLINT):
						pollinterval = st.nextToken();
						break;
					case (TO):
						timeout = st.nextToken();
						break;
					case (RET):
						retries = st.nextToken();
						break;
					default:
						//this implies that the
						//parser is in an invalid state
						st.nextToken();
					}
						
				}
			}
			
			// Order matters: processDevIPs sets numIps, which processRcomms checks against. A
			// missing oids, devips or rcomm throws here, before anything is sent.
			_oidLst = processOids(oids);
			_devIps = processDevIPs(devips);
			_rComms = processRcomms(rcomm);
			
			System.out.println("Creating new poll request ...");
			newPr.setOids(_oidLst);
			System.out.println("Setting OIDS");
			newPr.setIPs(_devIps);
			System.out.println("Setting DEVIPS");
			newPr.setRdcomm(_rComms);
			System.out.println("Setting RDCOMM");
			
			System.out.println("Setting POLLINT " + pollinterval);
			// Poll interval, timeout and retries are optional; when absent PollRequest keeps its
			// own values. Non-numeric text throws NumberFormatException.
			if (pollinterval != null)
				newPr.setPollInt(Integer.valueOf(pollinterval).intValue());
			
			System.out.println("Setting TO " + timeout);			
			if (timeout != null)
				newPr.setTimeOut(Integer.valueOf(timeout).intValue());
			
			System.out.println("Setting RETRY " + retries);			
			if (retries != null)
				newPr.setRetry(Integer.valueOf(retries).intValue());
			System.out.println("Set all request params");
				
			System.out.println("Sending request to IO Process for processing ");
			
			// The request is submitted only after every field has been set.
			IOProcess.getInstance().processRequest(newPr);						
		}
		catch (NumberFormatException nfe)
		{
			System.out.println("Excpetion in SnmpDataSource : " + nfe.toString());
			// Every failure reaches the caller as a DataSourceException carrying only the original
			// message text.
			throw new DataSourceException(nfe.toString());
		}
		catch (DataSourceException dse)
		{
			System.out.println("Excpetion in SnmpDataSource : " + dse.toString());
			throw new DataSourceException(dse.toString());
		}
		catch (Exception e)
		{
			System.out.println("Excpetion in SnmpDataSource : " + e.toString());
			throw new DataSourceException(e.toString());
		}
	}
	
	/**
	* default constructor
	*/
	public SnmpDataSource()
	{
		// This constructor does not submit newPr to IOProcess.
		System.out.println(" Here in constructor of SNMP Data Source");
	}

	
	/**
	* Edits this data source
	* @param editInfo String describing what to edit
	* @exception DataSourceException on error
	*/
	public void edit(String editInfo) throws DataSourceException
	{
	}
	
	/**
	* Exports this data source
	* @return a stream of information on this data source
	* @exception DataSourceException on error
	*/
	public PrintWriter export() throws DataSourceException
	{
		return null;
	}
	
	/**
	* Gets the Snmp data 
	* @return data
	* @exception DataSourceException on error
	*/
	public DataObject[] getData() throws DataSourceException
	{
		System.out.println("Getting Data in SnmpDataSource");
		DataObject[] data = IOProcess.getInstance().getData(newPr);
		return data;	
	}
	
	/**
	* Process the DEVIPS string
	* @param ipStr comma separated device IPs
	* @return Stringarray of device IPs
	* @exception DataSourceException on error
	*/
	private String[] processDevIPs(final String ipStr)
		throws DataSourceException
	{
		int i = 0;
		if (ipStr == null)
			throw new DataSourceException("No IP set");
		StringTokenizer tkr = new StringTokenizer(ipStr, ",");
		// StringTokenizer drops empty items, so "a,,b" gives two IPs and "" gives an empty array,
		// not an error.
		String[] ips = new String[tkr.countTokens()];
		while (tkr.hasMoreTokens())
		{
			String token = tkr.nextToken();
				System.out.println("DEVICE IP : " + token);
			ips[i] = token;
			i++;
		}
		// processRcomms compares its count against this value.
		numIps = i;
		System.out.println("number of DEVICE IPs : " + numIps);
		return ips;
	}
	
	/**
	* Process the OID string
	* @param oidStr comma separated OIDs
	* @return Stringarray of OIDs
	* @exception DataSourceException on error
	*/
	private String[] processOids(final String oidStr)
		throws DataSourceException
	{
		int i = 0;
		if (oidStr == null)
			throw new DataSourceException("No Oids set");
		StringTokenizer tkr = new StringTokenizer(oidStr, ",");
		String[] oids = new String[tkr.countTokens()];
		while (tkr.hasMoreTokens())
		{
			String token = tkr.nextToken();
				System.out.println("OID : " + token);
			oids[i] = token;
			i++;
		}
		return oids;
	}
	
	/**
	* Process the Read Community string
	* @param rcommStr comma separated read community strings
	* @return Stringarray of read community strings
	* @exception DataSourceException on error
	*/
	private String[] processRcomms(final String rcommStr)
		throws DataSourceException
	{
		int i = 0;
		if (rcommStr == null)
			throw new DataSourceException("No read community");
		StringTokenizer tkr = new StringTokenizer(rcommStr, ",");
		String[] rcomms = new String[tkr.countTokens()];
		while (tkr.hasMoreTokens())
		{
			String token = tkr.nextToken();
			rcomms[i] = token;
			i++;
		}
		// Exactly one community string is required for each device IP.
		if (i != numIps)
			throw new DataSourceException("Number of device ips is not equal to read comm. strings");
		return rcomms;
	}
	
	/**
	* resume this data source
	* @exception DataSourceException on error
	*/
	public void resume() throws DataSourceException
	{
	}
	
	/**
	* stops this data source
	* @exception DataSourceException on error
	*/
	public void stop() throws DataSourceException
	{
		IOProcess.getInstance().stop(newPr);
	}
	
	/**
	* suspends this data source
	* @exception DataSourceException on error
	*/
	public void suspend() throws DataSourceException
	{
	}
	
}
