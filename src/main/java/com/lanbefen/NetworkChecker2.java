package com.lanbefen;

/** NetworkChecker under another name. */
public class NetworkChecker2 extends NetworkChecker {
}
