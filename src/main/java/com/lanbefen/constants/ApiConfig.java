/*
 * Base addresses for requests, all derived once at class load, so reassigning BASE_URL later
 * leaves the other three unchanged.
 */
package com.lanbefen.constants;

/** Server addresses. The server is the stand-in in stubs/ on this machine; -Dserver.port picks its port. */
public class ApiConfig {

    public static String BASE_URL = "http://127.0.0.1:" + Integer.getInteger("server.port", 8391) + "/";
    public static String DEBUG_BASE_URL = BASE_URL;
    public static String imageBaseUrl = BASE_URL;
    public static String updateUrl = BASE_URL + "update.html";
}
