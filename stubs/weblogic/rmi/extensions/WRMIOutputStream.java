/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * what a remote call writes, in bytes, with Java serialization. An exported kind of object,
 * one with a "_WLStub" class beside it, is written as that stub on a reference to it.
 */
package weblogic.rmi.extensions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import weblogic.rmi.MarshalException;

public class WRMIOutputStream extends ObjectOutputStream implements OutgoingResponse {

    private final ByteArrayOutputStream bytes;

    WRMIOutputStream() throws IOException {
        this(new ByteArrayOutputStream());
    }

    private WRMIOutputStream(ByteArrayOutputStream bytes) throws IOException {
        super(bytes);
        this.bytes = bytes;
        enableReplaceObject(true);
    }

    public void writeString(String s) throws IOException {
        writeObject(s);
    }

    public void writeObject(Object o, Class type) throws IOException {
        writeObject(o);
    }

    byte[] toByteArray() throws IOException {
        flush();
        return bytes.toByteArray();
    }

    protected Object replaceObject(Object o) throws IOException {
        if (!(o instanceof java.rmi.Remote) || o instanceof Stub) {
            return o;
        }
        try {
            return Class.forName(o.getClass().getName() + "_WLStub")
                .getConstructor(RemoteObjectReference.class)
                .newInstance(new RemoteObjectReference(o));
        } catch (ClassNotFoundException e) {
            return o;
        } catch (ReflectiveOperationException e) {
            throw new MarshalException("cannot make the stub of " + o.getClass().getName(), e);
        }
    }
}
