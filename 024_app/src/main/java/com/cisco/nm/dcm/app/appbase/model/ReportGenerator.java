/*
 * Runs a scheduled report as a task by logging in to the local web server over HTTP or HTTPS with
 * the credentials stored for the report id, requesting the report page, and logging out again
 * whenever a session cookie was obtained. The two send methods share the headers map and
 * lastContentType, so each request reuses the JSESSIONID captured at login and each caller must
 * read the content type straight after its own call. For HTML output, each linked src or href
 * resource that loads is stored as a numbered part of a ReportOutputBean and the page links are
 * rewritten to the bean's resource URLs. For file destinations the bean is serialized into a
 * sequential file in the task's directory.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ReportOutputBean;
import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.scheduler.InfTask;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskData;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class ReportGenerator implements InfTask {

	public static final String DEFAULT_COOKIE = "JSESSIONID";
	public static final String CONTENT_TYPE_HEADER = "content-type";

	private String directory;
	private String userid;
	private String reportid;
	private TaskConstants.Destination destination;
	private Map<String,String> headers;
	/**
	 * Content type of the most recent response, with any parameters after ';' removed and
	 * text/plain when absent; both send methods overwrite it, so every resource fetch replaces the
	 * value left by the page request.
	 */
	private String lastContentType = null;

	/**
	 * Captures the text of the first alert("...") call in a page, up to the next double quote;
	 * login and report handling both treat it as a server message.
	 */
	private Pattern ALERT_FAILURE = Pattern.compile("alert\\(\"([^\"]*)",Pattern.CASE_INSENSITIVE);
	/**
	 * Group 2 is the quoted value of a src or href attribute; the leading [^\.] character rejects
	 * matches preceded by a dot, and it also means an attribute at the very first character of the
	 * page is not matched.
	 */
	private Pattern HREF_PATTERN = Pattern.compile("[^\\.](src|href)[^=]*=[^'\"]*['\"]([^'\"]*)",Pattern.CASE_INSENSITIVE);

	public ReportGenerator() {}
	
	/**
	 * Execute the task.
	 * 
	 * @param taskdata input data for the call
	 * @exception DcmException thrown upon any failure
	 */
	public void executeTask(TaskData taskdata) throws DcmException {
		// Per-run state is reset on each call, so one instance must not run two tasks at once; the
		// fresh headers map keeps a cookie from an earlier run from being reused.
		directory = taskdata.getAddress();
		reportid = taskdata.getId();
		destination = taskdata.getDestination();
		headers = new HashMap<String,String>();

		try {
			ApplDataAdapter da = new ApplDataAdapter(false);
			da.setUserSecInfo(taskdata.getUser());
			DataSet ds = da.configGetAttr("/dcm/sw/report","","scheduled-task");
			DataTable dt = ds.getTableObject("scheduled-task");
			// A missing table and a missing rptId row both end in the same failure.
			String idx = dt == null ? null : dt.getRowIndex("rptId",reportid);
			if (idx == null) {
				throw new Exception("Unable to load schedule table!");
			} else {
				userid = (String)dt.getRowColumn(idx,"user");
				String password = (String)dt.getRowColumn(idx,"password");
				if (userid == null || password == null) {
					throw new Exception("User auth information not set on: "+idx);
				}
				List rpt_params = LoginSessionBean.parseList((String)dt.getRowColumn(idx,"param"));
				// Width and height come from the first two entries of the row's param list,
				// falling back to 800 by 600; e.g. a one-element list sets only the width and
				// keeps height 600.
				int sizex = rpt_params.size() > 0 ? LoginSessionBean.parseInt(rpt_params.get(0)) : 800;
				int sizey = rpt_params.size() > 1 ? LoginSessionBean.parseInt(rpt_params.get(1)) : 600;

				String urlstr = getHttpPrefix()+getContextPath()+"/login.vm";
				Map<String,String> params = new HashMap<String,String>();
				params.put("userName", userid);
				params.put("password", password);
				params.put("command", "login");
				params.put("login_saved_parameters","");
				byte[] data = sendPostMessage(urlstr,params);
				// Login success is judged by the server having set a JSESSIONID value that
				// sendPostMessage captured into headers.
				if (!headers.containsKey(DEFAULT_COOKIE)) {
					throw new Exception("Unable to login - bad credentials");
				}
				String htmldata = new String(data);
				Matcher m = ALERT_FAILURE.matcher(htmldata);
				// Even with a cookie, a non-empty alert text on the login page counts as a failure
				// and becomes the exception message.
				if (m.find(0)) {
					String msg = m.group(1);
					if (msg.length() > 0) {
						throw new Exception(msg);
					}
				}

				urlstr = getHttpPrefix()+getContextPath()+"/report_edit.vm";
				params = new HashMap<String,String>();
				params.put("object_type",String.valueOf(28));
				params.put("object_id",LoginSessionBean.encodeUrlParameter(reportid));
				params.put("mode","execute");
				params.put("width",String.valueOf(sizex));
				params.put("height",String.valueOf(sizey));

				executeReportURL(urlstr,params);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, checked or not, reaches the scheduler wrapped in DcmException.
			throw new DcmException(e);
		} finally {
			// Logout runs only when a session was set up, and its own errors are swallowed so they
			// cannot replace the exception already being thrown.
			if (headers.containsKey(DEFAULT_COOKIE)) {
				try {
					String urlstr = getHttpPrefix()+getContextPath()+"/logout.vm";
					sendPostMessage(urlstr,null);
				} catch (Exception e2) {}
			}
		}
	}

	/**
	 * Fetches the report with a POST and stores the raw body as part 0 of a new output bean; for
	 * HTML it then inlines linked resources and stores the rewritten page over part 0 before the
	 * destination decides on output.
	 */
	public void executeReportURL(String urlstring, Map args) throws Exception {
		ReportOutputBean rb = new ReportOutputBean(new Date(), userid, reportid, null, "");
		byte[] data = sendPostMessage(urlstring, args);
		// Read at once because the resource fetches below overwrite lastContentType.
		String ctype = lastContentType;
		rb.setContent(0,ctype,data);

		if ("text/html".equalsIgnoreCase(ctype)) {
			int index = 1;
			// ISO-8859-1 maps each byte to one char and back, so re-encoding the page keeps every
			// byte that was not rewritten.
			String htmldata = new String(data, "ISO-8859-1");
			Matcher m = ALERT_FAILURE.matcher(htmldata);
			// Unlike at login, an alert here does not abort the run; its text is kept as the
			// bean's message.
			if (m.find(0)) {
				String msg = m.group(1);
				rb.setMessage(msg);
			}
			// embed any content into the main report
			String copy = htmldata;
			m = HREF_PATTERN.matcher(htmldata);
			// Matching walks the original text from the end of the previous match while
			// replacements go into copy, so rewriting never shifts the positions being scanned.
			for (int pos = 0; m.find(pos); ) {
				String content = m.group(2);
				pos = m.end();
				// Values of five characters or fewer and javascript: links are skipped; e.g.
				// "#top" is skipped.
				if (content == null || content.length() <= 5 || content.toLowerCase().startsWith("javascript:")) {
					continue;
				}
				byte[] cdataarr;
				try {
					cdataarr = sendGetMessage(content,null);
				} catch (Exception e) {
					// A resource that fails to load keeps its original link and does not use up an
					// index.
					continue;
				}
				String ctypestr = lastContentType;
				rb.setContent(index,ctypestr,cdataarr);
				String url = rb.getResourceUrl(index);
				copy = LoginSessionBean.replace(copy,content,url);
				index++;
			}
			data = copy.getBytes("ISO-8859-1");
			rb.setContent(0,ctype,data);
		}
		// Email produces no output here, and any destination other than email or file is ignored
		// too.
		if (TaskConstants.Destination.email.equals(destination)) {
			// no output is written for e-mail delivery
		} else if (TaskConstants.Destination.file.equals(destination)) {

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(os);
			oos.writeObject(rb);
			oos.close();
			// The file base name is the user id and report id joined by a hyphen, with extension
			// ser.
			FileUtil.writeSequentialFile(directory,rb.getUserId()+"-"+rb.getReportId(),"ser",
						os.toByteArray(),5,0,true);
		}
	}

	/**
	 * Builds the scheme, host and port of the local server, and on every call also sets JVM-wide
	 * truststore system properties and the default HTTPS hostname verifier, which affect all HTTPS
	 * connections in the process.
	 */
	private String getHttpPrefix() {
		String http_enabled = PropertyManager.getInstance().getProperty("web.http.enable","true");
		boolean is_https = "false".equalsIgnoreCase(http_enabled);
		String scheme = is_https ? "https" : "http";
		String port = is_https
				? PropertyManager.getInstance().getProperty("web.https.port","10443")
				: PropertyManager.getInstance().getProperty("web.http.port","10080");

		int iport = LoginSessionBean.parseInt(port);
		String urlstr = scheme+"://localhost";
		// A port value of 0 is left out of the URL.
		if (iport != 0) {
			urlstr += ":"+iport;
		}

		// get the certificate to make ssl connections
		String imehome = PropertyManager.getInstance().getProperty("ime.home","/opt/CSCOanm");
		String certfile = PropertyManager.getInstance().getProperty("ime.certfile","/etc/ime.jks");
		String certuser = PropertyManager.getInstance().getProperty("ime.certusername","CSCOime");
		String certpassword = PropertyManager.getInstance().getProperty("ime.certpassword","TRUSTSTORE_PASSWORD");

		// The truststore path is the home value concatenated with the cert file path, e.g.
		// /opt/CSCOanm/etc/ime.jks with the defaults.
		System.setProperty("javax.net.ssl.trustStore",imehome+certfile);
		System.setProperty("javax.net.ssl.trustStorePassword", certpassword);
		System.setProperty("javax.net.ssl.trustStoreUserName", certuser);

		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			// Accepts a host name only when it is localhost, the host this class builds its own
			// URLs with.
			public boolean verify(String hostname, SSLSession session) {
				// accept a certificate name mismatch only for the local server
				return "localhost".equalsIgnoreCase(hostname);
			}
		});
		return urlstr;
	}
	/**
	 * Always empty, so page paths follow the host and port directly.
	 */
	private String getContextPath() {
		return "";
	}

	/**
	 * Sends a form-encoded POST with the session cookie when one is known, records name=value
	 * response headers into headers, sets lastContentType and returns the whole body; a URL
	 * without "://" is prefixed with the local server address.
	 */
	private byte[] sendPostMessage(String urlstring, Map args) throws Exception {
		URL u = new URL(urlstring.indexOf("://") < 0 ? getHttpPrefix()+urlstring:urlstring);
		String argString = "";
		if (args != null) {
			argString = toEncodedString(args);
		} else {
			// With no argument map, the query part of urlstring becomes the POST body.
			int pos = urlstring.indexOf("?");
			if (pos > 0) {
				argString = urlstring.substring(pos+1);
				urlstring = urlstring.substring(0,pos);
			}
		}

		URLConnection con = u.openConnection();
		con.setDoInput ( true );
		con.setDoOutput ( true );
		con.setUseCaches ( false );
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		String cval = headers.get(DEFAULT_COOKIE);
		if (cval != null) {
			String cookie = DEFAULT_COOKIE+"="+cval;
			con.setRequestProperty("Cookie", cookie);
		}
		DataOutputStream out = new DataOutputStream ( con.getOutputStream() );

		out.writeBytes(argString);
		out.flush();
		out.close();

		String header;
		// Header values are walked by position until getHeaderField returns null; a value with '='
		// is split at the first '=' and cut at the next ';', so "JSESSIONID=abc; Path=/" stores
		// JSESSIONID as abc.
		for (int i = 0; (header = con.getHeaderField(i)) != null; i++) {
			int idx = header.indexOf("=");
			if (idx > 0) {
				int idx2 = header.indexOf(";",idx);
				String arg = header.substring(0,idx);
				String val;
				if (idx2 > idx) {
					val = header.substring(idx+1,idx2);
				} else {
					val = header.substring(idx+1);
				}
				headers.put(arg,val);
			}
		}

		// e.g. "text/html; charset=UTF-8" becomes text/html, and a missing type becomes
		// text/plain.
		String ctype = con.getContentType();
		int pos = ctype == null ? -1 : ctype.indexOf(";");
		if (pos > 0) { // remove the ";charset..." part
			ctype = ctype.substring(0,pos);
		}
		if (ctype == null) {
			ctype = "text/plain";
		}
		lastContentType = ctype;
		if (con instanceof HttpURLConnection) {
			HttpURLConnection hcon = (HttpURLConnection)con;
			// Any status other than 200 raises an exception with the code and message, so the body
			// is read only on success.
			if (hcon.getResponseCode() != 200) {
				throw new Exception("HTTP Error code="+hcon.getResponseCode()+" msg="+
					hcon.getResponseMessage());
			}
		}
		InputStream is = con.getInputStream();
		byte[] data = readFully(is);

		return data;
	}
	/**
	 * Works like sendPostMessage without a body or content type: arguments are appended to the
	 * query string, a relative path gets a leading slash when it has none, and the session cookie
	 * goes only to localhost, not to other hosts linked from report pages.
	 */
	private byte[] sendGetMessage(String urlstring, Map args) throws Exception {
		if (args != null) {
			String argString = toEncodedString(args);
			urlstring += (urlstring.indexOf("?") < 0 ? "?" : "&" )+argString;
		}
		URL u = new URL(urlstring.indexOf("://") < 0 ? getHttpPrefix()+(urlstring.startsWith("/") ? "" : "/")+urlstring:urlstring);

		URLConnection con = u.openConnection();
		con.setDoInput ( true );
		con.setDoOutput ( true );
		con.setUseCaches ( false );
		String cval = headers.get(DEFAULT_COOKIE);
		if (cval != null && "localhost".equalsIgnoreCase(u.getHost())) {
			String cookie = DEFAULT_COOKIE+"="+cval;
			con.setRequestProperty("Cookie", cookie);
		}

		String header;
		for (int i = 0; (header = con.getHeaderField(i)) != null; i++) {
			int idx = header.indexOf("=");
			if (idx > 0) {
				int idx2 = header.indexOf(";",idx);
				String arg = header.substring(0,idx);
				String val;
				if (idx2 > idx) {
					val = header.substring(idx+1,idx2);
				} else {
					val = header.substring(idx+1);
				}
				headers.put(arg,val);
			}
		}

		String ctype = con.getContentType();
		int pos = ctype == null ? -1 : ctype.indexOf(";");
		if (pos > 0) { // remove the ";charset..." part
			ctype = ctype.substring(0,pos);
		}
		if (ctype == null) {
			ctype = "text/plain";
		}
		lastContentType = ctype;
		if (con instanceof HttpURLConnection) {
			HttpURLConnection hcon = (HttpURLConnection)con;
			if (hcon.getResponseCode() != 200) {
				throw new Exception("HTTP Error code="+hcon.getResponseCode()+" msg="+
					hcon.getResponseMessage());
			}
		}
		InputStream is = con.getInputStream();
		byte[] data = readFully(is);

		return data;
	}

	/**
	 * Joins entries as name=value pairs separated by '&', expanding a List value into one pair per
	 * element; e.g. {a=[1,2]} gives a=1&a=2. Values must be Strings or Lists of Strings, or the
	 * cast fails.
	 */
	private String toEncodedString(Map args) {
		StringBuffer buf = new StringBuffer();

		for (Iterator i = args.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry me = (Map.Entry)i.next();
			String name = me.getKey().toString();
			Object value = me.getValue();
			if (buf.length() > 0) {
				buf.append("&");
			}
			if (value instanceof List) {
				List vals = (List)value;
				for (Iterator j = vals.iterator(); j.hasNext(); ) {
					String val = (String)j.next();
					buf.append(URLEncoder.encode(name)+"="+URLEncoder.encode(val));
					if (j.hasNext()) {
						buf.append("&");
					}
				}
			} else {
				buf.append(URLEncoder.encode(name)+"="+URLEncoder.encode((String)value));
			}
		}

		return buf.toString();
	}

	/**
	 * Reads until read returns 0 or less, copying each chunk into a new, larger array; the stream
	 * is closed in all cases and an empty stream yields a zero-length array.
	 */
	private static byte[] readFully(InputStream is) throws IOException {
		byte[] retval = null;
		byte[] buffer = new byte[1024*64];
		int sz = 0;

		try {
		for (;;) {
			sz = is.read(buffer);
			if (sz > 0) {
				int rvlen = retval == null ? 0 : retval.length;
				byte[] rv2 = new byte[rvlen+sz];
				if (rvlen > 0) {
					System.arraycopy(retval,0,rv2,0,rvlen);
				}
				System.arraycopy(buffer,0,rv2,rvlen,sz);
				retval = rv2;
			} else {
				break;
			}
		}
		} finally {
			is.close();
		}
		return retval == null ? new byte[0] : retval;
	}
}
