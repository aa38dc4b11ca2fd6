/*
 * Renders the wizard button bar for a framework page as an HTML string: a "Step n of m" caption,
 * then Back, Next, finish and cancel controls, each either a link into the wizSubmit/wizardItem
 * JavaScript or greyed bold text. All input comes from the parent BaseFrameworkTag: the step list,
 * current step index, enable flags and labels. The hasWizard flag and current step that WizardTag
 * stores on that parent must already be set for this bar to reflect them. After the bar it appends
 * a script defining UIIwizSubmit and UIIwizInfoUpdate, which copy the clicked screen ID, action
 * and enable flags into a form's hidden fields and submit it. When the page names no wizard form,
 * it also emits its own POST form to carry those fields.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;
import com.cisco.nm.uii.xml.NavContentArea;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * WizardButtonsTag processes wizard tag in buttons bar of framework tag.
 */
public class WizardButtonsTag
  extends BaseBarTag
{
    
    /**
     * Image base path with default "/images"; createOutput overwrites it from the parent on every
     * call before any image tag is built.
     */
    String        imagepath           = "/images";
    /**
     * Web context path from the parent; it is used only to build the fallback form's action URL.
     */
    String        contextpath         = null;
    
    /**
     * Build links in buttons bar.
     * @param parent FrameworkTag.
     */
    protected String createOutput(FrameworkTag parent) throws JspException
    {
        
      // Both fields are refreshed from the parent on every call, so a reused instance never
      // renders with paths left over from an earlier page.
      imagepath = ((BaseFrameworkTag)parent).getImagePath();
      contextpath = ((BaseFrameworkTag)parent).getContextPath();
      // Editing-mode flag; it only decides whether the generated UIIwizInfoUpdate sets wizMode to
      // 'edit' instead of leaving the form's existing value.
      boolean mode        = ((BaseFrameworkTag)parent).isEditingMode();
      // Ordered list of CeeNavSetting steps: its size is the step count, and the elements at the
      // current index minus and plus one give the Back and Next targets.
      Vector barInfo = 
        ((BaseFrameworkTag)parent).getWizardInfo();
        
      // A null step list, or a parent without a wizard, yields a single non-breaking space so the
      // bar cell is not empty; no table, script or form is emitted then.
      if (barInfo == null) 
        return "&nbsp;";
            
      boolean doWizard = ((BaseFrameworkTag)parent).hasWizard();
      if (doWizard == false)
        return "&nbsp;";   // no wizard button for non wizard screen
            
      String normalStyleClass = getNormalStyleClass();
      // The current step is zero-based, so the caption adds one; e.g. index 1 in a 4-element list
      // gives "- Step 2 of 4 -".
      int crtStep = ((BaseFrameworkTag)parent).getCurrentWizardStep();
      int stpNum = crtStep+1;
      int stepCount = barInfo.size();
      String wizStepInf= (new StringBuffer()).append("- Step ")
                                             .append(stpNum)
                                             .append(" of ")
                                             .append(stepCount)
                                             .append(" -")
                                             .toString();
                                             
      // Each of these four flags is used twice: here to choose link versus grey text, and again
      // later to decide which hidden fields UIIwizInfoUpdate sets to 'enable'.
      boolean finish = ((BaseFrameworkTag)parent).canEnableFinish();             
      boolean cancel = ((BaseFrameworkTag)parent).canEnableCancel();           
      boolean back   = ((BaseFrameworkTag)parent).canEnableBack();
      boolean next   = ((BaseFrameworkTag)parent).canEnableNext();             
      String wizTitle= ((BaseFrameworkTag)parent).getWizardTitleLabel();
            
      // submit nca      
      CeeNavSetting  cnsNCA= (CeeNavSetting)barInfo.elementAt(0);
      cnsNCA.getScreenID(); 
      // Finish and cancel submit this current screen's content-area ID (sid), not a neighbouring
      // step's ID; getScreenInfo() and its content area must be non-null or a NullPointerException
      // follows.
      NavContentArea nca = ((BaseFrameworkTag)parent).getScreenInfo().getContentArea();
      String sid=nca.getScreenID();
      
      // Outer table layout: one row with a caption cell, a left cap image, a cell whose nested
      // table holds the four button groups, and a right cap image, plus a second row with a shim.
      StringBuffer results =   new StringBuffer(
                                new StringBuffer()  
                                .append( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" BACKGROUND=\"")
                                .append( imagepath )
                                .append( "/bg_010.gif\">")
                                .toString()
                                );
      results.append( "<tr>" );
      results.append( (new StringBuffer())
                        .append( "<TD WIDTH=\"100%\" VALIGN=\"TOP\">")
                        .append( wizStepInf )
                        .append( "</TD>" )
                        .toString()
                    );               
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_lt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );      
      results.append( (new StringBuffer())
                        .append( "<td background=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_bg_01.gif\">" )
                        .toString()
                    );

      // Each button group below follows the same pattern: a one-row table with a left cap image, a
      // nowrap cell holding the link or grey text, and a right cap image.
      results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( "<td>" );
      results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath ) 
                        .append( "/wiz_btn_lt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "<td nowrap>" );
      CeeNavSetting cns;
      String label;
      // back button
      if ( crtStep == 0 || back == false ) {
          // Back is grey on the first step (index 0) or when the parent disables it; the index-0
          // test also keeps the elementAt(crtStep - 1) below from reaching -1.
          results.append( "<STRONG><font color=\"999999\">&lt; Back</FONT></STRONG>" );
      } else {
          int predStep = crtStep - 1;
          // The target is the previous element's screen ID; e.g. crtStep 2 links to element 1's
          // screen with action 'Back'.
          cns = (CeeNavSetting)barInfo.elementAt(predStep);
          label = cns.getLabel();
          String scrid  = cns.getScreenID(); 
          // The onClick handler runs wizardItem first; if it returns false the browser cancels the
          // link, so wizSubmit in the href runs only when wizardItem allows it.
          results.append( (new StringBuffer()) 
                            .append( "<a href=\"javascript:wizSubmit('" )
                            .append( scrid )
                            .append( "','Back')\" onClick=\"javascript:return wizardItem('" )
                            .append( scrid )
                            .append( "','Back');\" class=\"" )
                            .append( normalStyleClass )
                            .append( "\">&lt; Back</a>" )
                            .toString()
                        );
      }
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_rt_01.gif\"alt=\"\"></td>" )
                        .toString() 
                    );
      results.append( "</tr>" );          
      results.append( "</table>" );
      results.append( "</td>" );            
      results.append( "<td>" );
      results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_lt_01.gif\" alt=\"\" ></td>" )
                        .toString()
                    );
      results.append( "<td nowrap>" );
      // next button
      if ( crtStep == stepCount-1 || next == false ) {
          // Next is grey on the last step (crtStep == stepCount - 1) or when disabled, which also
          // keeps elementAt(crtStep + 1) inside the list; e.g. with 3 steps and crtStep 2, Next is
          // grey.
          results.append( "<STRONG><font color=\"999999\">Next &gt;</FONT></STRONG>" );
      } else {
          // The target is the following element's screen ID; e.g. crtStep 0 of 3 links to element
          // 1's screen with action 'Next'.
          int nextStep = crtStep + 1;
          cns = (CeeNavSetting)barInfo.elementAt(nextStep);
          label = cns.getLabel();
          String scrid  = cns.getScreenID(); 
          results.append( (new StringBuffer()) 
                            .append( "<a href=\"javascript:wizSubmit('" )
                            .append( scrid )
                            .append( "','Next')\" onClick=\"javascript:return wizardItem('" )  
                            .append( scrid )
                            .append( "','Next');\" class=\"" )
                            .append( normalStyleClass )
                            .append( "\">Next &gt;</a>" )
                            .toString()
                        );
      }        
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_rt_01.gif\" alt=\"\"></td>" )
                        .toString()      
                    );
      results.append( "</tr>" );
      results.append( "</table>" );
      results.append( "</td>" );                   
      // A three-space spacer cell separates the Back/Next pair from the finish group; a second
      // identical spacer later separates finish from cancel.
      results.append( (new StringBuffer())
                        .append( "<td background=\"" )
                        .append( imagepath )
                        .append( "/bg_011.gif\">&nbsp;&nbsp;&nbsp;</td>" )
                        .toString()
                    );
      results.append( "<td>" );   
      results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath)
                        .append( "/wiz_btn_lt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );     
      results.append( "<td nowrap>" );
      // The finish text comes from the parent, and that same label is passed as the action
      // argument to wizSubmit rather than a fixed word.
      label = ((BaseFrameworkTag)parent).getWizardFinishLabel();
      // finish button
      if ( crtStep != stepCount-1 && finish == false ) {
          // Finish is grey only when this is not the last step and the finish flag is false, so on
          // the last step it is a link even with the flag false; e.g. with 3 steps and finish
          // false, crtStep 1 gives grey text and crtStep 2 gives a link.
          results.append( "<STRONG><font color=\"999999\">" )
                 .append( label )
                 .append( "</FONT></STRONG>" );
      } else {
          // Finishing submits the current screen's sid with the finish label as the action, both
          // inside single-quoted JavaScript strings.
          results.append( (new StringBuffer())
                            .append( "<a href=\"javascript:wizSubmit('" )
                            .append( sid )
                            .append( "','" )
                            .append( label )
                            .append( "')\" onClick=\"javascript:return wizardItem('" )
                            .append( sid )
                            .append( "','" )
                            .append( label )
                            .append( "');\"  class=\"" )
                            .append( normalStyleClass )
                            .append( "\">" )
                            .append( label )
                            .append( "</a>" ) 
                            .toString()
                        );
      }      
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath)
                        .append( "/wiz_btn_rt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "</tr>" );
      results.append( "</table>" );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td background=\"" )
                        .append( imagepath )
                        .append( "/bg_011.gif\">&nbsp;&nbsp;&nbsp;</td>" )
                        .toString()
                    );
      results.append( "<td>" );      
      results.append( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_lt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "<td nowrap>" );
      label = ((BaseFrameworkTag)parent).getWizardCancelLabel();
      // cancel button
      if ( cancel ) {
          // Cancel depends only on its flag, never on the step position, and like finish it
          // submits sid with its own label as the action.
          results.append( (new StringBuffer())
                            .append( "<a href=\"javascript:wizSubmit('" )
                            .append( sid )
                            .append( "','" )
                            .append( label )
                            .append( "')\" onClick=\"javascript:return wizardItem('" )
                            .append( sid )
                            .append( "','" )
                            .append( label )
                            .append( "');\" class=\"" )
                            .append( normalStyleClass )
                            .append( "\">" )
                            .append( label)
                            .append( "</a>" )
                            .toString()
                        );
      } else {
          results.append( "<STRONG><font color=\"999999\">" )
                 .append( label )
                 .append( "</FONT></STRONG>" );
      }     
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_btn_rt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "</tr>" );
      results.append( "</table>" );
      results.append( "</td>" );
      results.append( "</tr>" );
      results.append( "</table>" );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/wiz_rt_01.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "</tr>" );
      results.append( "<tr>" );
      // The colspan of 4 matches the first row's four cells: caption, left cap, button cell and
      // right cap.
      results.append( (new StringBuffer())
                        .append( "<td colspan=\"4\"><img src=\"" )
                        .append( imagepath )
                        .append( "/shim.gif\" alt=\"\"></td>" )
                        .toString()
                    );
      results.append( "</tr>" );
      results.append( "</table>\r\n" );

        
        
      // Add default UII submit handler
        

      HttpServletRequest  request  =   (HttpServletRequest)pageContext.getRequest();
      // The response is needed only to rewrite the fallback form's action URL below.
      HttpServletResponse response =   (HttpServletResponse)pageContext.getResponse();
            
      // The framework tag is fetched from request scope rather than taken from parent; when that
      // attribute is absent, the result ends after the bar table with no script or form.
      BaseFrameworkTag framework =
        (BaseFrameworkTag)pageContext.getAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK",
                                                   PageContext.REQUEST_SCOPE);
            
      String formName = null;
            
      if (framework != null)
      {
        // A null form name means the page offers no wizard form of its own, so a fallback form is
        // generated; otherwise the page's named form is filled and submitted.
        formName = framework.getWizFormName();
                
        if (formName == null)
        {
          // If we don't support any form in the page, and we must
          // support wizard -- let's submit the page via uii
          // framework.
          String wizardNavScreenID=((BaseFrameworkTag)parent).getAssociatedNavContentAreaScreenID();
          // The action URL is contextpath + "/" + screen ID + ".do"; e.g. context "/app" and ID
          // "s1" give "/app/s1.do". A null contextpath is appended as the text "null".
          String url = ((new StringBuffer())
                         .append( contextpath )
                         .append( "/" )
                         .append( wizardNavScreenID )
                         .append( ".do" )
                         .toString()
                       );
          // encodeURL may add the session ID when cookies are not in use, so the POST keeps the
          // same session.
          url = response.encodeURL(url);   // URL rewriting
          // The hidden fields hold defaults that UIIwizInfoUpdate can only switch on: finish
          // starts as 'disable', cancel, back and next as 'enable', mode as 'add', and title
          // empty.
          results.append( (new StringBuffer())
                            .append( "<form name='UIIWizForm' method='POST' action='" )
                            .append( url )
                            .append( "'>" )
                            .append( "<input type='hidden' name='wizid'>" )
                            .append( "<input type='hidden' name='wizAction'>" )
                            .append( "<input type='hidden' name='wizMode' value='add'>" )
                            .append( "<input type='hidden' name='wizFinish' value='disable'>" )
                            .append( "<input type='hidden' name='wizCancel' value='enable'> " )   /* always be on. */
                            .append( "<input type='hidden' name='wizBack' value='enable'> " )
                            .append( "<input type='hidden' name='wizNext' value='enable'>" )
                            .append( "<input type='hidden' name='wizTitle' value=''>" )
                            .append( "</form>" )
                            .toString()
                        ); 
          results.append( "<script type=\"text/javascript\"> function UIIwizSubmit(id,action) {\r\n" );
          // formName is set to the generated form so the shared UIIwizInfoUpdate script below
          // writes into UIIWizForm's fields.
          formName = "UIIWizForm";
          results.append( "  UIIwizInfoUpdate(id, action); \r\n" );
          results.append( "  document.UIIWizForm.submit();\r\n" );
          results.append( "} \r\n" );
        } else
        {
          // If we have a page that might provide the wizard
          // support, we just ask it to do the job for us.
          results.append( "<script type=\"text/javascript\"> function UIIwizSubmit(id,action) {\r\n" );
          results.append( "  UIIwizInfoUpdate(id, action); \r\n" );
          // The page's form is submitted through its own formName + "Submit" function with
          // 'wizSubmit' and 'true'; e.g. form "myForm" calls myFormSubmit. That form must also
          // carry the wiz* fields written below.
          results.append( (new StringBuffer())
                            .append( "  " )
                            .append( formName )
                            .append( "Submit('wizSubmit', 'true');\r\n" )
                            .toString()
                        );
          results.append( "} \r\n" );
        }
                
        // Add the wizard info util function
        results.append( " function UIIwizInfoUpdate(id,action) {\r\n" );
        results.append( (new StringBuffer())
                          .append( "  document." )
                          .append( formName )
                          .append( ".wizid.value = id;\r\n" )
                          .toString()
                      );
        results.append( "  if ( action ) document." + formName + ".wizAction.value = action;\r\n" );
        // The flags are read at render time and fixed into the script. Each one can only set
        // 'edit' or 'enable', so a false flag leaves the field unchanged; e.g. wizFinish stays
        // 'disable' in the fallback form.
        if ( mode )
          results.append( " document." + formName + ".wizMode.value = 'edit';\r\n" );
        if ( finish )
          results.append( " document." + formName + ".wizFinish.value = 'enable';\r\n" );
        if ( cancel )
          results.append( " document." + formName + ".wizCancel.value = 'enable';\r\n" );
        if ( back )
          results.append( "document." + formName + ".wizBack.value = 'enable';\r\n" );
        if ( next )
          results.append( "document." + formName + ".wizNext.value = 'enable';\r\n" );
        // The title is always written, inside single quotes, from the parent's wizard title label
        // read earlier.
        results.append( (new StringBuffer())
                          .append( "document." )
                          .append( formName )
                          .append( ".wizTitle.value = '" )
                          .append( wizTitle )
                          .append( "';\r\n" )
                          .toString()
                      );
            
        results.append( "} \r\n" );
        results.append( "</script> \r\n" );
            
      }
        
        
        
        
      // The result holds the bar table, followed by the form and script only when the
      // request-scoped framework attribute was found.
      return results.toString();
        
    }
    
}
