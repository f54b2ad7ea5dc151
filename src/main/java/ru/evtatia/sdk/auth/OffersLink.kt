package ru.evtatia.sdk.auth

/** Where the marketing offers' terms are read (the offers switch of the sign-up links to it). */
const val offersLink = "https://evtatia.ru/offers"
