/*
 * Client-side proxy for a remote teller bean. Each Teller and EJBObject call asks the inherited
 * remote object reference for a request, writes its arguments to that request, sends it and waits
 * for the reply, then reads the reply back as the declared return type. The reflected Method
 * objects that name each remote operation are looked up once, lazily, by ensureInitialized. Both
 * constructors and get_weblogic_methods run that lookup before anything else. Every call passes
 * its Method and a fixed slot number to getRequest, and that number is the Method's position in
 * the shared methods array, so the two must be kept in step when operations are added or
 * reordered. Failures are sorted into the exceptions each interface method declares, and anything
 * else is wrapped as UnexpectedException.
 */
package examples.jolt.ejb.bankapp;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;
import weblogic.rmi.internal.Utilities;

/**
 * One instance stands in for the remote bean wherever EJBObject, Teller, Remote or Externalizable
 * is expected; no business logic runs here, every call goes through super.ror to the server.
 */
public class TellerBeanEOImpl_WLStub extends Stub implements EJBObject, Teller, Remote, Externalizable {
  
  /**
   * Reflected methods naming each remote operation; all are null until ensureInitialized sets them
   * together under the lock, and the call methods pass them to getRequest.
   */
  private static Method isIdenticalMethod;
  private static Method balanceMethod;
  private static Method depositMethod;
  private static Method withdrawMethod;
  private static Method getPrimaryKeyMethod;
  private static Method getTellerNameMethod;
  private static Method getEJBHomeMethod;
  private static Method getHandleMethod;
  private static Method getEJBContextMethod;
  private static Method beginMethod;
  private static Method commitMethod;
  private static Method removeMethod;
  private static Method rollbackMethod;
  private static Method setEJBContextMethod;
  private static Method setEJBHomeMethod;
  /**
   * The same Methods as the fields above, indexed 0 to 14 by the slot number each call passes to
   * getRequest. When this initializer runs the fields are still null, so every slot starts as
   * null; ensureInitialized writes each slot right after resolving its field.
   */
  private static Method[] methods = {
    isIdenticalMethod, balanceMethod, depositMethod, withdrawMethod,
    getPrimaryKeyMethod, getTellerNameMethod, getEJBHomeMethod, getHandleMethod,
    getEJBContextMethod, beginMethod, commitMethod, removeMethod, 
    rollbackMethod, setEJBContextMethod, setEJBHomeMethod
  };

  /**
   * Guard for the one-time lookup: initialized is read without the lock on the fast path, and it
   * is only set to true while lock is held.
   */
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;

  /**
   * Resolves the 15 Methods once per class, taking parameter types from the lazily loaded Class
   * fields. The flag is checked again inside the synchronized block so two threads that both pass
   * the first check don't both redo the lookups. The flag is set only after every slot is written,
   * so an unlocked reader that sees true also sees the filled fields and array.
   */
  private static void ensureInitialized() {
    if (initialized) return;

    try {
      synchronized(lock) {
        // Another thread may have finished the lookup while this one waited for the lock, so the
        // flag is tested again here.
        if (initialized) return;

      // isIdentical takes an EJBObject as its parameter, so javax.ejb.EJBObject is both the
      // declaring type searched and the single argument type.
      isIdenticalMethod =  (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[]{(ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject")))});
      methods[0] = isIdenticalMethod;

      // Parameter types must match the Teller declarations exactly, int for balance and int then
      // double for deposit and withdraw, or getMethod throws NoSuchMethodException.
      balanceMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("balance", new Class[]{Integer.TYPE});
      methods[1] = balanceMethod;

      depositMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("deposit", new Class[]{Integer.TYPE, Double.TYPE});
      methods[2] = depositMethod;

      withdrawMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("withdraw", new Class[]{Integer.TYPE, Double.TYPE});
      methods[3] = withdrawMethod;

      // The no-argument lookups pass an empty Class array, so only a zero-parameter method of that
      // name matches.
      getPrimaryKeyMethod =  (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[]{});
      methods[4] = getPrimaryKeyMethod;

      getTellerNameMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("getTellerName", new Class[]{});
      methods[5] = getTellerNameMethod;

      getEJBHomeMethod =  (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[]{});
      methods[6] = getEJBHomeMethod;

      getHandleMethod =  (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[]{});
      methods[7] = getHandleMethod;

      // getEJBContext, setEJBContext and setEJBHome are looked up on the WebLogic EJBObject
      // extension type, not on javax.ejb.EJBObject or Teller.
      getEJBContextMethod =  (weblogicEjbObjectClass!=null?weblogicEjbObjectClass:(weblogicEjbObjectClass=loadClass("weblogic.ejb.extensions.EJBObject"))).getMethod("getEJBContext", new Class[]{});
      methods[8] = getEJBContextMethod;

      beginMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("begin", new Class[]{});
      methods[9] = beginMethod;

      commitMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("commit", new Class[]{});
      methods[10] = commitMethod;

      removeMethod =  (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))).getMethod("remove", new Class[]{});
      methods[11] = removeMethod;

      rollbackMethod =  (tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller"))).getMethod("rollback", new Class[]{});
      methods[12] = rollbackMethod;

      setEJBContextMethod =  (weblogicEjbObjectClass!=null?weblogicEjbObjectClass:(weblogicEjbObjectClass=loadClass("weblogic.ejb.extensions.EJBObject"))).getMethod("setEJBContext", new Class[]{(ejbContextClass!=null?ejbContextClass:(ejbContextClass=loadClass("javax.ejb.EJBContext")))});
      methods[13] = setEJBContextMethod;

      setEJBHomeMethod =  (weblogicEjbObjectClass!=null?weblogicEjbObjectClass:(weblogicEjbObjectClass=loadClass("weblogic.ejb.extensions.EJBObject"))).getMethod("setEJBHome", new Class[]{(ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome")))});
      methods[14] = setEJBHomeMethod;
        // Set after all 15 slots are filled, so the volatile write publishes the whole table to
        // later unlocked reads.
        initialized = true;
      }      

    } catch (NoSuchMethodException e) {
      // A missing method is rethrown as an Error, so constructors and callers need not declare a
      // checked exception. initialized stays false, so the next caller repeats the lookup from the
      // start.
      throw new NoSuchMethodError(e.toString());
    }
  }

  /**
   * Returns WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Runs the lookup first, so callers get the filled array rather than the null slots left at
   * class load. The field itself is returned, not a copy, so a caller's writes to it would change
   * the table every call relies on.
   */
  public Method[] get_weblogic_methods() {
    ensureInitialized();
    return methods;
  }

  /**
   * Public no-argument constructor, which Externalizable requires for instances rebuilt from a
   * stream; it only ensures the Method table is ready.
   */
  public TellerBeanEOImpl_WLStub() {
    ensureInitialized();
  }

  /**
   * Passes the reference to Stub's constructor, since every call below sends its request through
   * super.ror. The lookup runs before the object is handed out, so no call can see null Methods.
   */
  public TellerBeanEOImpl_WLStub(RemoteObjectReference ror) throws RemoteException {
    super(ror);
    ensureInitialized();
  }

  private static final boolean verbose_methods = false;
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Lazily loaded Class objects, used for the Method lookups and as the declared type when objects
   * are written or read. Each is loaded through loadClass the first time an expression finds it
   * null; these reads and writes take no lock.
   */
  static Class ejbObjectClass;
  static Class tellerClass;
  static Class weblogicEjbObjectClass;
  static Class ejbContextClass;
  static Class ejbHomeClass;
  static Class tellerResultClass;
  static Class objectClass;
  static Class handleClass;
  static Class weblogicEjbContextClass;

  /**
   * Sends the other EJBObject to the server and returns the boolean it answers, so identity is
   * decided by the remote side, not by comparing stubs locally.
   */
  public boolean isIdentical(javax.ejb.EJBObject object) throws java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        // Slot 0 matches methods[0]. The Request is also the output stream the arguments go into,
        // hence the cast on the next line.
        request = super.ror.getRequest(isIdenticalMethod,0);
        out = (WRMIOutputStream) request;
        try {
          // The argument is written with javax.ejb.EJBObject as its declared type. A
          // RemoteException from the write passes on unchanged, and any other IOException becomes
          // a MarshalException with the original as cause.
          out.writeObject(object, (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject"))));
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        // This outer pair handles failures from getRequest and the cast, wrapping them the same
        // way as failures from writing the argument.
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      // Sends the request and waits for the reply stream; anything thrown here goes straight to
      // the Throwable handler at the end.
      WRMIInputStream response = request.sendReceive();
      try {
        // The reply is a bare boolean; an IOException while reading it becomes UnmarshalException.
        return response.readBoolean();
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        // This branch is tested before the WebLogic one, so an exception that is a
        // java.rmi.RemoteException keeps its own type instead of being converted.
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        // Errors, RuntimeExceptions and the declared types have already been rethrown, so what
        // reaches here is outside the throws clause and is wrapped with the original as cause.
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Writes only the account number under slot 1 and returns the TellerResult the server sends
   * back. For example, balance(42) writes the int 42 and then reads one object declared as
   * TellerResult.
   */
  public TellerResult balance(int account) throws ProcessingErrorException,TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        request = super.ror.getRequest(balanceMethod,1);
        out = (WRMIOutputStream) request;
        try {
          out.writeInt(account);
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        // The reply is an object whose class must be resolved on this side, so
        // ClassNotFoundException can occur as well as IOException; both become UnmarshalException.
        return (TellerResult) response.readObject((tellerResultClass!=null?tellerResultClass:(tellerResultClass=loadClass("examples.jolt.ejb.bankapp.TellerResult"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof ProcessingErrorException) {
        throw (ProcessingErrorException) exception;
      } else if (exception instanceof TransactionErrorException) {
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Writes account then amount, an int followed by a double, under slot 2; the server must read
   * them in the same order. deposit(7, 25.5) writes 7, then 25.5, then waits for a TellerResult.
   */
  public TellerResult deposit(int account, double amount) throws ProcessingErrorException,TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        request = super.ror.getRequest(depositMethod,2);
        out = (WRMIOutputStream) request;
        try {
          out.writeInt(account);
          // The amount travels as a raw double, so the value the server reads is the same double
          // the caller passed.
          out.writeDouble(amount);
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return (TellerResult) response.readObject((tellerResultClass!=null?tellerResultClass:(tellerResultClass=loadClass("examples.jolt.ejb.bankapp.TellerResult"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof ProcessingErrorException) {
        throw (ProcessingErrorException) exception;
      } else if (exception instanceof TransactionErrorException) {
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Same wire layout as deposit, account then amount, differing only in the Method and slot 3
   * passed to getRequest.
   */
  public TellerResult withdraw(int account, double amount) throws ProcessingErrorException,TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        // Slot 3 must stay equal to withdrawMethod's index in methods, or the request would name
        // one operation while carrying another's number.
        request = super.ror.getRequest(withdrawMethod,3);
        out = (WRMIOutputStream) request;
        try {
          out.writeInt(account);
          out.writeDouble(amount);
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return (TellerResult) response.readObject((tellerResultClass!=null?tellerResultClass:(tellerResultClass=loadClass("examples.jolt.ejb.bankapp.TellerResult"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof ProcessingErrorException) {
        throw (ProcessingErrorException) exception;
      } else if (exception instanceof TransactionErrorException) {
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Takes no arguments, so the request is sent straight after getRequest. The key is read with
   * Object as its declared type and returned without a cast.
   */
  public Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(getPrimaryKeyMethod,4);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        // objectClass is loaded from java.lang.Object on first use, like the other lazy class
        // fields.
        return response.readObject((objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * The name is read with readString rather than readObject, so only IOException can fail the read
   * and no class has to be resolved.
   */
  public String getTellerName() throws java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(getTellerNameMethod,5);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return response.readString();
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Reads the home with javax.ejb.EJBHome as its declared type. ejbHomeClass is shared with
   * setEJBHome and with the lookup in ensureInitialized, so whichever runs first loads it.
   */
  public EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(getEJBHomeMethod,6);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return (EJBHome) response.readObject((ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Slot 7; the handle is the object the server returns, read with javax.ejb.Handle as its
   * declared type and cast.
   */
  public Handle getHandle() throws java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(getHandleMethod,7);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return (Handle) response.readObject((handleClass!=null?handleClass:(handleClass=loadClass("javax.ejb.Handle"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * The reply is read and cast with the WebLogic EJBContext class, while setEJBContext writes its
   * argument as javax.ejb.EJBContext.
   */
  public EJBContext getEJBContext() throws java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(getEJBContextMethod,8);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      WRMIInputStream response = request.sendReceive();
      try {
        return (EJBContext) response.readObject((weblogicEjbContextClass!=null?weblogicEjbContextClass:(weblogicEjbContextClass=loadClass("weblogic.ejb.extensions.EJBContext"))));
      } catch(IOException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      } catch(ClassNotFoundException unmarshaled) {
        throw new UnmarshalException("Unmarshalling return", unmarshaled);
      }
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * No arguments and no return value: the call only sends and waits, so returning normally means
   * sendReceive completed without throwing.
   */
  public void begin() throws TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(beginMethod,9);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      // The reply stream is not read, since there is no return value to unmarshal.
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof TransactionErrorException) {
        // TransactionErrorException is the only application exception passed through for begin,
        // commit and rollback.
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Same shape as begin under slot 10: send, wait, discard the reply, and sort any failure.
   */
  public void commit() throws TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(commitMethod,10);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof TransactionErrorException) {
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Slot 11; like begin it sends no arguments and reads nothing back.
   */
  public void remove() throws java.rmi.RemoteException,RemoveException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(removeMethod,11);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoveException) {
        // RemoveException is tested after java.rmi.RemoteException. Both are rethrown as they are,
        // and only a WebLogic RemoteException outside java.rmi is converted.
        throw (RemoveException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Same shape as commit, under slot 12 and rollbackMethod.
   */
  public void rollback() throws TransactionErrorException,java.rmi.RemoteException {
    try {
      Request request = null;
      try {
        request = super.ror.getRequest(rollbackMethod,12);
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof TransactionErrorException) {
        throw (TransactionErrorException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Sends the context under slot 13 with javax.ejb.EJBContext as its declared type; the reply
   * carries no value.
   */
  public void setEJBContext(javax.ejb.EJBContext context) throws java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        request = super.ror.getRequest(setEJBContextMethod,13);
        out = (WRMIOutputStream) request;
        try {
          out.writeObject(context, (ejbContextClass!=null?ejbContextClass:(ejbContextClass=loadClass("javax.ejb.EJBContext"))));
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }

  /**
   * Writes the home under slot 14, the last entry in methods, with javax.ejb.EJBHome as its
   * declared type; nothing is read back.
   */
  public void setEJBHome(EJBHome home) throws java.rmi.RemoteException {
    try {
      Request request = null;
      WRMIOutputStream out = null;
      try {
        request = super.ror.getRequest(setEJBHomeMethod,14);
        out = (WRMIOutputStream) request;
        try {
          out.writeObject(home, (ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))));
        } catch(RemoteException remoteexception) {
          throw remoteexception;
        } catch(IOException ioexception) {
          throw new MarshalException("error marshalling arguments", ioexception);
        }
      } catch(RemoteException remoteexception) {
        throw remoteexception;
      } catch(IOException ioexception) {
        throw new MarshalException("error marshalling arguments", ioexception);
      }
      
      request.sendReceive();
    } catch (Throwable exception) {
      if (exception instanceof Error) {
        throw (Error) exception;
      } else if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else if (exception instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) exception;
      } else if (exception instanceof RemoteException) {
        throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) exception);
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception) exception);
      }
    }
  }
    
  /**
   * Resolves a class by name with Class.forName and turns the checked ClassNotFoundException into
   * NoClassDefFoundError. This lets the lazy class loads sit inside ordinary expressions without
   * try blocks.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
