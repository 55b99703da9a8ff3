package com.welvitro.ready.core.event;

/**
 * A message posted on the event bus.
 */
public interface ReadyApiMessage {
}
