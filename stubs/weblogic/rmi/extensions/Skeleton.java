/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the server's side of a remote object, which runs a call on it by method identifier.
 */
package weblogic.rmi.extensions;

public abstract class Skeleton {

    public abstract OutgoingResponse invoke(ServerObjectReference ref, int methodId,
        IncomingRequest call, OutgoingResponse res) throws Throwable;

    /** Names a method identifier in a message. */
    protected String methodInfo(int methodId) {
        return String.valueOf(methodId);
    }
}
