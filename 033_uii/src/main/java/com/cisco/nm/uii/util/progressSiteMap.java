package com.cisco.nm.uii.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

/**
   Allows a long running job to give feedback on
   its progress to an html page via JSRS.

   Example use:

    <html><head>
    <script>
        // The button that launches the function is in frame 1
        var go = window.parent.frames[0].document.myform.go;
        var output = document.myform.output;

        // jsrs_Load and jsrs_Executor are the default names of the
        // function that is called when the results return.
        // We override them here since the default function will immediately
        // try to redistribute the data that was just sent back, which
        // we don't want.
        function jsrs_Load(){}
        function jsrs_Executor(){}
        // jsRs_Progress is called everytime results are sent back from the
        // server servlet.  As defined here, we let the servlet know we
        // should keep going.
        function jsrs_Progress(id,type,pollParam,view,state){
            output.value += view;
            if (view.startsWith("100"))
                go.disabled=false;
            else
                return ('[percent]'); // keep going
        }
    </script>
    </head>

    <body>
    <form name="myform">
    <textarea name ="output" cols=40 rows=20></textarea><br>
    <input type="button" name="go" value="Go" onclick="myform.go.disabled=true;
    <jsrsTag:method name='ProgressMethod' jsrsFunc='function(){}'/>"><br>

    </form>
    </body></html>
*/
public class progressSiteMap
{
	/**
	 * Value the browser's jsrs_Progress returns to ask for another progress update, as in the
	 * example above.
	 */
	public static String POLLPARAM   = "[percent]";
	public static String GETRESULTS  = "getResults";
	public static String CANCEL      = "cancel";

	/**
	 * Writes one progress frame per call; percent, task and status travel as
	 * "<percent>:<task>:<status>", with task and status URL-encoded so a colon inside them cannot
	 * split the payload.
	 */
	public static void update(HttpServletResponse response, String jsrsContext, int percent, String task, String status)
	throws IOException
	{
		// JSRS servlets are one-shot, in order to get them to send
		// back progress info, we need to get a writer and send
		// them back piecemeal.  We do this when we aren't the final
		// callback.
		//
		PrintWriter out = response.getWriter();
		// 300 is only an initial capacity; the buffer grows if the encoded task or status is
		// longer.
		StringBuffer sb = new StringBuffer(300);

		// one piece of the return content.  The textarea holds the data
		// jsrsRs.jsp promises to process when it calls jsrs_Load when it finally todies up
		//  it uses the same pattern:
		// <percent>:<task>:<status>
		// The browser will decide what to do with the data when it gets it.
		sb.append("<html><head></head><body ")
		  .append("onload=\"p=document.layers?parentLayer:window.parent;p.jsrsLoaded('")
		  .append(jsStringLiteral(jsrsContext)+"');\">")
		  .append("<form name=\"jsrs_Form\">")
		  .append("<textarea name=\"jsrs_Payload\">")
		  .append(percent+":").append(URLEncoder.encode(task)+":")
		  .append(URLEncoder.encode(status))
		  .append("</textarea></form></body></html>");

		out.print(sb.toString());
	}

	// Encodes a value for use inside a single-quoted JavaScript string
	// that itself sits inside a double-quoted HTML attribute.
	private static String jsStringLiteral(String value)
	{
		// A null value becomes the text "null" rather than throwing.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Only letters, digits, underscore, dot and hyphen pass through; everything else is
			// escaped, including quotes, backslashes and angle brackets.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
				|| (c >= '0' && c <= '9') || c == '_' || c == '.' || c == '-')
			{
				sb.append(c);
			}
			else
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++)
					sb.append('0');
				sb.append(hex);
			}
		}
		return sb.toString();
	}
}
