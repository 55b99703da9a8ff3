package com.welvitro.ready.functional.view.endpointexplorer

import com.eviware.soapui.support.components.WebViewBasedBrowserComponent
import com.sun.net.httpserver.HttpServer
import org.junit.Test

import javax.xml.parsers.DocumentBuilderFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class EndpointExplorerCallbackTest {
    @Test
    void aGetWithABodyReachesTheServerAsAGet() {
        def server = HttpServer.create(new InetSocketAddress('localhost', 0), 0)
        server.createContext('/') { exchange ->
            byte[] reply = exchange.requestMethod.bytes
            exchange.sendResponseHeaders(200, reply.length)
            exchange.responseBody.withCloseable { it.write(reply) }
        }
        server.start()
        def shown = new LinkedBlockingQueue<String>()
        def browser = [executeJavaScript: { String script -> shown.put(script) }] as WebViewBasedBrowserComponent
        try {
            new EndpointExplorerCallback(browser).sendRequest('GET', "http://localhost:$server.address.port/items/42", '{"a":1}')
            String script = shown.poll(10, TimeUnit.SECONDS)
            assert script.startsWith('showResponse("HTTP/1.1 200 OK') && script.endsWith('\\nGET")')
        } finally {
            server.stop(0)
        }
    }

    /** The page's fields as a browser's document holds them once POST is chosen. */
    @Test
    void savedMethodIsTheSelectedOptionsText() {
        def document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        def form = document.appendChild(document.createElement('form'))
        def field = { String tag, String id -> form.appendChild(document.createElement(tag)).tap { setAttribute('id', id); setIdAttribute('id', true) } }
        def select = field('select', 'method')
        ['GET', 'POST', 'PUT'].each { select.appendChild(document.createElement('option')).textContent = it }
        select.childNodes.item(1).setAttribute('selected', '')
        field('input', 'endpoint').setAttribute('value', 'http://localhost/items')
        field('textarea', 'body').textContent = 'x'
        EndpointExplorerCallback.endpointExplorerData = new EndpointExplorerData(document)
        assert new EndpointExplorerCallback(null).savedData == '{"method":"POST","endpoint":"http://localhost/items","body":"x"}'
    }
}
