package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * 	This class specifies the parameters for the configuration of a SnmpEnterprise
 *  Trap Type Class SnmpTrapTypeEnterprise
 *  Use to specifies the parameters for the configuration of a SnmpEnterprise Trap
 */
public class SnmpTrapTypeEnterprise implements Serializable {
    
    public static final boolean Enable = true;
    public static final boolean DISABLE = false;
    /**
     * Thresholds default to 1, except the syn attack threshold, which defaults to 10. Valid
     * thresholds run from 1 to 65535 inclusive, as VALID_THRESHOLD_MSG tells the user.
     */
    public static final int DEFAULT_TRAP_THRESHOLD = 1;
    public static final int DEFAULT_SYN_ATTACK_THRESHOLD = 10;
    public final static int THRESHOLD_MAX = 65535;
    public final static int THRESHOLD_MIN = 1;

    /**
     * Trap type and flag
     */
    protected  boolean dos_illegal_attack = false;
    protected  boolean dos_land_attack = false;
    protected  boolean dos_smurf_attack = false;
    protected  boolean dos_syn_attack = false;
    protected  boolean chmgr_module_transition = false;
    protected  boolean chmgr_ps_transition = false;
    protected  boolean isc_lifetick_failure = false;
    protected  boolean isc_state_transition;
    protected  boolean login_failure = false;
    protected  boolean reload = false;
    protected  boolean redundancy_transition = false;
    protected  boolean reporter_transition = false;
    protected  boolean service_transition = false;
    
    /**
     * Trap threshold count for attacks
     */
    private int _snmpTrapThreshold;
    
    /**
     * Variable to store threshold counts of dos attacks
     */
    protected int dos_illegal_attack_threshold = DEFAULT_TRAP_THRESHOLD;
    protected int dos_land_attack_threshold = DEFAULT_TRAP_THRESHOLD;
    protected int dos_smurf_attack_threshold = DEFAULT_TRAP_THRESHOLD;
    protected int dos_syn_attack_threshold = DEFAULT_SYN_ATTACK_THRESHOLD;
    
    public static final String SPECIFY_A_VALID ="Specify a valid ";
    public static final String VALID_THRESHOLD_MSG =" threshold value.\nA valid threshold value is a number from 1 to 65535.";
    

   /**
   * SnmpTrapTypeEnterprise Constructor with default values
   */
    public SnmpTrapTypeEnterprise() {
       
         // The smurf threshold starts at DEFAULT_TRAP_THRESHOLD (1). The other thresholds keep
         // their field initializers.
         this.dos_smurf_attack_threshold = DEFAULT_TRAP_THRESHOLD;

    }
    /**
	 *	Get Dos Illegal Attack threshold.
	 *  @return int
	 */
    public int getDosIllegalAttackThreshold() {
        return dos_illegal_attack_threshold;
    }
    
    /**
	 *	Validate Threshold values
	 */
    private void validateThreshold(Integer threshold,String attack) throws DiceException
    {
        // A null threshold is reported as "Specify a valid ..." and an out-of-range one as
        // "Invalid ...". For example, 0 and 65536 fail, while 1 and 65535 pass.
        if (threshold == null)
            throw new DiceException(SPECIFY_A_VALID + attack+ VALID_THRESHOLD_MSG);

        if (threshold.intValue() < THRESHOLD_MIN || 
            threshold.intValue() > THRESHOLD_MAX) 
            throw new DiceException("Invalid " + attack+ VALID_THRESHOLD_MSG);

    }

   
    /**
	 *	Set Dos Illegal Attack threshold.
	 */
    public void setDosIllegalAttackThreshold(Integer threshold) throws DiceException
    {	
        // Validation runs before the assignment, so a rejected value leaves the previous threshold
        // in place. The same holds for the other three setters.
        this.validateThreshold(threshold,"DoS illegal attack");
        dos_illegal_attack_threshold = threshold.intValue();        
    }
    
    /**
	 *	Get Dos Land Attack threshold.
	 *  @return int
	 */
    public int getDosLandAttackThreshold() {
        return dos_land_attack_threshold;
    }
    
    /**
	 *	Set Dos Land Attack threshold.
	 */
    public void setDosLandAttackThreshold(Integer threshold) throws DiceException {
        this.validateThreshold(threshold, "DoS land attack");
        dos_land_attack_threshold = threshold.intValue();
    }
    
    /**
	 *	Get Dos Smurf Attack threshold.
	 *  @return int
	 */
    public int getDosSmurfAttackThreshold() {
        return dos_smurf_attack_threshold;
    }
    
   /**
    *	Set Dos Smurf Attack threshold.
    */
    public void setDosSmurfAttackThreshold(Integer threshold) throws DiceException
    {    
        this.validateThreshold(threshold, "DoS smurf attack");
        dos_smurf_attack_threshold = threshold.intValue();
      
    }
   
    /**
	 *	Get Dos Syn Attack threshold.
	 *  @return int
	 */
    public int getDosSynAttackThreshold() {
        return dos_syn_attack_threshold;
    }
   /**
	 *	Set Dos Syn Attack threshold.
	 */
    public void setDosSynAttackThreshold(Integer threshold) throws DiceException
    {
        this.validateThreshold(threshold,"DoS syn attack");
         
        dos_syn_attack_threshold = threshold.intValue();
     
    
    }
    
    
    /**
	 * 	Gets the Chmgr Module Transition.
	 *  @return boolean
	 */
    public boolean isChmgrModuleTransition() {
        return chmgr_module_transition;
    }

    /**
	 *	Set the Chmgr Module Transition.
	 *
	 *  @param chmgr_module_transition
	 */
    public void setChmgrModuleTransition(boolean chmgr_module_transition) {
        this.chmgr_module_transition = chmgr_module_transition;
    }

    
    /**
	 * 	Gets the PS Transition.
	 *  @return boolean
	 */
    public boolean isChmgrPsTransition() {
        return chmgr_ps_transition;
    }

    /**
	 * 	Set the PS Transition.
	 *
	 *  @param chmgr_ps_transition
	 */
    public void setChmgrPsTransition(boolean chmgr_ps_transition) {
        this.chmgr_ps_transition = chmgr_ps_transition;
    }

    
    /**
	 * 	Gets the DOS Illegal Attack.
	 *  @return boolean
	 */
    public boolean isDosIllegalAttack() {
        return dos_illegal_attack;
    }

    /**
	 * 	Set the DOS Illegal Attack.
	 *
	 *  @param dos_illegal_attack
	 */
    public void setDosIllegalAttack(boolean dos_illegal_attack) {
        this.dos_illegal_attack = dos_illegal_attack;
    }

    /**
	 * 	Gets the Dos Land Attack.
	 *  @return boolean
	 */
    public boolean isDosLandAttack() {
        return dos_land_attack;
    }

    /**
	 * 	Set the Dos Land Attack.
	 *
	 *  @param dos_land_attack
	 */
    public void setDosLandAttack(boolean dos_land_attack) {
        this.dos_land_attack = dos_land_attack;
    }

    /**
	 * 	Gets the Dos Smurf Attack.
	 *  @return boolean
	 */
    public boolean isDosSmurfAttack() {
        return dos_smurf_attack;
    }

    /**
	 *	Sets the Dos Smurf Attack.
	 *
	 *  @param dos_smurf_attack
	 */
    public void setDosSmurfAttack(boolean dos_smurf_attack) {
        this.dos_smurf_attack = dos_smurf_attack;
    }

    /**
	 * 	Gets the Dos Syn Attack.
	 *  @return boolean
	 */
    public boolean isDosSynAttack() {
        return dos_syn_attack;
    }

    /**
	 * 	Set the Dos Syn Attack.
	 *
	 *  @param dos_syn_attack
	 */
    public void setDosSynAttack(boolean dos_syn_attack) {
        this.dos_syn_attack = dos_syn_attack;
    }

    /**
	 * 	Gets the Isc Lifetick Failure.
	 *  @return boolean
	 */
    public boolean isIscLifetickFailure() {
        return isc_lifetick_failure;
    }

    /**
	 * 	Set the Isc Lifetick Failure.
	 *
	 *  @param isc_lifetick_failure
	 */
    public void setIscLifetickFailure(boolean isc_lifetick_failure) {
        this.isc_lifetick_failure = isc_lifetick_failure;
    }

    /**
	 * 	Gets the Login Failure.
	 *  @return boolean
	 */
    public boolean isLoginFailure() {
        return login_failure;
    }

    /**
	 * 	Set the Login Failure.
	 *
	 *  @param login_failure
	 */
    public void setLoginFailure(boolean login_failure) {
        this.login_failure = login_failure;
    }

    
    /**
	 * 	Gets the Redundancy Transition.
	 *  @return boolean
	 */
    public boolean isRedundancyTransition() {
        return redundancy_transition;
    }

    
    /**
	 * 	Set the Redundancy Transition.
	 *
	 *  @param redundancy_transition
	 */
    public void setRedundancyTransition(boolean redundancy_transition) {
        this.redundancy_transition = redundancy_transition;
    }

    /**
	 * 	Gets the Reload.
	 *  @return boolean
	 */
    public boolean isReload() {
        return reload;
    }

    /**
	 * 	Set the Reload.
	 *
	 *  @param reload
	 */
    public void setReload(boolean reload) {
        this.reload = reload;
    }

    /**
	 * 	Gets the Reporter Transition.
	 *  @return boolean
	 */
    public boolean isReporterTransition() {
        return reporter_transition;
    }

    
    /**
	 * 	Set the Reporter Transition.
	 *
	 *  @param reporter_transition
	 */
    public void setReporterTransition(boolean reporter_transition) {
        this.reporter_transition = reporter_transition;
    }

    /**
	 * 	Gets the Service Transition.
	 *  @return boolean
	 */
    public boolean isServiceTransition() {
        return service_transition;
    }

   /**
	 * 	Set the Service Transition.
	 *
	 *  @param service_transition
	 */
    public void setServiceTransition(boolean service_transition) {
        this.service_transition = service_transition;
    }
    
   
    /**
	 *  Local method to generate command
	 *  Its the derived command from snmp
	 *  @return CmdValues
	 */
    private CmdValues getCmd(String fieldName,boolean value,int thresh) {
         
	    // Every command carries the fixed keys "trap-type" and "enterprise" plus the type name.
	    // These are the same keys SnmpController.accept() matches when parsing.
	    CmdValues  snmpEnterpriseTrapCmd = new CmdValues("snmp");
	    snmpEnterpriseTrapCmd.addValue( "trap-type", "trap-type" );
	    snmpEnterpriseTrapCmd.addValue( "enterprise", "enterprise" );
	    snmpEnterpriseTrapCmd.addValue( "snmpEnterpriseTrapType", fieldName );
            
         // Send out a set command if enabled, a reset command otherwise
	    if(value) {
                //  DOS threshold values   
                if (fieldName.equals("dos-illegal-attack") || fieldName.equals("dos-land-attack")|| fieldName.equals("dos-smurf-attack") ||fieldName.equals("dos-syn-attack")) {
                 // Only the four DoS types carry a threshold. For the other types thresh is
                 // ignored, so callers pass -1.
                 snmpEnterpriseTrapCmd.addValue("trap-threshold", "trap-threshold");
		 snmpEnterpriseTrapCmd.addValue( "snmpTrapThreshold", String.valueOf(thresh) );
                }  
                snmpEnterpriseTrapCmd.setAction(1);
            } else {
	    
	      // A disabled type gets no threshold, so the reset command carries only the type name.
	      snmpEnterpriseTrapCmd.setAction(2);
            }
           
	    return snmpEnterpriseTrapCmd;
    }
    

   /**
	 * 	Generate the commands Necessary to convert Object from one state to another.
	 * @return Vector
	 */

    public Vector generateModifyCmds(SnmpTrapTypeEnterprise current) {
       
	    // This object is the old state and current is the new one. Each command describes the new
	    // value. The result is empty when nothing differs. current must not be null.
	    Vector cmds = new Vector();
	    // Compares the old state and the new state and collects the difference to generate appropriate commands.
          
        // Trap types
	     if(dos_illegal_attack !=  current.dos_illegal_attack || dos_illegal_attack_threshold != current.dos_illegal_attack_threshold) 
	       cmds.addElement(getCmd("dos-illegal-attack",current.dos_illegal_attack,current.dos_illegal_attack_threshold));
	     

	    // A DoS type is resent when either its flag or its threshold changed. So changing only the
	    // threshold of a disabled type still produces a reset command without a threshold.
	    if(dos_land_attack != current.dos_land_attack ||  dos_land_attack_threshold != current.dos_land_attack_threshold ) 
	       cmds.addElement(getCmd("dos-land-attack",current.dos_land_attack,current.dos_land_attack_threshold));
	    
           if(dos_smurf_attack !=  current.dos_smurf_attack || dos_smurf_attack_threshold != current.dos_smurf_attack_threshold) 
	       cmds.addElement(getCmd("dos-smurf-attack",current.dos_smurf_attack,current.dos_smurf_attack_threshold));
	    

	     if(dos_syn_attack !=  current.dos_syn_attack || dos_syn_attack_threshold != current.dos_syn_attack_threshold) 
	       cmds.addElement(getCmd("dos-syn-attack",current.dos_syn_attack,current.dos_syn_attack_threshold));
	    

	     // Non-DoS types are compared on the flag alone and pass -1 as the threshold.
	     if(chmgr_module_transition !=  current.chmgr_module_transition) 
	       cmds.addElement(getCmd("chmgr-module-transition",current.chmgr_module_transition,-1));
	    
	    

	     if(chmgr_ps_transition !=  current.chmgr_ps_transition) 
	       cmds.addElement(getCmd("chmgr-ps-transition", current.chmgr_ps_transition,-1));
	    

	     if(isc_lifetick_failure !=  current.isc_lifetick_failure) 
	       cmds.addElement(getCmd("isc-lifetick-failure",current.isc_lifetick_failure,-1));
	    


	     if(login_failure !=  current.login_failure) 
	       cmds.addElement(getCmd("login-failure", current.login_failure,-1));
	    

	     if(reload !=  current.reload) 
	       cmds.addElement(getCmd("reload",current.reload,-1));
	    


	     if(redundancy_transition !=  current.redundancy_transition) 
	       cmds.addElement(getCmd("redundancy-transition",current.redundancy_transition,-1));
	    

	     if(reporter_transition !=  current.reporter_transition) 
	       cmds.addElement(getCmd("reporter-transition",current.reporter_transition,-1));
	    

	     if(service_transition !=  current.service_transition) 
	       cmds.addElement(getCmd("service-transition",current.service_transition,-1));
            // Commands always come out in a fixed order: the four DoS types first, then the others
            // in the order compared above.
            return cmds;
     }
}
