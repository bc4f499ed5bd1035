/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the container's side of an EJB object, which runs each bean method between preInvoke and
 * postInvoke.
 */
package weblogic.ejb.internal;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.transaction.Transaction;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;

public abstract class BaseEJBObject implements EJBObject {

    protected EJBContext context;

    protected MethodInfo findMethodInfo(String signature) {
        return new MethodInfo(signature);
    }

    /**
     * Ends a bean method: throws what it failed with, a creation failure as its cause, and a
     * throwable that is no exception as a RemoteException.
     */
    protected void postInvoke(EJBContext ctx, Transaction txBefore, Transaction txAfter,
        MethodInfo mi, Throwable exception) throws Exception {
        if (exception instanceof PreInvokeException) {
            exception = exception.getCause();
        }
        if (exception instanceof Exception) {
            throw (Exception) exception;
        }
        if (exception != null) {
            throw new RemoteException("Failure in " + mi, exception);
        }
    }

    public EJBContext getEJBContext() {
        return context;
    }

    public void setEJBContext(javax.ejb.EJBContext context) {
        this.context = (EJBContext) context;
    }

    public Handle getHandle() {
        return new HandleImpl(this);
    }

    public boolean isIdentical(javax.ejb.EJBObject o) {
        return o == this;
    }

    private static final class HandleImpl implements Handle {

        private final javax.ejb.EJBObject ejbObject;

        HandleImpl(javax.ejb.EJBObject ejbObject) {
            this.ejbObject = ejbObject;
        }

        public javax.ejb.EJBObject getEJBObject() {
            return ejbObject;
        }
    }
}
