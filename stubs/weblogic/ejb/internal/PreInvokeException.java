/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * carries a failure of a bean's creation to postInvoke, which throws its cause.
 */
package weblogic.ejb.internal;

public class PreInvokeException extends Exception {

    public PreInvokeException(Throwable cause) {
        super(cause);
    }
}
