package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

import java.util.Vector;

/**
  This is the interface between the client and the grapher.
*/
public class RequestHandler
{
	private static Vector mElements;

/* Constructor. Initializes the vector.*/
	public RequestHandler()
	{
		mElements = new Vector();
	}

/* Constructs and initializes the various RequestInterface objects and also adds it to the vector
   Used mainly to populate the vector
*/
	public static void construct()
	{
		NewChartRequest newreq = new NewChartRequest();
		mElements.addElement(newreq);
		ReloadImageRequest reloadreq = new ReloadImageRequest();
		mElements.addElement(reloadreq);
        	ChangeRefreshRateRequest changerefreq = new ChangeRefreshRateRequest();
        	mElements.addElement(changerefreq);
        	StartChartingRequest startreq = new StartChartingRequest();
        	mElements.addElement(startreq);
        	StopChartingRequest stopreq = new StopChartingRequest();
        	mElements.addElement(stopreq);
	}

	/* Creates a RequestInterface object form the client request
	*/
	private RequestInterface create(ClientRequest req) throws GrapherException
	{
		try
		{
			for(int i=0; i<mElements.size(); i++)
			{
				if(((RequestInterface)mElements.elementAt(i)).isA(req))
				{
					return ((RequestInterface) mElements.elementAt(i)).create(req);
				}
			}
			return null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GrapherException(e.toString());
		}
	}

	/*Creates and ApiRequest
	*/
	public GrapherInterface createApiRequest(ClientRequest req)
	{
		ApiRequest reqInt = new ApiRequest(req);
		return reqInt.performApiRequest();
	}

	/*Calls the perform method of the object created(accepted)
	*/
	public GUIInterface createRequest(ClientRequest req) throws GrapherException
	{
		try
		{
			RequestInterface reqInt = create(req);
			if( reqInt != null)
				return reqInt.perform();
			else
				return null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GrapherException(e.toString());
		}
	}

	public static void main(String args[])
	{
		 RequestHandler handler = new RequestHandler();
       	 	handler.construct();
		 String value[] = new String[1];
		 value[0] = "test";
		 ClientRequest req = new ClientRequest();
		 req.insertKeyValue("dsn", value);
	}
}
