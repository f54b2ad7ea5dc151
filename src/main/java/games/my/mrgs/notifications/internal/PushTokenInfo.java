/*
 * Pairs a push provider name with its token, both fixed at construction; toString prints the token
 * in full.
 */
package games.my.mrgs.notifications.internal;

import androidx.annotation.NonNull;

public final class PushTokenInfo {

    public final String provider;
    public final String token;

    public PushTokenInfo(@NonNull String provider, @NonNull String token) {
        this.provider = provider;
        this.token = token;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PushTokenInfo(provider='").append(provider)
                .append("', token=").append(token).append(')').toString();
    }
}
