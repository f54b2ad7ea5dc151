/*
 * Zero-argument callback over a PasswordCreateContent2 that reads one of its two password fields,
 * chosen by classId, through n_2.K with s0_2.h.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.s0_2;

import kotlin.jvm.functions.Function0;

public final class ValueReader implements Function0 {
    public final int classId;
    public final PasswordCreateContent2 $this_with;

    public ValueReader(PasswordCreateContent2 passwordCreateContent2, int i) {
        this.classId = i;
        this.$this_with = passwordCreateContent2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // classId 0 reads firstPassword; every other value reads secondPassword.
            case 0:
                return androidx.compose.runtime.n_2.K(this.$this_with.firstPassword, s0_2.h);
            default:
                return androidx.compose.runtime.n_2.K(this.$this_with.secondPassword, s0_2.h);
        }
    }
}
