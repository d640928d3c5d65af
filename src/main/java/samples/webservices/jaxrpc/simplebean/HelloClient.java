/*
 * Runs a command-line client for the HelloWorld SOAP service. It obtains a HelloIF port and, if
 * given args[0], sends calls to that endpoint address instead. It then prints a greeting, the
 * interest result for a 1200.00 balance, and four words reversed.
 */
package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;

import javax.xml.rpc.Stub;

public class HelloClient {

  public static void main(String[] args) throws Exception {
    HelloIF hello = new HelloWorld_Impl().getHelloIFPort();
    if (args.length > 0) {
      ((Stub) hello)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, args[0]);
    }
    System.out.println(hello.sayHello("Duke"));
    SimpleAccountBean account = new SimpleAccountBean();
    account.setCustomerName("Duke");
    account.setBalance(new BigDecimal("1200.00"));
    System.out.println("New balance: " + hello.calculateInterest(account));
    String[] words = { "web", "services", "are", "fun" };
    System.out.println(String.join(" ", hello.reverse(words)));
  }
}
