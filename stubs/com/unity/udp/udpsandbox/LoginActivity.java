// Stand-in for the Unity Distribution Portal store sandbox's login screen (no registry serves the
// SDK): d is the screen that shows the login's messages, itself.
package com.unity.udp.udpsandbox;

import android.app.Activity;

public class LoginActivity extends Activity {
    public LoginActivity d = this;
}
