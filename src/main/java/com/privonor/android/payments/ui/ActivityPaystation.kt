package com.privonor.android.payments.ui

import android.app.Activity

/** Base of the pay-station's activities, which finish with an XPayments.Result. */
internal abstract class ActivityPaystation : Activity()
