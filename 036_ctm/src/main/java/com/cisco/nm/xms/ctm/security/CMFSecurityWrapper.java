/*
 * Decides whether the caller of a servlet request has a valid session and holds the roles a
 * resource needs. It does this by passing the request's Cookie header to an auth servlet reached
 * on the same scheme, local host and port. Both public checks validate their input, build the URL
 * with getSecurityUrl, read the whole reply, and grant access only when the text before the first
 * colon is "true". isAuthorized first folds the required role names into a bit sum with
 * getRoleValue and sends that sum in hex. Any bad input, unexpected reply or exception yields
 * false, and HTTP connections are disconnected in finally.
 */
package com.cisco.nm.xms.ctm.security;

import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.common.ISecurityWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * Keeps no per-request state, so one instance can serve many requests; the only instance field is
 * set by a constructor.
 */
public class CMFSecurityWrapper implements ISecurityWrapper {

  
  /**
   * Appended to the base URL from getSecurityUrl; the command constants then go into the query
   * string.
   */
  public static final String CMF_AUTH_SERVLET_REL_PATH =
    "/CSCOnm/servlet/com.cisco.nm.cmf.servlet.CsAuthServlet";
  public static final String CMF_AUTH_SERVLET_AUTHEN_CMD = "cmd=validSession";
  public static final String CMF_AUTH_SERVLET_AUTHOR_CMD = "cmd=checkRole";
  public static final String CMF_AUTH_SERVLET_AUTHOR_PARAM_KEY = "requiredRole";

  static Category cat = Category.getInstance("CTM.server");
  
  //Task to role mapping XML file.
  String tasktoRoleMappingXMLFile;
  
  public CMFSecurityWrapper() {
  }
  
  /**
   * Constructor which takes the name of the role mapping xml file
   */
  public CMFSecurityWrapper(String tasktoRoleMappingXMLFile) {
      this.tasktoRoleMappingXMLFile=tasktoRoleMappingXMLFile;
  }

  /**
   * This method is used to authenticate the user.
   *
   * @param request  HttpServletRequest object which holds the cookie information.
   */
  public boolean isAuthenticated(HttpServletRequest request) {

    boolean result = false;
    String cookie = request.getHeader("Cookie");

    // A null cookie, a blank one, or the literal text "null" in any case is rejected before any
    // remote call is made.
    if ((cookie == null) || (cookie.trim().equals("")) ||
	(cookie.trim().equalsIgnoreCase("null"))) {
      cat.error("Invalid Cookie passed for authentication , cookie = "+cookie);
      return result;
    }

    String absUrl=getSecurityUrl(request);
    cat.debug("absurl  = "+absUrl);

    String strUrl = absUrl+"?"+CMF_AUTH_SERVLET_AUTHEN_CMD;
    cat.debug("CMFSecurityWrapper.isAuthenticated CsAuthServlet url = "+strUrl);

    URLConnection conn=null;
    try {
      URL url = new URL(strUrl);
      conn = url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      // Forwards the caller's own cookie, so the remote servlet judges the caller's session.
      conn.setRequestProperty("Cookie", cookie);

      BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String line;
	  StringBuffer strBuff = new StringBuffer();
      // Lines are joined without separators, so a reply spread over several lines is parsed as one
      // string.
      while ((line = rd.readLine()) != null) {
		strBuff.append(line);
      }
	
	 // Lowercasing makes "TRUE:x" pass the "true" test below.
	 String r = strBuff.toString().toLowerCase();
      cat.info("CMFSecurityWrapper.isAuthenticated , CsAuthServlet retVal =  "+r);
      if ((r == null) || r.trim().equals("") || (r.equalsIgnoreCase("null"))) {
	cat.error("csAuthServlet.isAuthenticated returned null or empty"+
			  "string");
	return result;
      }

      // Example: "true:admin" gives the token "true" and returns true, while "false" returns
      // false. A reply of just ":" passes the emptiness check but has no token, so nextToken
      // throws and the catch returns false.
      StringTokenizer rsltTokenizer = new StringTokenizer(r, ":");
      String bRetVal = rsltTokenizer.nextToken();
      if ((bRetVal != null) && (bRetVal.trim().equals("true"))) {
	cat.info("CMFSecurityWrapper isAuthenticated "+
			"returned true");
	return true;
      }

      cat.info("CMFSecurityWrapper.isAuthenticated "+
		    "CsAuthServlet returned  "+r);
      return false;

    } catch(Exception ex) {
      cat.debug( CTMUtils.exceptionStackTraceToString(ex));
      cat.error("CMFSecurityWrapper. Exception occured"+
			" during authencation  - Reason: "+ex.getMessage());
      return false;
    } finally {
      // instanceof is already false for null; disconnect applies only to HTTP or HTTPS
      // connections.
      if ((conn!=null) && (conn instanceof HttpURLConnection)) {
        cat.debug("Closing the URLConnection to CsAuthServlet ");
        ((HttpURLConnection)conn).disconnect(); 
      }
   }
  }

  /**
   * This method is used to authorize the user.
   *
   * @param request  HttpServletRequest object which holds the cookie information.
   * @param urn      resource being accessed.
   * @param o        security object, the array of required role names.
   */
  public boolean isAuthorized(HttpServletRequest request,String urn, Object o) throws IOException {

    boolean result = false;
    String cookie = request.getHeader("Cookie");

    if ((cookie == null) || (cookie.trim().equals("")) ||
	(cookie.trim().equalsIgnoreCase("null"))) {
      cat.error("Invalid Cookie passed for authorization , cookie = "+cookie);
      return result;
    }

    if ((urn == null) || (urn.trim().equals("")) || (urn.trim().equalsIgnoreCase("null"))) {
	cat.error("Invalid urn passed for authorization , urn = "+urn);
	return result;
    }

    if (o == null) {
	cat.error("Null Security Object passed for authorization ");
	return result;
    }

    String strRole = null;
    try {
	// If o is not a String[], this cast throws ClassCastException, which the catch turns into
	// false.
	String[] secureroles = (String[])o;

		int role = getRoleValue(urn, secureroles);
		// Example: {"CsAuthServlet.SA", "CsAuthServlet.AP"} sums to 9 and is sent as "9"; all four
		// weighted roles sum to 15 and are sent as "f".
		strRole = Integer.toHexString(role);
    }
    catch (Exception ex) {
	cat.error("Error occured while extracting the required role from the Security Object passed to CMFSecurityWrapper");
	cat.debug(CTMUtils.exceptionStackTraceToString(ex));
	return result;
    }

   String absUrl=getSecurityUrl(request);
    cat.debug("absurl = "+absUrl);

    // Produces a query such as ?cmd=checkRole&requiredRole=9.
    String strUrl = absUrl+"?"+CMF_AUTH_SERVLET_AUTHOR_CMD+"&"+CMF_AUTH_SERVLET_AUTHOR_PARAM_KEY+"="+strRole;
    cat.debug("CMFSecurityWrapper.isAuthorized CsAuthServlet url = "+strUrl);

    URLConnection conn = null;
    try {
      URL url = new URL(strUrl);
      conn = url.openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      conn.setRequestProperty("Cookie", cookie);

      BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String line;
	StringBuffer strBuff = new StringBuffer();
      while ((line = rd.readLine()) != null) {
		strBuff.append(line);
      }
	
	String r = strBuff.toString().toLowerCase();
      cat.info("CMFSecurityWrapper.isAuthorized , CsAuthServlet retVal =  "+r);
      if ((r == null) || r.trim().equals("") || (r.equalsIgnoreCase("null"))) {
	cat.error("csAuthServlet.isAuthorized returned null or empty"+
			  "string");
	return result;
      }
      // Uses the same first-token rule as isAuthenticated.
      StringTokenizer rsltTokenizer = new StringTokenizer(r, ":");
      String bRetVal = rsltTokenizer.nextToken();
      if ((bRetVal != null) && (bRetVal.trim().equals("true"))) {
	cat.info("CMFSecurityWrapper isAuthorized "+
			 "returned true");
	return true;
      }

      cat.info("CMFSecurityWrapper.isAuthorized "+
		    "CsAuthServlet returned  "+r);
      return false;

    } catch(Exception ex1) {
      cat.debug( CTMUtils.exceptionStackTraceToString(ex1));
      cat.error("CMFSecurityWrapper. Exception occured"+
			" during authorization  - Reason: "+ex1.getMessage());
      return false;
    } finally {
      if ((conn!=null) && (conn instanceof HttpURLConnection)) {
        cat.debug("CMFSecurityWrapper.isAuthorized Closing the URLConnection to CsAuthServlet ");
        ((HttpURLConnection)conn).disconnect(); 
      }
    }
  }


  private String getSecurityUrl(HttpServletRequest request){
    String protocol = request.getScheme();
    String hostName = request.getLocalName();
    // An IPv6 literal is bracketed, e.g. ::1 becomes [::1], so the following ":port" stays
    // parseable.
    if ((hostName != null) && (hostName.indexOf(':') >= 0) && !hostName.startsWith("[")) {
      hostName = "[" + hostName + "]";
    }
    int port = request.getLocalPort();
    String baseUrl = protocol+"://"+hostName+":"+port;
    String strUrl = baseUrl+CMF_AUTH_SERVLET_REL_PATH;

    return strUrl;
  }
	
	
	/**
	 * Each recognised name adds its own bit: SA 8, NA 4, NO 2, AP 1. HD adds 0 and unknown names
	 * add nothing. A repeated name is added again, so SA twice gives 16. A null array gives 0, and
	 * a null element throws NullPointerException, which isAuthorized catches.
	 */
	private int getRoleValue(String urn, String[] secureroles) throws Exception {

		int rolevalue = 0;
		if (secureroles != null) {
			for (int i = 0; i < secureroles.length; i++) {
				if (secureroles[i].equals("CsAuthServlet.SA"))
					rolevalue += 8;
				if (secureroles[i].equals("CsAuthServlet.NA"))
					rolevalue += 4;
				if (secureroles[i].equals("CsAuthServlet.NO"))
					rolevalue += 2;
				if (secureroles[i].equals("CsAuthServlet.AP"))
					rolevalue += 1;
				if (secureroles[i].equals("CsAuthServlet.HD"))
					rolevalue += 0;

			}
			return rolevalue;
		}
		return rolevalue;
	}
}
