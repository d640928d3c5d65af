/*
 * Wraps the String[] argument of reverse; its property is serialized as ArrayOfstring through
 * valueType's type relation.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_reverse_RequestStruct {

  protected String[] arrayOfString_1;

  public HelloIF_reverse_RequestStruct() {
  }

  public String[] getArrayOfString_1() {
    return arrayOfString_1;
  }

  public void setArrayOfString_1(String[] arrayOfString_1) {
    this.arrayOfString_1 = arrayOfString_1;
  }
}
