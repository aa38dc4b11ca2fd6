/*
 * Introductory wizard page with a bold title in row 0, a description in row 1 and then one row per
 * step, holding a "Step n:" label in column 0 and the step text in column 1. The fullest
 * constructor stores every value and builds the layout at once. The shorter constructors pass null
 * for the optional sample strings and image, and the no-argument constructor builds nothing. Label
 * widths come from optional sample strings, with a default run of 80 digits used as the fallback.
 */
package com.cisco.nm.dice.pkgs.base.ui.wizard;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.net.URL;

public class DiceWizardWelcomePage extends WizardPageBD
{

  private String _contentTitle;
  private String _description ;
  private String _descrSampleStr = null;
  private String[] _steps;
  /**
   * When non-null, it must have at least as many entries as _steps, because createSteps indexes it
   * by step position; a null entry falls back to the default width.
   */
  private String[] _stepsSampleStr;
  private DiceWizard _wizard;
  private URL _indentImage;
  
  public DiceWizardWelcomePage() 
  {
  }

  public DiceWizardWelcomePage( String contentTitle, String description, String[] steps )
  {
    this( contentTitle, description, steps, null );
  }

  public DiceWizardWelcomePage( String contentTitle, String description, String[] steps, URL indentImage )
  {
    this( contentTitle, description, steps, null, indentImage );
  }

  public DiceWizardWelcomePage( String contentTitle, String description, 
                          String[] steps, String[] stepsSampleStr, URL indentImage )
  {
    this( contentTitle, description, null, steps, stepsSampleStr, indentImage );
  }

  /**
   * Builds the page in the constructor, so _steps must be non-null before constructPage reaches
   * createSteps.
   */
  public DiceWizardWelcomePage( String contentTitle, String description, String descrSampleStr,
                         String[] steps, String[] stepsSampleStr, URL indentImage )
  {
    _indentImage = indentImage;
    _contentTitle = contentTitle;
    _description = description;
    _steps = steps;
    _stepsSampleStr = stepsSampleStr;
    _descrSampleStr = descrSampleStr;
    constructPage( );
  }
  public void createContentTitle( )
  {
   LabelBD label = new LabelBD( );
   label.setText( _contentTitle );
   label._options.incl( FieldOption.MULTILINE_BOLD );
   label.setWidth( "12345678901234567890123456789012345678901234567890123456789012345678901234567890" );
   // Spans both grid columns so the title sits above the step number and step text columns.
   _group.add( label, getConstraints( 0, 0, FillType.NONE ).setGridwidth( 2 ) );
  }
  public void createStepTitle( )
  {
   LabelBD label = new LabelBD( );
   label.setText( _description );
   if( _descrSampleStr != null )
   {
      label.setWidth( _descrSampleStr );
      label.setWidth( ClientType.SOL, _descrSampleStr );
      // Windows clients get the sample string plus 14 characters; Solaris and the default use the
      // sample string as it is.
      String winSampleStr = _descrSampleStr + "01234567890123";
      label.setWidth( ClientType.WIN_2K, winSampleStr );
      label.setWidth( ClientType.WIN_XP, winSampleStr  );
   }
   else
   {
      label.setWidth( "12345678901234567890123456789012345678901234567890123456789012345678901234567890" );
   }
   _group.add( label, getConstraints( 0, 1, FillType.NONE ).setGridwidth( 2 ) );
  }
  public void createSteps( )
  {
    // Step i goes in grid row i+2, below the title and description rows; for example, the first
    // step is row 2 and the third is row 4.
    for( int i = 0; i < _steps.length; i++ )
    {
      LabelBD indent = new LabelBD( );
      indent.setText( "Step " + Integer.toString(i+1) + ":" );
      LabelBD label = new LabelBD( );
      label.setText( _steps[i] );
      if( _stepsSampleStr != null && _stepsSampleStr[i] != null )
      {
        label.setWidth( _stepsSampleStr[i] );
        label.setWidth( ClientType.SOL, _stepsSampleStr[i] );
        String winSampleStr = _stepsSampleStr[i] + "01234567890123";
        label.setWidth( ClientType.WIN_2K, winSampleStr );
        label.setWidth( ClientType.WIN_XP, winSampleStr );
      }
      else
        label.setWidth( "12345678901234567890123456789012345678901234567890123456789012345678901234567890" );

      int topInset = 5;
      // Text under 80 characters gets a 10-pixel top gap and longer text gets 5, which spaces out
      // short step rows more.
      if(  label._text.length( ) < 80 )
         topInset = 10;

      // Only the last step's text gets weighty 1.0, so the leftover vertical space collects below
      // the steps and keeps the rows packed at the top.
      if( i == (_steps.length-1 ))
      {
        _group.add( indent, getConstraints( 0, i+2, FillType.NONE, topInset, 15, 0, 0 ).
                                            setWeightx( 0.0 ).setAnchor( AnchorType.CENTER ) );
        _group.add( label, getConstraints( 1, i+2, FillType.NONE, topInset, 5, 0, 0 ).
                                            setWeighty( 1.0 ) );
      }
      else
      {
        // The number column has weightx 0 and a CENTER anchor, so extra width goes to the text
        // column.
        _group.add( indent, getConstraints( 0, i+2, FillType.NONE, topInset, 15, 0, 0 ).
                                           setWeightx( 0.0 ).setAnchor( AnchorType.CENTER ) );
        _group.add( label, getConstraints( 1, i+2, FillType.NONE,topInset , 5, 0, 0 ) );
      }
    }
  }

  public void constructPage( )
  {
    createContentTitle( );
    createStepTitle( );
    createSteps( );
  }

  public void setWizard( DiceWizard wizard )
  {
    _wizard = wizard;
  }
 
  public DiceWizard getWizard( )
  {
    return _wizard;
  }


 
  private LayoutConstraints getConstraints( int gridx, int gridy, FillType fillType )
  {
    return getConstraints( gridx, gridy, fillType, 10, 10, 0, 0 );
  }
  /**
   * Default anchor is NORTHEAST and weightx 1.0; callers override the anchor and weights where a
   * cell needs them.
   */
  private LayoutConstraints getConstraints( int gridx, int gridy, FillType fillType, 
                                            int top, int left, int bottom, int right )
  {
    LayoutConstraints constraints = new LayoutConstraints( );
    constraints.setGridx( gridx );
    constraints.setGridy( gridy );
    constraints.setGridwidth( 1 );
    constraints.setGridheight( 1 );
    constraints.setWeightx( 1.0 );
    constraints.setWeighty( 0.0 );
    constraints.setAnchor( AnchorType.NORTHEAST );
    constraints.setFill(  fillType );
    constraints.setInsets(top,left,bottom,right);
    return constraints;
  }

}
