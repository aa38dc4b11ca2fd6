package com.cisco.nm.uii.taglib.html;

/**
 * UII's ButtonTag: Struts' html tag of the same name, under the UII tag library, with the name
 * of the button and the tasks (a comma-separated taskid list) a user needs to use it.
 */
public class ButtonTag extends org.apache.struts.taglib.html.ButtonTag {

    protected String name = null;
    protected String taskid = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void release() {
        super.release();
        name = null;
        taskid = null;
    }
}
