/*
 * Captures, at class load, the a_2 instance kept in a_2.s, creating and storing it first when it
 * is still null, so every reader of phoneNumberUtil shares that one object.
 */
package ru.evtatia.sdk.auth.utils;

import com.fasterxml.jackson.annotation.g0_2;
import com.google.i18n.phonenumbers.a_2;

import java.util.logging.Logger;

import metadata.MetadataDependencies;
import phonedata.DefaultMetadataDependencies;

public abstract class PhoneNumberUtilHolder {
    public static final a_2 phoneNumberUtil;

    static {
        Logger logger = a_2.h;
        Class<a_2> utilClass = a_2.class;
        a_2 instance;
        // Checking and filling a_2.s while holding the a_2.class lock keeps two threads from each
        // creating one; the inner lock on the same class is reentrant in Java.
        synchronized (utilClass) {
            if (a_2.s == null) {
                MetadataDependencies dependencies = DefaultMetadataDependencies.instance;
                games.my.mrgs.notifications.internal.a_2 metadataSource = new games.my.mrgs.notifications.internal.a_2(9);
                a_2 created = new a_2(metadataSource, g0_2.z());
                synchronized (utilClass) {
                    a_2.s = created;
                }
            }
            instance = a_2.s;
        }
        phoneNumberUtil = instance;
    }
}
