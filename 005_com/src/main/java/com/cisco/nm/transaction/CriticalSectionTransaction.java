/*
 * A transaction that holds its resource ids exclusively through CriticalSectionManager from
 * construction until commit or rollback. The constructor blocks until the resources are free, or
 * until the context exits or is canceled, in which case nothing is claimed.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class CriticalSectionTransaction extends Transaction
{
  public static final String NAME = "CRITICAL_SECTION";

  public CriticalSectionTransaction(FunctionContext context,
      TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parent)
  {
    super(transactionControl, transactionName, transactionResource, parent);
    
    CriticalSectionManager.getInstance().enterCriticalSection(context, this);
  }
  
  public List<String> getTransactionResources()
  {
    Value transactionResouceValue = this.getTransactionResource();
    // Only a LIST value names resources. Any other value, or a list that fails string conversion,
    // gives an empty list, which is never in use and claims nothing.
    if (transactionResouceValue.getValueType() == Value.ValueType.LIST)
    {
      List<String> resourceList;
      try
      {
        resourceList = ValueUtils.asStrings(transactionResouceValue.asInternalList());
      }
      catch (TypeException e)
      {
        resourceList = new ArrayList<String>(); 
      }
      
      return resourceList;
    }
    
    List<String> resourceList = new ArrayList<String>();
    return resourceList;
  }

  @Override
  public void commit() throws TransactionException
  {
    // Resources are released before the base commit, and in the same way before rollback.
    CriticalSectionManager.getInstance().leaveCriticalSection(this);
    super.commit();
  }
  
  @Override
  public void rollback() throws TransactionException
  {
    CriticalSectionManager.getInstance().leaveCriticalSection(this);
    super.rollback();
  }
}
