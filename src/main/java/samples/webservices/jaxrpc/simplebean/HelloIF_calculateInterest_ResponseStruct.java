/*
 * Holds calculateInterest's BigDecimal return value; HelloWorld_Impl maps it to the
 * calculateInterestResponse type.
 */
package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;

public class HelloIF_calculateInterest_ResponseStruct {

  protected BigDecimal result;

  public HelloIF_calculateInterest_ResponseStruct() {
  }

  public BigDecimal getResult() {
    return result;
  }

  public void setResult(BigDecimal result) {
    this.result = result;
  }
}
