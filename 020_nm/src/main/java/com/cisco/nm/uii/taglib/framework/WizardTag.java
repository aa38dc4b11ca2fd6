/*
 * Renders the wizard's step panel for a master page as an HTML string and records wizard state on
 * the parent BaseFrameworkTag. createOutput marks the parent as having a wizard, or not when no
 * step list exists, and registers a menu handler that shows an error notification instead of
 * navigating. It then wraps a title header, the step list and a footer in nested tables. While
 * listing steps it stores the selected step's index and screen ID on the parent, which
 * WizardButtonsTag reads for its Back and Next targets. It also emits wizSubmit, the JavaScript
 * function every wizard link calls, which forwards to UIIwizSubmit.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;

import java.util.Vector;

import javax.servlet.jsp.JspException;

/**
 * WizardTag processes wizard tag in master page of framework tag.
 */
public class WizardTag
  extends BaseBarTag
{
    /**
     * These fields are filled from the parent at the start of createOutput and read by the private
     * print helpers; initializeToDefault restores these starting values.
     */
    String        imagepath           = "/images";
    String        contextpath         = null;
    boolean       mode                = false;
  
    /**
     * Build wizard information in master page.
     * @param parent FrameworkTag.
     */
    protected String createOutput(FrameworkTag parent) throws JspException
    {
        
      imagepath = ((BaseFrameworkTag)parent).getImagePath();
      contextpath = ((BaseFrameworkTag)parent).getContextPath();
      // In editing mode, outside a new branch, every step shows a check icon, the selected step
      // becomes a 'Current' link and later steps become 'Next' links.
      mode  = ((BaseFrameworkTag)parent).isEditingMode();

      Vector barInfo = ((BaseFrameworkTag)parent).getWizardInfo();
      // With no step list, hasWizard is set false so WizardButtonsTag outputs only a space, and
      // this tag renders nothing.
      if ( barInfo == null )  {   
        ((BaseFrameworkTag)parent).setHasWizard(false);
        return "";
      }
        
      String wizardTitleLabel = ((BaseFrameworkTag)parent).getWizardTitleLabel();
        
      ((BaseFrameworkTag)parent).setHasWizard(true);
            
      StringBuffer results = new StringBuffer("");
      // wizardNotification shows an error notification and returns false; its call string is
      // pushed onto the page's menuItemHandlers array.
      results.append( "\n<script language=\"JavaScript\" type=\"text/javascript\">\nfunction wizardNotification() {\n" );
      results.append( "  var wizMsg = new uiiNotification( \"ERROR\", 'Navigation to other areas of this application is not available until the opened wizard is finished or canceled.' );\n" );
      results.append( "  popupNotifications( wizMsg );\n" );
      results.append( "  return false;\n}\n" );
      results.append( "menuItemHandlers.push( \"wizardNotification()\" );\n</script>\n" );
      results.append( "<TABLE WIDTH=\"180\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">" );
      results.append( "<TR VALIGN=\"top\"><TD>" );
      results.append( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" >" );
      results.append( "<tr>" );
      results.append( "<TD WIDTH=\"100%\">&nbsp;</TD>" );
      results.append( "</tr>" );
      results.append( "<tr>" );
      results.append( "<TD ALIGN=\"center\">" );
      String header = printWizardHeader(wizardTitleLabel);
      results.append( header );
      results.append( "</td>" );
      results.append( "</tr>" );
      // steps
      results.append( "<tr>" );
      results.append( "<TD>" );
      // Besides building HTML, printWizardContents sets the parent's current step and wizard ID,
      // which the button bar later reads.
      String contents = printWizardContents(barInfo, parent);
      results.append( contents );
      results.append( "</td>" );
      results.append( "</tr>" );
      results.append( "<tr>" );
      results.append( "<TD ALIGN=\"center\">" );
      String footer = printWizardFooter();
      results.append( footer );
      results.append( "</td>" );
      results.append( "</tr>" );
            
      results.append( "</table>" );
      results.append( "</td>" );
      results.append( "</tr>" );
      results.append( "</table>" );

      // Fields are reset after rendering so a reused instance starts from the defaults instead of
      // this page's mode and paths.
      initializeToDefault();
            
      return results.toString();
    }
    
    /**
     * Builds a capped banner from imagepath images, with the text "Mode: " followed by the title
     * inserted as given.
     */
    private String printWizardHeader(String wizardTitle) {
      StringBuffer results = new StringBuffer("");
      results.append( "<table width=\"80%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( "<td>" );
      results.append( (new StringBuffer())
                        .append( "<img src=\"" )
                        .append( imagepath )
                        .append( "/snv_left_03.gif\" alt=\"\">" )
                        .toString() 
                    );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td width=\"100%\" background=\"" )
                        .append( imagepath )
                        .append( "/snv_bg_03.gif\" class=\"mode\">" )
                        .toString()
                    );
      results.append( (new StringBuffer())
                        .append( "<STRONG>&nbsp;Mode: " )
                        .append( wizardTitle )
                        .append( "&nbsp;</STRONG>" )
                        .toString()
                    );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/snv_right_03.gif\" alt=\"\"></td>" )
                        .toString() 
                    );
      results.append( "</tr>" );
      results.append( "</table>" );
        
      return results.toString();
    }
    
    /**
     * Builds the matching bottom cap: a left image, a stretched background cell holding a shim,
     * and a right image.
     */
    private String printWizardFooter() {
      StringBuffer results = new StringBuffer("");
      results.append( "<table width=\"80%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
      results.append( "<tr>" );
      results.append( "<td>" );
      results.append( (new StringBuffer())
                        .append( "<img src=\"" )
                        .append( imagepath )
                        .append( "/snv_left_btm_03.gif\" alt=\"\" >" )
                        .toString() 
                    );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td width=\"100%\" background=\"" )
                        .append( imagepath )
                        .append( "/snv_bg_btm_03.gif\" >" )
                        .toString()
                    );
      results.append( "<img src=\"" ).append( imagepath ).append( "/shim.gif\" alt=\"\">" );
      results.append( "</td>" );
      results.append( (new StringBuffer())
                        .append( "<td><img src=\"" )
                        .append( imagepath )
                        .append( "/snv_right_btm_03.gif\" alt=\"\"></td>" )
                        .toString() 
                    );
      results.append( "</tr>" );
      results.append( "</table>" );
      return results.toString();                
        
    }

    /**
     * Builds the step table, one row per CeeNavSetting: an icon, the 1-based step number, and the
     * label as a link or plain text depending on its position relative to the selected step. For
     * each selected element it calls setCurrentWizardStep and setWizID on the parent, so the last
     * selected element wins and, if none is selected, neither is set.
     */
    private String printWizardContents(Vector wizardInfo, FrameworkTag parent) {
      StringBuffer results = new StringBuffer("");
      results.append( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"1\" CELLPADDING=\"0\">" );
      results.append( "<TR>" );
      results.append( "<TD>" );
            
      // Add the submit handler
      results.append( "<script type=\"text/javascript\"> function wizSubmit(id,action) {" );
      results.append( "  if ( action ) \r\n" );
      results.append( "\t\tUIIwizSubmit(id, action); \r\n" );
      results.append( "\t else \r\n" );
      results.append( "\t\tUIIwizSubmit(id); \r\n" );
      results.append( "} </script>\r\n" );
            
      CeeNavSetting cns;
      String label;
      // elementAt(0) requires a non-empty list; an empty Vector throws
      // ArrayIndexOutOfBoundsException here.
      CeeNavSetting  cnsNCA = (CeeNavSetting)wizardInfo.elementAt(0);
      cnsNCA.getScreenID(); 
            
      results.append( (new StringBuffer())
                        .append( "<TABLE WIDTH=\"80%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"1\" ALIGN=\"CENTER\" BACKGROUND=\"" )
                        .append( imagepath )
                        .append( "/E9E9E9.gif\">" )
                        .toString()
                    );
      // img carries over between iterations: it starts as check.gif and switches to uncheck.gif at
      // the selected step, so earlier steps show a check and the selected and later ones do not;
      // e.g. 4 steps with the third selected give check, check, uncheck, uncheck.
      String img = "check.gif";              
      boolean newBranch = ((BaseFrameworkTag)parent).isNewBranch();      
      // True for steps before the selected one and false from the selected step on; it picks the
      // 'Back' link branch below.
      boolean aftSelected = true;
      for ( int x=0; x< wizardInfo.size(); x++ ) {
          cns         = (CeeNavSetting)wizardInfo.elementAt(x);
          label = cns.getLabel();
          String scrid  = cns.getScreenID(); 
          boolean isSel = cns.isSelected();
          int stpNum = x + 1;
          if ( isSel ) {
              img = "uncheck.gif";                        
              ((BaseFrameworkTag)parent).setCurrentWizardStep(x);
              ((BaseFrameworkTag)parent).setWizID(scrid);
              aftSelected = false;
          }
          // In editing mode outside a new branch the icon is forced back to check.gif for every
          // step, the selected one included.
          if (mode == true && newBranch == false) {
            img = "check.gif";
          }
          results.append( "<TR BGCOLOR=\"E9E9E9\">" );
          results.append( (new StringBuffer())
                            .append( "<TD VALIGN=\"top\"><img src=\"" )
                            .append( imagepath )
                            .append( "/" )
                            .append( img )
                            .append( "\" alt=\"\"></TD>" )
                            .toString()
                        );
          // The selected step's number uses the lesNumB class; every other step number is plain
          // bold.
          if ( isSel ) 
              results.append( (new StringBuffer())
                  .append( "<TD ALIGN=\"right\" VALIGN=\"top\"><span class=\"lesNumB\" >" )
                  .append( stpNum )
                  .append( ".</span></TD>" )
                  .toString()
                              );
          else
              results.append( (new StringBuffer())
                                .append( "<TD ALIGN=\"right\" VALIGN=\"top\"><STRONG>" )
                                .append( stpNum )
                                .append( ".</STRONG></TD>" )
                                .toString()
                            );
          results.append( "<TD WIDTH=\"100%\">" );   
                        
          // The selected step is bold, and a 'Current' link only in editing mode outside a new
          // branch. A label of exactly "..." becomes spaced dots with no link. Earlier steps link
          // with 'Back', and later steps link with 'Next' only in that editing case, otherwise
          // plain text. Labels of unselected steps must be non-null for equals.
          if ( isSel ) {
            if (mode == true && newBranch == false) {
            results.append( (new StringBuffer())
                              .append( "<a href=\"javascript:wizSubmit('" )
                              .append( scrid )
                              .append( "','Current')\" onClick=\"javascript:return wizardItem('" )
                              .append( scrid )
                              .append( "','Current');\">" )
                              .append( "<b>" )
                              .append( label )
                              .append( "</b>" )
                              .append( "</a>" )
                              .toString()
                          );
            } else {
              results.append( (new StringBuffer())
                                .append( "<b>" )
                                .append( label)
                                .append( "</b>" )
                                .toString()
                            );
            }
          } else if (label.equals("..."))
              results.append( "<strong>&nbsp;&nbsp;.&nbsp;.&nbsp;.</strong>" );
          else if (aftSelected)   {
              results.append( (new StringBuffer()) 
                                .append( "<a href=\"javascript:wizSubmit('" )
                                .append( scrid )
                                .append( "','Back')\" onClick=\"javascript:return wizardItem('" )
                                .append( scrid )
                                .append( "','Back');\" >" )
                                .append( label )
                                .append( "</a>" )
                                .toString()
                            );
          }else {
            if ( mode == true && newBranch == false ) {
                results.append( (new StringBuffer())
                                  .append( "<a href=\"javascript:wizSubmit('" )
                                  .append( scrid )
                                  .append( "','Next')\" onClick=\"javascript:return wizardItem('" )
                                  .append( scrid )
                                  .append( "','Next');\" >" )
                                  .append( label )
                                  .append( "</a>" )
                                  .toString()
                              );
            } else {
                results.append( label );
            }
          }                     
          results.append( "</TD>" );
          results.append( "</TR>" );
      }    
      results.append( "</TABLE>" );
      results.append( "</TD>" );   
      results.append( "</TR>" );
      results.append( "</TABLE>" );
      return results.toString();
    }
    
    /**
     * Resets the fields on release so the instance holds no page-specific paths or mode
     * afterwards.
     */
    public void release() {
      super.release();
      initializeToDefault();
    }

    /**
     * Restores the fields' initial values; it is called at the end of createOutput and from
     * release.
     */
    public void initializeToDefault() {
      contextpath     = null;
      imagepath       = "/images";
      mode            = false;
    }

}
