/*
 * Groups several ComponentBDs into one container. At construction, each component without layout
 * constraints gets a grid cell, and the cells run side by side or top to bottom depending on the
 * orientation. refresh asks the engine interface to redraw each grouped component in turn, and
 * scrollTo is passed straight to the engine.
 */
package com.cisco.nm.uid.base;

/**
 * To group components, this container is used.
 */
public class SynchronizedComponentBD extends ComponentBD
{
   public ComponentBD[] _compBDs;
   public Orientation   _layoutMode = Orientation.VERTICAL;
   
   public SynchronizedComponentBD()
   {
      this(null);
   }
   
   public SynchronizedComponentBD(ComponentBD[] compBDs)
   {
      this(compBDs, Orientation.HORIZONTAL);
   }
   
   /**
    * Constructor.
    * @param compBDs components which will be added to this container.
    * @param layoutMode can be either Orientation.VERTICAL or Orientation.HORIZONTAL.
    */
   public SynchronizedComponentBD(ComponentBD[] compBDs, Orientation layoutMode)
   {
      // A null array leaves _compBDs null and _layoutMode at its VERTICAL initializer, which is
      // what the no-arg constructor ends with; refresh then does nothing.
      if (compBDs == null) return;

      _layoutMode = layoutMode;
      _compBDs = compBDs;
      int nextX = 0;
      int nextY = 0;
      // Horizontal trace: component 0 has no constraints, gets (0,0) and nextX becomes 1;
      // component 1 already sits at (3,1), so the cursor moves to (3,1); component 2 has no
      // constraints and is placed at (3,1) as well, because the cursor is copied there, not moved
      // past it.
      for (int i=0; i<compBDs.length; i++)
      {
         if (compBDs[i]._layoutConstraints == null)
         {
            compBDs[i]._layoutConstraints = new LayoutConstraints();
            compBDs[i]._layoutConstraints
               .setGridx(nextX)
               .setGridy(nextY);
            // Auto-placed components all get the same insets, weights of 1.0 and fill BOTH;
            // components that came with constraints are left untouched.
            compBDs[i]._layoutConstraints.setInsets(0,2,0,2);
            compBDs[i]._layoutConstraints.setWeightx(1.0);
            compBDs[i]._layoutConstraints.setWeighty(1.0);
            compBDs[i]._layoutConstraints.setFill(FillType.BOTH);
   
            if (layoutMode == Orientation.HORIZONTAL)
               nextX+=1;
            else
               nextY+=1;
         }
         else
         {
            nextX = compBDs[i]._layoutConstraints.gridx;
            nextY = compBDs[i]._layoutConstraints.gridy;
         }
      }
   }
   
   public void refresh()
   {
      if (_compBDs == null) return;
      for (int i=0; i<_compBDs.length; i++)
         getEngineIf().refresh(_compBDs[i]);
   }
   
   public void scrollTo(ComponentBD compBD, int index)
   {
      getEngineIf().scrollTo(this, compBD, index);
   }
}
