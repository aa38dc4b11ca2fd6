/*
 * Renders the wizard's navigation bar as one HTML string: a "Step n of m" caption, then Back,
 * Next, Finish and Cancel buttons, each either a javascript:wizSubmit link or greyed text. After
 * the bar it writes the UIIwizSubmit function that the wizSubmit function from WizardTag forwards
 * to. Step entries and the current step index come from the parent FrameworkTag. The buttons
 * submit either a form this tag writes itself or an existing page form, chosen by the framework
 * tag stored in request scope.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;
import com.cisco.nm.uii.xml.NavContentArea;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class WizardButtonsTag extends BaseBarTag 
{ 

  /**
   * Default image base path, replaced by the parent's image path at the start of every
   * createOutput call before any markup uses it.
   */
  String imagepath = "/images";
  String contextpath = null;

  public WizardButtonsTag()
  {
  }


  /**
   * Returns a lone non-breaking space instead of a bar when there is no wizard info or the parent
   * reports no wizard, so the surrounding cell still has content.
   */
  protected String createOutput( FrameworkTag parent ) throws JspException 
  {


    imagepath = parent.getImagePath();
    contextpath = parent.getContextPath();
    boolean editMode = parent.isEditingMode();

    Vector barInfo = parent.getWizardInfo();


    if ( barInfo == null ) return "&nbsp;";
		

    // WizardTag calls parent.setHasWizard(true) when it finds wizard info; a false flag here
    // suppresses the buttons even when barInfo is non-null.
    boolean hasWizard = parent.hasWizard();
    if ( !hasWizard ) return "&nbsp;";

		
    String normalStyleClass = getNormalStyleClass();

    // The index is zero-based and must fall inside barInfo, because Back and Next read the entries
    // at index minus one and plus one. The caption shows it one-based, e.g. index 1 of 4 entries
    // gives "- Step 2 of 4 -".
    int currentWizardStep = parent.getCurrentWizardStep();
    int curWizStep = currentWizardStep + 1;
    int wizardStepCount = barInfo.size();

    String currentStep = "- Step " + curWizStep + " of " + wizardStepCount + " -";

    boolean enableFinish = parent.canEnableFinish();
    boolean enableCancel = parent.canEnableCancel();

    CeeNavSetting cnsNCA = (CeeNavSetting) barInfo.elementAt( 0 );
		
    String ncastid = cnsNCA.getScreenID();
    // sid is the action for the Finish and Cancel buttons to submit
    NavContentArea nca = parent.getScreenInfo().getContentArea();
    String sid = nca.getScreenID();

    StringBuffer results = new StringBuffer
      ( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" BACKGROUND=\"" + imagepath + "/bg_010.gif\" VALIGN=\"BOTTOM\">" );
    results.append( "<tr>" );
    results.append( "<TD WIDTH=\"100%\" VALIGN=\"TOP\">" + currentStep + "</TD>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_lt_01.gif\"></td>" );
    results.append( "<td background=\"" + imagepath + "/wiz_btn_bg_01.gif\">" );

		
    results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td>" );
    results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_lt_01.gif\"></td>" );
    results.append( "<td nowrap>" );		


    CeeNavSetting cns;
    String label;
    String screenid;

    // <<Back button if "gray" dont draw the link
    if( currentWizardStep == 0 ){
      results.append( "<STRONG><font color=\"999999\">" + "&lt; Back" + "</FONT></STRONG>" );
    }
    else {
      // Back targets the previous entry's screen ID, e.g. index 2 links to barInfo entry 1 with
      // the action 'Back'.
      int prevWizardStep = currentWizardStep - 1;		
      cns = (CeeNavSetting) barInfo.elementAt( prevWizardStep );
      label = cns.getLabel();
      screenid = cns.getScreenID();
      results.append( "<a href=\"javascript:wizSubmit('" + screenid + "','Back')\" class=\"" + normalStyleClass + "\">" + "&lt; Back" + "</a>" );
    }
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_rt_01.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );
    results.append( "</td>" );


    // Next>> button if "gray" dont draw the link
    results.append( "<td>" );
    results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_lt_01.gif\"></td>" );
    results.append( "<td nowrap>" );
    // The last index is size minus one, so with 4 entries index 3 shows a grey Next; otherwise
    // Next submits the following entry's screen ID with the action 'Next'.
    if( currentWizardStep == wizardStepCount - 1 ){
      results.append( "<STRONG><font color=\"999999\">" + "Next &gt;" + "</FONT></STRONG>" );
    }
    else{
      int nextWizardStep = currentWizardStep + 1;
      cns = (CeeNavSetting) barInfo.elementAt( nextWizardStep );
      label = cns.getLabel();
      screenid = cns.getScreenID();
      results.append( "<a href=\"javascript:wizSubmit('" + screenid + "','Next')\" class=\"" + normalStyleClass + "\">" + "Next &gt;" + "</a>" );
    }
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_rt_01.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );
    results.append( "</td>" );
    results.append( "<td background=\"" + imagepath + "/bg_011.gif\">&nbsp;&nbsp;&nbsp;</td>" );


    // Finish button - link on the last step or when finish is enabled
    results.append( "<td>" );
    results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_lt_01.gif\"></td>" );
    results.append( "<td nowrap>" );

    // The Finish link passes its own label text as the action, so wizSubmit receives the label
    // rather than a fixed keyword; Cancel below does the same with its label.
    label = parent.getWizardFinishLabel();  // get wizard finish label
    if((currentWizardStep == wizardStepCount - 1) || enableFinish ){
      results.append( "<a href=\"javascript:wizSubmit('" + sid + "','" + label + "')\" class=\"" + normalStyleClass + "\">" + label + "</a>" );
    }
    else{
      results.append( "<STRONG><font color=\"999999\">" + label + "</FONT></STRONG>" );
    }
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_rt_01.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );
    results.append( "</td>" );
    results.append( "<td background=\"" + imagepath + "/bg_011.gif\">&nbsp;&nbsp;&nbsp;</td>" );


    // cancel button will change based on enableCancel boolean
    results.append( "<td>" );
    results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_lt_01.gif\"></td>" );
    results.append( "<td nowrap>" );

    label = parent.getWizardCancelLabel();//get wizard cancel label
    if( enableCancel ){
      results.append( "<a href=\"javascript:wizSubmit('" + sid + "','" + label + "')\" class=\"" + normalStyleClass + "\">" + label + "</a>" );
    }
    else{
      results.append( "<STRONG><font color=\"999999\">" + label + "</FONT></STRONG>" );
    }
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_btn_rt_01.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );
    results.append( "</td>" );


    results.append( "</tr>" );
    results.append( "</table>" );
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/wiz_rt_01.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "<tr>" );
    // The shim row spans the outer row's four columns: caption, left cap, button cell and right
    // cap.
    results.append( "<td colspan=\"4\"><img src=\"" + imagepath + "/shim.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>\r\n" );

    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    // The framework tag is read as a request attribute; when it is absent, no form or UIIwizSubmit
    // script is written at all.
    BaseFrameworkTag framework = (BaseFrameworkTag) pageContext.getAttribute( "com.cisco.nm.uii.taglib.framework.FRAMEWORK", PageContext.REQUEST_SCOPE );

    String formName = null;
    if( framework != null ){
      // A null form name makes this tag write its own UIIWizForm, posting to the associated nav
      // content area screen's .do action, e.g. contextpath /app and screen ID wiz1 give
      // /app/wiz1.do.
      formName = framework.getWizFormName();
      if( formName == null )
      {
        String wizardNavScreenID = parent.getAssociatedNavContentAreaScreenID();
        results.append("<form name='UIIWizForm' method='POST' action='" + contextpath + "/" + wizardNavScreenID + ".do'>" );
        results.append("<input type='hidden' name='wizid'>" );
        results.append("<input type='hidden' name='wizAction'>" );
        // Hidden fields start as add mode, finish disabled and cancel enabled; the script lines
        // below overwrite them at submit time.
        results.append("<input type='hidden' name='wizMode' value='add'>" );
        results.append("<input type='hidden' name='wizFinish' value='disable'>" );
        results.append("<input type='hidden' name='wizCancel' value='enable'> </form>" );
        results.append( "<script> function UIIwizSubmit(id,action) {\r\n" );
        results.append( "  // if any wizard handlers return false then do not submit wizard\r\n" );
        // A false return from wizardItem stops the submission before any hidden field is set.
        results.append( "  if ( ! wizardItem( id, action ) ) return;\r\n" );
        results.append( "  document.UIIWizForm.wizid.value = id;\r\n" );
        results.append( "  if ( action ) document.UIIWizForm.wizAction.value = \t\t\t\t\t\t\t\taction;\r\n" );
        // These Java flags are tested now, on the server, so each assignment line is either
        // written into the script or left out entirely.
        if( editMode ) results.append("document.UIIWizForm.wizMode.value = 'edit';\r\n" );
        if( enableFinish )results.append("document.UIIWizForm.wizFinish.value = 'enable';\r\n" );
        if( enableCancel )results.append("document.UIIWizForm.wizCancel.value = 'enable';\r\n" );
        results.append( "  document.UIIWizForm.submit();\r\n" );
        results.append( "} </script>\r\n" ); 
      }
      else
      {
        // With an existing form the same hidden fields are set on that form, which must therefore
        // supply them, and submission goes through a function named after it, e.g. form name
        // orderForm calls orderFormSubmit('wizSubmit', 'true').
        results.append( "<script> function UIIwizSubmit(id,action) {\r\n" );
        results.append( "  // if any wizard handlers return false then do not submit wizard\r\n" );
        results.append( "  if ( ! wizardItem( id, action ) ) return;\r\n" );
        results.append( "  document." + formName + ".wizid.value = id;\r\n" );
        results.append( "  if ( action ) document." + formName + ".wizAction.value = \t\t\t\t\t\t\t\taction;\r\n" );
        if( editMode ) results.append(" document." + formName + ".wizMode.value = 'edit';\r\n" );
        if( enableFinish )results.append(" document." + formName + ".wizFinish.value = 'enable';\r\n" );
        if( enableCancel )results.append(" document." + formName + ".wizCancel.value = 'enable';\r\n" );
        results.append( "  " + formName + "Submit('wizSubmit', 'true');\r\n" );
        results.append( "} </script>\r\n" ); 
      }
    }  

    return results.toString();
  }
}
