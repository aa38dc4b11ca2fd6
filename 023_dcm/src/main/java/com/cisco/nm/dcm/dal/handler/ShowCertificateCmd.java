/*
 * Post-processing command whose execute sends nothing. It only checks that the DAL context holds a
 * DiceContainer, throws DALException if it does not, and otherwise returns null.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dice.api.DiceContainer;

import java.util.Map;

public class ShowCertificateCmd extends PostProcessingCmd {
	public static Logger logger = Logger.getLogger(ShowCertificateCmd.class);

    public ShowCertificateCmd(String id, Object referer, 
            String [] cliCommands, boolean writeOperation, Map dalContext) throws DALException {
        super(id, referer, cliCommands, writeOperation, dalContext);
        System.out.println(toString());
    }
    
    /**
     * Replaces the base execute entirely, so no transport lookup, send or parseResponse takes
     * place.
     */
    public Object execute() throws Exception {
        System.out.println("*** overide the execute function ****");
        
        DiceContainer dc = getDiceContainer();
        if(dc == null) {
            logger.error("No DICE container passed by DAL framework");
            throw new DALException("Internal error. Please check logs for details.");
        }
        return null;
    }
}
