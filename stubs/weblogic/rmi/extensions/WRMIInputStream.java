/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * what a remote call reads, from the bytes that a WRMIOutputStream wrote. At the server, a
 * stub is read back as the object that it refers to.
 */
package weblogic.rmi.extensions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class WRMIInputStream extends ObjectInputStream implements IncomingRequest {

    WRMIInputStream(byte[] bytes, boolean atServer) throws IOException {
        super(new ByteArrayInputStream(bytes));
        enableResolveObject(atServer);
    }

    public String readString() throws IOException {
        try {
            return (String) readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public Object readObject(Class type) throws IOException, ClassNotFoundException {
        return readObject();
    }

    protected Object resolveObject(Object o) {
        return o instanceof Stub ? ((Stub) o).ror.getImplementation() : o;
    }
}
