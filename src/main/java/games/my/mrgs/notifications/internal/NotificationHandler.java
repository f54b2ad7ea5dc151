/*
 * Declares the hooks a notification handler exposes: a one-time setup with an Android context and
 * an optional dispatch delegate.
 */
package games.my.mrgs.notifications.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NotificationHandler {

    void initialize2(@NonNull Context context);

    void setDelegate(@Nullable DispatchAdapter delegate);

}
