package com.lanbefen;

/** NetworkChecker under another name. */
public class ConnectivityChecker extends NetworkChecker {
}
