/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the arguments or the result of a remote call could not be written.
 */
package weblogic.rmi;

public class MarshalException extends RemoteException {

    public MarshalException(String message, Exception cause) {
        super(message, cause);
    }
}
