package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKITree;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

/**
 * <code>TrustpointDetailsScreen</code> 
 * This class will display the trustpoint deatils screen.
 */

public class TrustpointDetailsScreen extends GroupBD{

    /**
     * These constants are not read by this class. setTrustpointDetails passes 1 to the CA
     * certificate group and 2 to the certificate group.
     */
    private static final int PROXY_CERT = 1;
    private static final int CA_CERT = 2;
    
   
    Env                         _pkiEnv;
    
    /**
     * The instance of the trustpoint model.
     */
    TrustpointModel             _trustpointModel;  
    
    /**
     * The instance of the trustpoint.
     */ 
    Trustpoint                  _trustpoint;
    
    PKITree                     _pkiTree;
    /**
    * The <code>TrustpointConfigGroup</code> instance for trustpoints details display.
    */    
   TrustpointConfigGroup       trustpointConfigGroup;
   
   /**
    * The <code>TrustpointCertChainGroup</code> instance for 
    * certificate chain status display.
    */      
    TrustpointCertChainGroup    trustpointChainGroup;
    
 
    TrustpointCertInfoGroup     trustpointCACertInfo;
    
    TrustpointCertInfoGroup		trustpointProxyCertInfo;
    
     /**
    * The instance of <code>TabPanel</code> for 
    * different trustpoint details group.
    */  
    VariantBD                   tabPanel;

    
	/**
     * Constructs trustpoint details screen.  
     *
     * @param trustpoint data object is stored in <code>_trustpoint</code>.
     */
   
    public TrustpointDetailsScreen( Trustpoint trustpoint, Env pkiEnv){
        // With no tree, null is handed on to the configuration and chain groups.
        this( trustpoint, null, pkiEnv);
    }
    
    /**
     * Constructs trustpoint details screen.  
     *
     * @param trustpoint data object is stored in <code>_trustpoint</code>.
     * @param pkiTree the tree at which the actions are performd.
     */
    public TrustpointDetailsScreen( Trustpoint trustpoint, PKITree pkiTree, Env pkiEnv){
        _pkiEnv = pkiEnv;
        _trustpointModel = DMHelper.getTrustpointDM( pkiEnv.getDevice());
        _trustpoint = trustpoint;
        _pkiTree = pkiTree;
        // Must run after the fields above are set, since it reads _trustpoint, _pkiTree and
        // _trustpointModel. It must also run before setTrustpointDetails, which writes into the
        // groups created here.
        constructUI();
        setTrustpointDetails( _trustpoint);
        setHelpTag( "trstpts_details");
    }
    
	/**
	 * Constructs the trustpoint details screen UI
	 * components.
	 */

    public void constructUI(){
        trustpointConfigGroup = new TrustpointConfigGroup( _trustpoint, this, _pkiTree, _pkiEnv);
        trustpointChainGroup = new TrustpointCertChainGroup( _pkiTree);
      
        // The device comes from _trustpointModel, so the model has to be looked up before the UI
        // is built.
        trustpointCACertInfo = new TrustpointCertInfoGroup( "CA Certificate", _trustpointModel._device);
        trustpointProxyCertInfo = new TrustpointCertInfoGroup( "Certificate", _trustpointModel._device);
        tabPanel = new VariantBD(){
            /**
             * Called when the selected tab changes.
             */
            public void g$onChange(){
                // Selecting tab index 1 reloads the certificate group with type 2 and tab index 2
                // reloads the CA certificate group with type 1, the same values
                // setTrustpointDetails passes for those groups.
                if( tabPanel.getSelectedIndex() == 1 ){                    
                    trustpointProxyCertInfo.setTrustpointCertInfo( _trustpoint, 2);
                } else if( tabPanel.getSelectedIndex() == 2 ){
                    trustpointCACertInfo.setTrustpointCertInfo( _trustpoint, 1);
                }
            }
        };
        tabPanel._type = VariantType.TAB;
        tabPanel.setAlias( " Format ");
        // Tab indexes follow this array: 0 configuration, 1 certificate, 2 CA certificate, 3 chain
        // status.
        tabPanel._groups = new GroupBD[] {trustpointConfigGroup, trustpointProxyCertInfo, trustpointCACertInfo, trustpointChainGroup };
        // The screen opens on the configuration tab.
        tabPanel.i$setCurrIdx(0);
        add( tabPanel);
    }
	
	/**
	 * Displays the trustpoint details.
	 *
	 * @param tp data object instance that is used by <code>TrustpointDetailsScreen</code>
     * to get data to display.
	 */
	
    public void setTrustpointDetails( Trustpoint tp){
        // Refreshes all four tabs from tp. The CA group gets type 1 and the certificate group gets
        // type 2.
        trustpointConfigGroup.setTrustpointConfigDetails( tp);
        trustpointCACertInfo.setTrustpointCertInfo( tp,1);
        trustpointProxyCertInfo.setTrustpointCertInfo( tp,2);
        trustpointChainGroup.SetTrustpointCertChain( tp);
    }


}
