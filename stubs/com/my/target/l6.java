// Stand-in for the myTarget ad SDK (not served here): an in-stream ad section, as handed to ad listeners.
package com.my.target;

public class l6 implements x {
}
