/*
 * Holds one process-wide SecureRandom, created when the class initializes and shared by all
 * callers.
 */
package ru.fp.sdk.corext;

import java.security.SecureRandom;

public abstract class RandomHolder {

    public static final SecureRandom random = new SecureRandom();

}
