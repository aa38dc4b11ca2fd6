package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

/**
  Implements RequestInterface. This class is used to define a StartChartingRequest which will be invoked
  when a user requests to change the status of start-stop button to start.
*/

public class StartChartingRequest implements RequestInterface
{
	ClientRequest mRequest;

	public StartChartingRequest()
	{
	}
	public StartChartingRequest(ClientRequest req)
	{
		mRequest = req;
	}

	/**
		Used to create a StartChartingRequest of the type RequestInterface
	*/
	public RequestInterface create(ClientRequest req)
	{
		StartChartingRequest startReq = new StartChartingRequest(req);
		return startReq;
	}

	/**
	  Inherited method. Returns true if stch parameter is set in ClientRequest for starting the charting
	*/
	public boolean isA(ClientRequest req)
	{
		if(req.isPresent("stch"))
			return true;
		else
			return false;
	}

	/**
	  Inherited method. Performs the StartChartingRequest
	  Calls GraphingTask.startCreateChart() for the task of the given session id
	*/
	public GUIInterface perform() throws GrapherException
	{
		try
		{
			if(mRequest.isPresent("ssid"))
			{
				String[] sessionid = mRequest.getValues("ssid");

				GraphingTask task = TaskTable.instance().getTask(Integer.parseInt(sessionid [0]));
				GUIInterface guif = task.startCreateChart();
				return guif;
			}
			else
			{
				System.out.println("--- SessionId not available cannot complete StartChartingRequest ---");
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
