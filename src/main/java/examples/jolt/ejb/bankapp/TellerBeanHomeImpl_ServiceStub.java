/*
 * Stands in on the client for a teller home: each of the eight home methods packs its arguments
 * into an array, lets the inherited _wl_autoLoadBalance see the operation, and then forwards the
 * call to whatever object delegateObj holds. When a forwarded call fails with a
 * java.rmi.RemoteException whose detail is a weblogic.rmi.RemoteException, the method hands the
 * failure to _wl_autoFailOver and calls delegateObj again, so that field is the one piece of
 * per-instance state every call shares. Both constructors run ensureInitialized first, which
 * resolves the static Method handles once per class so load balancing and fail-over can be told
 * which operation is running. Serialization writes the superclass state followed by the delegate
 * and reads them back in that same order.
 */
package examples.jolt.ejb.bankapp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.ejb.extensions.EJBHome;
import weblogic.rmi.ConnectException;
import weblogic.rmi.Remote;
import weblogic.service.BasicServiceStub;

/**
 * Implements the application home and the generic home interfaces at once; each method casts
 * delegateObj to the interface that declares it, so a delegate lacking that interface ends the
 * call with a ClassCastException that no handler here catches.
 */
public class TellerBeanHomeImpl_ServiceStub extends BasicServiceStub  implements examples.jolt.ejb.bankapp.TellerHome, EJBHome, JavaRemoteManageable, Remote, Externalizable {


	/**
	 * Null after the no-argument constructor until set or deserialized; every forwarding method
	 * checks for null after load balancing and reports that no server can be reached.
	 */
	private Object 		delegateObj; // the object every call is forwarded to

	public Object _wl_getCurrentDelegate() {
		return delegateObj;
	}

	/**
	 * Replacing the delegate redirects every later call, and because the retry loops reread the
	 * field on each pass, a change made during fail-over is used by the very next attempt.
	 */
	protected void _wl_setCurrentDelegate(Object delegateObj) {
		this.delegateObj = delegateObj;
	}


	//======================================================================================
	// constructors:

	public TellerBeanHomeImpl_ServiceStub() {
		// Externalizable deserialization needs this public no-argument constructor; readExternal
		// then fills delegateObj, which stays null until it does.
		super();
		// Must run before any forwarding method, since those pass the static Method fields to load
		// balancing and fail-over; calling it here guarantees that for every instance.
		ensureInitialized();
	}
									

	public TellerBeanHomeImpl_ServiceStub(Object delegateObj) {
		super();
		ensureInitialized();
		// Assigned after initialization; passing null leaves the stub unable to serve calls until
		// a delegate is set.
		this.delegateObj = delegateObj;
		
	}

									

	//====================================================
	// methods for each interface method:
	// each call is load balanced, then retried on the delegate after every fail-over

  public java.lang.String getJNDINameAsString()throws java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {}; // no args necessary
    try {
	// Runs once per call before the first attempt, not once per retry.
	_wl_autoLoadBalance(getJNDINameAsStringMethod, _wl_params);
	// Checked after load balancing, so it sees any delegate set there; a null delegate ends the
	// call before anything is forwarded.
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	// The loop has no bound of its own and ends only by a return or an escaping exception, so any
	// limit on attempts rests with _wl_autoFailOver, which receives the count; a first attempt
	// failing with a WebLogic detail calls _wl_autoFailOver(..., 0) and the next pass runs with
	// _wl_retry = 1.
	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    // delegateObj is read again on each pass, so a target replaced during fail-over is the one
	    // called next.
	    return ((EJBHome)delegateObj).getJNDINameAsString();
	  } catch (java.rmi.RemoteException ex) {
	    // Only failures whose detail is a weblogic.rmi.RemoteException lead to another attempt;
	    // any other RemoteException, including one with a null detail, is rethrown unchanged.
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(getJNDINameAsStringMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  // Any weblogic.rmi.RemoteException raised inside the block ends here and is rethrown as a
	  // java.rmi.RemoteException with an empty message and the original as its detail, fitting the
	  // declared throws clause.
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  /**
   * Same load-balance, forward and fail-over pattern as getJNDINameAsString, with the one argument
   * carried in _wl_params; a CreateException from the delegate is not a RemoteException, so it
   * skips the retry handler and reaches the caller directly.
   */
  public examples.jolt.ejb.bankapp.Teller create(java.lang.String _wl_p0)throws javax.ejb.CreateException,java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {_wl_p0};
    try {
	_wl_autoLoadBalance(createMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    // The only method that casts the delegate to the application-specific TellerHome.
	    return ((TellerHome)delegateObj).create(_wl_p0);
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(createMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  public javax.ejb.EJBMetaData getEJBMetaData()throws java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {}; // no args necessary
    try {
	_wl_autoLoadBalance(getEJBMetaDataMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    return ((javax.ejb.EJBHome)delegateObj).getEJBMetaData();
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(getEJBMetaDataMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  public javax.ejb.HomeHandle getHomeHandle()throws java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {}; // no args necessary
    try {
	_wl_autoLoadBalance(getHomeHandleMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    return ((javax.ejb.EJBHome)delegateObj).getHomeHandle();
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(getHomeHandleMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  /**
   * Here the delegate must also implement JavaRemoteManageable, not just a home interface.
   */
  public weblogic.common.managedobject.BaseManagedObjectDef getManagedObject()throws java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {}; // no args necessary
    try {
	_wl_autoLoadBalance(getManagedObjectMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    return ((JavaRemoteManageable)delegateObj).getManagedObject();
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(getManagedObjectMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  /**
   * A FinderException from the delegate passes straight through; only remote failures are retried.
   */
  public weblogic.ejb.extensions.EJBObject findSessionByPrimaryKey(java.lang.Object _wl_p0)throws javax.ejb.FinderException,java.rmi.RemoteException {

    Object[] _wl_params = new Object[] {_wl_p0};
    try {
	_wl_autoLoadBalance(findSessionByPrimaryKeyMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    return ((EJBHome)delegateObj).findSessionByPrimaryKey(_wl_p0);
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(findSessionByPrimaryKeyMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  public void remove(java.lang.Object _wl_p0)throws java.rmi.RemoteException,javax.ejb.RemoveException {

    Object[] _wl_params = new Object[] {_wl_p0};
    try {
	// removeByPrimaryKeyMethod was resolved with a java.lang.Object parameter, which lets load
	// balancing and fail-over tell this overload from the Handle one.
	_wl_autoLoadBalance(removeByPrimaryKeyMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    ((javax.ejb.EJBHome)delegateObj).remove(_wl_p0);
	    // The explicit return is what leaves the unbounded loop after a successful void call;
	    // without it the same remove would run again on the next pass.
	    return;
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(removeByPrimaryKeyMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }

  public void remove(javax.ejb.Handle _wl_p0)throws java.rmi.RemoteException,javax.ejb.RemoveException {

    Object[] _wl_params = new Object[] {_wl_p0};
    try {
	// Identified by removeByHandleMethod; otherwise the same as the primary-key remove.
	_wl_autoLoadBalance(removeByHandleMethod, _wl_params);
	if (delegateObj == null) {
	  throw new ConnectException("No server can be reached");
	}

	for (int _wl_retry = 0; ; _wl_retry++) {
	  if (_wl_retry != _wl_retry)
	     throw new Error("Inconceivable!");
	  try { 
	    ((javax.ejb.EJBHome)delegateObj).remove(_wl_p0);
	    return;
	  } catch (java.rmi.RemoteException ex) {
	    if (ex.detail instanceof weblogic.rmi.RemoteException) {
               _wl_autoFailOver(removeByHandleMethod, _wl_params,
				(weblogic.rmi.RemoteException)ex.detail, _wl_retry);
                 continue;
            }
            throw ex;
	}
      }
	} catch(weblogic.rmi.RemoteException _wl_remote_ex) {
	  throw new java.rmi.RemoteException("",_wl_remote_ex);
	}
  }


// Holders for methods, initialized once by ensureInitialized()
 	  
	  private static Method	getJNDINameAsStringMethod;
	  
	  private static Method	createMethod;
	  
	  private static Method	getEJBMetaDataMethod;
	  
	  private static Method	getHomeHandleMethod;
	  
	  private static Method	getManagedObjectMethod;
	  
	  private static Method	findSessionByPrimaryKeyMethod;
	  
	  /**
	   * The two remove handles differ only by parameter type, Object versus javax.ejb.Handle,
	   * which is how getMethod picks the overload.
	   */
	  private static Method	removeByPrimaryKeyMethod;
	  
	  private static Method	removeByHandleMethod;
	  

	  /**
	   * Guards the one-time lookup; the volatile flag lets later constructions skip the lock once
	   * setup has finished.
	   */
	  private static volatile Object lock = new Object();
	  private static volatile boolean initialized = false;

	  /**
	   * Double-checked: the unsynchronized test is the fast path, and the repeat inside the lock
	   * keeps two threads that both saw false from resolving twice. Each step looks up this
	   * class's public method by name and parameter types, and any failure is rethrown as
	   * ExceptionInInitializerError. The flag is set only after all eight succeed, so a failed
	   * setup is tried again by the next constructor call.
	   */
	  private static void ensureInitialized() {

	    if (initialized) return;
	
	    try {
	      synchronized(lock) {

	    	if (initialized) return;

		Class param_types[];

		
	     
		try {
	          // An empty parameter array selects the no-argument overload.
	          param_types = new Class[] {
			
		  };

		// The class is looked up on first use, cached in a static field, and reused by the later
		// lookups.
		getJNDINameAsStringMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("getJNDINameAsString", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			(stringClass != null ? stringClass : 
			(stringClass = classForName("java.lang.String"))),
		  };

		createMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("create", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			
		  };

		getEJBMetaDataMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("getEJBMetaData", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			
		  };

		getHomeHandleMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("getHomeHandle", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			
		  };

		getManagedObjectMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("getManagedObject", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			(objectClass != null ? objectClass : 
			(objectClass = classForName("java.lang.Object"))),
		  };

		findSessionByPrimaryKeyMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("findSessionByPrimaryKey", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			(objectClass != null ? objectClass : 
			(objectClass = classForName("java.lang.Object"))),
		  };

		removeByPrimaryKeyMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("remove", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
	     
		try {
	          param_types = new Class[] {
			(handleClass != null ? handleClass : 
			(handleClass = classForName("javax.ejb.Handle"))),
		  };

		removeByHandleMethod =
		  (tellerBeanHomeImplServiceStubClass != null ? tellerBeanHomeImplServiceStubClass :
		   (tellerBeanHomeImplServiceStubClass = classForName("examples.jolt.ejb.bankapp.TellerBeanHomeImpl_ServiceStub")))
		   .getMethod("remove", param_types);

		
		} catch(Exception ex) {
		  throw new java.lang.ExceptionInInitializerError(ex);
		}
		
		// Written last, so a thread that reads true through the volatile flag also sees all eight
		// Method fields assigned.
		initialized = true;
 	
	      }
	    } catch(Exception ex) {
	      throw new java.lang.ExceptionInInitializerError(ex);

	    }
	
	  }
	  

	 	
 	
	/**
	 * Filled on first use by the lookups above and then reused; shared by all instances.
	 */
	static Class tellerBeanHomeImplServiceStubClass;
	
	static Class stringClass;
	
	static Class objectClass;
	
	static Class handleClass;
	

	
 	/**
 	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
 	 * lookup can sit inside an assignment expression.
 	 */
 	static	Class classForName(String typeName) {
		try {
	  	  return Class.forName(typeName);
		} catch(ClassNotFoundException cnf) {
	  	throw new java.lang.NoClassDefFoundError(cnf.getMessage());
		}	    
	}


	private static final boolean verbose =  false||false;



	//==========================================
	// Externalizable interface...
	
	public void writeExternal(ObjectOutput outputStream)
		throws IOException {

			// Superclass state goes first and readExternal reads it first as well; the two methods
			// must keep the same order or the delegate would be read from the wrong bytes.
			super.writeExternal(outputStream);
			// A WebLogic stream gets its own object writer; any other ObjectOutput uses plain
			// writeObject.
			if (outputStream instanceof WLObjectOutput)
			  ((WLObjectOutput)outputStream).writeObjectWL(delegateObj);
			else
         		  outputStream.writeObject(delegateObj);
		}
		

	
	public void readExternal(ObjectInput inputStream)
                throws java.io.IOException,
                ClassNotFoundException  {

			super.readExternal(inputStream);
			
		// Mirrors writeExternal's choice of read method; the result replaces the null that the
		// no-argument constructor left.
		if (inputStream instanceof WLObjectInput)
			this.delegateObj = ((WLObjectInput)inputStream).readObjectWL();
		else
			this.delegateObj = inputStream.readObject();
			
			
	}
}
