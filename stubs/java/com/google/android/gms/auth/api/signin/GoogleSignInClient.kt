// Stand-in for Google Sign-In for running the app under Robolectric; not the real SDK.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The options are ignored in this stub; Google Sign-In requests what they name.
 */
class GoogleSignInClient internal constructor(
    private val activity: Activity,
    private val options: GoogleSignInOptions,
) {

    /**
     * The intent that asks the user to choose an account. No activity answers it: whoever plays
     * the user sends back a result carrying [GoogleSignIn.EXTRA_EMAIL] and
     * [GoogleSignIn.EXTRA_DISPLAY_NAME].
     */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(activity.packageName)

    /** Forgets the account chosen before; the stand-in keeps none, so there is nothing to undo. */
    fun signOut(): Task<Void> = Tasks.forResult(null)
}
