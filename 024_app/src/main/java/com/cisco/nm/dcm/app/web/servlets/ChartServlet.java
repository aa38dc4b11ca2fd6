/*
 * Streams chart and report output from one GET entry point, choosing the action by the format
 * parameter: serialize writes a Java-serialized chart or session object, file and lifeline send
 * files from disk, download sends bytes held by the login session, report sends one part of a
 * report bean, and cap writes a rack capture stream. Objects named in the request are found
 * through getSessionObject, which checks the HTTP session first and then the LoginSessionBean's
 * own store, and the serialize and cap branches remove them afterwards unless preserve=true. The
 * reportpdf branch and the static localmap let report parts be fetched by a random key when no
 * login session exists. Errors are logged instead of being sent to the client, and perf is called
 * at the start and in finally whenever a login session exists.
 */
package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.LifelineBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.RackRecordBean;
import com.cisco.nm.dcm.app.appbase.beans.ReportOutputBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.TestToolBean;
import com.cisco.nm.dcm.app.web.charts.BaseChart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* The ChartServlet is a servlet that will service request for charts.
* 
*/
public class ChartServlet extends HttpServlet {

//  short-lived store of report beans, keyed by pdfkey, for requests
//  that come in without a login session
    private static final Map localmap=new SoftAgeHashMap(100, 30000L);

    /**
     * Produces the pdfkey strings that index localmap, so a key cannot be predicted from earlier
     * ones.
     */
    private static final SecureRandom keyRandom=new SecureRandom();

    public ChartServlet()
    {
	super();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
         throws ServletException, IOException
    {
	// Only the exact string "true" keeps the named session objects after a serialize or cap
	// request; any other value, or none, removes them.
	boolean preserve = "true".equals(request.getParameter("preserve"));
        String filename = request.getParameter("filename");
        String content_type = request.getParameter("content_type");
        // This default applies to the serialize and cap responses and to files sent through
        // sendFile.
        if (content_type == null) content_type="image/png";

        String chart_name = request.getParameter("chart");
        // A missing chart parameter yields null, because getSessionObject returns null for a null
        // key.
        BaseChart chart = (BaseChart)getSessionObject(request, chart_name);

        String class_name = request.getParameter("classname");
        Object clazz = getSessionObject(request, class_name);

        LoginSessionBean login_session=
            (LoginSessionBean) request.getSession().getAttribute
            ("login_session");

        String format = request.getParameter("format");
        if (format == null) format="png";

        // perf is called here and in finally only when a login session is present.
        if (login_session!=null) 
            login_session.perf("chartservlet",null);
        try {
            OutputStream out = response.getOutputStream();

            if ("png".equals(format) && chart != null) {
                if (true)
                    throw new IllegalArgumentException
                        ("PNG not supported in standalone");
            } else if ("serialize".equals(format)) {
                Object obj=null;

                // A chart is regenerated before its chart object is serialized; without a chart,
                // the classname object is sent as it is.
                if (chart != null) {
                    chart.generate();
                    obj=chart.getChart();
                } else
                    obj=clazz;

                response.setContentType(content_type);
                if (filename != null) {
                    response.addHeader("Content-disposition",
                        "attachment; filename="+filename);
                }
                // When neither object is found, the response carries headers but an empty body.
                if (obj!=null) {
                    ObjectOutputStream os=new ObjectOutputStream(out);
                    os.writeObject(obj);
                }

		// Removing the objects after streaming makes them one-shot: a second request for the same
		// names finds nothing unless preserve was set.
		if (!preserve) {
		    removeSessionObject(request, class_name);
		    removeSessionObject(request, chart_name);
		}
            } else if ("file".equals(format)) {
                // Files from disk are sent only when this permission check gives at least 4;
                // otherwise the response stays empty.
                if (login_session.getPermissionLevel
		    (10000, "anm_system")
		    >= 4) {
                    sendFile(filename, content_type, response);
                }
            } else if ("download".equals(format)) {
                // The download entry holds file name, content type and bytes in that order, as the
                // casts require; a null entry sends nothing.
                Object[] dfile=login_session.getDownloadFile();
                if (dfile!=null) {
                    String fname=(String)dfile[0];
                    String ctype=(String)dfile[1];
                    byte[] data=(byte[])dfile[2];

                    sendData(data, fname, ctype, response);
                }
            } else if ("report".equals(format)) {
                String rpt_id = request.getParameter("object_id");
                String pdfkey=request.getParameter("pdfkey");
                // With a login session, the report comes from its managed objects by object_id;
                // without one, it comes from localmap by pdfkey, which holds only beans put there
                // by the reportpdf branch.
                ReportOutputBean rb=(ReportOutputBean)
                    (login_session!=null?
                     login_session.getManagedObject
                     (42, rpt_id):
                     localmap.get(pdfkey));
                // index selects which of the report's content parts is sent, both its type and its
                // data.
                int index = LoginSessionBean.parseInt(request.getParameter
                                                      ("index"));

                String ctype=rb.getContentType(index);
                byte[] cdata=rb.getContentData(index);
                if (ctype.equalsIgnoreCase("text/html")) {
                    new String(cdata);
                }
                response.setContentType(ctype);
                out.write(cdata);
            } else if ("reportpdf".equals(format)) {
                String rpt_id = request.getParameter("object_id");
                String pdfkey=request.getParameter("pdfkey");
                ReportOutputBean rb=(ReportOutputBean)
                    (login_session!=null?
                     login_session.getManagedObject
                     (42, rpt_id):
                     localmap.get(pdfkey));
                int index = LoginSessionBean.parseInt(request.getParameter
                                                      ("index"));

                String ctype=rb.getContentType(index);
                byte[] cdata=rb.getContentData(index);
		System.out.println("index="+index+" ctype="+ctype);
                if (ctype.equalsIgnoreCase("text/html")) {
		    //try to format the data into a pdf doc.
                    String str=new String(cdata);
                    // The key is the decimal string of a random double in [0,1), such as "0.5".
                    String keystr=String.valueOf(keyRandom.nextDouble());

                    // Adds the key as the first query parameter of every chartservlet link in the
                    // HTML, so "/servlet/chartservlet?chart=a" becomes
                    // "/servlet/chartservlet?pdfkey=K&chart=a"; follow-up requests for those links
                    // can then reach the report bean through localmap even without a login
                    // session.
                    str=LoginSessionBean.replace
                       (str, "/servlet/chartservlet?",
                        "/servlet/chartservlet?pdfkey="+keystr+"&");
                    localmap.put(keystr, rb);

                    response.setContentType("application/pdf");
                } 
	    } else if ("cap".equals(format) && clazz instanceof TestToolBean) {
		response.setContentType(content_type);
		if (filename != null) {
		    response.addHeader("Content-disposition",
				       "attachment; filename="+filename);
		}
		// The cap format is reached only when the classname object is a TestToolBean, and output
		// is written only when its results are a RackRecordBean array.
		TestToolBean tt=(TestToolBean)clazz;
		Object[] results=tt.getResults();
		//TODO:FIXME note that the only code calling this sends racks to capture
		if (results instanceof RackRecordBean[]) {
		    RackRecordBean[] racks=(RackRecordBean[])results;
		    login_session.getTestControl().writeCapStream(out, racks);
		}
		if (!preserve) {
		    removeSessionObject(request, class_name);
		}
	    } else if ("lifeline".equals(format)) {
		// For lifeline, the classname parameter is used as a managed-object key rather than as a
		// session attribute name.
		LifelineBean lifeline=(LifelineBean)
		    login_session.getManagedObject(36, class_name);
		if (lifeline!=null)
		    sendFile(lifeline.getFilename(), content_type, response);
	    }
            // Closing ends the response for every format, including those that wrote nothing.
            out.close();
        } catch (java.io.IOException ioe) {
            // An IOException whose class is named sun.dc.pr.PRException is ignored; other ones are
            // logged at level 2 to the login session, or to the servlet log when there is none.
            if (!ioe.getClass().getName().equals
                ("sun.dc.pr.PRException")) {
                if (login_session!=null) login_session.log(2, ioe);
                else log("chartservlet", ioe);
            }
        } catch (Throwable t) {
                 if (login_session!=null) login_session.log(2, t);
                 else log("chartservlet", t);
        } finally {
            // The perf detail is the chart id, or "null" without a chart, joined to the format,
            // e.g. "null=serialize".
            if (login_session!=null)
                login_session.perf
                    ("chartservlet",
                     (chart==null? "null": chart.getChart().getId())+"="+format);
        }
    }

    /**
     * Looks a name up first as an HTTP session attribute and then in the login session's object
     * store; a null key, or a name found in neither place, gives null.
     */
    public Object getSessionObject
        (HttpServletRequest request, String key)
    {
        Object retval=null;
        if (key!=null) {
            retval=request.getSession().getAttribute(key);
            if (retval==null) {
                LoginSessionBean lb=(LoginSessionBean)
                    request.getSession().getAttribute
                    ("login_session");
                if (lb!=null)
                    retval=lb.getSessionObject(key);
            }
        }
        return retval;
    }
    /**
     * Clears the name from the place getSessionObject would find it: the HTTP session attribute if
     * present, otherwise the login session's store, where it is set to null.
     */
    public void removeSessionObject
        (HttpServletRequest request, String key)
    {
        if (key!=null) {
            Object obj=request.getSession().getAttribute(key);

            if (obj!=null)
                request.getSession().removeAttribute(key);
            else {
                LoginSessionBean lb=(LoginSessionBean)
                    request.getSession().getAttribute
                    ("login_session");
                if (lb!=null) lb.setSessionObject(key, null);
            }
        }
    }

    /**
     * Sends a disk file as an attachment named by its last path element, or a 404 error when the
     * file does not exist or cannot be read.
     */
    public static void sendFile
        (String filename, String content_type, HttpServletResponse response)
        throws IOException 
    {
        File f=new File(filename);
        if (f.exists() && f.canRead()) {
            ServletOutputStream out=response.getOutputStream();
            response.setContentType(content_type);
            response.addHeader("Content-disposition",
                               "attachment; filename="+f.getName());
            FileInputStream fis=null;
        
            try {
                fis=new FileInputStream(f);
                // The buffer is capped at 500 KiB; the loop writes chunks until read returns zero
                // or -1.
                byte[] arr = new byte[Math.min(fis.available(), 500*1024)];
                int sz=0;
                do {
                    sz=fis.read(arr);
                    if (sz > 0) {
			out.write(arr, 0, sz);
                    }
		} while (sz > 0);
            } finally {
                if (fis!=null) fis.close();
            }
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }
    /**
     * Sends an in-memory byte array as an attachment in one write; data must not be null.
     */
    public static void sendData
        (byte[] data, String name, String content_type, 
         HttpServletResponse response)
        throws IOException
    {
        ServletOutputStream out=response.getOutputStream();
        response.setContentType(content_type);
        response.addHeader("Content-disposition",
                           "attachment; filename="+name);
        out.write(data, 0, data.length);
    }

}
