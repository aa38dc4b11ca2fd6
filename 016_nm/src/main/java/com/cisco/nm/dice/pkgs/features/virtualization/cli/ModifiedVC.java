/*
 * Pairs a context from the backup model with its changed counterpart from the current model.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.cli;

import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;

class ModifiedVC
{
    public Context _oldVC;
    public Context _newVC;

    public ModifiedVC( Context old, Context n )
    {
        _oldVC = old;
        _newVC = n;
    }
}
