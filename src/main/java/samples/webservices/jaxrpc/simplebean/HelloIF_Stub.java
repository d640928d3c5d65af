/*
 * Client-side proxy that turns each of three remote calls into a SOAP request and turns its reply
 * back into a Java value. Each public operation wraps its argument in a request struct and tags
 * the request with an operation code. It then attaches the struct with its registered serializer
 * and sends it to the endpoint address held as a stub property. While the reply is parsed,
 * _readFirstBodyElement uses that same operation code to choose the matching response deserializer
 * and stores the decoded struct as the response body, which the operation then unwraps. The six
 * serializer fields are assigned only in _initialize, so it has to run before any operation.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class HelloIF_Stub extends StubBase implements HelloIF {

  private static final QName _portName =
    new QName("http://hello.org/wsdl/HelloWorld", "HelloIFPort");

  /**
   * Operation codes stored on each outgoing request and read back in _readFirstBodyElement to pick
   * a response deserializer; the three values must stay distinct, and any code outside them falls
   * to the SenderException branch there.
   */
  private static final int sayHello_OPCODE = 0;

  private static final int calculateInterest_OPCODE = 1;

  private static final int reverse_OPCODE = 2;

  /**
   * Element name of the outgoing sayHello body block; the TYPE name below has the same local part
   * but serves only as the schema type key for the serializer lookup in _initialize.
   */
  private static final QName ns1_sayHello_sayHello_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "sayHello");

  private static final QName ns1_sayHello_TYPE_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "sayHello");

  /**
   * Assigned in _initialize and null before it; attached to every sayHello request body block so
   * the runtime knows how to write the struct.
   */
  private CombinedSerializer myHelloIF_sayHello_RequestStruct_SOAPSerializer;

  /**
   * Element name the sayHello reply is read under; passed to the deserializer and reused as the
   * name of the response body block.
   */
  private static final QName ns1_sayHello_sayHelloResponse_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");

  private static final QName ns1_sayHelloResponse_TYPE_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");

  private CombinedSerializer myHelloIF_sayHello_ResponseStruct_SOAPSerializer;

  /**
   * The calculateInterest and reverse constants and fields below follow the same pattern as
   * sayHello: a request element name, a request type key, a request serializer, then the same
   * three for the response.
   */
  private static final QName
    ns1_calculateInterest_calculateInterest_QNAME =
      new QName("http://hello.org/wsdl/HelloWorld", "calculateInterest");

  private static final QName
    ns1_calculateInterest_TYPE_QNAME =
      new QName("http://hello.org/wsdl/HelloWorld", "calculateInterest");

  private CombinedSerializer
    myHelloIF_calculateInterest_RequestStruct_SOAPSerializer;

  private static final QName
    ns1_calculateInterest_calculateInterestResponse_QNAME =
      new QName(
        "http://hello.org/wsdl/HelloWorld",
        "calculateInterestResponse");

  private static final QName
    ns1_calculateInterestResponse_TYPE_QNAME =
      new QName(
        "http://hello.org/wsdl/HelloWorld",
        "calculateInterestResponse");

  private CombinedSerializer
    myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer;

  private static final QName ns1_reverse_reverse_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "reverse");

  private static final QName ns1_reverse_TYPE_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "reverse");

  private CombinedSerializer myHelloIF_reverse_RequestStruct_SOAPSerializer;

  private static final QName ns1_reverse_reverseResponse_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "reverseResponse");

  private static final QName ns1_reverseResponse_TYPE_QNAME =
    new QName("http://hello.org/wsdl/HelloWorld", "reverseResponse");

  private CombinedSerializer myHelloIF_reverse_ResponseStruct_SOAPSerializer;

  /**
   * Prefix and URI pairs in alternating order, returned by _getNamespaceDeclarations; ns0 maps the
   * namespace used by every QName constant above, ns1 a separate types namespace.
   */
  private static final String[] myNamespace_declarations =
    {
      "ns0",
      "http://hello.org/wsdl/HelloWorld",
      "ns1",
      "http://hello.org/types/HelloWorld" };

  /**
   * Empty, so _getUnderstoodHeaders reports no SOAP header as processed by this stub.
   */
  private static final QName[] understoodHeaderNames = new QName[] {
  };

  /**
   * Passes the handler chain to the base class, then sets a default endpoint; because every
   * operation reads ENDPOINT_ADDRESS_PROPERTY afresh before sending, callers can replace it at any
   * time before a call.
   */
  public HelloIF_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    _setProperty(
      ENDPOINT_ADDRESS_PROPERTY,
      "http://localhost:1024/jaxrpc-simplebean/simplebean");
  }

  /**
   * Decodes the calculateInterest reply element with its response deserializer and stores the
   * result, in a body block named after that element, as the response body; calculateInterest
   * later reads it back through getBody().getValue(). The cast assumes the registry returned a
   * serializer that can also deserialize.
   */
  private void _deserialize_calculateInterest(
    XMLReader reader,
    SOAPDeserializationContext context,
    StreamingSenderState _state)
    throws Exception {
    Object result =
      ((JAXRPCDeserializer) myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer)
        .deserialize(
        ns1_calculateInterest_calculateInterestResponse_QNAME,
        reader,
        context);
    SOAPBlockInfo _bodyBlock =
      new SOAPBlockInfo(ns1_calculateInterest_calculateInterestResponse_QNAME);
    _bodyBlock.setValue(result);
    _state.getResponse().setBody(_bodyBlock);
  }

  /**
   * Same as _deserialize_calculateInterest, but for the reverse reply element and its
   * deserializer.
   */
  private void _deserialize_reverse(
    XMLReader reader,
    SOAPDeserializationContext context,
    StreamingSenderState _state)
    throws Exception {
    Object result =
      ((JAXRPCDeserializer) myHelloIF_reverse_ResponseStruct_SOAPSerializer)
        .deserialize(
        ns1_reverse_reverseResponse_QNAME,
        reader,
        context);
    SOAPBlockInfo _bodyBlock =
      new SOAPBlockInfo(ns1_reverse_reverseResponse_QNAME);
    _bodyBlock.setValue(result);
    _state.getResponse().setBody(_bodyBlock);
  }

  /**
   * Same as _deserialize_calculateInterest, but for the sayHello reply element and its
   * deserializer.
   */
  private void _deserialize_sayHello(
    XMLReader reader,
    SOAPDeserializationContext context,
    StreamingSenderState _state)
    throws Exception {
    Object result =
      ((JAXRPCDeserializer) myHelloIF_sayHello_ResponseStruct_SOAPSerializer)
        .deserialize(
        ns1_sayHello_sayHelloResponse_QNAME,
        reader,
        context);
    SOAPBlockInfo _bodyBlock =
      new SOAPBlockInfo(ns1_sayHello_sayHelloResponse_QNAME);
    _bodyBlock.setValue(result);
    _state.getResponse().setBody(_bodyBlock);
  }

  /**
   * The same encoding URI is used as the encoding key in every registry lookup in _initialize, and
   * _setEncodingStyle refuses to change it.
   */
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }

  protected String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }

  public QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }

  /**
   * Looks up one serializer per request and response struct, each keyed by encoding style, Java
   * class and schema type name; the base class is initialized first. Every operation reads these
   * fields, so a stub whose _initialize has not run has no serializers to attach or decode with.
   */
  public void _initialize(InternalTypeMappingRegistry registry)
    throws Exception {
    super._initialize(registry);
    myHelloIF_calculateInterest_RequestStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_calculateInterest_RequestStruct.class,
          ns1_calculateInterest_TYPE_QNAME));
    myHelloIF_reverse_RequestStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_reverse_RequestStruct.class,
          ns1_reverse_TYPE_QNAME));
    myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_calculateInterest_ResponseStruct.class,
          ns1_calculateInterestResponse_TYPE_QNAME));
    myHelloIF_sayHello_RequestStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_sayHello_RequestStruct.class,
          ns1_sayHello_TYPE_QNAME));
    myHelloIF_sayHello_ResponseStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_sayHello_ResponseStruct.class,
          ns1_sayHelloResponse_TYPE_QNAME));
    myHelloIF_reverse_ResponseStruct_SOAPSerializer =
      (
        (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          HelloIF_reverse_ResponseStruct.class,
          ns1_reverseResponse_TYPE_QNAME));
  }

  /**
   * Reads the operation code that the outgoing request carried, so the reply is decoded with the
   * deserializer of the call that was actually made; for example calculateInterest sets code 1,
   * which routes here to _deserialize_calculateInterest.
   */
  protected void _readFirstBodyElement(
    XMLReader reader,
    SOAPDeserializationContext context,
    StreamingSenderState _state)
    throws Exception {
    int opcode = _state.getRequest().getOperationCode();
    switch (opcode) {
      case sayHello_OPCODE :
        _deserialize_sayHello(reader, context, _state);
        break;
      case calculateInterest_OPCODE :
        _deserialize_calculateInterest(reader, context, _state);
        break;
      case reverse_OPCODE :
        _deserialize_reverse(reader, context, _state);
        break;
      default :
        // An unknown code aborts decoding with the code passed along as text.
        throw new SenderException(
          "sender.response.unrecognizedOperation",
          Integer.toString(opcode));
    }
  }

  /**
   * Always throws, so the encoding style stays fixed at the value from _getEncodingStyle.
   */
  public void _setEncodingStyle(String value) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }

  /**
   * Sends the account bean to the remote calculateInterest operation and returns the BigDecimal
   * from its reply. The operation code must be set on the request before _send, since
   * _readFirstBodyElement reads it while the reply is parsed.
   */
  public BigDecimal calculateInterest(SimpleAccountBean value_1)
    throws RemoteException {
    try {
      // A new sender state per call holds this call's request, response and message context, so
      // calls do not share message data.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(calculateInterest_OPCODE);
      HelloIF_calculateInterest_RequestStruct _myHelloIF_calculateInterest =
        new HelloIF_calculateInterest_RequestStruct();
      _myHelloIF_calculateInterest.setSimpleAccountBean_1(value_1);
      SOAPBlockInfo _bodyBlock =
        new SOAPBlockInfo(ns1_calculateInterest_calculateInterest_QNAME);
      _bodyBlock.setValue(_myHelloIF_calculateInterest);
      // Without this serializer the body block would carry a struct the runtime has no registered
      // way to write.
      _bodyBlock.setSerializer(
        myHelloIF_calculateInterest_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      // An empty SOAPAction is set on this call's own message context before sending.
      _state.getMessageContext().setProperty("http.soap.action", "");
      // The endpoint is read at call time, so a changed ENDPOINT_ADDRESS_PROPERTY takes effect on
      // the next call.
      _send(
        (String) _getProperty(StubBase.ENDPOINT_ADDRESS_PROPERTY),
        _state);
      // -------------------------------------------------------------------
      // STEP 1: get the response, and find it's type
      // -------------------------------------------------------------------
      HelloIF_calculateInterest_ResponseStruct _response = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // -------------------------------------------------------------------
      // STEP 2: cast the response to the correct type
      // -------------------------------------------------------------------
      if (_responseObj instanceof SOAPDeserializationState) {
        // The decoded body may be a deserialization state rather than the finished struct, in
        // which case the struct is taken from that state.
        _response =
          (HelloIF_calculateInterest_ResponseStruct) ((SOAPDeserializationState)
            _responseObj)
            .getInstance();
      } else {
        _response = (HelloIF_calculateInterest_ResponseStruct) _responseObj;
      }
      // -------------------------------------------------------------------
      // STEP 3: return the correct JavaBean return type
      // -------------------------------------------------------------------
      return _response.getResult();
    } catch (RemoteException e) {
      // RemoteException must be caught before the general Exception clause so it is rethrown
      // unchanged instead of being wrapped again.
      throw e;
    } catch (JAXRPCException e) {
      // Runtime errors from the JAX-RPC layer become RemoteException, keeping the message and the
      // cause, so callers see the checked type the interface declares.
      throw new RemoteException(e.getMessage(), e);
    } catch (Exception e) {
      // Other unchecked exceptions, including a failed cast of the reply, propagate unchanged;
      // only checked exceptions reach the wrapping below.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * Same request and reply flow as calculateInterest, with the string array placed in the reverse
   * request struct and the resulting array taken from the reverse reply struct.
   */
  public String[] reverse(String[] value_1) throws RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Must match reverse_OPCODE so _readFirstBodyElement decodes the reply with the reverse
      // response deserializer; a mismatched code would cause the cast below to fail.
      _request.setOperationCode(reverse_OPCODE);
      HelloIF_reverse_RequestStruct _myHelloIF_reverse =
        new HelloIF_reverse_RequestStruct();
      _myHelloIF_reverse.setArrayOfString_1(value_1);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_reverse_reverse_QNAME);
      _bodyBlock.setValue(_myHelloIF_reverse);
      _bodyBlock.setSerializer(
        myHelloIF_reverse_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action", "");
      _send(
        (String) _getProperty(StubBase.ENDPOINT_ADDRESS_PROPERTY),
        _state);
      // -------------------------------------------------------------------
      // STEP 1: get the response, and find it's type
      // -------------------------------------------------------------------
      HelloIF_reverse_ResponseStruct _response = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // -------------------------------------------------------------------
      // STEP 2: cast the response to the correct type
      // -------------------------------------------------------------------
      if (_responseObj instanceof SOAPDeserializationState) {
        _response =
          (HelloIF_reverse_ResponseStruct) ((SOAPDeserializationState)
            _responseObj)
            .getInstance();
      } else {
        // A plain struct was returned directly, so it only needs the cast.
        _response = (HelloIF_reverse_ResponseStruct) _responseObj;
      }
      // -------------------------------------------------------------------
      // STEP 3: return the correct JavaBean return type
      // -------------------------------------------------------------------
      return _response.getResult();
    } catch (RemoteException e) {
      // Error handling here matches calculateInterest: remote failures pass through, JAX-RPC
      // errors and other checked exceptions are wrapped, unchecked ones propagate.
      throw e;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * Same request and reply flow as calculateInterest, sending one string in the sayHello request
   * struct and returning the string result of the reply.
   */
  public String sayHello(String value_1) throws RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Must match sayHello_OPCODE so the reply is decoded with the sayHello response
      // deserializer.
      _request.setOperationCode(sayHello_OPCODE);
      HelloIF_sayHello_RequestStruct _myHelloIF_sayHello =
        new HelloIF_sayHello_RequestStruct();
      _myHelloIF_sayHello.setString_1(value_1);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_sayHello_sayHello_QNAME);
      _bodyBlock.setValue(_myHelloIF_sayHello);
      _bodyBlock.setSerializer(
        myHelloIF_sayHello_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action", "");
      _send(
        (String) _getProperty(StubBase.ENDPOINT_ADDRESS_PROPERTY),
        _state);
      // -------------------------------------------------------------------
      // STEP 1: get the response, and find it's type
      // -------------------------------------------------------------------
      HelloIF_sayHello_ResponseStruct _response = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // -------------------------------------------------------------------
      // STEP 2: cast the response to the correct type
      // -------------------------------------------------------------------
      if (_responseObj instanceof SOAPDeserializationState) {
        _response =
          (HelloIF_sayHello_ResponseStruct) ((SOAPDeserializationState) _responseObj)
            .getInstance();
      } else {
        // A plain struct was returned directly, so it only needs the cast.
        _response = (HelloIF_sayHello_ResponseStruct) _responseObj;
      }
      // -------------------------------------------------------------------
      // STEP 3: return the correct JavaBean return type
      // -------------------------------------------------------------------
      return _response.getResult();
    } catch (RemoteException e) {
      // Error handling matches the other two operations.
      throw e;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
}
