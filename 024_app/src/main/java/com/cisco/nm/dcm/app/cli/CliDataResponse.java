package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

/**
 * Stores the result of a command execution for the reference implementation. 
 * 
 */
public class CliDataResponse
{
    /** Version string for this software.
     */
    public static String _id = "$Header$";  

    /** Data returned by execution of the active command.
     */
    protected DataSet result;

    /** Meta data associated with this object being returned.
     */
    protected MDHelper resultMdo;
    
    /** Message returned along with the results.
     */
    protected String message = null;

    /** Create object from results returned by server.
     * @param response The entire response from the server.
     */
    public CliDataResponse(MgmtCommandEvent.Response response)
    {
        // Get the result from the object passed in.
        result = response.getAttrSet();
        
        // Leave result MDO null until we prove it is needed.
        resultMdo = null;
        
        // Get the message (if any).
        message = response.getUserMessage();
        
        // Get class to use as meta data.
        if (response.getMdClassName() != null)
        {
            // A class name that cannot be loaded, or has no metadata, is ignored, and resultMdo
            // stays null until the checks below.
            try
            {
                // Get the class the user wants to use as the metadata.
                Class mdoClass = Class.forName(response.getMdClassName());
                
                // Get the meta data for the class.
                MDMObject mdo = MDManager.getMDMObject(mdoClass);
                
                // Store the Meta Data.
                if (mdo != null)
                {
                    resultMdo = new MDHelper(mdo);
                }
            }
            catch (ClassNotFoundException noMdo)
            {
                // Ignore for now. The app does not have the class.
            }
            catch (MDException noMdo)
            {
                // Ignore for now. This should really not happen.
            }
        }
        
        // If the management software gave us an MDO, use that.
        if (response.getMdoObject() != null)
        {
            // Create the helper object.
            resultMdo = new MDHelper(response.getMdoObject());                
        }
        
        // resultMdo is never left null: when no class or object metadata was found, an empty
        // helper stands in.
        if (resultMdo == null)
        {
            // Create the empty helper object.
            resultMdo = new MDHelper(null);                
        }
        
        return;
    }

    /** Create object from data result passed in.
     * @param data
     */
    public CliDataResponse(DataSet data)
    {
        result = data;
        resultMdo = new MDHelper(null);
        return;
    }

    /** Create object from data and Meta Data objects passed in.
     * @param data The data resulting from a command's execution.
     * @param metadata The metadata that defines the object model.
     */
    public CliDataResponse(DataSet data, MDMObject metadata)
    {
        result = data;
        resultMdo = new MDHelper(metadata);
        return;
    }

    public DataSet getResult()
    {
        return result;
    }

    public void setResult(DataSet newData)
    {
        result = newData;
        return;
    }

    public MDHelper getResultMdo()
    {
        return resultMdo;
    }

    public void setResultMdo(MDMObject mdo)
    {
        // A new helper is always created, even when mdo is null.
        resultMdo = null;

        // Create the MDO.
        resultMdo = new MDHelper(mdo);

        return;
    }
    
    public String getMessage()
    {
        // Returns the stored message as is, which may be null or empty.
        String theMessage = null;
        
        // Return a non-empty message if we have one.
        if (message != null)
        {
            theMessage = message;
        }
        
        return theMessage;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append("CliDataResponse: ");
        buf.append("\n  result:  ");
        // A null result, for example when the response carried no attribute set, prints as not set.
        buf.append(result != null ? result.toString() : "<not set>");

        buf.append("\n  resultMdo:  ");
        buf.append(resultMdo != null ? resultMdo.toString() : "<not set>");
        
        buf.append("\n  message:  ");
        buf.append(message != null ? message.toString() : "<not set>");

        buf.append("\n-------------- \n");
        return buf.toString();
    }
}
