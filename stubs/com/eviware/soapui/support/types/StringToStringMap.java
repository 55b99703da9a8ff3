/* Stand-in for the host platform's map of strings to strings. */
package com.eviware.soapui.support.types;

import java.util.LinkedHashMap;

public class StringToStringMap extends LinkedHashMap<String, String> {
}
