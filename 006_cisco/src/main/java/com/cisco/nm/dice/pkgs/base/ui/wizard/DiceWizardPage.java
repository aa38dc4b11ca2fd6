/*
 * A wizard step page whose layout puts a bold "Step n of m: title" heading in row 0, a description
 * label in row 1 and, through constructPage(ComponentBD), a caller's component in row 2. The total
 * m comes from the owning DiceWizard, and _prevPage is filled in by DiceWizard.construct for
 * backward navigation. cleanUp does nothing here and is called for content pages when the wizard
 * is cancelled.
 */
package com.cisco.nm.dice.pkgs.base.ui.wizard;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

public class DiceWizardPage extends WizardPageBD
{
  private String _stepTitle = null;
  private String _description = null;
  private String _descrSampleStr = null;
  private int _stepNumber = 0;
  private DiceWizard _wizard;
  /**
   * Set by DiceWizard.construct; it stays null on the first page.
   */
  public WizardPageBD _prevPage;

  
  public DiceWizardPage() 
  {
  }

  public DiceWizardPage( String stepTitle, String description )
  {
    this( stepTitle, description, null );
  }

  /**
   * These package-private constructors only store values; nothing is laid out until constructPage
   * is called.
   */
  DiceWizardPage( String stepTitle, String description, String descrSampleStr )
  {
    this( stepTitle, description, descrSampleStr, null );
  }

  DiceWizardPage( String stepTitle, String description, String descrSampleStr, DiceWizard wizard )
  {
    this();
    _stepTitle = stepTitle;
    _description = description;
    _descrSampleStr = descrSampleStr;
    _wizard = wizard;
  }

  public void setDescription(String descr, String sampleString)
  {
    _description = descr;
    _descrSampleStr = sampleString;
  }

  public void setStepTitle(String step)
  {
    _stepTitle = step;
  }

  public WizardPageBD getPrevPage( )
  {
     return _prevPage;
  }

  public void setWizard( DiceWizard wizard )
  {
    _wizard = wizard;
  }
 
  public String getStepTitle( )
  {
    return _stepTitle;
  }

  public DiceWizard getWizard( )
  {
    return _wizard;
  }

  public String getDescription()
  {
    return _description;
  }

/** Called Once to set up the page. Redefined to add in specific task details 
 * page at the end. Call constructPage first which adds all the generic
 * stuff. 

 * @param comp     - The component being added to the task page components.
 */
  public void constructPage( ComponentBD comp )
  {
    constructPage( );

    // A component without constraints gets row 2 with weight 1.0 on both axes and fill BOTH, so it
    // takes up all the remaining space below the heading and description.
    if(  comp._layoutConstraints == null )
    {
      comp._layoutConstraints = new LayoutConstraints( ).setGridx ( 0 ).setGridy( 2 ).setGridwidth( 1 ).setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 1.0 ).setFill( FillType.BOTH ).setInsets(2,10,0,0);
    }
    _group.add( comp );

  }
/** Called Once to set up the page. Redefined to add the step #/# and description. 
 */
  public void constructPage( )
  {
    _group.add( createStepTitle( ), getConstraints( 0, 0 ) );

    LabelBD descr = new LabelBD( );
    descr.setText( _description );
    // Label width is sized from the sample string; on Windows clients 14 more characters are added
    // to the sample, presumably for wider rendering there.
    descr.setWidth( _descrSampleStr );
    if( _descrSampleStr != null )
    {
        descr.setWidth( ClientType.SOL, _descrSampleStr );
        descr.setWidth( ClientType.WIN_2K, _descrSampleStr+"01234567890123" );
        descr.setWidth( ClientType.WIN_XP, _descrSampleStr+"01234567890123" );
    }
    _group.add( descr, getConstraints( 0, 1 ) ); 
  }
  /**
   * If no wizard has been set yet, the total shows as 0; for example, step 2 titled Ports with a
   * 3-step wizard gives "Step 2 of 3: Ports" in bold.
   */
  public ComponentBD createStepTitle( )
  {
   LabelBD label = new LabelBD( );
   int noOfSteps = 0;
   if( _wizard != null )
     noOfSteps = _wizard.getNumberofSteps( );
   label.setText( "<html><b> Step " + getStepNumber( ) + " of " +noOfSteps +
		   ": " + _stepTitle +"</b></html>" );
   return label;
  }
 
  /**
   * Both header rows share these settings: weighty 0 keeps them at their natural height, and fill
   * HORIZONTAL with a SOUTHWEST anchor stretches them across the page width.
   */
  private LayoutConstraints getConstraints( int gridx, int gridy )
  {
    LayoutConstraints constraints = new LayoutConstraints( );
    constraints.setGridx( gridx );
    constraints.setGridy( gridy );
    constraints.setGridwidth( 1 );
    constraints.setGridheight( 1 );
    constraints.setWeightx( 1.0 );
    constraints.setWeighty( 0.00 );
    constraints.setAnchor( AnchorType.SOUTHWEST );
    constraints.setFill( FillType.HORIZONTAL );
    constraints.setInsets(10,10,0,0) ;
    return constraints;
  }
  public int getStepNumber( )
  {
    return _stepNumber ;
  }

  public void setStepNumber( int stepNumber )
  {
    _stepNumber = stepNumber ;
  }
  public  void cleanUp() throws Exception
  {

  }

}
