/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * one remote call. Its arguments are written to it; sendReceive() hands their bytes to the
 * skeleton of the referenced object, here in this JVM, and gives back the bytes of the result.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

public class Request extends WRMIOutputStream {

    private final RemoteObjectReference ror;
    private final int methodId;

    Request(RemoteObjectReference ror, int methodId) throws IOException {
        this.ror = ror;
        this.methodId = methodId;
    }

    /** The result of the call; what the skeleton throws is thrown from here. */
    public WRMIInputStream sendReceive() throws Throwable {
        Object implementation = ror.getImplementation();
        Skeleton skeleton = (Skeleton) Class.forName(implementation.getClass().getName() + "_WLSkel")
            .getConstructor().newInstance();
        WRMIOutputStream response = new WRMIOutputStream();
        skeleton.invoke(ror, methodId, new WRMIInputStream(toByteArray(), true), response);
        return new WRMIInputStream(response.toByteArray(), false);
    }
}
