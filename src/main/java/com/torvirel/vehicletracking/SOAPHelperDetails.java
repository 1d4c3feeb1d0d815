package com.torvirel.vehicletracking;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Calls one gateway operation in Constants.NAMESPACE as a SOAP 1.1 POST and returns the reply's
 * result text (JSON) as it is, or a result code of Constants: "001" for an unknown host or any
 * connection that can't be made or read, "1" when the gateway refuses the user and password, "4"
 * for a fault coded FAULT_ACCESS_DENIED and "-1" for any other failure; it never returns null.
 * The gateway's NTLM sign-in is not rebuilt: the user and password travel with each request as
 * HTTP Basic credentials. The system property SERVICE_URL_PROPERTY points the calls at another
 * gateway than Constants.SERVICE_URL.
 */
public class SOAPHelperDetails {

    public static final String SERVICE_URL_PROPERTY = "vehicletracking.service.url";
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    public static String callSOAP_NTLM(String user, String password, String method,
                                       List<PropertyInfo> properties, int timeout, String soapAction) {
        return call(Constants.NAMESPACE, user, password, method, properties, timeout, soapAction);
    }

    static String call(String namespace, String user, String password, String method,
                       List<PropertyInfo> properties, int timeout, String soapAction) {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(ENVELOPE).append("\"><soap:Body><").append(method).append(" xmlns=\"").append(escape(namespace)).append("\">");
        for (PropertyInfo property : properties) {
            Object value = property.getValue();
            body.append('<').append(property.getName()).append('>').append(value == null ? "" : escape(value.toString()))
                    .append("</").append(property.getName()).append('>');
        }
        body.append("</").append(method).append("></soap:Body></soap:Envelope>");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty(SERVICE_URL_PROPERTY, Constants.SERVICE_URL)).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString((user + ":" + password).getBytes("UTF-8"), Base64.NO_WRAP));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return Constants.RESPONSE_INVALID_CREDENTIALS;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document reply;
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                reply = factory.newDocumentBuilder().parse(in);
            }
            NodeList faults = reply.getElementsByTagNameNS(ENVELOPE, "Fault");
            if (faults.getLength() > 0) {
                NodeList code = ((Element) faults.item(0)).getElementsByTagName("faultcode");
                boolean denied = code.getLength() > 0
                        && Constants.FAULT_ACCESS_DENIED.equals(code.item(0).getTextContent().trim());
                return denied ? Constants.RESPONSE_ACCESS_DENIED : Constants.RESPONSE_UNKNOWN_ERROR;
            }
            Node operationResponse = firstElement(reply.getElementsByTagNameNS(ENVELOPE, "Body").item(0));
            return firstElement(operationResponse).getTextContent();
        } catch (IOException e) {
            return Constants.RESPONSE_HTTP_UNKNOWN_HOST;
        } catch (Exception e) {
            e.printStackTrace();
            return Constants.RESPONSE_UNKNOWN_ERROR;
        }
    }

    private static Node firstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return child;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
