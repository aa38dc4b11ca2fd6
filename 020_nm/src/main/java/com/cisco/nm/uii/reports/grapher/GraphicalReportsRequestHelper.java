/*
 * Static helpers that let a servlet recognise and serve the follow-up requests of a graphical
 * report page. Each isRequestFor method checks that its parameter is present and non-empty. The
 * matching action reads that parameter as the session attribute name of a GraphicalReports, throws
 * ServletException when none is found, and then works on one graph chosen by GRAPHID or on every
 * graph. Image requests answer with PNG bytes, while refresh-rate, pause and resume answer with an
 * empty HTML page. The exit check also removes the report from the session, which starts its
 * unbinding cleanup.
 */
package com.cisco.nm.uii.reports.grapher;

import com.cisco.nm.xms.grapher.graphmodule.GraphInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class GraphicalReportsRequestHelper
{

    public static String PRINT = "uii.reports.grapher.StackedTablesRH.PRINT";

    public static String RELOAD = "uii.reports.grapher.GraphicalReportsRH.RELOAD";
    public static String OGS_REFRESH = "uii.reports.grapher.GraphicalReportsRH.OGS_REFRESH";
    public static String GRAPHID = "uii.reports.grapher.GraphicalReportsRH.GRAPHID";

    public static String CHANGE_REFRESH = "uii.reports.grapher.GraphicalReportsRH.CHANGEREFRESH";
    public static String REFRESH_RATE = "uii.reports.grapher.GraphicalReportsRH.REFRESHRATE";
    public static String PAUSE = "uii.reports.grapher.GraphicalReportsRH.PAUSE";
    public static String RESUME = "uii.reports.grapher.GraphicalReportsRH.RESUME";
    public static String STATIC_DATA = "uii.reports.grapher.GraphicalReportsRH.STATIC_DATA";
    public static String EXIT = "uii.reports.grapher.GraphicalReportsRH.EXIT";

    /**
     * Only the presence of the value matters; null and "" both give false.
     */
    public static boolean isRequestForPrint(HttpServletRequest request)
    {
        String param = request.getParameter(PRINT);
        if ((param == null) || param.equals(""))
            return false;
        return true;
    }

     /**
      * Unlike the other checks, this one has a side effect. Removing the attribute unbinds the
      * GraphicalReports, whose valueUnbound stops all its graphs, so it should only be called when
      * the page is really exiting.
      */
     public static boolean isRequestForExit(HttpServletRequest request)
    {
        String reportID = request.getParameter(EXIT);
        if ((reportID == null) || reportID.equals(""))
            return false;
        HttpSession sess = request.getSession();
        sess.removeAttribute(reportID);
        return true;
    }               
    public static boolean isRequestForReload(HttpServletRequest request)
    {
        String param = request.getParameter(RELOAD);
        if ((param == null) || param.equals(""))
            return false;
        return true;
    }

    /**
     * Sends the current image of one graph without re-initializing it. The RELOAD value is the
     * report's session id and GRAPHID picks the graph.
     */
    public static void reloadImage(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        HttpSession session = request.getSession();
        String                id  = "";
        GraphicalReports  sts = null;
        id  = request.getParameter(RELOAD);
        sts = (GraphicalReports)session.getAttribute(id);
        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        String gid = request.getParameter(GRAPHID);
         UIIGraph graph = sts.getGraph(gid);
		 GraphInterface graphIf = null;
		 // An unknown graph id leaves the interface null: headers and content type are still set,
		 // but no body is written.
		 if(graph != null)
         {
           graphIf  = graph.getGraphInterface();
         }

        // reset clears any headers and output already buffered, so only the image goes out. The
        // three headers stop browsers and proxies from caching the PNG, so each reload fetches a
        // fresh picture.
        response.reset();
        response.setHeader("Expires", "0");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        response.setContentType("image/png");
        ServletOutputStream stream = response.getOutputStream();

        byte[] bytes = new byte[0];
		if(graphIf != null) {
           bytes = graphIf.getImage();
          if (bytes == null) {
            bytes = new byte[0];
          }
          int length = bytes.length;

          // An empty or null image writes nothing and leaves the stream open, giving an empty
          // response that is still typed image/png.
          if (length != 0) {
            response.setContentLength(length);
            // Sizing the buffer to the image before writing lets the whole PNG sit in the buffer
            // until flushBuffer sends it.
            response.setBufferSize(length);
            stream.write(bytes, 0, length);
            response.flushBuffer();
            stream.close();
          }
        }
    }

     public static boolean isRequestForOgsRefresh(HttpServletRequest request)
    {

        String param = request.getParameter(OGS_REFRESH);
        if ((param == null) || param.equals("")) {
            return false;
        }

        return true;
    }

    /**
     * Re-initializes one graph with new data-source parameters and then returns its image.
     * dsparams is handed unchanged to the graph's data before initialize is called.
     */
    public static void doOgsRefresh(HttpServletRequest request, HttpServletResponse response,String dsparams) throws IOException, ServletException
    {
        String id  = request.getParameter(OGS_REFRESH);
        String gid = request.getParameter(GRAPHID);
        HttpSession session = request.getSession();
        

        GraphicalReports  sts = (GraphicalReports)session.getAttribute(id);
        
        

        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        UIIGraph graph = sts.getGraph(gid);
        GraphingData graphData = null;
        GraphInterface graphIf = null;
        // Everything below, headers included, runs only when the graph is found, so an unknown
        // GRAPHID leaves the response as it was.
        if(graph != null)
        {
          graphData  = graph.getGraphingData();
		  graphIf = graph.getGraphInterface();
        
        
       // A GrapherException from initialize becomes a ServletException with a fixed message, and
       // no image is sent.
       try {
         graphData.setDataSourceParam(dsparams);
        	graphIf.initialize(graphData);		
		 } catch (GrapherException ge) { 
		
			throw new ServletException("Could not initialize graphing data...") ; 
		}
        response.reset();
        response.setHeader("Expires", "0");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        response.setContentType("image/png");
        ServletOutputStream stream = response.getOutputStream();

        byte[] bytes = new byte[0];
		if(graphIf != null) {
           // As in reloadImage, a null image is treated as an empty one.
           bytes = graphIf.getImage();
          if (bytes == null) {
            bytes = new byte[0];
          }
          
          int length = bytes.length;

          if (length != 0) {
            response.setContentLength(length);
            response.setBufferSize(length);
            stream.write(bytes, 0, length);
            response.flushBuffer();
            stream.close();
           
          }
        }
        }

    }   

    public static boolean isRequestForChangeRefresh(HttpServletRequest request)
    {
        String param = request.getParameter(CHANGE_REFRESH);
        if ((param == null) || param.equals(""))
            return false;
        return true;
    }
    
    /**
     * Applies a new refresh rate to every graph of the report. For example, REFRESH_RATE "10"
     * calls changeRefreshRate(10) on each graph's interface. A rate that does not parse as an int
     * throws NumberFormatException before any graph changes.
     */
    public static void changeRefreshRate(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        String id  = request.getParameter(CHANGE_REFRESH);
        String changeRefreshRate = request.getParameter(REFRESH_RATE);
		// A blank or whitespace-only rate counts as missing, so nothing changes and no body is
		// written.
		if (changeRefreshRate != null && changeRefreshRate.trim().length() == 0) {
			changeRefreshRate = null;
		}
       
        HttpSession session = request.getSession();
        GraphicalReports  sts = (GraphicalReports)session.getAttribute(id);
        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        
        UIIGraph uiigraph = null;
		if(changeRefreshRate != null)
        {
            // Ids come from the report and each one is looked up again. The ids are unique and
            // come from the same list, so every lookup finds a graph.
            String[] graphids = sts.getGraphIds();
            
            int refreshRate = Integer.parseInt(changeRefreshRate);
             for(int x=0;x<graphids.length;x++)
             {
             	uiigraph = sts.getGraph(graphids[x]);
             	uiigraph.getGraphInterface().changeRefreshRate(refreshRate);
             }
	       
          
	        // The empty HTML page only acknowledges the request; the graphs have already changed.
	        response.setContentType("text/html");
	        PrintWriter out = response.getWriter();
	        out.println("<HTML>");
	        out.println("<BODY>");
	        out.println(" ");
	        out.println("</BODY>");
	        out.println("</HTML>");
	        out.flush();
	        out.close();
        
        }
    }
    
    public static boolean isRequestForPause(HttpServletRequest request)
    {
        String param = request.getParameter(PAUSE);
        if ((param == null) || param.equals(""))
            return false;
        return true;
    }
    
    /**
     * Pauses plotting for every graph of the report named by PAUSE and answers with an empty HTML
     * page.
     */
    public static void pause(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        String id  = request.getParameter(PAUSE);
        HttpSession session = request.getSession();
        GraphicalReports  sts = (GraphicalReports)session.getAttribute(id);
        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        if(id != null)
        {
          
			   UIIGraph uiigraph = null;
            String[] graphids = sts.getGraphIds();
            for(int x=0;x<graphids.length;x++)
            {
            	uiigraph = sts.getGraph(graphids[x]);
				
				uiigraph.getGraphInterface().pausePlotGraph();
            }
         
	        response.setContentType("text/html");
	        PrintWriter out = response.getWriter();
	        out.println("<HTML>");
	        out.println("<BODY>");
	        out.println(" ");
        
	        out.println("</BODY>");
	        out.println("</HTML>");
	        out.flush();
	        out.close();
          
        }
    }

    
    public static boolean isRequestForResume(HttpServletRequest request)
    {
        String param = request.getParameter(RESUME);
        if ((param == null) || param.equals(""))
            return false;
        return true;
    }
    
    /**
     * Mirror of pause: it calls resumePlotGraph on each graph's interface, then sends the same
     * empty page.
     */
    public static void resume(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        String id  = request.getParameter(RESUME);
        HttpSession session = request.getSession();
        GraphicalReports  sts = (GraphicalReports)session.getAttribute(id);
        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        if(id != null)
        {
            UIIGraph uiigraph = null;
            String[] graphids = sts.getGraphIds();
            for(int x=0;x<graphids.length;x++)
            {
            	uiigraph = sts.getGraph(graphids[x]);
				
				uiigraph.getGraphInterface().resumePlotGraph();
            }
            response.setContentType("text/html");
	        PrintWriter out = response.getWriter();
	        out.println("<HTML>");
	        out.println("<BODY>");
	        out.println(" ");
        
	        out.println("</BODY>");
	        out.println("</HTML>");
	        out.flush();
	        out.close();
          
        }
    }
    /**
     * Same presence test as the other checks: a non-null, non-empty value gives true.
     */
    public static boolean isRequestForStaticData(HttpServletRequest request) {
    	String param = request.getParameter(STATIC_DATA);
    	if((param != null) && !param.equals(""))
    	{
    		return true;
    	}
    	return false;
	}
    
	/**
	 * Draws one graph from the data already held in its GraphingData instead of re-initializing
	 * it, then sends the PNG. Unlike the other image handlers, it neither resets the response nor
	 * sets no-cache headers. An unknown graph or an empty image writes nothing.
	 */
	public static void getStaticImage(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
		String id  = request.getParameter(GraphicalReportsRequestHelper.STATIC_DATA);
		String gid = request.getParameter(GraphicalReportsRequestHelper.GRAPHID);
        HttpSession session = request.getSession();
        GraphicalReports  sts = (GraphicalReports)session.getAttribute(id);
        if(sts == null)
        {
            throw new ServletException("no graphical reports object in request");
        }
        UIIGraph graph = sts.getGraph(gid);
        GraphingData graphData = null;
        GraphInterface graphIf = null;
        if(graph != null)
        {
          graphData  = graph.getGraphingData();
		  graphIf = graph.getGraphInterface();
        }
		byte[] bytes = new byte[0];
		if(graphIf != null) {
			try
			{
				double xvalues[][] = graphData.getXData();
				double yvalues[][] = graphData.getYData();
				String pointLabels[][] = graphData.getPointLabels();
				String dttime[] = null;
				// Point labels are passed when the data has them; otherwise dttime, which stays
				// null, goes in their place.
				if(pointLabels != null)
				{
					graphIf.doWork(pointLabels,xvalues, yvalues);
				}
				else
				{
					graphIf.doWork(dttime,xvalues, yvalues);
				}
			}
			catch(GrapherException ex)
			{
				// A GrapherException becomes a ServletException with a fixed message, and no image
				// is written.
				throw new ServletException("Error in Graph doWork");
            	
			}
			bytes = graphIf.getImage();
			if (bytes == null) {
				bytes = new byte[0];
			}
      	}

		int length = bytes.length;
        if (length != 0) {
            // Headers are set only when there are bytes to send, and before getOutputStream, so
            // they take effect.
            response.setContentType("image/png");
            response.setContentLength(length);
            ServletOutputStream stream = response.getOutputStream();

            stream.write(bytes);
            stream.flush();
            stream.close();

            bytes = new byte[0];
        }
	}

}
