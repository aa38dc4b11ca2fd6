package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

/**
  Implements RequestInterface. This class is used to define a NewChartRequest which will be invoked
  when a user requests to create a new chart.
*/

public class NewChartRequest implements RequestInterface
{
	private ClientRequest mRequest;

	public NewChartRequest()
	{
	}
	public NewChartRequest(ClientRequest req)
	{
		mRequest = req;

	}

	/**
	  Used to create a NewChartRequest of the type RequestInterface
	*/
	public RequestInterface create(ClientRequest req)
	{
		NewChartRequest chartReq = new NewChartRequest(req);
		return chartReq;
	}

	/**
	  Inherited method. Returns true if dsn parameter is set in ClientRequest for creating a NewChart
	*/
	public boolean isA(ClientRequest req)
	{
		return (req.isPresent("dsn"));
	}

	/**
	  Inherited method. Performs the NewChartRequest.
	  Creates a GraphingTask and Inserts the task in the Task Table
	*/
	public GUIInterface perform () throws GrapherException {
	   try
	   {
		   int id = TaskTable.instance().getAvailableId();
		   GraphingTask task = new GraphingTask(id);
		   TaskTable.instance().insertTask(task);
		   GUIInterface guif = task.createNewChart(mRequest);
		   return guif;
	   }
	   catch(GrapherException ge)
	   {
	   	ge.printStackTrace();
	   	throw ge;
	   }
	}
}
