/*
 * Stand-in for Crashlytics Answers' CustomEvent (see Answers): a named event with text attributes.
 * Only the members the app calls.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    final String name;
    final Map<String, String> attributes = new LinkedHashMap<>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        // Every attribute is stored unchecked, while Answers' own CustomEvent limits the number of
        // attributes and the length of keys and values.
        attributes.put(key, value);
        return this;
    }
}
