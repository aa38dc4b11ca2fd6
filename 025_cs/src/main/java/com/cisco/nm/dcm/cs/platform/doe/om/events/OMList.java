package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

/**
 * Return the list of children of a node
 *
 **/
public class OMList {
	final public static String type = "om_list";
	
        static public class Request implements Serializable {
                /**
                 * Path in the tree
                 *
                 **/
                public String path;

		/**
		 * Returns a string representation of this object
		 */
		public String toString()
		{
			return "om_list.Request path :" + path ;
		}


        }//End Class Request
	
        static public class Response extends OMResponse implements Serializable {
		/**
		 * The list of children
		 *
		 **/
		 public String[] children;

		 /**
		  * Returns a string representation
		  **/
		  public String toString()
		  {
			String out = "om_list.Response Childrent :";
			// When the array is null this returns early, so ex is not printed in that case.
			if (children == null)
				return out + "null";
			// Each child gets a leading comma; children {a,b} give "Childrent :,a,b".
			for (int i = 0; i < children.length; i++)
				out += "," + children[i];
			out += ", Exception :" + ex;
			return out;
		  }
        }//End Class Response

}
