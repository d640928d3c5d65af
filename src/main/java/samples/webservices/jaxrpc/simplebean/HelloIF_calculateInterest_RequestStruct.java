/*
 * Wraps the single SimpleAccountBean argument of calculateInterest; HelloWorld_Impl registers it
 * as the calculateInterest type in the WSDL namespace.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_calculateInterest_RequestStruct {

  protected SimpleAccountBean simpleAccountBean_1;

  public HelloIF_calculateInterest_RequestStruct() {
  }

  public SimpleAccountBean getSimpleAccountBean_1() {
    return simpleAccountBean_1;
  }

  public void setSimpleAccountBean_1(SimpleAccountBean simpleAccountBean_1) {
    this.simpleAccountBean_1 = simpleAccountBean_1;
  }
}
