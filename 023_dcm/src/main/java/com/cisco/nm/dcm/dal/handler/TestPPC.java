/*
 * Standalone main that prepares a DiceServer's DAL context with a post-processing list and its
 * DiceContainer, then registers one ShowCertificateCmd there. It then calls
 * executePostProcessingCmd with a DALResponse holding an empty HashMap and prints the result.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.server.DiceServer;

import java.util.HashMap;

public class TestPPC {

    public static void main(String[] args) {
       try {
            DiceServer server = new DiceServer("192.168.65.131", 
                    DeviceType.TRINITY_VIRTUAL_CONTEXT,
                    "admin", "admin", "admin", "Admin", null);
            server.setupPostProcessingCmdList();
            // The container is pushed before execution because ShowCertificateCmd.execute throws
            // DALException when the context lacks it.
            PostProcessingCmd.pushDiceContainer(server.getDalContext(), server.getDiceContainer());
            
            // the constructor registers the cmd in the dal context
            new ShowCertificateCmd("show-cert-row-id", null, null, false, server.getDalContext());
            // By this point the constructor on the line above has already added the command to the
            // context list.
            System.out.println("before execute the cmd");
            DALResponse res = new DALResponse();
            res.setData(new HashMap());
            res.setDataType("java.util.HashMap");
            server.executePostProcessingCmd(res);
            System.out.println("***** Responses ****");
            System.out.println(res.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
