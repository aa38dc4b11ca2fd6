package com.cisco.nm.util.sgz;

import java.applet.Applet;
import java.net.URL;

public class Loader extends Applet 
{
	public void init()
	{
		
		// A relative errorUrl resolves against the applet's code base.
		try {
			// Open the page named by the "errorUrl" parameter in the "_error" frame
			getAppletContext().showDocument(new java.net.URL(getCodeBase(), this.getParameter("errorUrl")), "_error");		

		} catch(Exception e ) {
			// Failures are only printed; init still returns normally.
			e.printStackTrace();
		}
	}
}
