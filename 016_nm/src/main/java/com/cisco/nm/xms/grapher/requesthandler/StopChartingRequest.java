/*
 * Matches client requests carrying the spch key and pauses polling for that session's graphing
 * task, returning the UI built for the stopped state. The no-arg instance serves only for matching
 * and create, and perform runs on the instance that create binds to a request.
 */
package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

public class StopChartingRequest implements RequestInterface
{
	ClientRequest mRequest;

	public StopChartingRequest()
	{
	}
	public StopChartingRequest(ClientRequest req)
	{
		mRequest = req;
	}

	public RequestInterface create(ClientRequest req)
	{
		StopChartingRequest stopReq = new StopChartingRequest(req);
		return stopReq;
	}

	public boolean isA(ClientRequest req)
	{
		if(req.isPresent("spch"))
			return true;
		else
			return false;
	}

	public GUIInterface perform() throws GrapherException
	{
		try
		{
			// Only the first ssid value is read; without ssid nothing is paused and null is
			// returned.
			if(mRequest.isPresent("ssid"))
			{
				String[] sessionid = mRequest.getValues("ssid");
				GraphingTask task = TaskTable.instance().getTask(Integer.parseInt(sessionid [0]));
				GUIInterface guif = task.stopCreateChart();
				return guif;
			}
			else
			{
				System.out.println("--- SessionId not available cannot complete StopChartingRequest ---");
				return null;
			}
		}
		catch(GrapherException ge)
		{
			ge.printStackTrace();
			throw ge;
		}
	}
}
