/*
 * Base type whose onEvent does nothing; subclasses override it to receive an event name, a
 * category and a string map body.
 */
package com.b.a.event;

import java.util.Map;

public abstract class EventHandler
{
	public void onEvent(String eventName, String eventCategory, Map<String, String> eventBody) { }
}
