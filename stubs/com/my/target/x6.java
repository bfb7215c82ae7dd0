// Stand-in for the myTarget ad SDK (not served here): an in-stream research section, as handed to ad listeners.
package com.my.target;

public class x6 implements x {
}
