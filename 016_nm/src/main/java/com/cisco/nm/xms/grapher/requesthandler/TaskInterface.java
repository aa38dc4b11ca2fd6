package com.cisco.nm.xms.grapher.requesthandler;

/**
  Interface that specifies the methods which must be implemented by any Task inserted into the
  TaskTable
 */

public interface TaskInterface
{
	/* Returns the host on which the grapher resides
	*/
	public String getCodeBase();
	/* Returns the href to GrapherHelp.html
	*/
	public String getHelpLink();
	/* Returns the image to be drawn in the graph
	*/
	public byte[] getImageInBytes();
	/* Returns the name of the image name used to display on the client
	*/
	public String getImageName();
	/* Returns the number of columns for the GUI display
	*/
	public int getNumColumns();
	/* Returns the number of rows for the GUI display
	*/
	public int getNumRows();
	/* Returns the page title of the drawn graph
	*/
	public String getPageTitle();
	/* Returns the range of refresh rates of the polling
	*/
	public int[] getRefreshRateRange();
	/* Returns the servlet base path used by the grapher on the server.
	*/
	public String getServletBase();
	/* Returns the current sessionId
	*/
	public int getSessionId();
	/* Returns the current status of the Start-Stop button. If the button is
	   enabled returns true else returns false
	*/
	public boolean getStartStopBt();
	/*returns the current refresh-rate of the polling
	*/
	public int refreshRateIndex();

}
