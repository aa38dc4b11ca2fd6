/*
 * Queues objects for a subclass to send and runs a send loop only while the flow is not suspended
 * and the queue is non-empty. add wakes the loop through activate, which calls scheduleMe. run
 * then keeps calling readyToSend, which takes objects through next(). The nested throttler keeps
 * its own list and suspends or resumes the owning inlet as its count crosses a maximum. Queue
 * state is guarded by _syncobj, which is the queue itself.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.UnaryPredicate;

public abstract class FlowInlet implements Runnable
{
   /**
    Suspends the owning inlet while the number of held objects reaches the
    maximum, and resumes it once the count drops below. */
    static class xxxThrottler
    {
       public xxxThrottler(int maxWritesPerSec, FlowInlet finlet)
       {
          _max   = maxWritesPerSec;
          _finlet = finlet;
       }

       public String toString()
       {
          synchronized (_list)
          {
             return "Throttle(MaxLimit= " + _max + ", Now= " + _list.size() + ")";
          }
       }

       public int getMaxValue() {    return _max;  }
       public void setMaxValue(int m)
       {
          synchronized (_list)
          {
             _max = m;
             checkFlow();
          }
       }

       public final void add(Object obj) throws Exception
       {
          synchronized (_list)
          {
             // While suspended, adding is refused with an exception rather than queued.
             if (_suspend)
                throw new Exception("Attempt to add object in suspended state.");

             _list.add(obj);
             checkFlow();
          }
       }

       public final boolean remove(Object obj)
       {
          synchronized (_list)
          {
             if (_list.remove(obj, 1) == 1)
             {
                checkFlow();
                return true;
             }
             return false;
          }
       }

       public final Array clear()
       {
          synchronized (_list)
          {
             // Returns null rather than an empty array when nothing is held; otherwise it returns
             // a copy taken before the list is emptied.
             if (_list.isEmpty())
                return null;

             int sz = _list.size();
             Array resp = new Array(sz);

             for (int i = 0; i < sz; i++)
                resp.add(_list.at(i));

             _list.clear();
             checkFlow();
             return resp;
          }
       }
       /**
        * Every caller here holds the _list lock. The inlet is suspended whenever the count is at
        * or above the maximum, and resumed only when leaving suspension: with max 3, the third add
        * suspends, and the remove that brings the count to 2 resumes.
        */
       public void checkFlow()
       {
          if (_list.size() >= _max)
          {
             _suspend = true;
             _finlet.suspendFlow();
          }
          else if (_suspend)
          {
             _suspend = false;
             _finlet.resumeFlow();
          }
       }
       public void getAllObjects(Array array)
        {
            synchronized(_list) {
            for (int I=0, MAX=_list.size(); I<MAX; I++) {
                array.add(_list.at(I));
            }
            }
        }
   
       public final int size() {     return _list.size();   }
       public boolean isReady()    {    return !_suspend;   }

       FlowInlet    _finlet;
       int          _max;
       Array        _list = new Array();
       boolean      _suspend = false;

       public static final Class _Class = xxxThrottler.class;
    }

   private boolean  _isRunning = false;

   private Array            _inletq = new Array();


   protected FlowInlet()
   {
      _syncobj = _inletq;
   }

   public final Throttler getThrottle()          {   return _throttler;  }
   public final void setThrottle(Throttler m)     {   _throttler = m;      }
   public String toString()
   {
      if (_throttler == null)
         return "FlowInlet(size=" + size() + ", suspend=" + _suspend + ")";

      return "FlowInlet(size=" + size() + ", suspend=" + _suspend + ")" +
         _throttler.toString();
   }


   /**
    * With atTail set, the object goes to the end that next() pops from, so it is taken before
    * anything already queued; otherwise it goes to the front and is taken last.
    */
   public final void add(Object obj, boolean atTail)
   {
      synchronized (_syncobj)
      {
         if (atTail)    _inletq.add(obj);
         else           _inletq.pushFront(obj);
         activate();
      }

   }

   public final boolean remove(Object obj)
   {
      synchronized (_syncobj)
      {
         if (_inletq.remove(obj) > 0)
            return true;
         return false;
      }

   }

   public final void clear()
   {
      synchronized (_syncobj)
      {
         _inletq.clear();
      }
   }
    
  public void remove(Array removed, UnaryPredicate predicate){
		synchronized (_syncobj){
			// Walking the indices downward keeps the lower indices valid after each removal;
			// matches are added to removed in reverse queue order.
			int max = _inletq.size();
			while(--max >= 0) {
				Object o = _inletq.at(max);
				if (predicate.execute(o)){
					_inletq.remove(max);
					removed.add((o));
				}
			}
		}
	}
   
   public void getAllObjects(Array array)
        {
            synchronized(_syncobj) {
            for (int I=0, MAX=_inletq.size(); I<MAX; I++) {
                array.add(_inletq.at(I));
            }
            }
        }

   protected abstract void readyToSend();
   protected abstract void scheduleMe();

   /**
    * readyToSend runs outside the lock, while the ready check and the clearing of _isRunning
    * happen together under it. An add arriving during readyToSend therefore sees _isRunning still
    * true, and its object is handled by the next loop pass instead of a second run.
    */
   public final void run()
   {
      while (true)
      {
         readyToSend();

         synchronized (_syncobj)
         {
            if (!isReady())
            {
               _isRunning = false;
               return;
            }
         }
      }
   }

   //
   // can't be overriden
   // puts an object back at the end that next() takes from.
   //
   protected final void pushFront(Object obj)
   {
      synchronized (_syncobj)
      {
         _inletq.add(obj);
      }
   }


   /**
    * A running loop is not interrupted; it stops at its next ready check after readyToSend
    * returns.
    */
   public final void suspendFlow()
   {
      synchronized (_syncobj)
      {

         _suspend = true;
      }
   }

   public final void resumeFlow()
   {
      synchronized (_syncobj)
      {
         if (_suspend)
         {
            _suspend = false;
            activate();
         }
      }
   }

   protected final Object next()
   {
      synchronized (_syncobj)
      {
         // Returns null when suspended or empty.
         return (isReady()) ? _inletq.popBack() : null;
      }
   }

   public final boolean isEmpty()   {     return _inletq.isEmpty();  }
   public final int size()       {     return _inletq.size();  }
   public final boolean isReady()   
   {   
      synchronized (_syncobj) { return (!_suspend && !_inletq.isEmpty()); } 
   }   

    
   private void activate()
   {
      synchronized(_syncobj)
      {
         // _isRunning limits scheduleMe to once per change from idle to running, however many adds
         // arrive.
         if (_isRunning || !isReady())
            return;
         _isRunning = true;
      }
      scheduleMe();
   }

   protected Object _syncobj;
   private boolean  _suspend = false;
   private Throttler _throttler;


   public static final Class _Class = FlowInlet.class;
}
