package com.cisco.nm.dcm.app.web.applets.chart;

import com.cisco.nm.dcm.app.web.charts.AbstractChart;
import com.cisco.nm.dcm.app.web.charts.JfreeChartGenerator;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;

/**
 * This class is an applet for displaying a JFreeChart in a web page.
 * The chart is read as a serialized object from a URL and can be
 * reloaded periodically.
 */
public class ChartApplet extends JApplet
			 implements ActionListener, ChartMouseListener
{

	//////////////////////////////////////////////////////////////////////////////////////////
	// BEGIN Chart handling

	/**
	 * Loads the chart (from the URL if one is set, otherwise from the parameters)
	 * and shows it in the chart panel.
	 */
	void reloadChart() throws Exception
	{
		// Activate pseudo modal state of applet
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		statusLabel.setText(refreshMessage);

		try
		{		
			// First make the chart objects
			AbstractChart chart;

			if (chartUrl != null)
			{
				// Load serialized chart
				chart = loadChartFromUrl();
			}
			else
			{
				chart = createChartFromParameters();
			}

			// Put chart in JFreeChartGeneratorObject
			JfreeChartGenerator jChartObj = new JfreeChartGenerator(chart);

			// Retrieve chart and update any stored reference to previous chart
			JFreeChart chart1 = (JFreeChart) jChartObj.getChart();

			if (chartPanel == null)
			{
				// Create a chart panel.
				chartPanel = new ChartPanel(chart1, 
							    getWidth(), getHeight(), 100, 100, getWidth(), getHeight(),
							    true, true, false, true,
							    true, 
							    true);

				chartPanel.setMouseZoomable(true, false);
				chartPanel.addChartMouseListener(this);

				getContentPane().add(chartPanel);
			}
			else
			{
				chartPanel.setChart(chart1);
			}

			chartPanel.repaint();

			aChart = chart;	
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Return to normal mode
			setCursor(Cursor.getDefaultCursor());
			statusLabel.setText("");
			if (timer != null) timer.restart();
		}
	}


	/**
	 * Creates a chart from the applet parameters. Currently returns null.
	 */
	private AbstractChart createChartFromParameters() throws Exception
	{
		return null;
	}


	// Utilities

	/**
	 * Get the value of a parameter
	 * @param name The name of the parameter to look up
	 * @param defaultval The value to return if name is not found
	 */
	private String getParm(String name, String defaultval)
	{
		String retval = getParameter(name);
		if (retval == null) retval = defaultval;
		return retval;
	}
	
	/**
	 * Parse a string as a number, accepting hex, integer, or real format
	 * @param text The string to convert
	 */
	private Number parseNumber(String text)
	{
		Number retval;
		if (text == null) retval = new Integer(0);
		else if (text.startsWith("0x"))
		{
			retval = Integer.valueOf(text.substring(2), 16);
		}
		else retval = Double.valueOf(text);
		return retval;
	}

	
	/**
	 * This method reads a serialized chart from the chart URL and returns it.
	 */
	private AbstractChart loadChartFromUrl() throws Exception
	{
		// Get file holding chart
		InputStream is = sendHttpMessage(false, chartUrl, null);

		try
		{
			// Read object
			ObjectInputStream ois = new ObjectInputStream(is);
			Object obj = ois.readObject();

			if (!(obj instanceof com.cisco.nm.dcm.app.web.charts.AbstractChart))
				throw new Exception("Bad object received: " + obj);

			AbstractChart chart = (AbstractChart) obj;

			return chart;
		}
		finally
		{
			is.close();
		}
	}


	/**
	 * This method communicates with an HTTP URL.
	 * @param post TRUE = post the message; FALSE = get the message
	 * @param target The URL to contact
	 * @param arguments The arguments to send with the message
	 */
	protected InputStream sendHttpMessage(boolean post, URL target, Properties arguments)
						throws IOException
	{
		StringBuffer args = new StringBuffer();

		if (arguments != null)
		{
			Enumeration e;
			for (e = arguments.propertyNames(); e.hasMoreElements(); )
			{
				String arg = (String) e.nextElement();
				String value = arguments.getProperty(arg);
				args.append(URLEncoder.encode(arg) + "=" + URLEncoder.encode(value));
				if (e.hasMoreElements()) args.append("&");
			}
		
		}

		// If we are doing a get method and we have arguments to send, append the arguments to the
		// target URL.
		if (!post && args.length() > 0)
		{
			String ext_form = target.toExternalForm();
			if (ext_form.indexOf("?") > 0)
			{
				target = new URL(target.toExternalForm() + "&" + args);
			}
			else
			{
				target = new URL(target.toExternalForm() + "?" + args);
			}
		}

		// Caches are not used.
	        URLConnection con = target.openConnection();
		con.setUseCaches(false);

		// Post or get the message.		
		if (post)
		{
			con.setDoInput(true);
			con.setDoOutput(true);

			// Set the content type and write the output.
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			DataOutputStream out = new DataOutputStream(con.getOutputStream());
			out.writeBytes(args.toString());
			out.flush();
			out.close();
		}

		InputStream retval = con.getInputStream();

		return retval;
	}

	// END Chart handling
	//////////////////////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////////////////////
	// BEGIN Applet misc
	
	/**
	 * Show an error
	 */
	void showError(String message, Throwable t)
	{
		t.printStackTrace();
		statusLabel.setText((message != null ? message : "") + " " + t.toString());
	}
	
	// END Applet misc
	//////////////////////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////////////////////
	// BEGIN Applet methods

	/**
	 * Applet init method
	 */
	public void init()
	{
		try
		{
			// Determine URLs
			String urlString = getParameter("url");
			urlTarget = getParameter("url_target");
			chartUrl = (urlString != null) ? new URL(getDocumentBase(), urlString) : null;
			
			// Determine refresh interval
			String text = getParameter("refresh_interval");
			if (text != null) refreshInterval = Integer.parseInt(text);

			// See if there is a custom message for a refresh
			text = getParameter("refresh_message");
			if (text != null) refreshMessage = text;

			// Add text label on top of graph
			OverlayLayout layout = new OverlayLayout(getContentPane());
			getContentPane().setLayout(layout);

			getContentPane().add(statusLabel);

			// Start refresh timer
			if (refreshInterval > 0)
			{
				timer = new Timer(refreshInterval, this);
				timer.setRepeats(true);
			}

			// Load the chart
			reloadChart();
		}
		catch (Exception e)
		{
			showError("", e);
		}
	}
	

	/**
	 * Applet start method
	 */
	public void start()
	{
		super.start();
		if (timer != null) timer.start();
	}
	
	
	/**
	 * Applet stop method
	 */
	public void stop()
	{
		super.stop();	
		if (timer != null) timer.stop();
	}

	// END Applet methods
	//////////////////////////////////////////////////////////////////////////////////////////
	
	//////////////////////////////////////////////////////////////////////////////////////////
	// BEGIN event methods
	
	/**
	 * Handle action events
	 */
	public void actionPerformed(ActionEvent e)
	{
		// See what kind of event was sent
		if (e.getSource() instanceof Timer)
		{
			try
			{
				reloadChart();
			}
			catch (Exception e1)
			{
				showError("", e1);
			}
		}
	}
	
  

	/**
	 * This method is invoked by jfreechart when a chart is clicked.
	 * It will check for hotspots and invoke an applet_context show_document
	 * call if a hotspot is found.
	 */
	public void chartMouseClicked(ChartMouseEvent event)
	{
		// See if we have clicked a spot with a hyperlink
		ChartEntity entity = event.getEntity();
		if (entity != null)
		{
		        String url = entity.getURLText();
			if (url != null && url.length() > 0)
			{
				try
				{

					// The URL may be absolute, or it may be relative to code base.
					URL u;
					if (url.indexOf("://") > 0)
					{
						u = new URL(url);
					}
					else
					{
						URL cb = getCodeBase();
						u = new URL(cb.getProtocol(), cb.getHost(), cb.getPort(), url);
					}
					
					if (urlTarget != null && urlTarget.length() > 0)
					{
						getAppletContext().showDocument(u, urlTarget);
					}
					else
					{
						getAppletContext().showDocument(u);
					}
				}
				catch (MalformedURLException e)
				{
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * This method is invoked by jfreechart when the mouse moves over a chart.
	 * {@link ChartMouseEvent}.
	 */
	public void chartMouseMoved(ChartMouseEvent event)
	{
		// See if we are in or out of a hotspot
		ChartEntity ce = event.getEntity();
		int csor = Cursor.DEFAULT_CURSOR;
		
		// If the pointer is over an entity with a URL (hotspot), then show the hand cursor
		if (ce != null)
		{
			String url = ce.getURLText();
			if (url != null && url.length() > 0)
			{
				csor = Cursor.HAND_CURSOR;
			}
		}
		
		setCursor(Cursor.getPredefinedCursor(csor));		
	}


	// END Event methods
	//////////////////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////// DATA MEMBERS /////////////////////////////////////

	protected int refreshInterval = 0;			// Interval between refresh in milliseconds
	protected String refreshMessage = "Reloading Chart";	// Message to display when refreshing

	protected URL chartUrl = null;				// URL of data file holding serialized chart
	protected String urlTarget = null;			// Target window for hyperlinks

	protected JLabel statusLabel = new JLabel("", SwingConstants.CENTER);	// Status label on top of chart
	protected ChartPanel chartPanel = null;	// Chart panel containing currently displayed chart
	protected Timer timer = null;				// Timer used for refreshing chart
	protected boolean initUrls = false;

	protected AbstractChart aChart = null;
}
