package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/*
 * This is the base class for all the entity objects ie., each entity is an object of this class.
 */
public class NBaseEntity implements Serializable
{
    // The Objects Attributes
    protected int                 _iEntityPhyIndex,           //Index in the Entity Phy table
				  _iEntityPhyClass,           //Class Id of the entity
				  _iNoOfChildEntities;	      //No of child entities

    /**
     * Stays false if tree building throws, since the constructors catch and only print.
     */
    protected boolean             _bValidTree; 		      //Whether the tree was constructed successfully

    /**
     * _iChildKey holds the key of the only child when there is exactly one child; it is "-1" from
     * the no-argument constructor.
     */
    protected String              _sEntityPhyVendorType,      //OID of the vendor type which corresponds to the physical model of this entity
				  _iChildKey;		      //Key to the child entity which if the entity being derived has only one child

    /**
     * Created only when there is more than one child; it stays null with zero or one child.
     */
    protected Hashtable           _htChildEntity;             //Childs Hash Table

    /**
     * With exactly one child, _ChildEntity is used instead of the hashtable.
     */
    protected NBaseEntity         _ParentEntity,              //Parent this entity object
                                  _ChildEntity;


    //Null Constructor
    NBaseEntity()
    {
	_iEntityPhyIndex = 0;
	_sEntityPhyVendorType = null;
	_iEntityPhyClass = 0;
	_iNoOfChildEntities = 0;

	_bValidTree = false;

	_ParentEntity = null;
	_htChildEntity = null;
	_ChildEntity = null;
	_iChildKey = "-1";
    }


    //Normal Constructor of this entity which creates the Parent-Child hierarchy
    NBaseEntity(NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse)
    {
	_iEntityPhyIndex	= iEntityIndex;
	_ParentEntity		= nParentEntity;

	try
	{
	    // Builds the whole subtree below this entity before the constructor returns, by recursion
	    // through the child constructors.
	    _bValidTree = ConstructTree(nStoreHouse);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }


    //Constructor of this entity which creates the Parent-Child hierarchy when the indexing type is with a dot
    NBaseEntity(NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse, String devStr)
    {
	_iEntityPhyIndex	= iEntityIndex;
	_ParentEntity		= nParentEntity;

	try
	{
	    _bValidTree = ConstructTree(nStoreHouse, devStr);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }


    //Method to construct the entity tree (i.e., to fill the child hashtable etc) and also verifies the validity of the tree constructed
    boolean ConstructTree(NStoreHouse nStoreHouse)
    {
	try
	{
	    // Attribute load failures are caught inside, so child creation still runs with the class
	    // left at 0 and vendor type null.
	    InitializeEntityAttributes(nStoreHouse);

	    return CreateChildEntities(nStoreHouse);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();

	    return false;
	}
    }

    //Method to construct the entity tree (i.e., to fill the child hashtable etc - for the Indexing Type where in
    // Class.RelPos forms the index key of the child hashtable) and also verifies the validity of the tree constructed
    boolean ConstructTree(NStoreHouse nStoreHouse, String devStr)
    {
	try
	{
	    InitializeEntityAttributes(nStoreHouse);

	    return CreateChildEntities(nStoreHouse, devStr);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}

	return false;
    }


    /** Initialize the basic entity attributes */
    void InitializeEntityAttributes(NStoreHouse nStoreHouse)
    {
	try
	{
	    // Looks up this entity's own row by its physical index in the store.
	    NEntPhyTable nEntPhyOject = nStoreHouse.GetEntPhyObject( _iEntityPhyIndex);

	    _sEntityPhyVendorType = nEntPhyOject.GetEntPhyVendorType();
	    _iEntityPhyClass      = nEntPhyOject.GetEntPhyClass();
       }
       catch (Exception ex)
       {
	  ex.printStackTrace();
       }
    }


    private void InitStructToHookChildren( int iChildCount)
    {
	// Load factor 1.0 with capacity equal to the child count avoids rehashing while children are
	// added.
	_htChildEntity = new Hashtable(iChildCount,1.0F);
    }


    //Method which fills the child hashtable. It calls those who construct various entities
    boolean CreateChildEntities(NStoreHouse nStoreHouse)
    {
	try
	{
	    int[] iaChildEntityIndeces = nStoreHouse.GetChildEntitiesForIndex( _iEntityPhyIndex );

	    // A leaf is a valid tree; no child structure is created and the count stays 0.
	    if( iaChildEntityIndeces == null || iaChildEntityIndeces.length == 0 )
		 return true;

	    // Must be set before any HookChildToThis call, because that call picks single-child or
	    // hashtable storage from this count.
	    _iNoOfChildEntities = iaChildEntityIndeces.length;

	    if( _iNoOfChildEntities >  1)
		//One Level Node with more than 1 child
		InitStructToHookChildren( _iNoOfChildEntities);

	    for( int i = 0; i < _iNoOfChildEntities ; i++)
	    {
		int iChildEntityIndex = iaChildEntityIndeces[i];

		NEntPhyTable nEntPhyOject = nStoreHouse.GetEntPhyObject( iChildEntityIndex);

		int iChildEntityClass = nEntPhyOject.GetEntPhyClass();
		int iChildEntityRelPos = nEntPhyOject.GetEntPhyParentRelPos();

		// Class numbers 1 to 11 pick the entity subclass; any other class is skipped with a
		// message, so fewer children than counted may be stored.
		switch ( iChildEntityClass)
		{
		     case 1:
			// Keys are the child's relative position within this parent; two children with the
			// same position overwrite one another in the hashtable.
			HookChildToThis( iChildEntityRelPos, new NOtherEntity( this, iChildEntityIndex, nStoreHouse ));
			break;

		     case 2:
			HookChildToThis( iChildEntityRelPos, new NUnknownEntity( this, iChildEntityIndex, nStoreHouse ));
			break;

		     case 3:
			HookChildToThis( iChildEntityRelPos, new NChassisEntity( this, iChildEntityIndex, nStoreHouse ));
			break;

		     case 4:
			HookChildToThis( iChildEntityRelPos, new NBackplaneEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 5:
			HookChildToThis( iChildEntityRelPos, new NContainerEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 6:
			HookChildToThis( iChildEntityRelPos, new NPowerSupplyEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 7:
			HookChildToThis( iChildEntityRelPos, new NFanEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 8:
			HookChildToThis( iChildEntityRelPos, new NSensorEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 9:
			HookChildToThis( iChildEntityRelPos, new NModuleEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 10:
			HookChildToThis( iChildEntityRelPos, new NPortEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     case 11:
			HookChildToThis( iChildEntityRelPos, new NStackEntity( this, iChildEntityIndex, nStoreHouse) );
			break;

		     default:
			System.out.println("Undefined Class found in Entity Physical Table");
			break;
		}   // switch
	    } // for loop through the no of children

	}
	catch (Exception ex)
	{
	  System.out.println("Create Child Entities Failed");
	  ex.printStackTrace();
	  return false;
       }
       return true;
    }


    //Method which fills the child hashtable in case of Indexing Type - Class.RelPos. It calls those who construct various entities
    boolean CreateChildEntities(NStoreHouse nStoreHouse, String devStr)
    {
	try
	{
	    // Same flow as the other overload, except keys are class.relpos strings and devStr is
	    // passed down to every child.
	    int[] iaChildEntityIndeces = nStoreHouse.GetChildEntitiesForIndex( _iEntityPhyIndex );

	    if( iaChildEntityIndeces == null || iaChildEntityIndeces.length == 0 )
		 return true;

	    _iNoOfChildEntities = iaChildEntityIndeces.length;

	    if( _iNoOfChildEntities >  1)
		//One Level Node with more than 1 child
		InitStructToHookChildren( _iNoOfChildEntities);

	    for( int i = 0; i < _iNoOfChildEntities ; i++)
	    {
		int iChildEntityIndex = iaChildEntityIndeces[i];

		NEntPhyTable nEntPhyOject = nStoreHouse.GetEntPhyObject( iChildEntityIndex);

		int iChildEntityClass = nEntPhyOject.GetEntPhyClass();
		int iChildEntityRelPos = nEntPhyOject.GetEntPhyParentRelPos();

		switch ( iChildEntityClass)
		{
		     case 1:
			// Builds a key like "9.3" for class 9 at relative position 3, so children of different
			// classes can share a position.
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NOtherEntity( this, iChildEntityIndex, nStoreHouse, devStr ));
			break;

		     case 2:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NUnknownEntity( this, iChildEntityIndex, nStoreHouse, devStr ));
			break;

		     case 3:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NChassisEntity( this, iChildEntityIndex, nStoreHouse, devStr));
			break;

		     case 4:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NBackplaneEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 5:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NContainerEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 6:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NPowerSupplyEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 7:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NFanEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 8:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NSensorEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 9:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NModuleEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 10:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NPortEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     case 11:
			HookChildToThis( (new StringBuffer().append( iChildEntityClass).append(".").append( iChildEntityRelPos)).toString(),
					      new NStackEntity( this, iChildEntityIndex, nStoreHouse, devStr) );
			break;

		     default:
			System.out.println("Undefined Class found in Entity Physical Table");
			break;
		}   // switch
	    } // for loop through the no of children

	}
	catch (Exception ex)
	{
	  System.out.println("Create Child Entities Failed");
	  ex.printStackTrace();
	  return false;
       }
       return true;
    }


    private void StoreToTheChildHooks( int iKey, NBaseEntity nbeChildEntity)
    {
	_htChildEntity.put( new Integer( iKey), nbeChildEntity );
    }


    private void StoreToTheChildHooks( String iKey, NBaseEntity nbeChildEntity) // Key in string form for the Identifier scheme Class.RelPos
    {
	_htChildEntity.put( iKey, nbeChildEntity );
    }


    private void HookChildToThis( int iKey, NBaseEntity nbeChildEntity)
    {
	try
	{
	    // Exactly one child is kept in a field; the int key is stored as its decimal string.
	    if( _iNoOfChildEntities == 1 )
	    {
		_ChildEntity = nbeChildEntity;
		_iChildKey = (new StringBuffer().append(iKey).append("")).toString();
	    }
	    else
		StoreToTheChildHooks( iKey, nbeChildEntity );

       }
       catch (Exception ex)
       {
	  ex.printStackTrace();
       }
    }

    private void HookChildToThis( String iKey, NBaseEntity nbeChildEntity)
    {
	try
	{
	    if( _iNoOfChildEntities == 1 )
	    {
		_ChildEntity = nbeChildEntity;
		_iChildKey = iKey;
	    }
	    else
		StoreToTheChildHooks( iKey, nbeChildEntity );

       }
       catch (Exception ex)
       {
	  ex.printStackTrace();
       }
    }


    private NBaseEntity GetFromTheChildHooks( int iKey)
    {
	return (NBaseEntity)_htChildEntity.get( new Integer(iKey));
    }

    private NBaseEntity GetFromTheChildHooks( Object iKey)
    {
	return (NBaseEntity)_htChildEntity.get( iKey );
    }


    public NBaseEntity GetChildEntity(int iKey)
    {
	// With one child the key is ignored and that child is returned whatever key is asked for.
	if( _iNoOfChildEntities == 1 )
	    return _ChildEntity;
	else
	    return GetFromTheChildHooks(iKey);
    }


    public NBaseEntity GetChildEntity(String iKey)
    {
	// Same single-child shortcut as the int version; a String key will not match Integer keys
	// stored by the int overload.
	if( _iNoOfChildEntities == 1 )
	    return _ChildEntity;
	else
	    return GetFromTheChildHooks(iKey);
    }


    public int GetEntPhyIndex()
    {
	return _iEntityPhyIndex;
    }


    public String GetEntPhyVendType()
    {
	return _sEntityPhyVendorType;
    }


    public int GetEntPhyClass()
    {
	return _iEntityPhyClass;
    }


    private Enumeration GetChildEntitiesKey()
    {
	return _htChildEntity.keys();
    }


    public int GetChildCountOfClass(int iClass)
    {
	Enumeration eChildIndeces;
	int iChild = 0;

	try
	{
	    // With zero children neither branch runs and the count is 0.
	    if( _iNoOfChildEntities == 1 )
	    {
		if( _ChildEntity.GetEntPhyClass()==iClass )
		     iChild = 1;
	    }
	    else if( _iNoOfChildEntities > 1 )
	    {
		eChildIndeces = GetChildEntitiesKey();

		while ( eChildIndeces.hasMoreElements())
		{
		    // The cast is needed because the Object overload of GetFromTheChildHooks is chosen for
		    // enumeration keys.
		    if( GetFromTheChildHooks(eChildIndeces.nextElement()).GetEntPhyClass() == iClass )
		      iChild++;
		}
		return iChild;
	    }
       }
       catch (Exception ex)
       {
	  ex.printStackTrace();
	  // Any failure while counting, such as a null single child, reports 0 rather than a partial
	  // count.
	  iChild = 0;
       }
       return iChild;
    }


    void DisplayEntityAttributes()
    {
	System.out.println("----------------------------------");
	System.out.println((new StringBuffer().append("Phy Index :").append( _iEntityPhyIndex)).toString());
	System.out.println((new StringBuffer().append("Phy Vendor Type :").append( _sEntityPhyVendorType)).toString());
	System.out.println("----------------------------------");
    }
}
