package com.lanbefen.tracking;

/** The debug logger under another name; see InputValidator. */
public class EventLogger extends InputValidator {
}
