/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the client's side of a remote object. It travels as its reference.
 */
package weblogic.rmi.extensions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class Stub implements Externalizable {

    protected RemoteObjectReference ror;

    public Stub() {
    }

    public Stub(RemoteObjectReference ror) {
        this.ror = ror;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(ror);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        ror = (RemoteObjectReference) in.readObject();
    }
}
