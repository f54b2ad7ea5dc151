package ru.evtatia.sdk.auth.api

/** The product that a sign-in or registration is made from. */
enum class AuthApi { WALLET, CHECKOUT, CORPORATE_BANKING }
