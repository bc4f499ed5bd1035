/*
 * Acts as the home for a stateful Teller bean. create obtains a new object from the inherited
 * allocateEJBObject, initialises it with the caller's string, and returns it as a Teller. The
 * descriptor fields name seven Teller operations.
 */
package examples.jolt.ejb.bankapp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.internal.StatefulEJBHome;

public class TellerBeanHomeImpl extends StatefulEJBHome implements TellerHome
{

      final MethodDescriptor md_commit = new MethodDescriptor("commit");
      final MethodDescriptor md_rollback = new MethodDescriptor("rollback");
      final MethodDescriptor md_balance_i = new MethodDescriptor("balance_i");
      final MethodDescriptor md_getTellerName = new MethodDescriptor("getTellerName");
      final MethodDescriptor md_withdraw_id = new MethodDescriptor("withdraw_id");
      final MethodDescriptor md_begin = new MethodDescriptor("begin");
      final MethodDescriptor md_deposit_id = new MethodDescriptor("deposit_id");
      public examples.jolt.ejb.bankapp.Teller create( String _arg1 ) throws CreateException, RemoteException {
		// The cast requires allocateEJBObject to yield a TellerBeanEOImpl. If create throws, no
		// instance is returned.
		TellerBeanEOImpl instance = (TellerBeanEOImpl) allocateEJBObject();
		instance.create( _arg1 );
		return instance;
      }
  
}
