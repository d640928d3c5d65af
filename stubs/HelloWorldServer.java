/*
 * Stand-in for the HelloWorld SOAP service that HelloIF_Stub calls; the
 * real service is not part of this project. It answers the stub's three
 * rpc/encoded SOAP 1.1 calls at /jaxrpc-simplebean/simplebean on
 * 127.0.0.1. Start: java stubs/HelloWorldServer.java [port] (1024 if none).
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HelloWorldServer {

  public static final String PATH = "/jaxrpc-simplebean/simplebean";

  private static final String ENVELOPE_NS =
    "http://schemas.xmlsoap.org/soap/envelope/";

  private static final BigDecimal INTEREST_RATE = new BigDecimal("0.05");

  public static void main(String[] args) throws IOException {
    HttpServer server =
      start(args.length > 0 ? Integer.parseInt(args[0]) : 1024);
    System.out.println(
      "HelloWorld stand-in at http://127.0.0.1:"
        + server.getAddress().getPort()
        + PATH);
  }

  public static HttpServer start(int port) throws IOException {
    HttpServer server =
      HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext(PATH, HelloWorldServer::handle);
    server.start();
    return server;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    String body;
    try {
      body = answer(exchange.getRequestBody());
    } catch (Exception e) {
      status = 500;
      body =
        "<env:Fault><faultcode>env:Server</faultcode><faultstring>"
          + escape(String.valueOf(e.getMessage()))
          + "</faultstring></env:Fault>";
    }
    byte[] bytes =
      ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><env:Envelope"
        + " xmlns:env=\"" + ENVELOPE_NS + "\""
        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
        + " xmlns:enc=\"http://schemas.xmlsoap.org/soap/encoding/\""
        + " xmlns:ns0=\"http://hello.org/wsdl/HelloWorld\""
        + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
        + "<env:Body>" + body + "</env:Body></env:Envelope>")
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set(
      "Content-Type", "text/xml; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String answer(InputStream in) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Element body =
      (Element) factory.newDocumentBuilder().parse(in)
        .getElementsByTagNameNS(ENVELOPE_NS, "Body").item(0);
    Element operation = children(body).get(0);
    Element param = resolve(body, children(operation).get(0));
    String name = operation.getLocalName();
    String result;
    if (name.equals("sayHello")) {
      result =
        "<result xsi:type=\"xsd:string\">"
          + escape("Hello " + param.getTextContent())
          + "</result>";
    } else if (name.equals("calculateInterest")) {
      String balance = null;
      for (Element member : children(param)) {
        if (member.getLocalName().equals("balance")
          && !member.getTextContent().isEmpty()) {
          balance = member.getTextContent();
        }
      }
      if (balance == null) {
        throw new IllegalArgumentException("account has no balance");
      }
      result =
        "<result xsi:type=\"xsd:decimal\">"
          + new BigDecimal(balance).multiply(BigDecimal.ONE.add(INTEREST_RATE))
            .setScale(2, RoundingMode.HALF_UP)
          + "</result>";
    } else if (name.equals("reverse")) {
      List<Element> items = children(param);
      StringBuilder reversed = new StringBuilder();
      for (int i = items.size() - 1; i >= 0; i--) {
        reversed.append("<item xsi:type=\"xsd:string\">")
          .append(escape(items.get(i).getTextContent()))
          .append("</item>");
      }
      result =
        "<result xsi:type=\"enc:Array\" enc:arrayType=\"xsd:string["
          + items.size() + "]\">" + reversed + "</result>";
    } else {
      throw new IllegalArgumentException("unknown operation: " + name);
    }
    return "<ns0:" + name + "Response>" + result + "</ns0:" + name
      + "Response>";
  }

  private static Element resolve(Element body, Element element) {
    String href = element.getAttribute("href");
    if (!href.startsWith("#")) {
      return element;
    }
    NodeList all = body.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element candidate = (Element) all.item(i);
      if (candidate.getAttribute("id").equals(href.substring(1))) {
        return candidate;
      }
    }
    throw new IllegalArgumentException("no element with id " + href);
  }

  private static List<Element> children(Element parent) {
    List<Element> elements = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        elements.add((Element) n);
      }
    }
    return elements;
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;")
      .replace(">", "&gt;");
  }
}
