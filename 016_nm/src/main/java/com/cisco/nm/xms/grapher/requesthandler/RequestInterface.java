package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

/**
  This interface is implemented by all the Request classes.
  This is the top level interface
*/
public interface  RequestInterface
{
/* Used to create a RequestInterface
*/
	public RequestInterface create(ClientRequest req);
/* Returns true if the particular RequestInterface supports the
   particular ClientRequest
*/
	public boolean isA(ClientRequest req);
/* Performs the function of the request which is contained in the RequestInterface
   Returns the GUIInterface object to be populated on the client
*/
	public GUIInterface perform() throws GrapherException;

}
