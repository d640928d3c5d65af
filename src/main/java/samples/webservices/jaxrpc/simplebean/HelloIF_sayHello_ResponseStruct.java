/*
 * Holds sayHello's String return value, registered as the sayHelloResponse type.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_sayHello_ResponseStruct {

  protected String result;

  public HelloIF_sayHello_ResponseStruct() {
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }
}
