/*
 * Account data sent to calculateInterest. HelloWorld_Impl serializes its customerName and balance
 * properties as the SimpleAccountBean type. A null balance is allowed here, and the tests rely on
 * it to trigger a server fault.
 */
package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;

public class SimpleAccountBean {

  private String customerName;

  private BigDecimal balance;

  public SimpleAccountBean() {
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public BigDecimal getBalance() {
    return balance;
  }

  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }
}
