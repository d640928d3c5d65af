/*
 * Remote interface for the three service operations; callers get RemoteException when the server
 * returns a fault or cannot be reached.
 */
package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HelloIF extends Remote {

  public String sayHello(String s) throws RemoteException;

  public BigDecimal calculateInterest(SimpleAccountBean account)
    throws RemoteException;

  public String[] reverse(String[] words) throws RemoteException;
}
