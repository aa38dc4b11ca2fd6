/*
 * Final wizard page with a bold "Summary" title in row 0, a prompt to click Finish in row 1 and,
 * in row 2, a scrollable read-only HTML text area that shows the summary string. The widgets exist
 * only after constructPage runs, which the one-argument constructor does at once. setSummary,
 * setTitle and setDescription change those existing widgets, so they need constructPage to have
 * run first.
 */
package com.cisco.nm.dice.pkgs.base.ui.wizard;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;

public class DiceWizardSummaryPage extends WizardPageBD
{

  public String _summary ;
  private DiceWizard _wizard;
  private TextAreaFieldBD _summaryField;
  private LabelBD _title, _description ;

  public DiceWizardSummaryPage( )
  {
  }

  /**
   * Builds the page right away, so _summary has to be set before createSummary reads it.
   */
  public DiceWizardSummaryPage( String summary )
  {
    _summary = summary;
    constructPage( );
  }
  public void constructPage( )
  {
    createSummary( );
  }
  private void createSummary( )
  {
    _title =  new LabelBD( );
    _title.setText( "<html><B>Summary<B></html>" );
    _group.add( _title,
        new LayoutConstraints( ).setGridx( 0 ).setGridy( 0 ).setGridwidth( 1 ).setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 0.0 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).setInsets(5,10,5,5) );

    _description =  new LabelBD( );
    _description.setText( " Please click Finish to deliver the commands to the Switch/module(s)." );
    _group.add( _description,
        new LayoutConstraints( ).setGridx( 0 ).setGridy( 1 ).setGridwidth( 1 ).setGridheight( 1 ).setWeightx( 0.0 ).setWeighty( 0.00 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.NONE ).setInsets(5,10,5,5) );

    // The text area has weight 1.0 on both axes and fill BOTH, so it takes the page's extra space
    // while the two labels above keep their natural size.
    _summaryField = new TextAreaFieldBD();
    _summaryField._options.incl( FieldOption.HTML );
    _summaryField._options.incl( FieldOption.UNEDITABLE );
    _summaryField._scrollOn = true;
    _summaryField.setVal( _summary );
    _group.add( _summaryField,
        new LayoutConstraints( ).setGridx( 0 ).setGridy( 2 ).setGridwidth( 1 ).setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 1.0 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).setInsets(5,15,5,15) );

    BooleanFieldBD saveToStartup = new BooleanFieldBD( );
    saveToStartup.setAlias( "Save to device startup config." );
  }

  public void setWizard( DiceWizard wizard )
  {
    _wizard = wizard;
  }
 
  public DiceWizard getWizard( )
  {
    return _wizard;
  }

  /**
   * Updates both the stored string and the visible field; it fails if constructPage has not
   * created the field yet.
   */
  public void setSummary( String summary )
  {
    _summary = summary;
    _summaryField.setVal( _summary );
  }
  public void setTitle( String title )
  {
     _title.setText( title );
  }
  public void setDescription( String descr )
  {
     _description.setText( descr );
  }
}
