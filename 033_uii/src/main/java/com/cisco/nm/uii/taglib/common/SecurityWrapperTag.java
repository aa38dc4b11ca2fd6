/*
 * A JSP tag that includes its body only when the current user is authorized for a comma-separated
 * list of task IDs. The check uses the UIIAuthorize implementation stored in the servlet context
 * under "authorizeImpl". The body is shown when taskid is null or empty, or when no implementation
 * is registered.
 */
package com.cisco.nm.uii.taglib.common;

import com.cisco.nm.uii.security.UIIAuthorize;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class SecurityWrapperTag extends TagSupport
{
	protected String taskid = null;

	/** Accessor methods for tag attributes.
	 *  @return the current value for the attribute.
	 */
	public String getTaskid()
	{
		return taskid;
	}

	public void setTaskid(String taskid)
	{
		this.taskid = taskid;
	}

	public int doStartTag() throws JspException
	{

		// A denied check skips the body; an allowed one includes it unbuffered.
		if (!isAuthorized(taskid))
			return SKIP_BODY;
		else
			return EVAL_BODY_INCLUDE;
	}

	private boolean isAuthorized(String taskid)
	{
		if (taskid != null && !taskid.equals(""))
		{
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();

			// Splits on commas, e.g. "view,edit" gives the list [view, edit]; StringTokenizer
			// drops empty tokens, so "a,,b" yields two entries.
			StringTokenizer taskidTokens = new StringTokenizer(taskid, ",");

			ServletContext sc = pageContext.getServletContext();
			UIIAuthorize ua = (UIIAuthorize)sc.getAttribute("authorizeImpl");
			Vector tasks = new Vector();

			String taskId = null;
			while (taskidTokens.hasMoreTokens())
			{
				taskId = taskidTokens.nextToken();
				tasks.add(taskId);
			}

			// With no authorizer registered, every task list is treated as authorized.
			if (ua != null)
			{
				boolean ret = ua.isAuthorized(req, tasks);
				return ret;
			}
			else
				return true;
		}
		else
			return true;
	}

	public void release()
	{
		super.release();
		taskid = null;
	}
}
