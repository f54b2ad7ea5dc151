package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessRequire2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessRequire2faPhone

/** A registration's step that asks for the two-factor confirmation of the phone (the server's Require2faPhone). */
internal typealias PhoneConfirmationRequired = RegistrationProcessRequire2faPhone

/** A registration's step that asks for the two-factor confirmation of the e-mail (the server's Require2faEmail). */
internal typealias EmailConfirmationRequired = RegistrationProcessRequire2faEmail
