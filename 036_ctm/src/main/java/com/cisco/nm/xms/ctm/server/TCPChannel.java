package com.cisco.nm.xms.ctm.server;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMConstants;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.apache.log4j.Category;

/**
 * Encapsulates an TCP/IP connection. Contains all necessary references to
 * provide communication between server and client.
 *
 */
public class TCPChannel
implements ITask
{
    //buffered output for the channel
    private ObjectOutputStream out = null;
    private ObjectInputStream in = null;
    private Object handler = null;

    // handler to be notified when this command is executed
    private IRequestHandler parent = null;
    private Socket socket = null;
    static Category cat = Category.getInstance("CTM.server");
    private static boolean debug  = false;

    static{
        if(CTMConfig.getProperty("DEBUG") != null)
            if ( Integer.parseInt(CTMConfig.getProperty("DEBUG").trim()) == 1 )
                    debug = true;
    }
    /**
     *  Constructor
     *
     *@param ph  the requesthandler to be notfied when command is executed
     *@param soc the socket of the connection
     */
    public TCPChannel ( IRequestHandler ph , Socket soc ) throws Exception
    {
        parent = ph;

        try
        {
            if ( debug )
                cat.info ("Will now create ObjectInputStream ");
            in = new ObjectInputStream ( new BufferedInputStream ( soc.getInputStream ( ) ) );
            in.setObjectInputFilter ( CTMConstants.REQUEST_CLASSES );
            if ( debug )
                cat.info ("ObjectInputStream Created, Will now create ObjectOutputStream ");
            out = new ObjectOutputStream ( new BufferedOutputStream ( soc.getOutputStream ( ) ) );
            if ( debug )
                cat.info ("ObjectOutputStream Created ");
        }
        catch (Exception e)
        {
            if ( debug )
                cat.debug("Exception in constructor ObjectOutputStream/ObjectInputStream" + e + CTMUtils.exceptionStackTraceToString(e));
            out = null;
            in = null;
            if ( soc != null ) {
				soc.close ();
				soc = null;
			}
            throw new CTMException ( "Exception in creating ObjectOutputStream/ObjectInputStream" );
        }
        socket = soc;
    }


    /**
     * Call this to make the server process the command from recieved packets
     */
    public void executeTask()
    {
        parent.execute (this);
    }

    /**
     *  sets a reference for the handler
     *
     *@param v  handler
     */
    public void setHandler ( Object v )
    {
        handler = v;
    }


    /**
     * returns the reference for the handler
     *
     *@return   handler
     */
    public Object getHandler ()
    {
        return ( handler );
    }

    /**
     * returns the ObjectInputStream
     *
     *@return   ObjectInputStream
     */
    public ObjectInputStream getInputStream()
    {
        return in;
    }

    /**
     * returns the ObjectOutputStream
     *
     *@return   ObjectOutputStream
     */
    public ObjectOutputStream getOutputStream()
    {
        return out;
    }
    /**
     * Called to close the channel
     */
    public void closeChannel()
    {
        try
        {
            if ( out != null )
            {
                out.close();
                out = null;
            }
        }
        catch (Exception ex)
        {
            if ( debug )
                cat.debug( "Exception in closing the output stream " + ex + CTMUtils.exceptionStackTraceToString(ex));
            out = null;
        }
        try
        {
            if ( in != null )
            {
                in.close();
                in = null;
            }
        }
        catch (Exception e)
        {
            if ( debug )
                cat.debug( "Exception in closing the input stream " + e + CTMUtils.exceptionStackTraceToString(e));
            in = null;
        }
        try
        {
            if ( socket != null )
            {
                socket.close();
                socket = null;
            }
        }
        catch (Exception e)
        {
            if ( debug )
                cat.debug("Exception in closing the TCPChannel socket " + e + CTMUtils.exceptionStackTraceToString(e));
            socket = null;
        }

    }

    /** Called by GC for resource cleanup
     */
    public void finalize()
   {
        closeChannel();
   }
}
