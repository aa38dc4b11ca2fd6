/*
 * Changes the refresh rate of an existing graphing task. create binds requests flagged with cfr,
 * and perform looks the task up by its ssid and passes it the rr value.
 */
package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

public class ChangeRefreshRateRequest implements RequestInterface
{
    ClientRequest mRequest;
    
    public ChangeRefreshRateRequest()
    {
        
    }
    
    public ChangeRefreshRateRequest(ClientRequest req)
    {
        mRequest = req;
    }
    
    public RequestInterface create(ClientRequest req)
    {
        ChangeRefreshRateRequest changeReq = new ChangeRefreshRateRequest(req);
        return changeReq;
    }
    
    public boolean isA(ClientRequest req)
    {
        // Only the presence of cfr is checked; ssid and rr are read later in perform.
        return req.isPresent("cfr");
        
    }
    
    public GUIInterface perform() throws GrapherException
    {
        GUIInterface guif = null;
        try {
            if(mRequest.isPresent("ssid"))
            {
                // Only the first value of each parameter is used, parsed as an integer; a
                // non-numeric ssid or rr is printed and ends in null, as does a request without
                // ssid.
                String sessionid[] = mRequest.getValues("ssid");
                GraphingTask task = TaskTable.instance().getTask(Integer.parseInt(sessionid[0]));
                String refreshrate[] = mRequest.getValues("rr");
                guif = task.refreshRate(Integer.parseInt(refreshrate[0]));
                return guif;
            }
        }
        
        catch(NumberFormatException nfe)
        {
            nfe.printStackTrace();
        }
        catch(GrapherException ge) {
            ge.printStackTrace();
            // Unlike number errors, task failures are rethrown to the caller after printing.
            throw ge;
        }
        
        return null;
    }
    
}
