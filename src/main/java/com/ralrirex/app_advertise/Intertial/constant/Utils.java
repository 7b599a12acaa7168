package com.ralrirex.app_advertise.Intertial.constant;

import java.net.URI;

/**
 * Where the ad configuration server lives. Not final, so tests can point them elsewhere.
 */
public class Utils {

    public static String host = "localhost";
    public static String base_url = "http://localhost:8080/";
    public static String main_api_adver = base_url + "api/advertise";

    /**
     * True for an absolute http or https URL with a host, such as "https://example.com/app";
     * false for "market://details?id=x", "example.com" or text that is no URL.
     */
    public static boolean urlValidator(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return scheme != null
                    && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                    && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
