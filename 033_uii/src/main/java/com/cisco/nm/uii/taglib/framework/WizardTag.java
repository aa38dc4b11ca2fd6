/*
 * Renders the wizard's step list for a side panel and marks the parent FrameworkTag as having a
 * wizard when step info exists. The output first registers a menu handler that blocks menu
 * navigation with an error popup, then stacks a mode header, the numbered steps and a footer in a
 * 180-pixel-wide table. While listing steps it stores the selected entry's index and screen ID on
 * the parent, which WizardButtonsTag reads back through getCurrentWizardStep. It also defines
 * wizSubmit, which forwards to the UIIwizSubmit function written by WizardButtonsTag.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;

import java.util.Vector;

import javax.servlet.jsp.JspException;

public class WizardTag extends BaseBarTag 
{
 
  String imagepath = "/images";
  String contextpath = null;
  /**
   * Set from the parent at the start of createOutput and read by the header and step-list helpers,
   * so those helpers must run after it is set.
   */
  boolean editMode = false;

  public WizardTag()
  {
  }


  protected String createOutput( FrameworkTag parent ) throws JspException 
  {

    imagepath = parent.getImagePath();
    contextpath = parent.getContextPath();
    editMode = parent.isEditingMode();

    Vector barInfo = parent.getWizardInfo();

    // A null step vector marks the page as having no wizard and yields empty output; any non-null
    // vector, even an empty one, counts as a wizard.
    if ( barInfo  == null ) { parent.setHasWizard( false ); return ""; }
    else { parent.setHasWizard( true ); }
    
    StringBuffer results = new StringBuffer( "" );

    //FOR WIZARD
    //Add a menu item handler that blocks menu navigation while the wizard is active
    results.append("\n<script language=\"JavaScript\">\n");
    results.append("function wizardNotification() {\n" );
    results.append("  var wizMsg = new uiiNotification( \"ERROR\", 'Close active wizard before proceeding.' );\n" );
    results.append("  popupNotifications( wizMsg );\n" );
    results.append("  return false;\n}\n");
    // The handler is registered by name in the page's menuItemHandlers list and always returns
    // false after showing the error.
    results.append("menuItemHandlers.push( \"wizardNotification()\" );\n</script>\n");

    results.append( "<TABLE WIDTH=\"180\" HEIGHT=\"100%\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">" );
    results.append( "<TR VALIGN=\"top\"><TD>" );
    results.append( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" >" );
    results.append( "<tr>" );
    results.append( "<TD WIDTH=\"100%\">&nbsp;</TD>" );
    results.append( "</tr>" );

    results.append( "<tr>" );
    results.append( "<TD ALIGN=\"center\">" );
    String header = printWizardHeader();
    results.append( header );
    results.append( "</td>" );
    results.append( "</tr>" );


    //Wizard contents
    results.append( "<tr>" );
    results.append( "<TD>" );
    String contents = printWizardContents( barInfo, parent );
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

    return results.toString();
  }


  private String printWizardHeader() {

    StringBuffer results = new StringBuffer( "" );    

    results.append( "<table width=\"80%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td>" );
    results.append( "<img src=\"" + imagepath + "/snv_left_03.gif\" >" );
    results.append( "</td>" );
    results.append( "<td width=\"100%\" background=\"" + imagepath + "/snv_bg_03.gif\" class=\"mode\">" );
    if ( !editMode ) results.append( "<STRONG>&nbsp;Mode: ADDING&nbsp;</STRONG>" );
    else results.append( "<STRONG>&nbsp;Mode: EDITING&nbsp;</STRONG>" );
    results.append( "</td>" );
    results.append( "<td><img src=\"" + imagepath + "/snv_right_03.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );
        
    return ( results.toString() );
  }


  private String printWizardFooter() {
    StringBuffer results = new StringBuffer( "" );

    results.append( "<table width=\"80%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    results.append( "<tr>" );
    results.append( "<td>" );
    results.append( "<img src=\"" + imagepath + "/snv_left_btm_03.gif\" >" );
    results.append( "</td>" );
    results.append( "<td width=\"100%\" background=\"" + imagepath + "/snv_bg_btm_03.gif\" >" );
    results.append( "<img src=\"" + imagepath + "/shim.gif\">" );
	results.append( "</td>" );
	results.append( "<td><img src=\"" + imagepath + "/snv_right_btm_03.gif\"></td>" );
    results.append( "</tr>" );
    results.append( "</table>" );

    return ( results.toString() );
  }


  private String printWizardContents( Vector wizardInfo, FrameworkTag parent ) {

    StringBuffer results = new StringBuffer( "" );

    results.append( "<TABLE WIDTH=\"100%\" border=\"0\" CELLSPACING=\"1\" CELLPADDING=\"0\">" );
    results.append( "<TR>" );
    results.append( "<TD>" );

			
    // wizSubmit only relays to UIIwizSubmit, dropping the action argument when it is falsy, so
    // step links work only once the buttons bar output has defined that function.
    results.append( "<script> function wizSubmit(id,action) {" );	   
    results.append( "  if ( action ) \r\n" );
    results.append( "		UIIwizSubmit(id, action); \r\n" );
    results.append( "	 else \r\n" );
    results.append( "		UIIwizSubmit(id); \r\n" );		
    results.append( "} </script>\r\n" );

	
    // The icon is not reset per row: rows before the selected one show check.gif, and the selected
    // row and every later one show uncheck.gif.
    String img = "check.gif";
	

	
    CeeNavSetting cnsNCA = wizardInfo.isEmpty() ? null : (CeeNavSetting) wizardInfo.elementAt( 0 );
    String ncastid = ( cnsNCA == null ) ? null : cnsNCA.getScreenID();	
	
	
	
    results.append( "<TABLE WIDTH=\"80%\" border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"1\" ALIGN=\"CENTER\" BACKGROUND=\"" + imagepath + "/E9E9E9.gif\">" );
	
    boolean isNewBranch = parent.isNewBranch();
    // Stays true until the selected row is reached; if no entry is selected, every ordinary row
    // links with 'Back' and no current step or wizard ID is stored here.
    boolean beforeSelected = true;

    for ( int x = 0; x < wizardInfo.size(); x++ ) {

      CeeNavSetting cns = (CeeNavSetting) wizardInfo.elementAt( x );
      String label = cns.getLabel();
      String scrid = cns.getScreenID();
      boolean selected = cns.isSelected();
		
      int curStep = x + 1;		
      // If several entries are selected, the last one's index and screen ID are what the parent
      // keeps.
      if ( selected ) {
        img = "uncheck.gif";
        parent.setCurrentWizardStep( x );
        parent.setWizID( scrid );
        beforeSelected = false;
      }

      // When editing an existing branch, every row shows the checked icon regardless of position.
      if( editMode && !isNewBranch )img = "check.gif";
		
      results.append( "<TR BGCOLOR=\"E9E9E9\">" );
      results.append( "<TD VALIGN=\"top\">" + "<img src=\""+ imagepath + "/" + img + "\" ></TD>" );

      if ( selected ) {
        results.append( "<TD ALIGN=\"right\" VALIGN=\"top\">" + "<span class=\"lesNumB\">" +  curStep + ".</span></TD>" );
      } else {
        results.append( "<TD ALIGN=\"right\" VALIGN=\"top\">" + "<STRONG>" + curStep + ".</STRONG></TD>" );					
      }           

      results.append( "<TD WIDTH=\"100%\">" );

      // Example with 4 entries and index 1 selected in add mode: row 1 links with 'Back', row 2 is
      // bold and unlinked, rows 3 and 4 are plain text; when editing an existing branch, row 2
      // links with 'Current' and rows 3 and 4 with 'Next'.
      if ( selected ) {
        if( editMode && !isNewBranch ) {
          results.append( "<a href=\"javascript:wizSubmit('" + scrid +  "','Current')\">" + "<b>" + label + "</b>" + "</a>" );
        }
        else {
          results.append( "<b>" + label + "</b>" );        
        }
      }
      else { 
        // A label of exactly "..." is drawn as spaced dots with no link, whatever its position.
        if ( label.equals("...") ) {
          results.append( "<strong>&nbsp;&nbsp;.&nbsp;.&nbsp;.</strong>" );   
        }
        else if (beforeSelected){
          results.append( "<a href=\"javascript:wizSubmit('" + scrid +  "','Back')\">" + label + "</a>" );
        }      
        else {
          if( editMode && !isNewBranch ) {
            results.append( "<a href=\"javascript:wizSubmit('" + scrid +  "','Next')\">" + label + "</a>" );
          }
          else {
            results.append( label );
          }
        }
      }

      results.append( "</TD>" );
      results.append( "</TR>" );
    }
	
    //Footer
    results.append( "</TABLE>" );
    results.append( "</TD>" );
    results.append( "</TR>" );
    results.append( "</TABLE>" );

    return ( results.toString() );
  }


  /**
   * Restores the field defaults so a reused tag instance starts as a new one would.
   */
  public void release()
  {
    super.release();
    contextpath = null;
    imagepath = "/images";
    editMode = false;
  }
}
