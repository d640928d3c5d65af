/*
 * Builds the client-side service object for HelloWorld and hands out HelloIF ports. The
 * constructor gives BasicService the service name, its one port name, and a type mapping registry
 * built by createTypeMappingRegistry. That registry extends the standard SOAP-encoding mapping
 * with serializers for String[] as ArrayOfstring, for SimpleAccountBean, and for the six operation
 * wrapper structs. getHelloIFPort then builds a new HelloIF_Stub on every call, so ports do not
 * share endpoint settings.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SimpleTypeArraySerializer;
import com.sun.xml.rpc.encoding.SimpleTypeSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.ValueTypeSerializer;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class HelloWorld_Impl extends BasicService {

  /**
   * SOAP 1.1 encoding-style URI; it selects the mapping that receives the custom entries and is
   * passed to every serializer built here.
   */
  private static final String ENCODING =
    "http://schemas.xmlsoap.org/soap/encoding/";

  /**
   * Namespace for the service, the port and the operation wrapper types; the data types use
   * TYPES_NS.
   */
  private static final String WSDL_NS = "http://hello.org/wsdl/HelloWorld";

  private static final String TYPES_NS = "http://hello.org/types/HelloWorld";

  private static final QName serviceName = new QName(WSDL_NS, "HelloWorld");

  private static final QName ns1_HelloIFPort_QNAME =
    new QName(WSDL_NS, "HelloIFPort");

  private static final QName ns2_ArrayOfstring_TYPE_QNAME =
    new QName(TYPES_NS, "ArrayOfstring");

  private static final QName ns2_SimpleAccountBean_TYPE_QNAME =
    new QName(TYPES_NS, "SimpleAccountBean");

  private static final QName xsd_string_TYPE_QNAME =
    new QName("http://www.w3.org/2001/XMLSchema", "string");

  /**
   * createTypeMappingRegistry is static because it runs inside the super call, before any instance
   * state exists.
   */
  public HelloWorld_Impl() {
    super(
      serviceName,
      new QName[] { ns1_HelloIFPort_QNAME },
      createTypeMappingRegistry());
  }

  public HelloIF getHelloIFPort() {
    // The stub gets the handler chain registered for this port, so handlers added through
    // getHandlerRegistry before this call apply to it.
    HelloIF_Stub stub =
      new HelloIF_Stub(
        new HandlerChainImpl(
          getHandlerRegistry().getHandlerChain(ns1_HelloIFPort_QNAME)));
    // JAXRPCException is unchecked and is rethrown unchanged; without the first catch it would be
    // wrapped a second time by the general one.
    try {
      stub._initialize(internalTypeRegistry);
    } catch (JAXRPCException e) {
      throw e;
    } catch (Exception e) {
      throw new JAXRPCException(e.getMessage(), e);
    }
    return stub;
  }

  private static TypeMappingRegistry createTypeMappingRegistry() {
    // Starting from the standard registry keeps the built-in mappings, such as xsd:string,
    // alongside the entries added below.
    TypeMappingRegistry registry = createStandardTypeMappingRegistry();
    TypeMapping mapping = registry.getTypeMapping(ENCODING);
    // String[] travels as ArrayOfstring, with its type written out; each element uses a string
    // serializer with DONT_ENCODE_TYPE, so items carry no xsi:type of their own.
    register(
      mapping,
      String[].class,
      ns2_ArrayOfstring_TYPE_QNAME,
      new ReferenceableSerializerImpl(
        SERIALIZE_AS_REF,
        new SimpleTypeArraySerializer(
          ns2_ArrayOfstring_TYPE_QNAME,
          ENCODE_TYPE,
          NULLABLE,
          ENCODING,
          null,
          xsd_string_TYPE_QNAME,
          String.class,
          1,
          null,
          new SimpleTypeSerializer(
            xsd_string_TYPE_QNAME,
            DONT_ENCODE_TYPE,
            NULLABLE,
            ENCODING,
            XSDStringEncoder.getInstance()))));
    // The account bean is registered under its TYPES_NS name with ENCODE_TYPE, so its type name is
    // written with the value.
    register(
      mapping,
      SimpleAccountBean.class,
      ns2_SimpleAccountBean_TYPE_QNAME,
      new ReferenceableSerializerImpl(
        SERIALIZE_AS_REF,
        valueType(
          SimpleAccountBean.class,
          ns2_SimpleAccountBean_TYPE_QNAME,
          ENCODE_TYPE)));
    // structs and names are parallel arrays: structs[i] is registered under names[i]. For example,
    // i = 3 maps HelloIF_calculateInterest_ResponseStruct to {WSDL_NS}calculateInterestResponse.
    // Reordering one array without the other breaks the pairing.
    Class[] structs = {
      HelloIF_sayHello_RequestStruct.class,
      HelloIF_sayHello_ResponseStruct.class,
      HelloIF_calculateInterest_RequestStruct.class,
      HelloIF_calculateInterest_ResponseStruct.class,
      HelloIF_reverse_RequestStruct.class,
      HelloIF_reverse_ResponseStruct.class };
    String[] names = {
      "sayHello",
      "sayHelloResponse",
      "calculateInterest",
      "calculateInterestResponse",
      "reverse",
      "reverseResponse" };
    // The wrappers use DONT_ENCODE_TYPE, unlike the account bean and the array.
    for (int i = 0; i < structs.length; i++) {
      QName type = new QName(WSDL_NS, names[i]);
      register(
        mapping,
        structs[i],
        type,
        valueType(structs[i], type, DONT_ENCODE_TYPE));
    }
    return registry;
  }

  /**
   * Every value-type bean gets the String[] to ArrayOfstring relation; this is what lets the
   * reverse structs serialize their array properties.
   */
  private static CombinedSerializer valueType(
    Class targetClass,
    QName type,
    boolean encodeType) {
    ValueTypeSerializer serializer =
      new ValueTypeSerializer(type, encodeType, NULLABLE, ENCODING);
    serializer.addTypeRelation(String[].class, ns2_ArrayOfstring_TYPE_QNAME);
    serializer.setTargetClass(targetClass);
    return serializer;
  }

  private static void register(
    TypeMapping mapping,
    Class javaType,
    QName xmlType,
    CombinedSerializer serializer) {
    // The same serializer instance is used for both directions, since a CombinedSerializer both
    // writes and reads its type.
    mapping.register(
      javaType,
      xmlType,
      new SingletonSerializerFactory(serializer),
      new SingletonDeserializerFactory(serializer));
  }
}
