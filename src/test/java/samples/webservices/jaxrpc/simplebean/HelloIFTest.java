/*
 * Integration tests that start HelloWorldServer once per class on a free loopback port. Each test
 * points a new HelloIF port at that server. They check all three operations and two failure paths:
 * a server fault and a refused connection.
 */
package samples.webservices.jaxrpc.simplebean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HelloIFTest {

  private static HttpServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 lets the system choose a free port; port() reads the actual one back from the server.
    server = HelloWorldServer.start(0);
  }

  @AfterClass
  public static void stopServer() {
    server.stop(0);
  }

  /**
   * A new stub per call keeps the endpoint set here from leaking between tests.
   */
  private static HelloIF port(int port) {
    HelloIF hello = new HelloWorld_Impl().getHelloIFPort();
    ((Stub) hello)._setProperty(
      Stub.ENDPOINT_ADDRESS_PROPERTY,
      "http://127.0.0.1:" + port + HelloWorldServer.PATH);
    return hello;
  }

  private static HelloIF port() {
    return port(server.getAddress().getPort());
  }

  private static SimpleAccountBean account(String balance) {
    SimpleAccountBean account = new SimpleAccountBean();
    account.setCustomerName("Duke");
    // A null balance leaves the bean's balance unset; serverFaultReachesTheCaller depends on this.
    account.setBalance(balance == null ? null : new BigDecimal(balance));
    return account;
  }

  @Test
  public void sayHelloGreetsTheName() throws Exception {
    assertEquals("Hello Duke", port().sayHello("Duke"));
  }

  @Test
  public void calculateInterestAddsInterestToTheBalance() throws Exception {
    // The server computes 1200.00 × 1.05 = 1260.0000 and rounds it to 1260.00. BigDecimal.equals
    // also compares scale, so the expected value must have exactly two decimals.
    assertEquals(
      new BigDecimal("1260.00"),
      port().calculateInterest(account("1200.00")));
  }

  @Test
  public void reverseKeepsWordsWithSpacesAndMarkupIntact()
    throws Exception {
    // The inputs cover &, < and > as well as a space, checking that escaping and reversal both
    // survive the round trip.
    assertArrayEquals(
      new String[] { "<x & y>", "a b", "one" },
      port().reverse(new String[] { "one", "a b", "<x & y>" }));
  }

  @Test(expected = RemoteException.class)
  public void serverFaultReachesTheCaller() throws Exception {
    // With no balance the server throws, answers with status 500 and a Server fault, and the
    // client sees this as RemoteException.
    port().calculateInterest(account(null));
  }

  @Test(expected = RemoteException.class)
  public void noServerListeningGivesRemoteException() throws Exception {
    int closed;
    // The port is bound and then released, so the request goes to a port where nothing is
    // listening.
    try (ServerSocket socket = new ServerSocket(0)) {
      closed = socket.getLocalPort();
    }
    port(closed).sayHello("Duke");
  }
}
