/*
 * Carries an access-control check between a requester and the manager: a Request names a node, a
 * task, or a node with a filter, and a Response returns the granted permission string or the
 * exception raised. Both nested types are Serializable and expose public fields, so callers fill
 * in the optional fields directly after construction.
 */
package com.cisco.nm.dcm.cs.framework.sys.acmgr.events;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class encapsulates the Request and Response data that an
 * Access Control manager would return to the requestor.
 */
public class AccessControlEvent {
	  
    public static final String type = "ac_check";
   
    public static class Request implements Serializable {

        public String nodeId;
        public Vector nodeTasks;
        public String filterType = null;
        public String filterValue = null;
        public String task = null;
        public String nodeScopeType = null;
        public String nodeScope = null;
        public boolean isContainer = false;
        public String reqPerm;

        public Request(String node) {
            this.nodeId = node;
        }

        /**
         * One string fills only one field: with taskFlag true it becomes task and nodeId stays
         * null; otherwise it becomes nodeId and task stays null.
         */
        public Request(String arg, boolean taskFlag) {
            if (taskFlag) {
                this.task = arg;
            } else {
                this.nodeId = arg;
            }
        }

        public Request(String node, String filterType, String filterValue) {
            this.nodeId = node;
            this.filterType = filterType;
            this.filterValue = filterValue;
        }

        /**
         * Builds a comma-separated summary. nodeTasks entries are cast to String and joined with
         * semicolons inside brackets, so tasks a and b give NodeTasks=[a;b]. That part is skipped
         * when nodeTasks is null, and nodeScopeType, nodeScope and isContainer are never printed.
         */
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("Node=" + nodeId + ",");
            if (null != nodeTasks) {
                buf.append("NodeTasks=[");
                Iterator itr = nodeTasks.iterator();
                while (itr.hasNext()) {
                    buf.append((String)(itr.next()));
                    if (itr.hasNext()) {
                        buf.append(";");
                    }
                }
                buf.append("],");
            }
            buf.append("FilterType=" + filterType + ",");
            buf.append("FilterValue=" + filterValue + ",");
            buf.append("Task=" + task + ",");
            buf.append("ReqPerm=" + reqPerm);
            return buf.toString();
        }

    } // end class Request

    public static class Response implements Serializable {

        public Exception ex;
        public String permission = null;

        public String getPermission() { return this.permission; }

    } // end class Response

} // end class AccessControlEvent
