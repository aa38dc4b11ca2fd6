/*
 * Holds the user-facing text for a four-step load balancing service policy wizard: a welcome
 * description, a plain title for each step, HTML headings for components that render text starting
 * with <html>, and step descriptions. Longer descriptions are split into numbered parts, and every
 * part after the first begins with a newline. Joining the parts in order therefore yields one line
 * per part.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui;

public class Constants {	
	
	  //SLB WIZARD WELCOME PAGE
	  public static final String DESCR_SLB_WIZARD_WELCOME_PAGE = "This wizard guides you in setting up Loadbalancing Service policy with a default " +
			  "class map, advanced loadbalancing class maps and actions. It also guides you in " +
			  "applying the corresponding L3-L4 Service policy to interfaces or make it as Global Policy.";

	  
	  //SLB WIZARD STEP TITLES
	  public static final String STEP_4_SLB_WIZARD_TITLE = "Configure a L3-L4 Policy and apply to Interfaces";
	  public static final String STEP_3_SLB_WIZARD_TITLE = "Configure Advanced Loadbalancing Class Maps";
	  public static final String STEP_2_SLB_WIZARD_TITLE = "Configure Default ServerFarm";
	  /**
	   * The plain titles are declared from step 4 down to step 1. Each title's text is repeated
	   * inside the matching STEP_n_SLB_WIZARD_TITLE_WITH_HTML_TAG, so renaming a step means
	   * editing both constants.
	   */
	  public static final String STEP_1_SLB_WIZARD_TITLE = "Configure Traffic Classification Map";	

	  //SLB WIZARD STEP 1
	  public static final String SLB_WIZARD_TITLE = "Loadbalancing Service Policy Setup Wizard";
	  public static final String WELCOME_NOTE_SLB_WIZARD = "<html><b>Welcome to Loadbalancing Service Policy Setup Wizard</b></html>";
	  /**
	   * Each HTML heading puts a line break before and after the bold text and hard-codes "Step n
	   * of 4". These headings must change together if a step is added or removed.
	   */
	  public static final String STEP_1_SLB_WIZARD_TITLE_WITH_HTML_TAG = "<html><br><b> Step 1 of 4: Configure Traffic Classification Map</b><br></html>";
	  public static final String STEP_1_SLB_WIZARD_DESCR = "Configure traffic classification map by " +
			  "entering values for the following parameters.";

	  //SLB WIZARD STEP 2
      public static final String STEP_2_SLB_WIZARD_TITLE_WITH_HTML_TAG = "<html><br><b> Step 2 of 4: Configure Default ServerFarm</b><br></html>";
	  /**
	   * The step 2 description has four parts, and its sentences run across the breaks: part 1
	   * continues into part 2, and part 3 into part 4. The parts must be shown together and in
	   * order.
	   */
	  public static final String STEP_2_SLB_WIZARD_DESCR_PART_1 = "Configure Server Farm by specifying the name. You can configure and associate multiple";
	  public static final String STEP_2_SLB_WIZARD_DESCR_PART_2 = "\nReal Servers to the Server Farm and delete the association of existing Real Servers.";
      public static final String STEP_2_SLB_WIZARD_DESCR_PART_3 = "\nThis ServerFarm will be applied to the Loadbalancing Service policy as"; 
	  public static final String STEP_2_SLB_WIZARD_DESCR_PART_4 = "\nDefault Class Map action.";	
      
	  //SLB WIZARD STEP 3
      public static final String STEP_3_SLB_WIZARD_TITLE_WITH_HTML_TAG = "<html><br><b> Step 3 of 4: Configure Advanced Loadbalancing Class Maps</b><br></html>";
      /**
       * The step 3 description uses the same scheme: part 2 starts with a newline and is appended
       * after part 1.
       */
      public static final String STEP_3_SLB_WIZARD_DESCR_PART_1 = "You can create multiple loadbalancing Class Maps and its corresponding actions.";
      public static final String STEP_3_SLB_WIZARD_DESCR_PART_2 = "\nThis will be applied to the Loadbalancing Service Policy.";

      
      //SLB WIZARD STEP 4      
      public static final String STEP_4_SLB_WIZARD_TITLE_WITH_HTML_TAG = "<html><br><b> Step 4 of 4: Configure a L3-L4 Policy and apply to Interfaces</b><br></html>";
      public static final String STEP_4_SLB_WIZARD_DESCR_PART_1 = "This page will help you to Create a L3-L4 Service Policy. Based on the respective";
      /**
       * This part finishes the sentence begun in part 1. The escaped quotes make the two option
       * names appear quoted in the displayed text.
       */
      public static final String STEP_4_SLB_WIZARD_DESCR_PART_2 = "\nselection as \"Global Policy\" or \"Apply to Interfaces\" this policy will be applied.";
	
}
