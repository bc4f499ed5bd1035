/*
 * Exposes a stateful TellerBean to remote callers by running every call through container hooks.
 * Each business method reads the caller's transaction with TxUtils and looks up a MethodInfo by
 * its signature string. It then gets an EJBContext from preInvoke, reads the transaction again,
 * and calls the same-named TellerBean method. Finally it passes the context, both transactions,
 * the MethodInfo and any captured Throwable to postInvoke. create also binds this object into the
 * context and calls postCreate with the home's stateful session key; remove goes straight to the
 * base class.
 */
package examples.jolt.ejb.bankapp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.internal.BaseEJBObject;
import weblogic.ejb.internal.EJBHomeImpl;
import weblogic.ejb.internal.MethodConstants;
import weblogic.ejb.internal.MethodInfo;
import weblogic.ejb.internal.PreInvokeException;
import weblogic.ejb.internal.StatefulEJBObject;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 *
 * EJB object for the stateful Teller bean. Each remote call records the caller's
 * transaction, runs the bean method between preInvoke() and postInvoke(), and
 * rethrows declared exceptions; anything else is wrapped in an UnexpectedException.
 *
 */
public class TellerBeanEOImpl extends StatefulEJBObject implements Teller,MethodConstants {

    /**
     * The home narrowed to the Teller-specific type, filled by the one-argument constructor and by
     * setEJBHome; the cast throws ClassCastException for any other EJBHomeImpl.
     */
    private TellerBeanHomeImpl home;

    /**
     * The home field stays null until setEJBHome is called.
     */
    public TellerBeanEOImpl () {
    }

    /**
     * super(home) runs first, so the base object is built before the typed field is set.
     */
    public TellerBeanEOImpl (EJBHomeImpl home) throws Exception {
        super(home);
        this.home = (TellerBeanHomeImpl)home;
    }

    /**
     * The base class's home and this typed copy end up on the same object; since super runs first,
     * a failed cast still leaves the base reference updated.
     */
    public void setEJBHome (EJBHome home) {
        super.setEJBHome(home);
        this.home = (TellerBeanHomeImpl)home;
    }

    /**
     * Unlike the business methods, the bean's ejbCreate sits in its own try, and postCreate
     * follows it only when it returns normally.
     */
    public void create (java.lang.String tellername) throws CreateException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    // A failure here ends the call before preInvoke, so postInvoke is never reached; the
	    // RemoteException keeps only the cause's message, not the cause itself.
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        // This descriptor is the one handed to preInvoke, postCreate and postInvoke.
        final MethodInfo mi = super.findMethodInfo("ejbCreate(java.lang.String)");

        try {
            // create passes 1 here, where every business method below passes 0.
            ctx = preInvoke(mi, 1);
	    // Read after preInvoke, so postInvoke receives both the caller's transaction and the one
	    // in force for the bean call; if preInvoke throws, txAfter and ctx stay null.
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // The context is bound to this object before ejbCreate runs and before postCreate
            // registers it.
            ctx.setEJBObject(this);
            try {
                mybean.ejbCreate(tellername);
            } catch (Throwable th) {
                // Every failure from ejbCreate, checked or not, is wrapped as a
                // PreInvokeException, which also skips postCreate.
                throw new PreInvokeException(th);
            }
            postCreate(ctx,ejbHome.getStatefulSessionKey(),mi);
        } catch (Throwable th1) {
            // The Throwable is held rather than thrown so that postInvoke runs for every outcome
            // once txBefore was read.
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // Only exceptions thrown by postInvoke reach here; RemoteException and CreateException
            // pass unchanged, and anything else becomes an UnexpectedException whose message holds
            // the method label, a line separator and the full stack trace.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof CreateException) throw (CreateException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.create():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
    }




    /**
     * Commits the current transaction.
     */
    public void commit () throws TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore= TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("commit()");
        try {
            // preInvoke supplies the context whose bean is used on the next lines.
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // A TransactionErrorException from the bean is captured like any other Throwable and
            // handed to postInvoke.
            mybean.commit();
        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // TransactionErrorException is the one declared checked type besides RemoteException,
            // so it passes through as is.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof TransactionErrorException) throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.commit():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
    }

    /**
     * Rollback the transaction.
     */
    public void rollback () throws TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("rollback()");
        try {
            // Same steps as commit; only the descriptor and the bean method differ.
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            mybean.rollback();
        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // The RemoteException test comes first, then TransactionErrorException; all other
            // types are wrapped.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof TransactionErrorException) throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.rollback():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
    }

    /**
     * Return the balance of an account.
     * @param an_account_id The account id.
     * @return A result representing the balance.
     */
    public TellerResult balance (int an_account_id) throws ProcessingErrorException,
        TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("balance(int)");
        // Starts null, so if preInvoke or the bean call fails and postInvoke returns normally, the
        // caller gets null rather than an exception.
        TellerResult balance_result = null;
        try {
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // The result is kept in a local so postInvoke can run before it is returned.
            balance_result = mybean.balance(an_account_id);

        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // Both ProcessingErrorException and TransactionErrorException are declared, so either
            // is rethrown unchanged.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof ProcessingErrorException) throw (ProcessingErrorException) e;
            else if (e instanceof TransactionErrorException) throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.balance():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
        // Reached only when postInvoke returns without throwing.
        return balance_result;
    }

    /**
     * Return the teller's name.
     * @return The teller's name.
     */
    public String getTellerName () throws RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("getTellerName()");
        // Stays null unless the bean's getTellerName returns.
        String my_name = null;
        try {
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            my_name = mybean.getTellerName();

        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // Only RemoteException is declared, so any other exception from postInvoke, checked or
            // not, is wrapped.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.getTellerName():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
        return my_name;
    }

    /**
     * Perform a withdrawal.
     * @param an_account_id The account id.
     * @param the_amount The withdrawal amount.
     * @return The result of the withdrawal.
     */
    public TellerResult withdraw (int an_account_id, double the_amount) throws
        ProcessingErrorException, TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("withdraw(int,double)");
        // Null until the bean returns; it is returned as null when the call failed and postInvoke
        // did not throw.
        TellerResult my_result = null;
        try {
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // The account id and amount are forwarded unchanged; this wrapper checks neither.
            my_result = mybean.withdraw(an_account_id, the_amount);

        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // Mapping order is RemoteException, then ProcessingErrorException, then
            // TransactionErrorException, with everything else wrapped.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof ProcessingErrorException) throw (ProcessingErrorException) e;
            else if (e instanceof TransactionErrorException) throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.withdraw():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
        return my_result;
    }

    /**
     * Begin a transaction.
     */
    public void begin () throws TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore =  null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("begin()");
        try {
            // As in every business method, preInvoke is given 0.
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // The bean's begin runs after txAfter was read, so txAfter holds the transaction from
            // before this call.
            mybean.begin();

        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            // Besides RemoteException, only TransactionErrorException is rethrown unchanged.
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof TransactionErrorException)
		throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.begin():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
    }

    /**
     * Perform a deposit.
     * @param an_account_id The account id.
     * @param the_amount The deposit amount.
     * @return The result of the deposit.
     */
    public TellerResult deposit (int an_account_id, double the_amount) throws
        ProcessingErrorException, TransactionErrorException, RemoteException {
        EJBContext ctx = null;
        Throwable exception = null;
	Transaction txBefore = null;
	Transaction txAfter = null;
	try {
	    txBefore = TxUtils.getTransaction();
	} catch (Exception e) {
	    throw new RemoteException ("Unable to obtain current transaction: "+e.getMessage());
	}
        final MethodInfo mi = super.findMethodInfo("deposit(int,double)");
        // Null until the bean's deposit returns a result.
        TellerResult my_result = null;
        try {
            ctx = preInvoke(mi, 0);
	    txAfter = TxUtils.getTransaction();
            final TellerBean mybean = (TellerBean)ctx.getBean();
            // The account id and amount reach the bean without any check here.
            my_result = mybean.deposit(an_account_id, the_amount);
        } catch (Throwable th1) {
            exception = th1;
        }
        try {
            // postInvoke runs even when the deposit failed, with the captured Throwable as its
            // last argument.
            postInvoke(ctx,txBefore,txAfter,mi,exception);
        } catch (Exception e) {
            if (e instanceof RemoteException) throw (RemoteException) e;
            else if (e instanceof ProcessingErrorException) throw (ProcessingErrorException) e;
            else if (e instanceof TransactionErrorException) throw (TransactionErrorException) e;
            else throw new UnexpectedException("Unexpected exception in " +
                "examples.jolt.ejb.bankapp.TellerBean.deposit():" + PlatformConstants.EOL +
                StackTraceUtils.throwable2StackTrace(e),e);
        }
        // Returned only when postInvoke did not throw.
        return my_result;
    }

    /**
     * Removal goes through the base class with the ejbRemove descriptor, so no transaction reads
     * or exception mapping happen here.
     */
    public void remove () throws RemoteException, RemoveException {
        super.remove(super.findMethodInfo("ejbRemove"));
    }

    public void setup () {
    }

}
