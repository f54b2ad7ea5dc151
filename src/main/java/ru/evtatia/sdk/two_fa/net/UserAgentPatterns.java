/*
 * A regex for three spaced parts whose first two end in a slash and digits-or-dots, e.g. "Foo/1.0
 * Bar/2.3 baz".
 */
package ru.evtatia.sdk.two_fa.net;

import kotlin.text.Regex;

public abstract class UserAgentPatterns {
    public static final Regex USER_AGENT_REGEX = new Regex(".+/[0-9.]+\\s.+/[0-9.]+\\s.+");
}
