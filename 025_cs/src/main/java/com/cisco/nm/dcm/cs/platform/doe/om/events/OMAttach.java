package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

/**
 * Attach a child in the tree
 *
 **/
public class OMAttach {
	/**
	 * Key that identifies attach events; the receiving side matches on this text.
	 */
	final public static String type = "om_attach";
	
        /**
         * TS is left out of toString, so two requests that differ only in timestamp log the same
         * line.
         */
        static public class Request implements Serializable {
                /**
                 * Path in the tree
                 *
                 **/
                public String path;

		/**
		 * Id of the child
		 *
		 **/
		public String OMID;

		/**
		 * Force attachment
		 *
		 **/
		 public boolean force;

		/**
		 * Root type
		 **/
		 public String rootType;

		/**
		 * Timestamp of the object in this path.
		 **/
		public long TS;
		
		/**
		 * Returns a string representation of this event
		 **/
		public String toString() 
		{
			return "om_attach.Request: Path in the tree :" + path + ", id of the child :" + OMID + ", rootType :" + rootType + ", force :" + force;
		}
        }//End Class Request
	
        /**
         * Any field left unset prints as the text null instead of failing.
         */
        static public class Response extends OMResponse implements Serializable {
                /**
                 * Return id
                 *
                 **/
		 public String rootid;


		/**
		 * Return root base
		 *
		 **/
		 public String rootbase;

		/**
		 * id of parent
		 **/
		 public String parentid;

		 /**
		  * Returns a string representation of this object
		  **/
		 public String toString()
		 {
			return "om_attach.Response: rootId" + rootid + ", base of the root :" + rootbase + ", parentid :" + parentid;
		 }
        }//End Class Response

}
