/*
 * Wraps a PAR rule function as a binding container whose inventory tests come from that rule,
 * which is looked up on each call through the rule's index into the registry set's par file.
 */
package com.cisco.nm.pal.function.par;

import com.cisco.nm.expression.function.xep.XepBindingContainer;
import com.cisco.nm.inventorytest.InventoryTest;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class XepBindingContainerParRule extends XepBindingContainer
{

  public XepBindingContainerParRule(ParFunction.ParFileRuleFunction function, List<Value> parameters)
  {
    super(function, parameters);
  }

  @Override
  public List<InventoryTest> getInventoryTests()
  {
    ParFunction.ParFileRuleFunction parFileRuleFunction = (ParFunction.ParFileRuleFunction) getFunction();
    return parFileRuleFunction.getRule().getInventoryTests();
  }
}
