/*
 * Receives a remote call that has already been routed to a server object, picks the operation by
 * its integer method identifier, reads any arguments from the incoming request stream, calls the
 * implementation object, and writes any return value to the outgoing response. Class objects that
 * type the stream reads and writes are loaded on first use through loadClass and cached in static
 * fields shared by all cases. Stream failures are wrapped as UnmarshalException on the argument
 * side and MarshalException on the return side. Exceptions thrown by the implementation itself
 * pass up unchanged through the throws Throwable clause.
 */
package examples.jolt.ejb.bankapp;

import java.io.IOException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb.extensions.EJBContext;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;

/**
 * Server-side skeleton that dispatches remote Teller calls by method identifier.
 */
public final class TellerBeanEOImpl_WLSkel
extends Skeleton
{
    private final static boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Reports the constant declared above through the overridden Skeleton hook.
     */
    protected final int get_weblogic_template_version()
    {
	return WEBLOGIC_TEMPLATE_VERSION;
    }

    public TellerBeanEOImpl_WLSkel()
    {
    }

    /**
     * Each cache starts null and is filled by the ternary at its call site the first time a case
     * needs it. After that, the same Class object is reused for every call.
     */
    static Class ejbObjectClass;
    static Class tellerResultClass;
    static Class objectClass;
    static Class ejbHomeClass;
    static Class handleClass;
    static Class weblogicEjbContextClass;
    static Class ejbContextClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * inline ternary initialisers need no try block. Only the message is kept, not the cause.
     */
    static Class loadClass(String s)
    {
	try
	{
	    return Class.forName(s);
	}
	catch (ClassNotFoundException result)
	{
	    throw new NoClassDefFoundError(result.getMessage());
	}
    }

    
    /**
     * The request must carry arguments in the order the chosen case reads them. The same
     * outgoingmsg object is returned, holding a written result only for cases that produce one.
     */
    public OutgoingResponse
    invoke(ServerObjectReference sro, int methodID, IncomingRequest ir, OutgoingResponse outgoingmsg)
        throws Throwable
    {
	switch (methodID)
	{
	    case 4:
	    {
		Object result;
		result =  ((Teller)sro.getImplementation()).getPrimaryKey();
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 0:
	    {
		boolean result;
		EJBObject arg1;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    // The argument is read as a javax.ejb.EJBObject and passed to isIdentical. The answer
		    // goes back as a primitive boolean, not as an object.
		    arg1 = (EJBObject) ois.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		catch(ClassNotFoundException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		// Implementation calls sit outside the try blocks, so their exceptions are not mislabelled
		// as marshalling errors.
		result =  ((Teller)sro.getImplementation()).isIdentical(arg1);
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeBoolean(result);
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 5:
	    {
		String result;
		result =  ((Teller)sro.getImplementation()).getTellerName();
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeString(result);
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 6:
	    {
		EJBHome result;
		result =  ((Teller)sro.getImplementation()).getEJBHome();
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 7:
	    {
		Handle result;
		result =  ((Teller)sro.getImplementation()).getHandle();
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 8:
	    {
		EJBContext result;
		// Cases 8, 13 and 14 cast to WebLogic's EJBObject extension rather than Teller, so the
		// implementation must be both types for every case to work.
		result =  ((weblogic.ejb.extensions.EJBObject)sro.getImplementation()).getEJBContext();
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			weblogicEjbContextClass != null ? weblogicEjbContextClass : (weblogicEjbContextClass = loadClass("weblogic.ejb.extensions.EJBContext")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 9:
	    {
		((Teller)sro.getImplementation()).begin();
		break;
	    }

	    case 10:
	    {
		((Teller)sro.getImplementation()).commit();
		break;
	    }

	    case 11:
	    {
		((Teller)sro.getImplementation()).remove();
		break;
	    }

	    case 12:
	    {
		((Teller)sro.getImplementation()).rollback();
		break;
	    }

	    case 13:
	    {
		javax.ejb.EJBContext arg1;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    // The setter takes the standard javax.ejb.EJBContext, while the getter in case 8
		    // returns WebLogic's EJBContext extension type.
		    arg1 = (javax.ejb.EJBContext) ois.readObject(ejbContextClass != null ? ejbContextClass : (ejbContextClass = loadClass("javax.ejb.EJBContext")));
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		catch(ClassNotFoundException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		((weblogic.ejb.extensions.EJBObject)sro.getImplementation()).setEJBContext(arg1);
		break;
	    }

	    case 14:
	    {
		EJBHome arg1;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    arg1 = (EJBHome) ois.readObject(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		catch(ClassNotFoundException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		((weblogic.ejb.extensions.EJBObject)sro.getImplementation()).setEJBHome(arg1);
		break;
	    }

	    case 2:
	    {
		TellerResult result;
		int arg1;
		double arg2;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    // The int must be read before the double to match the caller's write order. Swapping
		    // them would misread the bytes.
		    arg1 = ois.readInt();
		    arg2 = ois.readDouble();
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		// For example, a request carrying int 7 and then double 25.0 results in deposit(7, 25.0).
		result =  ((Teller)sro.getImplementation()).deposit(arg1, arg2);
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			tellerResultClass != null ? tellerResultClass : (tellerResultClass = loadClass("examples.jolt.ejb.bankapp.TellerResult")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 3:
	    {
		TellerResult result;
		int arg1;
		double arg2;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    arg1 = ois.readInt();
		    arg2 = ois.readDouble();
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		// Uses the same int-then-double layout as deposit, but calls withdraw.
		result =  ((Teller)sro.getImplementation()).withdraw(arg1, arg2);
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			tellerResultClass != null ? tellerResultClass : (tellerResultClass = loadClass("examples.jolt.ejb.bankapp.TellerResult")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    case 1:
	    {
		TellerResult result;
		int arg1;
		try
		{
		    WRMIInputStream ois = (WRMIInputStream) ir;
		    // Balance needs only the int, so no double is read here.
		    arg1 = ois.readInt();
		}
		catch(IOException e)
		{
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}
		result =  ((Teller)sro.getImplementation()).balance(arg1);
		try
		{
		    WRMIOutputStream oos = (WRMIOutputStream) outgoingmsg;
		    oos.writeObject(result, 
			tellerResultClass != null ? tellerResultClass : (tellerResultClass = loadClass("examples.jolt.ejb.bankapp.TellerResult")));
		}
		catch (IOException e)
		{
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	    default:
             // Cases 0 through 14 are all handled, so any negative identifier or one above 14
             // lands here. The message text comes from the inherited methodInfo.
             throw new UnmarshalException("Method identifier [" + methodInfo(methodID) + "] out of range");
       }
          // Reached after every case that does not throw.
          return outgoingmsg;
    }
}
