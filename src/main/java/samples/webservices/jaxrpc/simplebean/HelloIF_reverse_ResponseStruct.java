/*
 * Holds reverse's String[] return value, registered as the reverseResponse type.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_reverse_ResponseStruct {

  protected String[] result;

  public HelloIF_reverse_ResponseStruct() {
  }

  public String[] getResult() {
    return result;
  }

  public void setResult(String[] result) {
    this.result = result;
  }
}
