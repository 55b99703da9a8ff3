/*
 * Immutable event, posted by RapiVirtRunner, that carries a project, a virtual service name, a
 * port string and whether to start or stop it.
 */
package com.welvitro.bridge.servicev;

import com.welvitro.ready.core.event.ReadyApiMessage;

public class VirtControlMessage implements ReadyApiMessage {

    private final boolean isStart;
    private final Object project;
    private final String name;
    /**
     * Holds RapiVirtRunner's port argument, which may be empty.
     */
    private final String url;

    public VirtControlMessage(Object project, boolean isStart, String name, String url) {
        this.isStart = isStart;
        this.project = project;
        this.name = name;
        this.url= url;
    }

    public boolean getIsStart() {
        return isStart;
    }

    public Object getProject() {
        return project;
    }

    public String getName() {
        return name;
    }

    public String getURL() {
        return url;
    }
}
