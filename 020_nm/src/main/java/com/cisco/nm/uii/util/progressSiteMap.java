/*
 * Static helpers for a "please wait" page flow. isFirstPass uses a one-time token held both as a
 * request parameter and in the session. A matching token marks the follow-up request and is used
 * up; otherwise a fresh token is stored in the request and the session along with a default title.
 * usePleaseWaitBar and disableCancelButton only set request flags under the key constants. update
 * writes a small HTML page that calls back the parent window's jsrsLoaded function and passes
 * percent, task and status in a form field.
 */
package com.cisco.nm.uii.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Helpers for the "please wait" progress handling:
 * first-pass detection by tokens, request flags for the please wait bar
 * and the cancel button, and the JSRS status update response.
 */
public class progressSiteMap {
  public static String POLL_PARAM = "[PERCENT]";
  public static String GET_RESULTS = "uii.util.progressSiteMap.GET_RESULTS";
  public static String CANCEL = "uii.util.progressSiteMap.CANCEL";
  public static String DISABLE_CANCEL = "uii.util.progressSiteMap.DISABLE_CANCEL";
  public static String PLEASE_WAIT_NON_POLLING_TOKEN =
          "uii.util.progressSiteMap.PLEASE_WAIT_NON_POLLING_TOKEN";
  public static String USE_PLEASE_WAIT_BAR =
          "uii.util.progressSiteMap.USE_PLEASE_WAIT_BAR";
  public static int PLEASE_WAIT_MODE = Integer.MIN_VALUE;
  public static int DONE = 100;

  public static String PARAMS = "uii.util.progressSiteMap.PARAMS";
  public static String FUNCTION = "uii.util.progressSiteMap.FUNCTION";
  public static String TITLE = "uii.util.progressSiteMap.TITLE";

	/**
   *
   * first pass determined by tokens
   *
   */
  public static boolean isFirstPass(HttpServletRequest request) {

    // The no-argument getSession creates a session if none exists, so the token can always be
    // stored.
    HttpSession session = request.getSession();

    String inToken = request.getParameter(
      progressSiteMap.PLEASE_WAIT_NON_POLLING_TOKEN);
    // A missing or empty parameter goes straight to the new-token path.
    if(inToken != null && !inToken.equals("")) {
      String sessToken = (String ) session.getAttribute(
        progressSiteMap.PLEASE_WAIT_NON_POLLING_TOKEN);
      if(sessToken != null && !sessToken.equals("")) {
        //Token Match?
        if(inToken.equals(sessToken)) {
          // Removing the token on a match means sending the same request again counts as a first
          // pass once more.
          session.removeAttribute(progressSiteMap.
                                  PLEASE_WAIT_NON_POLLING_TOKEN);
          return false;
        }
      }
    }

    //ELSE NOT AN EXISTING SESSION OF PLEASE WAIT
    //Create New
    String outToken = Token.createToken(request);
    // The request copy is for the page being rendered; the session copy is what the next request's
    // parameter is matched against.
    request.setAttribute(progressSiteMap.PLEASE_WAIT_NON_POLLING_TOKEN, outToken);
    session.setAttribute(progressSiteMap.PLEASE_WAIT_NON_POLLING_TOKEN, outToken);

    //Defaults
    request.setAttribute(progressSiteMap.TITLE, "Please Wait");

    return true;
  }

  /**
   * Flags the request to use the please wait bar.
   */
  public static void usePleaseWaitBar(HttpServletRequest request) {
    request.setAttribute(progressSiteMap.USE_PLEASE_WAIT_BAR, "true");
  }

  public static void disableCancelButton(HttpServletRequest request) {
    request.setAttribute(progressSiteMap.DISABLE_CANCEL, "true");
  }


    public static void update(HttpServletResponse response ,
                                 String jsrsContext,
                                      int percent,
                                   String task,
                                   String status)
	throws IOException
    {
            PrintWriter out = response.getWriter();

            final int cap = 300;
            // 300 is only the starting capacity. Task and status are URL-encoded, so any ':' in
            // them becomes %3A; the payload then splits into exactly three fields, since percent
            // is an int.
            StringBuffer sb = new StringBuffer(cap);

            // JSRS callback page: the payload is "percent:task:status"
            sb.append("<html><head></head><body onload=")
                    .append("\"p=document.layers?parentLayer:window.parent;")
                    .append("p.jsrsLoaded('")
                    .append(escapeContext(jsrsContext))
                    .append("');\">")
                    .append("<form name=\"jsrs_Form\">")
                    .append("<textarea name=\"jsrs_Payload\">")
                    .append(percent + ":" + URLEncoder.encode(task) + ":" + URLEncoder.encode(status))
                    .append("</textarea>")

                    .append("</form></body></html>");

            // The page goes to the response writer; it is not flushed or closed here.
            out.print(sb.toString());
    }

    // Escapes a value for a JavaScript string literal inside an HTML attribute.
    private static String escapeContext(String value)
    {
            // A null context gives null, which the StringBuffer appends as the text "null".
            if (value == null) {
                return null;
            }
            // Backslashes are escaped first so the ones added before quotes are not doubled.
            // JavaScript escaping comes before HTML escaping because the browser decodes the
            // attribute before running it: "a'b&c" becomes "a\'b&amp;c" and runs as a\'b&c.
            String js = value.replace("\\", "\\\\").replace("'", "\\'");
            return js.replace("&", "&amp;").replace("\"", "&quot;")
                    .replace("<", "&lt;").replace(">", "&gt;");
    }



}
