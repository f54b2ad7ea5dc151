/*
 * Validates user-profile changes and forwards them to the people logic. Every public method runs
 * its work inside QueueManager.runIncoming and first checks that initialize has supplied the
 * logic, logging an error if not. Keys that match a reserved name in any letter case are replaced
 * by that name's canonical value. Any key for which Validator.isExcluded reports true under "pl"
 * is dropped before it reaches the logic.
 */
package com.eltenix.analytics.internal.modues.people

import com.eltenix.analytics.internal.domain.events.people.PeopleParameter
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.PeopleValidatorRules
import com.eltenix.analytics.internal.validator.Validator

internal class PeopleLogicProxy : IPeopleLogicProxy {
    private var peopleLogic: IPeopleLogic? = null

    /**
     * Returns null when a reserved key's value has the wrong type, when validateSet rejects the
     * change, or when the key is excluded. For example, "TESTER" becomes "tester", and its value
     * is type-checked before the general rules run.
     */
    private fun validateChanges(key: String, value: PeopleParameter, methodName: String): PeopleValidatorRules.ValidPeopleParameter? {
        var key = key
        PeopleReservedKeys.contains(key)?.let { reservedKey ->
            key = reservedKey.value
            if (!PeopleValidatorRules.validateReservedValueType(reservedKey, value)) return null
        }

        val parameter = PeopleValidatorRules.validateSet(methodName, key, value)
        // The exclusion check applies to the resolved key, whether or not validation passed
        if (Validator.isExcluded("pl", key)) return null
        return parameter
    }

    /**
     * Returns false and logs when initialize has not been called, so callers skip the operation.
     */
    private fun validateInitialization(method: String): Boolean {
        if (peopleLogic == null) {
            Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!")
            return false
        }
        return true
    }

    override fun initialize(peopleLogic: IPeopleLogic) {
        this.peopleLogic = peopleLogic
    }

    override fun increment(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                validateChanges(key, value, methodName)?.let {
                    peopleLogic?.increment(it.key, it.peopleParameter)
                }
            }
        }
    }

    override fun setValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                validateChanges(key, value, methodName)?.let {
                    peopleLogic?.setValue(it.key, it.peopleParameter)
                }
            }
        }
    }

    override fun setReservedValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                // Unlike setValue, the key is not mapped through PeopleReservedKeys, and the
                // exclusion check uses the key returned by validateSet.
                PeopleValidatorRules.validateSet(methodName, key, value)
                    ?.takeIf { !Validator.isExcluded("pl", it.key) }?.let {
                        peopleLogic?.setValue(it.key, it.peopleParameter)
                    }
            }
        }
    }

    override fun getValue(methodName: String, key: String, completionHandler: (PeopleParameter?) -> Unit) {
        QueueManager.runIncoming {
            // Every early exit still calls completionHandler with null, so the caller gets an
            // answer even when the SDK is not ready or the key is invalid.
            if (!validateInitialization(methodName)) {
                return@runIncoming completionHandler(null)
            }

            val validKey = PeopleValidatorRules.validateKey(methodName, key) ?: return@runIncoming completionHandler(null)

            var resolvedKey = validKey
            PeopleReservedKeys.contains(resolvedKey)?.let {
                resolvedKey = it.value
            }

            peopleLogic?.getValue(resolvedKey, completionHandler)
        }
    }

    override fun unset(methodName: String, properties: List<String>) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                // Reserved names are mapped before validation, so both the rules and the exclusion
                // check see the canonical key.
                val filteredProperties = properties.map {
                    PeopleReservedKeys.contains(it)?.value ?: it
                }

                val validKeys = PeopleValidatorRules.validateUnset(methodName, filteredProperties)
                    .filterNot { Validator.isExcluded("pl", it) }

                // If every key is rejected or excluded, unset is not called at all.
                if (validKeys.isNotEmpty()) {
                    peopleLogic?.unset(validKeys)
                }
            }
        }
    }

    override fun clearUser(methodName: String) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                peopleLogic?.clearUser()
            }
        }
    }
}
