// Stand-in for the myTarget ad SDK (not served here): a native ad section, as handed to ad listeners.
package com.my.target;

public class hd implements x {
}
