/*
 * Redirect screen state that holds only its title resource.
 */
package npi.spay

import app.spay.Resource

data class RedirectScreenState(val title: Resource)
