/*
 * Wraps sayHello's single String argument, registered as the sayHello type.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_sayHello_RequestStruct {

  protected String string_1;

  public HelloIF_sayHello_RequestStruct() {
  }

  public String getString_1() {
    return string_1;
  }

  public void setString_1(String string_1) {
    this.string_1 = string_1;
  }
}
