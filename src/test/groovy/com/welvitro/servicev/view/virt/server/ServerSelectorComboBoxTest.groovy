package com.welvitro.servicev.view.virt.server

import com.welvitro.servicev.model.virt.VirtServerItem
import org.junit.Test

class ServerSelectorComboBoxTest {
    @Test
    void listsServers() {
        def combo = new ServerSelectorComboBox()
        def first = new VirtServerItem(url: 'http://localhost:9080'), second = new VirtServerItem(url: 'http://localhost:9081')
        combo.model.addElement(first, second)
        combo.model.addCheck(second)
        assert (0..<combo.model.size).collect { combo.model.getElementAt(it).toString() } == [first.url, second.url]
        assert combo.model.checkeds == [second]
    }
}
