/*
 * A virt server the ServiceV module works with, known by its URL. Without a URL it points at the
 * server named by the system property servicev.virtServer.url, by default the virt server on
 * this machine at http://localhost:9080.
 */
package com.welvitro.servicev.model.virt

class VirtServerItem {
    static final String URL_PROPERTY = 'servicev.virtServer.url'

    String url = System.getProperty(URL_PROPERTY, 'http://localhost:9080')

    @Override
    String toString() {
        url
    }
}
