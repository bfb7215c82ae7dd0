// Stand-in for the myTarget ad SDK (not served here): an app-wall ad section, as handed to ad listeners.
package com.my.target;

public class sd implements x {
}
