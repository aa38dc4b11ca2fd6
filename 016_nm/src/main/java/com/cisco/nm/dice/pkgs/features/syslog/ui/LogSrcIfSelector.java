/*
 * Selector field whose `...` menu button offers two actions. "Select Interface..." opens
 * `LogSrcIfSelectorDlg` over the stored interface model and copies the chosen name into the field.
 * "Clear" sets the field to null.
 */
package com.cisco.nm.dice.pkgs.features.syslog.ui;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class LogSrcIfSelector extends SelectorFieldBD
{
	InterfaceModel ifModel;
	MenuBD srcIfMenu;
	MenuButtonBD srcIfSelector;
	ActionMenuItemBD selectIfName;
	ActionMenuItemBD clear;

	String loopbackName;

	public LogSrcIfSelector(final InterfaceModel ifModel)
	{
		// The model must be stored before `construct`, because the menu action reads it each time
		// it runs.
		this.ifModel= ifModel;
		construct();
	}

	//*******************************************************************************
	// UID Construction
	//*******************************************************************************

	public void construct()
	{
		try
		{
		srcIfMenu= new MenuBD();
		srcIfSelector= new MenuButtonBD(); srcIfSelector.setLabel("...");

		// Builds a new dialog on every selection, so the interface list reflects the model at that
		// moment.
		selectIfName= new ActionMenuItemBD() { public void m$action() throws Exception
												{
													LogSrcIfSelectorDlg selectorDlg= new LogSrcIfSelectorDlg(ifModel);
													selectorDlg.open();
													// The field changes only when the dialog's action is
													// 0; any other action leaves the current value.
													if(selectorDlg.getAction() == 0)
														LogSrcIfSelector.this.setVal(selectorDlg.getIfName());
												}
											 }
							 ; selectIfName._alias= "Select Interface...";

		clear= new ActionMenuItemBD() { public void m$action() throws Exception
												{
													LogSrcIfSelector.this.setVal(null);
												}
									 }
				 ;clear._alias= "Clear";

		srcIfMenu._items= new ActionMenuItemBD[] {selectIfName, clear};

		srcIfSelector._menu= srcIfMenu;
		// Attaching the button through `_menuBtn` is what puts the menu on the field.
		_menuBtn= srcIfSelector;
		}
		catch(Throwable t)
		{
			// rethrow checked exceptions without declaring them
			throw sneakyThrow(t);
		}
	}

	/**
	 * Narrows the inherited value to a `String`.
	 */
	public String getVal() { return super.getVal(); }

	/**
	 * `T` is inferred as `RuntimeException` at the call site. The cast is erased, so the original
	 * throwable is rethrown unchanged, and the declared return type lets callers write `throw`.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T
	{
		throw (T) t;
	}

}
