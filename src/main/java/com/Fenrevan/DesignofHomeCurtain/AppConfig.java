package com.Fenrevan.DesignofHomeCurtain;

/**
 * Addresses and ad unit ids that the screens and the app-open ad read.
 */
public class AppConfig {
    /**
     * The disclaimer's report button mails this address.
     */
    public static final String developerEmail = "developer@example.com";
    /** The developer id that the "More" button appends to the store's developer page. */
    public static final String developerId = "ExampleDeveloper";
    /**
     * The exit screen's privacy button opens this address.
     */
    public static final String privacyPolicyUrl = "https://example.com/privacy";
    public static final String appOpenAdUnitId = "ca-app-pub-3940256099942544/3419835294";
}
