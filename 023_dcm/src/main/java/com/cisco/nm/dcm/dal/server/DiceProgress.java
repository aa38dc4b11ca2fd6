/*
 * Keeps the last info message it is given so that callers can read it back through getResponse.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.util.DefaultProgress;

public class DiceProgress extends DefaultProgress {

    private String response;
    
    @Override
    public void info(String msg){
        response = msg;
    }
    
    public String getResponse(){
        return response;
    }
    
    
}
