/*
 * Extends ChartServlet so that one servlet serves both static images and charts. A request with
 * path info is treated as a static image read from the web application's resources; one without
 * path info goes to doChartGet. doChartGet renders a chart stored in the session straight to PNG
 * and then removes it, or otherwise hands the request to ChartServlet.doGet. Static images get a
 * fixed last-modified time and long-lived cache headers, and their path info may hold only
 * letters, digits, dot, underscore and dash after the leading slash.
 */
package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.web.charts.BaseChart;
import com.cisco.nm.dcm.app.web.charts.ChartGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* The ImageServlet is a servlet that will service request for charts
* and static images.
* 
*/
public class ImageServlet extends ChartServlet {

    public static final String[] ALLOWED_IMAGE_DIRS = {
        "/images/", "/icons/", "/ui_images/",
    };

    /**
     * Time the class was loaded, reported as the last-modified time of every static image, so it
     * changes only when the class is loaded again.
     */
    private static long initTime=System.currentTimeMillis();
    
    public ImageServlet()
    {
	super();
    }

    protected long getLastModified(HttpServletRequest req)
    {
        long retval=0;

        String pathinfo = req.getPathInfo();
        // Requests without path info are charts, which keep HttpServlet's default of -1, meaning
        // the time is unknown.
        if (LoginSessionBean.isBlank(pathinfo))
            retval=super.getLastModified(req);
        else retval=initTime;

        return retval;
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
         throws ServletException, IOException
    {
        String pathinfo = request.getPathInfo();
        if (!LoginSessionBean.isBlank(pathinfo))
            doImageGet(pathinfo, request, response);
        else
            doChartGet(request, response);
    }


    private void doChartGet
        (HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        String content_type = request.getParameter("content_type");
        if (content_type == null) content_type="image/png";

        String chart_name = request.getParameter("chart");
        BaseChart chart = chart_name!=null?
            (BaseChart)getSessionObject(request, chart_name):null;

        LoginSessionBean login_session=
            (LoginSessionBean) request.getSession().getAttribute
            ("login_session");

        String format = request.getParameter("format");
        if (format == null) format="png";

        if (login_session!=null) 
            login_session.perf("imageservlet",null);

        // logit is never cleared, so the finally block records perf whenever a login session
        // exists.
        boolean logit=true;
        try {
            if (chart != null) {
                // Renders the chart and writes the raw PNG, then drops the chart from the session
                // so each stored chart is sent only once.
                chart.generateChart();
                ChartGenerator generator=chart.getGenerator();

                response.setContentType("image/png");
		generator.outputRawImage(response.getOutputStream());
                removeSessionObject(request, chart_name);
            } else {
                // Without a stored chart, all of ChartServlet's format handling applies.
                super.doGet(request, response);
            }
        } catch (java.io.IOException ioe) {
            if (!ioe.getClass().getName().equals
                ("sun.dc.pr.PRException")) {
                if (login_session!=null) login_session.log(2, ioe);
                else log("imageservlet", ioe);
            }
        } catch (Throwable t) {
                 if (login_session!=null) login_session.log(2, t);
                 else log("imageservlet", t);
        } finally {
            if (login_session!=null && logit)
                login_session.perf
                    ("imageservlet",
                     (chart==null? "":
                      chart.getChart().getId())+"="+format);
        }
    }

    private void doImageGet
        (String pathinfo,
         HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        String format="";
        // The resource is read using the request URI with the context path removed, e.g.
        // "/ctx/images/logo.gif" becomes "/images/logo.gif", while only the path info is
        // validated.
        String imagepath=request.getRequestURI();
        if (imagepath.startsWith(request.getContextPath()))
            imagepath=imagepath.substring(request.getContextPath().length());

        boolean valid=!LoginSessionBean.isBlank(pathinfo);
        // Checking from index 1 skips the leading slash, and any later slash fails, so "/logo.gif"
        // passes while "/a/logo.gif" and "/../x" get a 403.
        for (int j=1; j<pathinfo.length() && valid; j++) {
            char ch=pathinfo.charAt(j);
            valid=Character.isLetterOrDigit(ch) ||
                ch=='.' || ch=='_' || ch=='-';
        }

        if (!valid) {
            format=String.valueOf(HttpServletResponse.SC_FORBIDDEN);
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
        } else {
            InputStream is=request.getSession()
                .getServletContext().getResourceAsStream(imagepath);

            if (is==null) {
                format=String.valueOf(HttpServletResponse.SC_NOT_FOUND);
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            } else {
                try {
                // A long max-age and a far-future Expires let clients reuse images without asking
                // again.
                response.setHeader("Cache-Control", "Public, max-age=3600000");
                response.setHeader("Expires", "Sun, 01 Jan 2096 00:00:00 GMT");

                // The type comes from the lower-cased extension, e.g. "/Logo.PNG" gives
                // "image/png"; pos > 0 holds whenever there is a dot, since index 0 is the slash,
                // and with no dot the type stays image/gif.
                format="image/gif";
                pathinfo=pathinfo.toLowerCase();
                int pos=pathinfo.lastIndexOf('.');
                if (pos>0) format="image/"+pathinfo.substring(pos+1);

                response.setContentType(format);
                OutputStream out=response.getOutputStream();
        
                byte[] buf=new byte[10240];
                int sz=is.read(buf);
                while (sz>0) {
                    out.write(buf, 0, sz);
                    sz=is.read(buf);
                }
                out.close();
                } finally {
                    // The resource stream is closed even when writing to the response fails.
                    is.close();
                }
            }
        }
    }

}
