package games.my.mrgs.coppa;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSError;

import coppa.CoppaImpl;

/**
 * Класс работы с COPPA.
 * <p>
 * Является синглтоном, поэтому для получения экземпляра класса необходимо вызвать метод {@link #getInstance()}.
 * <p>
 * Для открытия диалогового окна подтверждения возраста пользователя существует метод {@link #showCoppaFlowIfNeed(Activity)}.
 * <p>
 * Для того, чтобы получить статус возраста пользователя используется метод {@link #isUnderage(Context)}.
 * <p>
 * Для изменения настроек существует класс {@link MRGSCOPPAParameters}, который можно получить используя метод {@link #getParameters()}.
 */
public abstract class MRGSCOPPA {
    /**
     * Both arguments are nullable, so callers must check each of them.
     */
    public interface OnShowResultCallback {
        void onShowResult(@Nullable MRGSCOPPAShowResult result, @Nullable MRGSError error);
    }

    public interface OnShowResultListener {
        void onShowFinished(@NonNull MRGSCOPPAShowResult result);

        void onShowFailed(@NonNull MRGSError error);
    }

    /**
     * Holds the CoppaImpl created by getInstance and stays null until the first call.
     */
    public static CoppaImpl instance;

    /**
     * Данный метод предоставляет экземпляр синглтона COPPA.
     *
     * @return Возвращает instance класса COPPA
     */
    @NonNull
    public static MRGSCOPPA getInstance() {
        // Double-checked lazy creation. The lock is taken only while instance is still null, and
        // the second read inside it stops two threads from each creating a CoppaImpl.
        CoppaImpl localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSCOPPA.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new CoppaImpl();
                }
            }
        }
        return localInstance;
    }

    /**
     * Инициализация COPPA API
     *
     * @param applicationId идентификатор приложения
     * @param secretKey     ключ приложения
     */
    public abstract void setUp(@NonNull String applicationId, @NonNull String secretKey);

    /**
     * Метод позволяет задать callback для получения результата COPPA процедуры
     *
     * @param listener реализует интерфейс {@link MRGSCOPPA.OnShowResultListener}
     */
    public abstract void setOnShowResultListener(@Nullable OnShowResultListener listener);

    /**
     * Позволяет вывести диалог подтверждения возраста пользователя
     *
     * @param activity текущий {@link Activity}
     */
    public abstract void showCoppaFlowIfNeed(@NonNull Activity activity);

    /**
     * Variant of showCoppaFlowIfNeed that reports the outcome through the given callback instead
     * of the listener.
     */
    public abstract void showCoppaFlowIfNeed(@NonNull Activity activity, OnShowResultCallback callback);

    /**
     * Позволяет узнать статус возраста пользователя
     *
     * @param context текущий {@link Context}
     * @return результат возраста пользователя
     */
    @NonNull
    public abstract MRGSCOPPAUserUnderage isUnderage(@NonNull Context context);

    /**
     * Позволяет получить доступ к параметрам COPPA.
     *
     * @return Возвращает {@link MRGSCOPPAParameters} класс для работы с параметрами COPPA.
     */
    @NonNull
    public abstract MRGSCOPPAParameters getParameters();
}
