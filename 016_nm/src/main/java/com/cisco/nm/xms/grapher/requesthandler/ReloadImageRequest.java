package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

/**
  Implements RequestInterface. This class is used to define a ReloadImageRequest which will be invoked
  when a user requests to reload an image.
*/
public class ReloadImageRequest implements RequestInterface
{
	ClientRequest mRequest;
	public ReloadImageRequest()
	{
	}
	public ReloadImageRequest(ClientRequest req)
	{
		mRequest = req;
	}

	/**
		Used to create a ReloadImageRequest of the type RequestInterface
	*/
	public RequestInterface create(ClientRequest req)
	{
		ReloadImageRequest reloadReq = new ReloadImageRequest(req);
		return reloadReq;
	}
	/**
	  Inherited method. Returns true if rlimg parameter is set in ClientRequest for ReloadImage
	*/
	public boolean isA(ClientRequest req)
	{
		if(req.isPresent("rlimg"))
			return true;
		else
			return false;
	}

    /**
      Inherited method. Calls GraphingTask.reloadImage()
    */
	public GUIInterface perform() throws GrapherException
	{
		try
		{
			if(mRequest.isPresent("ssid"))
			{
				String[] sessionid = mRequest.getValues("ssid");
				GraphingTask task = TaskTable.instance().getTask(Integer.parseInt(sessionid[0]));
				GUIInterface guiIf = task.reloadImage();
				return guiIf;
			}
			else
			{
				System.out.println("--- SessionId not available cannot complete ReloadImageRequest ---");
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
