// Stand-in for Bigo Ads' consent kinds (the Bigo Ads SDK is not served).
package sg.bigo.ads;

public enum ConsentOptions {
    GDPR,
    CCPA
}
