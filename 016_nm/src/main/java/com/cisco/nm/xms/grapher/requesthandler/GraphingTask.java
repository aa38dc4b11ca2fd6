package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.graphmodule.Graph;
import com.cisco.nm.xms.grapher.graphmodule.GraphInterface;
import com.cisco.nm.xms.grapher.uigenerator.ApiInterfaceGUI;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.uigenerator.UserInterfaceHandler;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Vector;

/**
  Implements a TaskInterface and GrapherInterface. This class is used to set up a Task and
  implements all the grapher api's.
*/
public class GraphingTask implements TaskInterface, GrapherInterface
{
	private int mId;
	private GraphInterface mGraphIf;
	private String mHostName = "";
	private String mHostPort = "";
	private String mImageDir = "";
	private String mServletBase = "/CSCOnm/servlet";
	private static final String mImageName = "myImage";
	private GrapherFileReader mGReader;

	static Class graphingTaskClass;

    /**
      Constructor which takes session-id as a parameter, It initializes the Task with the
      session-id and reads the Configuration file to initialize the the neccessary fields.
    */
    public GraphingTask(int id)
    {
		String fileSprtr = System.getProperty("file.separator");
		try
		{
   			mId = id;
   			int begin=0,last=0;

   			String classLocation = (graphingTaskClass != null ? graphingTaskClass : (graphingTaskClass = loadClass("com.cisco.nm.xms.grapher.requesthandler.GraphingTask"))).getResource("GraphingTask.class").toString();

            if(classLocation.startsWith("jar:file:")) {

                begin=new String("jar:file:").length();
                last=classLocation.lastIndexOf("grapher1.0.jar");

            }
            else
                if(classLocation.startsWith("file:")) {

                    begin=new String("file:").length();
                    last=classLocation.lastIndexOf("GraphingTask.class");

                }

            String configPath = "";

            if(classLocation != null) {
            configPath = classLocation.substring(begin,last);
        }

                 String configFileName = configPath + "GrapherConfig.conf";


                  mGReader = new GrapherFileReader(configFileName);
				  Vector lines = mGReader.readLines();

				  for(int i=0; i<lines.size(); i++)
				  {
					  Vector elements = mGReader.getTokens((String) lines.elementAt(i));
					  if(elements.isEmpty()) {
						continue;
					  }
					  if(elements.elementAt(0).equals("Host"))
					  {
						mHostName = (String) elements.elementAt(1);
					  }
					  else if(elements.elementAt(0).equals("Port"))
					  {
						mHostPort = (String)elements.elementAt(1);
						if(mHostPort == null) {
							throw new GrapherException("Port number not set in config file");
						}
					  }
					  else if(elements.elementAt(0).equals("ImageDir"))
					  {
						mImageDir = (String)elements.elementAt(1);

					  }
					else if(elements.elementAt(0).equals("ServletBase")) {
					  mServletBase = (String)elements.elementAt(1);

		  	  		}
		            else {
					  System.out.println("--- Unknown Config Attribute in Config File ---");
		            }
				}

		}
	catch(NullPointerException e) {
			mHostName = "localhost";
			mHostPort = "80";
			mImageDir = "";
			mServletBase = "/servlet";
		}
	catch(Exception ioe) {
			mHostName = "localhost";
			mHostPort = "80";
			mImageDir = "";
			mServletBase = "/servlet";
		}
}



/**
  Inherited method implemented from inherited Interfaces. Calls graph.changeRefreshRate to
  notify the graph about the selection.
*/
public void changeRefreshRate(int rate) throws GrapherException
{
	mGraphIf.changeRefreshRate(rate);
}

	static Class loadClass(String className) {
		try {
		return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}






/**
  Inherited method. Removes the task from Task Table
*/
public void cleanUp()
{
	TaskTable.instance().deleteTask(this);
}

/**
  Inherited method. Creates a empty graph with dataset defined in ClientRequest
*/
public void createEmptyChart(ClientRequest req)
{
	try
	{
	        GraphingData dataset = new GraphingData(req);
		mGraphIf = Graph.createNewGraph(dataset, getSessionId(), mImageDir, mImageName);
		mGraphIf.setImageParameters(mImageDir, mImageName, true); 
	}
	catch(GrapherException ge) {
		ge.printStackTrace();
	}
}

/**
  Inherited method. Creates a new graph with the dataset defined in ClientRequest and the
  configured image parameters.
*/
public GUIInterface createNewChart(ClientRequest req) throws GrapherException
{
	try
	{
		GraphingData dataset = new GraphingData(req);
		mGraphIf = Graph.createNewGraph(dataset, getSessionId(), mImageDir, mImageName);
		mGraphIf.setImageParameters(mImageDir, mImageName, true);
		GUIInterface guiif = UserInterfaceHandler.createUI(UserInterfaceHandler.NEW_CHART_UI, this);		return guiif;
	}
	catch(GrapherException ge)
	{
		ge.printStackTrace();
		throw ge;
	}

}


/**
  Overrides java.lang.Object. Two tasks are equal when their session ids match.
*/
public boolean equals(Object obj)
{
	if(mId == ((GraphingTask)obj).getSessionId())
		return true;
	else
		return false;
}

/**
  Inherited method. Retruns the vector containing ChartHandlers associated with the graph.
*/
public Vector getChartHandle()
{
	return mGraphIf.getChartTable();
}

/**
  Inherited method. Returns codebase used to locate the applet jars.
*/
public String getCodeBase()
{
	String codebase = new String();
	if(mHostName.equals("")) {
		try {
			mHostName = InetAddress.getLocalHost().getHostAddress();
		} catch(Exception e) {
			mHostName = " ";
			System.out.println("--- Unknown host exception caught ---");
		}
	}

	codebase = "http://" + mHostName + ":" + mHostPort;
	return codebase;
}

/**
  Retruns the current graph reference.
*/
public GraphInterface getGraphRef()
{
	return mGraphIf;
}

/**
  Inherited method. Retruns the link for GrapherHelp.html used to provide help to the user.
*/
public String getHelpLink()
{
	return mGraphIf.getHelpLink();
}

/**
  Inherited method. Returns the generated image as byte[]
*/
public byte[] getImage() throws GrapherException
{
	return mGraphIf.getImage();

}

/**
  Inherited method. Retruns the generated image as a byte[]
*/
public byte[] getImageInBytes()
{
	return mGraphIf.getImage();
}

/**
  Inherited method. Returns the name of the image
*/
public String getImageName()
{
	return mGraphIf.getImageName();
}

/**
  Inherited method. Returns the number of columns
*/
public int getNumColumns()
{
	return mGraphIf.getColumns();
}

/**
  Inherited method. Returns the number of rows
*/
public int getNumRows()
{
	return mGraphIf.getRows();
}

/**
  Inherited method. Returns the Page title of the page to be used.
*/
public String getPageTitle()
{
	return mGraphIf.getPageTitle();
}

/**
  Inherited method. Returns the refresh rate range.
*/
public int[] getRefreshRateRange()
{
	return mGraphIf.getRefreshRateRange();
}

/**
  Returns the servlet base url
*/
public String getServletBase() {
	return mServletBase;
}


/**
  Inherited method. Returns the SessionId
*/
public int getSessionId()
{
	return mId;
}

/**
  Inherited method. Returns whether the start-stop button is enabled/disabled
*/
public boolean getStartStopBt()
{
	return mGraphIf.getStartStopBt();
}


/**
  Inherited method. Starts the charting and calls GraphInterface.doWork to generate a graph.
*/
public ByteArrayOutputStream plotGraph() throws GrapherException
{
	try
	{
		mGraphIf.doWork();
		ApiInterfaceGUI apigui = new ApiInterfaceGUI(this);
	    apigui.generateGUI();
		return apigui.getOutPut();
	}
	catch(Exception ex)
	{
	    ex.printStackTrace();
	    throw new GrapherException("Exception plotting Graph");
	}
}

/**
  Inherited method.
*/
public ByteArrayOutputStream plotGraph(String[] names, double[] yvalues) throws GrapherException
{
	try
	{
		return plotGraph(names, new double[0], yvalues);
	}
	catch(Exception e)
	{
		throw new GrapherException("Exception plotting Graph");
	}

}

/**
  Inherited method. Starts the charting and calls GraphInterface.doWork(names[], yvals) with
  specific image dir.
*/
public ByteArrayOutputStream plotGraph(String[] names, double[] yvalues, String imagedir, String namingConvention, boolean overwrite) throws GrapherException
{
	mGraphIf.setImageParameters(imagedir, namingConvention, overwrite);
	return plotGraph(names, yvalues);
}

/**
  Inherited method. Starts the charting and calls the GraphInterface.doWork(names[], xvals, yvals) to
  generate a graph.
*/
public ByteArrayOutputStream plotGraph(String[] names, double[] xvalues, double[] yvalues) throws GrapherException
{
	try
	{
		mGraphIf.doWork(names, xvalues, yvalues);
		ApiInterfaceGUI apigui = new ApiInterfaceGUI(this);
	    	apigui.generateGUI();
		return apigui.getOutPut();
	}
	catch(Exception e)
	{
		throw new GrapherException("Exception plotting Graph");
	}
}

/**
  Inherited method.
*/
public ByteArrayOutputStream plotGraph(String[] names, double[] xvalues, double[] yvalues, String imagedir, String namingConvention, boolean overwrite) throws GrapherException
{

	mGraphIf.setImageParameters(imagedir, namingConvention, overwrite);
	return plotGraph(names, xvalues, yvalues);

}
/**
	Inherited method. Starts the charting and calls GraphInterface.doWork(names[], xvals[][], yvals[][]) to
    generate a graph
*/
public ByteArrayOutputStream plotGraph(String[] names, double[][] xvalues, double[][] yvalues) throws GrapherException
{
	try
	{
		mGraphIf.doWork(names, xvalues, yvalues);
		ApiInterfaceGUI apigui = new ApiInterfaceGUI(this);
	    	apigui.generateGUI();
		return apigui.getOutPut();
	}
	catch(Exception e)
	{
		throw new GrapherException("Exception plotting Graph");
	}

}

public ByteArrayOutputStream plotGraph(String[][] plabels, double[][] xvalues, double[][] yvalues) throws GrapherException
{
	try
	{
		mGraphIf.doWork(plabels, xvalues, yvalues);
		ApiInterfaceGUI apigui = new ApiInterfaceGUI(this);
	    	apigui.generateGUI();
		return apigui.getOutPut();
	}
	catch(Exception e)
	{
		throw new GrapherException("Exception plotting Graph");
	}
}






/**
  Inherited method. Changes the refresh rate of the Polling and calls GraphInterface.changeRefreshRate.
*/
public GUIInterface refreshRate(int rate) throws GrapherException
{
	try
	{
		mGraphIf.changeRefreshRate(rate);
		GUIInterface guiif = UserInterfaceHandler.createUI(UserInterfaceHandler.CHANGE_REFRESH_UI, this);	return guiif;
	}
	catch(Exception ge)
	{
		ge.printStackTrace();
		throw new GrapherException(ge.toString());
	}
}

/**
  Inherited method. Returns the currrent refresh rate.
*/
public int refreshRateIndex()
{
	return mGraphIf.refreshRateIndex();
}

/**
  Inherited method. Invokes the UIHandler to generate an interface object to display the
  image on the client.
*/
public GUIInterface reloadImage() throws GrapherException
{
	try
	{
		GUIInterface guiif = UserInterfaceHandler.createUI(UserInterfaceHandler.RELOAD_IMG_UI, this);
		return guiif;
	}
	catch(Exception ge)
	{
		ge.printStackTrace();
		throw new GrapherException(ge.toString());
	}
}

/**
  Intialize the graph.
*/
public PrintWriter setGraphingData(GraphingData dataset) throws GrapherException {
	try {
		mGraphIf.initialize(dataset);
		ApiInterfaceGUI apigui = new ApiInterfaceGUI(this);
		apigui.generateGUI();
		return apigui.getPrintWriter();
	}
	catch (Exception ex)
	{
		System.out.println("Exception in GraphingTask.setGraphingData() : " + ex.toString());
		ex.printStackTrace();
		throw new GrapherException("Exception setting graphingdata");
	}
}


/**
  Inherited method. Starts the Polling of the charts to get the latest data from the devices.
*/
public GUIInterface startCreateChart() throws GrapherException
{
	try
	{
		mGraphIf.resumePlotGraph();
		GUIInterface guiif = UserInterfaceHandler.createUI(UserInterfaceHandler.START_PLOT_UI, this);
		return guiif;
	}
	catch(Exception ge)
	{
		ge.printStackTrace();
		throw new GrapherException(ge.toString());
	}
}


public void startPolling()
{
	mGraphIf.resumePlotGraph();
}

public void startSaveImage(String imagedir, String namingConvention, boolean overwrite)
{
	mGraphIf.setImageParameters(imagedir, namingConvention, overwrite);
}



/**
  Inherited method. Stops the Polling of the charts.
*/
public GUIInterface stopCreateChart() throws GrapherException
{
	try
	{
		mGraphIf.pausePlotGraph();
		GUIInterface guiif = UserInterfaceHandler.createUI(UserInterfaceHandler.STOP_PLOT_UI, this);
		return guiif;
	}
	catch(Exception ge)
	{
		ge.printStackTrace();
		throw new GrapherException(ge.toString());
	}
}


/**
  Inherited method. Stops the Polling of the charts.
*/
public void stopPolling()
{
	mGraphIf.pausePlotGraph();
}
}
