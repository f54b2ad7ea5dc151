/*
 * Holds one accepted agreement record in mutable public fields and exposes them through the
 * MRGSGDPRAcceptedAgreement getters. Each getter returns its field directly, so a field reassigned
 * after construction changes what the getters report from then on.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement;

public final class AcceptedAgreement implements MRGSGDPRAcceptedAgreement {

    public int version;
    public long date;
    public boolean advertisingAccepted;
    @NonNull
    public String publisher;

    @NonNull
    public String gdprHash;

    public AcceptedAgreement(long date,
                             @IntRange(from = 1) int version,
                             boolean advertisingAccepted,
                             @NonNull String publisher,
                             @NonNull String gdprHash) {
        this.gdprHash = gdprHash;
        this.version = version;
        this.date = date;
        this.advertisingAccepted = advertisingAccepted;
        this.publisher = publisher;
    }

    @Override
    public long getDate() {
        return date;
    }

    @NonNull
    @Override
    public String getGDPRHash() {
        return gdprHash;
    }

    @NonNull
    @Override
    public String getPublisher() {
        return publisher;
    }

    @IntRange(from = 1)
    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isAdvertisingAccepted() {
        return advertisingAccepted;
    }

    @NonNull
    @Override
    public String toString() {
        // The advertisingAccepted field is printed under the label isAdvertisingAccepted, and
        // publisher and hash are wrapped in single quotes.
        return "AcceptedAgreement(" +
                "version=" + version +
                ", date=" + date +
                ", isAdvertisingAccepted=" + advertisingAccepted +
                ", publisher='" + publisher +
                "', hash='" + gdprHash + "')";
    }

}
