package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.api.passwordRecovery.deserializer.ChooseAccountDeserializer

/** The server's answer to choosing an account for password recovery: the process, or an error. */
@JsonAdapter(ChooseAccountDeserializer::class)
internal sealed class PasswordRecoveryChooseAccountResponse
