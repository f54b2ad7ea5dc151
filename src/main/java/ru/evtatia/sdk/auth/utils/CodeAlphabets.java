/*
 * Builds four character-set functions once, at class load, by passing the digit, lowercase,
 * uppercase and symbol character arrays to one StateEffectMapper created with 10, and keeps a
 * shared SecureRandom beside them.
 */
package ru.evtatia.sdk.auth.utils;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.select.impl.StateEffectMapper;

public abstract class CodeAlphabets {
    /**
     * One SecureRandom instance shared by every user of this class.
     */
    public static final SecureRandom random = new SecureRandom();
    public static final Function1 digits;
    public static final Function1 lowercase;
    public static final Function1 uppercase;
    public static final Function1 symbols;

    static {
        StateEffectMapper stateEffectMapper = new StateEffectMapper(10);
        char[] charArray = "0123456789".toCharArray();
        digits = (Function1) stateEffectMapper.invoke(charArray);
        char[] charArray2 = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        lowercase = (Function1) stateEffectMapper.invoke(charArray2);
        char[] charArray3 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        uppercase = (Function1) stateEffectMapper.invoke(charArray3);
        char[] charArray4 = "`@#$%^&*()_=+!\\[]{}:;\"|,.".toCharArray();
        symbols = (Function1) stateEffectMapper.invoke(charArray4);
    }
}
