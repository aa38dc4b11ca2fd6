package com.cisco.nm.uii.security;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.struts.action.ActionMapping;

/**
 * Struts action mapping that names the tasks a user needs for the page of the action
 * (set-property "taskid", a comma-separated list). The framework leaves the page out of its
 * navigation for a user that the UIIAuthorize implementation refuses for these tasks.
 */
public class UIISecurityMapping extends ActionMapping
{
    protected String taskid = null;

    public String getTaskid()
    {
        return taskid;
    }

    public void setTaskid(String taskid)
    {
        this.taskid = taskid;
    }

    public Vector getTaskList()
    {
        Vector tasks = new Vector();
        if (taskid != null)
        {
            StringTokenizer st = new StringTokenizer(taskid, ",");
            while (st.hasMoreTokens())
                tasks.add(st.nextToken());
        }
        return tasks;
    }
}
